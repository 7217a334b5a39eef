/*
 * Singleton route without fields. Any instance compares equal to INSTANCE, the constant hash stays
 * consistent with that equality, and serializer() returns a lazily created serializer.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class TokenStatRoute implements NavRoute {
    public static final TokenStatRoute INSTANCE = new TokenStatRoute();
    /**
     * Built on the first serializer() call. In PUBLICATION mode, concurrent builders may both run,
     * but the first stored value wins for all threads.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(25));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof TokenStatRoute;
    }

    @Override
    public final int hashCode() {
        return 2026142798;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "TokenStatRoute";
    }
}
