package app.norroren.nav;

import descriptors.Descriptor;
import serialgen.ClassDescriptor;
import serialgen.FieldSerializer;
import serialgen.TextSerializer;
import serialization.Serializer;

/**
 * Describes DollGestureRoute with one text field, dollId, under the given serial name.
 */
public final class DollGestureRouteSerializer implements FieldSerializer {
    private static final Descriptor descriptor;
    public static final DollGestureRouteSerializer INSTANCE = new DollGestureRouteSerializer();

    static {
        // Changing this serial name alters the encoded route and breaks previously encoded values.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.norroren.app.ui.nav.DollGestureRoute", INSTANCE, 1);
        classDescriptor.addField("dollId");
        descriptor = classDescriptor;
    }

    @Override
    public final Serializer[] fieldSerializers() {
        return new Serializer[]{TextSerializer.INSTANCE};
    }

    @Override
    public final Descriptor getDescriptor() {
        return descriptor;
    }
}
