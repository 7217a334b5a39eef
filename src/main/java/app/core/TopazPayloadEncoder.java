/*
 * Singleton encoder registered for TopazPayload. Class loading sets INSTANCE and then passes a
 * two-key Counter chain to finish. encode throws what unsupported returns.
 */
package app.core;

import static app.encoding.Counter.finish;
import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.propertyMap;
import static app.encoding.Counter.unsupported;

public final class TopazPayloadEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final TopazPayloadEncoder INSTANCE = new TopazPayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // From the inside out: FieldTagValue(1), then nextTag with 2 and then 3.
        finish(propertyMap(FieldTag.class, nextTag(propertyMap(secondKey, nextTag(propertyMap(firstKey, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
