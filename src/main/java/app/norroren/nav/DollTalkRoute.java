/*
 * Navigation value holding one dollId string, whose equality, hash and text form all come from
 * that string; the Companion returns DollTalkRouteSerializer.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollTalkRoute implements NavRoute {

   public static final DollTalkRouteCompanion Companion = new DollTalkRouteCompanion();
   public final String dollId;

   public DollTalkRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DollTalkRoute)) {
            return false;
         } else {
            DollTalkRoute route = (DollTalkRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Follows String.hashCode, so equal dollIds always give equal hashes; "ab" gives 3105.
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      // dollId "t" prints as DollTalkRoute(dollId=t).
      StringBuilder builder = new StringBuilder("DollTalkRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
