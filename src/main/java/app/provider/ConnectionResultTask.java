/*
 * Runs one of three follow-up jobs, with the job picked by which constructor built the object: the
 * parameter order alone sets mode, and target and payload are cast back to match it. Mode 1
 * coordinates through the static launchRunning and pendingRelaunch flags in SettingsPages, so that
 * only one background task thread is started at a time from this path.
 */
package app.provider;

import android.app.Activity;
import app.backdrop.AnimConstants;
import app.crop.PickFileHolder;
import app.norroren.MessageFormatter;
import app.cyvora.ProgressMessage;
import app.cyvora.SettingsPages;
import app.tasks.ActivityHolder;
import app.tasks.TaskRunnable;
import com.norroren.app.PickFileActivity;
import java.io.Serializable;
import java.util.ArrayList;

/**
 * Applies a connection-test result to the dialog state (mode 0), shows a status message and starts the
 * background task unless one is running (mode 1), or hands picked files to PickFileActivity (mode 2).
 */
public final class ConnectionResultTask implements Runnable {
    public final int mode;
    public final Object target;
    public final boolean flag;
    public final Serializable payload;

    /**
     * The three constructors differ only in parameter order, which selects mode 0, 2 or 1
     * respectively.
     */
    public ConnectionResultTask(StateSlots target, boolean flag, String payload) {
        this.mode = 0; this.target = target; this.flag = flag; this.payload = payload;
    }
    public ConnectionResultTask(PickFileActivity target, ArrayList payload, boolean flag) {
        this.mode = 2; this.target = target; this.payload = payload; this.flag = flag;
    }
    public ConnectionResultTask(String payload, ActivityHolder target, boolean flag) {
        this.mode = 1; this.payload = payload; this.target = target; this.flag = flag;
    }

    @Override
    public final void run() {
        switch (mode) {
        case 0: {
            StateSlots s = (StateSlots) target;
            boolean v = flag;
            String v2 = (String) payload;
            // Kind 0 shows the payload text as it is. Any other kind puts a "saved" prefix in
            // front of it, and the flag picks the prefix: a plain one when true, one saying the
            // connection did not pass when false.
            switch (s.kind) {
                case 0: ProviderDialogs.setSaving(s.savingState, v); s.statusState.setValue(v2); break;
                default: ProviderDialogs.setSaving(s.savingState, v); s.statusState.setValue(MessageFormatter.concat(v ? "已保存 \u00b7 " : "已保存，但连接没通过：", v2)); break;
            }
            return;
        }
        case 1: {
            String msg   = (String) payload;
            ActivityHolder ho = (ActivityHolder) target;
            boolean ok = flag;
            // A null message is shown as empty text; ok selects the success or failure animation
            // constant.
            String html  = (msg != null ? msg : "");
            ho.showMessage(new ProgressMessage(html, ok ? AnimConstants.success : AnimConstants.failure, false));
            // a task already running is only flagged to run again
            if (SettingsPages.launchRunning) { SettingsPages.pendingRelaunch = true; }
            else { SettingsPages.launchRunning = true; SettingsPages.pendingRelaunch = false;
                   // The holder's context is cast to Activity, so this mode needs an Activity
                   // context.
                   Activity a = (Activity) ho.context;
                   // The runnable is created with mode 9 and the activity and holder, and started
                   // on a named thread; launchRunning stays set while that job runs.
                   new Thread(new TaskRunnable(a, ho, null, 9), "lamda-st").start(); }
            return;
        }
        default: {
            PickFileHolder host = PickFileActivity.holder;
            ((PickFileActivity) target).onFilesPicked((ArrayList)payload, flag);
            return;
        }
        }
    }
}
