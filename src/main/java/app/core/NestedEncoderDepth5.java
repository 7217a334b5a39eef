/*
 * ObjectEncoder singleton whose static block nests six FieldTag property maps, starting from
 * CodeValue(1) and applying Counter.nextTag with 2, 3, 4, 5 and 6 from the innermost level
 * outward. The outermost map goes to Counter.finish once, when the class is loaded. Its encode
 * always throws Counter.unsupported(value).
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class NestedEncoderDepth5 implements ObjectEncoder {
    public static final NestedEncoderDepth5 INSTANCE = new NestedEncoderDepth5();

    static {
        // Builds and registers the nested tag descriptor.
        Counter.finish(Counter.propertyMap(FieldTag.class,
                Counter.nextTag(Counter.propertyMap(FieldTag.class,
                Counter.nextTag(Counter.propertyMap(FieldTag.class,
                Counter.nextTag(Counter.propertyMap(FieldTag.class, Counter.nextTag(Counter.propertyMap(FieldTag.class, Counter.nextTag(Counter.propertyMap(FieldTag.class, new CodeValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Counter.unsupported(value);
    }
}
