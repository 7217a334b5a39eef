package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.doll.Action;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Dialog body of the doll pages; kind picks the body. -1 (the two-argument constructor): the
 * action list of "从动作库选一帧", one row per action with its frame count, choosing a row stores
 * its index in the selection state. The first commit's four-value content blocks (kinds 2, 4, 11,
 * 12, 13, 15...) are {@link ChatState}.
 */
public final class ContentBlocks implements Function3 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    /**
     * The two-argument form is kind -1. third and fourth stay null.
     */
    public ContentBlocks(List actions, MutableState selection) {
        this(actions, selection, null, null, -1);
    }

    public ContentBlocks(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        // The body is skipped only when bits 0 and 4 together read 16, as in 17 & 16. Bit 0 set
        // forces the body to run.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case -1: {
                List actions = (List) this.first;
                final MutableState selection = (MutableState) this.second;
                for (int i = 0; i < actions.size(); i++) {
                    // The lambda captures the position in actions, not the Action. The selection
                    // holds an index that is only meaningful against this same list.
                    final int index = i;
                    Action action = (Action) actions.get(i);
                    // Each row is grouped under its index, so rows are matched by position.
                    // Inserting an action shifts the remembered state of every later row.
                    composer.startReplaceGroup(i);
                    ComponentStyle.OUTLINED.CheckRow(action.name + " · " + action.frames.size() + " 帧", false, null, new Function0() {
                        @Override
                        public Object invoke() {
                            selection.setValue(index);
                            return Unit.INSTANCE;
                        }
                    }, composer, 0);
                    composer.endReplaceGroup();
                }
                return Unit.INSTANCE;
            }
            default:
                // Kinds without a body here fail at once instead of drawing nothing.
                throw new IllegalStateException("ContentBlocks: no body for kind " + this.kind);
        }
    }
}
