/*
 * Handles one of two settings clicks, chosen by mode. Mode 0 marks its first state true, then
 * starts a manual update check unless the static UpdateChecker.lastCheckMs shows one began within
 * the last minute, in which case the callback is posted to the main handler instead. Any other
 * mode saves the first state's text to preferences and bumps the second state.
 */
package app.cyvora;

import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;

import java.util.concurrent.ExecutorService;

import app.core.DebugLog;
import app.doll.AppPrefs;
import app.tasks.TaskRunnable;
import app.ui2.StateUpdater;
import update.UpdateChecker;

/** Mode 0 starts a manual update check (debounced to one per minute); other modes save the extract rule. */
public final class UpdateAction implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final Activity activity;
    public final androidx.compose.runtime.MutableState extractRuleState;
    public final androidx.compose.runtime.MutableState countState;

    public UpdateAction(Activity activity, androidx.compose.runtime.MutableState mutableState, androidx.compose.runtime.MutableState mutableState2, int i) {
        mode = i;
        this.activity = activity;
        this.extractRuleState = mutableState;
        this.countState = mutableState2;
    }

    @Override
    public final Object invoke() {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        androidx.compose.runtime.MutableState mutableState = this.countState;
        Context context = this.activity;
        androidx.compose.runtime.MutableState mutableState2 = this.extractRuleState;
        switch (mode) {
            case 0:
                // Set before the debounce check, so both the checking and the debounced path start
                // with this state true.
                mutableState2.setValue(Boolean.TRUE);
                ExecutorService executor = UpdateChecker.EXECUTOR;
                StateUpdater callback = new StateUpdater(mutableState2, mutableState, 1);
                Context applicationContext = context.getApplicationContext();
                long uptimeMillis = SystemClock.uptimeMillis();
                long lastCheck = UpdateChecker.lastCheckMs;
                // uptimeMillis is monotonic; a last check at 100000 ms and a click at 130000 ms
                // gives 30000 < 60000 and is debounced, while 0 means no check yet. lastCheckMs is
                // updated before check runs, so clicks during a running check are debounced too.
                if (lastCheck <= 0L || uptimeMillis - lastCheck >= 60000L) {
                    UpdateChecker.lastCheckMs = uptimeMillis;
                    UpdateChecker.check(applicationContext, true, callback);
                    return unit;
                }
                DebugLog.info("Norroren", "update: 手动检查防抖中");
                UpdateChecker.MAIN_HANDLER.post(new TaskRunnable(callback, 6));
                return unit;
            default:
                String str = (String) mutableState2.getValue();
                // A null text is saved as the empty string; apply() updates the in-memory prefs at
                // once and writes to disk in the background.
                if (str == null) {
                    str = "";
                }
                String[] keys = AppPrefs.KEYS;
                AppPrefs.prefs(context).edit().putString("mem2_extract_rule", str).apply();
                // Sets countState to one more than the int SettingsPages.unboxIntState reads from
                // it.
                mutableState.setValue(SettingsPages.unboxIntState(mutableState) + 1);
                return unit;
        }
    }
}
