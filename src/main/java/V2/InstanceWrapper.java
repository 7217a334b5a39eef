package V2;

import android.content.Context;

/**
 * Holds the application context for the keep-alive service entry.
 */
public final class InstanceWrapper {
    /**
     * Stores the context exactly as passed; nothing here narrows it to the application context.
     */
    public final Context context;

    public InstanceWrapper(Context context) {
        this.context = context;
    }
}
