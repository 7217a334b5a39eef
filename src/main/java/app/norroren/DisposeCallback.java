package app.norroren;

import androidx.compose.runtime.DisposableEffectResult;
import app.doll.ListenerHub;

/**
 * DisposableEffect 的收尾：把登记在 ListenerHub 上的监听器移除（kind 15）。
 */
public final class DisposeCallback implements DisposableEffectResult {
    public final Object listener;
    public final int kind;

    public DisposeCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public final void dispose() {
        // Removes the captured listener from the shared hub, and every kind disposes the same way.
        ListenerHub.listeners.remove(this.listener);
    }
}
