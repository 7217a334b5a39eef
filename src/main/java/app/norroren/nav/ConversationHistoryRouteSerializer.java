/*
 * Encodes and decodes ConversationHistoryRoute as a structure with one non-optional string
 * element, dollId. A single instance and its descriptor are created at class load; serialize
 * writes the field through RouteFields.encode and deserialize rebuilds the route from the array
 * RouteFields.decode returns.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ConversationHistoryRouteSerializer implements GeneratedSerializer {

   public static final ConversationHistoryRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      ConversationHistoryRouteSerializer serializer = new ConversationHistoryRouteSerializer();
      INSTANCE = serializer;
      // The serial name is this literal, not the Java package, and the element count of 1 must
      // match the addElement calls below.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.ConversationHistoryRoute", serializer, 1);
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
      ConversationHistoryRoute r = (ConversationHistoryRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      // Index 0 is dollId because it was the first element added to the descriptor.
      return new ConversationHistoryRoute(values[0]);
   }
}
