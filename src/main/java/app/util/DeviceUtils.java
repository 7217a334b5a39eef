package app.util;

import android.content.Context;

import app.backdrop.ServerState;
import app.shizuku.ColorUtils;

import java.io.File;

/**
 * 设备控制服务（lamda）状态的读取缓存：lastTickA 为上次检测的时间，lastTickB 为缓存结果的时间，
 * 两者清零后 refresh 重新检测。
 */
public final class DeviceUtils {
    public static volatile long lastTickA;
    public static volatile long lastTickB;
    public static volatile ServerState status = ServerState.UNKNOWN;

    private DeviceUtils() {
    }

    /** Re-reads the service state when the ticks are cleared and returns it; otherwise the cached state. */
    public static ServerState refresh() {
        return refreshWith(null);
    }

    private static synchronized ServerState refreshWith(Context context) {
        long now = System.currentTimeMillis();
        if (lastTickA != 0L && lastTickB != 0L) {
            return status;
        }
        lastTickA = now;
        status = probe(context);
        lastTickB = now;
        return status;
    }

    /**
     * 探测：服务文件在 /data/local/tmp 下，只能经 Shizuku shell 查看，Shizuku 未就绪即 UNKNOWN（无法检测）。
     * 解包出的启动脚本在即 STOPPED（已安装，未运行）；不在时，有下载好的服务器包（知道 context 时）为
     * DOWNLOADED（待解包），否则 NOT_INSTALLED。
     */
    private static ServerState probe(Context context) {
        if (!ColorUtils.isGranted()) {
            return ServerState.UNKNOWN;
        }
        if (!isIncomplete(context)) {
            return ServerState.STOPPED;
        }
        File file = context == null ? null : getPackageFile(context);
        return file != null && file.isFile() ? ServerState.DOWNLOADED : ServerState.NOT_INSTALLED;
    }

    /** The lamda operation now running ("download", "install", "start", "stop", "delete"), or null. */
    private static String runningOperation;

    /** Takes the operation lock for op; returns null when taken, or the operation that already holds it. */
    public static synchronized String tryAcquire(String op) {
        if (runningOperation != null) {
            return runningOperation;
        }
        runningOperation = op;
        return null;
    }

    /** Frees the operation lock. */
    public static synchronized void release() {
        runningOperation = null;
    }

    /** The message shown when another operation holds the lock. */
    public static String busyMessage(String op) {
        String word = op;
        if ("download".equals(op)) {
            word = "下载";
        } else if ("install".equals(op)) {
            word = "解包";
        } else if ("start".equals(op)) {
            word = "启动";
        } else if ("stop".equals(op)) {
            word = "停止";
        } else if ("delete".equals(op)) {
            word = "删除";
        }
        return "正在" + word + "中，等它跑完再操作";
    }

    /** The downloaded server package, in the app's external files dir so the Shizuku shell can read it; null without one. */
    public static File getPackageFile(Context context) {
        File dir = context.getExternalFilesDir(null);
        return dir == null ? null : new File(dir, "lamda-server.tar.gz");
    }

    /** The marker written after a successful install; null without a files dir. */
    public static File getMarkerFile(Context context) {
        File dir = context.getFilesDir();
        return dir == null ? null : new File(dir, "lamda_installed");
    }

    /** What the marker holds: the size and time of the package it was unpacked from. */
    public static String getMarkerContent(Context context) {
        File file = getPackageFile(context);
        return file == null ? "" : file.length() + ":" + file.lastModified();
    }

    /** Whether an install finished here (the marker is there). */
    public static boolean isInstalled(Context context) {
        File marker = getMarkerFile(context);
        return marker != null && marker.isFile();
    }

    /** Whether the unpacked server lacks its launch script under /data/local/tmp (checked through the Shizuku shell). */
    public static boolean isIncomplete(Context context) {
        return !ColorUtils.exec("test -f /data/local/tmp/server/bin/launch.sh && echo LAUNCH_OK", 10000L).contains("LAUNCH_OK");
    }

    /** The pet service's periodic refresh: the cached service state is dropped and read again. */
    public static ServerState refresh(Context context) {
        lastTickA = 0L;
        lastTickB = 0L;
        return refreshWith(context);
    }
}
