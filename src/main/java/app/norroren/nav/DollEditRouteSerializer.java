/*
 * Serializer for DollEditRoute. A static descriptor names the type and its one required string
 * element, and serialize and deserialize pass the id through RouteFields using that descriptor.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollEditRouteSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final DollEditRouteSerializer INSTANCE = new DollEditRouteSerializer();

    static {
        // Static initializers run in textual order, so INSTANCE is already assigned when it is
        // passed here. The serial name is this string, not the Java package.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollEditRoute", INSTANCE, 1);
        classDescriptor.addElement("dollId", false);
        descriptor = classDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DollEditRoute r = (DollEditRoute) value;
        RouteFields.encode(encoder, descriptor, r.dollId);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String[] values = RouteFields.decode(decoder, descriptor);
        // Index 0 is dollId, the descriptor's only element.
        return new DollEditRoute(values[0]);
    }
}
