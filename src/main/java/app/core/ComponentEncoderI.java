/*
 * Singleton ObjectEncoder. Loading the class passes a nested chain of tags 1 to 4 to
 * Counter.finish, and encode rejects every value by throwing.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 4.
 */
public final class ComponentEncoderI implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderI INSTANCE = new ComponentEncoderI();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        Class<TagProperty> tag3Type = TagProperty.class;
        // The calls run inside out. IndexValue(1) is wrapped first, then nextTag receives 2, 3 and
        // finally 4.
        Counter.finish(Counter.propertyMap(TagProperty.class, Counter.nextTag(Counter.propertyMap(tag3Type, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
