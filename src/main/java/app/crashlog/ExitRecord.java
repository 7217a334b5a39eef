/*
 * Value record of one abnormal exit, made of a reason string, a long timestamp and a description,
 * compared, hashed and printed by value.
 */
package app.crashlog;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

/**
 * 一次异常退出记录。
 */
public final class ExitRecord {
    /**
     * Arguments arrive as reason, timestamp, description, while the fields and toString list
     * timestamp first.
     */
    public ExitRecord(@NonNull String reason, long timestamp, @NonNull String description) {
        this.timestamp = timestamp;
        this.reason = reason;
        this.description = description;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ExitRecord) {
                final ExitRecord p = (ExitRecord) other;
                if (this.timestamp == p.timestamp && Intrinsics.areEqual(this.reason, p.reason) && this.description.equals(p.description))
                    return true;
            }
            return false;
        } else
            return true;
    }
    
    @Override
    public final int hashCode() {
        // Combines timestamp, reason and description with multiplier 31 plus one final multiply by
        // 31, so equal records always hash alike.
        return ((Long.hashCode(this.timestamp) * 31 + this.reason.hashCode()) * 31 + this.description.hashCode()) * 31;
    }
    
    @NonNull
    @Override
    public final String toString() {
        return "ExitRecord(timestamp=" + this.timestamp + ", reason=" + this.reason + ", description=" + this.description + ", trace=)";
    }
    
    public final long timestamp;
    @NonNull
    public final String reason;
    @NonNull
    public final String description;
}
