/*
 * ObjectEncoder singleton whose static block nests three FieldTag property maps, starting from
 * CodeValue(1) and applying Counter.nextTag with 2 and then 3 between levels, before
 * Counter.finish. Its encode always throws Counter.unsupported(value).
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class NestedEncoderDepth3A implements ObjectEncoder {
    public static final NestedEncoderDepth3A INSTANCE = new NestedEncoderDepth3A();

    static {
        // Builds and registers the nested tag descriptor.
        Counter.finish(Counter.propertyMap(FieldTag.class, Counter.nextTag(Counter.propertyMap(FieldTag.class, Counter.nextTag(Counter.propertyMap(FieldTag.class, new CodeValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Counter.unsupported(value);
    }
}
