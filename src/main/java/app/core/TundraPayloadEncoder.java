package app.core;

import static encoding.EncodingSupport.finish;
import static encoding.EncodingSupport.nextTag;
import static encoding.EncodingSupport.tagged;
import static encoding.EncodingSupport.unsupported;

public final class TundraPayloadEncoder implements y3.d {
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
