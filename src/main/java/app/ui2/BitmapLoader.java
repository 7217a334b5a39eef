package app.ui2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Coroutine body that decodes the image at path off the calling frame; a fresh instance is made
 * per continuation.
 */
public final class BitmapLoader extends Q3.j_2 implements W3.e_2 {
    public final String path;

    public BitmapLoader(String path, O3.c_2 continuation) {
        super(2, continuation);
        this.path = path;
    }

    @Override
    public final Object f(Object scopeArg, Object continuationArg) {
        f4.t_2 scope = (f4.t_2) scopeArg;
        return ((BitmapLoader) l((O3.c_2) continuationArg, scope)).n(K3.o_2.a);
    }

    @Override
    public final O3.c_2 l(O3.c_2 continuation, Object value) {
        return new BitmapLoader(this.path, continuation);
    }

    @Override
    public final Object n(Object result) {
        o3.c0_2.b(result);
        try {
            // Decode a downsampled preview at a quarter of the original size
            BitmapFactory.Options options = new BitmapFactory.Options();
            // inSampleSize 4 divides each side by four, so a 4000x3000 image decodes as 1000x750,
            // about a sixteenth of the pixels.
            options.inSampleSize = 4;
            Bitmap bitmap = BitmapFactory.decodeFile(this.path, options);
            // A file that cannot be decoded, or any thrown error, gives null instead of an image.
            if (bitmap != null) {
                return new l0.f_2(bitmap);
            }
        } catch (Throwable ignored) {
        }
        return null;
    }
}
