/*
 * Field-less singleton route. Equality holds for any two instances of the type, the constant hash
 * keeps hashing consistent with that, and the serializer comes from a lazily filled holder.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class SettingsRoute implements NavRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    /**
     * The lazy value is computed on the first serializer call. Under PUBLICATION, racing threads
     * may compute it twice, yet all of them see the first published value.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(23));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof SettingsRoute;
    }

    @Override
    public final int hashCode() {
        return 465190836;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SettingsRoute";
    }
}
