/*
 * Converts DollActionRoute to and from encoded form as a one-element structure. Class loading
 * builds the shared INSTANCE and then the descriptor that points back to it; serialize casts the
 * value and passes its dollId to RouteFields.encode, while deserialize wraps the first decoded
 * string in a new route.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollActionRouteSerializer implements GeneratedSerializer {

   public static final DollActionRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollActionRouteSerializer serializer = new DollActionRouteSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollActionRoute", serializer, 1);
      // false marks dollId as a non-optional element.
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // One entry per descriptor element, in the same order: dollId uses the library string
      // serializer.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollActionRoute r = (DollActionRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollActionRoute(values[0]);
   }
}
