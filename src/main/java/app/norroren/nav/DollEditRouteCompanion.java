package app.norroren.nav;

import serialization.Serializer;

/**
 * Returns the shared serializer for DollEditRoute.
 */
public final class DollEditRouteCompanion {
    public final Serializer serializer() {
        return DollEditRouteSerializer.INSTANCE;
    }
}
