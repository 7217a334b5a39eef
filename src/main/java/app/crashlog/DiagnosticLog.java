package app.crashlog;

import app.core.DebugLog;

/**
 * 触摸与图层记录：录制开启时写入诊断日志。
 */
public abstract class DiagnosticLog {
    public static void log(String module, String message) {
        // Logs nothing while recording is off.
        if (((Boolean) RecordingFlag.state.getValue()).booleanValue()) {
            DebugLog.info(module, message);
        }
    }
}
