// Stand-in for androidx.core.view.WindowInsetsControllerCompat (androidx.core, not served): hides/shows system bars on the platform API.
package androidx.core.view;

import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowInsetsController;

public final class WindowInsetsControllerCompat {
    public static final int BEHAVIOR_DEFAULT = 1;
    public static final int BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE = 2;

    private final Window window;
    private final View view;

    public WindowInsetsControllerCompat(Window window, View view) {
        this.window = window;
        this.view = view;
    }

    public void hide(int types) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.window.getInsetsController();
            if (controller != null) {
                controller.hide(types);
            }
            return;
        }
        int flags = this.view.getSystemUiVisibility();
        if ((types & WindowInsetsCompat.Type.statusBars()) != 0) {
            flags |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((types & WindowInsetsCompat.Type.navigationBars()) != 0) {
            flags |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        this.view.setSystemUiVisibility(flags);
    }

    public void show(int types) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.window.getInsetsController();
            if (controller != null) {
                controller.show(types);
            }
            return;
        }
        int flags = this.view.getSystemUiVisibility();
        if ((types & WindowInsetsCompat.Type.statusBars()) != 0) {
            flags &= ~View.SYSTEM_UI_FLAG_FULLSCREEN;
        }
        if ((types & WindowInsetsCompat.Type.navigationBars()) != 0) {
            flags &= ~View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        this.view.setSystemUiVisibility(flags);
    }

    public void setSystemBarsBehavior(int behavior) {
        if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsController controller = this.window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsBehavior(behavior);
            }
            return;
        }
        int flags = this.view.getSystemUiVisibility() & ~(View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        if (behavior == BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE) {
            flags |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        this.view.setSystemUiVisibility(flags);
    }
}
