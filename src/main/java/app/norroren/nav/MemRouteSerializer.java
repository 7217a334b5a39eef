/*
 * Encodes and decodes MemRoute as a structure with one non-optional string element, dollId. The
 * static block builds the shared instance and its descriptor; serialize forwards the route's
 * dollId to RouteFields.encode and deserialize passes element 0 of the decoded array to MemRoute's
 * one-string constructor.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class MemRouteSerializer implements GeneratedSerializer {

   public static final MemRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      MemRouteSerializer serializer = new MemRouteSerializer();
      INSTANCE = serializer;
      // Serial name and element count 1 are fixed here; the addElement call must agree with the
      // count.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.MemRoute", serializer, 1);
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Ordered like the descriptor elements.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      MemRoute r = (MemRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new MemRoute(values[0]);
   }
}
