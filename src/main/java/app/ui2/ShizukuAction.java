/*
 * Maps an integer mode to a single UI action run when the callback is invoked. Most modes pop the
 * navigation back stack. Others tear down the floating overlay, build a ComposeView for a settings
 * screen, push the doll:add route, create a sample doll, open the doll list, or guide the user
 * through granting Shizuku permission. Modes that build a view return it, and all others return
 * Unit. The overlay and ping state read or cleared here live in static fields of OverlayWindow and
 * ColorUtils.
 */
package app.ui2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.os.SystemClock;
import android.view.ViewManager;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.telrelix.BubbleView;
import app.telrelix.OverlayWindow;
import app.shizuku.ColorUtils;
import app.ui.ComponentStyle;
import app.ui.Navigation;

import com.norroren.app.MainActivity;




import rikka.shizuku.Shizuku;

public final class ShizukuAction implements Function0 {
    /**
     * Selects the branch in invoke(). 29 and any other value without its own case fall through to
     * the Shizuku permission flow.
     */
    public final int mode;

    public final MainActivity activity;

    public ShizukuAction(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Holds the binder ping outcome for the legacy check, taken either from the cache or from
        // a fresh ping.
        boolean pingOk = false;
        Unit unit = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                Navigation.popBack(activity);
                return unit;
            case 1:
                Navigation.popBack(activity);
                return unit;
            case 2:
                Navigation.popBack(activity);
                return unit;
            case 3:
                // Teardown runs only while a main view is set. The static fields are cleared and
                // every queued handler message is dropped, so no pending post reaches the view
                // being removed.
                BubbleView view = OverlayWindow.mainView;
                if (view != null) {
                    OverlayWindow.mainView = null;
                    OverlayWindow.imagePath = null;
                    OverlayWindow.mainHandler.removeCallbacksAndMessages(null);
                    // Release and removal errors are swallowed so that the window manager, overlay
                    // and layout references below are still cleared.
                    try {
                        BubbleView overlay = OverlayWindow.overlayView;
                        if (overlay != null) {
                            overlay.release();
                        }
                        ViewManager manager = OverlayWindow.windowManager;
                        if (manager != null) {
                            manager.removeView(view);
                        }
                    }
                    catch (Throwable throwable) {
                    }
                    OverlayWindow.windowManager = null;
                    OverlayWindow.overlayView = null;
                    OverlayWindow.layoutParams = null;
                }
                // The editing-doll preference is reset and ReloadCounter bumped whether or not an
                // overlay was shown.
                AppPrefs.prefs(activity).edit().putString("pet_editing_doll", "").apply();
                ReloadCounter.increment();
                return unit;
            case 4:
                Navigation.popBack(activity);
                return unit;
            case 5:
                Navigation.popBack(activity);
                return unit;
            case 6:
                // The lifecycle owner is installed before the ComposeView is created. The
                // handler's mode picks the content, and the view itself becomes the result of
                // invoke().
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler handler = new SettingsComposeHandler(activity, 0);
                ComposableLambdaImpl content = new ComposableLambdaImpl(414198180, true, handler);
                return ComponentStyle.createComposeView(activity, content);
            case 7:
                Navigation.popBack(activity);
                return unit;
            case 8:
                Navigation.popBack(activity);
                return unit;
            case 9:
                Navigation.popBack(activity);
                return unit;
            case 10:
                Navigation.popBack(activity);
                return unit;
            case 11:
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler handler2 = new SettingsComposeHandler(activity, 1);
                ComposableLambdaImpl content2 = new ComposableLambdaImpl(-933080575, true, handler2);
                return ComponentStyle.createComposeView(activity, content2);
            case 12:
                Navigation.popBack(activity);
                return unit;
            case 13:
                // The route's content factory is a new ShizukuAction in mode 18, which returns a
                // ComposeView built from SettingsComposeHandler mode 2.
                Navigation.pushRoute(activity, "doll:add", new ShizukuAction(activity, 18));
                return unit;
            case 14:
                Navigation.popBack(activity);
                return unit;
            case 15:
                Navigation.popBack(activity);
                return unit;
            case 16:
                Navigation.popBack(activity);
                return unit;
            case 17:
                Navigation.popBack(activity);
                return unit;
            case 18:
                SettingsComposeHandler handler3 = new SettingsComposeHandler(activity, 2);
                ComposableLambdaImpl content3 = new ComposableLambdaImpl(480847795, true, handler3);
                return ComponentStyle.createComposeView(activity, content3);
            case 19:
                Navigation.popBack(activity);
                return unit;
            case 20:
                // Creates a doll with a fixed sample name, bumps the reload counter and asks the
                // overlay to reload, then leaves the screen. Mode 21 does the same.
                DollStore.createDoll(activity, "示例角色");
                ReloadCounter.increment();
                OverlayHelper.requestReload(activity);
                Navigation.popBack(activity);
                return unit;
            case 21:
                DollStore.createDoll(activity, "示例角色");
                ReloadCounter.increment();
                OverlayHelper.requestReload(activity);
                Navigation.popBack(activity);
                return unit;
            case 22:
                Navigation.popBack(activity);
                return unit;
            case 23:
                Navigation.popBack(activity);
                return unit;
            case 24:
                Navigation.popBack(activity);
                return unit;
            case 25:
                Navigation.popBack(activity);
                return unit;
            case 26:
                ActionEditorDialog.openDollList(activity);
                return unit;
            case 27:
                ActionEditorDialog.openDollList(activity);
                return unit;
            case 28:
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler handler4 = new SettingsComposeHandler(activity, 9);
                ComposableLambdaImpl content4 = new ComposableLambdaImpl(-1704785654, true, handler4);
                return ComponentStyle.createComposeView(activity, content4);
            default:
                // Status 0 only shows an install-and-start dialog. Status 1 opens the manager app,
                // with a dialog if that fails. Any other status goes on to the ping, the legacy
                // check and the permission request.
                int status = ColorUtils.shizukuState(activity);
                if (status == 0) {
                    OverlayHelper.showShizukuDialog(activity, "未检测到 Shizuku 管理器。\n\n先安装 Shizuku 并启动其服务（需配合 adb / 无线调试），再回到这里授权。授权后本应用与 AI 都能使用系统级能力。");
                    return unit;
                }
                if (status == 1) {
                    if (!ColorUtils.openShizukuManager(activity)) {
                        OverlayHelper.showShizukuDialog(activity, "无法自动打开 Shizuku 管理器。\n\n请手动打开它并启动服务，再回到这里。");
                        return unit;
                    }
                } else {
                    boolean legacyShizuku = false;
                    try {
                        // the binder ping result is cached for two seconds
                        long elapsed = SystemClock.elapsedRealtime();
                        // For example, a ping taken 1500 ms ago is reused and one taken 2500 ms
                        // ago is redone. A ping that throws counts as false and is cached as
                        // false.
                        if (elapsed - ColorUtils.lastPingTime < 2000L) {
                            pingOk = ColorUtils.lastPingResult;
                        }
                        else {
                            boolean pingOk2 = false;
                            try {
                                if (Shizuku.pingBinder()) {
                                    pingOk2 = true;
                                }
                            }
                            catch (Throwable ignored) {
                            }
                            ColorUtils.lastPingResult = pingOk2;
                            ColorUtils.lastPingTime = SystemClock.elapsedRealtime();
                            pingOk = pingOk2;
                        }
                        // Any throw here leaves legacyShizuku false, so the flow falls through to
                        // requestPermission.
                        legacyShizuku = pingOk && Shizuku.isPreV11();
                    }
                    catch (Throwable throwable) {
                    }
                    if (legacyShizuku) {
                        // older Shizuku versions cannot grant through requestPermission
                        if (!ColorUtils.openShizukuManager(activity)) {
                            OverlayHelper.showShizukuDialog(activity, "无法自动打开 Shizuku 管理器。\n\n你的 Shizuku 版本较旧，需要在管理器里手动勾选本应用。");
                            return unit;
                        }
                        // Even when the manager opens, a dialog asks the user to mark this app as
                        // authorized by hand, and no permission request is made.
                        OverlayHelper.showShizukuDialog(activity, "你的 Shizuku 版本较旧。\n\n请在管理器里把本应用勾选为「已授权」，然后回到这里。");
                        return unit;
                    }
                    try {
                        // A failed request is only logged with its throwable, and the user sees no
                        // dialog.
                        Shizuku.requestPermission(103);
                    }
                    catch (Throwable throwable) {
                        DebugLog.warnWithError("NorrorenShizuku", "requestPermission failed", throwable);
                    }
                }
                break;
        }
        return unit;
    }
}
