/*
 * Immutable sprite size and x/y offsets, with a shared DEFAULT of size 100 at zero offset and a
 * bit-masked copy helper.
 */
package app.doll;


public final class SpriteSpec {
    public static final SpriteSpec DEFAULT = new SpriteSpec(0.0f, 0.0f, 100);
    public final int size;
    public final float offsetX;
    public final float offsetY;

    /**
     * The argument order differs from copy$default, where size comes first. An int size also
     * compiles in a float slot, so a swap is not caught.
     */
    public SpriteSpec(float offsetX, float offsetY, int size) {
        this.size = size;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
    }

    // Each set bit of i takes that value from spriteSpec instead of the argument.
    public static SpriteSpec copy$default(SpriteSpec spriteSpec, int size, float offsetX, float offsetY, int i) {
        // Bits: 1 size, 2 offsetX, 4 offsetY. Example: copy$default(DEFAULT, 0, 5f, 0f, 5) keeps
        // size 100 and offsetY 0, giving Spec(size=100, ox=5.0, oy=0.0).
        if ((i & 1) != 0) {
            size = spriteSpec.size;
        }
        if ((i & 2) != 0) {
            offsetX = spriteSpec.offsetX;
        }
        if ((i & 4) != 0) {
            offsetY = spriteSpec.offsetY;
        }
        return new SpriteSpec(offsetX, offsetY, size);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SpriteSpec)) {
            return false;
        }
        SpriteSpec spriteSpec = (SpriteSpec) other;
        // Float.compare treats NaN as equal to itself and 0.0f as different from -0.0f.
        return this.size == spriteSpec.size && Float.compare(this.offsetX, spriteSpec.offsetX) == 0 && Float.compare(this.offsetY, spriteSpec.offsetY) == 0;
    }

    public int hashCode() {
        return ((Integer.hashCode(this.size) * 31) + Float.hashCode(this.offsetX)) * 31 + Float.hashCode(this.offsetY);
    }

    public String toString() {
        return "Spec(size=" + this.size + ", ox=" + this.offsetX + ", oy=" + this.offsetY + ")";
    }

}
