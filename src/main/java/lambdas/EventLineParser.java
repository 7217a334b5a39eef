package lambdas;

import app.core.LogEventParserKt;
import app.crashlog.DiagnosticEvent;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * 逐行读取诊断日志：能解析的事件加入列表，空行以外解析失败的行计入待修复数。
 */
public final class EventLineParser implements Function1<String, Unit> {
    public final int kind;
    public final Ref.IntRef badLines;
    public final ArrayList<DiagnosticEvent> events;

    public EventLineParser(final int kind, Ref.IntRef badLines, ArrayList<DiagnosticEvent> events) {
        this.kind = kind;
        this.badLines = badLines;
        this.events = events;
    }

    @Override
    public final Unit invoke(String line) {
        switch (this.kind) {
            default:
                // Blank or whitespace-only lines are skipped without counting, so trailing
                // newlines never raise badLines.
                if (line.trim().length() == 0) {
                    return Unit.INSTANCE;
                }
                // A null result marks an unparsable line; it is counted rather than thrown, so one
                // bad line never stops the pass. The caller reads both totals afterwards.
                DiagnosticEvent event = LogEventParserKt.parseLogLine(line);
                if (event == null) {
                    this.badLines.element++;
                } else {
                    this.events.add(event);
                }
                return Unit.INSTANCE;
        }
    }
}
