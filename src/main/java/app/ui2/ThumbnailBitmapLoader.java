package app.ui2;

import android.graphics.Bitmap;

import app.core.BitmapLoader;

/**
 * Coroutine that decodes the image at path, capped near 192 by 192, for a thumbnail; returns null
 * if decoding fails.
 */
public final class ThumbnailBitmapLoader extends Q3.j_2 implements W3.e_2 {
    public final String $path;

    public ThumbnailBitmapLoader(String str, O3.c_2 continuation) {
        this.$path = str;
        super(2, continuation);
    }

    @Override
    public final Object f(Object scopeArg, Object continuationArg) {
        f4.t_2 scope = (f4.t_2) scopeArg;
        return ((ThumbnailBitmapLoader) l((O3.c_2) continuationArg, scope)).n(K3.o_2.a);
    }

    @Override
    public final O3.c_2 l(O3.c_2 continuation, Object $this$produceState) {
        return new ThumbnailBitmapLoader(this.$path, continuation);
    }

    @Override
    public final Object n(Object $result) {
        // Rethrows any failure carried in the result before decoding.
        o3.c0_2.b($result);
        Bitmap b2 = BitmapLoader.decodeSampledBitmap(192, 192, this.$path);
        if (b2 != null) {
            return new l0.f_2(b2);
        }
        return null;
    }
}
