/*
 * Draws the bodies of several Compose pages and cards from one Function3 object whose variant,
 * fixed at construction, picks the branch of invoke: a group picker for a doll (0), a position
 * picker over a bitmap (1), an import preview with slot selection (2), an API credentials form
 * (3), a searchable provider list (4), a diagnostics screen switched by a Screen state (5) and a
 * fetch-models row (6). Six untyped fields carry each branch's captured values, and each branch
 * casts them to the types its constructor supplied, so a field's meaning depends on the variant.
 * Each branch draws only when the change flags require it. Click callbacks are kept in the
 * composer's remembered slots and rebuilt only when a captured value is a different object.
 */
package app.ui2;

import app.core.CollectionShims;
import app.core.ClickableKt;
import androidx.collection.MutableScatterSet;

import androidx.compose.runtime.MutableIntState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.Unit;
import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import app.ui.ArrangementValues;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import app.ui.LayoutShims;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import kotlin.NoWhenBranchMatchedException;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.runtime.State;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;
import kotlin.jvm.functions.Function0;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.crashlog.DiagnosticEvent;
import app.crashlog.Summary;
import app.norroren.ActionHandler;
import app.norroren.MenuActionHandler;
import app.norroren.MessageFormatter;
import app.norroren.SaveAction;
import app.cyvora.Screen;
import app.cyvora.SettingsActions;
import app.cyvora.SettingsPages;
import app.memory.ApiConfig;
import app.provider.ColorTextField;
import app.provider.ProviderAction;
import app.provider.ProviderDialogs;
import app.provider.SectionContent;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.ChatState;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.PageContentLambda;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;
import android.app.Activity;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.Set;

/**
 * Composable bodies for several pages and cards; {@code variant} selects which body {@link #invoke} draws.
 */
public final class PageComposable implements Function3 {

    /**
     * Picks the branch of invoke. The typed constructors fix it to 0, 1, 3, 4 or 6, so only the
     * constructor taking an explicit variant can set 2, 5 or a value that makes invoke throw.
     */
    public final int variant;

    /**
     * By variant this holds the group-name list (0), the colours (1), an ImportSession that may be
     * null (2), the base-URL text state (3), the ApiConfig list (4), the Activity (5) or a single
     * ApiConfig (6).
     */
    public final Object primary;

    /**
     * By variant this holds the Doll, possibly null (0), the bitmap (1), the Boolean state
     * choosing the tile label (2), the API path state (3), the list shown when there are no
     * configs (4), the selected DiagnosticEvent state (5) or the Activity (6).
     */
    public final Object secondary;

    /**
     * By variant this is the state handed to both option callbacks (0), the first position
     * fraction (1), the selected SlotRole (2), the name text (3), the search query (4), the
     * current Screen (5) or a state handed to the click action (6).
     */
    public final MutableState inputState;

    /**
     * By variant this is the second callback state (0), the second position fraction (1), a
     * nullable card title (2), the API key text (3), the state given to each provider's second
     * action (4), the Summary state (5) or the click action's second state (6).
     */
    public final Object nameState;

    /**
     * By variant this is the MainActivity (0 and 1), the tile label text state (2), the Boolean
     * toggle for the key field (3), the colours (4 and 6) or the Boolean enabled state of the
     * recent-errors page (5).
     */
    public final Object flagState;

    /**
     * By variant this is the doll id (0), the string given to the confirm action (1), the state
     * given to the tile action (2), the colours (3), the Activity (4), a MutableIntState (5) or
     * the provider id (6).
     */
    public final Object keyValue;

    /**
     * Variant 0. The doll may be null; in that case no option is marked selected.
     */
    public PageComposable(List primary, Doll secondary, MainActivity flagState, String keyValue, MutableState inputState, MutableState nameState) {
        this.variant = 0;
        this.primary = primary;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
        this.inputState = inputState;
        this.nameState = nameState;
    }

    /**
     * Variant 1. The two states are read as Number fractions and shown as percentages.
     */
    public PageComposable(DhColors primary, AndroidImageBitmap secondary, MutableState inputState, MutableState nameState, MainActivity flagState, String keyValue) {
        this.variant = 1;
        this.primary = primary;
        this.secondary = secondary;
        this.inputState = inputState;
        this.nameState = nameState;
        this.flagState = flagState;
        this.keyValue = keyValue;
    }

    /**
     * Used for variants 2 and 5, whose fields are mostly state holders. Variant 5 casts keyValue
     * to MutableIntState, so a caller building that variant must pass one.
     */
    public PageComposable(Object primary, MutableState inputState, MutableState nameState, MutableState secondary, MutableState flagState, MutableState keyValue, int variant) {
        this.variant = variant;
        this.primary = primary;
        this.inputState = inputState;
        this.nameState = nameState;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
    }

