/*
 * Singleton ObjectEncoder. Loading the class passes a nested chain of tags 1 to 7 to
 * Counter.finish, and encode rejects every value by throwing.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 7.
 */
public final class ComponentEncoderD implements com.google.firebase.encoders.ObjectEncoder {
    /**
     * INSTANCE is assigned before the static block runs, because static initializers execute in
     * textual order.
     */
    public static final ComponentEncoderD INSTANCE = new ComponentEncoderD();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        Class<TagProperty> tag3Type = TagProperty.class;
        Class<TagProperty> tag4Type = TagProperty.class;
        Class<TagProperty> tag5Type = TagProperty.class;
        Class<TagProperty> tag6Type = TagProperty.class;
        // The innermost call starts from IndexValue(1) with tag1Type. Each nextTag raises the
        // number by one, from 2 through 7, and the outermost propertyMap uses TagProperty.class
        // directly.
        Counter.finish(Counter.propertyMap(TagProperty.class,
                Counter.nextTag(Counter.propertyMap(tag6Type,
                Counter.nextTag(Counter.propertyMap(tag5Type,
                Counter.nextTag(Counter.propertyMap(tag4Type,
                Counter.nextTag(Counter.propertyMap(tag3Type, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)), 4)), 5)), 6)), 7)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
