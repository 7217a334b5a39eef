/*
 * Value returned by an export, made of the destination Uri, an int entries count and a mutable
 * list of warning messages, with value equality over all three.
 */
package app.crashlog;

import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public final class ExportResult {
    public ExportResult(@NonNull Uri uri, final int entries, @NonNull ArrayList<String> warnings) {
        this.uri = uri;
        this.entries = entries;
        this.warnings = warnings;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof ExportResult) {
                final ExportResult p = (ExportResult) other;
                // Warnings are compared with ArrayList.equals, so the same messages in a different
                // order make two results unequal.
                if (this.uri.equals(p.uri) && this.entries == p.entries && this.warnings.equals(p.warnings)) return true;
            }
            return false;
        } else
            return true;
    }
    
    @Override
    public final int hashCode() {
        return this.warnings.hashCode() + (this.uri.hashCode() * 31 + Integer.hashCode(this.entries)) * 31;
    }
    
    @NonNull
    @Override
    public final String toString() {
        return "ExportResult(uri=" + this.uri + ", entries=" + this.entries + ", warnings=" + this.warnings + ")";
    }
    
    @NonNull
    public final Uri uri;
    public final int entries;
    /**
     * The list is held by reference, so later additions through it also change equality and the
     * hash.
     */
    @NonNull
    public final ArrayList<String> warnings;
}
