/*
 * Immutable navigation value with one dollId field; it is equal to another DollReturnRoute when
 * the dollIds match, and its Companion returns DollReturnRouteSerializer.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollReturnRoute implements NavRoute {

   public static final DollReturnRouteCompanion Companion = new DollReturnRouteCompanion();
   public final String dollId;

   public DollReturnRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DollReturnRoute)) {
            return false;
         } else {
            DollReturnRoute route = (DollReturnRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Consistent with equals since both use only dollId; dollId "ab" hashes to 3105, and a null
      // dollId would throw NullPointerException.
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DollReturnRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
