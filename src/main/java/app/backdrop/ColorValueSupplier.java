package app.backdrop;

import kotlin.jvm.functions.Function0;

/**
 * 返回构造时给定的整数值（颜色或下标）。
 */
public final class ColorValueSupplier implements Function0<Integer> {
    public final int value;
    public final int kind;

    /**
     * kind is stored, but every kind returns value.
     */
    public ColorValueSupplier(int value, int kind) {
        this.value = value;
        this.kind = kind;
    }

    @Override
    public final Integer invoke() {
        switch (this.kind) {
            default:
                // The result never changes after construction.
                return Integer.valueOf(this.value);
        }
    }
}
