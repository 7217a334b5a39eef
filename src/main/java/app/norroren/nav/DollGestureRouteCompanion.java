package app.norroren.nav;

import serialization.Serializer;

/**
 * Returns the shared serializer for DollGestureRoute.
 */
public final class DollGestureRouteCompanion {
    public final Serializer serializer() {
        return DollGestureRouteSerializer.INSTANCE;
    }
}
