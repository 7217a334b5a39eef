package app.norroren.nav;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single DollActionRouteSerializer used to encode and decode DollActionRoute.
 */
public final class DollActionRouteCompanion {

   public final KSerializer serializer() {
      return DollActionRouteSerializer.INSTANCE;
   }
}
