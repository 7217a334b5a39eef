/*
 * One page of diagnostic events plus a flag telling whether more results follow, compared and
 * hashed by value.
 */
package app.crashlog;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * 查询结果分页。
 */
public final class QueryPage {
    public QueryPage(@NonNull List<DiagnosticEvent> items, boolean hasMore) {
        this.items = items;
        this.hasMore = hasMore;
    }
    
    @Override
    public final boolean equals(final Object other) {
        if (this != other) {
            if (other instanceof QueryPage) {
                final QueryPage p = (QueryPage) other;
                // Items are compared with List.equals, so order matters; the list is held by
                // reference, not copied.
                return Intrinsics.areEqual(this.items, p.items) && this.hasMore == p.hasMore;
            }
            return false;
        } else
            return true;
    }
    
    @Override
    public final int hashCode() {
        // Folds items and then hasMore with multiplier 31, consistent with equals.
        return Boolean.hashCode(this.hasMore) + this.items.hashCode() * 31;
    }
    
    @NonNull
    @Override
    public final String toString() {
        return "QueryPage(items=" + this.items + ", hasMore=" + this.hasMore + ")";
    }
    
    @NonNull
    public final List<DiagnosticEvent> items;
    public final boolean hasMore;
}
