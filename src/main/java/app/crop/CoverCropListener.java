/*
 * Drives the cover-crop screen, which steps through one page per entry of AppPrefs.COVER_RATIOS
 * and keeps a crop fraction per page in the activity's cropRects. Action 0 goes back a page, and
 * action 1 goes forward or, on the last page, saves; other codes close the screen. Each page
 * change first stores the panel's crop fraction for the page being left, then updates pageIndex
 * and calls refreshPageLabels. Saving writes one cropped file per ratio, picks one as the doll's
 * cover, records the whole set and asks the app to reload.
 */
package app.crop;

import app.ui2.ReloadCounter;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.view.View;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.DollStore;

import com.norroren.app.CoverCropActivity;

import java.io.File;
import java.util.ArrayList;

public final class CoverCropListener implements View.OnClickListener {
    public final int action;
    public final CoverCropActivity activity;

    public CoverCropListener(CoverCropActivity coverCropActivity, int action) {
        this.action = action;
        this.activity = coverCropActivity;
    }

    @Override
    public final void onClick(View view) {
        CoverCropActivity coverCropActivity = this.activity;
        switch (this.action) {
            case 0:
                int currentPage = coverCropActivity.pageIndex;
                int previousPage = currentPage - 1;
                // On page 0 previousPage is -1, so the back button does nothing there.
                if (previousPage >= 0 && previousPage < AppPrefs.COVER_RATIOS.length) {
                    CoverPanel coverPanel = coverCropActivity.cropView;
                    if (!(coverPanel == null)) {
                        // The fraction is stored before the index moves, so it lands in the slot
                        // of the page being left.
                        coverCropActivity.cropRects[currentPage] = coverPanel.getCropFraction();
                        coverCropActivity.pageIndex = previousPage;
                        coverCropActivity.refreshPageLabels();
                    }
                }
                return;
            case 1:
                int pageIndex = coverCropActivity.pageIndex;
                float[] ratios = AppPrefs.COVER_RATIOS;
                // On the last page, or beyond it, the forward button saves instead of advancing.
                if (pageIndex >= ratios.length - 1) {
                    CoverPanel coverPanel2 = coverCropActivity.cropView;
                    if (!(coverPanel2 == null)) {
                        Bitmap bitmap = coverPanel2.bitmap;
                        if (!(bitmap == null)) {
                            RectF rectF = coverPanel2.cropRect;
                            // A rectangle of 1 px or less on either side aborts the save, and the
                            // screen stays open.
                            if (rectF.width() > 1.0f) {
                                if (rectF.height() > 1.0f) {
                                    // The last page's crop must be recorded here, because no page
                                    // change follows that would store it.
                                    coverCropActivity.cropRects[coverCropActivity.pageIndex] = coverPanel2.getCropFraction();
                                    int length = ratios.length;
                                    String[] paths = new String[length];
                                    // Stops at the first ratio that fails to save.
                                    for (int i = 0; i < length; i++) {
                                        try {
                                            // saveCroppedCover receives the ratio index; a null
                                            // return leaves that slot null, and after a break
                                            // every later slot stays null as well.
                                            paths[i] = coverCropActivity.saveCroppedCover(bitmap, i);
                                        } catch (Throwable error) {
                                            DebugLog.warnWithError("NorrorenCoverCrop", "裁剪落盘失败", error);
                                            break;
                                        }
                                    }
                                    // The non-null paths are collected in ratio order; if the list
                                    // is empty nothing was written, so an error dialog is shown
                                    // and the screen closes without an OK result.
                                    ArrayList saved = kotlin.collections.ArraysKt.filterNotNullTo(paths, new ArrayList());
                                    if (saved.isEmpty()) {
                                        OverlayHelper.showInfoDialog(coverCropActivity, "保存失败", "没能写出封面图，请重试。");
                                        coverCropActivity.finish();
                                        return;
                                    }
                                    // The stored cover index is treated as 1-based and clamped
                                    // into range. For example, with 3 ratios an index of 5 gives
                                    // min(2, 4) = 2, and an index of 0 gives max(0, -1) = 0.
                                    String chosen = paths[Math.max(0, Math.min(length - 1, AppPrefs.getCoverIndex(coverCropActivity) - 1))];
                                    // If the chosen ratio failed, the first saved path is used
                                    // instead.
                                    if (chosen == null) {
                                        chosen = (String) saved.get(0);
                                    }
                                    String dollId = coverCropActivity.dollId;
                                    // The DollStore class monitor is held while the cover is
                                    // decoded and assigned, so this step cannot interleave with
                                    // other code that locks the same monitor.
                                    synchronized (DollStore.class) {
                                        if (!(dollId == null || dollId.length() == 0)) {
                                            if (!(chosen == null || chosen.length() == 0)) {
                                                File file = new File(chosen);
                                                // The cover is assigned only when a doll id is set
                                                // and the chosen file exists and is non-empty; an
                                                // empty name from decodeAndSaveCover leaves the
                                                // cover unchanged.
                                                if (file.exists() && file.length() > 0L) {
                                                    String stored = DollStore.decodeAndSaveCover(coverCropActivity, file, "cover_");
                                                    if (stored.length() != 0) {
                                                        DollStore.setDollCover(coverCropActivity, dollId, stored);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                    // The full set of saved paths is recorded even when dollId is
                                    // null or empty, unlike the cover assignment above.
                                    DollStore.saveCoverSet(coverCropActivity, coverCropActivity.dollId, (String[]) kotlin.collections.ArraysKt.filterNotNullTo(paths, new ArrayList()).toArray(new String[0]));
                                    // The counter is bumped before the reload request is sent.
                                    ReloadCounter.increment();
                                    OverlayHelper.requestReload(coverCropActivity);
                                    DebugLog.info("NorrorenCoverCrop", "[保存] 封面已写入 " + chosen);
                                    coverCropActivity.setResult(-1);
                                    coverCropActivity.finish();
                                    return;
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
                int nextPage = pageIndex + 1;
                if (nextPage >= 0 && nextPage < ratios.length) {
                    CoverPanel coverPanel3 = coverCropActivity.cropView;
                    if (!(coverPanel3 == null)) {
                        coverCropActivity.cropRects[pageIndex] = coverPanel3.getCropFraction();
                        coverCropActivity.pageIndex = nextPage;
                        coverCropActivity.refreshPageLabels();
                    }
                }
                return;
            default:
                int defaultIndex = CoverCropActivity.PAGE_COVER;
                // Closes without a result.
                coverCropActivity.finish();
                return;
        }
    }
}
