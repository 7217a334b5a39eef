/*
 * Runs one of a fixed set of UI actions for the main activity, chosen by the number given at
 * construction. The actions open system settings screens, copy a link to the clipboard, push or
 * pop navigation routes, build Compose settings pages, launch the background crop screen, or show
 * single-choice dialogs. Route-pushing cases pass a new MenuAction whose number builds that
 * route's page, so one instance opens a page and another renders it. Most cases return Unit; the
 * page-building and about-page cases return their callee's result. Where a case wraps its work in
 * try blocks, failures are logged and swallowed rather than thrown.
 */
package app.ui3;

import android.view.Gravity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.backdrop.ChatUtils;
import app.backdrop.ThemeTypefaces;
import app.backdrop.TouchFeedbackListener;
import app.backdrop.UiKit;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.cyvora.SettingsPages;
import app.memory.PetManager;
import app.provider.FeatureController;
import app.ui.ComponentStyle;
import app.ui.Navigation;
import app.ui.ServiceTasks;
import app.ui2.ActionEditorDialog;
import app.ui2.SettingsComposeHandler;

import android.animation.ValueAnimator;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.norroren.app.BackgroundCropActivity;
import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Implements Function0 so it can be passed wherever a no-argument callback is expected, for
 * example as the page builder given to Navigation.pushRoute.
 */
public final class MenuAction implements Function0 {
    /**
     * Values 0 to 28 have their own cases. Every other value, including the 29 passed by case 12,
     * falls to the default branch.
     */
    public final int action;
    public final MainActivity activity;

