/*
 * Singleton route carrying no data. Equality depends only on the type, the hash is a fixed
 * constant to match, and the serializer is obtained lazily the first time it is asked for.
 */
package app.norroren.nav;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;
import app.ui.ThemeSupplier;
import app.navigation.NavRoute;
import kotlinx.serialization.KSerializer;

public final class VisionModelRoute implements NavRoute {
    public static final VisionModelRoute INSTANCE = new VisionModelRoute();
    /**
     * PUBLICATION mode permits duplicate runs of the supplier when threads race, but only the
     * first stored value is ever handed out.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(26));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof VisionModelRoute;
    }

    @Override
    public final int hashCode() {
        return -756778982;
    }

    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "VisionModelRoute";
    }
}
