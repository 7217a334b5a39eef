package app.core;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Finds the holder of the app's component graph: the Application behind a context.
 */
public abstract class ComponentGraphFactory {

    /**
     * Unwraps context wrappers until the Application is reached.
     *
     * @throws IllegalStateException when no Application is behind the context.
     */
    public static Application create(Context context) {
        Context current = context;
        // A null base context also ends the loop and leads to the throw.
        while (current instanceof ContextWrapper) {
            // Checked before unwrapping, because Application is itself a ContextWrapper.
            if (current instanceof Application) {
                return (Application) current;
            }
            current = ((ContextWrapper) current).getBaseContext();
        }
        throw new IllegalStateException("Could not find an Application in the given context: " + context);
    }
}
