/*
 * Five warning constants with no fields or behaviour of their own.
 */
package app.doll;

public enum WarningKind {
    MULTI_GROUP_IN_SLOT,
    MULTI_ROLE,
    SIZE_MISMATCH,
    FRAME_COUNT_OUT_OF_RANGE,
    LOOSE_AS_IDLE;

    WarningKind() {
    }
}
