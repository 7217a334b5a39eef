package app.crashlog;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

/**
 * 操作录制开关：界面读取 state 决定按钮文字，CrashLog / DiagnosticLog 只在录制时记录。
 */
public abstract class RecordingFlag {
    /**
     * Snapshot state starting false; readers recompose when it is toggled.
     */
    public static final MutableState state = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
}
