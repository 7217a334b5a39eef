/*
 * Provides one Compose content lambda that draws one of three screens chosen by mode: mode 0 draws
 * two icon buttons, mode 1 draws a toggle row for each slot in SlotAssigner.slotOrder followed by
 * a note and a tile back to the role list, and any other mode draws a tab selector above a
 * scrollable column showing the page for the selected tab. roleState is shared with the callbacks
 * it builds, and its value type depends on mode: a List of SlotRole in mode 1 and an integer tab
 * index in the default branch. Each branch follows the composer protocol: check the changed bits,
 * remember its callbacks, and skip to the group end when nothing needs to run.
 */
package app.ui2;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.runtime.ProvidableCompositionLocal;
import app.ui.RuntimeShims;
import androidx.compose.runtime.State;
import kotlin.Unit;

import app.cyvora.SettingsPages;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.doll.SlotAssigner;
import app.doll.SlotRole;

import com.norroren.app.MainActivity;

import java.util.List;

/** 按 mode 渲染三种页面内容的 Compose 槽位。 */
public final class CharacterPageContent implements Function3 {
    /**
     * Selects the branch in invoke; only 0 and 1 are handled explicitly, and every other value
     * falls through to the tab page.
     */
    public final int mode;
    public final MainActivity activity;
    /**
     * Read by the rendered content and handed to the remembered callbacks; mode 1 casts its value
     * to a List, the default branch to a Number.
     */
    public final MutableState roleState;

    /**
     * Used for the tab page: mode is fixed at 2, which invoke handles in its default branch.
     */
    public CharacterPageContent(MutableState roleState, MainActivity activity) {
        this.mode = 2;
        this.roleState = roleState;
        this.activity = activity;
    }

    public CharacterPageContent(MainActivity activity, MutableState roleState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.roleState = roleState;
    }

