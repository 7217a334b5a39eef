/*
 * Parameterless route whose class-wide INSTANCE, type-only equality and constant hash code make
 * all instances one navigation destination; its serializer is obtained from a lazy that is filled
 * on demand.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class DeveloperOptionsRoute implements NavRoute {

   public static final DeveloperOptionsRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      DeveloperOptionsRoute route = new DeveloperOptionsRoute();
      INSTANCE = route;
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(15));
   }

   @Override
   public boolean equals(Object other) {
      // Equal when it is the same reference or the same class; null and other route types return
      // false.
      if (this != other && !(other instanceof DeveloperOptionsRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return -1502873341;
   }

   public KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "DeveloperOptionsRoute";
   }
}
