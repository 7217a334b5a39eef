/*
 * Singleton route with no data. Any instance equals INSTANCE, the hash is one fixed number that
 * agrees with that, and its serializer is built once, on first request, through a lazy holder.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class ProviderRoute implements NavRoute {
    public static final ProviderRoute INSTANCE = new ProviderRoute();
    /**
     * With PUBLICATION mode, concurrent first calls may each run the supplier, but only the first
     * stored result is ever returned.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(22));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof ProviderRoute;
    }

    @Override
    public final int hashCode() {
        return 973399718;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "ProviderRoute";
    }
}
