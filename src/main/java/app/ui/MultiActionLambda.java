/*
 * One Function1 whose behaviour is chosen by kind, with first and second cast to whatever that
 * kind expects. Kind 0 records a laid-out element's scroll-adjusted x position and its width. Kind
 * 2 stores edited text and reports the change to EntryEditors. Every other kind dismisses a dialog
 * and runs the action at index. The two constructors differ only in the order of their arguments.
 */
package app.ui;

import app.core.CollectionShims;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateMap;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.Pair;

import app.ui2.EntryEditors;

import android.app.Dialog;

import java.util.List;

public final class MultiActionLambda implements kotlin.jvm.functions.Function1 {
    /**
     * Picks the branch in invoke, and so decides how first and second are cast. A mismatched
     * object throws ClassCastException.
     */
    public final int kind;
    public final Object first;
    public final int index;
    public final Object second;

    public MultiActionLambda(Object first, int index, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.index = index;
        this.second = second;
    }

    public MultiActionLambda(Object first, Object second, int index, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.index = index;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                LayoutCoordinates coords = (LayoutCoordinates) arg;
                // The high 32 bits of the packed position are read as float bits, which is the x
                // of a packed Offset. Adding the scroll value gives the x within the scrolled
                // content: for example, x 40 with scroll 200 stores 240.
                float offset = Float.intBitsToFloat((int) (LayoutShims.localToRoot(coords, 0L) >> 32)) + ((ScrollState) first).getValue();
                // The high half of a packed size holds the width.
                int width = (int) (LayoutShims.getSize(coords) >> 32);
                SnapshotStateMap positions = (SnapshotStateMap) second;
                Pair pair = (Pair) positions.get(Integer.valueOf(index));
                // The map is written only when the offset or width differs, so repeated reports of
                // the same layout cause no map update.
                if (pair == null || ((Number) pair.getFirst()).floatValue() != offset || ((Number) pair.getSecond()).intValue() != width) {
                    positions.put(Integer.valueOf(index), new Pair(Float.valueOf(offset), Integer.valueOf(width)));
                }
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                String text = (String) arg;
                ((MutableState) first).setValue(text);
                EntryEditors.onEntryChanged(index, (MutableState) second, text);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                List actions = (List) second;
                ((Dialog) first).dismiss();
                // The dialog has already been dismissed when this block runs. A null action is
                // skipped, and any Throwable the action raises is swallowed.
                try {
                    kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) CollectionShims.getOrNull(index, actions);
                    if (action != null) {
                        action.invoke();
                    }
                } catch (Throwable ignored) {
                }
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
