// Stand-in for com.google.firebase.encoders.ValueEncoderContext (firebase-encoders, not served by Maven Central).
package com.google.firebase.encoders;

import java.io.IOException;

public interface ValueEncoderContext {
    ValueEncoderContext add(String value) throws IOException;

    ValueEncoderContext add(boolean value) throws IOException;
}
