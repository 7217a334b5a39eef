package lambdas;

import app.crashlog.DiagnosticEvent;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

/**
 * 把一条诊断事件格式化为一行："时间 级别/模块: 摘要"。
 */
public final class EventLineFormatter implements Function1<DiagnosticEvent, CharSequence> {
    public final int kind;

    public EventLineFormatter(final int kind) {
        this.kind = kind;
    }

    @Override
    public final CharSequence invoke(DiagnosticEvent event) {
        switch (this.kind) {
            default:
                // A new SimpleDateFormat per call because it is not thread-safe; Locale.US keeps
                // digits ASCII. Output shape: "13:05:09.042 label/module: message".
                String time = new SimpleDateFormat("HH:mm:ss.SSS", Locale.US).format(new Date(event.timestamp));
                return time + " " + event.severity.label + "/" + event.module + ": " + event.message;
        }
    }
}
