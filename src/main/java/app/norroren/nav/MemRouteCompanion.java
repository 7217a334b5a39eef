/*
 * Returns MemRouteSerializer.INSTANCE, the shared serializer for MemRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class MemRouteCompanion {

   public final KSerializer serializer() {
      return MemRouteSerializer.INSTANCE;
   }
}
