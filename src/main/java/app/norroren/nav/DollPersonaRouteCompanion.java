/*
 * Returns the shared DollPersonaRouteSerializer, the serializer for DollPersonaRoute.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollPersonaRouteCompanion {

   public final KSerializer serializer() {
      return DollPersonaRouteSerializer.INSTANCE;
   }
}
