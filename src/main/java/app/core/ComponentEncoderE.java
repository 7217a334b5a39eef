/*
 * Singleton ObjectEncoder. Loading the class passes a nested chain of tags 1 to 3 to
 * Counter.finish, and encode throws for every value.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 3.
 */
public final class ComponentEncoderE implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderE INSTANCE = new ComponentEncoderE();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        // The calls are evaluated inside out, so IndexValue(1) is built first and nextTag then
        // receives 2 and 3.
        Counter.finish(Counter.propertyMap(TagProperty.class, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
