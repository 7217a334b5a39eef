/*
 * Hands out the shared DollModelRouteSerializer instance for DollModelRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollModelRouteCompanion {

   public final KSerializer serializer() {
      return DollModelRouteSerializer.INSTANCE;
   }
}
