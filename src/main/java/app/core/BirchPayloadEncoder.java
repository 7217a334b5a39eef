/*
 * Singleton encoder registered for BirchPayload. Loading the class sets INSTANCE and then feeds a
 * Counter chain to finish. encode throws the exception from unsupported for any object.
 */
package app.core;

import static app.encoding.Counter.finish;
import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.propertyMap;
import static app.encoding.Counter.unsupported;

public final class BirchPayloadEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final BirchPayloadEncoder INSTANCE = new BirchPayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // This chain starts at FieldTagValue(3), not 1, so the two nextTag steps receive 4 and
        // then 5.
        finish(propertyMap(FieldTag.class, nextTag(propertyMap(secondKey, nextTag(propertyMap(firstKey, new FieldTagValue(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
