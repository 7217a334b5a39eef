/*
 * Immutable route holding a dollId string; two routes match only when both are DollImportRoute and
 * their dollId values are equal, and the serializer is reached through the Companion.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollImportRoute implements NavRoute {

   public static final DollImportRouteCompanion Companion = new DollImportRouteCompanion();
   public final String dollId;

   public DollImportRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof DollImportRoute)) {
            return false;
         } else {
            DollImportRoute route = (DollImportRoute)other;
            // areEqual treats two null dollIds as equal and never calls equals on null.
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
      // Example: dollId "p1" yields DollImportRoute(dollId=p1).
      StringBuilder builder = new StringBuilder("DollImportRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
