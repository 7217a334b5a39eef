/*
 * Draws the inside of a card for one doll group. For editable groups it starts with a row holding
 * rename and delete buttons. Then it draws one row per doll in the given list, and a hint text
 * when the list is empty. Compose calls it with the column scope, Composer and changed flags, and
 * it emits only when the flags require it. Button and row handlers are cached in remembered slots
 * keyed on the group name or the doll, and they act by writing into the shared MutableState
 * fields.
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
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class GroupSectionCard implements Function3 {
    /**
     * When true, the rename and delete row is left out; the doll rows and the empty hint still
     * appear.
     */
    public final boolean readOnly;
    public final MainActivity activity;
    public final MutableState confirmState;
    public final String groupName;
    /**
     * Dolls already in this group, drawn in list order. An empty list draws no rows and shows the
     * hint text.
     */
    public final List groups;
    public final MutableState nameState;
    public final MutableState draftState;
    public final MutableState selectionState;

    public GroupSectionCard(boolean readOnly, List groups, MainActivity activity, String groupName, MutableState nameState, MutableState draftState, MutableState confirmState, MutableState selectionState) {
        this.readOnly = readOnly;
        this.groups = groups;
        this.activity = activity;
        this.groupName = groupName;
        this.nameState = nameState;
        this.draftState = draftState;
        this.confirmState = confirmState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        ColumnScope card = (ColumnScope) obj;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) changedArg;
        Intrinsics.checkNotNullParameter(card, "$this$Card");
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            Object empty = ComposeValues.Empty;
            MutableState mutableState = this.selectionState;
            MainActivity mainActivity = this.activity;
            List list = this.groups;
            boolean hidden = this.readOnly;
            String name = this.groupName;
            // Rename and delete actions are only offered for editable groups.
            if (!hidden) {
                // The shown and hidden branches use different group keys, so toggling readOnly
                // swaps the button row in or out.
                composer.startReplaceGroup(-1267432102);
                Modifier.Companion fillModifiers = Modifier.Companion;
                Modifier spaceBetween = ComposeValues.FillWholeMaxWidth;
                MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer, 0);
                int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap currentCompositionScope = composer.getCurrentCompositionLocalMap();
                Modifier modifier = ComposedModifierKt.materializeModifier(composer, spaceBetween);
                ComposeUiNode.Companion.getClass();
                Function0 composeKey = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(composeKey);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, currentCompositionScope);
                RuntimeShims.set(composer, keyHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, modifier);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // Keyed on the group name, so a card reused for another group gets a handler
                // holding the new name. That handler presets both nameState and draftState to the
                // current name.
                boolean changed = composer.changed(name);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == empty) {
                    rememberedValue = new NameSetter(name, this.nameState, this.draftState, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                outlined.ActionButton("重命名", null, 2131165402, (Function0) rememberedValue, composer, 24966, 2);
                // Fixed-width spacer between the two buttons inside the row.
                ComposeCalls.Spacer(composer, LayoutShims.width(fillModifiers, 8));
                boolean changed2 = composer.changed(name);
                Object rememberedValue2 = composer.rememberedValue();
                // Delete removes nothing directly. It hands confirmState and the group name to a
                // SetValueTask, which is rebuilt when the name changes.
                if (changed2 || rememberedValue2 == empty) {
                    rememberedValue2 = new SetValueTask(1, this.confirmState, name);
                    composer.updateRememberedValue(rememberedValue2);
                }
                outlined.ActionButton("删除分组", null, 2131165417, (Function0) rememberedValue2, composer, 24966, 2);
                // Closes the row node before the branch's replace group is ended below.
                composer.endNode();
            } else {
                // The hidden branch still opens a group so that the endReplaceGroup after it
                // always has one to close.
                composer.startReplaceGroup(-1272902300);
            }
            composer.endReplaceGroup();
            // Doll rows sit in their own group, which keeps their per-doll remembered slots apart
            // from the button row's slots.
            composer.startReplaceGroup(-1564887559);
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Doll doll = (Doll) it.next();
                ActionEditorDialog actionEditorDialog = ActionEditorDialog.FOUR;
                boolean changed3 = composer.changed(doll);
                Object rememberedValue3 = composer.rememberedValue();
                if (changed3 || rememberedValue3 == empty) {
                    // Per-doll handler built in mode 0 with selectionState. The doll list in
                    // GroupDialogContent builds the same type in mode 1.
                    rememberedValue3 = new ValueCopyAction(doll, mutableState, 0);
                    composer.updateRememberedValue(rememberedValue3);
                }
                actionEditorDialog.renderGroupHeader(mainActivity, doll, false, (Function0) rememberedValue3, composer, 24576, 4);
            }
            composer.endReplaceGroup();
            // An empty group shows the hint text in place of rows. Either branch opens a group, so
            // the single endReplaceGroup below balances it.
            if (list.isEmpty()) {
                composer.startReplaceGroup(-1266680817);
                ComponentStyle.FILLED.BodyText("这一组还没有人偶。点任意人偶可以把它移进来。", null, null, composer, 3078, 6);
            } else {
                composer.startReplaceGroup(-1272902300);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
