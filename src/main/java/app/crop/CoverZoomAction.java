/*
 * A Kotlin no-argument function object that runs one zoom command on the cover-crop activity's
 * CoverPanel and returns Unit. Code 0 resets zoom to 1 and lays the image out again without
 * keeping its centre, 1 zooms out by 0.8, and any other code zooms in by 1.25.
 */
package app.crop;

import kotlin.Unit;

import com.norroren.app.CoverCropActivity;

public final class CoverZoomAction implements kotlin.jvm.functions.Function0 {
    public final int action;
    public final CoverCropActivity activity;

    public CoverZoomAction(CoverCropActivity coverCropActivity, int action) {
        this.action = action;
        this.activity = coverCropActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                CoverPanel coverPanel = this.activity.cropView;
                // Each branch does nothing when the panel has not been created yet, and it still
                // returns Unit.
                if (!(coverPanel == null)) {
                    coverPanel.zoom = 1.0f;
                    coverPanel.layoutImage(false);
                    coverPanel.invalidate();
                }
                return Unit.INSTANCE;
            case 1:
                CoverPanel coverPanel2 = this.activity.cropView;
                if (!(coverPanel2 == null)) {
                    coverPanel2.zoomBy(0.8f);
                }
                return Unit.INSTANCE;
            default:
                CoverPanel coverPanel3 = this.activity.cropView;
                if (!(coverPanel3 == null)) {
                    coverPanel3.zoomBy(1.25f);
                }
                return Unit.INSTANCE;
        }
    }
}
