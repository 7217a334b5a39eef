/*
 * Four ordered levels; DiagnosticEvent.errorCode switches on their ordinals, so declaration order
 * matters.
 */
package app.crashlog;

import androidx.annotation.NonNull;

/**
 * 统一风险分级，共 4 级。
 */
public enum Severity {
    INFO("info"),
    WARNING("warning"),
    ERROR("error"),
    CRASH("crash");
    
    @NonNull
    public final String label;
    
    Severity(@NonNull String label) {
        this.label = label;
    }
}
