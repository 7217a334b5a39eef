/*
 * Records that an update check on a channel found nothing newer than the installed version string.
 * equals compares the channel by identity and the version by value.
 */
package update;

import kotlin.jvm.internal.Intrinsics;

public final class UpToDate extends GroupFilter {
    public final String currentVersion;
    public final UpdateChannel channel;

    public UpToDate(UpdateChannel updateChannel, String currentVersion) {
        this.channel = updateChannel;
        this.currentVersion = currentVersion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpToDate)) {
            return false;
        }
        UpToDate upToDate = (UpToDate) obj;
        if (this.channel != upToDate.channel || !Intrinsics.areEqual(this.currentVersion, upToDate.currentVersion)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain over channel, then version; both fields must be non-null for
        // hashing.
        return this.currentVersion.hashCode() + (this.channel.hashCode() * 31);
    }

    public String toString() {
        return "UpToDate(channel=" + String.valueOf(this.channel) + ", currentVersion=" + this.currentVersion + ")";
    }
}
