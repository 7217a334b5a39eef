/*
 * Immutable set of base dimensions, body height, required width, reference fill and scale fix,
 * with a mask-driven copy that can replace only required width and scale fix, plus value equality
 * over all six fields.
 */
package app.doll;

import app.norroren.MessageFormatter;

/** 规范与基准信息 */
public final class Spec {
    public final int baseWidth;
    public final int baseHeight;
    public final int bodyHeight;
    public final int requiredWidth;
    public final float referenceFill;
    public final float scaleFix;

    public Spec(
            int baseWidth,
            int baseHeight,
            int bodyHeight,
            int requiredWidth,
            float referenceFill,
            float scaleFix
    ) {
        this.baseWidth = baseWidth;
        this.baseHeight = baseHeight;
        this.bodyHeight = bodyHeight;
        this.requiredWidth = requiredWidth;
        this.referenceFill = referenceFill;
        this.scaleFix = scaleFix;
    }

    /** mask 中置位（8 / 0x20）的参数沿用原值，其余字段原样复制 */
    public static Spec copy(Spec spec, int requiredWidth, float scaleFix, int mask) {
        // Bit 8 keeps the old requiredWidth and bit 0x20 the old scaleFix; e.g. mask 8 with
        // scaleFix 1.2f returns the old width with scale fix 1.2, and mask 0x28 returns an equal
        // copy whatever the arguments.
        int rw = (mask & 8) != 0 ? spec.requiredWidth : requiredWidth;
        float sf = (mask & 0x20) != 0 ? spec.scaleFix : scaleFix;
        return new Spec(spec.baseWidth, spec.baseHeight, spec.bodyHeight, rw, spec.referenceFill, sf);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Spec)) return false;
        Spec s = (Spec) o;
        // Floats go through Float.compare, so NaN equals NaN but 0.0f differs from -0.0f, matching
        // the Float.hashCode terms in hashCode.
        return baseWidth == s.baseWidth
                && baseHeight == s.baseHeight
                && bodyHeight == s.bodyHeight
                && requiredWidth == s.requiredWidth
                && Float.compare(referenceFill, s.referenceFill) == 0
                && Float.compare(scaleFix, s.scaleFix) == 0;
    }

    @Override
    public final int hashCode() {
        int h = Integer.hashCode(baseWidth) * 31;
        h = MessageFormatter.combineInt(baseHeight, h, 31);
        h = MessageFormatter.combineInt(bodyHeight, h, 31);
        h = MessageFormatter.combineInt(requiredWidth, h, 31);
        // referenceFill is added before the multiply and scaleFix last, the same field order
        // equals uses.
        h = (h + Float.hashCode(referenceFill)) * 31;
        return Float.hashCode(scaleFix) + h;
    }

    @Override
    public final String toString() {
        return "Spec(baseWidth=" + baseWidth + ", baseHeight=" + baseHeight + ", bodyHeight=" + bodyHeight
                + ", requiredWidth=" + requiredWidth + ", referenceFill=" + referenceFill + ", scaleFix=" + scaleFix + ")";
    }
}
