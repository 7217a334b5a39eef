/*
 * Returns the single shared serializer for DollHomeRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollHomeRouteCompanion {
    public final KSerializer serializer() {
        return DollHomeRouteSerializer.INSTANCE;
    }
}
