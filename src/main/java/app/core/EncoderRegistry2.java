/*
 * A registry of object and value encoders keyed by class, used to turn a LogEnvelope into bytes.
 * Registering a class through either registerEncoder removes the other kind of encoder for that
 * class, so the kind registered last wins. encodeToBytes builds a ProtoWriter over both maps and
 * the fallback, looks up the LogEnvelope encoder, and lets it write into an in-memory buffer.
 */
package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

public final class EncoderRegistry2 implements com.google.firebase.encoders.config.EncoderConfig {
    /**
     * Shared default fallback used by the no-argument constructor.
     */
    public static final FallbackEncoder FALLBACK_ENCODER = new FallbackEncoder(1);

    public final FallbackEncoder fallbackEncoder;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

    /**
     * Stores the given maps as they are, without copying, so later changes to them show up in this
     * registry.
     */
    public EncoderRegistry2(HashMap hashMap, HashMap hashMap2, FallbackEncoder fallback) {
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = fallback;
    }

    public EncoderRegistry2() {
        this.objectEncoders = new HashMap<>();
        this.valueEncoders = new HashMap<>();
        this.fallbackEncoder = FALLBACK_ENCODER;
    }

    /**
     * Throws EncodingException when no LogEnvelope encoder is registered. An IOException from
     * writing is caught, and the bytes already in the buffer are returned.
     */
    public byte[] encodeToBytes(LogEnvelope envelope) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ProtoWriter writer = new ProtoWriter(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
            com.google.firebase.encoders.ObjectEncoder encoder = (com.google.firebase.encoders.ObjectEncoder) objectEncoders.get(LogEnvelope.class);
            if (encoder != null) {
                encoder.encode(envelope, writer);
            } else {
                throw new com.google.firebase.encoders.EncodingException("No encoder for ".concat(String.valueOf(LogEnvelope.class)));
            }
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public com.google.firebase.encoders.config.EncoderConfig registerEncoder(Class cls, com.google.firebase.encoders.ObjectEncoder encoder) {
        this.objectEncoders.put(cls, encoder);
        // Removing the class from the value map makes the object encoder just stored the only one
        // kept for that class.
        this.valueEncoders.remove(cls);
        return this;
    }

    @Override
    public com.google.firebase.encoders.config.EncoderConfig registerEncoder(Class cls, com.google.firebase.encoders.ValueEncoder encoder) {
        this.valueEncoders.put(cls, encoder);
        // A value encoder registered here likewise replaces any object encoder for the class.
        this.objectEncoders.remove(cls);
        return this;
    }
}
