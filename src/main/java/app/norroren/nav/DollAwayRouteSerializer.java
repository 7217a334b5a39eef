/*
 * Serializes DollAwayRoute as a one-element structure holding its dollId string. Both directions
 * delegate to RouteFields with the same descriptor, so the element order in the descriptor fixes
 * which decoded slot holds each value.
 */
package app.norroren.nav;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class DollAwayRouteSerializer implements GeneratedSerializer {
    public static final DollAwayRouteSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        // The instance is built before the descriptor because the descriptor takes the serializer
        // itself. Its element count of 1 matches the single addElement.
        DollAwayRouteSerializer dollAwayRouteSerializer = new DollAwayRouteSerializer();
        INSTANCE = dollAwayRouteSerializer;
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("com.norroren.app.ui.nav.DollAwayRoute", dollAwayRouteSerializer, 1);
        // false marks dollId as required rather than optional.
        pluginGeneratedSerialDescriptor.addElement("dollId", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // One child serializer per element, in descriptor order: the string serializer for dollId.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        DollAwayRoute r = (DollAwayRoute) value;
        RouteFields.encode(encoder, descriptor, r.dollId);
    }

    @Override
    public Object deserialize(Decoder decoder) {
        String[] values = RouteFields.decode(decoder, descriptor);
        // Slot 0 is dollId, the only element the descriptor declares.
        return new DollAwayRoute(values[0]);
    }
}
