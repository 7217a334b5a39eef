/*
 * Accessor for the shared DollRangeRouteSerializer used with DollRangeRoute.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollRangeRouteCompanion {

   public final KSerializer serializer() {
      return DollRangeRouteSerializer.INSTANCE;
   }
}
