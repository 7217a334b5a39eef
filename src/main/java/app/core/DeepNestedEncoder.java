/*
 * Defines a singleton ObjectEncoder whose static block builds a five-level nested property
 * description through Counter. Each level is keyed on TypeMarker and carries a number, from 1 at
 * the innermost level to 5 at the outermost. The result goes to Counter.finish and is not kept in
 * any field. encode does no encoding: every call throws whatever Counter.unsupported returns for
 * the given object.
 */
package app.core;

import app.encoding.Counter;
import com.google.firebase.encoders.ObjectEncoder;

public final class DeepNestedEncoder implements ObjectEncoder {

    public static final DeepNestedEncoder instance = new DeepNestedEncoder();

    static {
        // The innermost propertyMap holds FieldTag(1), and each enclosing nextTag call wraps the
        // previous map with the next number, 2 through 5.
        Counter.finish(
                Counter.propertyMap(
                        TypeMarker.class,
                        Counter.nextTag(
                                Counter.propertyMap(
                                        TypeMarker.class,
                                        Counter.nextTag(
                                                Counter.propertyMap(
                                                        TypeMarker.class,
                                                        Counter.nextTag(
                                                                Counter.propertyMap(
                                                                        TypeMarker.class,
                                                                        Counter.nextTag(Counter.propertyMap(TypeMarker.class, new FieldTag(1)), 2)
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

    @Override
    public final void encode(Object obj, Object context) {
        throw Counter.unsupported(obj);
    }
}
