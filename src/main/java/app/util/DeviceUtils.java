package app.util;

import app.backdrop.ServerState;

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

    /**
     * Re-reads the service state when the ticks are cleared and returns it. The state lives under
     * /data/local/tmp and can only be probed through the Shizuku shell, which this build does not
     * have, so a fresh read reports UNKNOWN (无法检测).
     */
    public static synchronized ServerState refresh() {
        long now = System.currentTimeMillis();
        if (lastTickA != 0L && lastTickB != 0L) {
            return status;
        }
        lastTickA = now;
        status = ServerState.UNKNOWN;
        lastTickB = now;
        return status;
    }
}
