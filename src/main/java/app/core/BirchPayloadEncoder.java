package app.core;

import static encoding.EncodingSupport.finish;
import static encoding.EncodingSupport.nextTag;
import static encoding.EncodingSupport.tagged;
import static encoding.EncodingSupport.unsupported;

public final class BirchPayloadEncoder implements y3.d {
    public static final BirchPayloadEncoder INSTANCE = new BirchPayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // This chain starts at 3 rather than 1, so the tags are 3, 4, 5.
        finish(tagged(FieldTag.class, nextTag(tagged(secondKey, nextTag(tagged(firstKey, new FieldTagValue(3)), 4)), 5)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
