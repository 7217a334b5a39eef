/*
 * Supplies DollTalkRouteSerializer.INSTANCE, the serializer for DollTalkRoute.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollTalkRouteCompanion {

   public final KSerializer serializer() {
      return DollTalkRouteSerializer.INSTANCE;
   }
}
