package app.core;

import l.Counter;
import y3.Encoder;

/**
 * Encoder whose static setup builds the deepest chain here, with five nested levels.
 */
public final class DeepNestedEncoder implements Encoder {

    public static final DeepNestedEncoder instance = new DeepNestedEncoder();

    static {
        // Tags run 1 through 5, from the innermost level outward; changing the nesting changes
        // every tag above it.
        Counter.v(
                Counter.l(
                        TypeMarker.class,
                        Counter.o(
                                Counter.l(
                                        TypeMarker.class,
                                        Counter.o(
                                                Counter.l(
                                                        TypeMarker.class,
                                                        Counter.o(
                                                                Counter.l(
                                                                        TypeMarker.class,
                                                                        Counter.o(Counter.l(TypeMarker.class, new FieldTag(1)), 2)
                                                                ),
                                                                3
                                                        )
                                                ),
                                                4
                                        )
                                ),
                                5
                        )
                )
        );
    }

    /**
     * Every call throws, whatever the inputs, so this encoder is never usable for output.
     */
    @Override
    public final void encode(Object obj, Object obj2) {
        throw Counter.f(obj);
    }
}
