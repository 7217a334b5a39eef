/*
 * Single-value navigation route without fields; all instances are equal with one constant hash,
 * and a lazily initialized serializer is shared by every caller.
 */
package app.norroren.nav;

import app.navigation.NavRoute;
import app.ui.ThemeSupplier;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;

public final class MyProfileRoute implements NavRoute {

   public static final MyProfileRoute INSTANCE;
   public static final Object serializerLazy$delegate;


   static {
      MyProfileRoute route = new MyProfileRoute();
      INSTANCE = route;
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ThemeSupplier(21));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other && !(other instanceof MyProfileRoute)) {
         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // The constant hash is consistent with equals, which treats every MyProfileRoute as the same
      // value.
      return 128939998;
   }

   public KSerializer serializer() {
      // The cast assumes the supplier yields a KSerializer.
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public String toString() {
      return "MyProfileRoute";
   }
}
