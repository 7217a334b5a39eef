/*
 * A ValueEncoder singleton whose encode always throws what Counter.unsupported returns for the
 * value; its static block runs one nested Counter.propertyMap/nextTag chain, tags 2 and 3, at
 * class load.
 */
package app.core;

import app.encoding.ValueEncoder;
import app.encoding.Counter;

public final class EncoderDepth1Alt implements ValueEncoder {
    public static final EncoderDepth1Alt INSTANCE = new EncoderDepth1Alt();

    @Override
    public void encode(Object value0, Object context) {
        throw Counter.unsupported(value0);
    }

    static {
        Counter.finish(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, Counter.nextTag(Counter.propertyMap(TypeMarker.class, new CodeValue(1)), 2)), 3)));
    }
}
