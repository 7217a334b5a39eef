/*
 * This is the cleanup object a DisposableEffect returns, and dispose undoes one registration
 * chosen by kind. Owner is the object that holds the registration and extra is what was registered
 * with it.
 */
package app.norroren;

import kotlin.jvm.functions.Function1;


import android.content.ComponentCallbacks2;
import android.content.Context;

import androidx.compose.animation.core.Transition;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import android.view.View;

import java.lang.reflect.Field;

public final class DisposeAction implements DisposableEffectResult {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DisposeAction(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void dispose() {
        Object owner = this.owner;
        Object extra = this.extra;
        // Kinds 1 and 2 behave the same. Each removes the component callbacks from the application
        // context, so the removal matches a registration made there.
        switch (this.kind) {
            case 1:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks2) extra);
                return;
            case 2:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ComponentCallbacks2) extra);
                return;
            // Kind 4 detaches a child transition from the parent transition stored in owner.
            case 4:
                ((Transition) owner).removeTransition$animation_core((Transition) extra);
                return;
            case 5: {
                Transition registry = (Transition) owner;
                // Deferred-animation data is null when no animation was ever set up, and then
                // there is nothing to remove.
                Transition.DeferredAnimation.DeferredAnimationData value = ((Transition.DeferredAnimation) extra).getData$animation_core();
                if (value != null) {
                    Transition.TransitionAnimationState entry = value.getAnimation();
                    registry.removeAnimation$animation_core(entry);
                }
                return;
            }
            // Kind 6 removes the animation state directly from the owning transition.
            case 6:
                ((Transition) owner).removeAnimation$animation_core((Transition.TransitionAnimationState) extra);
                return;
            case 7: {
                WindowInsetsHolder holder = (WindowInsetsHolder) owner;
                // the last user detaches the view's listeners (the holder counts its users)
                holder.decrementAccessors((View) extra);
                return;
            }
            // Any kind not listed, including 3, fails with IllegalArgumentException.
            default:
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }
}
