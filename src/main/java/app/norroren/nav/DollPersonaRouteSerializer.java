/*
 * Encodes and decodes DollPersonaRoute through a fixed descriptor with one non-optional string
 * element, dollId. Static initialization creates the sole instance and then the descriptor;
 * serialize forwards the route's dollId to RouteFields.encode, and deserialize reads an array from
 * RouteFields.decode and rebuilds the route from its first entry.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollPersonaRouteSerializer implements GeneratedSerializer {

   public static final DollPersonaRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollPersonaRouteSerializer serializer = new DollPersonaRouteSerializer();
      INSTANCE = serializer;
      // The serial name is this literal string and does not follow the class's Java package.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollPersonaRoute", serializer, 1);
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // A fresh array on each call, one StringSerializer matching the dollId element.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollPersonaRoute r = (DollPersonaRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollPersonaRoute(values[0]);
   }
}
