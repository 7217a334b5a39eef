/*
 * Immutable navigation route that carries one doll id. Two routes are equal when their ids are
 * equal, including when both ids are null, and toString prints the id in the form
 * DollAwayRoute(dollId=...).
 */
package app.norroren.nav;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavRoute;

public final class DollAwayRoute implements NavRoute {
    public static final DollAwayRouteCompanion Companion = new DollAwayRouteCompanion();
    public final String dollId;

    public DollAwayRoute(String str) {
        this.dollId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DollAwayRoute)) {
            return false;
        }
        DollAwayRoute dollAwayRoute = (DollAwayRoute) obj;
        return Intrinsics.areEqual(this.dollId, dollAwayRoute.dollId);
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on dollId directly, so hashing needs a non-null id even though equals
        // accepts null.
        return this.dollId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DollAwayRoute(dollId=").append(this.dollId).append(")").toString();
    }
}
