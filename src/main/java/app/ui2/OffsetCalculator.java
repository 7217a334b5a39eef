package app.ui2;

/**
 * Both modes are identical: they place a handle centred on a fractional position.
 */
public final class OffsetCalculator implements W3.c_2 {
    public final float width;
    public final float handleSize;
    public final float height;
    public final Q.Z_2 xState;
    public final Q.Z_2 yState;
    public final int mode;

    public OffsetCalculator(float width, float handleSize, float height, Q.Z_2 xState, Q.Z_2 yState, int mode) {
        this.mode = mode;
        this.width = width;
        this.handleSize = handleSize;
        this.height = height;
        this.xState = xState;
        this.yState = yState;
    }

    @Override // W3.c_2
    public final Object h(Object scope) {
        switch (this.mode) {
            case 0:
                b1.c_2 $this$offset = (b1.c_2) scope;
                X3.j_2.e($this$offset, "$this$offset");
                // Subtracting half the handle size centres it; fraction 0.5, width 300 and handle
                // 20 give x = 140.
                float x = ((Number) xState.getValue()).floatValue() * this.width - this.handleSize / 2.0f;
                int xPx = Z3.a_2.b(x);
                // x goes in the high 32 bits and y in the low 32 bits, masked so a negative y does
                // not overwrite x.
                return new b1.j_2((long) xPx << 32 | Z3.a_2.b(((Number) yState.getValue()).floatValue() * this.height - this.handleSize / 2.0f) & 0xffffffffL);
            default:
                b1.c_2 $this$offset2 = (b1.c_2) scope;
                X3.j_2.e($this$offset2, "$this$offset");
                float x2 = ((Number) xState.getValue()).floatValue() * this.width - this.handleSize / 2.0f;
                int xPx2 = Z3.a_2.b(x2);
                return new b1.j_2((long) xPx2 << 32 | Z3.a_2.b(((Number) yState.getValue()).floatValue() * this.height - this.handleSize / 2.0f) & 0xffffffffL);
        }
    }
}
