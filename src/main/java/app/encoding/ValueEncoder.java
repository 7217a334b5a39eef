package app.encoding;

import com.google.firebase.encoders.ObjectEncoder;

/**
 * Encoder of one telemetry object type into an ObjectEncoderContext.
 */
public interface ValueEncoder extends ObjectEncoder {
}
