/*
 * A single-use value context that forwards exactly one primitive, string or byte array to a
 * ProtoWriter under a field descriptor. The written flag enforces the one-value rule: a second add
 * of any type throws EncodingException. fieldName and inline are public and are not set here, so
 * they must be assigned before add is called. output must be a ProtoWriter, because every add
 * casts to it.
 */
package app.core;

import java.io.IOException;

public final class ValueContext implements com.google.firebase.encoders.ValueEncoderContext {

    /**
     * Set by the first add and never cleared in this class.
     */
    public boolean written;
    public final com.google.firebase.encoders.ObjectEncoderContext output;
    /**
     * Chooses the branch in the String and boolean overloads; both branches do the same work.
     */
    public final int type;
    /**
     * Passed to every ProtoWriter call as its last argument.
     */
    public boolean inline;
    public com.google.firebase.encoders.FieldDescriptor fieldName;

    public ValueContext(com.google.firebase.encoders.ObjectEncoderContext encoderContext, int i) {
        this.type = i;
        this.written = false;
        this.inline = false;
        this.output = encoderContext;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(String value) throws IOException {
        switch (type) {
            case 0:
                if (!written) {
                    written = true;
                    ((ProtoWriter) output).encodeValue(fieldName, value, inline);
                } else {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                return this;
            default:
                if (!written) {
                    written = true;
                    ((ProtoWriter) output).encodeValue(fieldName, value, inline);

                } else {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }

                return this;
        }
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(boolean value) throws IOException {
        switch (type) {
            case 0:
                if (!written) {
                    written = true;
                    ((ProtoWriter) output).encodeInt(fieldName, value ? 1 : 0, inline);

                } else {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
                return this;
            default:
                if (!written) {
                    written = true;
                    ((ProtoWriter) output).encodeInt(fieldName, value ? 1 : 0, inline);

                } else {
                    throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
                }
        }

        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(float value) throws IOException {
        markWritten();
        ((ProtoWriter) output).encodeFloat(fieldName, value, inline);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(double value) throws IOException {
        markWritten();
        ((ProtoWriter) output).encodeDouble(fieldName, value, inline);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(int value) throws IOException {
        markWritten();
        ((ProtoWriter) output).encodeInt(fieldName, value, inline);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(long value) throws IOException {
        markWritten();
        ((ProtoWriter) output).encodeLong(fieldName, value, inline);
        return this;
    }

    @Override
    public com.google.firebase.encoders.ValueEncoderContext add(byte[] value) throws IOException {
        markWritten();
        ((ProtoWriter) output).encodeValue(fieldName, value, inline);
        return this;
    }

    /**
     * The one-value check shared by the numeric and byte-array overloads. written is set before
     * the write, so a write that throws still counts as the one value.
     */
    private void markWritten() {
        if (written) {
            throw new com.google.firebase.encoders.EncodingException("Cannot encode a second value in the ValueEncoderContext");
        }
        written = true;
    }
}
