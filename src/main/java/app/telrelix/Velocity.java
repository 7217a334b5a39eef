/*
 * Immutable two-dimensional velocity with Euclidean magnitude and field-wise equality.
 */
package app.telrelix;

public final class Velocity {
    public final float vx;
    public final float vy;

    public Velocity(float vx, float vy) {
        this.vx = vx;
        this.vy = vy;
    }

    public final float magnitude() {
        float vx = this.vx;
        float vy = this.vy;
        // For example, (3, 4) gives 5. The squares are computed in float, so very large components
        // overflow to infinity.
        return (float) Math.sqrt(vx * vx + vy * vy);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Velocity)) return false;
        Velocity that = (Velocity) other;
        // Float.compare makes NaN equal to itself and 0.0f differ from -0.0f, matching hashCode.
        if (Float.compare(this.vx, that.vx) != 0) return false;
        return Float.compare(this.vy, that.vy) == 0;
    }

    @Override
    public final int hashCode() {
        int result = Float.hashCode(this.vx);
        result = 31 * result + Float.hashCode(this.vy);
        return result;
    }

    @Override
    public final String toString() {
        return "Velocity(vx=" + this.vx + ", vy=" + this.vy + ")";
    }
}
