// Stands in for firebase-encoders-proto's ProtobufDataEncoderContext (com.google.firebase:firebase-encoders-proto),
// which the library keeps package-private, so the app's copies of its encoder helpers (ValueContext, EncoderRegistry2)
// cannot reach it; it writes the protobuf wire format for real.
package app.core;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.FieldDescriptor;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.ValueEncoder;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.Collection;
import java.util.Map;

/**
 * Writes objects as protocol buffer messages: each field goes out under the tag number of its
 * descriptor, objects through the registered object encoders (length-delimited), values through
 * the registered value encoders, and anything else through the fallback encoder.
 * With skipDefault set, a field holding its default value (0, false, empty) is left out.
 */
public final class ProtoWriter implements ObjectEncoderContext {
    private static final FieldDescriptor MAP_KEY = FieldDescriptors.create("key", mapTag(1));
    private static final FieldDescriptor MAP_VALUE = FieldDescriptors.create("value", mapTag(2));

    private OutputStream output;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final ObjectEncoder fallbackEncoder;
    private final ValueContext valueContext = new ValueContext(this, 0);

    public ProtoWriter(OutputStream output, Map objectEncoders, Map valueEncoders, ObjectEncoder fallbackEncoder) {
        this.output = output;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
    }

    private static Map<Class<?>, Object> mapTag(int tag) {
        return app.encoding.Counter.propertyMap(EventType.class, new IndexValue(tag));
    }

