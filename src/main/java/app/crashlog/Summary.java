/*
 * Immutable value holding error, warning and crash counts, a raw untyped groups list, a corrupted
 * count and a long byte total, with equality, hashing and printing over all six fields.
 */
package app.crashlog;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class Summary {
    public Summary(final int errors, final int warnings, final int crashes, @NonNull List groups,
                   final int corrupted, final long bytes) {
        this.errors = errors;
        this.warnings = warnings;
        this.crashes = crashes;
        this.groups = groups;
        this.corrupted = corrupted;
        this.bytes = bytes;
    }
    
    @Override
    public final boolean equals(final Object other) {
        // Checks fields in declaration order and returns false at the first mismatch; groups uses
        // null-safe equals, so element order counts for ordinary lists.
        if (this != other) {
            if (other instanceof Summary) {
                final Summary p = (Summary) other;
                if (this.errors != p.errors) return false;
                if (this.warnings != p.warnings) return false;
                if (this.crashes != p.crashes) return false;
                if (!Intrinsics.areEqual(this.groups, p.groups)) return false;
                if (this.corrupted != p.corrupted) return false;
                if (this.bytes != p.bytes) return false;
                return true;
            }
            return false;
        } else
            return true;
    }
    
    @Override
    public final int hashCode() {
        // Equivalent to folding errors, warnings, crashes, groups, corrupted and bytes with
        // multiplier 31. For errors 1, warnings 2, crashes 0, an empty list (hash 1), corrupted 0
        // and bytes 0, it gives 30477154.
        return Long.hashCode(this.bytes) + ((this.groups.hashCode() + ((Integer.hashCode(this.errors) * 31 + Integer.hashCode(this.warnings)) * 31 + Integer.hashCode(this.crashes)) * 31) * 31 + Integer.hashCode(this.corrupted)) * 31;
    }
    
    @NonNull
    @Override
    public final String toString() {
        return "Summary(errors=" + this.errors + ", warnings=" + this.warnings + ", crashes=" + this.crashes + ", groups=" + this.groups + ", corrupted=" + this.corrupted + ", bytes=" + this.bytes + ")";
    }
    
    public final int errors;
    public final int warnings;
    public final int crashes;
    @NonNull
    public final List groups;
    public final int corrupted;
    public final long bytes;
}
