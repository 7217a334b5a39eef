package app.crashlog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DiagnosticsExporterTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Entries are read back as UTF-8, the encoding they were written in.
     */
    private static String read(ZipFile zip, String name) throws Exception {
        try (InputStream in = zip.getInputStream(zip.getEntry(name))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString("UTF-8");
        }
    }

    /** Job: the diagnostics logs in filesDir/diagnostics go into the ZIP under one folder, listed in the manifest. */
    @Test
    public void packsDiagnosticsLogsAndListsUtf8Sizes() throws Exception {
        File dir = new File(context.getFilesDir(), "diagnostics");
        dir.mkdirs();
        File log = new File(dir, "events_1.jsonl");
        String line = "{\"msg\":\"崩溃\"}\n";
        try (FileOutputStream out = new FileOutputStream(log)) {
            out.write(line.getBytes(StandardCharsets.UTF_8));
        }
        File zipFile = new File(context.getCacheDir(), "t.zip");
        JSONArray manifest = new JSONArray();
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(zipFile))) {
            // Paths are given relative to the package folder: the ZIP entry gets the
            // Norroren_Diagnostics/ prefix, the manifest path does not.
            DiagnosticsExporter.INSTANCE.putText(zip, manifest, "README.txt", "诊断包");
            DiagnosticsExporter.INSTANCE.putFile(zip, manifest, "logs/raw_001.jsonl", log);
        }
        try (ZipFile zip = new ZipFile(zipFile)) {
            assertEquals("诊断包", read(zip, "Norroren_Diagnostics/README.txt"));
            assertEquals(line, read(zip, "Norroren_Diagnostics/logs/raw_001.jsonl"));
        }
        // Sizes are UTF-8 byte counts, not character counts.
        assertEquals("README.txt", manifest.getJSONObject(0).getString("path"));
        // "诊断包" is 3 characters of 3 bytes each: 9.
        assertEquals(9, manifest.getJSONObject(0).getInt("bytes"));
        // The line is 13 characters but 17 bytes: 8 + 6 + 2 + 1.
        assertEquals(line.getBytes(StandardCharsets.UTF_8).length, manifest.getJSONObject(1).getLong("bytes"));
    }

    @Test
    public void shareIntentGrantsReadAndStartsNewTaskFromAppContext() {
        // Only the URI is passed along, so no file needs to exist behind it.
        Uri uri = Uri.parse("content://com.norroren.app.fileprovider/x.zip");
        Intent chooser = DiagnosticsExporter.INSTANCE.createShareIntent(context, uri);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertNotEquals(0, chooser.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Needed to start an activity from an application context rather than an activity.
        assertNotEquals(0, chooser.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/zip", send.getType());
        assertEquals(uri, send.getParcelableExtra(Intent.EXTRA_STREAM));
        // The URI also goes into the ClipData, so the read grant reaches the receiver through it.
        assertEquals(uri, send.getClipData().getItemAt(0).getUri());
        assertTrue((send.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void versionNameFallsBackToUnknown() {
        assertEquals("1.0.0", DiagnosticsExporter.INSTANCE.getAppVersionName(context));
        // A null versionName must read as "unknown", not null.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).versionName = null;
        assertEquals("unknown", DiagnosticsExporter.INSTANCE.getAppVersionName(context));
    }
}
