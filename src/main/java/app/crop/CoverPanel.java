/*
 * Shows a bitmap inside a crop frame with a dimmed surround, a border and a thirds grid, and lets
 * the user pan with one finger and pinch-zoom with two. One mapping links bitmap and screen:
 * screen = bitmap * baseScale * zoom + offset. layoutImage sizes cropRect from fitScale and picks
 * baseScale. clampOffset keeps the frame inside the image after every change, and onDraw builds
 * its matrix from the same values. getCropFraction and getCropBounds invert the mapping to report
 * the frame in bitmap terms, and every method that moves the image does nothing while bitmap is
 * null.
 */
package app.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import com.norroren.app.CoverCropActivity;

import app.backdrop.AnimConstants;

import app.doll.AppPrefs;

import kotlin.jvm.internal.Intrinsics;

public final class CoverPanel extends View {
    public final Paint bitmapPaint = new Paint(2);
    public final Paint borderPaint;
    /**
     * Set when a second finger goes down and cleared on ACTION_DOWN and ACTION_POINTER_UP; while
     * true, ACTION_MOVE zooms instead of panning.
     */
    public boolean isPinching;
    public final Paint overlayPaint;
    public final Paint gridPaint;
    /**
     * Frame in view pixels; it stays zero-sized until the first layoutImage, which uses a zero
     * width to tell that no earlier focus exists.
     */
    public final RectF cropRect = new RectF();
    public final Matrix imageMatrix = new Matrix();
    // Crop aspect ratio (width / height).
    public float fitScale = 1.0f;
    /**
     * User zoom on top of baseScale, kept in [1, 6] by every writer here; 1 means the image just
     * covers the frame.
     */
    public float zoom = 1.0f;
    public float baseScale = 1.0f;
    /**
     * Screen position of the bitmap's top-left corner; after clampOffset it lies between
     * cropRect.right minus the scaled width and cropRect.left.
     */
    public float offsetX;
    public float offsetY;
    public float touchX;
    public float touchY;
    /**
     * Distance between the first two pointers at the previous pinch event; each move zooms by the
     * ratio to it.
     */
    public float pinchSpacing;
    public Bitmap bitmap;
    // Minimum space kept free above the crop frame.
    public int viewWidthPadding;
    // Minimum space kept free below the crop frame.
    public int viewHeightPadding;

    public CoverPanel(CoverCropActivity activity) {
        super(activity);
        this.bitmapPaint.setAntiAlias(true);
        Paint overlay = new Paint();
        overlay.setColor(-1509949440);
        this.overlayPaint = overlay;
        Paint border = new Paint();
        border.setColor(-1);
        border.setStyle(Paint.Style.STROKE);
        border.setStrokeWidth(AnimConstants.dpToPx(activity, 1.5f));
        this.borderPaint = border;
        Paint grid = new Paint();
        grid.setColor(1308622847);
        grid.setStyle(Paint.Style.STROKE);
        grid.setStrokeWidth(AnimConstants.dpToPx(activity, 0.8f));
        this.gridPaint = grid;
    }

    /**
     * Checks min first, so when min exceeds max it returns min for values below min and max
     * otherwise; for example clamp(7, 1, 6) is 6.
     */
    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    /**
     * Euclidean distance between pointers 0 and 1, e.g. (0,0) and (30,40) give 50. With fewer
     * pointers it returns 1.0, which the move handler's greater-than-1 check rejects.
     */
    public static float pointerSpacing(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 1.0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt((dx * dx) + (dy * dy));
    }

