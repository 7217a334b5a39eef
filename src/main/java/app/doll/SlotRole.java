/*
 * Six role constants; PlacementReport keys its map by them and FileGroup holds one.
 */
package app.doll;

public enum SlotRole {
    IDLE,
    DRAG,
    EDGE_IN,
    EDGE_LOOP,
    AUTO,
    MANUAL;

    SlotRole() {
    }
}
