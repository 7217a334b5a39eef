/*
 * Singleton ObjectEncoder. Loading the class hands Counter.finish a nested chain of tags 1 to 3,
 * and encode never completes normally for any value.
 */
package app.core;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 3.
 */
public final class ComponentEncoderC implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderC INSTANCE = new ComponentEncoderC();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        // The innermost call starts from IndexValue(1). The two nextTag calls then add 2 and 3 on
        // the way out.
        Counter.finish(Counter.propertyMap(TagProperty.class, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
