/*
 * Shows text as a long or short Toast, and shows nothing for blank or whitespace-only text.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

public abstract class ToastHelper {
    public static final void showToast(Context context, String text, boolean longToast) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(text, "text");
        if (kotlin.text.StringsKt.isBlank(text)) {
            return;
        }
        // Passing the application context keeps the toast from holding on to the caller's context,
        // such as an activity.
        Toast.makeText(context.getApplicationContext(), text, longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
