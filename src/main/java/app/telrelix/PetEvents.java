/*
 * Fans pet event keys out to every registered BubbleController, each on its own handler.
 */
package app.telrelix;

import java.util.Iterator;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.internal.Intrinsics;

public abstract class PetEvents {

    public static final CopyOnWriteArrayList<ControllerHolder> listeners = new CopyOnWriteArrayList<>();

    /**
     * Null or empty keys are dropped. The copy-on-write list lets listeners join or leave during a
     * broadcast, and a failure posting to one listener does not stop the rest.
     */
    public static final void broadcast(final String key, final long uptime) {
        if (key == null || key.length() == 0) return;
        Iterator it = listeners.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            ControllerHolder li = (ControllerHolder) it.next();
            try {
                final BubbleController controller = li.controller;
                controller.handler.post(() -> controller.onPetEvent(key, uptime));
            } catch (Throwable th) {
            }
        }
    }
}
