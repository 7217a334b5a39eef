/*
 * Renders one of two profile page pieces, chosen by the kind that each constructor fixes. Kind 0
 * fills a row slot with either an action bound to avatarState or a delete action that writes an
 * item id into nameState, and it shows nothing while signatureState is null. Kind 1 fills a column
 * slot with a row holding the avatar image or a placeholder icon beside a change button and an
 * optional remove button, followed by nickname and signature inputs bound to nameState and
 * signatureState. Callbacks are kept in the composer's remembered slots, so the same instances
 * survive recomposition until their inputs change.
 */
package app.ui2;

import app.ui.ImageShims;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import app.ui.RuntimeShims;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;
import kotlin.Unit;
import android.graphics.Bitmap;
import com.norroren.app.MainActivity;
import app.norroren.ActionCallback;
import app.provider.ColorTextField;
import app.provider.SectionContent;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

// kind 0: clear or delete button for the selected item; kind 1: avatar and profile fields.
public final class ProfilePageContent implements Function3 {
    /**
     * Either 0 or 1, set by the constructor used; selects the branch in invoke.
     */
    public final int kind;
    public final MutableState nameState;
    public final MutableState signatureState;
    public final DhColors colors;
    /**
     * Holds a Bitmap for kind 1 and an item id String for kind 0; each branch casts it to the type
     * its own constructor stored.
     */
    public final Object avatarBitmap;
    public final MainActivity activity;
    public final MutableState avatarState;
    /**
     * For kind 0 it picks the avatarState action over the delete action; for kind 1 it adds the
     * second badge under the change button.
     */
    public final boolean showRemove;

