package app.norroren.nav;

import serialization.Serializer;

/**
 * Returns the shared serializer for DollHomeRoute.
 */
public final class DollHomeRouteCompanion {
    public final Serializer serializer() {
        return DollHomeRouteSerializer.INSTANCE;
    }
}
