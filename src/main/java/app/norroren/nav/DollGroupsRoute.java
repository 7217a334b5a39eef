package app.norroren.nav;

import base.Lazy;
import base.LazyMode;
import core.LazyFactory;
import host.SerializerProvider;
import navigation.NavRoute;
import serialization.Serializer;

/**
 * Singleton route with no arguments. Equality is by type and the hash code is constant.
 */
public final class DollGroupsRoute implements NavRoute {
    public static final DollGroupsRoute INSTANCE = new DollGroupsRoute();
    /**
     * The serializer is obtained lazily in publication mode; concurrent first use may build it
     * more than once.
     */
    public static final Object serializerLazy = LazyFactory.lazy(LazyMode.PUBLICATION, new SerializerProvider(17));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof DollGroupsRoute;
    }

    @Override
    public final int hashCode() {
        return -1478662952;
    }

    public final Serializer serializer() {
        return (Serializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final String toString() {
        return "DollGroupsRoute";
    }
}
