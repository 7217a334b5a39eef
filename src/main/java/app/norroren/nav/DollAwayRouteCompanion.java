/*
 * Returns the shared DollAwayRouteSerializer singleton for encoding and decoding DollAwayRoute
 * values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollAwayRouteCompanion {
    public final KSerializer serializer() {
        return DollAwayRouteSerializer.INSTANCE;
    }
}
