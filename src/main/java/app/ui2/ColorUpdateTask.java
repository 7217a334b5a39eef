/*
 * Applies a boolean outcome in one of three ways chosen by mode: storing it into a Compose state,
 * refreshing wallpaper-derived UI colors and overlay state, or forwarding it to a BooleanCallback.
 */
package app.ui2;

import android.app.Activity;

import app.backdrop.BooleanCallback;
import app.backdrop.ChatUtils;
import app.core.OverlayHelper;
import app.ui3.UiStateFlags;

import androidx.compose.runtime.MutableState;

public final class ColorUpdateTask implements Runnable {
    public final int mode;

    public final Object target;

    public final boolean flag;

    /**
     * Shortcut for mode 0, where target must be a MutableState.
     */
    public ColorUpdateTask(MutableState target, boolean flag) {
        this.mode = 0;
        this.flag = flag;
        this.target = target;
    }

    public ColorUpdateTask(int mode, Object target, boolean flag) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Object newResult = Boolean.valueOf(this.flag);
                ((MutableState)this.target).setValue(newResult);
                return;
            case 1:
                Activity activity = (Activity)this.target;
                // Colors are reloaded and the overlay refreshed even when flag is false. A false
                // flag only adds a dialog saying the wallpaper colors could not be read and the
                // palette stays as it was.
                UiStateFlags.update(ChatUtils.loadWallpaperColors(activity));
                OverlayHelper.refreshState(activity);
                boolean success = this.flag;
                if (success) return;
                OverlayHelper.showInfoDialog(activity, "取色失败", "没能从壁纸取到颜色，可能是系统限制了壁纸读取。当前配色保持不变。");
                return;
            default:
                BooleanCallback callback = (BooleanCallback)this.target;
                // A null callback is ignored.
                if (callback != null) {
                    callback.onStateChanged(this.flag);
                }
                return;
        }
    }
}
