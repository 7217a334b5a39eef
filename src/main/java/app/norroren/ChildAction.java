/*
 * Callback that takes an edited line, writes it into a snapshot state list at a fixed row, then
 * saves the whole list through ActionEditorDialog.saveTalkLines with the activity and string
 * captured at construction. The only constructor sets kind to 1, so every instance built through
 * it runs that one body.
 */
package app.norroren;

import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.unit.LayoutDirection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


import com.norroren.app.MainActivity;

import app.ui2.ActionEditorDialog;

/**
 * Single-argument callbacks sharing one class; {@code kind} selects which body runs.
 *
 * kind 1 = stores an edited line and saves the list
 */
public final class ChildAction implements Function1 {
    public final int kind;
    public final Object state;
    public final int rowIdx;
    public final Object scope;
    public final Object wca;

    public ChildAction(SnapshotStateList state, int rowIdx, MainActivity cm, String historyRows) {
        this.kind = 1;
        this.state = state;
        this.rowIdx = rowIdx;
        this.scope = cm;
        this.wca = historyRows;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 1:
                {
                    String line = (String) obj;
                    // A null line fails here, before the list is touched.
                    Intrinsics.checkNotNullParameter(line, "it");
                    SnapshotStateList lines = (SnapshotStateList) this.state;
                    // Replacing comes before saving, so the saved list already holds the new line.
                    // rowIdx must be a valid index of the list.
                    lines.set(this.rowIdx, line);
                    ActionEditorDialog.saveTalkLines((MainActivity) this.scope, (String) this.wca, lines);
                }
                return Unit.INSTANCE;
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
