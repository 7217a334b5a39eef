/*
 * Singleton route with no state. Every instance of the type equals every other, the fixed hash
 * agrees with that equality, and serializer() unwraps a lazy holder that builds the serializer
 * once.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class WanderSettingsRoute implements NavRoute {
    public static final WanderSettingsRoute INSTANCE = new WanderSettingsRoute();
    /**
     * The supplier runs on the first serializer() call. Under PUBLICATION, racing threads may run
     * it again, but all of them return the first stored value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(27));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WanderSettingsRoute;
    }

    @Override
    public final int hashCode() {
        return 1478737799;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "WanderSettingsRoute";
    }
}
