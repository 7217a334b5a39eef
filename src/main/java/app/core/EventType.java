package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Property key of a proto field descriptor: the field's tag number.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventType {
    /**
     * FieldDescriptors.tag reads this back and returns -1 when it is absent.
     */
    int tag();
}