    @Override
    public ObjectEncoderContext add(String name, Object value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, double value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, int value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, long value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(String name, boolean value) throws IOException {
        return add(FieldDescriptor.of(name), value);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, Object value) throws IOException {
        return encodeValue(field, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, float value) throws IOException {
        return encodeFloat(field, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, double value) throws IOException {
        return encodeDouble(field, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, int value) throws IOException {
        return encodeInt(field, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, long value) throws IOException {
        return encodeLong(field, value, true);
    }

    @Override
    public ObjectEncoderContext add(FieldDescriptor field, boolean value) throws IOException {
        return encodeInt(field, value ? 1 : 0, true);
    }

    @Override
    public ObjectEncoderContext inline(Object value) throws IOException {
        return encodeInline(value);
    }

    @Override
    public ObjectEncoderContext nested(String name) throws IOException {
        return nested(FieldDescriptor.of(name));
    }

    @Override
    public ObjectEncoderContext nested(FieldDescriptor field) throws IOException {
        throw new EncodingException("nested() is not implemented for protobuf encoding.");
    }

    /** Encodes one field of any supported type. */
    public ProtoWriter encodeValue(FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        if (value == null) {
            return this;
        }
        if (value instanceof CharSequence) {
            CharSequence text = (CharSequence) value;
            if (skipDefault && text.length() == 0) {
                return this;
            }
            byte[] bytes = text.toString().getBytes(StandardCharsets.UTF_8);
            writeKey(field, 2);
            writeVarint64(bytes.length);
            output.write(bytes);
            return this;
        }
        if (value instanceof Collection) {
            for (Object element : (Collection) value) {
                encodeValue(field, element, false);
            }
            return this;
        }
        if (value instanceof Map) {
            for (Object entry : ((Map) value).entrySet()) {
                encodeMessage(MAP_ENTRY_ENCODER, field, entry, false);
            }
            return this;
        }
        if (value instanceof Double) {
            return encodeDouble(field, (Double) value, skipDefault);
        }
        if (value instanceof Float) {
            return encodeFloat(field, (Float) value, skipDefault);
        }
        if (value instanceof Number) {
            return encodeLong(field, ((Number) value).longValue(), skipDefault);
        }
        if (value instanceof Boolean) {
            return encodeInt(field, (Boolean) value ? 1 : 0, skipDefault);
        }
        if (value instanceof byte[]) {
            byte[] bytes = (byte[]) value;
            if (skipDefault && bytes.length == 0) {
                return this;
            }
            writeKey(field, 2);
            writeVarint64(bytes.length);
            output.write(bytes);
            return this;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            return encodeMessage(objectEncoder, field, value, skipDefault);
        }
        ValueEncoder valueEncoder = (ValueEncoder) valueEncoders.get(value.getClass());
        if (valueEncoder != null) {
            valueContext.written = false;
            valueContext.fieldName = field;
            valueContext.inline = skipDefault;
            valueEncoder.encode(value, valueContext);
            return this;
        }
        return encodeMessage(fallbackEncoder, field, value, skipDefault);
    }

    /** Encodes an int field as a varint; negative values take ten bytes. */
    public ProtoWriter encodeInt(FieldDescriptor field, int value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0) {
            return this;
        }
        // The descriptor's protobuf int encoding is never read, so ints always go out as plain
        // varints. The library writes zigzag varints for SIGNED and fixed 32-bit values (wire type
        // 5) for FIXED.
        writeKey(field, 0);
        writeVarint64(value);
        return this;
    }

    public ProtoWriter encodeLong(FieldDescriptor field, long value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0L) {
            return this;
        }
        // Longs likewise ignore SIGNED and FIXED, where the library writes zigzag varints or fixed
        // 64-bit values (wire type 1).
        writeKey(field, 0);
        writeVarint64(value);
        return this;
    }

    public ProtoWriter encodeDouble(FieldDescriptor field, double value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0) {
            return this;
        }
        writeKey(field, 1);
        output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
        return this;
    }

    public ProtoWriter encodeFloat(FieldDescriptor field, float value, boolean skipDefault) throws IOException {
        if (skipDefault && value == 0.0f) {
            return this;
        }
        writeKey(field, 5);
        output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(value).array());
        return this;
    }

    /** Writes the fields of value straight into the current message. */
    ProtoWriter encodeInline(Object value) throws IOException {
        if (value == null) {
            return this;
        }
        ObjectEncoder objectEncoder = (ObjectEncoder) objectEncoders.get(value.getClass());
        if (objectEncoder != null) {
            objectEncoder.encode(value, this);
            return this;
        }
        throw new EncodingException("No encoder for " + value.getClass());
    }

    /** Writes value as a length-delimited sub-message; its size is measured by a first pass. */
    private ProtoWriter encodeMessage(ObjectEncoder encoder, FieldDescriptor field, Object value, boolean skipDefault) throws IOException {
        CountingStream counter = new CountingStream();
        OutputStream original = output;
        output = counter;
        try {
            encoder.encode(value, this);
        } finally {
            output = original;
        }
        if (skipDefault && counter.count == 0L) {
            return this;
        }
        writeKey(field, 2);
        writeVarint64(counter.count);
        encoder.encode(value, this);
        return this;
    }

    private void writeKey(FieldDescriptor field, int wireType) throws IOException {
        int tag = FieldDescriptors.tag(field);
        if (tag < 0) {
            throw new EncodingException("Field has no tag number: " + field.getName());
        }
        writeVarint64(((long) tag << 3) | wireType);
    }

    private void writeVarint64(long value) throws IOException {
        while ((value & ~0x7FL) != 0L) {
            output.write(((int) value & 0x7F) | 0x80);
            value >>>= 7;
        }
        output.write((int) value & 0x7F);
    }

    private static final ObjectEncoder MAP_ENTRY_ENCODER = new ObjectEncoder() {
        @Override
        public void encode(Object entry, Object context) throws IOException {
            ObjectEncoderContext output = (ObjectEncoderContext) context;
            output.add(MAP_KEY, ((Map.Entry) entry).getKey());
            output.add(MAP_VALUE, ((Map.Entry) entry).getValue());
        }
    };

    /** Counts the bytes written to it and keeps none. */
    private static final class CountingStream extends OutputStream {
        long count;

        @Override
        public void write(int b) {
            count++;
        }

        @Override
        public void write(byte[] b, int off, int len) {
            count += len;
        }
    }
}
