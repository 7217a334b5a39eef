/*
 * Route identifying a doll and one of its actions. Equality covers both ids, so equal routes match
 * as map keys, and its serializer is reached through the static Companion.
 */
package app.norroren.nav;

import kotlin.jvm.internal.Intrinsics;

public final class DollAnimRoute implements app.navigation.NavRoute {
    public static final DollAnimRouteCompanion Companion = new DollAnimRouteCompanion();
    public final String dollId;
    public final String actionId;

    public DollAnimRoute(String dollId, String actionId) {
        this.dollId = dollId;
        this.actionId = actionId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DollAnimRoute)) {
            return false;
        }
        DollAnimRoute dollAnimRoute = (DollAnimRoute) obj;
        if (!Intrinsics.areEqual(this.dollId, dollAnimRoute.dollId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.actionId, dollAnimRoute.actionId)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as 31 times the dollId hash plus the actionId hash; hashes 2 and 5 give 67.
        // Both ids must be non-null here, though equals accepts nulls.
        int iHashCode = this.dollId.hashCode();
        return this.actionId.hashCode() + (iHashCode * 31);
    }

    @Override
    public final String toString() {
        return new StringBuilder("DollAnimRoute(dollId=").append(this.dollId).append(", actionId=").append(this.actionId).append(")").toString();
    }
}
