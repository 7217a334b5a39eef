/*
 * A shared ObjectEncoder whose encode ignores value and never returns normally. Class loading runs
 * a five-level Counter chain, the same shape as the one with tags 2 through 5 elsewhere in this
 * package.
 */
package app.core;

import app.encoding.Counter;

/**
 * 始终抛出异常的编码器
 */
public final class ThrowingEncoderH implements com.google.firebase.encoders.ObjectEncoder {
    public static final ThrowingEncoderH INSTANCE = new ThrowingEncoderH();

    @Override
    public void encode(Object target, Object value) {
        // The exception comes from Counter.unsupported, applied to target; no output is produced
        // first.
        throw Counter.unsupported(target);
    }

    static {
        // Inside out: propertyMap over IndexValue(1), then nextTag with 2, 3, 4 and 5, each result
        // wrapped in propertyMap over TypeMarker, and finally finish.
        Counter.finish(
            Counter.propertyMap(TypeMarker.class,
               Counter.nextTag(
                  Counter.propertyMap(TypeMarker.class,
                     Counter.nextTag(
                        Counter.propertyMap(TypeMarker.class,
                           Counter.nextTag(
                              Counter.propertyMap(TypeMarker.class,
                                 Counter.nextTag(
                                    Counter.propertyMap(TypeMarker.class, new IndexValue(1)
                                    ),
                                    2
                                 )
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
}
