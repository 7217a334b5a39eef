package app.norroren.nav;

import base.Lazy;
import base.LazyMode;
import core.LazyFactory;
import host.SerializerProvider;
import navigation.NavRoute;
import serialization.Serializer;

/**
 * Argument-free singleton route. Equality is by type and the hash code is a constant.
 */
public final class SleepSettingsRoute implements NavRoute {
    public static final SleepSettingsRoute INSTANCE = new SleepSettingsRoute();
    /**
     * The serializer is created lazily in publication mode, so concurrent first access may build
     * duplicates that are discarded.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerProvider(24));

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

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "SleepSettingsRoute";
    }
}
