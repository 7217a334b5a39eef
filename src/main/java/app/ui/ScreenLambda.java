/*
 * Bundles many small Compose callbacks into one Function2. The kind field picks the branch in
 * invoke, and arg0 and arg1 are the two captured values. Kind 0 draws a rounded header column with
 * an optional title above a content lambda. Kind 7 adds a pointer drag delta to two float states,
 * and kind 10 builds a ContentTransform from an enter and an exit transition. Kind 20 calls a
 * settings card only when the changed flags require it. The other listed kinds forward to a
 * screen, dialog or settings method with fixed flags, and kinds without a case throw.
 */
package app.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.ContentTransform;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.graphics.RectangleShapeKt;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui2.CardOps;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import material.Texts;


import android.app.Activity;

import com.norroren.app.MainActivity;

import java.util.List;

import androidx.compose.ui.unit.TextUnit;

public final class ScreenLambda implements Function2 {

    /**
     * Selects the branch of invoke. Branches cast arg0 and arg1 to different types, so a pair that
     * does not match its kind fails with ClassCastException only when invoke runs.
     */
    public final int kind;
    public final Object arg1;
    /**
     * Most branches use arg0 as the receiver of the forwarded call and arg1 as its argument; kinds
     * 0, 5, 7, 10, 17 and 20 use other roles.
     */
    public final Object arg0;