    /**
     * Variant 4. Whether primary is empty decides between the single fallback card and one row per
     * config.
     */
    public PageComposable(List primary, MutableState inputState, List secondary, DhColors flagState, Activity keyValue, MutableState nameState) {
        this.variant = 4;
        this.primary = primary;
        this.inputState = inputState;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
        this.nameState = nameState;
    }

    /**
     * Variant 3. The four text states are drawn, in order, as name, key, base URL and path fields.
     */
    public PageComposable(MutableState inputState, MutableState nameState, MutableState primary, MutableState secondary, MutableState flagState, DhColors keyValue) {
        this.variant = 3;
        this.inputState = inputState;
        this.nameState = nameState;
        this.primary = primary;
        this.secondary = secondary;
        this.flagState = flagState;
        this.keyValue = keyValue;
    }

    /**
     * Variant 6. The config, activity, provider id and both states all go into the row's click
     * action.
     */
    public PageComposable(ApiConfig primary, Activity secondary, String keyValue, MutableState inputState, MutableState nameState, DhColors flagState) {
        this.variant = 6;
        this.primary = primary;
        this.secondary = secondary;
        this.keyValue = keyValue;
        this.inputState = inputState;
        this.nameState = nameState;
        this.flagState = flagState;
    }

    /**
     * Compose calls this with the receiver scope, the Composer and the packed change flags as an
     * Integer. The scope is checked for null first, then the flags decide between drawing and
     * skipToGroupEnd.
     */
    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // Every branch returns Unit.INSTANCE. When the composer reports that nothing changed, the branch
        // calls Y() to skip drawing instead of emitting content.
        switch (this.variant) {
            case 0: {
                ColumnScope alert = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int changed = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(alert, "$this$Alert");
                // The body draws unless bit 0 of the flags is clear and bit 4 is set. For example,
                // flags 16 give 16 & 17 = 16 and the body is skipped, while 17 or 0 both draw.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Wraps the loop so that a change in the number of names only changes how many
                    // slots are used inside this group.
                    composer.startReplaceGroup(1833735223);
                    List list = (List) this.primary;
                    Iterator it = list.iterator();
                    Object empty = ComposeValues.Empty;
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    MainActivity mainActivity = (MainActivity) this.flagState;
                    String dollId = (String) this.keyValue;
                    MutableState mutableState = this.inputState;
                    MutableState mutableState2 = (MutableState) this.nameState;
                    Doll doll = (Doll) this.secondary;
                    // Draws one option per group name, in list order. Each iteration reads the
                    // next remembered slot, so a name's callback sits at that name's position. It
                    // is rebuilt when the name at that position, the doll, the id or the activity
                    // changes.
                    while (it.hasNext()) {
                        String str = (String) it.next();
                        // With doll.group equal to "A" and names [A, B], only the A option is
                        // marked selected.
                        boolean selected = doll != null && Intrinsics.areEqual(doll.group, str);
                        boolean dirty = composer.changedInstance(mainActivity) | composer.changed(dollId) | composer.changed(str) | composer.changed(doll);
                        Object cached = composer.rememberedValue();
                        // ComposeValues.Empty marks a slot that has never been written, so on the
                        // first draw every callback is built.
                        if (dirty || cached == empty) {
                            cached = new ActionLambda(mainActivity, dollId, str, doll, mutableState, mutableState2, 3);
                            composer.updateRememberedValue(cached);
                        }
                        outlined.OptionItem(str, selected, null, (Function0) cached, composer, 24576);
                    }
                    composer.endReplaceGroup();
                    // The fixed ungrouped option is selected only for a non-null doll whose group
                    // string is empty.
                    boolean ungrouped = doll != null && doll.group.length() == 0;
                    boolean dirty2 = composer.changedInstance(mainActivity) | composer.changed(dollId) | composer.changed(doll);
                    Object cached2 = composer.rememberedValue();
                    if (dirty2 || cached2 == empty) {
                        CallbackTask callbackTask = new CallbackTask(mainActivity, dollId, doll, mutableState, mutableState2, 1);
                        composer.updateRememberedValue(callbackTask);
                        cached2 = callbackTask;
                    }
                    outlined.OptionItem("未分组", ungrouped, null, (Function0) cached2, composer, 24582);
                    // Each branch opens a group with its own key, so the hint and its absence keep
                    // separate slots. The shared endReplaceGroup after the if closes whichever
                    // group was opened.
                    if (list.isEmpty()) {
                        composer.startReplaceGroup(1012128622);
                        ComponentStyle.FILLED.BodyText("还没有分组，先在右上角建一个。", null, null, composer, 3078, 6);
                    } else {
                        composer.startReplaceGroup(1001089460);
                    }
                    composer.endReplaceGroup();
                } else {
                    // Nothing needs redrawing. The composer keeps the content and remembered slots
                    // from the last draw.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 1: {
                ColumnScope page = (ColumnScope) obj;
                Composer composer2 = (Composer) composerArg;
                int changed2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(page, "$this$Page");
                // When bits 1 and 2 are both clear the flags say nothing about the receiver. The
                // code then asks the composer and records 4 if the scope changed or 2 if it is the
                // same.
                if ((changed2 & 6) == 0) {
                    changed2 |= composer2.changed(page) ? 4 : 2;
                }
                // Skips only when bit 0 is clear, bit 4 is set and the scope was unchanged. For
                // example, flags 16 with an unchanged scope become 18, and 18 & 19 = 18, so
                // nothing is drawn; a changed scope gives 20, which draws.
                if (composer2.shouldExecute((changed2 & 19) != 18, changed2 & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("拖动中心点选位置（人偶会跟着走）；点「确认」才保存，点「取消」不记录。", null, null, composer2, 3078, 6);
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    Modifier fillModifier = ComposeValues.FillWholeMaxWidth;
                    // weight on the column scope gives the picture box the height left over by the
                    // texts. The clip comes before the background, so the painted background also
                    // gets the rounded corners.
                    Modifier clipped = ClipKt.clip(ComposeCalls.weight(page, fillModifier), LayoutShims.roundedCorners(10));
                    DhColors dhColors = (DhColors) this.primary;
                    MutableState mutableState = this.inputState;
                    MutableState mutableState2 = (MutableState) this.nameState;
                    // The box content is remembered under a fixed key. It receives the bitmap,
                    // both position states and the colours.
                    ComposeCalls.BoxWithConstraints(CardOps.background(clipped, dhColors.background, ComposeValues.RectangleShape), null,
                            ComposeCalls.rememberComposableLambda(-357456279, new ChatState((AndroidImageBitmap) this.secondary, mutableState, mutableState2, dhColors, 2), composer2),
                            composer2, 3072);
                    ImportScreens importScreens = ImportScreens.INSTANCE;
                    // Shows both fractions as whole percentages: 0.347 and 0.5 round to 35 and 50,
                    // giving "35% × 50%". Because both states are read during drawing, the page
                    // redraws when either one changes.
                    filled.BodyText("当前：人偶中心位于屏幕 "
                            + String.valueOf(MathKt.roundToInt(((Number) mutableState.getValue()).floatValue() * 100.0F)) + "% × "
                            + String.valueOf(MathKt.roundToInt(((Number) mutableState2.getValue()).floatValue() * 100.0F)) + "%",
                            null, null, composer2, 3072, 6);
                    Modifier rowModifier = LayoutShims.padding(fillModifier, 0.0F, 12, 0.0F, 0.0F, 13);
                    // Builds a centred row node. Its measure policy, composition locals, key hash
                    // and modifier are set before its two items are emitted, and endNode closes it
                    // after the second item.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Center, AlignmentValues.CenterVertically, composer2, 54);
                    int hashCode = Long.hashCode(composer2.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer2.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer2, rowModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = NodeShims.Constructor;
                    // On recomposition the existing node is reused. A new one is created only
                    // while the composer is inserting for the first time.
                    composer2.startReusableNode();
                    if (composer2.getInserting()) {
                        composer2.createNode(nodeFactory);
                    } else {
                        composer2.useNode();
                    }
                    RuntimeShims.set(composer2, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer2, NodeShims.SetResolvedCompositionLocals, localMap);
                    RuntimeShims.set(composer2, hashCode, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer2, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer2, NodeShims.SetModifier, materialized);
                    MainActivity mainActivity = (MainActivity) this.flagState;
                    boolean dirty = composer2.changedInstance(mainActivity);
                    Object cached = composer2.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (dirty || cached == empty) {
                        // The first item's callback depends only on the activity, so it is rebuilt
                        // only when a different activity instance arrives.
                        cached = new ShizukuAction(mainActivity, 8);
                        composer2.updateRememberedValue(cached);
                    }
                    importScreens.drawItem(2131165326, dhColors.subtitle, (Function0) cached, composer2, 3078);
                    ComposeCalls.Spacer(composer2, LayoutShims.width(modifierCompanion, 28));
                    String str = (String) this.keyValue;
                    // The second item's action captures both position states, the activity and the
                    // key string. It is rebuilt when any of them is a different object.
                    boolean dirty2 = composer2.changedInstance(mainActivity) | composer2.changed(str) | composer2.changed(mutableState) | composer2.changed(mutableState2);
                    Object cached2 = composer2.rememberedValue();
                    if (dirty2 || cached2 == empty) {
                        NorrorenAction norrorenAction = new NorrorenAction(6, mutableState, mutableState2, mainActivity, str);
                        composer2.updateRememberedValue(norrorenAction);
                        cached2 = norrorenAction;
                    }
                    importScreens.drawItem(2131165315, dhColors.accent, (Function0) cached2, composer2, 3078);
                    composer2.endNode();
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 2: {
                ColumnScope page2 = (ColumnScope) obj;
                Composer composer3 = (Composer) composerArg;
                int changed3 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(page2, "$this$Page");
                if (composer3.shouldExecute((changed3 & 17) != 16, changed3 & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    ImportSession importSession = (ImportSession) this.primary;
                    // Without an import session only a hint is drawn. The two branches use
                    // distinct group keys.
                    if (importSession == null) {
                        composer3.startReplaceGroup(1486752882);
                        filled.BodyText("还没有可预览的素材，请先选择文件。", null, null, composer3, 3078, 6);
                        composer3.endReplaceGroup();
                    } else {
                        composer3.startReplaceGroup(1486888848);
                        MutableState mutableState7 = this.inputState;
                        // Previews the files of the selected slot. If that slot has no group it
                        // falls back to the IDLE slot, and if that is missing too, an empty list
                        // is passed.
                        FileGroup found = importSession.findSelected((SlotRole) mutableState7.getValue());
                        if (found == null) {
                            found = importSession.findSelected(SlotRole.IDLE);
                        }
                        ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                        dialog.ShowPhotoPreview(found != null ? found.files : EmptyList.INSTANCE, composer3, 28080);
                        Modifier.Companion modifierCompanion = Modifier.Companion;
                        ComposeCalls.Spacer(composer3, LayoutShims.height(modifierCompanion, 8));
                        List list2 = SlotAssigner.slotOrder;
                        SlotRole slotRole = (SlotRole) mutableState7.getValue();
                        // The predicate and the select handler depend only on the session object.
                        // A new session rebuilds them, but a change of selected slot does not,
                        // because the handler holds the selection state holder rather than its
                        // value.
                        boolean dirty14 = composer3.changedInstance(importSession);
                        Object cached5 = composer3.rememberedValue();
                        Object empty = ComposeValues.Empty;
                        if (dirty14 || cached5 == empty) {
                            cached5 = new SelectionPredicate(importSession, 2);
                            composer3.updateRememberedValue(cached5);
                        }
                        Function1 function1 = (Function1) cached5;
                        boolean dirty15 = composer3.changedInstance(importSession);
                        Object cached6 = composer3.rememberedValue();
                        MutableState mutableState10 = (MutableState) this.nameState;
                        if (dirty15 || cached6 == empty) {
                            cached6 = new SlotSelectHandler(importSession, mutableState7, mutableState10, 1);
                            composer3.updateRememberedValue(cached6);
                        }
                        dialog.renderSlots(list2, slotRole, function1, (Function1) cached6, composer3, 24576);
                        // Slots that have no pictures yet
                        ArrayList arrayList = new ArrayList<>();
                        // The list is recomputed on every draw and not remembered. For example,
                        // with three slots where only the first has files, the other two are
                        // listed in slot order.
                        for (Object slotEntry : list2) {
                            FileGroup found3 = importSession.findSelected((SlotRole) slotEntry);
                            if (found3 == null || found3.files.isEmpty()) {
                                arrayList.add(slotEntry);
                            }
                        }
                        if (!arrayList.isEmpty()) {
                            composer3.startReplaceGroup(1487997780);
                            Object cached7 = composer3.rememberedValue();
                            // The label function takes no value from this page, so it is
                            // remembered once without a dirty check. It maps each missing slot to
                            // its text before the items are joined with "、".
                            if (cached7 == empty) {
                                cached7 = new MenuActionHandler(16);
                                composer3.updateRememberedValue(cached7);
                            }
                            filled.BodyText(MessageFormatter.concat("还缺", CollectionShims.joinToString(arrayList, "、", null, null, (Function1) cached7, 30), "的图，先用待机代替。缺少动作也能继续。"), null, null, composer3, 3072, 6);
                            composer3.endReplaceGroup();
                        } else {
                            // An empty group keeps the nesting of this branch the same as the
                            // other one.
                            composer3.startReplaceGroup(1479448538);
                            composer3.endReplaceGroup();
                        }
                        ComposeCalls.Spacer(composer3, LayoutShims.height(modifierCompanion, 12));
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        MutableState mutableState8 = (MutableState) this.secondary;
                        // The Boolean state picks the tile label: the flagState text when true, a
                        // fixed label otherwise. The same flag also decides whether the caption is
                        // shown below.
                        boolean renamed = (Boolean) mutableState8.getValue();
                        State mutableState9 = (MutableState) this.flagState;
                        String tileLabel = renamed ? (String) mutableState9.getValue() : "用这个新样子";
                        // Remembered once with no dirty check. The tile's action therefore keeps
                        // the two state holders seen on the first draw, even if a later draw
                        // passes different ones.
                        Object cached8 = composer3.rememberedValue();
                        if (cached8 == empty) {
                            cached8 = new StateUpdateAction(mutableState8, (MutableState) this.keyValue, 10);
                            composer3.updateRememberedValue(cached8);
                        }
                        componentStyle.Tile(tileLabel, null, 2131165390, false, (Function0) cached8, composer3, 221568, 10);
                        if ((Boolean) mutableState8.getValue()) {
                            composer3.startReplaceGroup(1488604357);
                            dialog.renderCaption((String) mutableState9.getValue(), composer3, 48);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(1479448538);
                            composer3.endReplaceGroup();
                        }
                        // A null title draws nothing. The two group keys differ, so the card and
                        // its absence keep separate slots.
                        String cardTitle = (String) mutableState10.getValue();
                        if (cardTitle == null) {
                            composer3.startReplaceGroup(1488717072);
                            composer3.endReplaceGroup();
                        } else {
                            composer3.startReplaceGroup(1488717073);
                            dialog.ShowTitledCard(cardTitle, composer3, 48);
                            composer3.endReplaceGroup();
                        }
                        // Closes the group opened for a non-null session.
                        composer3.endReplaceGroup();
                    }
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 3: {
                ColumnScope card = (ColumnScope) obj;
                Composer composer4 = (Composer) composerArg;
                int changed4 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                if (composer4.shouldExecute((changed4 & 17) != 16, changed4 & 1)) {
                    ComponentStyle componentStyle2 = ComponentStyle.FILLED;
                    MutableState mutableState11 = this.inputState;
                    String nameText = (String) mutableState11.getValue();
                    // Each field shows its state's current value and writes through a setter that
                    // is rebuilt only when a different state holder is passed. Typing redraws this
                    // card through the state read, not through a new callback.
                    boolean dirty16 = composer4.changed(mutableState11);
                    Object cached9 = composer4.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (dirty16 || cached9 == empty) {
                        cached9 = new StateSetterLambda(mutableState11, 25);
                        composer4.updateRememberedValue(cached9);
                    }
                    componentStyle2.TextInput(nameText, (Function1) cached9, null, "名称", "例如：001", false, false, 0, 0, null, composer4, 27648, 996);
                    MutableState mutableState12 = (MutableState) this.nameState;
                    String apiKey = (String) mutableState12.getValue();
                    boolean dirty17 = composer4.changed(mutableState12);
                    Object cached10 = composer4.rememberedValue();
                    if (dirty17 || cached10 == empty) {
                        cached10 = new StateSetterLambda(mutableState12, 26);
                        composer4.updateRememberedValue(cached10);
                    }
                    Function1 function12 = (Function1) cached10;
                    MutableState mutableState13 = (MutableState) this.flagState;
                    DhColors dhColors = (DhColors) this.keyValue;
                    // The negated toggle is the sixth argument, and the same toggle state goes
                    // into the trailing SectionContent lambda, so both follow one switch.
                    componentStyle2.TextInput(apiKey, function12, null, "API Key", "输入 API 密钥", !(Boolean) mutableState13.getValue(), false, 0, 0, ComposeCalls.rememberComposableLambda(-1142278531, new SectionContent(dhColors, mutableState13, 0), composer4), composer4, 805334016, 452);
                    Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // A start-aligned, vertically centred row with no modifier of its own holds
                    // the icon, a 6-wide gap and the note. It uses the same node steps as the row
                    // in variant 1.
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer4, 48);
                    int hashCode2 = Long.hashCode(composer4.getCompositeKeyHashCode());
                    CompositionLocalMap localMap2 = composer4.getCurrentCompositionLocalMap();
                    Modifier materialized2 = ComposedModifierKt.materializeModifier(composer4, modifierCompanion);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory2 = NodeShims.Constructor;
                    composer4.startReusableNode();
                    if (composer4.getInserting()) {
                        composer4.createNode(nodeFactory2);
                    } else {
                        composer4.useNode();
                    }
                    RuntimeShims.set(composer4, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer4, NodeShims.SetResolvedCompositionLocals, localMap2);
                    RuntimeShims.set(composer4, hashCode2, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer4, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer4, NodeShims.SetModifier, materialized2);
                    ComponentStyle.OUTLINED.IconGlyph(2131165353, 14.0F, dhColors.subtitle, null, composer4, 24630, 8);
                    ComposeCalls.Spacer(composer4, LayoutShims.width(modifierCompanion, 6));
                    componentStyle2.BodyText("密钥只加密存在本机，不会上传到我们这边。", null, null, composer4, 3078, 6);
                    composer4.endNode();
                    // The base URL and path fields follow the same pattern, each with its own
                    // setter slot.
                    MutableState mutableState14 = (MutableState) this.primary;
                    String baseUrl = (String) mutableState14.getValue();
                    boolean dirty18 = composer4.changed(mutableState14);
                    Object cached11 = composer4.rememberedValue();
                    if (dirty18 || cached11 == empty) {
                        cached11 = new StateSetterLambda(mutableState14, 27);
                        composer4.updateRememberedValue(cached11);
                    }
                    componentStyle2.TextInput(baseUrl, (Function1) cached11, null, "API Base Url", "例如：https://api.deepseek.com/v1", false, false, 0, 0, null, composer4, 27648, 996);
                    MutableState mutableState15 = (MutableState) this.secondary;
                    String apiPath = (String) mutableState15.getValue();
                    boolean dirty19 = composer4.changed(mutableState15);
                    Object cached12 = composer4.rememberedValue();
                    if (dirty19 || cached12 == empty) {
                        cached12 = new StateSetterLambda(mutableState15, 28);
                        composer4.updateRememberedValue(cached12);
                    }
                    componentStyle2.TextInput(apiPath, (Function1) cached12, null, "API 路径", "默认 /chat/completions", false, false, 0, 0, null, composer4, 27648, 996);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 4: {
                ColumnScope page3 = (ColumnScope) obj;
                Composer composer5 = (Composer) composerArg;
                int changed5 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(page3, "$this$Page");
                if (composer5.shouldExecute((changed5 & 17) != 16, changed5 & 1)) {
                    ComponentStyle componentStyle3 = ComponentStyle.FILLED;
                    MutableState mutableState16 = this.inputState;
                    String searchQuery = (String) mutableState16.getValue();
                    Object cached13 = composer5.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    // The query setter is remembered once without a dirty check, so it keeps the
                    // query state holder from the first draw.
                    if (cached13 == empty) {
                        cached13 = new StateSetterLambda(mutableState16, 29);
                        composer5.updateRememberedValue(cached13);
                    }
                    componentStyle3.TextInput(searchQuery, (Function1) cached13, null, null, "搜索供应商名称", false, false, 0, 0, null, composer5, 24624, 1004);
                    Activity activity = (Activity) this.keyValue;
                    // With no configs, one outlined card draws the secondary list through
                    // PageContentLambda. Otherwise one row is drawn per config inside the else
                    // group.
                    if (((List) this.primary).isEmpty()) {
                        composer5.startReplaceGroup(-2123235720);
                        ComponentStyle.OUTLINED.Card(null, false, null, 0, ComposeCalls.rememberComposableLambda(565009456, new PageContentLambda((List) this.secondary, (DhColors) this.flagState, activity, 6), composer5), composer5, 1769472, 31);
                        composer5.endReplaceGroup();
                    } else {
                        composer5.startReplaceGroup(-2122535771);
                        Iterator it2 = ((List) this.primary).iterator();
                        while (it2.hasNext()) {
                            ApiConfig apiConfig = (ApiConfig) it2.next();
                            ProviderDialogs providerDialogs = ProviderDialogs.sharedInstance;
                            // The model count for this provider id is looked up on every draw of
                            // the row. It is not remembered, so it is read again on each
                            // recomposition.
                            int size = DollStore.modelsForProvider(activity, apiConfig.id).size();
                            // The open action is rebuilt when the activity or the config object
                            // changes. The second action is rebuilt only when the config changes,
                            // and it also receives the nameState holder.
                            boolean dirty20 = composer5.changedInstance(activity) | composer5.changedInstance(apiConfig);
                            Object cached15 = composer5.rememberedValue();
                            if (dirty20 || cached15 == empty) {
                                cached15 = new ProviderAction(activity, apiConfig, 0);
                                composer5.updateRememberedValue(cached15);
                            }
                            Function0 function0 = (Function0) cached15;
                            boolean dirty21 = composer5.changedInstance(apiConfig);
                            Object cached16 = composer5.rememberedValue();
                            if (dirty21 || cached16 == empty) {
                                cached16 = new ActionTask(13, apiConfig, (MutableState) this.nameState);
                                composer5.updateRememberedValue(cached16);
                            }
                            providerDialogs.showProviderItem(apiConfig, size, function0, (Function0) cached16, composer5, 24576);
                        }
                        composer5.endReplaceGroup();
                    }
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 5: {
                ColumnScope page4 = (ColumnScope) obj;
                Composer composer6 = (Composer) composerArg;
                int changed6 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(page4, "$this$Page");
                if (composer6.shouldExecute((changed6 & 17) != 16, changed6 & 1)) {
                    MutableState screenState = this.inputState;
                    Object empty = ComposeValues.Empty;
                    SettingsPages settingsPages = SettingsPages.INSTANCE;
                    Activity activity = (Activity) this.primary;
                    MutableState selectedEvent = (MutableState) this.secondary;
                    // Draws the sub-page for the current Screen by ordinal. Reading the state here
                    // redraws the page when the screen changes, and each ordinal opens its own
                    // group key.
                    switch (((Screen) screenState.getValue()).ordinal()) {
                        case 0: {
                            composer6.startReplaceGroup(-661917304);
                            Summary summary = (Summary) ((MutableState) this.nameState).getValue();
                            Object cached17 = composer6.rememberedValue();
                            // These three callbacks capture only the screen and event state
                            // holders, so each is built once. The later enabled-state action also
                            // captures the activity and is rebuilt when it changes.
                            if (cached17 == empty) {
                                cached17 = new StateSetterAction(screenState, 19);
                                composer6.updateRememberedValue(cached17);
                            }
                            Function0 function02 = (Function0) cached17;
                            Object cached18 = composer6.rememberedValue();
                            if (cached18 == empty) {
                                cached18 = new StateUpdater(selectedEvent, screenState, 2);
                                composer6.updateRememberedValue(cached18);
                            }
                            Function1 function13 = (Function1) cached18;
                            Object cached19 = composer6.rememberedValue();
                            if (cached19 == empty) {
                                cached19 = new ColorTextField(screenState, 7);
                                composer6.updateRememberedValue(cached19);
                            }
                            Function1 function14 = (Function1) cached19;
                            MutableState mutableState17 = (MutableState) this.flagState;
                            boolean enabled = (Boolean) mutableState17.getValue();
                            boolean dirty22 = composer6.changedInstance(activity);
                            Object cached20 = composer6.rememberedValue();
                            if (dirty22 || cached20 == empty) {
                                cached20 = new SettingsActions(activity, mutableState17, 2);
                                composer6.updateRememberedValue(cached20);
                            }
                            settingsPages.drawRecentErrors(summary, function02, function13, function14, enabled, (Function0) cached20, composer6, 1576368);
                            composer6.endReplaceGroup();
                            break;
                        }

                        case 1: {
                            composer6.startReplaceGroup(-661900254);
                            // The integer state is read during drawing, so a change to it redraws
                            // this log page.
                            int iValue = ((MutableIntState) this.keyValue).getIntValue();
                            Object cached21 = composer6.rememberedValue();
                            if (cached21 == empty) {
                                cached21 = new StateUpdater(selectedEvent, screenState, 3);
                                composer6.updateRememberedValue(cached21);
                            }
                            settingsPages.drawDiagnosticsLog(activity, iValue, (Function1) cached21, composer6, 3456);
                            composer6.endReplaceGroup();
                            break;
                        }

                        case 2: {
                            composer6.startReplaceGroup(956022724);
                            // With no selected event, the detail group stays empty and a fallback
                            // message is drawn. With an event, the detail is drawn and the
                            // fallback group stays empty. The two final endReplaceGroup calls
                            // close the inner group and the screen's group.
                            DiagnosticEvent value = (DiagnosticEvent) selectedEvent.getValue();
                            if (value == null) {
                                composer6.startReplaceGroup(956031713);
                                composer6.endReplaceGroup();
                            } else {
                                composer6.startReplaceGroup(956031714);
                                settingsPages.drawErrorDetail(activity, value, composer6, 384);
                                composer6.endReplaceGroup();
                            }
                            if (value == null) {
                                composer6.startReplaceGroup(-661895947);
                                settingsPages.drawEmptyState("未选择错误记录", composer6, 54);
                            } else {
                                composer6.startReplaceGroup(-661897218);
                            }
                            composer6.endReplaceGroup();
                            composer6.endReplaceGroup();
                            break;
                        }

                        case 3: {
                            composer6.startReplaceGroup(-661894268);
                            Object cached22 = composer6.rememberedValue();
                            if (cached22 == empty) {
                                // The clear action gets the same integer state holder that the log
                                // page reads.
                                cached22 = new SaveAction((MutableIntState) this.keyValue, 15);
                                composer6.updateRememberedValue(cached22);
                            }
                            settingsPages.drawClearOldRecords(activity, (Function0) cached22, composer6, 432);
                            composer6.endReplaceGroup();
                            break;
                        }

                        default:
                            // An ordinal above 3 first closes the group it opened and then throws,
                            // because no sub-page matches it.
                            composer6.startReplaceGroup(-661918496);
                            composer6.endReplaceGroup();
                            throw new NoWhenBranchMatchedException();
                    }
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            case 6: {
                ColumnScope card2 = (ColumnScope) obj;
                Composer composer7 = (Composer) composerArg;
                int changed7 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(card2, "$this$Card");
                if (composer7.shouldExecute((changed7 & 17) != 16, changed7 & 1)) {
                    Modifier fillModifier = ComposeValues.FillWholeMaxWidth;
                    ApiConfig apiConfig2 = (ApiConfig) this.primary;
                    Activity activity = (Activity) this.secondary;
                    String providerId = (String) this.keyValue;
                    // The click action is rebuilt when the config, the activity or the provider id
                    // changes. It also receives both state holders.
                    boolean dirty23 = composer7.changedInstance(apiConfig2) | composer7.changedInstance(activity) | composer7.changed(providerId);
                    Object cached23 = composer7.rememberedValue();
                    if (dirty23 || cached23 == ComposeValues.Empty) {
                        CallbackTask callbackTask = new CallbackTask(apiConfig2, activity, providerId, this.inputState, (MutableState) this.nameState, 8);
                        composer7.updateRememberedValue(callbackTask);
                        cached23 = callbackTask;
                    }
                    // The click handler sits on the full-width modifier, so the whole row, text
                    // and icon alike, is the tap target.
                    Modifier clickModifier = ClickableKt.clickableWithPressIndication(fillModifier, (Function0) cached23, composer7, 6);
                    Alignment.Vertical verticalAlignment = AlignmentValues.CenterVertically;
                    MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, verticalAlignment, composer7, 48);
                    int hashCode3 = Long.hashCode(composer7.getCompositeKeyHashCode());
                    CompositionLocalMap localMap3 = composer7.getCurrentCompositionLocalMap();
                    Modifier materialized3 = ComposedModifierKt.materializeModifier(composer7, clickModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory3 = NodeShims.Constructor;
                    composer7.startReusableNode();
                    if (composer7.getInserting()) {
                        composer7.createNode(nodeFactory3);
                    } else {
                        composer7.useNode();
                    }
                    RuntimeShims.set(composer7, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer7, NodeShims.SetResolvedCompositionLocals, localMap3);
                    RuntimeShims.set(composer7, hashCode3, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer7, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer7, NodeShims.SetModifier, materialized3);
                    // The layout weight has to be positive
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Weight 1 with fill true makes the text take all the row width the icon
                    // leaves, which pushes the icon to the end.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    DhColors dhColors = (DhColors) this.flagState;
                    // The font family comes from the theme's composition local, so a theme change
                    // redraws this text.
                    Texts.text("从供应商拉取模型", weight, dhColors.title, TextUnitKt.pack(4294967296L, 15.0F), null, (FontFamily) composer7.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer7, 24582, 0, 261992);
                    ComponentStyle.OUTLINED.IconGlyph(2131165319, 18.0F, dhColors.subtitle, null, composer7, 24630, 8);
                    composer7.endNode();
                    // Emitted after endNode, so this text sits below the row in the card's column,
                    // not inside the row.
                    ComponentStyle.FILLED.BodyText("拉回来的模型按「文本聊天 + 流式」建默认记录，之后可回这里逐条调能力。", null, null, composer7, 3078, 6);
                } else {
                    composer7.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }

            // Reached for any variant outside 0 to 6, which only the explicit-variant constructor
            // can produce.
            default: throw new IllegalArgumentException("variant " + this.variant);
        }
    }
}
