package app.core;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;

/**
 * Object and value encoders are kept per class, with a fallback for classes in neither map.
 */
public final class EncoderRegistry2 implements z3.b_2 {
    public static final FallbackEncoder FALLBACK_ENCODER = new FallbackEncoder(1);

    public final FallbackEncoder fallbackEncoder;
    public final HashMap objectEncoders;
    public final HashMap valueEncoders;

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
     * An IOException is swallowed and whatever bytes were written so far are returned, possibly
     * none.
     */
    public byte[] encodeToBytes(LogEnvelope envelope) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        try {
            ProtoWriter writer = new ProtoWriter(byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
            y3.a_2 encoder = (y3.d) objectEncoders.get(LogEnvelope.class);
            if (encoder != null) {
                encoder.encode(envelope, writer);
            } else {
                // A missing LogEnvelope encoder is thrown and not swallowed by the catch below.
                throw new y3.b_2("No encoder for ".concat(String.valueOf(LogEnvelope.class)));
            }
        } catch (IOException unused) {
        }
        return byteArrayOutputStream.toByteArray();
    }

    @Override
    public z3.b_2 registerEncoder(Class cls, y3.d encoder) {
        this.objectEncoders.put(cls, encoder);
        // A class lives in only one map, so an object encoder registered here replaces any value
        // encoder for it.
        this.valueEncoders.remove(cls);
        return this;
    }
}
