/*
 * Route keyed by a dollId string; type plus dollId decide equality, dollId alone decides the hash,
 * and DollSwapRouteSerializer from the Companion does the encoding.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollSwapRoute implements NavRoute {

   public static final DollSwapRouteCompanion Companion = new DollSwapRouteCompanion();
   public final String dollId;

   public DollSwapRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      // Identical references return true at once; other objects must be DollSwapRoute with an
      // equal dollId, and null returns false.
      if (this != other) {
         if (!(other instanceof DollSwapRoute)) {
            return false;
         } else {
            DollSwapRoute route = (DollSwapRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      // Text for "s1": DollSwapRoute(dollId=s1).
      StringBuilder builder = new StringBuilder("DollSwapRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
