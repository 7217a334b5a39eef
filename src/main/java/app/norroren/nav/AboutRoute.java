/*
 * Argument-free navigation route used as one shared value: all instances compare equal and share
 * one fixed hash, and the serializer is created lazily on first use.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class AboutRoute implements NavRoute {

   public static final AboutRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      AboutRoute route = new AboutRoute();
      INSTANCE = route;
      // PUBLICATION mode may run the ThemeSupplier initializer more than once if first calls race,
      // but every caller then sees the one stored value.
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(12));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof AboutRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1829369262;
   }

   public KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "AboutRoute";
   }
}
