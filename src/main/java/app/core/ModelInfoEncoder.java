package app.core;

import java.io.IOException;
import java.util.HashMap;

import app.encoding.Counter;

public final class ModelInfoEncoder implements com.google.firebase.encoders.ObjectEncoder {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    public static final com.google.firebase.encoders.FieldDescriptor modelTypeField;
    public static final com.google.firebase.encoders.FieldDescriptor isSuccessfulField;
    public static final com.google.firebase.encoders.FieldDescriptor modelNameField;

    public ModelInfoEncoder() {
    }

    @Override
    public void encode(Object object, Object object2) throws IOException {
        EncodedOptions modelInfo = (EncodedOptions) object;
        com.google.firebase.encoders.ObjectEncoderContext objectEncoderContext = (com.google.firebase.encoders.ObjectEncoderContext) object2;
        EncodingMode modelType = modelInfo.mode;
        objectEncoderContext.add(modelTypeField, modelType);
        objectEncoderContext.add(isSuccessfulField, modelInfo.ptt);
        objectEncoderContext.add(modelNameField, null);
    }


    // Static constructor
    static {
        // Indexes 1, 2 and 3 give the field numbers, so changing them changes the wire layout.
        HashMap modelTypeProperties = Counter.propertyMap(EventType.class, new IndexValue(1));
        modelTypeField = FieldDescriptors.create("modelType", Counter.finish(modelTypeProperties));
        HashMap isSuccessfulProperties = Counter.propertyMap(EventType.class, new IndexValue(2));
        isSuccessfulField = FieldDescriptors.create("isSuccessful", Counter.finish(isSuccessfulProperties));

        HashMap modelNameProperties = Counter.propertyMap(EventType.class, new IndexValue(3));
        modelNameField = FieldDescriptors.create("modelName", Counter.finish(modelNameProperties));
    }

}
