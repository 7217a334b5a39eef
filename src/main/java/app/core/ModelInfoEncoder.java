package app.core;

import java.io.IOException;
import java.util.HashMap;

import util.Counter;

public final class ModelInfoEncoder implements y3.d {
    public static final ModelInfoEncoder INSTANCE = new ModelInfoEncoder();
    public static final y3.c_2 modelTypeField;
    public static final y3.c_2 isSuccessfulField;
    public static final y3.c_2 modelNameField;

    public ModelInfoEncoder() {
    }

    @Override
    public void encode(Object object, Object object2) throws IOException {
        EncodedOptions modelInfo = (EncodedOptions) object;
        y3.e_2 objectEncoderContext = (y3.e_2) object2;
        ModelTypeCode modelType = modelInfo.primary;
        objectEncoderContext.add(modelTypeField, modelType);
        objectEncoderContext.add(isSuccessfulField, modelInfo.mlModelType);
        objectEncoderContext.add(modelNameField, null);
    }


    // Static constructor
    static {
        // Indexes 1, 2 and 3 give the field numbers, so changing them changes the wire layout.
        HashMap modelTypeProperties = Counter.propertyMap(EventType.class, new IndexValue(1));
        modelTypeField = new y3.c_2("modelType", Counter.readOnly(modelTypeProperties));
        HashMap isSuccessfulProperties = Counter.propertyMap(EventType.class, new IndexValue(2));
        isSuccessfulField = new y3.c_2("isSuccessful", Counter.readOnly(isSuccessfulProperties));

        HashMap modelNameProperties = Counter.propertyMap(EventType.class, new IndexValue(3));
        modelNameField = new y3.c_2("modelName", Counter.readOnly(modelNameProperties));
    }

}
