package app.core;

import static encoding.EncodingSupport.finish;
import static encoding.EncodingSupport.nextTag;
import static encoding.EncodingSupport.tagged;
import static encoding.EncodingSupport.unsupported;

public final class RangeClipperEncoder implements y3.d {
    public static final RangeClipperEncoder INSTANCE = new RangeClipperEncoder();

    static {
        Class<FieldTag> firstKey = FieldTag.class;
        Class<FieldTag> secondKey = FieldTag.class;
        Class<FieldTag> thirdKey = FieldTag.class;
        Class<FieldTag> fourthKey = FieldTag.class;
        Class<FieldTag> fifthKey = FieldTag.class;
        Class<FieldTag> sixthKey = FieldTag.class;
        // Six keys plus the outer tag use the numbers 1 to 7: the innermost key is 1 and the outer
        // FieldTag is 7. The result goes to finish.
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
