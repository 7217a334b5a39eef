/*
 * Draws one entry of a lazy list of document-doll files, given the item scope, index, composer and
 * change flags. Each entry is a Triple whose first value is the file id and whose second is the
 * display name. The entry is a padded column holding an outlined badge, followed by a row with
 * rename and delete buttons. The badge's status text depends on whether a saved chat draft exists
 * for that file. The badge tap and both buttons get remembered action objects built from the entry
 * and the captured activity or states.
 */
package app.chat;

import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

import app.doll.SettingsReader;
import androidx.compose.foundation.lazy.LazyItemScope;
import app.ui.ComponentStyle;
import app.ui2.EditDollAction;
import app.ui2.DollFileAction;

import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.RowKt;

import com.norroren.app.MainActivity;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

public final class MessageActionsContent implements Function4 {
    public final List $docDollFileEntries;
    public final MainActivity $activity;
    public final String $chatId;
    public final MutableState $renameDocDollFile$delegate;
    public final MutableState $renameDocDollEntry$delegate;
    public final MutableState $confirmDeleteDocDollFile$delegate;

    public MessageActionsContent(List entries, MainActivity activity, String chatId, MutableState renameFile, MutableState renameEntry, MutableState confirmDelete) {
        this.$docDollFileEntries = entries;
        this.$activity = activity;
        this.$chatId = chatId;
        this.$renameDocDollFile$delegate = renameFile;
        this.$renameDocDollEntry$delegate = renameEntry;
        this.$confirmDeleteDocDollFile$delegate = confirmDelete;
    }

    @Override
    public final Object invoke(Object p0, Object p1, Object p2, Object p3) {
        LazyItemScope item = (LazyItemScope) p0;
        int index = ((Number) p1).intValue();
        Composer $composer = (Composer) p2;
        int $changed = ((Number) p3).intValue();
        int $dirty;
        // When the caller has not already settled the item's flag, the composer compares it: 4
        // means changed and 2 means unchanged.
        if (($changed & 6) == 0) {
            $dirty = ($composer.changed(item) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The index uses the next bit pair the same way: 32 means changed and 16 means unchanged.
        if (($changed & 48) == 0) {
            $dirty |= $composer.changed(index) ? 32 : 16;
        }
        // The body may be skipped only when the masked flags equal 146, that is, bits 2, 16 and
        // 128 are set and bit 1 is clear; otherwise it is rebuilt.
        if ($composer.shouldExecute(($dirty & 147) != 146, $dirty & 1)) {
            // The index comes from the lazy list, so it must stay below the size of the entries
            // list.
            Triple file = (Triple) this.$docDollFileEntries.get(index);
            $composer.startReplaceGroup(2050303818);
            Modifier.Companion fillmax = Modifier.Companion;
            Modifier modifierO = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0f, 4, 1);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, $composer, 0);
            int hash2 = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap columnLocals = $composer.getCurrentCompositionLocalMap();
            Modifier columnModifier = ComposedModifierKt.materializeModifier($composer, modifierO);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeShims.Constructor;
            $composer.startReusableNode();
            // A fresh node is created on first composition; on recomposition the existing one is
            // reused.
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            // The measure policy, locals, key hash and modifier are written in this order onto the
            // node just opened.
            RuntimeShims.set($composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set($composer, setLocals, columnLocals);
            Function2 setCompositeKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set($composer, hash2, setCompositeKeyHash);
            Function1 init = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init($composer, init);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set($composer, setModifier, columnModifier);
            ComponentStyle style = ComponentStyle.OUTLINED;
            String name = (String) file.getSecond();
            String fileId = (String) file.getFirst();
            MainActivity activity = this.$activity;
            String status;
            // The badge shows one of two fixed status strings: the first when the stored draft for
            // this chat and file has empty text, the second otherwise.
            if (SettingsReader.loadChatDraft(activity, this.$chatId, fileId).text.length() == 0) {
                status = "独立消息历史";
            } else {
                status = "存有草稿";
            }
            Integer iconRes = 2131165365;
            // Action objects are remembered and rebuilt only when the activity or entry changes,
            // or when the slot is still empty on first composition. This keeps the same instance
            // across recompositions.
            boolean invalid = $composer.changedInstance(activity) | $composer.changed(file);
            Object itRememberedValue = $composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (invalid || itRememberedValue == empty) {
                itRememberedValue = new DollFileAction(4, activity, file);
                $composer.updateRememberedValue(itRememberedValue);
            }
            style.Badge(name, fillmax, iconRes, status, null, false, (Function0) itRememberedValue, $composer, 100663728, 112);
            // The row node opened next is nested inside the column, because the column's endNode
            // comes only at the end.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, $composer, 0);
            int hash = RuntimeShims.compositeKeyHash($composer);
            CompositionLocalMap local = $composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier($composer, fillmax);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(nodeFactory);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setMeasurePolicy, rowPolicy);
            RuntimeShims.set($composer, setLocals, local);
            RuntimeShims.setHashAndInit(hash, $composer, setCompositeKeyHash, $composer, init);
            RuntimeShims.set($composer, setModifier, modifierC);
            // Remembered slots are read in a fixed sequence, so the badge, rename and delete
            // actions must keep this order or they would pick up each other's slots.
            boolean renameInvalid = $composer.changed(file);
            Object renameAction = $composer.rememberedValue();
            if (renameInvalid || renameAction == empty) {
                // The rename action gets the entry and both rename states.
                renameAction = new EditDollAction(file, this.$renameDocDollFile$delegate, this.$renameDocDollEntry$delegate);
                $composer.updateRememberedValue(renameAction);
            }
            String renameLabel = "重命名";
            style.ActionButton(renameLabel, null, 0, (Function0) renameAction, $composer, 24582, 6);
            // An 8-unit gap separates the two buttons.
            ComposeCalls.Spacer($composer, LayoutShims.width(fillmax, 8));
            boolean deleteInvalid = $composer.changed(file);
            Object deleteAction = $composer.rememberedValue();
            if (deleteInvalid || deleteAction == empty) {
                // Delete gets the entry and the confirm-delete state rather than the activity.
                deleteAction = new DollFileAction(5, file, this.$confirmDeleteDocDollFile$delegate);
                $composer.updateRememberedValue(deleteAction);
            }
            String deleteLabel = "删除";
            style.ActionButton(deleteLabel, null, 0, (Function0) deleteAction, $composer, 24582, 6);
            // The first endNode closes the row and the second closes the column, matching the two
            // startReusableNode calls.
            $composer.endNode();
            $composer.endNode();
            $composer.endReplaceGroup();
        } else {
            // Skipped entries keep the output from their previous composition.
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
