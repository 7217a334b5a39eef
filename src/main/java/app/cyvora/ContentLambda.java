/*
 * Restarts one composable call with the arguments captured at construction, as the Function2 that
 * Compose calls with a Composer and a changed-flags Integer. The mode field picks the call: 0
 * draws a MemoryPage icon-label chip, 1 re-enters LazyLayoutPinnableItem, and any other value
 * draws a ChatScreens icon button. Every field is final and set once, so an instance always
 * replays the same arguments and only the Composer differs between calls.
 */
package app.cyvora;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.Function;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnableItemKt;
import androidx.compose.foundation.lazy.layout.LazyLayoutPinnedItemList;

import app.chat.ChatScreens;

/** Recomposes one captured composable call; the mode selects which one. */
public final class ContentLambda implements Function2 {
    /**
     * Chooses the branch in invoke; the second constructor always stores 2, and any value other
     * than 0 and 1 takes the ChatScreens branch.
     */
    public final int mode;
    public final Object target;
    public final int index;
    /**
     * Cast per mode in invoke: a String in modes 0 and 2, a LazyLayoutPinnedItemList in mode 1; a
     * wrong type fails with ClassCastException only when invoke runs.
     */
    public final Object label;
    public final Function callback;
    /**
     * Changed flags of the original call, passed on with bit 1 ORed in.
     */
    public final int changedFlags;

    /**
     * mode 0 expects a MemoryPage target and String label, mode 1 a y.H_2 label and ComposableLambdaImpl content,
     * and mode 2 a ChatScreens target.
     */
    public ContentLambda(Object target, int index, Object label, Function callback, int changedFlags, int mode) {
        this.mode = mode;
        this.target = target;
        this.index = index;
        this.label = label;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (mode) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // The incoming Integer is only null-checked by getClass(); the flags passed on
                // come from changedFlags | 1, which sets the force bit so the replayed call does
                // not skip.
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                String text = (String) label;
                Function0 action = (Function0) callback;
                ((MemoryPage) target).IconLabelChip(this.index, i, composer, action, text);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                Function2 content = (Function2) callback;
                // target is passed as the item key and index as its position, with callback as the
                // content that LazyLayoutPinnableItem wraps.
                LazyLayoutPinnableItemKt.LazyLayoutPinnableItem(target, this.index, (LazyLayoutPinnedItemList) label, content, composer, i);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                int index = this.index;
                Function0 action = (Function0) callback;
                ((ChatScreens) target).drawIconButton(index, i, composer, action, (String) label);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Shorthand for the ChatScreens case: it fixes mode to 2, so invoke always goes to
     * drawIconButton.
     */
    public ContentLambda(ChatScreens chatScreens, String label, int index, Function0 callback, int changedFlags) {
        mode = 2;
        this.target = chatScreens;
        this.label = label;
        this.index = index;
        this.callback = callback;
        this.changedFlags = changedFlags;
    }
}
