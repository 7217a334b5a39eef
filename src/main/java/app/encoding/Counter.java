package app.encoding;

import com.google.firebase.encoders.EncodingException;
import java.util.AbstractMap;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Builds the property maps of proto field descriptors (property key -> value), nested level by
 * level: each level's value carries the finished map of the level inside it and its tag number.
 * Several names below are the same operation under the names the encoders call it by.
 */
public final class Counter {
    private Counter() {
    }

    /** A fresh property map holding one property. */
    public static HashMap<Class<?>, Object> propertyMap(Class<?> key, Object value) {
        HashMap<Class<?>, Object> properties = new HashMap<>();
        properties.put(key, value);
        return properties;
    }

    /** The property value of the next level out: the finished inner map with its tag. */
    public static Map.Entry<Map<Class<?>, Object>, Integer> nextTag(Map<Class<?>, Object> inner, int tag) {
        // The inner map is frozen here, so later changes to it do not reach the outer level's
        // value.
        return new AbstractMap.SimpleImmutableEntry<>(finish(inner), tag);
    }

    /** An unmodifiable copy of the property map, as a field descriptor keeps it. */
    public static Map<Class<?>, Object> finish(Map<Class<?>, Object> properties) {
        // Copying before wrapping keeps later changes to the caller's map out of the descriptor.
        return Collections.unmodifiableMap(new HashMap<>(properties));
    }

    /** The error for a value that has no usable encoder. */
    public static EncodingException unsupported(Object value) {
        // A null value still gives an exception, with "null" as the type name.
        return new EncodingException("Couldn't find encoder for type "
                + (value == null ? "null" : value.getClass().getCanonicalName()));
    }

}
