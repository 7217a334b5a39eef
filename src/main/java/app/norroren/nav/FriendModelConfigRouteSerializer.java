/*
 * Encodes FriendModelConfigRoute as a one-element structure holding dollId and rebuilds it on
 * decode. The instance and its descriptor are created together in the static block and never
 * replaced; encoding and decoding are passed to RouteFields along with the descriptor, so both
 * directions use the same layout.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class FriendModelConfigRouteSerializer implements GeneratedSerializer {

   public static final FriendModelConfigRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      FriendModelConfigRouteSerializer serializer = new FriendModelConfigRouteSerializer();
      INSTANCE = serializer;
      // The literal is the serial name; it is independent of this class's Java package.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.FriendModelConfigRoute", serializer, 1);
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
      FriendModelConfigRoute r = (FriendModelConfigRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      // Entry 0 of the decoded array becomes dollId, following element order.
      return new FriendModelConfigRoute(values[0]);
   }
}
