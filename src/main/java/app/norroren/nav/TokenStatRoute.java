package app.norroren.nav;

import base.Lazy;
import base.LazyMode;
import core.LazyFactory;
import host.SerializerProvider;
import navigation.NavRoute;
import serialization.Serializer;

/**
 * Fieldless singleton route. Any instance equals any other, and the hash code is a constant.
 */
public final class TokenStatRoute implements NavRoute {
    public static final TokenStatRoute INSTANCE = new TokenStatRoute();
    /**
     * The serializer is obtained lazily in publication mode; several threads may construct it, but
     * one result is kept.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerProvider(25));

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

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "TokenStatRoute";
    }
}
