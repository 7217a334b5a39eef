/*
 * Route with no arguments whose instances are all interchangeable, because equality checks only
 * the type and the hash is constant; the serializer comes from a lazy built in the static block.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class DollAddRoute implements NavRoute {

   public static final DollAddRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      DollAddRoute route = new DollAddRoute();
      INSTANCE = route;
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(16));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof DollAddRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -680475387;
   }

   public KSerializer serializer() {
      // The cast expects the supplier's result to be a KSerializer; the first read stores that
      // result for later calls.
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "DollAddRoute";
   }
}
