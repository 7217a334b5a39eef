package app.ui2;

import app.core.BitmapLoader;

/** 在协程里按 1200×1200 读取 path 处的图片。 */
public final class ThumbnailLoader2 extends Q3.j_2 implements W3.e_2 {
    public final String path;

    public ThumbnailLoader2(String path, O3.c_2 completion) {
        super(2, completion);
        this.path = path;
    }

    @Override public final Object f(Object scope, Object cont) {
        // Each call builds a fresh instance bound to the given completion and runs it immediately.
        return ((ThumbnailLoader2) l((O3.c_2) cont, (f4.t_2) scope)).n(K3.o_2.a);
    }

    @Override public final O3.c_2 l(O3.c_2 completion, Object scope) {
        return new ThumbnailLoader2(this.path, completion);
    }

    @Override public final Object n(Object obj) {
        o3.c0_2.b(obj);
        // The 1200 by 1200 bounds come first and the path last.
        return BitmapLoader.decodeSampledBitmap(1200, 1200, this.path);
    }
}
