package app.core;

import l.Counter;
import y3.Encoder;

/**
 * Encoder whose static setup builds a tag chain three levels deep.
 */
public final class NestedEncoderA implements Encoder {

    public static final NestedEncoderA instance = new NestedEncoderA();

    static {
        // Runs once at class load, before the shared instance is used; nesting levels carry tags
        // 1, 2 and 3.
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
     * Every call ends in the exception built by Counter.f, so this encoder never writes output.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Counter.f(obj);
    }
}
