/*
 * Stateless singleton route. Every instance equals every other, the hash is a fixed constant that
 * agrees with that, and the serializer is created lazily on first request.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class DollGroupsRoute implements NavRoute {
    public static final DollGroupsRoute INSTANCE = new DollGroupsRoute();
    /**
     * In PUBLICATION mode, threads that race may each run the supplier, but they all get the first
     * value that was stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(17));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DollGroupsRoute;
    }

    @Override
    public final int hashCode() {
        return -1478662952;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "DollGroupsRoute";
    }
}
