/*
 * Static helpers tying the main activity's UI to PetService and to app preferences. switchPage
 * shows one of three tagged pages, fading with crossFade when a bottom bar exists. publishState
 * copies service, permission and appearance settings into SettingsState values. requestReload and
 * requestRefresh send actions to PetService only after isServiceRunning finds it. The static
 * overlayDialog is the shared state that lets showInfoDialog keep at most one info dialog open.
 * Most methods catch Throwable and log it through DebugLog instead of throwing.
 */
package app.core;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.FrameLayout;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.norroren.app.MainActivity;
import com.norroren.app.PetService;

import app.backdrop.AnimConstants;
import app.backdrop.BackdropBlur;
import app.backdrop.PermissionUtils;
import app.backdrop.PetLayout;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.keepalive.ServiceEntry;
import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.shizuku.ShizukuHelper;
import app.ui.BottomBarContent;
import app.ui.ComponentStyle;
import app.ui3.SettingsState;
import app.ui3.ViewTask;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 静态工具入口：覆盖层、宠物服务与界面状态相关的辅助方法。
 */
public abstract class OverlayHelper {
    /**
     * Bottom-anchored host for the Compose bottom bar: width MATCH_PARENT (-1), height
     * WRAP_CONTENT (-2), and gravity 80, which is Gravity.BOTTOM. The container itself is not
     * clickable, and BottomBarContent is rendered through a ComposeView made by ComponentStyle.
     */
    public static FrameLayout createBottomBar(MainActivity ctx) {
        FrameLayout layout = new FrameLayout(ctx);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        params.gravity = 80;
        layout.setLayoutParams(params);
        layout.setClickable(false);
        BottomBarContent content = new BottomBarContent(ctx, 8);
        layout.addView(ComponentStyle.createComposeView(ctx, new ComposableLambdaImpl(-67585499, true, content)),
                new FrameLayout.LayoutParams(-1, -2));
        return layout;
    }

