/*
 * Serializer for DollImportRoute built around a one-element descriptor holding dollId. The
 * descriptor is created with this serializer as its owner, and both serialize and deserialize pass
 * it to RouteFields, so the element list set up in the static block is what both directions
 * receive.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollImportRouteSerializer implements GeneratedSerializer {

   public static final DollImportRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollImportRouteSerializer serializer = new DollImportRouteSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollImportRoute", serializer, 1);
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Order must follow the descriptor: one StringSerializer for dollId.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollImportRoute r = (DollImportRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      // Only the first decoded value is used, as dollId.
      return new DollImportRoute(values[0]);
   }
}
