/*
 * Data-free singleton route. Every SleepSettingsRoute equals every other, a fixed hash agrees with
 * that, and serializer() fetches a serializer that is created lazily on first use.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class SleepSettingsRoute implements NavRoute {
    public static final SleepSettingsRoute INSTANCE = new SleepSettingsRoute();
    /**
     * PUBLICATION allows the supplier to run more than once under contention, but every caller
     * receives the first value stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(24));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SleepSettingsRoute;
    }

    @Override
    public final int hashCode() {
        return -1360769215;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SleepSettingsRoute";
    }
}
