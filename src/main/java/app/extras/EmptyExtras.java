/*
 * Adds nothing to the base, so its map starts empty.
 */
package app.extras;

public final class EmptyExtras extends CreationExtras {
}
