/*
 * Route value object holding one dollId string, compared and hashed by that field alone and
 * serialized via the Companion's DollActionRouteSerializer.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollActionRoute implements NavRoute {

   public static final DollActionRouteCompanion Companion = new DollActionRouteCompanion();
   public final String dollId;

   public DollActionRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DollActionRoute)) {
            return false;
         } else {
            DollActionRoute route = (DollActionRoute)other;
            // Intrinsics.areEqual is null-safe, so two routes with null dollId are equal.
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
      // For dollId "d7" the result is DollActionRoute(dollId=d7); a null dollId prints as null
      // because StringBuilder appends "null".
      StringBuilder builder = new StringBuilder("DollActionRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
