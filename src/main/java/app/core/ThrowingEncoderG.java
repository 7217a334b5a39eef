/*
 * A shared ObjectEncoder whose encode never returns normally. Class loading passes one TypeMarker
 * propertyMap over IndexValue(1) to Counter.finish, with no nextTag step.
 */
package app.core;

import app.encoding.Counter;

/**
 * 始终抛出异常的编码器
 */
public final class ThrowingEncoderG implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingEncoderG INSTANCE = new ThrowingEncoderG();

    @Override
    public void encode(Object target, Object value) {
        throw Counter.unsupported(target);
    }

    static {
        Counter.finish(
            Counter.propertyMap(TypeMarker.class, new IndexValue(1))
        );
    }
}
