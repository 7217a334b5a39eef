package callbacks;

import android.graphics.BitmapFactory;

import app.data.Store;

import kotlin.jvm.functions.Function0;

/**
 * Callbacks of the pet renderer bound to one target. Kind 7 answers the target source's current
 * value whatever it is given; kind 8 decodes the frame file at the given path (null when it cannot
 * be read).
 */
public final class BoundCallback implements Store {
    public final Object target;
    public final int kind;

    public BoundCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (this.kind) {
            case 7:
                return ((Function0) this.target).invoke();
            default:
                try {
                    return BitmapFactory.decodeFile((String) arg);
                } catch (Throwable th) {
                    return null;
                }
        }
    }
}
