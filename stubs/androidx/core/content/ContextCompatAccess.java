// Stand-in: a way in to androidx.core's ContextCompat.obtainAndCheckReceiverPermission, which the library keeps
// package-private and the app's copy of its receiver helper (app.autofill.CompatHelper) calls; it hands on to the real one.
package androidx.core.content;

import android.content.Context;

public final class ContextCompatAccess {
    private ContextCompatAccess() {
    }

    public static String obtainAndCheckReceiverPermission(Context context) {
        return ContextCompat.obtainAndCheckReceiverPermission(context);
    }
}
