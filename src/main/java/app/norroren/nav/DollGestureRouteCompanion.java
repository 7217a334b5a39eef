/*
 * Returns the single shared serializer for DollGestureRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollGestureRouteCompanion {
    public final KSerializer serializer() {
        return DollGestureRouteSerializer.INSTANCE;
    }
}
