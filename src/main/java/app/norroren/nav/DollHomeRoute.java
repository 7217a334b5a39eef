/*
 * Navigation route identified by a single dollId string; equality, hashing and the toString text
 * all derive from that one field, and a static Companion instance is created with the class.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollHomeRoute implements NavRoute {

   public static final DollHomeRouteCompanion Companion = new DollHomeRouteCompanion();
   public final String dollId;

   public DollHomeRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DollHomeRoute)) {
            return false;
         } else {
            DollHomeRoute route = (DollHomeRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Equal routes have equal dollId strings, so String.hashCode keeps the contract; a dollId of
      // "x" hashes to 120.
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DollHomeRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
