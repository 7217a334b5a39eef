/*
 * Immutable value pairing a source name with a count; two citations are equal when both name and
 * count match.
 */
package app.chat;

import kotlin.jvm.internal.Intrinsics;

public final class SourceCitation {
    public final String name;
    public final int count;

    public SourceCitation(String name, int count) {
        this.name = name;
        this.count = count;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SourceCitation)) {
            return false;
        }
        SourceCitation citation = (SourceCitation) other;
        if (!Intrinsics.areEqual(this.name, citation.name)) {
            return false;
        }
        return this.count == citation.count;
    }

    @Override
    public final int hashCode() {
        int iHashCode = this.name.hashCode();
        // The hash is name hash * 31 + count, since Integer.hashCode returns the int itself; for
        // example, count 3 adds 3.
        return Integer.hashCode(this.count) + iHashCode * 31;
    }

    @Override
    public final String toString() {
        // Labels the output Source rather than the class name.
        return "Source(name=" + this.name + ", count=" + this.count + ")";
    }
}
