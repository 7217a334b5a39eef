/*
 * Navigation route carrying a single string dollId; two routes are equal exactly when their dollId
 * strings are equal, and ConversationHistoryRouteSerializer, reached through the Companion, turns
 * it to and from encoded form.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import kotlin.jvm.internal.Intrinsics;

public final class ConversationHistoryRoute implements NavRoute {

   public static final ConversationHistoryRouteCompanion Companion = new ConversationHistoryRouteCompanion();
   public final String dollId;

   public ConversationHistoryRoute(String dollId) {
      this.dollId = dollId;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof ConversationHistoryRoute)) {
            return false;
         } else {
            ConversationHistoryRoute route = (ConversationHistoryRoute)other;
            if (!Intrinsics.areEqual(this.dollId, route.dollId)) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Delegates to String.hashCode, so "ab" gives 97*31+98 = 3105; dollId must be non-null here,
      // although equals accepts null.
      return this.dollId.hashCode();
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder("ConversationHistoryRoute(dollId=");
      builder.append(this.dollId);
      builder.append(')');
      return builder.toString();
   }
}
