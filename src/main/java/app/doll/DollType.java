/*
 * Lists the two doll types an ImportSession can carry in dollType.
 */
package app.doll;

public enum DollType {
    NEW_DOLL,
    ANIMATION,
}
