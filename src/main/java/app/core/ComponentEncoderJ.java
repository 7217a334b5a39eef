/*
 * Singleton ObjectEncoder. Loading the class passes a nested chain of tags 1 to 6 to
 * Counter.finish, and encode rejects every value by throwing.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 6.
 */
public final class ComponentEncoderJ implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderJ INSTANCE = new ComponentEncoderJ();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        Class<TagProperty> tag3Type = TagProperty.class;
        Class<TagProperty> tag4Type = TagProperty.class;
        Class<TagProperty> tag5Type = TagProperty.class;
        // The innermost call starts from IndexValue(1). Each enclosing nextTag adds the next
        // number, 2 through 6, before the outermost result reaches finish.
        Counter.finish(Counter.propertyMap(TagProperty.class,
                Counter.nextTag(Counter.propertyMap(tag5Type,
                Counter.nextTag(Counter.propertyMap(tag4Type,
                Counter.nextTag(Counter.propertyMap(tag3Type, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)), 4)), 5)), 6)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
