package app.ui;

import android.content.Context;
import android.widget.Toast;

import app.crashlog.RecordingFlag;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Actions bound to a context; kind 0 flips the operation recording on or off. */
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
                Toast.makeText(this.context, recording ? "\u5f00\u59cb\u8bb0\u5f55" : "\u5df2\u505c\u6b62\u8bb0\u5f55", Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