    /**
     * An index outside AppPrefs.aspectRatios does nothing. Otherwise it takes the saved ratio,
     * looked up under index + 1, and re-centres the image. A focus of at least three entries, in
     * getCropFraction's format, then restores zoom and puts that bitmap point at the frame centre.
     * Example: width 1000, scale 0.5, focus x 0.5 gives offsetX = centerX - 250.
     */
    public final void applyAspectPreset(int index, float[] focus) {
        float[] ratios = AppPrefs.aspectRatios;
        if (index >= 0 && index < ratios.length) {
            Context context = getContext();
            Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
            float saved = AppPrefs.getCoverRatio(context, index + 1);
            // The negated test also sends NaN, not just values up to 0.01, to the table ratio.
            if (!(saved > 0.01f)) {
                saved = ratios[index];
            }
            this.fitScale = saved;
            layoutImage(false);
            Bitmap bitmap = this.bitmap;
            if (focus != null && bitmap != null && focus.length >= 3) {
                this.zoom = clamp(focus[2], 1.0f, 6.0f);
                float scale = getScale();
                RectF rectF = this.cropRect;
                this.offsetX = rectF.centerX() - (focus[0] * bitmap.getWidth() * scale);
                this.offsetY = rectF.centerY() - (focus[1] * bitmap.getHeight() * scale);
                clampOffset();
            }
            invalidate();
        }
    }

    public final float getScale() {
        return this.baseScale * this.zoom;
    }

    /**
     * Zooms about the frame centre. It finds the bitmap point under the centre, changes zoom, and
     * re-solves the offset so that point stays put. Example: zoom 2 and factor 4 give 8, clamped
     * to 6.
     */
    public final void zoomBy(float factor) {
        if (this.bitmap == null) {
            return;
        }
        RectF rectF = this.cropRect;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float scale = getScale();
        float scale2 = getScale();
        float focusX = (centerX - this.offsetX) / scale;
        float focusY = (centerY - this.offsetY) / scale2;
        this.zoom = clamp(this.zoom * factor, 1.0f, 6.0f);
        this.offsetX = centerX - (getScale() * focusX);
        this.offsetY = centerY - (getScale() * focusY);
        clampOffset();
        invalidate();
    }

