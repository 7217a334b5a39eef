/*
 * Value route keyed by a dollId string, with field-based equality and hashing; its Companion
 * returns DollModelRouteSerializer for encoding.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class DollModelRoute implements NavRoute {

   public static final DollModelRouteCompanion Companion = new DollModelRouteCompanion();
   public final String dollId;

   public DollModelRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      // Same reference short-circuits to true; otherwise the type must match and the dollId
      // strings must be equal, null included.
      if (this != other) {
         if (!(other instanceof DollModelRoute)) {
            return false;
         } else {
            DollModelRoute route = (DollModelRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // A one-character dollId "m" hashes to its char code, 109.
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("DollModelRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
