/*
 * Eight generation states, plain constants with no fields or behaviour.
 */
package app.doll;

public enum GenerationStatus {
    DRAFT,
    SENDING,
    SENT,
    GENERATING,
    COMPLETED,
    FAILED,
    INTERRUPTED,
    REGENERATING;

    GenerationStatus() {
    }
}
