/*
 * Maps DollModelRoute to a structure with one string element and back. One INSTANCE and its
 * descriptor live for the life of the class; encoding reads the route's dollId and decoding
 * constructs a new route from the first string RouteFields.decode yields.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollModelRouteSerializer implements GeneratedSerializer {

   public static final DollModelRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollModelRouteSerializer serializer = new DollModelRouteSerializer();
      INSTANCE = serializer;
      // Third argument 1 declares the element count; it has to agree with the single addElement
      // call.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollModelRoute", serializer, 1);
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
      // Casting fails with ClassCastException when given anything other than a DollModelRoute.
      DollModelRoute r = (DollModelRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollModelRoute(values[0]);
   }
}
