package app.ui3;

import android.app.ActivityManager;
import android.content.Context;
import app.backdrop.ChatUtils;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The settings switches of SettingsCardsContent; invoke gets the switch's new value. kind 2 silent keep-alive,
 * 3 quick-settings tile, 4 hide from recents, 5 touch-through, 6 wallpaper (Monet) theme colours, 7 random
 * wandering. Each stores its setting, tells whoever applies it, then republishes the settings state so the
 * switch shows the stored value.
 */
public final class SettingsToggleAction implements Function1 {
    public final MainActivity activity;
    public final int kind;

    public SettingsToggleAction(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        // The unboxing assumes a non-null Boolean, and anything else throws before any setting is
        // written.
        boolean checked = (Boolean) value;
        MainActivity activity = this.activity;
        switch (this.kind) {
            case 2:
                // The keep-alive entry reports its own status; the switch only re-reads it below.
                break;
            case 3:
                AppPrefs.setTileAdded(activity, checked);
                break;
            case 4:
                AppPrefs.prefs(activity).edit().putBoolean("hide_recents", checked).apply();
                // A failure while updating the app tasks is logged and swallowed, so the
                // preference stays saved and the state is still republished.
                try {
                    ActivityManager manager = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
                    // Every task of this app is updated, not only the current one.
                    for (ActivityManager.AppTask task : manager.getAppTasks()) {
                        task.setExcludeFromRecents(checked);
                    }
                } catch (Throwable t) {
                    DebugLog.warnWithError("Norroren", "ignored", t);
                }
                break;
            case 5:
                AppPrefs.prefs(activity).edit().putBoolean("touch_through", checked).apply();
                OverlayHelper.requestRefresh(activity);
                break;
            case 6:
                AppPrefs.prefs(activity).edit().putBoolean("theme_monet", checked).apply();
                // Set directly as well as stored, so readers of monetColors have the new value
                // before applyAppearance runs.
                SettingsState.monetColors.setValue(checked);
                ChatUtils.applyAppearance(activity);
                break;
            // Kind 7 and any value not listed above write wander_enabled.
            default:
                AppPrefs.prefs(activity).edit().putBoolean("wander_enabled", checked).apply();
                OverlayHelper.requestRefresh(activity);
                break;
        }
        // Runs for every kind, including 2, which writes nothing itself.
        OverlayHelper.refreshStateSafe(activity);
        return Unit.INSTANCE;
    }
}
