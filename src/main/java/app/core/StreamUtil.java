/*
 * Copies an input stream to an output stream in 8192-byte chunks until end of stream and returns
 * the number of bytes copied; neither stream is flushed or closed here.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class StreamUtil {
    public static final long copy(InputStream input, OutputStream output) throws IOException {
        byte buffer[] = new byte[8192];
        int read = input.read(buffer);
        long total = 0;
        // Only -1 ends the loop; a read of zero bytes writes nothing and the loop continues.
        while (read >= 0) {
            output.write(buffer, 0, read);
            total += read;
            read = input.read(buffer);
        }
        return total;
    }
}
