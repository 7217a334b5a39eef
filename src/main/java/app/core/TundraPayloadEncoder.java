package app.core;

import static app.encoding.Counter.finish;
import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.tagged;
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
        // Six keys plus the outer tag run from 1 at the innermost key to 7 on the outer FieldTag,
        // and then finish.
        finish(tagged(FieldTag.class,
                nextTag(tagged(sixthKey,
                nextTag(tagged(fifthKey,
                nextTag(tagged(fourthKey,
                nextTag(tagged(thirdKey, nextTag(tagged(secondKey, nextTag(tagged(firstKey, new FieldTagValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
