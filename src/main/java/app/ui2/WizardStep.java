/*
 * Ordered wizard steps; their ordinals 0 to 5 index the WizardStep table in EnumSwitchMaps.
 */
package app.ui2;

public enum WizardStep {
    CHOOSE,
    NOVICE_PICK,
    ARTIST,
    REVIEW,
    PREVIEW,
    DONE
}
