/*
 * Navigation route value holding a single doll id. Equality and hashing depend on that id alone,
 * so two separately built routes with the same id are interchangeable as keys or stack entries.
 */
package app.norroren.nav;

import kotlin.jvm.internal.Intrinsics;
import app.navigation.NavRoute;

public final class DollEditRoute implements NavRoute {
    public static final DollEditRouteCompanion Companion = new DollEditRouteCompanion();
    public final String dollId;

    public DollEditRoute(String str) {
        this.dollId = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DollEditRoute)) {
            return false;
        }
        DollEditRoute dollEditRoute = (DollEditRoute) obj;
        return Intrinsics.areEqual(this.dollId, dollEditRoute.dollId);
    }

    @Override
    public final int hashCode() {
        // Hashing requires a non-null dollId; equals compares through a null-tolerant helper.
        return this.dollId.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("DollEditRoute(dollId=").append(this.dollId).append(")").toString();
    }
}
