/*
 * Returns the shared DollSwapRouteSerializer used for DollSwapRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollSwapRouteCompanion {

   public final KSerializer serializer() {
      return DollSwapRouteSerializer.INSTANCE;
   }
}
