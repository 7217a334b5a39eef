/*
 * Route holding one dollId string, compared and hashed by that string alone; the Companion returns
 * DollRangeRouteSerializer for converting it to and from encoded form.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollRangeRoute implements NavRoute {

   public static final DollRangeRouteCompanion Companion = new DollRangeRouteCompanion();
   public final String dollId;

   public DollRangeRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DollRangeRoute)) {
            return false;
         } else {
            DollRangeRoute route = (DollRangeRoute)other;
            // Two routes with the same dollId are equal even when they are different objects.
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
      // dollId "r2" gives DollRangeRoute(dollId=r2).
      StringBuilder builder = new StringBuilder("DollRangeRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
