/*
 * Singleton encoder registered for TundraPayload. INSTANCE is set before the static block runs, so
 * it exists while the six-key Counter chain is built and handed to finish. encode throws the
 * exception from unsupported.
 */
package app.core;

import static app.encoding.Counter.finish;
import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.propertyMap;
import static app.encoding.Counter.unsupported;

public final class TundraPayloadEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final TundraPayloadEncoder INSTANCE = new TundraPayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        Class<FieldTag> thirdKey = FieldTag.class;
        Class<FieldTag> fourthKey = FieldTag.class;
        Class<FieldTag> fifthKey = FieldTag.class;
        Class<FieldTag> sixthKey = FieldTag.class;
        // Six keyed propertyMap steps come first, then the outer FieldTag.class call. From the
        // inside out, nextTag receives 2 through 7.
        finish(propertyMap(FieldTag.class,
                nextTag(propertyMap(sixthKey,
                nextTag(propertyMap(fifthKey,
                nextTag(propertyMap(fourthKey,
                nextTag(propertyMap(thirdKey, nextTag(propertyMap(secondKey, nextTag(propertyMap(firstKey, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
