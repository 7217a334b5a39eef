/*
 * Supplies the body for two composable containers, chosen by the kind field that each constructor
 * fixes. Kind 0 fills a card with one row per doll so the user can pick which group a doll goes
 * into. Kind 1 fills an alert with a hex color input and, while a fixed color is active, a button
 * that goes back to the theme color. Both variants get the column scope, the Composer and the
 * changed flags from Compose, and they emit only when those flags require it. Click handlers and
 * loaded data are cached in the composer's remembered slots. The state field changes meaning with
 * kind: it is an integer refresh trigger for the doll list and the edited hex text for the alert.
 */
package app.ui2;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import app.doll.Doll;
import app.doll.DollStore;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui3.UiStateFlags;
import com.norroren.app.MainActivity;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GroupDialogContent implements Function3 {
    /**
     * 0 selects the doll-list card body and any other value selects the color alert body. The
     * constructors set 1 or 0, and nothing changes it afterwards.
     */
    public final int kind;
    public final MainActivity activity;
    /**
     * Handed unchanged to each click handler built here; those handlers decide what it holds.
     */
    public final MutableState selectionState;
    public final MutableState state;

    /**
     * Builds the color alert variant (kind 1), where state holds the hex text being edited.
     */
    public GroupDialogContent(MutableState state, MainActivity activity, MutableState selectionState) {
        this.kind = 1;
        this.state = state;
        this.activity = activity;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                ColumnScope card = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(card, "$this$Card");
                // Emits the card content only when the changed flags say the inputs may differ.
                // Otherwise the group is skipped and the previous output stays.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    ComponentStyle.FILLED.BodyText("点一只人偶，选择它要放进哪个分组。", null, null, composer, 3078, 6);
                    MutableState mutableState = this.state;
                    int intValue2 = ((Number) mutableState.getValue()).intValue();
                    int count = ReloadCounter.getCount();
                    // The doll list is copied again only when the integer in state or the global
                    // reload count changes, so bumping either one refreshes the list. On first
                    // composition the Empty marker forces the initial load.
                    boolean changed = composer.changed(intValue2) | composer.changed(count);
                    Object rememberedValue = composer.rememberedValue();
                    Object emptyMarker = ComposeValues.Empty;
                    MainActivity mainActivity = this.activity;
                    if (changed || rememberedValue == emptyMarker) {
                        rememberedValue = DollStore.copyDolls(mainActivity);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    // Handlers are remembered positionally, one slot per doll in list order. Each
                    // is rebuilt only when that doll's value changes.
                    Iterator it = ((List) rememberedValue).iterator();
                    while (it.hasNext()) {
                        Doll doll = (Doll) it.next();
                        ActionEditorDialog actionEditorDialog = ActionEditorDialog.FOUR;
                        boolean changed2 = composer.changed(doll);
                        Object rememberedValue2 = composer.rememberedValue();
                        if (changed2 || rememberedValue2 == emptyMarker) {
                            rememberedValue2 = new ValueCopyAction(doll, this.selectionState, 1);
                            composer.updateRememberedValue(rememberedValue2);
                        }
                        // Passes true as the third argument. GroupSectionCard passes false to the
                        // same renderer for the dolls already inside a group.
                        actionEditorDialog.renderGroupHeader(mainActivity, doll, true, (Function0) rememberedValue2, composer, 24960, 0);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;

            default:
                ColumnScope alert = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(alert, "$this$Alert");
                // Same gating as the card body: emit only when the changed flags call for it,
                // otherwise skip to the end of the group.
                if (composer2.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("填 6 位十六进制：FFFFFF = 白，000000 = 黑。固定后正文与副标题都用它。", null, null, composer2, 3078, 6);
                    MutableState mutableState2 = this.state;
                    String str = (String) mutableState2.getValue();
                    // The text handler depends only on the state object, which is fixed for this
                    // instance. That is why it is created once, on the Empty marker, and never
                    // rebuilt.
                    Object rememberedValue3 = composer2.rememberedValue();
                    Object emptyMarker2 = ComposeValues.Empty;
                    if (rememberedValue3 == emptyMarker2) {
                        rememberedValue3 = new ColorTextField(mutableState2, 3);
                        composer2.updateRememberedValue(rememberedValue3);
                    }
                    // Shows the current hex text and routes edits through the remembered handler
                    // into state. The trailing slot is a remembered composable built around the
                    // same state.
                    filled.TextInput(str, (Function1) rememberedValue3, null, "颜色值（#RRGGBB）", "FFFFFF", false, false, 0, 0, ComposeCalls.rememberComposableLambda(-1938942686, new ComposeSliderHandler(mutableState2, 4), composer2), composer2, 805334064, 484);
                    // The reset button is only shown while a fixed color is in use.
                    if (UiStateFlags.getCurrentIndex() != 0) {
                        // The two branches open replace groups with different keys, so Compose
                        // replaces the button row when the index moves between zero and nonzero.
                        composer2.startReplaceGroup(144845142);
                        Modifier paddedModifier = LayoutShims.padding(Modifier.Companion, 0.0f, 10, 0.0f, 0.0f, 13);
                        MeasurePolicy boxMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer2, 0);
                        // Inline row layout: the node is created on first insertion and reused on
                        // later passes. Its measure policy, locals, key hash and modifier are then
                        // written before any child is emitted.
                        int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap currentCompositionScope = composer2.getCurrentCompositionLocalMap();
                        Modifier materialize = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 composeKey = NodeShims.Constructor;
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(composeKey);
                        } else {
                            composer2.useNode();
                        }
                        RuntimeShims.set(composer2, NodeShims.SetMeasurePolicy, boxMeasurePolicy);
                        RuntimeShims.set(composer2, NodeShims.SetResolvedCompositionLocals, currentCompositionScope);
                        RuntimeShims.set(composer2, keyHash, NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init(composer2, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer2, NodeShims.SetModifier, materialize);
                        ComponentStyle outlined = ComponentStyle.OUTLINED;
                        MainActivity mainActivity2 = this.activity;
                        // The reset handler is rebuilt whenever the activity instance changes, so
                        // it never holds an earlier activity.
                        boolean changed3 = composer2.changedInstance(mainActivity2);
                        Object rememberedValue4 = composer2.rememberedValue();
                        if (changed3 || rememberedValue4 == emptyMarker2) {
                            rememberedValue4 = new DollAction(mainActivity2, this.selectionState, 11);
                            composer2.updateRememberedValue(rememberedValue4);
                        }
                        outlined.ActionButton("恢复跟随主题", null, 0, (Function0) rememberedValue4, composer2, 24582, 6);
                        // Closes the row node opened by startReusableNode. This must happen before
                        // endReplaceGroup closes the branch group.
                        composer2.endNode();
                    } else {
                        composer2.startReplaceGroup(123089590);
                    }
                    // Both branches open a replace group, so this one end call balances whichever
                    // branch ran.
                    composer2.endReplaceGroup();
                } else {
                    composer2.skipToGroupEnd();
                }
                return unit;
        }
    }

    /**
     * Builds the doll-list card variant (kind 0), where state holds an integer used only as a
     * reload key.
     */
    public GroupDialogContent(MainActivity activity, MutableState state, MutableState selectionState) {
        this.kind = 0;
        this.activity = activity;
        this.state = state;
        this.selectionState = selectionState;
    }
}
