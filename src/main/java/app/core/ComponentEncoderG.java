/*
 * Singleton ObjectEncoder. Loading the class hands Counter.finish a nested chain of tags 1 to 4,
 * and encode throws for any value passed in.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 4.
 */
public final class ComponentEncoderG implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderG INSTANCE = new ComponentEncoderG();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        Class<TagProperty> tag3Type = TagProperty.class;
        // The chain is read inside out. It starts from IndexValue(1), and nextTag receives 2, 3
        // and 4 as the calls unwind.
        Counter.finish(Counter.propertyMap(TagProperty.class, Counter.nextTag(Counter.propertyMap(tag3Type, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)), 4)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
