/*
 * Hands out FriendProfileRouteSerializer.INSTANCE for encoding FriendProfileRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class FriendProfileRouteCompanion {

   public final KSerializer serializer() {
      return FriendProfileRouteSerializer.INSTANCE;
   }
}
