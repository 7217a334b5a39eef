package app.core;

import static app.encoding.Counter.finish;
import static app.encoding.Counter.nextTag;
import static app.encoding.Counter.tagged;
import static app.encoding.Counter.unsupported;

public final class RangeClipperEncoder implements com.google.firebase.encoders.ObjectEncoder {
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
