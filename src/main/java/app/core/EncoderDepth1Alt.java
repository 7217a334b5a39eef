package app.core;

import app.encoding.ValueEncoder;
import app.fields.Counter;

public final class EncoderDepth1Alt implements ValueEncoder {
    public static final EncoderDepth1Alt INSTANCE = new EncoderDepth1Alt();

    @Override
    public void encode(Object value0, Object context) {
        throw Counter.unsupported(value0);
    }

    static {
        // Three-level binding, the same shape as EncoderDepth1, registered on class load.
        Counter.register(Counter.bindType(TypeMarker.class, Counter.wrap(Counter.bindType(TypeMarker.class, Counter.wrap(Counter.bindType(TypeMarker.class, new CodeValue(1)), 2)), 3)));
    }
}
