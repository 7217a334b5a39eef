package app.core;

import static encoding.EncodingSupport.finish;
import static encoding.EncodingSupport.nextTag;
import static encoding.EncodingSupport.tagged;
import static encoding.EncodingSupport.unsupported;

public final class ThornPayloadEncoder implements y3.d {
    public static final ThornPayloadEncoder INSTANCE = new ThornPayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // Three chained tags, numbered 1, 2, 3 from the innermost key, are handed to finish.
        finish(tagged(FieldTag.class, nextTag(tagged(secondKey, nextTag(tagged(firstKey, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
