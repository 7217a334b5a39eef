package app.core;

import static encoding.EncodingSupport.finish;
import static encoding.EncodingSupport.nextTag;
import static encoding.EncodingSupport.tagged;
import static encoding.EncodingSupport.unsupported;

public final class SablePayloadEncoder implements y3.d {
    public static final SablePayloadEncoder INSTANCE = new SablePayloadEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        // Chains three tags: the first key gets 1, and each nextTag step adds one, giving 1, 2, 3,
        // before the chain goes to finish.
        finish(tagged(FieldTag.class, nextTag(tagged(secondKey, nextTag(tagged(firstKey, new FieldTagValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object obj, Object dataEncoder) {
        throw unsupported(obj);
    }
}
