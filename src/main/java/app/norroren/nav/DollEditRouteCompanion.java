/*
 * Hands out the one shared serializer for DollEditRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollEditRouteCompanion {
    public final KSerializer serializer() {
        return DollEditRouteSerializer.INSTANCE;
    }
}
