/*
 * Serializer for DollGestureRoute. It describes the route as one required string element named
 * dollId and routes both encoding and decoding through RouteFields with that descriptor.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollGestureRouteSerializer implements GeneratedSerializer {
    private static final SerialDescriptor descriptor;
    public static final DollGestureRouteSerializer INSTANCE = new DollGestureRouteSerializer();

    static {
        // INSTANCE precedes this block in textual order, so it is non-null here. The string passed
        // is the serial name that encoded data carries, not this class's package.
        PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollGestureRoute", INSTANCE, 1);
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
        DollGestureRoute r = (DollGestureRoute) value;
        RouteFields.encode(encoder, descriptor, r.dollId);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String[] values = RouteFields.decode(decoder, descriptor);
        // values[0] lines up with element 0, dollId, the only element declared.
        return new DollGestureRoute(values[0]);
    }
}
