/*
 * Navigation route carrying no data; its one static instance, equality by type alone and constant
 * hash make every AppearanceRoute interchangeable as a navigation key.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class AppearanceRoute implements NavRoute {

   public static final AppearanceRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      AppearanceRoute route = new AppearanceRoute();
      INSTANCE = route;
      // Only the lazy wrapper is created during class initialization; its supplier runs when
      // serializer() first reads the value, which is then cast to KSerializer.
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(13));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof AppearanceRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      return 1696105619;
   }

   public KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "AppearanceRoute";
   }
}