    /**
     * Keeps the scaled image covering the frame: offsetX no greater than left and no less than
     * right minus width. Example: frame 100..500 and image width 600 allow offsetX in [-100, 100].
     */
    public final void clampOffset() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        float scale = getScale();
        float width = bitmap.getWidth() * scale;
        float scale2 = getScale();
        float height = bitmap.getHeight() * scale2;
        RectF rectF = this.cropRect;
        this.offsetX = clamp(this.offsetX, rectF.right - width, rectF.left);
        this.offsetY = clamp(this.offsetY, rectF.bottom - height, rectF.top);
    }

    /**
     * The available area is the view minus side bands of 24dp plus the left and right insets. The
     * top band is the largest of 96dp, viewWidthPadding and insets[1]. The bottom band is the
     * largest of 170dp, viewHeightPadding and insets[3]. Each dimension is at least 1, and the
     * frame is the widest fitScale rectangle that fits, centred.
     */
    public final void layoutImage(boolean keepFocus) {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        float margin = AnimConstants.dpToPx(context, 24.0f);
        int[] insets = AnimConstants.systemInsets(this);
        float left = insets[0] + margin;
        float right = insets[2] + margin;
        float availableWidth = Math.max(1.0f, (getWidth() - left) - right);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
        float top = AnimConstants.dpToPx(context2, 96.0f);
        if (top < this.viewWidthPadding) {
            top = this.viewWidthPadding;
        }
        if (top < insets[1]) {
            top = insets[1];
        }
        Context context3 = getContext();
        Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
        float bottom = AnimConstants.dpToPx(context3, 170.0f);
        if (bottom < this.viewHeightPadding) {
            bottom = this.viewHeightPadding;
        }
        int bottomInset = insets[3];
        if (bottom < bottomInset) {
            bottom = bottomInset;
        }
        float availableHeight = Math.max(1.0f, (getHeight() - top) - bottom);
        float aspect = this.fitScale;
        float cropHeight = availableWidth / aspect;
        float cropWidth;
        // Example: available 1000x800 at aspect 0.5 wants height 2000, so height becomes 800 and
        // width 400, centred 300 px in.
        if (cropHeight > availableHeight) {
            cropWidth = aspect * availableHeight;
            cropHeight = availableHeight;
        } else {
            cropWidth = availableWidth;
        }
        float cropLeft = left + ((availableWidth - cropWidth) / 2.0f);
        float cropTop = top + ((availableHeight - cropHeight) / 2.0f);
        RectF rectF = this.cropRect;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        float width = rectF.width();
        float focusX = 0.0f;
        float focusY;
        boolean hasCrop = width > 0.0f;
        // The focus point is read before cropRect and baseScale change, since it depends on their
        // old values.
        if (keepFocus && hasCrop) {
            float scale = getScale();
            float scale2 = getScale();
            focusX = (centerX - this.offsetX) / scale;
            focusY = (centerY - this.offsetY) / scale2;
        } else {
            focusY = 0.0f;
        }
        rectF.set(cropLeft, cropTop, cropWidth + cropLeft, cropHeight + cropTop);
        // Taking the larger ratio makes the bitmap cover the frame on both axes: a 400x800 frame
        // over a 1000x1000 bitmap gives 0.8, overflowing horizontally.
        this.baseScale = Math.max(rectF.width() / bitmap.getWidth(), rectF.height() / bitmap.getHeight());
        // With a kept focus, the same bitmap point lands at the new frame centre; otherwise the
        // bitmap is centred on the frame.
        if (keepFocus && hasCrop) {
            this.offsetX = rectF.centerX() - (getScale() * focusX);
            this.offsetY = rectF.centerY() - (getScale() * focusY);
        } else {
            this.offsetX = rectF.centerX() - ((bitmap.getWidth() * getScale()) / 2.0f);
            this.offsetY = rectF.centerY() - ((bitmap.getHeight() * getScale()) / 2.0f);
        }
        clampOffset();
    }

    /**
     * Maps the frame centre back to bitmap pixels and divides by the bitmap size, returning {x, y,
     * zoom} clamped to [0,1], [0,1] and [1,6]. Without a bitmap it returns the centre and the
     * current zoom. applyAspectPreset accepts this array as its focus.
     */
    public final float[] getCropFraction() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return new float[]{0.5f, 0.5f, this.zoom};
        }
        float scale = getScale();
        float fractionY = 0.5f;
        float fractionX = bitmap.getWidth() > 0 ? ((this.cropRect.centerX() - this.offsetX) / scale) / bitmap.getWidth() : 0.5f;
        if (bitmap.getHeight() > 0) {
            fractionY = ((this.cropRect.centerY() - this.offsetY) / scale) / bitmap.getHeight();
        }
        return new float[]{clamp(fractionX, 0.0f, 1.0f), clamp(fractionY, 0.0f, 1.0f), clamp(this.zoom, 1.0f, 6.0f)};
    }

    /**
     * Returns {x, y, width, height} of the frame in bitmap pixels, rounded. x and y are clamped
     * into the bitmap, and the size is trimmed to what remains but kept at least 1. Example: scale
     * 0.5, frame left 100 and offsetX -100 give x 400.
     */
    public final int[] getCropBounds() {
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return new int[]{0, 0, 0, 0};
        }
        float scale = getScale();
        int left = Math.round((this.cropRect.left - this.offsetX) / scale);
        int top = Math.round((this.cropRect.top - this.offsetY) / scale);
        int cropWidth = Math.round(this.cropRect.width() / scale);
        int cropHeight = Math.round(this.cropRect.height() / scale);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int x = Math.max(0, Math.min(left, width - 1));
        int y = Math.max(0, Math.min(top, height - 1));
        return new int[]{x, y, Math.max(1, Math.min(cropWidth, bitmap.getWidth() - x)), Math.max(1, Math.min(cropHeight, bitmap.getHeight() - y))};
    }

    @Override
    public final void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        Bitmap bitmap = this.bitmap;
        if (bitmap == null) {
            return;
        }
        // Scaling before translating keeps the offsets in screen pixels, matching the mapping used
        // everywhere else.
        this.imageMatrix.reset();
        this.imageMatrix.postScale(getScale(), getScale());
        this.imageMatrix.postTranslate(this.offsetX, this.offsetY);
        // save and restore limit the frame clip to the bitmap, so the overlay can then dim the
        // area outside.
        canvas.save();
        RectF rectF = this.cropRect;
        canvas.clipRect(rectF);
        canvas.drawBitmap(bitmap, imageMatrix, this.bitmapPaint);
        canvas.restore();
        float width = getWidth();
        float height = getHeight();
        float top = rectF.top;
        Paint paint = overlayPaint;
        // The top and bottom bands span the full width, and the side strips only the frame's
        // height, so no area is dimmed twice.
        canvas.drawRect(0.0f, 0.0f, width, top, paint);
        canvas.drawRect(0.0f, rectF.bottom, width, height, paint);
        canvas.drawRect(0.0f, rectF.top, rectF.left, rectF.bottom, paint);
        canvas.drawRect(rectF.right, rectF.top, width, rectF.bottom, paint);
        canvas.drawRect(rectF, borderPaint);
        // Rule-of-thirds grid lines.
        int i = 1;
        while (i < 3) {
            float dx = (rectF.width() * i) / 3.0f;
            float x = rectF.left + dx;
            float dy = (rectF.height() * i) / 3.0f;
            float y = rectF.top + dy;
            canvas.drawLine(x, rectF.top, x, rectF.bottom, gridPaint);
            canvas.drawLine(rectF.left, y, rectF.right, y, gridPaint);
            i++;
        }
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Focus is kept only when a non-zero earlier size existed; the first sizing centres the
        // image.
        layoutImage(oldw > 0 && oldh > 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        Intrinsics.checkNotNullParameter(ev, "ev");
        // Returns true for every event, including ACTION_DOWN, so the view keeps receiving the
        // rest of each gesture.
        if (this.bitmap == null) {
            return true;
        }
        int actionMasked = ev.getActionMasked();
        // ACTION_DOWN: records the start point for panning.
        if (actionMasked == 0) {
            this.touchX = ev.getX();
            this.touchY = ev.getY();
            this.isPinching = false;
            return true;
        }
        // ACTION_POINTER_DOWN: switches to pinch mode with the starting spacing.
        if (actionMasked == 5) {
            this.isPinching = true;
            this.pinchSpacing = pointerSpacing(ev);
            return true;
        }
        // ACTION_MOVE is 2; ACTION_POINTER_UP, 6, is handled after this block.
        if (actionMasked != 6) {
            if (actionMasked != 2) {
                return true;
            }
            // Zooms about the midpoint of the two fingers by the spacing ratio, so steps compound:
            // spacing 100 to 110 takes zoom 2 to 2.2.
            if (this.isPinching && ev.getPointerCount() >= 2) {
                float spacing = pointerSpacing(ev);
                if (this.pinchSpacing > 1.0f && spacing > 1.0f) {
                    float x = ev.getPointerCount() < 2 ? ev.getX() : (ev.getX(0) + ev.getX(1)) / 2.0f;
                    float y = ev.getPointerCount() < 2 ? ev.getY() : (ev.getY(0) + ev.getY(1)) / 2.0f;
                    float ratio = spacing / this.pinchSpacing;
                    float scale = getScale();
                    float scale2 = getScale();
                    float focusX = (x - this.offsetX) / scale;
                    float focusY = (y - this.offsetY) / scale2;
                    float newZoom = clamp(this.zoom * ratio, 1.0f, 6.0f);
                    // At a zoom limit the offsets stay untouched.
                    if (newZoom != this.zoom) {
                        this.zoom = newZoom;
                        this.offsetX = x - (getScale() * focusX);
                        this.offsetY = y - (getScale() * focusY);
                        clampOffset();
                        invalidate();
                    }
                }
                // Updated even when no zoom is applied, so the next ratio is measured from the
                // latest spacing.
                this.pinchSpacing = spacing;
                return true;
            }
            // One-finger pan by the movement since the last recorded position.
            float dx = ev.getX() - this.touchX;
            float dy = ev.getY() - this.touchY;
            this.touchX = ev.getX();
            this.touchY = ev.getY();
            this.offsetX += dx;
            this.offsetY += dy;
            clampOffset();
            invalidate();
            return true;
        }
        // Takes the position of whichever of the first two pointers stays down, so panning resumes
        // without a jump.
        int actionIndex = ev.getActionIndex() == 0 ? 1 : 0;
        this.touchX = ev.getX(actionIndex);
        this.touchY = ev.getY(actionIndex);
        this.isPinching = false;
        return true;
    }
}
