// Stand-in for ML Kit's InputImage (com.google.mlkit:vision-common, not served here): only fromFilePath, which
// app.ocr.OcrEngine calls; it keeps the image's bytes for the text recognizer stand-in.
package com.google.mlkit.vision.common;

import android.content.Context;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** An image to recognize: the bytes of the file the URI names, read through the content resolver. */
public class InputImage {
    public final byte[] bytes;

    private InputImage(byte[] bytes) {
        this.bytes = bytes;
    }

    /**
     * Keeps the raw bytes undecoded, unlike ML Kit, which decodes the image.
     */
    public static InputImage fromFilePath(Context context, Uri uri) throws IOException {
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                throw new IOException("cannot open " + uri);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[65536];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return new InputImage(out.toByteArray());
        }
    }
}
