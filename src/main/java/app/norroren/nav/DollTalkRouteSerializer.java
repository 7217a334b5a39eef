/*
 * Turns DollTalkRoute into a structure with one string element, dollId, and back. The single
 * INSTANCE and the descriptor are fixed at class load and shared by every call; serialize and
 * deserialize both go through RouteFields with that descriptor, and deserialize takes the first
 * returned string.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollTalkRouteSerializer implements GeneratedSerializer {

   public static final DollTalkRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollTalkRouteSerializer serializer = new DollTalkRouteSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollTalkRoute", serializer, 1);
      // Non-optional element at index 0, the one deserialize reads.
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // Child serializers are listed in descriptor element order.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollTalkRoute r = (DollTalkRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollTalkRoute(values[0]);
   }
}
