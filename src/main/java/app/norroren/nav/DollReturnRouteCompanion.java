/*
 * Returns DollReturnRouteSerializer.INSTANCE, the one serializer for DollReturnRoute.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollReturnRouteCompanion {

   public final KSerializer serializer() {
      return DollReturnRouteSerializer.INSTANCE;
   }
}
