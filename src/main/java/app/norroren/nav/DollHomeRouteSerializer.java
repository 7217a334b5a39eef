package app.norroren.nav;

import descriptors.Descriptor;
import serialgen.ClassDescriptor;
import serialgen.FieldSerializer;
import serialgen.TextSerializer;
import serialization.Serializer;

/**
 * Describes DollHomeRoute as one text field, dollId, under the given serial name.
 */
public final class DollHomeRouteSerializer implements FieldSerializer {
    private static final Descriptor descriptor;
    public static final DollHomeRouteSerializer INSTANCE = new DollHomeRouteSerializer();

    static {
        // The serial name fixes the encoded identity of the route, so keep it stable.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.norroren.app.ui.nav.DollHomeRoute", INSTANCE, 1);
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
