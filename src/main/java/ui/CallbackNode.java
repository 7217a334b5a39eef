/*
 * Receives pointer and focus events for a modifier element and passes pointer input on to a
 * suspending pointer-input node built around a HandwritingGestureHandler for this node. The
 * constructor creates that delegate once and keeps it in a final field, so pointer events and
 * cancellations reach the same node every time. Focus changes only update the focused flag, and
 * the touch area is widened by the shared default padding.
 */
package ui;

import androidx.compose.ui.focus.FocusEventModifierNode;
import androidx.compose.ui.focus.FocusRequesterModifierNode;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.input.pointer.PointerEvent;
import androidx.compose.ui.input.pointer.PointerEventPass;
import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNode;
import androidx.compose.ui.node.DelegatableNodeKt;
import androidx.compose.ui.node.DpTouchBoundsExpansion;
import androidx.compose.ui.node.PointerInputModifierNode;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class CallbackNode extends PointerInputNodeBase implements PointerInputModifierNode, FocusEventModifierNode, FocusRequesterModifierNode {
    /**
     * Mirrors the last FocusState reported to onFocusEvent; false until the first focus event
     * arrives.
     */
    public boolean focused;
    /**
     * Not final, so CallbackElement.update can swap in a new callback on a node that already
     * exists.
     */
    public Function0 callback;
    public final SuspendingPointerInputModifierNode delegate;

    public CallbackNode(Function0 function0) {
        this.callback = function0;
        HandwritingGestureHandler callback = new HandwritingGestureHandler(this);
        SuspendingPointerInputModifierNode delegate = SuspendingPointerInputFilterKt.SuspendingPointerInputModifierNode(callback);
        this.delegate = delegate;
        // The same node is also kept in this.delegate so that cancellation and pointer events can
        // be forwarded to it.
        delegate(delegate);
    }

    @Override
    public void onCancelPointerInput() {
        this.delegate.onCancelPointerInput();
    }

    @Override
    public void onFocusEvent(FocusState focusState) {
        this.focused = focusState.isFocused();
    }

    @Override
    public void onPointerEvent(PointerEvent pointerEvent, PointerEventPass pointerEventPass, long j) {
        forwardPointerEvent(this.delegate, pointerEvent, pointerEventPass, j);
    }

    @Override
    public long packedTouchBoundsExpansion() {
        DpTouchBoundsExpansion padding = PaddingDefaults.DEFAULT_PADDING;
        Density density = DelegatableNodeKt.requireDensity(this);
        // Reads the density from the node tree to convert the dp expansion, which the stylus hover
        // icon also uses, into a packed value.
        return roundToTouchBounds(padding, density);
    }
}
