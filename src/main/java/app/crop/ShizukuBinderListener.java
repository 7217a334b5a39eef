/*
 * Shizuku binder callback: when the binder arrives, it zeroes ColorUtils.stateCheckedAt,
 * permissionCheckedAt and serviceCheckedAt, then calls OverlayHelper.refreshStateSafe for the
 * MainActivity given to the constructor.
 */
package app.crop;

import com.norroren.app.MainActivity;

import app.core.OverlayHelper;

import app.color.ColorUtils;

import rikka.shizuku.Shizuku;

public final class ShizukuBinderListener implements Shizuku.OnBinderReceivedListener {
    public final MainActivity activity;

    public ShizukuBinderListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBinderReceived() {
        ColorUtils.stateCheckedAt = 0L;
        ColorUtils.permissionCheckedAt = 0L;
        ColorUtils.serviceCheckedAt = 0L;
        OverlayHelper.refreshStateSafe(this.activity);
    }
}
