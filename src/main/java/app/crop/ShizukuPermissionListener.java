/*
 * Shizuku permission-result callback that ignores requestCode and grantResult. For any result it
 * zeroes ColorUtils.stateCheckedAt, permissionCheckedAt and serviceCheckedAt, then calls
 * OverlayHelper.refreshStateSafe for the MainActivity it was built with.
 */
package app.crop;

import com.norroren.app.MainActivity;

import app.core.OverlayHelper;

import app.color.ColorUtils;

import rikka.shizuku.Shizuku;

public final class ShizukuPermissionListener implements Shizuku.OnRequestPermissionResultListener {
    public final MainActivity activity;

    public ShizukuPermissionListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onRequestPermissionResult(int requestCode, int grantResult) {
        ColorUtils.stateCheckedAt = 0L;
        ColorUtils.permissionCheckedAt = 0L;
        ColorUtils.serviceCheckedAt = 0L;
        OverlayHelper.refreshStateSafe(this.activity);
    }
}
