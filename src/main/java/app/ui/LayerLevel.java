/*
 * Which layer currently takes edge swipes: base screen, open drawer or navigation.
 */
package app.ui;

public enum LayerLevel {
    BASE,
    DRAWER,
    NAV
}
