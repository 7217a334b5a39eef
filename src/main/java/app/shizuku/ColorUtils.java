package app.shizuku;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.ParcelFileDescriptor;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import moe.shizuku.server.IRemoteProcess;
import moe.shizuku.server.IShizukuService;

import rikka.shizuku.Shizuku;

/** Shizuku manager lookups for the authorisation flow, plus the cached result of the last binder ping. */
public final class ColorUtils {
    /** Package of the Shizuku manager app. */
    public static final String MANAGER_PACKAGE = "moe.shizuku.privileged.api";
    /** elapsedRealtime of the last binder ping. */
    public static long lastPingTime;
    /** Result of the last binder ping. */
    public static boolean lastPingResult;

    private ColorUtils() {
    }

    /** 0: the Shizuku manager is not installed; 1: installed but its service is not running; 2: the service is running. */
    public static int shizukuState(Context context) {
        // A package without a launch intent counts as not installed.
        if (context.getPackageManager().getLaunchIntentForPackage(MANAGER_PACKAGE) == null) {
            return 0;
        }
        boolean running;
        try {
            // Any failure of the ping counts as a stopped service rather than an error.
            running = Shizuku.pingBinder();
        } catch (Throwable t) {
            running = false;
        }
        return running ? 2 : 1;
    }

    /** Opens the Shizuku manager app; false when it is not installed or cannot be started. */
    public static boolean openShizukuManager(Activity activity) {
        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(MANAGER_PACKAGE);
        if (intent == null) {
            return false;
        }
        try {
            // A failed start, such as ActivityNotFoundException, is reported as false.
            activity.startActivity(intent);
            return true;
        } catch (Throwable t) {
            return false;
        }
    }

    /** Whether Shizuku runs (v11 or later) and has granted this app. */
    public static boolean isGranted() {
        try {
            // The checks stop at the first false, so the permission is only queried from a running
            // v11 or later service.
            return Shizuku.pingBinder() && !Shizuku.isPreV11() && Shizuku.checkSelfPermission() == PackageManager.PERMISSION_GRANTED;
        } catch (Throwable t) {
            return false;
        }
    }

    /**
     * Runs command with sh through the Shizuku service and returns its output (stdout and stderr,
     * trimmed); a process still running after timeoutMs is destroyed. A failure returns its message.
     */
    public static String exec(String command, long timeoutMs) {
        try {
            IShizukuService service = IShizukuService.Stub.asInterface(Shizuku.getBinder());
            // The subshell makes 2>&1 cover the whole command, including pipelines and lists, so
            // stderr arrives through the same stream.
            IRemoteProcess process = service.newProcess(new String[]{"sh", "-c", "(" + command + ") 2>&1"}, null, null);
            InputStream in = new ParcelFileDescriptor.AutoCloseInputStream(process.getInputStream());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // Output is drained on its own thread while this one waits, so a process that fills
            // the pipe does not stall until the timeout.
            Thread reader = new Thread(() -> {
                byte[] buffer = new byte[8192];
                try {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        // out is shared with the calling thread, which may read it while this
                        // thread is still writing after join gives up.
                        synchronized (out) {
                            out.write(buffer, 0, n);
                        }
                    }
                } catch (Throwable ignored) {
                } finally {
                    try {
                        in.close();
                    } catch (Throwable ignored) {
                    }
                }
            }, "shizuku-exec");
            reader.start();
            // The unit is passed by name, here "MILLISECONDS".
            boolean finished = process.waitForTimeout(timeoutMs, TimeUnit.MILLISECONDS.toString());
            if (!finished) {
                process.destroy();
            }
            // This waits at most 2 s for the reader; output arriving later is missing from the
            // result.
            reader.join(2000L);
            String text;
            synchronized (out) {
                text = out.toString("UTF-8").trim();
            }
            // A timed-out run still returns what it printed, with "（超时）" appended.
            return finished ? text : text + "（超时）";
        } catch (Throwable t) {
            String message = t.getMessage();
            // An exception without a message falls back to its class name, e.g.
            // "NullPointerException".
            return message != null ? message : t.getClass().getSimpleName();
        }
    }
}
