package app.ui;

import android.content.Context;
import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.core.DebugLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The "记录详细运行日志" switch (kind 12): stores the choice in the log prefs DebugLog reads, shows it
 * in the switch's state and tells the page.
 */
public final class LogSwitchAction implements Function1 {
    public final Activity activity;
    public final Function0 onToggled;
    public final MutableState state;
    public final int kind;

    public LogSwitchAction(Activity activity, Function0 onToggled, MutableState state, int kind) {
        this.activity = activity;
        this.onToggled = onToggled;
        this.state = state;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 12:
            default:
                // A null or non-Boolean value throws here, before anything is stored.
                boolean on = (Boolean) value;
                // apply() commits in the background, so the field below is set directly as well.
                this.activity.getSharedPreferences("feiyu_logs", Context.MODE_PRIVATE).edit().putBoolean("log_on", on).apply();
                // DebugLog caches the pref for a second; the next read takes the new value.
                DebugLog.enabled = on;
                this.state.setValue(on);
                // The page is told last, once the pref, the field and the switch state all hold
                // the new value.
                this.onToggled.invoke();
                return Unit.INSTANCE;
        }
    }
}