    // The first argument is not used.
    public ScreenLambda(int ignored, int kind, Object arg1, String arg0) {
        // This constructor lists arg1 before arg0, unlike the other two, and types arg0 as String.
        // Swapping them at a call site would send the values into the wrong casts.
        this.kind = kind;
        this.arg1 = arg1;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Unit unit = Unit.INSTANCE;
        // These are only renamed locals for arg0 and arg1; what they hold depends on kind, as each
        // branch's casts show.
        Object ownerRef = (Object) arg0;
        Object titleView = (Object) arg1;
        switch (kind) {
            case 0: {
                Composer currentComposer = (Composer) composer;
                int ch = (Integer) changed;
                // Skips the whole header with skipToGroupEnd when the changed flags report no
                // change and nothing forces execution.
                if (currentComposer.shouldExecute((ch & 3) != 2, ch & 1)) {
                    DhColors sheetColors = (DhColors) currentComposer.consume(NorrorenTheme.dhColorsLocal);
                    // Gives the same card styling as the outer column in LabeledItemContent: full
                    // width, 16 rounded clip, sheet background and 18/18/18/14 padding. The
                    // colours here come from NorrorenTheme.dhColorsLocal instead of a captured
                    // value.
                    Modifier headerModifier = CardOps.background(ClipKt.clip(LayoutShims.FillWholeMaxWidth, LayoutShims.roundedCorners(16)), sheetColors.sheet, ComposeValues.RectangleShape);
                    headerModifier = LayoutShims.padding(headerModifier, 18, 18, 18, 14);
                    Arrangement.Vertical arrangement = ArrangementValues.Top;
                    Alignment.Horizontal alignment = AlignmentValues.Start;
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(arrangement, alignment, currentComposer, 0);
                    int uuid = Long.hashCode(currentComposer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = currentComposer.getCurrentCompositionLocalMap();
                    Modifier boxModifier = ComposedModifierKt.materializeModifier(currentComposer, headerModifier);
                    Function0 constructor = NodeShims.Constructor;
                    currentComposer.startReusableNode();
                    if (currentComposer.getInserting()) currentComposer.createNode(constructor);
                    else currentComposer.useNode();
                    RuntimeShims.set(currentComposer, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(currentComposer, NodeShims.SetResolvedCompositionLocals, localMap);
                    RuntimeShims.set(currentComposer, uuid, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(currentComposer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(currentComposer, NodeShims.SetModifier, boxModifier);
                    // The title is drawn only for a non-null, non-empty arg0; null and "" both
                    // take the empty replace group.
                    boolean hasTitle = ownerRef != null && ((String) ownerRef).length() != 0;
                    if (hasTitle) {
                        currentComposer.startReplaceGroup(-1976588693);
                        Texts.text((String) ownerRef, null, sheetColors.title, TextUnitKt.getSp(16), ComposeValues.Bold, (FontFamily) currentComposer.consume(NorrorenTheme.fontLocal), 0L, null, 0L, 0, false, 0, 0, null, currentComposer, 1597440, 0, 261930);
                    } else {
                        currentComposer.startReplaceGroup(-1998409035);
                    }
                    currentComposer.endReplaceGroup();
                    // arg1 must be a ComposableLambdaImpl. It is invoked in column scope with
                    // changed 6 after the optional title, so its content lays out under the title
                    // inside the same column.
                    Integer lambdaParam = 6;
                    ((ComposableLambdaImpl) titleView).invoke(ColumnScopeInstance.INSTANCE, currentComposer, lambdaParam);
                    // Pairs with the startReusableNode above; every branch of the title group has
                    // closed before this.
                    currentComposer.endNode();
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return unit;
            }
            case 1: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // The forwarding branches ignore the incoming changed value. They pass fixed flags
                // through RecomposeScopeImplKt.updateChangedFlags; 49 has bit 0 set, which forces recomposition.
                int keymapFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                ComponentStyle dialog = (ComponentStyle) ownerRef;
                // arg0 is the ComponentStyle receiver and arg1 the Modifier passed to its Spacer.
                dialog.Spacer((Modifier) titleView, currentComposer, keymapFlags);
                return unit;
            }

            case 2: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Kinds 2, 3 and 8 make the same call: render on an ActionEditorDialog with a
                // MainActivity and flags 49.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                int k = flags;
                MainActivity dockImpl = (MainActivity) titleView;
                app.ui2.ActionEditorDialog actionEditor = (app.ui2.ActionEditorDialog) ownerRef;
                actionEditor.render(dockImpl, currentComposer, k);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                MainActivity dockImpl = (MainActivity) titleView;
                app.ui2.ActionEditorDialog actionEditor = (app.ui2.ActionEditorDialog) ownerRef;
                actionEditor.render(dockImpl, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Forwards a content lambda to ShowContentSection and uses 55 as the fixed flags
                // instead of 49.
                int flags = RecomposeScopeImplKt.updateChangedFlags(55);
                int k = flags;
                ComposableLambdaImpl titleEditor = (ComposableLambdaImpl) titleView;
                app.ui2.ActionEditorDialog uiFactory = (app.ui2.ActionEditorDialog) ownerRef;
                uiFactory.ShowContentSection(titleEditor, currentComposer, k);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int def = RecomposeScopeImplKt.updateChangedFlags(49);
                // Roles swap here: arg1 is the ActionEditorDialog receiver and arg0 the caption
                // string.
                app.ui2.ActionEditorDialog ui = (app.ui2.ActionEditorDialog) titleView;
                String caption = (String) ownerRef;
                ui.renderCaption(caption, currentComposer, def);
                return Unit.INSTANCE;
            }
            case 6: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // The list of paths comes from arg1, and the fixed flags are 28081 instead of 49.
                int flags = RecomposeScopeImplKt.updateChangedFlags(28081);
                int zf = flags;
                List paths = (List) titleView;
                app.ui2.ActionEditorDialog editor = (app.ui2.ActionEditorDialog) ownerRef;
                editor.ShowPhotoPreview(paths, currentComposer, zf);
                return Unit.INSTANCE;
            }
            case 7: {
                // Not a composable branch: it is invoked with a PointerInputChange and an Offset
                // drag amount, so composer and changed hold those values here.
                PointerInputChange change = (PointerInputChange) composer;
                Offset pointerInputEvent = (Offset) changed;
                Intrinsics.checkNotNullParameter(change, "change");
                // Marks the change as handled so other pointer handlers see it as consumed.
                change.consume();
                {
                    {
                        MutableState xState = (MutableState) ownerRef;
                        float xVal = ((Number) xState.getValue()).floatValue();
                        long packed = pointerInputEvent.getPackedValue();
                        // Offset stores the x float bits in the upper 32 bits and y in the lower
                        // 32. Example: x state 10 and drag Offset(3, -2) give x 13, and the y
                        // state drops by 2. arg0 and arg1 must both be float MutableStates.
                        float dx = Float.intBitsToFloat((int) (packed >> 32));
                        xState.setValue(Float.valueOf(dx + xVal));
                        MutableState yState = (MutableState) titleView;
                        float yVal = ((Number) yState.getValue()).floatValue();
                        float dy = Float.intBitsToFloat((int) (packed & 0xFFFFFFFFL));
                        yState.setValue(Float.valueOf(dy + yVal));
                    }
                    return Unit.INSTANCE;
                }
            }
            case 8: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int def = RecomposeScopeImplKt.updateChangedFlags(49);
                MainActivity activity = (MainActivity) titleView;
                ((app.ui2.ActionEditorDialog) ownerRef).render(activity, composer2, def);
                return unit;
            }
            case 9: {
                Composer sheetComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // arg0 is the MainScreens receiver and arg1 the activity passed to
                // showPlaceholder.
                app.ui3.MainScreens screenModel = (app.ui3.MainScreens) ownerRef;
                MainActivity activity = (MainActivity) titleView;
                screenModel.showPlaceholder(activity, sheetComposer, flags);
                return unit;
            }
            case 10: {
                AnimatedContentTransitionScope key = (AnimatedContentTransitionScope) composer;
                int ch2 = (Integer) changed;
                // The receiver is the AnimatedContentTransitionScope, and the int argument does
                // not affect the result. Returns a ContentTransform pairing the arg0 enter
                // transition with the arg1 exit transition, not Unit.
                Intrinsics.checkNotNullParameter(key, "$this$NavDisplay");
                EnterTransition keyValue = (EnterTransition) ownerRef;
                ExitTransition keyFrame = (ExitTransition) titleView;
                ContentTransform entry = AnimatedContentKt.togetherWith(keyValue, keyFrame);
                return entry;
            }
            case 11: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // Kinds 11 to 13 forward to ProviderDialogs with flags 49. They call
                // showProviderList with an Activity, showProviderHeader with a ChatModel, and
                // addModelSection with a callback.
                app.provider.ProviderDialogs dialogs = (app.provider.ProviderDialogs) ownerRef;
                Activity activity = (Activity) titleView;
                dialogs.showProviderList(activity, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 12: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                app.provider.ProviderDialogs dialogs = (app.provider.ProviderDialogs) ownerRef;
                app.memory.ChatModel data = (app.memory.ChatModel) titleView;
                dialogs.showProviderHeader(data, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 13: {
                Composer fieldComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                int iFlags = flags;
                Function0 callback = (Function0) titleView;
                app.provider.ProviderDialogs self = (app.provider.ProviderDialogs) ownerRef;
                self.addModelSection(callback, fieldComposer, iFlags);
                return Unit.INSTANCE;
            }
            case 17: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(55);
                int k = flags;
                // arg0 is the label and arg1 the SettingsPages receiver, the reverse of the other
                // settings branches; the flags are 55.
                String label = (String) ownerRef;
                app.cyvora.SettingsPages settings = (app.cyvora.SettingsPages) titleView;
                settings.drawLabelRow(label, currentComposer, k);
                return Unit.INSTANCE;
            }
            case 18: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                // Kinds 18, 19, 22 and 25 all call drawPage with an Activity; 22 uses fixed flags
                // 1 instead of 49.
                int keymapFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                owner.drawPage(activity, composer2, keymapFlags);
                return unit;
            }

            case 19: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages self = (app.cyvora.SettingsPages) ownerRef;
                self.drawPage(activity, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 20: {
                Composer currentComposer = (Composer) composer;
                int ch2 = (Integer) changed;
                // The only forwarding branch that honours the changed flags: it skips when nothing
                // changed. Otherwise it calls drawShellChannelCard on the static
                // SettingsPages.dataPage with the arg0 Activity, the arg1 ActivityHolder and
                // changed 0.
                if (currentComposer.shouldExecute((ch2 & 3) != 2, ch2 & 1)) {
                    Activity activity = (Activity) ownerRef;
                    app.tasks.ActivityHolder callback = (app.tasks.ActivityHolder) titleView;
                    app.cyvora.SettingsPages.dataPage.drawShellChannelCard(activity, callback, currentComposer, 0);
                } else {
                    currentComposer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 21: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Fixed flags 1, passed with the Modifier from arg1 to GraphLegend on the
                // MemoryPage in arg0.
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Modifier def = (Modifier) titleView;
                app.cyvora.MemoryPage page = (app.cyvora.MemoryPage) ownerRef;
                page.GraphLegend(def, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 22: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                owner.drawPage(activity, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 23: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                // Kinds 23, 24 and 26 call drawSubPage with a MainActivity and flags 49.
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                MainActivity host = (MainActivity) titleView;
                owner.drawSubPage(host, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 24: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int keymapFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                MainActivity host = (MainActivity) titleView;
                app.cyvora.SettingsPages settings = (app.cyvora.SettingsPages) ownerRef;
                settings.drawSubPage(host, composer2, keymapFlags);
                return unit;
            }
            case 25: {
                Composer composer2 = (Composer) composer;
                ((Integer) changed).intValue();
                int keymapFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                Activity activity = (Activity) titleView;
                app.cyvora.SettingsPages settings = (app.cyvora.SettingsPages) ownerRef;
                settings.drawPage(activity, composer2, keymapFlags);
                return unit;
            }
            case 26: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                MainActivity activity = (MainActivity) titleView;
                app.cyvora.SettingsPages owner = (app.cyvora.SettingsPages) ownerRef;
                owner.drawSubPage(activity, currentComposer, flags);
                return Unit.INSTANCE;
            }
            case 27: {
                Composer currentComposer = (Composer) composer;
                ((Integer) changed).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(49);
                // arg1 is the DraftEntry and arg0 the ImportDialogs receiver for showDraftSheet.
                app.doll.DraftEntry entry = (app.doll.DraftEntry) titleView;
                app.sheet.ImportDialogs dialogs = (app.sheet.ImportDialogs) ownerRef;
                dialogs.showDraftSheet(entry, currentComposer, flags);
                return Unit.INSTANCE;
            }

            default:
                // Any kind with no case, including 14 to 16 and values below 0 or above 27, throws
                // with the kind in the message.
                throw new IllegalArgumentException("kind " + kind);
        }
    }

    /**
     * Parameters follow the field order, kind then arg0 then arg1, with both values untyped.
     */
    public ScreenLambda(int kind, Object arg0, Object arg1) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }

    /**
     * Takes the two values first, then an int that is not used, then kind last.
     */
    public ScreenLambda(Object arg0, Object arg1, int ignored, int kind) {
        this.kind = kind;
        this.arg0 = arg0;
        this.arg1 = arg1;
    }
}
