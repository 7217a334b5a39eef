/*
 * Route value wrapping a single doll id, with value semantics. Two instances match whenever their
 * ids match, which lets a stack lookup by equality find a route built elsewhere with the same id.
 */
package app.norroren.nav;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavRoute;

public final class DollGestureRoute implements NavRoute {
    public static final DollGestureRouteCompanion Companion = new DollGestureRouteCompanion();
    public final String dollId;

    public DollGestureRoute(String str) {
        this.dollId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DollGestureRoute)) {
            return false;
        }
        DollGestureRoute dollGestureRoute = (DollGestureRoute) obj;
        return Intrinsics.areEqual(this.dollId, dollGestureRoute.dollId);
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this dereferences dollId, so instances that get hashed must hold a
        // non-null id.
        return this.dollId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DollGestureRoute(dollId=").append(this.dollId).append(")").toString();
    }
}
