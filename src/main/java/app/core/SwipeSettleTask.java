package app.core;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

/**
 * Tap on a SwipeToDelete row. Kind 0: while the delete background is revealed, the tap slides the
 * row back; otherwise it is the row's own tap and runs onSettle.
 */
public final class SwipeSettleTask implements Function0 {
    public final Function0 onSettle;
    public final MutableState visible;
    public final CoroutineScope scope;
    public final Animatable offsetX;
    public final int kind;

    public SwipeSettleTask(Function0 onSettle, MutableState visible, CoroutineScope scope, Animatable offsetX, int kind) {
        this.onSettle = onSettle;
        this.visible = visible;
        this.scope = scope;
        this.offsetX = offsetX;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Every kind takes the same branch.
        switch (this.kind) {
            default:
                // visible must hold a non-null Boolean or unboxing throws.
                if ((Boolean) this.visible.getValue()) {
                    // Target offset 0 slides the row back to rest; onSettle does not run on this
                    // tap.
                    SwipeToDeleteKt.settleSwipe(this.scope, this.visible, this.offsetX, 0.0F);
                } else {
                    this.onSettle.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
