package app.ui2;

import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.text.selection.SelectableInfo;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Set;

import app.doll.MemoryNote;
import kotlin.collections.SetsKt;

/**
 * One lambda-style callback shared by several call sites; kind selects the behavior, and target's
 * runtime type must match it (MutableState for 0-2, SelectableInfo for 3).
 */
public final class ToggleTask implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;
    public final Object extra;

    public ToggleTask(SelectableInfo holder, int index) {
        kind = 3;
        target = holder;
        this.index = index;
        extra = null;
    }

    /**
     * Kind is taken as given; any value other than 0, 1, 2 or 23 falls through to the default branch
     * and casts target to SelectableInfo.
     */
    public ToggleTask(int index, MutableState mutableState, int kind) {
        this.kind = kind;
        this.index = index;
        target = mutableState;
        extra = null;
    }

    /**
     * Kind 23 toggles the note's title in the selection state's set of titles; the set is replaced,
     * not changed in place.
     */
    public ToggleTask(int kind, Object note, Object selection) {
        this.kind = kind;
        this.index = 0;
        target = note;
        extra = selection;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                Integer num = index;
                ((MutableState) target).setValue(num);
                return Unit.INSTANCE;
            case 1:
                Integer num2 = index;
                ((MutableState) target).setValue(num2);
                return Unit.INSTANCE;
            case 2:
                MutableState mutableState = (MutableState) target;
                boolean[] flags = (boolean[]) mutableState.getValue();
                // The array is copied and the copy is set, rather than flipped in place, so the
                // state receives a new instance and its value change is seen; index must lie
                // within the array.
                boolean[] copy = Arrays.copyOf(flags, flags.length);
                Intrinsics.checkNotNullExpressionValue(copy, "copyOf(...)");
                int i = index;
                copy[i] = !copy[i];
                mutableState.setValue(copy);
                return Unit.INSTANCE;
            case 23: {
                MutableState selection = (MutableState) extra;
                String title = ((MemoryNote) target).title;
                Set current = (Set) selection.getValue();
                selection.setValue(current.contains(title) ? SetsKt.minus(current, title) : SetsKt.plus(current, title));
                return Unit.INSTANCE;
            }
            default:
                return ((SelectableInfo) target).getTextLayoutResult().getLineForOffset(index);
        }
    }
}
