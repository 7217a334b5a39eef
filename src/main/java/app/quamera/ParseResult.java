/*
 * Pairs a possibly null Manifest with the list of errors found while parsing.
 */
package app.quamera;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ParseResult {
    public final Manifest manifest;
    public final List errors;

    public ParseResult(Manifest manifest, List errors) {
        this.manifest = manifest;
        this.errors = errors;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ParseResult)) return false;
        ParseResult other = (ParseResult) obj;
        if (!Intrinsics.areEqual(this.manifest, other.manifest)) return false;
        if (!Intrinsics.areEqual(this.errors, other.errors)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // A null manifest contributes 0 to the hash, consistent with areEqual in equals, which
        // treats two nulls as equal.
        return (((this.manifest == null ? 0 : this.manifest.hashCode()) * 31) + this.errors.hashCode());
    }

    @Override
    public final String toString() {
        return "ParseResult(manifest=" + this.manifest + ", errors=" + this.errors + ")";
    }

}
