/*
 * Singleton ObjectEncoder. Loading the class builds a nested tag chain for tags 1 to 11 into a
 * local map, then separately hands Counter.finish a property map made from IndexValue(12) alone.
 * encode rejects every value by throwing.
 */
package app.core;

import java.util.Collections;
import java.util.HashMap;

import app.encoding.Counter;

/**
 * Encoder registering tagged properties 1 to 12.
 */
public final class ComponentEncoderH implements com.google.firebase.encoders.ObjectEncoder {
    public static final ComponentEncoderH INSTANCE = new ComponentEncoderH();

    static {
        Class<TagProperty> tag1Type = TagProperty.class;
        Class<TagProperty> tag2Type = TagProperty.class;
        Class<TagProperty> tag3Type = TagProperty.class;
        Class<TagProperty> tag4Type = TagProperty.class;
        Class<TagProperty> tag5Type = TagProperty.class;
        Class<TagProperty> tag6Type = TagProperty.class;
        Class<TagProperty> tag7Type = TagProperty.class;
        Class<TagProperty> tag8Type = TagProperty.class;
        Class<TagProperty> tag9Type = TagProperty.class;
        Class<TagProperty> tag10Type = TagProperty.class;
        // The chain is evaluated inside out. It starts from IndexValue(1) with tag1Type, and the
        // nextTag argument rises by one at each level up to 11.
        HashMap map = Counter.propertyMap(TagProperty.class,
                Counter.nextTag(Counter.propertyMap(tag10Type,
                Counter.nextTag(Counter.propertyMap(tag9Type,
                Counter.nextTag(Counter.propertyMap(tag8Type,
                Counter.nextTag(Counter.propertyMap(tag7Type,
                Counter.nextTag(Counter.propertyMap(tag6Type,
                Counter.nextTag(Counter.propertyMap(tag5Type,
                Counter.nextTag(Counter.propertyMap(tag4Type,
                Counter.nextTag(Counter.propertyMap(tag3Type, Counter.nextTag(Counter.propertyMap(tag2Type, Counter.nextTag(Counter.propertyMap(tag1Type, new IndexValue(1)), 2)), 3)), 4)), 5)), 6)), 7)), 8)),
                9)), 10)), 11));
        Collections.unmodifiableMap(new HashMap<>(map));
        // finish receives only this single-tag map, built from IndexValue(12); the chain held in
        // map is not passed to it.
        Counter.finish(Counter.propertyMap(TagProperty.class, new IndexValue(12)));
    }

    @Override
    public final void encode(Object value, Object output) {
        throw Counter.unsupported(value);
    }
}
