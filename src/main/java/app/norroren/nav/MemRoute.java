package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

/**
 * 记忆库页路由；dollId 缺省为空串，页面自己从 MemoryPage.currentDollId 或偏好里取目标人偶。
 */
public final class MemRoute implements NavRoute {
    public static final MemRouteCompanion Companion = new MemRouteCompanion();
    public final String dollId;

    /**
     * dollId must not be null, because hashCode calls dollId.hashCode() directly.
     */
    public MemRoute(String dollId) {
        this.dollId = dollId;
    }

    public MemRoute() {
        this("");
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemRoute)) {
            return false;
        }
        // Only dollId is compared, so routes with the same id are equal and interchangeable as
        // keys.
        return Intrinsics.areEqual(this.dollId, ((MemRoute) obj).dollId);
    }

    @Override
    public final int hashCode() {
        return this.dollId.hashCode();
    }

    @Override
    public final String toString() {
        return "MemRoute(dollId=" + this.dollId + ")";
    }
}
