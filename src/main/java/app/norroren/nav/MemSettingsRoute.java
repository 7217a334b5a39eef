/*
 * Parameterless route whose instances are interchangeable: equality checks only the type, the hash
 * code is fixed, and toString gives the class name; serialization uses a lazily created
 * serializer.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class MemSettingsRoute implements NavRoute {

   public static final MemSettingsRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      MemSettingsRoute route = new MemSettingsRoute();
      INSTANCE = route;
      // PUBLICATION mode: racing first readers may each run the supplier, but one result is kept
      // for all.
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(20));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof MemSettingsRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 627849603;
   }

   public KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "MemSettingsRoute";
   }
}
