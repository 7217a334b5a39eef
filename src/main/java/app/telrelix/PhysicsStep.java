/*
 * Immutable snapshot of one physics step: position, velocity, and landed and resting flags. Two
 * steps are equal only when every field matches.
 */
package app.telrelix;

public final class PhysicsStep {
    public final float posX;
    public final float posY;
    public final float velX;
    public final float velY;
    public final boolean landed;
    public final boolean resting;

    public PhysicsStep(float posX, float posY, float velX, float velY, boolean landed, boolean resting) {
        this.posX = posX;
        this.posY = posY;
        this.velX = velX;
        this.velY = velY;
        this.landed = landed;
        this.resting = resting;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PhysicsStep)) return false;
        PhysicsStep that = (PhysicsStep) other;
        // Float.compare treats NaN as equal to itself and tells 0.0f from -0.0f, unlike ==. This
        // keeps equals consistent with Float.hashCode.
        if (Float.compare(this.posX, that.posX) != 0) return false;
        if (Float.compare(this.posY, that.posY) != 0) return false;
        if (Float.compare(this.velX, that.velX) != 0) return false;
        if (Float.compare(this.velY, that.velY) != 0) return false;
        if (this.landed != that.landed) return false;
        return this.resting == that.resting;
    }

    @Override
    public final int hashCode() {
        // Folds fields in declaration order with multiplier 31, so equal steps always hash alike.
        int result = Float.hashCode(this.posX);
        result = 31 * result + Float.hashCode(this.posY);
        result = 31 * result + Float.hashCode(this.velX);
        result = 31 * result + Float.hashCode(this.velY);
        result = 31 * result + Boolean.hashCode(this.landed);
        result = 31 * result + Boolean.hashCode(this.resting);
        return result;
    }

    @Override
    public final String toString() {
        return "Step(x=" + this.posX + ", y=" + this.posY + ", vx=" + this.velX + ", vy=" + this.velY + ", landed=" + this.landed + ", resting=" + this.resting + ")";
    }
}
