/*
 * ObjectEncoder singleton whose static block builds a FieldTag property map from CodeValue(1) for
 * Counter.finish. Its encode always throws Counter.unsupported(value).
 */
package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import app.encoding.Counter;

public final class EncoderDepth1C implements ObjectEncoder {
    public static final EncoderDepth1C INSTANCE = new EncoderDepth1C();

    static {
        Counter.finish(Counter.propertyMap(FieldTag.class, new CodeValue(1)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Counter.unsupported(value);
    }
}
