/*
 * Two-way converter between DollRangeRoute and a one-field encoded structure. The class keeps a
 * single INSTANCE and descriptor built at load; serialize extracts dollId and passes it with the
 * descriptor to RouteFields.encode, and deserialize takes entry 0 of the array from
 * RouteFields.decode as the new route's dollId.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollRangeRouteSerializer implements GeneratedSerializer {

   public static final DollRangeRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollRangeRouteSerializer serializer = new DollRangeRouteSerializer();
      INSTANCE = serializer;
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollRangeRoute", serializer, 1);
      // Index 0 in the descriptor; deserialize depends on this position.
      serialDescriptor.addElement("dollId", false);
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      // Same object on every call, created once in the static block.
      return descriptor;
   }

   @Override
   public void serialize(Encoder encoder, Object value) {
      DollRangeRoute r = (DollRangeRoute) value;
      RouteFields.encode(encoder, descriptor, r.dollId);
   }

   @Override
   public Object deserialize(Decoder decoder) {
      String[] values = RouteFields.decode(decoder, descriptor);
      return new DollRangeRoute(values[0]);
   }
}
