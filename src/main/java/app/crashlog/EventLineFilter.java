/*
 * Per-line callback that copies log lines to a writer, drops lines whose parsed event is older
 * than a cutoff, and counts each written line in a shared IntRef.
 */
package app.crashlog;

import androidx.annotation.NonNull;

import app.core.LogEventParserKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import java.io.BufferedWriter;

public final class EventLineFilter implements Function1<String, Unit> {
    public EventLineFilter(
        final long minTimestamp,
        @NonNull BufferedWriter writer,
        @NonNull Ref.IntRef stats
    ) {
        this.minTimestamp = minTimestamp;
        this.writer = writer;
        this.stats = stats;
    }
    
    @NonNull
    @Override
    public final Unit invoke(String input) {
        try {
            final String line = input;
            final DiagnosticEvent event = LogEventParserKt.parseLogLine(line);
            // Lines the parser cannot turn into an event (null) are kept as they are; parsed lines
            // are kept when timestamp >= minTimestamp, so a line stamped exactly at the cutoff is
            // written.
            if (event == null || event.timestamp >= this.minTimestamp) {
                this.writer.append(line).append('\n');
                this.stats.element++;
            }
            return Unit.INSTANCE;
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }
    
    // 写入失败时把受检异常原样抛出
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
    
    public final long minTimestamp;
    @NonNull
    public final BufferedWriter writer;
    @NonNull
    public final Ref.IntRef stats;
}