    /**
     * The three arguments follow the Function3 slot: pagerState is the ColumnScope (only the
     * default branch reads it), menuState is the Composer and editIndex carries the changed bit
     * mask; every branch returns Unit.
     */
    @Override public final Object invoke(Object pagerState, Object menuState, Object editIndex) {
        switch (this.mode) {
            case 0: {
                Composer composer = (Composer) menuState;
                int changed = ((Number) editIndex).intValue();
                // shouldExecute lets the composer skip this body when the changed bits show
                // nothing new and no forced run; the else branch then calls skipToGroupEnd so the
                // slot table stays in step.
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    ProvidableCompositionLocal colorsLocal = NorrorenTheme.dhColorsLocal;
                    long tint = ((DhColors) composer.consume(colorsLocal)).subtitle;
                    MainActivity activity = this.activity;
                    boolean activityChanged = composer.changedInstance(activity);
                    // The add callback is rebuilt on first composition (the slot holds Empty) or
                    // when a different activity instance arrives, so it does not keep an older
                    // activity.
                    Object addAction = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (activityChanged || addAction == empty) {
                        addAction = new ShizukuAction(activity, 13);
                        composer.updateRememberedValue(addAction);
                    }
                    style.IconButton(2131165388, 20.0F, tint, null, "添加角色", null,
                        (Function0) addAction, composer, 12607542, 40);
                    long moreTint = ((DhColors) composer.consume(colorsLocal)).subtitle;
                    // This callback depends only on roleState, which is a final field and is not
                    // compared here, so it is created once on first composition and reused
                    // afterwards.
                    Object moreAction = composer.rememberedValue();
                    if (moreAction == empty) {
                        moreAction = new StateSetter(this.roleState, 26);
                        composer.updateRememberedValue(moreAction);
                    }
                    style.IconButton(2131165370, 20.0F, moreTint, null, "更多", null,
                        (Function0) moreAction, composer, 14180406, 40);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) menuState;
                int changed = ((Number) editIndex).intValue();
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // The loop emits one row per slot, so it sits in its own replace group; calls
                    // after the loop then keep stable slot positions whatever number of rows it
                    // emitted.
                    composer.startReplaceGroup(-2014975677);
                    for (SlotRole sv : (List<SlotRole>) SlotAssigner.slotOrder) {
                        ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                        State roles = this.roleState;
                        // Each row is labelled by describeSlotState and shown as on when
                        // roleState's list contains that slot; both reads of the state happen in
                        // this composition, so a change to the list recomposes the rows.
                        dialog.renderToggleRow(
                            ActionEditorDialog.describeSlotState(sv, ((List) roles.getValue()).contains(sv)),
                            ((List) roles.getValue()).contains(sv), composer, 384);
                    }
                    composer.endReplaceGroup();
                    ComponentStyle.FILLED.BodyText(
                        "她的人格、记忆和聊天记录都没变，角色库里也没有多出人。", null, null, composer, 3078, 6);
                    ComposeCalls.Spacer(composer, LayoutShims.height(Modifier.Companion, 12));
                    ComponentStyle style = ComponentStyle.OUTLINED;
                    MainActivity activity = this.activity;
                    boolean activityChanged = composer.changedInstance(activity);
                    Object backAction = composer.rememberedValue();
                    // Same remember rule as the add button in mode 0: the callback is rebuilt only
                    // when the activity instance changes.
                    if (activityChanged || backAction == ComposeValues.Empty) {
                        backAction = new ShizukuAction(activity, 24);
                        composer.updateRememberedValue(backAction);
                    }
                    style.Tile(
                        "回角色列表", null, 2131165315, false,
                        (Function0) backAction, composer, 196998, 10);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope cv = (ColumnScope) pagerState;
                Composer composer = (Composer) menuState;
                int changed = ((Number) editIndex).intValue();
                // Bits 1–2 describe the scope argument; when both are 0 its stability is unknown,
                // so the composer compares it and records 4 (changed) or 2 (same).
                if ((changed & 6) == 0) {
                    changed |= composer.changed(cv) ? 4 : 2;
                }
                // Skipping is allowed only when the scope was recorded as same (2) together with
                // bit 16 and no force bit; a changed scope (4) always makes the masked value
                // differ from 18, so the body runs.
                if (composer.shouldExecute((changed & 19) != 18, changed & 1)) {
                    SettingsPages pages = SettingsPages.shellPage;
                    MutableState tabState = this.roleState;
                    int selected = ((Number) tabState.getValue()).intValue();
                    // The callback built from tabState is remembered once on first composition,
                    // since tabState is fixed for this instance.
                    Object onSelect = composer.rememberedValue();
                    if (onSelect == ComposeValues.Empty) {
                        onSelect = new ColorTextField(tabState, 4);
                        composer.updateRememberedValue(onSelect);
                    }
                    // Reading tabState here passes the selected index to tabSelector and also
                    // subscribes this scope to later tab changes.
                    pages.tabSelector(selected, (Function1) onSelect, composer, 48);
                    Modifier.Companion modifier = Modifier.Companion;
                    ComposeCalls.Spacer(composer, LayoutShims.height(modifier, 10));
                    // The content column is weighted within the outer column scope cv, so it takes
                    // the height left after the selector and spacer, and scrolls vertically with a
                    // remembered scroll state.
                    Modifier scrollModifier = ComposeCalls.verticalScroll(ComposeCalls.weight(cv, ComposeValues.FillWholeMaxWidth), ComposeCalls.rememberScrollState(composer), true);
                    MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
                    // These values must exist before the node starts, because the setters below
                    // apply the measure policy, the composite key hash, the current composition
                    // locals and the materialized modifier to it.
                    int key = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, scrollModifier);
                    // 手动展开的列布局节点
                    ComposeUiNode.Companion.getClass();
                    Function0 factory = NodeShims.Constructor;
                    // Hand-written Column emission: while inserting, a new layout node is created
                    // from the factory, otherwise the existing node is reused; the setters then
                    // update it, and the endNode call after the content must match this start.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnPolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
                    RuntimeShims.set(composer, key, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                    MainActivity activity = this.activity;
                    // Tab indexes 0, 1 and 2 pick their own page, and any other value, negative
                    // ones included, shows the fourth page; each case has its own replace group
                    // key so switching tabs replaces the content group instead of reusing the
                    // previous tab's slots.
                    switch (((Number) tabState.getValue()).intValue()) {
                        case 0:
                            composer.startReplaceGroup(1722112399);
                            pages.firstTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        case 1:
                            composer.startReplaceGroup(1722113812);
                            pages.secondTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        case 2:
                            composer.startReplaceGroup(1722115438);
                            pages.thirdTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                        default:
                            composer.startReplaceGroup(1722116752);
                            pages.fourthTabPage(activity, composer, 0);
                            composer.endReplaceGroup();
                            break;
                    }
                    // Bottom space at the end of the scroll content, emitted inside the node
                    // before it is closed.
                    ComposeCalls.Spacer(composer, LayoutShims.height(modifier, 24));
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
