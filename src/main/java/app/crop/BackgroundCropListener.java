/*
 * Handles the buttons of the background-crop screen, with the branch chosen by the action code
 * given at construction. Code 0 closes the screen, 1 resets zoom and re-fits the crop rectangle,
 * and 2 and 3 zoom out or in by a fixed step. Any other code saves: it reads the CropView's
 * rectangle, offset and total scale, turns them into a pixel rectangle inside the bitmap, and
 * passes that to DollStore. The returned path goes into the "chat_bg" preference, the blur and
 * overlay are refreshed, and the screen finishes.
 */
package app.crop;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import app.backdrop.BackdropBlur;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.DollStore;

import com.norroren.app.BackgroundCropActivity;

public final class BackgroundCropListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 to 3 are fixed buttons, and every other value means save.
     */
    public final int action;
    public final BackgroundCropActivity activity;

    public BackgroundCropListener(BackgroundCropActivity backgroundCropActivity, int action) {
        this.action = action;
        this.activity = backgroundCropActivity;
    }

    @Override
    public final void onClick(View view) {
        float aspect;
        switch (this.action) {
            case 0:
                int flags = BackgroundCropActivity.FLAGS;
                // Closes without calling setResult, so the caller gets no OK result.
                this.activity.finish();
                return;
            case 1:
                CropView cropView = this.activity.cropView;
                // Zoom goes back to 1 first, so that layoutCropRect(false) centres the bitmap
                // again at the base scale that just covers the rectangle.
                cropView.zoom = 1.0f;
                cropView.layoutCropRect(false);
                cropView.invalidate();
                return;
            case 2:
                CropView cropView2 = this.activity.cropView;
                // zoomBy clamps zoom to 1..6 and keeps the image point under the rectangle's
                // centre fixed, so at zoom 1.0 this press changes nothing.
                cropView2.zoomBy(0.8f);
                return;
            case 3:
                CropView cropView3 = this.activity.cropView;
                cropView3.zoomBy(1.25f);
                return;
            default:
                BackgroundCropActivity backgroundCropActivity = this.activity;
                CropView cropView4 = backgroundCropActivity.cropView;
                // Nothing is saved when no bitmap is loaded or the rectangle is 1 px or less on
                // either side, and the screen stays open.
                if (cropView4 != null && cropView4.bitmap != null) {
                    RectF rectF = cropView4.cropRect;
                    if (rectF.width() > 1.0f && rectF.height() > 1.0f) {
                        Bitmap bitmap = cropView4.bitmap;
                        int[] bounds = {0, 0, 0, 0};
                        if (bitmap != null) {
                            // Map the crop rectangle back to bitmap pixels, clamped to the bitmap.
                            float totalScale = cropView4.getTotalScale();
                            int width = bitmap.getWidth();
                            int height = bitmap.getHeight();
                            // View coordinates become bitmap pixels by removing the offset and
                            // dividing by the scale. For example, with scale 0.5, offsetX -100,
                            // rect left 20 and width 300, x = 240 and width = 600. On an
                            // 800-px-wide bitmap the width is then clamped to 800 - 240 = 560.
                            int round = Math.round((rectF.left - cropView4.offsetX) / totalScale);
                            int round2 = Math.round((rectF.top - cropView4.offsetY) / totalScale);
                            int round3 = Math.round(rectF.width() / totalScale);
                            int round4 = Math.round(rectF.height() / totalScale);
                            // The start is kept inside the bitmap, and each size is kept at least
                            // 1 and never runs past the far edge.
                            int max = Math.max(0, Math.min(round, width - 1));
                            int max2 = Math.max(0, Math.min(round2, height - 1));
                            bounds[0] = max;
                            bounds[1] = max2;
                            bounds[2] = Math.max(1, Math.min(round3, width - max));
                            bounds[3] = Math.max(1, Math.min(round4, height - max2));
                        }
                        int cropX = bounds[0];
                        int cropY = bounds[1];
                        int cropWidth = bounds[2];
                        int cropHeight = bounds[3];
                        // The aspect comes from the on-screen rectangle, not the clamped pixel
                        // size; the 1.0 fallback covers a zero height.
                        if (!(rectF.height() <= 0.0f)) {
                            aspect = rectF.width() / rectF.height();
                        } else {
                            aspect = 1.0f;
                        }
                        try {
                            String savedPath = DollStore.saveCroppedBitmap(backgroundCropActivity, bitmap, cropX, cropY, cropWidth, cropHeight, aspect);
                            // A null path is stored as an empty string.
                            AppPrefs.prefs(backgroundCropActivity).edit().putString("chat_bg", savedPath == null ? "" : savedPath).apply();
                            BackdropBlur backdropBlur = BackdropBlur.INSTANCE;
                            // The shared BackdropBlur is reset and then refreshed, followed by an
                            // overlay refresh, so that other screens pick up the new background.
                            backdropBlur.reset();
                            backdropBlur.refreshAll();
                            OverlayHelper.requestRefresh(backgroundCropActivity);
                            DebugLog.info("NorrorenCrop", "[保存] 背景已写入 " + savedPath);
                            // Result -1 is Activity.RESULT_OK, and it is set only when every step
                            // above succeeded.
                            backgroundCropActivity.setResult(-1);
                        } catch (Throwable error) {
                            DebugLog.warnWithError("NorrorenCrop", "保存失败", error);
                        }
                        backgroundCropActivity.finish();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
