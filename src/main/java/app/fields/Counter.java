package app.fields;

import com.google.firebase.encoders.EncodingException;
import java.util.HashMap;
import java.util.Map;

/**
 * Nested type bindings of proto field descriptors; see app.encoding.Counter.
 */
public final class Counter {
    private Counter() {
    }

    public static HashMap<Class<?>, Object> bindType(Class<?> key, Object value) {
        return app.encoding.Counter.propertyMap(key, value);
    }

    public static Map.Entry<Map<Class<?>, Object>, Integer> wrap(Map<Class<?>, Object> inner, int tag) {
        return app.encoding.Counter.nextTag(inner, tag);
    }

    public static Map<Class<?>, Object> register(Map<Class<?>, Object> properties) {
        return app.encoding.Counter.finish(properties);
    }

    public static EncodingException unsupported(Object value) {
        return app.encoding.Counter.unsupported(value);
    }
}
