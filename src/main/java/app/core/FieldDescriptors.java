package app.core;

import com.google.firebase.encoders.FieldDescriptor;

import java.lang.annotation.Annotation;
import java.util.Map;

/**
 * Builds field descriptors from the property maps the encoders assemble (property key -> value).
 * A tag number stored as an IndexValue under EventType becomes an EventType property.
 */
public final class FieldDescriptors {
    private FieldDescriptors() {
    }

    public static FieldDescriptor create(String name, Map<Class<?>, Object> properties) {
        FieldDescriptor.Builder builder = FieldDescriptor.builder(name);
        for (Map.Entry<Class<?>, Object> entry : properties.entrySet()) {
            Object value = entry.getValue();
            // Annotation values pass through whatever key they are stored under.
            if (value instanceof Annotation) {
                builder.withProperty((Annotation) value);
            } else if (value instanceof IndexValue && entry.getKey() == EventType.class) {
                builder.withProperty(eventType(((IndexValue) value).tag));
            }
        }
        return builder.build();
    }

    /** The tag number a descriptor carries, or -1 when it has none. */
    public static int tag(FieldDescriptor field) {
        EventType eventType = field.getProperty(EventType.class);
        // Proto tags start at 1, so -1 cannot be mistaken for a real tag.
        return eventType == null ? -1 : eventType.tag();
    }

    static EventType eventType(final int tag) {
        return new EventType() {
            @Override
            public int tag() {
                return tag;
            }

            @Override
            public Class<? extends Annotation> annotationType() {
                return EventType.class;
            }

            @Override
            public boolean equals(Object other) {
                // equals and hashCode follow the Annotation contract, so this equals any real
                // @EventType with the same tag.
                return other instanceof EventType && ((EventType) other).tag() == tag;
            }

            @Override
            public int hashCode() {
                // Annotation hash: 127 times the member name's hash, XOR the value's hash, which
                // for an int is the int itself.
                return (127 * "tag".hashCode()) ^ tag;
            }

            @Override
            public String toString() {
                return "@app.core.EventType(tag=" + tag + ")";
            }
        };
    }
}
