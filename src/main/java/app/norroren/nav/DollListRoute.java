/*
 * Destination with no parameters; identity is the type itself, so every instance equals every
 * other, shares one hash and prints as the bare class name, while its serializer is resolved
 * lazily.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class DollListRoute implements NavRoute {

   public static final DollListRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      DollListRoute route = new DollListRoute();
      INSTANCE = route;
      // The ThemeSupplier built with 18 is not invoked here; the lazy calls it the first time
      // serializer() reads the value.
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(18));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof DollListRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -823828210;
   }

   public KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "DollListRoute";
   }
}
