/*
 * Static entry point returning the shared ConversationHistoryRouteSerializer instance for
 * ConversationHistoryRoute.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class ConversationHistoryRouteCompanion {

   public final KSerializer serializer() {
      return ConversationHistoryRouteSerializer.INSTANCE;
   }
}
