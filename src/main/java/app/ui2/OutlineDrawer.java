package app.ui2;

/**
 * Canvas draw lambdas: mode 0 draws a vertical guide at a width fraction, any other mode draws a
 * horizontal line.
 */
public final class OutlineDrawer implements W3.c_2 {
    public final float size;
    public final long color;
    public final int mode;

    public OutlineDrawer(float size, int mode, long color) {
        this.mode = mode;
        this.size = size;
        this.color = color;
    }

    @Override // W3.c_2
    public final Object h(Object obj) {
        switch (this.mode) {
            case 0:
                n0.d scope = (n0.d) obj;
                X3.j_2.e(scope, "$this$Canvas");
                // The high 32 bits of d() are the canvas width as float bits, and the low 32 bits
                // are the height.
                int widthBits = (int) (scope.d() >> 32);
                // x is size times width; size 0.25 on a 400 px canvas gives x = 100.
                float x = Float.intBitsToFloat(widthBits) * this.size;
                long lineColor = this.color;
                // Shades the band from x to width minus x at 10% alpha; the second argument packs
                // the origin (x, 0) and the third the extent, width minus x by full height.
                n0.d.G(scope, l0.t_2.b(lineColor, 0.1f), (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.d() >> 32)) - x) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.d() & 0xffffffffL))) & 0xffffffffL, 0.0f, null, 120);

                float strokeWidth = scope.L(2);
                // A 2-dp line runs the full height at x.
                scope.S(lineColor, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(0.0f) & 0xffffffffL, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope.d() & 0xffffffffL))) & 0xffffffffL, strokeWidth);

                float radius = scope.L(5);
                float centerY = Float.intBitsToFloat((int) (scope.d() & 0xffffffffL)) / 2.0f;
                // A 5-dp dot marks the line at half height.
                scope.v(radius, lineColor, (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(centerY) & 0xffffffffL);
                return K3.o_2.a;
            default:
                n0.d scope2 = (n0.d) obj;
                // Here size is in dp and becomes both the stroke width and the line's y, half of
                // it, so the stroke's top edge touches y = 0.
                float lineWidth = scope2.L(this.size);
                float lineWidthForY = scope2.L(this.size);
                float two = 2;
                float lineY = lineWidthForY / two;
                scope2.S(this.color, (long) Float.floatToRawIntBits(0.0f) << 32 | Float.floatToRawIntBits(lineY) & 0xffffffffL, (long) Float.floatToRawIntBits(Float.intBitsToFloat((int) (scope2.d() >> 32))) << 32 | Float.floatToRawIntBits(scope2.L(this.size) / two) & 0xffffffffL, lineWidth);
                return K3.o_2.a;
        }
    }
}
