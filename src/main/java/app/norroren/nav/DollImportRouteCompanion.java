/*
 * Gives callers the shared DollImportRouteSerializer for DollImportRoute values.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;

public final class DollImportRouteCompanion {

   public final KSerializer serializer() {
      return DollImportRouteSerializer.INSTANCE;
   }
}
