/*
 * Singleton encoder registered for SaffronPayload. Class loading builds a three-key Counter chain
 * and passes it to finish, and encode throws the exception that unsupported builds.
 */
package app.core;

import static app.encoding.Counter.finish;
import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.propertyMap;
import static app.encoding.Counter.unsupported;

public final class SaffronPayloadEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final SaffronPayloadEncoder INSTANCE = new SaffronPayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        Class<FieldTag> thirdKey = FieldTag.class;
        // Starting from FieldTagValue(1), the three nextTag steps receive 2, 3 and 4 in that
        // order.
        finish(propertyMap(FieldTag.class, nextTag(propertyMap(thirdKey, nextTag(propertyMap(secondKey, nextTag(propertyMap(firstKey, new FieldTagValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
