package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

/**
 * Describes DollTalkRoute as a single string element named dollId.
 */
public final class DollTalkRouteSerializer implements GeneratedSerializer {

   public static final DollTalkRouteSerializer INSTANCE;
   private static final SerialDescriptor descriptor;


   static {
      DollTalkRouteSerializer serializer = new DollTalkRouteSerializer();
      INSTANCE = serializer;
      // Keep the serial name fixed so that restored routes still resolve. The count 1 matches one
      // element.
      PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollTalkRoute", serializer, 1);
      serialDescriptor.e("dollId");
      descriptor = serialDescriptor;
   }

   @Override
   public KSerializer[] childSerializers() {
      // One serializer, matching the dollId element.
      return new KSerializer[]{StringSerializer.INSTANCE};
   }

   @Override
   public SerialDescriptor getDescriptor() {
      return descriptor;
   }
}
