/*
 * Static helpers that open PickFileActivity for choosing files, plus two composable lambdas built
 * when the class loads. setCallback places the listener in PickFileActivity's static field and
 * clears both pending-result fields, so a result left over from an earlier pick is dropped.
 * startPickActivity then launches the activity.
 */
package app.crop;

import app.crop.RootContent;

import android.content.Context;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import android.content.Intent;

import com.norroren.app.PickFileActivity;

public abstract class PickFileLauncher {
    public static final ComposableLambdaImpl imageFilter;
    public static final ComposableLambdaImpl videoFilter;

    public static void setCallback(FilePickListener filePickListener) {
        PickFileActivity.callback = filePickListener;
        PickFileActivity.pendingResult = null;
        PickFileActivity.pendingResults = null;
    }

    public static void startPickActivity(Context context, boolean multiple) {
        Intent intent = new Intent(context, PickFileActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets a non-activity context start it, and FLAG_ACTIVITY_CLEAR_TOP
        // clears activities above an existing instance of it.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("dh_pick_files", true);
        if (multiple) {
            // The multi-pick extra is added only when requested, so it is absent for a single
            // pick.
            intent.putExtra("dh_pick_multi", true);
        }
        context.startActivity(intent);
    }

    static {
        RootContent imageContent = new RootContent(24);
        imageFilter = new ComposableLambdaImpl(-1901457842, false, imageContent);
        RootContent videoContent = new RootContent(25);
        videoFilter = new ComposableLambdaImpl(1734791500, false, videoContent);
    }
}
