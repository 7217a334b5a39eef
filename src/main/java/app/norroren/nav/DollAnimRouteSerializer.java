/*
 * Encodes and decodes DollAnimRoute as a two-element structure of strings, dollId then actionId.
 * The static block creates the shared instance and a descriptor naming both elements; serialize
 * hands both fields to RouteFields.encode in that order and deserialize builds the route from the
 * first two entries of the decoded array.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollAnimRouteSerializer implements GeneratedSerializer {

   public static final DollAnimRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollAnimRouteSerializer serializer = new DollAnimRouteSerializer();
      INSTANCE = serializer;
      // Element count 2 must equal the number of addElement calls that follow.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollAnimRoute", serializer, 2);
      serialDescriptor.addElement("dollId", false);
      serialDescriptor.addElement("actionId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      StringSerializer stringSerializer = StringSerializer.INSTANCE;
      return new KSerializer[]{stringSerializer, stringSerializer};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollAnimRoute r = (DollAnimRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId, r.actionId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      // values[0] is dollId and values[1] is actionId, matching the descriptor's element order.
      return new DollAnimRoute(values[0], values[1]);
   }
}
