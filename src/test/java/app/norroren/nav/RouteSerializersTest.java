package app.norroren.nav;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.AbstractDecoder;
import kotlinx.serialization.encoding.AbstractEncoder;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.modules.SerializersModule;
import kotlinx.serialization.modules.SerializersModuleBuildersKt;
import org.junit.Test;

public class RouteSerializersTest {
    /**
     * Every route serializer the round-trip test covers; a route left out of this array is never
     * checked.
     */
    private static final KSerializer[] SERIALIZERS = {
            ConversationHistoryRouteSerializer.INSTANCE, DollActionRouteSerializer.INSTANCE,
            DollAnimRouteSerializer.INSTANCE, DollAwayRouteSerializer.INSTANCE, DollEditRouteSerializer.INSTANCE,
            DollGestureRouteSerializer.INSTANCE, DollHomeRouteSerializer.INSTANCE, DollImportRouteSerializer.INSTANCE,
            DollModelRouteSerializer.INSTANCE, DollPersonaRouteSerializer.INSTANCE, DollRangeRouteSerializer.INSTANCE,
            DollReturnRouteSerializer.INSTANCE, DollSwapRouteSerializer.INSTANCE, DollTalkRouteSerializer.INSTANCE,
            FriendModelConfigRouteSerializer.INSTANCE, FriendProfileRouteSerializer.INSTANCE,
            MemRouteSerializer.INSTANCE};

    /** Writes elements as name → string, the shape a saved back stack keeps. */
    static final class MapEncoder extends AbstractEncoder {
        /**
         * Insertion order is kept so that feeding this map back into MapDecoder replays the fields
         * in declared order.
         */
        final Map<String, Object> out = new LinkedHashMap<>();
        private String name;

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleBuildersKt.EmptySerializersModule();
        }

        @Override
        public boolean encodeElement(SerialDescriptor descriptor, int index) {
            // Returning true means every element is written, defaults included, so the output can
            // equal the full saved map.
            name = descriptor.getElementName(index);
            return true;
        }

        @Override
        public void encodeValue(Object value) {
            // AbstractEncoder sends each primitive encode, strings included, here, so every field
            // lands as a plain map entry.
            out.put(name, value);
        }
    }

    /** Reads elements in the map's order, which need not be the declared order. */
    static final class MapDecoder extends AbstractDecoder {
        private final Iterator<Map.Entry<String, Object>> it;
        private Object value;

        MapDecoder(Map<String, Object> in) {
            it = in.entrySet().iterator();
        }

        @Override
        public SerializersModule getSerializersModule() {
            return SerializersModuleBuildersKt.EmptySerializersModule();
        }

        @Override
        public int decodeElementIndex(SerialDescriptor descriptor) {
            if (!it.hasNext()) {
                return CompositeDecoder.DECODE_DONE;
            }
            Map.Entry<String, Object> e = it.next();
            value = e.getValue();
            // An unknown key gives CompositeDecoder.UNKNOWN_NAME, which generated deserializers
            // reject, so a renamed field fails the test.
            return descriptor.getElementIndex(e.getKey());
        }

        @Override
        public Object decodeValue() {
            return value;
        }
    }

    /** Job: every route restores from its saved fields to an equal route under its stable serial name. */
    @Test
    public void everyRouteRoundTripsUnderItsSerialName() throws Exception {
        for (KSerializer s : SERIALIZERS) {
            SerialDescriptor d = s.getDescriptor();
            Map<String, Object> saved = new LinkedHashMap<>();
            List<String> names = new ArrayList<>();
            for (int i = 0; i < d.getElementsCount(); i++) {
                names.add(d.getElementName(i));
            }
            // Reversed order makes the deserializer match fields by name, not by position.
            Collections.reverse(names);
            for (String n : names) {
                // Each value names its own field, so two swapped fields show up as a mismatch.
                saved.put(n, n + "-值");
            }
            Object route = s.deserialize(new MapDecoder(saved));
            // The serial name is fixed under com.norroren.app.ui.nav plus the simple class name,
            // whatever package the class lives in, so saved stacks keep restoring.
            assertEquals("com.norroren.app.ui.nav." + route.getClass().getSimpleName(), d.getSerialName());
            Object companion = route.getClass().getField("Companion").get(null);
            // The route's companion must hand out this same serializer object.
            assertEquals(s, companion.getClass().getMethod("serializer").invoke(companion));
            MapEncoder enc = new MapEncoder();
            s.serialize(enc, route);
            // Map equality ignores order, so this checks only that exactly the saved fields come
            // back.
            assertEquals(d.getSerialName(), saved, enc.out);
            // enc.out is in declared order, so this also covers decoding in declared order.
            assertEquals(d.getSerialName(), route, s.deserialize(new MapDecoder(enc.out)));
        }
    }

    @Test
    public void missingFieldIsRejected() {
        Map<String, Object> saved = new LinkedHashMap<>();
        saved.put("actionId", "wave");
        try {
            DollAnimRouteSerializer.INSTANCE.deserialize(new MapDecoder(saved));
            fail();
        } catch (MissingFieldException e) {
            // Only dollId is reported, so actionId counts as present.
            assertEquals(Collections.singletonList("dollId"), e.getMissingFields());
        }
    }
}
