/*
 * Route object carrying a dollId string; two instances are equal when both are
 * FriendModelConfigRoute with equal dollIds, and the Companion returns
 * FriendModelConfigRouteSerializer for encoding.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class FriendModelConfigRoute implements NavRoute {

   public static final FriendModelConfigRouteCompanion Companion = new FriendModelConfigRouteCompanion();
   public final String dollId;

   public FriendModelConfigRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof FriendModelConfigRoute)) {
            return false;
         } else {
            FriendModelConfigRoute route = (FriendModelConfigRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Depends only on dollId, matching equals; dollId "ab" gives 97*31+98 = 3105, and a null
      // dollId would throw.
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      // For "f" the text is FriendModelConfigRoute(dollId=f).
      StringBuilder builder = new StringBuilder("FriendModelConfigRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
