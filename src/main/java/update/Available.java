/*
 * Holds the result of an update check that found a newer release: the release candidate, the
 * channel that was checked and the installed version string. equals compares the candidate and the
 * version by value and the channel by identity, which is enough for enum constants.
 * UpdateCheckTask logs the candidate's version name, and ClickHandler opens its download link.
 */
package update;

import kotlin.jvm.internal.Intrinsics;

public final class Available extends GroupFilter {
    public final UpdateCandidate candidate;
    public final String currentVersion;
    public final UpdateChannel channel;

    public Available(UpdateCandidate updateCandidate, UpdateChannel updateChannel, String currentVersion) {
        this.candidate = updateCandidate;
        this.channel = updateChannel;
        this.currentVersion = currentVersion;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Available)) {
            return false;
        }
        Available available = (Available) obj;
        if (!Intrinsics.areEqual(this.candidate, available.candidate) || this.channel != available.channel || !Intrinsics.areEqual(this.currentVersion, available.currentVersion)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain over candidate, then channel, then currentVersion; every field
        // must be non-null here, although equals accepts nulls.
        return this.currentVersion.hashCode() + ((this.channel.hashCode() + (this.candidate.hashCode() * 31)) * 31);
    }

    public String toString() {
        String valueOf = String.valueOf(this.candidate);
        UpdateChannel updateChannel = this.channel;
        StringBuilder sb = new StringBuilder("Available(candidate=");
        sb.append(valueOf);
        sb.append(", channel=");
        sb.append(updateChannel);
        sb.append(", currentVersion=");
        return sb.append(this.currentVersion).append(")").toString();
    }
}
