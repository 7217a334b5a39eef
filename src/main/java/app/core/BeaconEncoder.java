package app.core;

import static encoding.EncodingSupport.finish;
import static encoding.EncodingSupport.nextTag;
import static encoding.EncodingSupport.tagged;
import static encoding.EncodingSupport.unsupported;

public final class BeaconEncoder implements y3.d {
    public static final BeaconEncoder INSTANCE = new BeaconEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // Tags run 1, 2, 3 from the innermost key to the outer FieldTag, and the chain is passed
        // to finish.
        finish(tagged(FieldTag.class, nextTag(tagged(secondKey, nextTag(tagged(firstKey, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
