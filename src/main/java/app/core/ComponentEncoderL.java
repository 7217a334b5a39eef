/*
 * Singleton ObjectEncoder. Loading the class passes a two-level chain of tags 1 and 2 to
 * Counter.finish, and encode always throws.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 and 2.
 */
public final class ComponentEncoderL implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderL INSTANCE = new ComponentEncoderL();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        // nextTag receives 2 after the map for tag 1 is built.
        Counter.finish(Counter.propertyMap(TagProperty.class, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
