package app.norroren.nav;

import descriptors.Descriptor;
import serialgen.ClassDescriptor;
import serialgen.FieldSerializer;
import serialgen.TextSerializer;
import serialization.Serializer;

/**
 * Describes DollEditRoute as a single text field named dollId under the given serial name.
 */
public final class DollEditRouteSerializer implements FieldSerializer {
    private static final Descriptor descriptor;
    public static final DollEditRouteSerializer INSTANCE = new DollEditRouteSerializer();

    static {
        // The serial name is the encoded identity of the route; renaming it changes the encoded
        // form.
        ClassDescriptor classDescriptor = new ClassDescriptor("com.norroren.app.ui.nav.DollEditRoute", INSTANCE, 1);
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