    public MenuAction(MainActivity mainActivity, int action) {
        this.action = action;
        this.activity = mainActivity;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        final MainActivity activity = this.activity;
        switch (this.action) {
            case 0:
                OverlayHelper.openOverlaySettings(activity);
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(activity, "ctx");
                try {
                    // From API 33, notifications need the runtime POST_NOTIFICATIONS permission,
                    // so it is requested directly. The answer arrives in the activity's
                    // permission-result callback under request code 102.
                    if (Build.VERSION.SDK_INT >= 33) {
                        activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 102);
                    } else {
                        try {
                            // Older versions have no such permission, so the app's notification
                            // settings screen is opened instead, first through an explicit
                            // settings component that not every device provides.
                            Intent intent = new Intent();
                            intent.setComponent(new ComponentName("com.android.settings", "com.android.settings.Settings$AppNotificationSettingsActivity"));
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(intent);
                        } catch (Throwable error) {
                            DebugLog.warnWithError("Norroren", "ignored", error);
                            // Fallback through the public APP_NOTIFICATION_SETTINGS action; the
                            // package extra makes the screen open for this app.
                            Intent notificationIntent = new Intent("android.settings.APP_NOTIFICATION_SETTINGS");
                            notificationIntent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName());
                            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(notificationIntent);
                        }
                    }
                } catch (Throwable error) {
                    // The outer catch also covers the permission request and the fallback
                    // startActivity, so a device with no matching screen only logs.
                    DebugLog.warnWithError("Norroren", "ignored", error);
                }
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(activity, "ctx");
                try {
                    // Asks to exempt this package from battery optimization. Each later intent is
                    // tried only if the previous startActivity throws, for example when no
                    // activity handles the action.
                    Intent requestIntent = new Intent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS");
                    requestIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                    requestIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(requestIntent);
                } catch (Throwable error) {
                    DebugLog.warnWithError("Norroren", "ignored", error);
                    try {
                        // Second try: the general battery optimization list, with no package data.
                        Intent settingsIntent = new Intent("android.settings.IGNORE_BATTERY_OPTIMIZATION_SETTINGS");
                        settingsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        activity.startActivity(settingsIntent);
                    } catch (Throwable error2) {
                        DebugLog.warnWithError("Norroren", "ignored", error2);
                        try {
                            // Last try: this app's details screen. If it also fails, the case only
                            // logs.
                            Intent detailsIntent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                            detailsIntent.setData(Uri.parse("package:" + activity.getPackageName()));
                            detailsIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            activity.startActivity(detailsIntent);
                        } catch (Throwable error3) {
                            DebugLog.warnWithError("Norroren", "ignored", error3);
                        }
                    }
                }
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter(activity, "ctx");
                try {
                    // getSystemService may return null or another type. Anything that is not a
                    // ClipboardManager is treated as absent, and nothing is copied.
                    Object systemService = activity.getSystemService("clipboard");
                    if (!(systemService instanceof ClipboardManager)) {
                        systemService = null;
                    }
                    ClipboardManager clipboardManager = (ClipboardManager) systemService;
                    if (clipboardManager != null) {
                        // Copies a fixed deep-link string as plain text.
                        clipboardManager.setPrimaryClip(ClipData.newPlainText("Norroren", "norroren://pet/toggle"));
                    }
                } catch (Throwable error) {
                    DebugLog.warnWithError("Norroren", "ignored", error);
                }
                return unit;
            // Cases 4, 5 and 6 do the same work. Each installs the lifecycle owner on the
            // activity, then pushes the appearance route with action 18 as its page builder.
            case 4:
                Intrinsics.checkNotNullParameter(activity, "act");
                ComponentStyle.installLifecycleOwner(activity);
                Navigation.pushRoute(activity, "settings:appearance", new MenuAction(activity, 18));
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter(activity, "act");
                ComponentStyle.installLifecycleOwner(activity);
                Navigation.pushRoute(activity, "settings:appearance", new MenuAction(activity, 18));
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter(activity, "act");
                ComponentStyle.installLifecycleOwner(activity);
                Navigation.pushRoute(activity, "settings:appearance", new MenuAction(activity, 18));
                return unit;
            case 7:
                FeatureController.open(activity, "experiment");
                return unit;
            case 8:
                SettingsPages.registerMemoryPage(activity);
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter(activity, "ctx");
                try {
                    // The push is wrapped so a failure while navigating is logged instead of
                    // propagating; ServiceTasks kind 1 is handed over as the page callback.
                    Navigation.pushRoute(activity, "feiyu_chat_settings_page", new ServiceTasks(activity, 1));
                } catch (Throwable error) {
                    DebugLog.warnWithError("Norroren", "ignored", error);
                }
                return unit;
            case 10:
                Intrinsics.checkNotNullParameter(activity, "ctx");
                try {
                    // Same pattern as case 9, with ServiceTasks kind 7 as the callback.
                    Navigation.pushRoute(activity, "feiyu_vision_model_page", new ServiceTasks(activity, 7));
                } catch (Throwable error) {
                    DebugLog.warnWithError("Norroren", "ignored", error);
                }
                return unit;
            case 11:
                // Cases 11, 21 and 28 each only pop the current route.
                Navigation.popBack(activity);
                return unit;
            case 12:
                Intrinsics.checkNotNullParameter(activity, "act");
                // Action 29 has no case of its own, so this page is built by the default branch.
                Navigation.pushRoute(activity, "settings:wander", new MenuAction(activity, 29));
                return unit;
            case 13:
                Intrinsics.checkNotNullParameter(activity, "act");
                // Action 27 builds this page from SettingsComposeHandler kind 18.
                Navigation.pushRoute(activity, "settings:sleep", new MenuAction(activity, 27));
                return unit;
            case 14:
                ActionEditorDialog.openDollList(activity);
                return unit;
            case 15:
                FeatureController.openDefault(activity);
                return unit;
            case 16:
                PetManager.open(activity);
                return unit;
            case 17:
                // Returns the about page call's result directly instead of Unit.
                return SettingsPages.showAboutPage(activity);
            case 18: {
                Intrinsics.checkNotNullParameter(activity, "act");
                ComponentStyle.installLifecycleOwner(activity);
                // Wraps handler kind 10 in a composable lambda and returns the view made by
                // createComposeView, not Unit.
                SettingsComposeHandler appearanceHandler = new SettingsComposeHandler(activity, 10);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(1693195390, true, appearanceHandler));
            }
            case 19:
                Intrinsics.checkNotNullParameter(activity, "act");
                try {
                    Intent cropIntent = new Intent(activity, BackgroundCropActivity.class);
                    int sdkInt = Build.VERSION.SDK_INT;
                    // No transition when system animations are turned off
                    if (sdkInt >= 26 && !ValueAnimator.areAnimatorsEnabled()) {
                        // overridePendingTransition(0, 0) suppresses both enter and exit
                        // animations, which matches the disabled system setting.
                        activity.startActivity(cropIntent);
                        activity.overridePendingTransition(0, 0);
                    } else if (sdkInt >= 34) {
                        // From API 34 the custom enter and exit animations travel in the launch
                        // options bundle, because overridePendingTransition is deprecated there.
                        activity.startActivity(cropIntent, ActivityOptions.makeCustomAnimation(activity, 2130771993, 2130771994).toBundle());
                    } else {
                        activity.startActivity(cropIntent);
                        // Below 34 the same two animation resources are applied right after
                        // startActivity, which is when overridePendingTransition has to be called.
                        activity.overridePendingTransition(2130771993, 2130771994);
                    }
                } catch (Throwable error) {
                    DebugLog.warnWithError("Norroren", "ignored", error);
                }
                return unit;
            case 20: {
                Intrinsics.checkNotNullParameter(activity, "act");
                // The stored fill index decides which of the 4 rows is marked. A stored value
                // outside 0 to 3 marks none.
                int currentFill = AppPrefs.getBackgroundFill(activity);
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(LinearLayout.VERTICAL);
                // One-slot array so each row's click listener, built before the dialog exists, can
                // reach the dialog once it is stored in dialogs[0] after the loop.
                final Dialog[] dialogs = new Dialog[1];
                int index = 0;
                // The bound 4 must not exceed the length of BACKGROUND_FILL_LABELS, or the label
                // lookup throws.
                while (index < 4) {
                    boolean selected = index == currentFill;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setClickable(true);
                    // The selected row gets the selected background, a bold label and a check
                    // icon. Other rows get the unselected background and a regular label.
                    row.setBackground(UiKit.roundedBackground(activity, selected ? UiKit.resolveColor(UiKit.selectedColor) : UiKit.resolveColor(UiKit.unselectedColor)));
                    int padding = UiKit.dp(activity, 12.0f);
                    row.setPadding(padding, padding, padding, padding);
                    // Full width and wrap-content height, with an 8 dp gap above each row.
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = UiKit.dp(activity, 8.0f);
                    row.setLayoutParams(rowParams);
                    TextView label = new TextView(activity);
                    label.setText(AppPrefs.BACKGROUND_FILL_LABELS[index]);
                    label.setTextSize(15.0f);
                    label.setTextColor(UiKit.textColor);
                    label.setTypeface(selected ? ThemeTypefaces.bold(activity) : ThemeTypefaces.regular(activity));
                    // Width 0 with weight 1 lets the label take all the space left after the 22 dp
                    // icon slot.
                    row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    // Unselected rows get an empty View of the same 22 dp size, so their labels
                    // line up with the selected row's.
                    row.addView(selected ? ChatUtils.checkIcon(16.0f, 2131165315, UiKit.accentColor, activity) : new View(activity), new LinearLayout.LayoutParams(UiKit.dp(activity, 22.0f), UiKit.dp(activity, 22.0f)));
                    row.setOnTouchListener(new TouchFeedbackListener(0));
                    // The listener receives the dialog slot, this row's index, the current value,
                    // the activity and kind 0. The kind is what separates this dialog's listener
                    // from those of cases 22 (kind 2), 23 (kind 3) and 24 (kind 1).
                    row.setOnClickListener(new OptionClickListener(dialogs, index, currentFill, activity, 0));
                    index++;
                    list.addView(row);
                }
                // Assigned only after every row is built, since the dialog is created from the
                // finished list.
                dialogs[0] = UiKit.showDialog(activity, "背景填充", list, null, null, null);
                return unit;
            }
            case 21:
                Navigation.popBack(activity);
                return unit;
            case 22: {
                Intrinsics.checkNotNullParameter(activity, "act");
                // Same row layout as case 20, with 3 rows labelled from BUBBLE_WIDTH_LABELS and
                // listener kind 2.
                int currentWidth = AppPrefs.getBubbleWidth(activity);
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(LinearLayout.VERTICAL);
                final Dialog[] dialogs = new Dialog[1];
                int index = 0;
                while (index < 3) {
                    boolean selected = index == currentWidth;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setClickable(true);
                    row.setBackground(UiKit.roundedBackground(activity, selected ? UiKit.resolveColor(UiKit.selectedColor) : UiKit.resolveColor(UiKit.unselectedColor)));
                    int padding = UiKit.dp(activity, 12.0f);
                    row.setPadding(padding, padding, padding, padding);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = UiKit.dp(activity, 8.0f);
                    row.setLayoutParams(rowParams);
                    TextView label = new TextView(activity);
                    label.setText(SettingsPages.BUBBLE_WIDTH_LABELS[index]);
                    label.setTextSize(15.0f);
                    label.setTextColor(UiKit.textColor);
                    label.setTypeface(selected ? ThemeTypefaces.bold(activity) : ThemeTypefaces.regular(activity));
                    row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    row.addView(selected ? ChatUtils.checkIcon(16.0f, 2131165315, UiKit.accentColor, activity) : new View(activity), new LinearLayout.LayoutParams(UiKit.dp(activity, 22.0f), UiKit.dp(activity, 22.0f)));
                    row.setOnTouchListener(new TouchFeedbackListener(0));
                    row.setOnClickListener(new OptionClickListener(dialogs, index, currentWidth, activity, 2));
                    index++;
                    list.addView(row);
                }
                dialogs[0] = UiKit.showDialog(activity, "气泡宽度", list, null, null, null);
                return unit;
            }
            case 23: {
                Intrinsics.checkNotNullParameter(activity, "act");
                // Same layout again, with 4 rows labelled from THEME_MODE_LABELS and listener kind
                // 3.
                int currentMode = ChatUtils.getThemeMode(activity);
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(LinearLayout.VERTICAL);
                final Dialog[] dialogs = new Dialog[1];
                int index = 0;
                while (index < 4) {
                    boolean selected = index == currentMode;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setClickable(true);
                    row.setBackground(UiKit.roundedBackground(activity, selected ? UiKit.resolveColor(UiKit.selectedColor) : UiKit.resolveColor(UiKit.unselectedColor)));
                    int padding = UiKit.dp(activity, 12.0f);
                    row.setPadding(padding, padding, padding, padding);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = UiKit.dp(activity, 8.0f);
                    row.setLayoutParams(rowParams);
                    TextView label = new TextView(activity);
                    label.setText(ChatUtils.THEME_MODE_LABELS[index]);
                    label.setTextSize(15.0f);
                    label.setTextColor(UiKit.textColor);
                    label.setTypeface(selected ? ThemeTypefaces.bold(activity) : ThemeTypefaces.regular(activity));
                    row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    row.addView(selected ? ChatUtils.checkIcon(16.0f, 2131165315, UiKit.accentColor, activity) : new View(activity), new LinearLayout.LayoutParams(UiKit.dp(activity, 22.0f), UiKit.dp(activity, 22.0f)));
                    row.setOnTouchListener(new TouchFeedbackListener(0));
                    row.setOnClickListener(new OptionClickListener(dialogs, index, currentMode, activity, 3));
                    index++;
                    list.addView(row);
                }
                dialogs[0] = UiKit.showDialog(activity, "主题模式", list, null, null, null);
                return unit;
            }
            case 24: {
                Intrinsics.checkNotNullParameter(activity, "act");
                String[] fillLabels = AppPrefs.BACKGROUND_FILL_LABELS;
                // The Integer.MIN_VALUE default equals neither index 0 nor 1, so no row is marked
                // until a choice has been stored.
                int wallpaperChoice = AppPrefs.prefs(activity).getInt("theme_monet_wall", Integer.MIN_VALUE);
                LinearLayout list = new LinearLayout(activity);
                list.setOrientation(LinearLayout.VERTICAL);
                final Dialog[] dialogs = new Dialog[1];
                int index = 0;
                // Only two rows, labelled from WALLPAPER_COLOR_LABELS. Listener kind 1 receives
                // the raw stored value, which may be Integer.MIN_VALUE.
                while (index < 2) {
                    boolean selected = index == wallpaperChoice;
                    LinearLayout row = new LinearLayout(activity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    row.setGravity(Gravity.CENTER_VERTICAL);
                    row.setClickable(true);
                    row.setBackground(UiKit.roundedBackground(activity, selected ? UiKit.resolveColor(UiKit.selectedColor) : UiKit.resolveColor(UiKit.unselectedColor)));
                    int padding = UiKit.dp(activity, 12.0f);
                    row.setPadding(padding, padding, padding, padding);
                    LinearLayout.LayoutParams rowParams = new LinearLayout.LayoutParams(-1, -2);
                    rowParams.topMargin = UiKit.dp(activity, 8.0f);
                    row.setLayoutParams(rowParams);
                    TextView label = new TextView(activity);
                    label.setText(ChatUtils.WALLPAPER_COLOR_LABELS[index]);
                    label.setTextSize(15.0f);
                    label.setTextColor(UiKit.textColor);
                    label.setTypeface(selected ? ThemeTypefaces.bold(activity) : ThemeTypefaces.regular(activity));
                    row.addView(label, new LinearLayout.LayoutParams(0, -2, 1.0f));
                    row.addView(selected ? ChatUtils.checkIcon(16.0f, 2131165315, UiKit.accentColor, activity) : new View(activity), new LinearLayout.LayoutParams(UiKit.dp(activity, 22.0f), UiKit.dp(activity, 22.0f)));
                    row.setOnTouchListener(new TouchFeedbackListener(0));
                    row.setOnClickListener(new OptionClickListener(dialogs, index, wallpaperChoice, activity, 1));
                    index++;
                    list.addView(row);
                }
                dialogs[0] = UiKit.showDialog(activity, "从壁纸取色", list, null, null, null);
                return unit;
            }
            case 25:
                // Same as case 14.
                ActionEditorDialog.openDollList(activity);
                return unit;
            case 26: {
                Intrinsics.checkNotNullParameter(activity, "act");
                ComponentStyle.installLifecycleOwner(activity);
                // Builds a page from handler kind 17 and returns it as a Compose view, as case 18
                // does.
                SettingsComposeHandler handler = new SettingsComposeHandler(activity, 17);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(1535988572, true, handler));
            }
            case 27: {
                Intrinsics.checkNotNullParameter(activity, "act");
                // Builds the page for the route pushed by case 13. Unlike cases 18 and 26, it
                // installs no lifecycle owner first.
                SettingsComposeHandler sleepHandler = new SettingsComposeHandler(activity, 18);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1646063684, true, sleepHandler));
            }
            case 28:
                Navigation.popBack(activity);
                return unit;
            default: {
                Intrinsics.checkNotNullParameter(activity, "act");
                // Reached by 29, as pushed by case 12, and by any other value without a case. It
                // builds a page from handler kind 19.
                SettingsComposeHandler wanderHandler = new SettingsComposeHandler(activity, 19);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-655547418, true, wanderHandler));
            }
        }
    }
}
