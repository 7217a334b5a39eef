package app.telrelix;

import android.content.Context;

import app.doll.DollAnimations;

import java.util.concurrent.CountDownLatch;

import kotlin.jvm.functions.Function0;

/**
 * Work of the pet windows handed to another thread. Kind 20 runs a Function0 (second) on the
 * thread it is posted to, stores its result in the one-slot array first and counts the latch
 * third down; kind 21 loads a doll's actions in the background for a BubbleController.
 */
public final class PetWorkTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public PetWorkTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 20:
                // The latch is counted down in finally, so a waiting thread is released even when
                // invoke throws; the slot then keeps its earlier value.
                try {
                    ((Object[]) this.first)[0] = ((Function0) this.second).invoke();
                } finally {
                    ((CountDownLatch) this.third).countDown();
                }
                return;
            // Every kind other than 20 is handled as kind 21.
            default:
                // Loads the doll's actions off the main thread, then lets the pet window pick up
                // the new anchor and size on its own handler.
                Context context = (Context) this.first;
                String dollId = (String) this.second;
                BubbleController controller = (BubbleController) this.third;
                // Any failure while loading is swallowed, so the TaskRunnable below is posted
                // whether or not the actions loaded.
                try {
                    DollAnimations.listActions(context, dollId);
                } catch (Throwable ignored) {
                }
                controller.handler.post(new app.ui2.TaskRunnable(23, controller, dollId));
                return;
        }
    }
}
