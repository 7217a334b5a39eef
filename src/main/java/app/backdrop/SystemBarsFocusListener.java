/*
 * Each time the window regains focus, builds a compat insets controller from the window and its
 * decor view, sets swipe-to-reveal behavior and hides the system bars; losing focus does nothing.
 */
package app.backdrop;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/** 系统栏外观同步监听器。
 *
 *  窗口重新获得焦点时，按系统版本创建对应的系统栏控制器并重新应用其设置。
 */
public final class SystemBarsFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final Window window;

    public SystemBarsFocusListener(Window window) {
        this.window = window;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        if (hasFocus) {
            Window window = this.window;
            View decorView = window.getDecorView();
            View view = decorView;
            int sdk = Build.VERSION.SDK_INT;

            // The controller is built from the same window and decor view whatever the SDK level.
            WindowInsetsControllerCompat controller;
            if (sdk >= 35) {
                controller = new WindowInsetsControllerCompat(window, view);
            } else if (sdk >= 30) {
                controller = new WindowInsetsControllerCompat(window, view);
            } else if (sdk >= 26) {
                controller = new WindowInsetsControllerCompat(window, view);
            } else {
                controller = new WindowInsetsControllerCompat(window, view);
            }

            // With this behavior a swipe shows the bars only temporarily and they hide again on
            // their own.
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
    }
}