    /**
     * Kind 1 constructor; the avatar bitmap may be null, which shows the placeholder icon.
     */
    public ProfilePageContent(MutableState mutableState, MutableState mutableState2, DhColors dhColors, Bitmap bitmap, MainActivity mainActivity, MutableState mutableState3, boolean z) {
        this.kind = 1;
        this.nameState = mutableState;
        this.signatureState = mutableState2;
        this.colors = dhColors;
        this.avatarBitmap = bitmap;
        this.activity = mainActivity;
        this.avatarState = mutableState3;
        this.showRemove = z;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                // Kind 0 is composed inside a row, so it receives a RowScope.
                RowScope rowScope = (RowScope) obj;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(rowScope, "$this$Page");
                // Skips the whole slot when the changed flags allow it.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    // A null signatureState shows no button; the empty replace group below keeps
                    // the group structure the same.
                    if (this.signatureState.getValue() != null) {
                        composer.startReplaceGroup(501618300);
                        Object emptyMarker = ComposeValues.Empty;
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        DhColors dhColors = this.colors;
                        // Separate replace groups for the two buttons keep each branch's
                        // remembered callback in its own slot, so switching showRemove never hands
                        // one branch the other's callback.
                        if (this.showRemove) {
                            composer.startReplaceGroup(501622051);
                            long titleColor = dhColors.title;
                            Object objQ = composer.rememberedValue();
                            // Created once, on first composition, while the slot still holds the
                            // empty marker; it has no keys, so it is not rebuilt on later
                            // recompositions.
                            if (objQ == emptyMarker) {
                                objQ = new ActionCallback(this.avatarState, 25);
                                composer.updateRememberedValue(objQ);
                            }
                            componentStyle.Avatar(2131165333, 20.0f, titleColor, null, "\u6e05\u7a7a", null, (Function0) objQ, composer, 14180406, 40);
                            composer.endReplaceGroup();
                        } else {
                            composer.startReplaceGroup(501891627);
                            long dangerColor = dhColors.error;
                            MainActivity mainActivity = this.activity;
                            // Rebuilt when the activity instance, the item id or nameState
                            // changes, so the lambda never writes an old id into an old state.
                            boolean changed = composer.changedInstance(mainActivity);
                            // In kind 0 this field holds the item id passed to the second
                            // constructor.
                            String itemId = (String) this.avatarBitmap;
                            boolean changed2 = changed | composer.changed(itemId);
                            MutableState mutableState = this.nameState;
                            boolean changed3 = changed2 | composer.changed(mutableState);
                            Object objQ3 = composer.rememberedValue();
                            if (changed3 || objQ3 == emptyMarker) {
                                // opens the delete sheet for this item (the sheet shows while the state holds an id)
                                objQ3 = (Function0) () -> { mutableState.setValue(itemId); return Unit.INSTANCE; };
                                composer.updateRememberedValue(objQ3);
                            }
                            componentStyle.Avatar(2131165417, 20.0f, dangerColor, null, "\u5220\u9664\u52a8\u4f5c", null, (Function0) objQ3, composer, 12607542, 40);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(488669817);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                // Kind 1 (any kind other than 0) receives the page's ColumnScope.
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(columnScope, "$this$Page");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    Modifier.Companion companion = Modifier.Companion;
                    Modifier modifierQ = LayoutShims.padding(companion, 0.0f, 6, 0.0f, 0.0f, 13);
                    Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                    // Top row: avatar box, then the button column, centered vertically.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer2, 48);
                    int rowKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeE = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier2 = ComposedModifierKt.materializeModifier(composer2, modifierQ);
                    ComposeUiNode.Companion.getClass();
                    // Same create-or-reuse node sequence as in the other branch, here through the
                    // NodeShims and RuntimeShims helpers.
                    Function0 composeKey = NodeShims.Constructor;
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeKey);
                    } else {
                        composer2.useNode();
                    }
                    Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
                    // Measure policy, composition locals, key hash, init and modifier are applied
                    // in the same order for every node.
                    RuntimeShims.set(composer2, setMeasurePolicy, rowMeasurePolicy);
                    Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
                    RuntimeShims.set(composer2, setLocalMap, compositionScopeE);
                    Function2 composerSetter = NodeShims.SetCompositeKeyHash;
                    RuntimeShims.set(composer2, Integer.valueOf(rowKeyHash), composerSetter);
                    Function1 composerUpdater = NodeShims.ApplyOnDeactivatedNodeAssertion;
                    RuntimeShims.init(composer2, composerUpdater);
                    Function2 composerSetter2 = NodeShims.SetModifier;
                    RuntimeShims.set(composer2, composerSetter2, modifier2);
                    // Avatar frame of 84 by 84, clipped before the background is drawn so that the
                    // soft fill follows the rounded clip.
                    Modifier modifierC = ClipKt.clip(LayoutShims.size(companion, 84), LayoutShims.roundedCorners(999));
                    DhColors pageColors = this.colors;
                    // Background color comes from the palette's soft tone; the shape is a
                    // rectangle because the clip already gives the rounded outline.
                    Modifier modifierE = CardOps.background(modifierC, pageColors.soft, ComposeValues.RectangleShape);
                    MeasurePolicy measureResultD2 = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                    int avatarKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeE2 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier3 = ComposedModifierKt.materializeModifier(composer2, modifierE);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeKey);
                    } else {
                        composer2.useNode();
                    }
                    RuntimeShims.set(composer2, setMeasurePolicy, measureResultD2);
                    RuntimeShims.set(composer2, setLocalMap, compositionScopeE2);
                    // Given the same key hash, setter and updater that the row passes to
                    // RuntimeShims in separate calls.
                    Counter.setKeyHashAndInit(avatarKeyHash, composer2, composerSetter, composer2, composerUpdater);
                    RuntimeShims.set(composer2, composerSetter2, modifier3);
                    ComponentStyle componentStyle2 = ComponentStyle.OUTLINED;
                    Bitmap bitmap3 = (Bitmap) this.avatarBitmap;
                    // An Android bitmap can't be drawn once recycled, so a recycled bitmap falls
                    // back to the placeholder icon just like a missing one.
                    if (bitmap3 != null && !bitmap3.isRecycled()) {
                        composer2.startReplaceGroup(-1332282571);
                        ImageShims.Image(new AndroidImageBitmap(bitmap3), null, LayoutShims.fillMaxSize(1.0f), ComposeValues.Crop, composer2, 25008);
                        composer2.endReplaceGroup();
                    } else {
                        composer2.startReplaceGroup(-1331787346);
                        // Placeholder icon at size 28 in the subtitle color.
                        componentStyle2.IconGlyph(2131165323, 28.0f, pageColors.subtitle, null, composer2, 24630, 8);
                        composer2.endReplaceGroup();
                    }
                    // Closes the avatar box; the spacer and the column that follow are row
                    // children.
                    composer2.endNode();
                    // Gap of 16 between the avatar and the buttons.
                    ComposeCalls.Spacer(composer2, LayoutShims.width(companion, 16));
                    MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer2, 0);
                    int columnKeyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScopeE3 = composer2.getCurrentCompositionLocalMap();
                    Modifier modifier4 = ComposedModifierKt.materializeModifier(composer2, companion);
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(composeKey);
                    } else {
                        composer2.useNode();
                    }
                    RuntimeShims.set(composer2, setMeasurePolicy, columnMeasurePolicy);
                    RuntimeShims.set(composer2, setLocalMap, compositionScopeE3);
                    Counter.setKeyHashAndInit(columnKeyHash, composer2, composerSetter, composer2, composerUpdater);
                    RuntimeShims.set(composer2, composerSetter2, modifier4);
                    // Shared width of both badges, so the change and remove buttons line up.
                    float buttonWidth = 180;
                    Modifier modifierN = LayoutShims.width(companion, buttonWidth);
                    Integer valueOf3 = 2131165350;
                    MainActivity mainActivity = this.activity;
                    boolean changedActivity = composer2.changedInstance(mainActivity);
                    MutableState mutableState4 = this.avatarState;
                    // Rebuilt when the activity instance or avatarState changes, so the click
                    // never acts on a stale activity or state.
                    boolean zEl = changedActivity | composer2.changed(mutableState4);
                    Object objQ4 = composer2.rememberedValue();
                    // First-composition marker; a remembered slot that still holds it means no
                    // callback has been stored yet.
                    Object emptyMarker = ComposeValues.Empty;
                    if (zEl || objQ4 == emptyMarker) {
                        objQ4 = new DollAction(mainActivity, mutableState4, 13);
                        composer2.updateRememberedValue(objQ4);
                    }
                    componentStyle2.Badge("\u66f4\u6362\u5934\u50cf", modifierN, valueOf3, null, null, false, (Function0) objQ4, composer2, 100663734, 120);
                    long hintSize = TextUnitKt.pack(4294967296L, 12.0f);
                    FontFamily bodyFont = (FontFamily) composer2.consume(NorrorenTheme.typographyLocal);
                    // Hint line under the change button, in the subtitle color and the body font.
                    Texts.text("\u70b9\u51fb\u300c\u66f4\u6362\u5934\u50cf\u300d\u2192 \u4ece\u76f8\u518c\u9009\u4e00\u5f20", LayoutShims.padding(companion, 2, 4, 0.0f, 0.0f, 12), pageColors.subtitle, hintSize, null, bodyFont, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 261992);
                    // The remove badge appears only when showRemove is set; its callback uses the
                    // same activity and state with a different DollAction id.
                    if (this.showRemove) {
                        composer2.startReplaceGroup(-1560098390);
                        Modifier modifierN2 = LayoutShims.width(companion, buttonWidth);
                        Integer valueOf4 = 2131165417;
                        boolean zEl2 = composer2.changed(mutableState4) | composer2.changedInstance(mainActivity);
                        Object objQ5 = composer2.rememberedValue();
                        if (zEl2 || objQ5 == emptyMarker) {
                            objQ5 = new DollAction(mainActivity, mutableState4, 14);
                            composer2.updateRememberedValue(objQ5);
                        }
                        componentStyle2.Badge("\u79fb\u9664\u5934\u50cf", modifierN2, valueOf4, null, null, false, (Function0) objQ5, composer2, 100663734, 120);
                    } else {
                        composer2.startReplaceGroup(-1568248290);
                    }
                    composer2.endReplaceGroup();
                    // Closes the button column and then the row; everything after this goes
                    // directly into the page's column scope.
                    composer2.endNode();
                    composer2.endNode();
                    ComponentStyle formStyle = ComponentStyle.DEFAULT;
                    // The form texts and inputs below use the DEFAULT style, while the avatar
                    // controls above use OUTLINED.
                    formStyle.BodyText("头像只存在这台设备上，不会上传。", null, null, composer2, 3078, 6);
                    MutableState mutableState5 = this.nameState;
                    // The nickname is read from the state during composition, so a change to it
                    // recomposes this branch.
                    String nickname = (String) mutableState5.getValue();
                    boolean zEl3 = composer2.changed(mutableState5);
                    Object objQ6 = composer2.rememberedValue();
                    // Change callback for the nickname input, rebuilt only when nameState itself
                    // is replaced.
                    if (zEl3 || objQ6 == emptyMarker) {
                        objQ6 = new ColorTextField(mutableState5, 24);
                        composer2.updateRememberedValue(objQ6);
                    }
                    // The nickname input gets the state's current text and the remembered
                    // Function1.
                    formStyle.TextInput(nickname, (Function1) objQ6, null, "昵称", "我", false, false, 0, 0, null, composer2, 27648, 996);
                    formStyle.BodyText("留空就用「我」，最多 20 个字。", null, null, composer2, 3078, 6);
                    MutableState mutableState6 = this.signatureState;
                    String signatureText = (String) mutableState6.getValue();
                    boolean zEl4 = composer2.changed(mutableState6);
                    Object objQ7 = composer2.rememberedValue();
                    // Same pattern for the signature input, with a different ColorTextField id.
                    if (zEl4 || objQ7 == emptyMarker) {
                        objQ7 = new ColorTextField(mutableState6, 25);
                        composer2.updateRememberedValue(objQ7);
                    }
                    // The signature input also gets a composable slot built from SectionContent
                    // with the palette and signatureState, remembered under its own key.
                    formStyle.TextInput(signatureText, (Function1) objQ7, null, "个性签名", "一句话介绍自己", false, false, 0, 0, ComposeCalls.rememberComposableLambda(-739999657, new SectionContent(pageColors, mutableState6, 1), composer2), composer2, 805334016, 484);
                    formStyle.BodyText("「签名」和「个性」是同一个东西，改这里就够了。", null, null, composer2, 3078, 6);
                } else {
                    // Unchanged inputs, so the content emitted earlier is kept.
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Kind 0 constructor. The String is the item id that the delete action writes into nameState,
     * and the argument order differs from the kind 1 constructor.
     */
    public ProfilePageContent(boolean z, DhColors dhColors, MainActivity mainActivity, String str, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 0;
        this.showRemove = z;
        this.colors = dhColors;
        this.activity = mainActivity;
        this.avatarBitmap = str;
        this.nameState = mutableState;
        this.signatureState = mutableState2;
        this.avatarState = mutableState3;
    }
}
