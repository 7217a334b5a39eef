/*
 * Holds one pet slot's fixed index.
 */
package app.telrelix;

import com.norroren.app.PetService;

public final class PetSlot {
    public final int index;

    public PetSlot(int index) {
        this.index = index;
    }

    private final void bindService(PetService svc) {
    }
}
