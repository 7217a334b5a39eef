package app.core;

import java.io.IOException;

/**
 * Encodes exactly one value per instance; type 0 writes to a ProtoWriter and any other type to a
 * p3.f_2.
 */
public final class ValueContext implements y3.g_2 {

    public boolean written;
    public final y3.e_2 output;
    public final int type;
    public boolean inline;
    public y3.c_2 fieldName;

    public ValueContext(y3.e_2 encoderContext, int i) {
        this.type = i;
        this.written = false;
        this.inline = false;
        this.output = encoderContext;
    }

    @Override
    public y3.g_2 add(String value) throws IOException {
        switch (type) {
            case 0:
                // The written flag makes a second add throw, whichever overload was called first.
                if (!written) {
                    written = true;
                    ((ProtoWriter) output).encodeValue(fieldName, value, inline);
                } else {
                    throw new y3.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
                return this;
            default:
                if (!written) {
                    written = true;
                    ((p3.f_2) output).a(fieldName, value, inline);

                } else {
                    throw new y3.b_2("Cannot encode a second value in the ValueEncoderContext");
                }

                return this;
        }
    }

    @Override
    public y3.g_2 add(boolean value) throws IOException {
        switch (type) {
            case 0:
                if (!written) {
                    written = true;
                    ((ProtoWriter) output).encodeInt(fieldName, value ? 1 : 0, inline);

                } else {
                    throw new y3.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
                return this;
            default:
                if (!written) {
                    written = true;
                    ((p3.f_2) output).b(fieldName, value ? 1 : 0, inline);

                } else {
                    throw new y3.b_2("Cannot encode a second value in the ValueEncoderContext");
                }
        }

        return this;
    }
}
