/*
 * Route with no arguments that acts as a single value: any two instances are equal, the hash never
 * varies, and the serializer is produced lazily the first time it is asked for.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class HomeRoute implements NavRoute {

   public static final HomeRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      HomeRoute route = new HomeRoute();
      INSTANCE = route;
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(19));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof HomeRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1980773240;
   }

   public KSerializer serializer() {
      // Returns the value cached by the lazy after its first successful computation.
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "HomeRoute";
   }
}
