/*
 * Reports the result of building a zip archive: a success flag, the archive path, a file count and
 * a message. The constructor takes fileCount, zipPath, message, ok in that order, which differs
 * from the field order.
 */
package app.quamera;

import kotlin.jvm.internal.Intrinsics;

public final class ZipResult {
    public final boolean ok;
    public final String zipPath;
    public final int fileCount;
    public final String message;

    /**
     * Only message is null-checked; zipPath may be null, and hashCode maps a null path to 0.
     */
    public ZipResult(int fileCount, String zipPath, String message, boolean ok) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.ok = ok;
        this.zipPath = zipPath;
        this.fileCount = fileCount;
        this.message = message;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if ((obj instanceof ZipResult)) {
                ZipResult other = (ZipResult) obj;
                // zipPath and message are compared with a null-tolerant check, so
                // two results are equal only when all four fields match.
                if (this.ok == other.ok && Intrinsics.areEqual(this.zipPath, other.zipPath) && this.fileCount == other.fileCount && Intrinsics.areEqual(this.message, other.message)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int h = (((Boolean.hashCode(this.ok) * 31) + (this.zipPath == null ? 0 : this.zipPath.hashCode())) * 31) + this.fileCount;
        return (h * 31) + this.message.hashCode();
    }

    @Override
    public final String toString() {
        // The label reads Result, the same prefix ImportResult uses, so log lines need their
        // fields to tell the two apart.
        return "Result(ok=" + this.ok + ", zipPath=" + this.zipPath + ", fileCount=" + this.fileCount + ", message=" + this.message + ")";
    }

}
