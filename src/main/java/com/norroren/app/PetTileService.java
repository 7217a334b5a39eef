/*
 * Quick Settings tile showing whether the pet service is running: active when it runs, inactive
 * otherwise. A click toggles the pet and re-reads the state. Adding or removing the tile is
 * recorded in AppPrefs.
 */
package com.norroren.app;


import android.content.Context;
import android.service.quicksettings.Tile;
import android.service.quicksettings.TileService;

import app.doll.AppPrefs;

import app.telrelix.NorrorenUtilsKt;

public final class PetTileService extends TileService {
  public static final int DEFAULT_ZERO = 0;

  public final void updateTileState() {
    Tile tile = getQsTile();
    // getQsTile returns null when no tile is bound, so there is nothing to update.
    if (tile == null) return;

    TileService ctx = this;
    boolean running = NorrorenUtilsKt.isPetServiceRunning(ctx);
    tile.setState(running ? Tile.STATE_ACTIVE : Tile.STATE_INACTIVE);
    tile.updateTile();
  }

  @Override
  public final void onStartListening() {
    super.onStartListening();

    updateTileState();
  }

  @Override
  public final void onClick() {
    super.onClick();

    // On a locked device the toggle here is skipped, and an UnlockRunnable is handed to
    // unlockAndRun instead.
    if (isLocked()) {
      unlockAndRun(new UnlockRunnable(this, 16));
      return;
    }

    NorrorenUtilsKt.togglePet(this);

    updateTileState();
  }

  @Override
  public final void onTileAdded() {
    super.onTileAdded();

    Context context;
    context = this;

    AppPrefs.setTileAdded(context,true);

    updateTileState();
  }

  @Override
  public final void onTileRemoved() {
    super.onTileRemoved();

    Context context;
    context = this;

    AppPrefs.setTileAdded(context,false);
  }
}
