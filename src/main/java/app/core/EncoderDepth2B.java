/*
 * ObjectEncoder singleton whose static block wraps two FieldTag property maps: the inner one comes
 * from CodeValue(1) and is tagged 2 by Counter.nextTag, and the outer one goes to Counter.finish.
 * Its encode always throws Counter.unsupported(value).
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class EncoderDepth2B implements ObjectEncoder {
    public static final EncoderDepth2B INSTANCE = new EncoderDepth2B();

    static {
        // Builds and registers the nested tag descriptor.
        Counter.finish(Counter.propertyMap(FieldTag.class, Counter.nextTag(Counter.propertyMap(FieldTag.class, new CodeValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Counter.unsupported(value);
    }
}
