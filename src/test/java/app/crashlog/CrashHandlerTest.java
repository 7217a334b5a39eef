package app.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CrashHandlerTest {
    /** Job: an uncaught exception is logged as a CRASH event and a report, then handed to the previous handler. */
    @Test
    public void uncaughtExceptionIsRecordedThenHandedOn() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AtomicReference<Throwable> handedOn = new AtomicReference<>();
        // The previous handler is a lambda that records what it receives.
        CrashHandler handler = new CrashHandler(context, (t, e) -> handedOn.set(e));
        IllegalStateException crash = new IllegalStateException("boom");

        // Called directly on the test thread; the thread is never started, only its name is
        // recorded.
        handler.uncaughtException(new Thread("worker-7"), crash);

        // The same exception instance is handed on after recording.
        assertEquals(crash, handedOn.get());
        List<File> reports = CrashReporter.listReports(context);
        // Expects this report to be the only one in the app's files.
        assertEquals(1, reports.size());
        String report = new String(Files.readAllBytes(reports.get(0).toPath()), StandardCharsets.UTF_8);
        assertTrue(report.contains("线程: worker-7"));
        assertTrue(report.contains("异常: java.lang.IllegalStateException"));

        JSONObject crashEvent = null;
        // Every JSONL file is scanned; the last event mentioning the thread name wins. A line that
        // is not JSON throws here.
        for (File f : CrashLogger.listJsonlFiles(CrashLogger.diagnosticsDir(context))) {
            for (String line : Files.readAllLines(f.toPath(), StandardCharsets.UTF_8)) {
                JSONObject event = new JSONObject(line);
                if (event.toString().contains("worker-7")) crashEvent = event;
            }
        }
        assertNotNull(crashEvent);
        assertTrue(crashEvent.toString().contains("IllegalStateException"));
    }
}
