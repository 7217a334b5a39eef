package app.norroren.nav;

import base.Lazy;
import base.LazyMode;
import core.LazyFactory;
import host.SerializerProvider;
import navigation.NavRoute;
import serialization.Serializer;

/**
 * Singleton route without arguments. The fixed hash code keeps it consistent with type-based
 * equality.
 */
public final class SettingsRoute implements NavRoute {
    public static final SettingsRoute INSTANCE = new SettingsRoute();
    /**
     * The serializer is built lazily in publication mode; racing threads may create it more than
     * once.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerProvider(23));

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

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SettingsRoute";
    }
}
