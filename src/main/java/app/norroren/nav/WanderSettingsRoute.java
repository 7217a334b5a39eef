package app.norroren.nav;

import base.Lazy;
import base.LazyMode;
import core.LazyFactory;
import host.SerializerProvider;
import navigation.NavRoute;
import serialization.Serializer;

/**
 * Argument-free singleton route. All instances are equal and share one constant hash code.
 */
public final class WanderSettingsRoute implements NavRoute {
    public static final WanderSettingsRoute INSTANCE = new WanderSettingsRoute();
    /**
     * The serializer is created lazily in publication mode; racing first accesses may build extra
     * copies.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerProvider(27));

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

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "WanderSettingsRoute";
    }
}
