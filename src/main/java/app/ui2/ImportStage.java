/*
 * Three import steps in declared order: pick, preview, done.
 */
package app.ui2;

public enum ImportStage {
    PICK,
    PREVIEW,
    DONE
}
