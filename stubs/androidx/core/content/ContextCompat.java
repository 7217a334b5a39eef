// Stand-in for androidx.core.content.ContextCompat: the build takes the rest of androidx.core 1.13.1 from Maven Central,
// but the app's copy of its receiver helper (app.autofill.CompatHelper) calls obtainAndCheckReceiverPermission, which
// the real class keeps package-private; so this class is built from here in its place, with only that member.
package androidx.core.content;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

public final class ContextCompat {
    private static final String DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION_SUFFIX = ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION";

    private ContextCompat() {
    }

    /** The permission that guards non-exported dynamic receivers; the app must hold it. */
    public static String obtainAndCheckReceiverPermission(Context context) {
        String permission = context.getPackageName() + DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION_SUFFIX;
        if (context.checkPermission(permission, Process.myPid(), Process.myUid()) != PackageManager.PERMISSION_GRANTED) {
            throw new RuntimeException("Permission " + permission + " is required by your application to receive broadcasts, please add it to your manifest");
        }
        return permission;
    }
}
