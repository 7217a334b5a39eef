/*
 * Immutable snapshot of the pet's animation and interaction state: touch, snap and drag flags,
 * animation timers, idle action, expression, and drag lift, tilt and gaze values. It has value
 * equality over all thirteen fields, a hash that combines them in declaration order, and a
 * readable toString.
 */
package app.telrelix;

import app.norroren.MessageFormatter;
import app.util.Counter;

public final class PetState {
    public final boolean touchBusy;
    public final boolean snapActive;
    public final boolean dragging;
    public final float jumpT;
    public final float landT;
    public final float blinkT;
    public final int idleAction;
    public final float idleT;
    public final int expression;
    public final float dragLift;
    public final float tilt;
    public final float gaze;
    public final float gazeTarget;

    public PetState(boolean touchBusy, boolean snapActive, boolean dragging, float jumpT,
            float landT, float blinkT, int idleAction, float idleT, int expression,
            float dragLift, float tilt, float gaze, float gazeTarget) {
        this.touchBusy = touchBusy;
        this.snapActive = snapActive;
        this.dragging = dragging;
        this.jumpT = jumpT;
        this.landT = landT;
        this.blinkT = blinkT;
        this.idleAction = idleAction;
        this.idleT = idleT;
        this.expression = expression;
        this.dragLift = dragLift;
        this.tilt = tilt;
        this.gaze = gaze;
        this.gazeTarget = gazeTarget;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PetState)) {
            return false;
        }
        PetState petState = (PetState) other;
        if (this.touchBusy != petState.touchBusy) {
            return false;
        }
        if (this.snapActive != petState.snapActive) {
            return false;
        }
        if (this.dragging != petState.dragging) {
            return false;
        }
        if (Float.compare(this.jumpT, petState.jumpT) != 0) {
            return false;
        }
        if (Float.compare(this.landT, petState.landT) != 0) {
            return false;
        }
        if (Float.compare(this.blinkT, petState.blinkT) != 0) {
            return false;
        }
        if (this.idleAction != petState.idleAction) {
            return false;
        }
        if (Float.compare(this.idleT, petState.idleT) != 0) {
            return false;
        }
        if (this.expression != petState.expression) {
            return false;
        }
        if (Float.compare(this.dragLift, petState.dragLift) != 0) {
            return false;
        }
        if (Float.compare(this.tilt, petState.tilt) != 0) {
            return false;
        }
        if (Float.compare(this.gaze, petState.gaze) != 0) {
            return false;
        }
        return Float.compare(this.gazeTarget, petState.gazeTarget) == 0;
    }

    @Override
    public final int hashCode() {
        int mixBoolean = Counter.mixBoolean(Counter.mixBoolean(Boolean.hashCode(this.touchBusy) * 31, 31, this.snapActive), 31, this.dragging);
        return Float.hashCode(this.gazeTarget) + Counter.mixFloat(this.gaze, Counter.mixFloat(this.tilt, Counter.mixFloat(this.dragLift, MessageFormatter.combineInt(this.expression, Counter.mixFloat(this.idleT, MessageFormatter.combineInt(this.idleAction, Counter.mixFloat(this.blinkT, Counter.mixFloat(this.landT, Counter.mixFloat(this.jumpT, mixBoolean, 31), 31), 31), 31), 31), 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        return "State(touchBusy=" + this.touchBusy + ", snapActive=" + this.snapActive + ", dragging=" + this.dragging + ", jumpT=" + this.jumpT + ", landT=" + this.landT + ", blinkT=" + this.blinkT + ", idleAction=" + this.idleAction + ", idleT=" + this.idleT + ", expression=" + this.expression + ", dragLift=" + this.dragLift + ", tilt=" + this.tilt + ", gaze=" + this.gaze + ", gazeTarget=" + this.gazeTarget + ")";
    }
}
