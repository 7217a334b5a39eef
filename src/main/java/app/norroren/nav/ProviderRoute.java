package app.norroren.nav;

import base.Lazy;
import base.LazyMode;
import core.LazyFactory;
import host.SerializerProvider;
import navigation.NavRoute;
import serialization.Serializer;

/**
 * Singleton route with no fields. All instances compare equal, and the hash code is a fixed
 * constant.
 */
public final class ProviderRoute implements NavRoute {
    public static final ProviderRoute INSTANCE = new ProviderRoute();
    /**
     * The serializer is created lazily in publication mode, so concurrent first calls may each
     * build it while one shared value wins.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerProvider(22));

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

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "ProviderRoute";
    }
}
