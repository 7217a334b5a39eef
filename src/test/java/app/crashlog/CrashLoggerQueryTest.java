package app.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The diagnostics centre's log list: severity, module and text filters over the stored events, newest first. */
@RunWith(RobolectricTestRunner.class)
public class CrashLoggerQueryTest {
    private static DiagnosticEvent event(String id, long time, Severity severity, String module, String message, String type) {
        // Only id, time, severity, module, message and type vary between events.
        return new DiagnosticEvent(id, time, severity, "app", module, message, "main", type, "", "", "1.0", "", "", 0);
    }

    private static List<String> ids(QueryPage page) {
        List<String> out = new ArrayList<>();
        for (DiagnosticEvent e : page.items) out.add(e.eventId);
        return out;
    }

    @Test
    public void queryFiltersAndOrdersStoredEvents() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long t = System.currentTimeMillis();
        CrashLogger logger = CrashLogger.INSTANCE;
        logger.appendEvent(context, event("e1", t, Severity.INFO, "ui", "opened page", ""));
        logger.appendEvent(context, event("e2", t + 1, Severity.WARNING, "net", "slow reply", ""));
        logger.appendEvent(context, event("e3", t + 2, Severity.ERROR, "net", "HTTP 500", "java.io.IOException"));
        logger.appendEvent(context, event("e4", t + 3, Severity.CRASH, "ui", "render failed", ""));
        // A malformed line is appended straight to the file; queries must skip it instead of
        // failing.
        try (FileOutputStream out = new FileOutputStream(new File(CrashLogger.diagnosticsDir(context), "events.jsonl"), true)) {
            out.write("not json\n".getBytes(StandardCharsets.UTF_8));
        }
        // Same id "e2" again with a later time: the newer copy replaces the older one and sorts
        // first.
        logger.appendEvent(context, event("e2", t + 4, Severity.WARNING, "net", "slow reply again", ""));

        // Arguments: minimum severity, module, text, offset, limit. WARNING excludes INFO e1.
        QueryPage atLeastWarning = CrashLogger.queryLogs(context, Severity.WARNING, "", "", 0, 16);
        // Newest first: e2 (t + 4), e4 (t + 3), e3 (t + 2). Three items under a limit of 16, so
        // hasMore is false.
        assertEquals(List.of("e2", "e4", "e3"), ids(atLeastWarning));
        assertEquals("slow reply again", atLeastWarning.items.get(0).message);
        assertFalse(atLeastWarning.hasMore);

        // A null severity admits all levels; the text is trimmed and matches the type field
        // java.io.IOException.
        assertEquals(List.of("e3"), ids(CrashLogger.queryLogs(context, null, "net", " IOException ", 0, 0)));
        assertEquals(List.of("e2", "e3"), ids(CrashLogger.queryLogs(context, Severity.WARNING, "net", "", 0, 0)));
        // Offset 1 skips the newest (e2), and limit 0 returns all the rest.
        assertEquals(List.of("e4", "e3", "e1"), ids(CrashLogger.queryLogs(context, null, "", "", 1, 0)));
    }
}
