/*
 * Returns the shared DollAnimRouteSerializer singleton for encoding and decoding DollAnimRoute
 * values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollAnimRouteCompanion {
    public final KSerializer serializer() {
        return DollAnimRouteSerializer.INSTANCE;
    }
}
