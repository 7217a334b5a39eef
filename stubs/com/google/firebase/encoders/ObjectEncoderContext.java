// Stand-in for com.google.firebase.encoders.ObjectEncoderContext (firebase-encoders, not served by Maven Central).
package com.google.firebase.encoders;

import java.io.IOException;

public interface ObjectEncoderContext {
    ObjectEncoderContext add(FieldDescriptor field, Object obj) throws IOException;
}
