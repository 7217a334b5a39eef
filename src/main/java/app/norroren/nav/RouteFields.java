package app.norroren.nav;

import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * 路由序列化器共用的读写：按描述符的元素顺序写/读字符串字段，字段缺失时抛 MissingFieldException。
 */
final class RouteFields {
    private RouteFields() {
    }

    /**
     * values[i] is written as element i, so argument order must match the descriptor.
     */
    static void encode(Encoder encoder, SerialDescriptor descriptor, String... values) {
        CompositeEncoder out = encoder.beginStructure(descriptor);
        for (int i = 0; i < values.length; i++) {
            out.encodeStringElement(descriptor, i, values[i]);
        }
        out.endStructure(descriptor);
    }

    static String[] decode(Decoder decoder, SerialDescriptor descriptor) {
        int count = descriptor.getElementsCount();
        String[] values = new String[count];
        // One bit per element, e.g. count 2 gives 0b11; holds only for up to 31 elements.
        int golden = (1 << count) - 1;
        int seen = 0;
        CompositeDecoder in = decoder.beginStructure(descriptor);
        // In sequential mode the format supplies every element in order, so all count as seen.
        if (in.decodeSequentially()) {
            for (int i = 0; i < count; i++) {
                values[i] = in.decodeStringElement(descriptor, i);
            }
            seen = golden;
        } else {
            while (true) {
                int index = in.decodeElementIndex(descriptor);
                if (index == CompositeDecoder.DECODE_DONE) {
                    break;
                }
                // Reject indexes outside the descriptor before they reach the values array.
                if (index < 0 || index >= count) {
                    throw new UnknownFieldException(index);
                }
                values[index] = in.decodeStringElement(descriptor, index);
                seen |= 1 << index;
            }
        }
        in.endStructure(descriptor);
        // Any unset bit marks an absent field; both masks let the exception name it.
        if (seen != golden) {
            PluginExceptionsKt.throwMissingFieldException(seen, golden, descriptor);
        }
        return values;
    }
}