    /**
     * Pages are found by tag under android.R.id.content; if any of the three is missing, nothing
     * changes. Page 1 selects the contact page, 2 the home page, and any other value the chat
     * page, so page 7 falls back to chat. An exception is logged, and the views stay as they were
     * at that point.
     */
    public static final void switchPage(Activity ctx, int page) {
        try {
            View content = ctx.findViewById(android.R.id.content);
            if (content != null) {
                View chatPage = content.findViewWithTag("feiyu_chat_page");
                View contactPage = content.findViewWithTag("feiyu_contact_page");
                View myPage = content.findViewWithTag("feiyu_home_page");
                if (chatPage != null && contactPage != null && myPage != null) {
                    // Chat availability is recomputed only when moving to the chat or home page.
                    if (page == 0 || page == 2) {
                        SettingsState.chatAvailable.setValue(hasSession(ctx));
                    }
                    View targetPage = page==1 ? contactPage : page==2 ? myPage : chatPage;
                    SharedPreferences prefs = AppPrefs.prefs(ctx);
                    boolean restore = prefs.getBoolean("theme_restore",false);
                    // With theme_restore set, the content view is not looked up again, so
                    // bottomBar stays null and the instant switch below is used. The animated path
                    // also needs the tagged bottom bar.
                    View content2 = restore ? null : ctx.findViewById(android.R.id.content);
                    View bottomBar = content2==null?null:content2.findViewWithTag("feiyu_bottom_bar");
                    if (!restore && bottomBar != null) {
                        // 只保留一个可见旧页做淡出，其余可见页直接隐藏
                        View toGo = null;
                        View[] pages = {chatPage, contactPage, myPage};
                        // The first visible non-target page is the one to fade out. cancel() stops
                        // any running animation on the other pages before they are hidden, and
                        // their alpha is reset to 1 so they are opaque when shown later.
                        for (View view : pages) {
                            if (view==targetPage || view.getVisibility()!=0) continue;
                            if (toGo==null) toGo=view;
                            else { view.animate().cancel(); view.setVisibility(View.GONE); view.setAlpha(1.0f); }
                        }
                        // When no other page is visible, for example when the target is already
                        // the only one shown, the target is made visible at full opacity with no
                        // animation.
                        if (toGo==null) {
                            targetPage.setVisibility(0);
                            targetPage.setAlpha(1.0f);
                        } else {
                            crossFade(targetPage,toGo);
                        }
                    } else {
                        // Instant switch: the target becomes VISIBLE, the others GONE, and every
                        // page is reset to alpha 1 so no half-faded page remains.
                        View[] arr = {chatPage, contactPage, myPage};
                        for (View view : arr) {
                            view.setVisibility(view == targetPage ? View.VISIBLE : View.GONE);
                            view.setAlpha(1.0f);
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
    }

    /**
     * Makes in visible at alpha 0 and fades it to 1 while out fades to 0, both over 200 ms with
     * FAST_OUT_SLOW_IN. On API 26+ with animators disabled in system settings, the duration
     * becomes 0. ViewTask(out, 0) runs when out's fade ends, and ViewTask(out, 1) is posted at
     * duration + 120 ms, which is 320 ms normally or 120 ms with animations off.
     */
    public static void crossFade(View in, View out) {
        in.setVisibility(View.VISIBLE);
        in.setAlpha(0f);
        out.setAlpha(1f);
        float scale = (Build.VERSION.SDK_INT >= 26 && !ValueAnimator.areAnimatorsEnabled()) ? 0f : 1f;
        long duration = (long) (200 * scale);
        in.animate().alpha(1f).setDuration(duration).setInterpolator(AnimConstants.FAST_OUT_SLOW_IN).start();
        out.animate().alpha(0f).setDuration(duration).setInterpolator(AnimConstants.FAST_OUT_SLOW_IN).withEndAction(new ViewTask(out, 0)).start();
        out.postDelayed(new ViewTask(out, 1), duration + 120);
    }

    /**
     * The last dialog opened by showInfoDialog. It is static, so it is shared by every caller and
     * every activity.
     */
    public static Dialog overlayDialog;

    /**
     * Order: ensure the permission, attach the backdrop blur to this activity, then ask a running
     * PetService to refresh. A null activity does nothing.
     */
    public static void refreshState(Activity ctx) {
        if (ctx == null) {
            return;
        }
        PermissionUtils.ensurePermission(ctx);
        BackdropBlur.INSTANCE.attachToActivity(ctx);
        OverlayHelper.requestRefresh(ctx);
    }

    /**
     * publishState stops at the first call that throws, so the SettingsState values after that
     * point keep their old values; this wrapper only logs the error.
     */
    public static void refreshStateSafe(Context ctx) {
        try {
            OverlayHelper.publishState(ctx);
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
    }

    // 将服务、权限与外观设置同步到界面状态
    public static void publishState(Context ctx) {
        // Only the doll lookup and the overlay check catch their own errors here; a throw from any
        // other read reaches the caller.
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        SettingsState.serviceRunning.setValue(OverlayHelper.isServiceRunning(ctx));
        SettingsState.chatAvailable.setValue(OverlayHelper.hasSession(ctx));
        boolean hasModels = false;
        try {
            // A failed doll lookup counts as no enabled models.
            hasModels = !DollStore.getEnabledDolls(ctx).isEmpty();
        } catch (Throwable ignored) {
        }
        SettingsState.modelsEnabled.setValue(hasModels);
        boolean granted;
        try {
            granted = Settings.canDrawOverlays(ctx);
        } catch (Throwable t) {
            DebugLog.warnWithError("Norroren", "ignored", t);
            granted = false;
        }
        SettingsState.overlayGranted.setValue(granted);
        SettingsState.notificationGranted.setValue(OverlayHelper.hasNotificationPermission(ctx));
        SettingsState.batteryExempt.setValue(KeepAliveHelper.isIgnoringBatteryOptimizations(ctx));
        SettingsState.shizukuStatus.setValue(ShizukuHelper.status(ctx));
        ServiceEntry entry = KeepAliveHelper.getKeepAliveService(ctx);
        // Silent keep-alive shows as on only when a keep-alive service entry exists and its status
        // is active.
        SettingsState.silentKeepAlive.setValue(entry != null && entry.status.isActive());
        SettingsState.quickTileEnabled.setValue(AppPrefs.prefs(ctx).getBoolean("tile_added", false));
        SettingsState.hideFromRecents.setValue(AppPrefs.prefs(ctx).getBoolean("hide_recents", false));
        SettingsState.petLevel.setValue(PetLayout.level(ctx));
        SettingsState.setPetMode(PetLayout.mode(ctx));
        SettingsState.hasGlobalBackground.setValue(AppPrefs.backgroundPath(ctx).length() > 0);
        // Percent settings are clamped to 0..100, so a stored 150 reads as 100 and -5 reads as 0.
        // The defaults are 60, 100, 100 and 60.
        SettingsState.chatBgAlpha.setValue(Math.max(0, Math.min(100, AppPrefs.prefs(ctx).getInt("chat_bg_alpha", 60))));
        SettingsState.cardAlpha.setValue(Math.max(0, Math.min(100, AppPrefs.prefs(ctx).getInt("card_alpha", 100))));
        SettingsState.scrimStrength.setValue(Math.max(0, Math.min(100, AppPrefs.prefs(ctx).getInt("scrim_strength", 100))));
        SettingsState.frostStrength.setValue(Math.max(0, Math.min(100, AppPrefs.prefs(ctx).getInt("frost_strength", 60))));
        // 0 passes through unchanged. Any other value gets its alpha byte forced, so 0x00123456
        // becomes 0xFF123456.
        int fontColor = AppPrefs.prefs(ctx).getInt("font_color", 0);
        // 非 0 的颜色补全为不透明
        SettingsState.fontColor.setValue(fontColor == 0 ? 0 : fontColor | 0xff000000);
        SettingsState.accentColor.setValue(AppPrefs.accentColor(ctx));
        // Blur radius is clamped to 0..24, dialog alpha to 0..100 and dialog blur to 0..25.
        SettingsState.blurRadius.setValue(Math.max(0, Math.min(24, AppPrefs.prefs(ctx).getInt("blur_radius", 0))));
        SettingsState.dialogAlpha.setValue(Math.max(0, Math.min(100, AppPrefs.prefs(ctx).getInt("dialog_alpha", 100))));
        SettingsState.dialogBlur.setValue(Math.max(0, Math.min(25, AppPrefs.prefs(ctx).getInt("dialog_blur", 0))));
        SettingsState.showAvatar.setValue(AppPrefs.prefs(ctx).getBoolean("show_avatar", true));
        SettingsState.bubbleUserFrost.setValue(AppPrefs.prefs(ctx).getBoolean("bubble_user_frost", true));
        SettingsState.bubbleColor.setValue(AppPrefs.bubbleColor(ctx));
    }

    /**
     * Needs an Activity reachable from ctx. If there is none, or the previous info dialog is still
     * showing, the call is dropped rather than queued. The new dialog replaces overlayDialog.
     */
    public static void showInfoDialog(Context ctx, String title, String body) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(body, "message");
        Activity activity = AnimConstants.findActivity(ctx);
        if (activity == null) {
            return;
        }
        Dialog dialog = overlayDialog;
        if (dialog != null && dialog.isShowing()) {
            return;
        }
        overlayDialog = AnimConstants.showDialog(activity, title, AnimConstants.buildMessageView(activity, body), "知道了", null, null);
    }

    /**
     * This dialog is not stored in overlayDialog, so it can appear alongside an info dialog, and
     * repeated calls can stack.
     */
    public static void showShizukuDialog(Context ctx, String message) {
        Activity activity = AnimConstants.findActivity(ctx);
        if (activity == null) {
            return;
        }
        AnimConstants.showDialog(activity, "Shizuku 授权", AnimConstants.buildMessageView(activity, message), "知道了", null, null);
    }

    /**
     * Tries the overlay-permission screen for this package first; if that start throws, it opens
     * the generic screen without a package Uri. 268435456 is FLAG_ACTIVITY_NEW_TASK, needed when
     * ctx is not an Activity.
     */
    public static void openOverlaySettings(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            Uri uri = Uri.parse("package:" + ctx.getPackageName());
            Intent intent = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", uri);
            intent.addFlags(268435456);
            ctx.startActivity(intent);
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
            try {
                Intent intent2 = new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION");
                intent2.addFlags(268435456);
                ctx.startActivity(intent2);
            } catch (Throwable ignored2) {
                DebugLog.warnWithError("Norroren", "ignored", ignored2);
            }
        }
    }

    /**
     * RELOAD is sent only to a PetService that is already running, so this call never starts the
     * service. Failures of startService are logged.
     */
    public static void requestReload(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            if (OverlayHelper.isServiceRunning(ctx)) {
                Intent intent = new Intent(ctx, PetService.class);
                intent.setAction("RELOAD");
                ctx.startService(intent);
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
    }

    /**
     * Same as requestReload, but with the REFRESH action.
     */
    public static void requestRefresh(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            if (OverlayHelper.isServiceRunning(ctx)) {
                Intent intent = new Intent(ctx, PetService.class);
                intent.setAction("REFRESH");
                ctx.startService(intent);
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
    }

    /**
     * API 33+ checks the POST_NOTIFICATIONS runtime permission. Older versions use
     * areNotificationsEnabled and treat a missing NotificationManager as granted. Any exception
     * reports false.
     */
    public static boolean hasNotificationPermission(Context ctx) {
        try {
            if (Build.VERSION.SDK_INT >= 33) {
                return ctx.checkSelfPermission("android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
            }
            Object service = ctx.getSystemService("notification");
            NotificationManager manager = service instanceof NotificationManager ? (NotificationManager) service : null;
            return manager == null || manager.areNotificationsEnabled();
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
            return false;
        }
    }

    /**
     * True as soon as an enabled provider has an enabled model of type "CHAT". Disabled providers
     * are skipped, and a load failure reports false.
     */
    public static boolean hasSession(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            for (ApiConfig provider : (ArrayList<ApiConfig>) SettingsReader.loadProviders(ctx)) {
                if (provider.enabled) {
                    ArrayList<ChatModel> dolls = (ArrayList<ChatModel>) DollStore.modelsForProvider(ctx, provider.id);
                    for (ChatModel doll : dolls) {
                        if (doll.enabled && "CHAT".equals(doll.type)) {
                            return true;
                        }
                    }
                }
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
        return false;
    }

    /**
     * Scans getRunningServices with no count limit and matches PetService by class name. Entries
     * with a null component never match, and any failure reports false.
     */
    public static boolean isServiceRunning(Context ctx) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        try {
            Object service = ctx.getSystemService("activity");
            ActivityManager manager = service instanceof ActivityManager ? (ActivityManager) service : null;
            if (manager != null) {
                List<ActivityManager.RunningServiceInfo> services =
                    manager.getRunningServices(Integer.MAX_VALUE);
                String petServiceName = PetService.class.getName();
                for (ActivityManager.RunningServiceInfo info : services) {
                    ComponentName component = info.service;
                    boolean sameClass =
                        petServiceName.equals(component == null ? null : component.getClassName());
                    if (sameClass) {
                        return true;
                    }
                }
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
        return false;
    }
}
