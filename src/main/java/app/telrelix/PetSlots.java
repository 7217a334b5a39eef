/*
 * Shared list filled at class load with three slots, indexed 0 to 2.
 */
package app.telrelix;

import java.util.ArrayList;

public abstract class PetSlots {

    public static final ArrayList<PetSlot> slots = new ArrayList<>();

    static {
        slots.add(new PetSlot(0));
        slots.add(new PetSlot(1));
        slots.add(new PetSlot(2));
    }
}
