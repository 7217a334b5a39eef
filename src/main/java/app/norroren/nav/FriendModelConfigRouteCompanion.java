/*
 * Returns the shared FriendModelConfigRouteSerializer for FriendModelConfigRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class FriendModelConfigRouteCompanion {

   public final KSerializer serializer() {
      return FriendModelConfigRouteSerializer.INSTANCE;
   }
}
