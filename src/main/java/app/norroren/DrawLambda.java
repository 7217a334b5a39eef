package app.norroren;

/**
 * Draw or callback lambda selected by mode; key is its packed long argument.
 */
public final class DrawLambda implements W3.c_2 {
    public final long key;
    public final int mode;

    public DrawLambda(int mode, long key) {
        this.mode = mode;
        this.key = key;
    }

    @Override
    public final Object h(Object drawScope) {
        switch (this.mode) {
            case 2: {
                n0.d n = (n0.d) drawScope;
                X3.j_2.e(n, "$this$Canvas");
                // The size is packed as two float bit patterns, width in the high 32 bits and
                // height in the low; halving each gives the center, e.g. 200x100 gives (100, 50).
                float centerX = Float.intBitsToFloat((int) (n.d() >> 32)) / 2.0f;
                float centerY = Float.intBitsToFloat((int) (n.d() & 4294967295L)) / 2.0f;
                // Arm and stroke are converted from dp, so a 14 dp arm gives a cross 28 dp long.
                float arm = n.L(14);
                float stroke = n.L(1.5f);
                // a cross through the center, then a dot on it
                n.S(key, (long) Float.floatToRawIntBits(centerX - arm) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L, (long) Float.floatToRawIntBits(centerX + arm) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L, stroke);
                n.S(key, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY - arm) & 4294967295L, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY + arm) & 4294967295L, stroke);
                float dotRadius = n.L(2.5f);
                n.v(dotRadius, key, (long) Float.floatToRawIntBits(centerX) << 32 | Float.floatToRawIntBits(centerY) & 4294967295L);
                return K3.o_2.a;
            }
            case 1: {
                M0.y_2 semantics = (M0.y_2) drawScope;
                semantics.a(M.W_2.c, new M.V_2(B.h0_2.Cursor, key, M.U_2.Middle, true));
                return K3.o_2.a;
            }
            case 0: {
                i0.d scope = (i0.d) drawScope;
                // The radius is half the width taken from the high 32 bits of the size.
                float radius = Float.intBitsToFloat((int) (scope.d.d() >> 32)) / 2.0f;
                l0.f_2 handleImage = M.o0_2.q(scope, radius);
                l0.l_2 colorFilter = new l0.l_2(5, key);
                return scope.a(new B.g_2(radius, handleImage, colorFilter, 0));
            }
            default: {
                Q.d awaiter = (Q.d) drawScope;
                W3.c_2 onFrame = awaiter.b;
                // The continuation is resumed only when both a callback and a continuation are
                // present.
                if (onFrame != null) {
                    f4.g_2 continuation = awaiter.a;
                    if (continuation != null) {
                        Object result;
                        try {
                            // A throwing callback resumes the continuation with a failure result
                            // instead of propagating.
                            result = onFrame.h(key);
                        } catch (Throwable throwable) {
                            result = o3.c0_2.a(throwable);
                        }
                        continuation.p(result);
                    }
                }
                return K3.o_2.a;
            }
        }
    }
}
