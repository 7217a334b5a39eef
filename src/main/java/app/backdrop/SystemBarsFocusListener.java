package app.backdrop;

import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import s1.d0_2;
import s1.e0_2;
import s1.f0_2;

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
            g.i_2 view = new g.i_2(decorView);
            int sdk = Build.VERSION.SDK_INT;

            d0_2 controller;
            // API levels 35, 30 and 26 are the thresholds for choosing a controller class.
            if (sdk >= 35) {
                controller = new f0_2(window, view, 1);
            } else if (sdk >= 30) {
                controller = new d0_2(window, view, 1);
            } else if (sdk >= 26) {
                controller = new e0_2(window, view, 0);
            } else {
                controller = new d0_2(window, view, 0);
            }

            // e() runs before a().
            controller.e();
            controller.a();
        }
    }
}
