package app.ui2;

import android.graphics.Bitmap;

import app.core.BitmapLoader;

/**
 * Produce-state coroutine that decodes the image at path, capped near 192 by 192, off the UI.
 */
public final class PreviewBitmapLoader extends Q3.j_2 implements W3.e_2 {
    public final String $path;

    public PreviewBitmapLoader(String str, O3.c_2 continuation) {
        this.$path = str;
        super(2, continuation);
    }

    @Override
    public final Object f(Object scopeArg, Object continuationArg) {
        f4.t_2 scope = (f4.t_2) scopeArg;
        return ((PreviewBitmapLoader) l((O3.c_2) continuationArg, scope)).n(K3.o_2.a);
    }

    @Override
    public final O3.c_2 l(O3.c_2 continuation, Object $this$produceState) {
        return new PreviewBitmapLoader(this.$path, continuation);
    }

    @Override
    public final Object n(Object $result) {
        // Rethrows a failure carried in the resumed result before the decode starts.
        o3.c0_2.b($result);
        Bitmap b2 = BitmapLoader.decodeSampledBitmap(192, 192, this.$path);
        if (b2 != null) {
            return new l0.f_2(b2);
        }
        // A failed decode yields null, so the caller must show a fallback.
        return null;
    }
}
