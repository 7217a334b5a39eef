/*
 * Encodes DollSwapRoute as a one-element structure and decodes it back. A single INSTANCE and its
 * descriptor, named by a fixed serial-name string with element dollId, are created once; serialize
 * hands the route's dollId to RouteFields.encode and deserialize calls RouteFields.decode and uses
 * entry 0 as the new dollId.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollSwapRouteSerializer implements GeneratedSerializer {

   public static final DollSwapRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollSwapRouteSerializer serializer = new DollSwapRouteSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollSwapRoute", serializer, 1);
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Must line up with the descriptor: one element, a string.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollSwapRoute r = (DollSwapRoute) value;
      // Casting any other type raises ClassCastException.
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollSwapRoute(values[0]);
   }
}
