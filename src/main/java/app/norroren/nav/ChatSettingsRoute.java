/*
 * Marker route for a destination with no parameters: equality depends only on the runtime type, so
 * the shared INSTANCE and any new instance are the same key, and serialization goes through a
 * lazily resolved serializer.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class ChatSettingsRoute implements NavRoute {

   public static final ChatSettingsRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      ChatSettingsRoute route = new ChatSettingsRoute();
      INSTANCE = route;
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(14));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof ChatSettingsRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // A fixed value satisfies the equals contract because every instance is equal to every
      // other.
      return -507481028;
   }

   public KSerializer serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "ChatSettingsRoute";
   }
}
