/*
 * Serializer for DollHomeRoute. One static descriptor declares a single required string element,
 * dollId, and serialize and deserialize both hand that descriptor to RouteFields.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollHomeRouteSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final DollHomeRouteSerializer INSTANCE = new DollHomeRouteSerializer();

    static {
        // This works only because INSTANCE is initialized above this block, and static
        // initializers run top to bottom. The serial name is exactly this string.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollHomeRoute", INSTANCE, 1);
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
        DollHomeRoute r = (DollHomeRoute) value;
        RouteFields.encode(encoder, descriptor, r.dollId);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String[] values = RouteFields.decode(decoder, descriptor);
        // The decoded array is indexed by descriptor position, and dollId is position 0.
        return new DollHomeRoute(values[0]);
    }
}
