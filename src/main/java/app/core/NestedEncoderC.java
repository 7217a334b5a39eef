package app.core;

import l.Counter;
import y3.Encoder;

/**
 * Encoder whose static setup builds a tag chain three levels deep.
 */
public final class NestedEncoderC implements Encoder {

    public static final NestedEncoderC instance = new NestedEncoderC();

    static {
        Counter.v(
                Counter.l(
                        TypeMarker.class,
                        Counter.o(
                                Counter.l(
                                        TypeMarker.class,
                                        Counter.o(Counter.l(TypeMarker.class, new FieldTag(1)), 2)
                                ),
                                3
                        )
                )
        );
    }

    /**
     * Always throws; no value is ever encoded here.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Counter.f(obj);
    }
}
