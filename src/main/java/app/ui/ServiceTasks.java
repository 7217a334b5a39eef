package app.ui;

import android.content.Context;

import app.crashlog.RecordingFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions bound to a context; kind 0 flips the operation recording on or off; kind 2 builds the diagnostics centre page. */
public final class ServiceTasks implements Function0 {
    public final Context context;
    public final int kind;

    public ServiceTasks(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The button label follows the flag; CrashLog and DiagnosticLog only write while it is set.
                boolean recording = !((Boolean) RecordingFlag.state.getValue()).booleanValue();
                RecordingFlag.state.setValue(Boolean.valueOf(recording));
                return Unit.INSTANCE;
            case 2:
                // 诊断中心页面（feiyu_dev_options_page 的页面构造）
                return app.cyvora.SettingsPages.showDevOptionsPage((android.app.Activity) this.context);
            default:
                return Unit.INSTANCE;
        }
    }
}
