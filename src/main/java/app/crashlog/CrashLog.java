package app.crashlog;

import app.core.DebugLog;

/**
 * 操作记录：录制开启时把一条操作写入诊断日志。
 */
public abstract class CrashLog {
    public static void log(String module, String message) {
        // Read on every call, so toggling recording takes effect at once.
        if (((Boolean) RecordingFlag.state.getValue()).booleanValue()) {
            DebugLog.info(module, message);
        }
    }
}
