/*
 * A ValueEncoder singleton whose encode always throws what Counter.unsupported returns for the
 * value; its static block runs once at class load, nesting six Counter.propertyMap calls with five
 * nextTag calls tagged 2 through 6, then passing the result to Counter.finish.
 */
package app.core;

import app.encoding.ValueEncoder;
import app.encoding.Counter;

public final class EncoderDepth3 implements ValueEncoder {
    public static final EncoderDepth3 INSTANCE = new EncoderDepth3();

    @Override
    public void encode(Object value0, Object context) {
        throw Counter.unsupported(value0);
    }

    static {
        Counter.finish(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, new CodeValue(1)), 2)), 3)), 4)), 5)), 6)));
    }
}
