/*
 * Adapts several screen callbacks to one two-argument function, choosing the behaviour by kind.
 * Kind 0 draws a persona card for a ChatItem. Kind 1 is a drag callback that stores the pointer
 * position in two float holders. Kinds 2, 3 and every other value draw dialogs for a MainActivity
 * and a string. The fields first, owner and second are cast differently in each branch, so the
 * constructor arguments must match the chosen kind or invoke throws ClassCastException.
 */
package app.chat;

import android.view.KeyEvent;

import com.norroren.app.MainActivity;

import kotlin.Unit;

import androidx.compose.runtime.Composer;

import androidx.compose.ui.input.pointer.PointerInputChange;

import app.ui2.DragOps;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.ui.geometry.Offset;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Ref;

public final class ChatEventHandler implements Function2 {
    /**
     * Picks the branch in invoke; the second constructor always sets it to 1.
     */
    public final int kind;
    /**
     * A ChatScreens instance for the drawing kinds, or the holder for x in kind 1.
     */
    public final Object first;
    /**
     * A ChatView for kinds 0 and 1, a MainActivity for the dialog kinds.
     */
    public final KeyEvent.Callback owner;
    /**
     * A ChatItem for kind 0, the holder for y in kind 1, and a string for the dialog kinds.
     */
    public final Object second;

    public ChatEventHandler(Object obj, KeyEvent.Callback obj2, Object obj3, int callFrom, int kind) {
        this.kind = kind;
        this.first = obj;
        this.owner = obj2;
        this.second = obj3;
    }

    public ChatEventHandler(Ref.FloatRef animatedFloat, Ref.FloatRef animatedFloat2, ChatView chatView) {
        kind = 1;
        this.first = animatedFloat;
        this.second = animatedFloat2;
        this.owner = chatView;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0: {
                // For the drawing kinds, obj is the Composer and obj2 an Integer of changed flags.
                // The Integer is only dereferenced, so a null one throws, and the flags passed on
                // are built from a fixed value rather than from it.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                final int flags = RecomposeScopeImplKt.updateChangedFlags(385);
                ChatItem item = ((ChatItem) this.second);
                ((ChatScreens) this.first).drawPersonaCard((ChatView) this.owner, item, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                // 拖动时把指针当前位置写入两个坐标引用
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                Offset motionEvent = (Offset) obj2;
                Intrinsics.checkNotNullParameter(pointerInputChange, "change");
                long position = DragOps.position(pointerInputChange);
                // The position is a packed long: the high 32 bits hold the float bits of x and the
                // low 32 bits those of y, so a position of (3.0, 4.0) splits into 0x40400000 and
                // 0x40800000.
                int xBits = (int) (position >> 32);
                Float.intBitsToFloat(xBits);
                final Ref.FloatRef animatedFloat = (Ref.FloatRef) first;
                final float xValue = animatedFloat.element;
                int yBits = (int) (position & 0xffffffffL);
                Float.intBitsToFloat(yBits);
                final Ref.FloatRef animatedFloat2 = (Ref.FloatRef) second;
                float yValue = animatedFloat2.element;
                final ChatView chatView = (ChatView) owner;
                chatView.getController$app_release();
                // The holders are overwritten with the absolute position, not a delta, so whatever
                // reads them sees where the pointer is now.
                animatedFloat.element = Float.intBitsToFloat(xBits);
                animatedFloat2.element = Float.intBitsToFloat(yBits);
                // Consuming the change marks it handled, so later pointer input handlers can see
                // it was already taken.
                pointerInputChange.consume();
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                final int flags2 = RecomposeScopeImplKt.updateChangedFlags(385);
                final MainActivity mainActivity = (MainActivity) this.owner;
                String str = (String) this.second;
                ((ChatScreens) this.first).drawDialogs(mainActivity, str, composer, flags2);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                final int flags3 = RecomposeScopeImplKt.updateChangedFlags(385);
                final MainActivity mainActivity2 = (MainActivity) owner;
                String s = (String) second;
                ((ChatScreens) first).drawDialogs(mainActivity2, s, composer, flags3);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                final int flags4 = RecomposeScopeImplKt.updateChangedFlags(385);
                final MainActivity mainActivity3 = (MainActivity) this.owner;
                String s = (String) this.second;
                ((ChatScreens) this.first).drawDialogs(mainActivity3, s, composer, flags4);
                return Unit.INSTANCE;
            }
        }
    }
}
