/*
 * Serializes DollReturnRoute as a single non-optional string element named dollId and decodes it
 * back. Both the instance and the descriptor are created once at class load and shared; field
 * writing and reading are passed to RouteFields, with the descriptor supplying the element layout.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollReturnRouteSerializer implements GeneratedSerializer {

   public static final DollReturnRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollReturnRouteSerializer serializer = new DollReturnRouteSerializer();
      INSTANCE = serializer;
      // The descriptor's owner is this serializer; count 1 matches the one element below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollReturnRoute", serializer, 1);
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      // The cast throws ClassCastException for a value of another type.
      DollReturnRoute r = (DollReturnRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollReturnRoute(values[0]);
   }
}
