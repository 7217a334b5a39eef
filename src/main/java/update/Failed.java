/*
 * Holds the UpdateResult that describes why an update check failed; equality and hash come from
 * that error alone, and UpdateCheckTask logs its data as a String.
 */
package update;

import kotlin.jvm.internal.Intrinsics;

public final class Failed extends GroupFilter {
    public final UpdateResult error;

    public Failed(UpdateResult updateResult) {
        this.error = updateResult;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Failed) || !Intrinsics.areEqual(this.error, ((Failed) obj).error)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return this.error.hashCode();
    }

    public String toString() {
        return "Failed(error=" + String.valueOf(this.error) + ")";
    }
}
