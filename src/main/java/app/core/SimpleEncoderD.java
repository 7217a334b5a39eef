package app.core;

import l.Counter;
import y3.Encoder;

/**
 * Encoder whose static setup nests two levels, with tags 1 and 2.
 */
public final class SimpleEncoderD implements Encoder {

    public static final SimpleEncoderD instance = new SimpleEncoderD();

    static {
        Counter.v(
                Counter.l(
                        TypeMarker.class,
                        Counter.o(Counter.l(TypeMarker.class, new FieldTag(1)), 2)
                )
        );
    }

    /**
     * Always throws the exception from Counter.f.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Counter.f(obj);
    }
}
