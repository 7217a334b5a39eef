package com.norroren.app;

import app.telrelix.NorrorenUtilsKt;

/** Work deferred until the device is unlocked; kind 16 toggles the pet from the quick-settings tile. */
public final class UnlockRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public UnlockRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 16:
            // Every kind, not only 16, runs the tile toggle, so target must be a PetTileService or
            // the cast throws.
            default: {
                PetTileService tile = (PetTileService) target;
                NorrorenUtilsKt.togglePet(tile);
                tile.updateTileState();
            }
        }
    }
}
