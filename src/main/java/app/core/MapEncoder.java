/*
 * Singleton encoder registered for SilverPayload. Class loading builds a property map through
 * Counter, kept as a raw HashMap rather than passed to finish, and wraps a copy of it in an
 * unmodifiable view. encode throws the exception from unsupported for any object.
 */
package app.core;

import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.propertyMap;
import static app.encoding.Counter.unsupported;

import java.util.Collections;
import java.util.HashMap;

public final class MapEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final MapEncoder INSTANCE = new MapEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        Class<FieldTag> thirdKey = FieldTag.class;
        Class<FieldTag> fourthKey = FieldTag.class;
        Class<FieldTag> fifthKey = FieldTag.class;
        Class<FieldTag> sixthKey = FieldTag.class;
        Class<FieldTag> seventhKey = FieldTag.class;
        Class<FieldTag> eighthKey = FieldTag.class;
        Class<FieldTag> ninthKey = FieldTag.class;
        Class<FieldTag> tenthKey = FieldTag.class;
        // Eleven propertyMap calls nest from the inside out. firstKey takes FieldTagValue(1),
        // nextTag then gets 2 through 11, and the outermost call is keyed by FieldTag.class.
        HashMap map = propertyMap(FieldTag.class,
                nextTag(propertyMap(tenthKey,
                nextTag(propertyMap(ninthKey,
                nextTag(propertyMap(eighthKey,
                nextTag(propertyMap(seventhKey,
                nextTag(propertyMap(sixthKey,
                nextTag(propertyMap(fifthKey,
                nextTag(propertyMap(fourthKey,
                nextTag(propertyMap(thirdKey, nextTag(propertyMap(secondKey, nextTag(propertyMap(firstKey, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap<>(map));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
