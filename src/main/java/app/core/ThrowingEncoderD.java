/*
 * A shared ObjectEncoder that throws on every encode call. Class loading runs a two-level Counter
 * chain with a single tag, 2.
 */
package app.core;

import app.encoding.Counter;

/**
 * 始终抛出异常的编码器
 */
public final class ThrowingEncoderD implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingEncoderD INSTANCE = new ThrowingEncoderD();

    @Override
    public void encode(Object target, Object value) {
        throw Counter.unsupported(target);
    }

    static {
        // One nextTag step with 2 sits between the inner and outer propertyMap calls over
        // TypeMarker.
        Counter.finish(
            Counter.propertyMap(TypeMarker.class,
               Counter.nextTag(
                  Counter.propertyMap(TypeMarker.class, new IndexValue(1)
                  ),
                  2
               )
            )
        );
    }
}
