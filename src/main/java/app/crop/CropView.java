/*
 * Shows a bitmap behind a fixed-aspect crop rectangle; the user pans with one finger and zooms by
 * pinching or through zoomBy. A bitmap pixel p lands at offset + p × baseScale × zoom.
 * layoutCropRect chooses baseScale so the bitmap just covers the rectangle, and zoom stays within
 * 1 to 6. Every change to zoom or offset ends in clampOffset, so the rectangle never shows an
 * uncovered edge. BackgroundCropListener reads cropRect, the offsets and getTotalScale to turn the
 * rectangle back into bitmap pixels.
 */
package app.crop;

import app.backdrop.AnimConstants;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.MotionEvent;
import android.view.View;

import app.doll.AppPrefs;

import com.norroren.app.BackgroundCropActivity;

public final class CropView extends View {
    public final Matrix drawMatrix = new Matrix();
    public Bitmap bitmap;
    /**
     * Extra space to keep clear above and below, in pixels; layoutCropRect uses whichever is
     * larger of this, a fixed dp band and the system inset.
     */
    public int topInset;
    public int bottomInset;
    public final Paint bitmapPaint;
    public final Paint borderPaint;
    /**
     * Crop area in view coordinates; it stays empty until the first layout with a bitmap.
     */
    public final RectF cropRect;
    public final Paint dimPaint;
    public final Paint gridPaint;
    /**
     * View position of the bitmap's top-left corner at the current total scale.
     */
    public float offsetX;
    public float offsetY;
    public float lastTouchX;
    public float lastTouchY;
    /**
     * Finger distance seen at the previous pinch event.
     */
    public float lastSpan;
    /**
     * Set when a second pointer goes down, and cleared on a new gesture or when a pointer lifts.
     */
    public boolean pinching;
    /**
     * Scale at which the bitmap exactly covers the crop rectangle when zoom is 1.
     */
    public float baseScale = 1.0f;
    public float zoom = 1.0f;

    public CropView(BackgroundCropActivity backgroundCropActivity) {
        super(backgroundCropActivity);
        this.cropRect = new RectF();
        Paint paint = new Paint(2);
        this.bitmapPaint = paint;
        Paint paint2 = new Paint();
        this.dimPaint = paint2;
        Paint paint3 = new Paint();
        this.borderPaint = paint3;
        Paint paint4 = new Paint();
        this.gridPaint = paint4;
        paint.setAntiAlias(true);
        paint2.setColor(-1509949440);
        paint3.setColor(-1);
        paint3.setStyle(Paint.Style.STROKE);
        paint3.setStrokeWidth(AnimConstants.dpToPx(backgroundCropActivity, 1.5f));
        paint4.setColor(1308622847);
        paint4.setStyle(Paint.Style.STROKE);
        paint4.setStrokeWidth(AnimConstants.dpToPx(backgroundCropActivity, 0.8f));
    }

    /**
     * Fits the crop rectangle into the free area of the view using the saved aspect ratio.
     * When keepCenter is set and a rectangle already exists, the image point under its centre stays there.
     */
    public final void layoutCropRect(boolean keepCenter) {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 == null) {
            return;
        }
        Context context = getContext();
        float margin = AnimConstants.dpToPx(context, 24.0f);
        int[] insets = AnimConstants.systemInsets(this);
        float leftEdge = ((float) insets[0]) + margin;
        float rightEdge = margin + ((float) insets[2]);
        // The usable width is the view width minus the left and right system insets and a 24 dp
        // margin on each side, with a floor of 1.
        float availWidth = Math.max(1.0f, (((float) getWidth()) - leftEdge) - rightEdge);
        Context context2 = getContext();
        // The top band is at least 96 dp and the bottom band at least 150 dp, or larger if
        // topInset, bottomInset or the system insets require it.
        float topEdge = Math.max(Math.max(AnimConstants.dpToPx(context2, 96.0f), this.topInset), insets[1]);
        Context context3 = getContext();
        float bottomEdge = Math.max(Math.max(AnimConstants.dpToPx(context3, 150.0f), this.bottomInset), insets[3]);
        float availHeight = Math.max(1.0f, (((float) getHeight()) - topEdge) - bottomEdge);
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        Context context4 = getContext();
        SharedPreferences preferences = AppPrefs.prefs(context4);
        float ratio = preferences.getFloat("chat_bg_ratio", 0.0f);
        // A missing or invalid saved ratio falls back to the view's aspect, or to the bitmap's
        // aspect when the view has not been measured yet.
        if (ratio <= 0.0f || Float.isNaN(ratio) || Float.isInfinite(ratio)) {
            float ratioWidth;
            float ratioHeight;
            if (getWidth() > 0 && getHeight() > 0) {
                ratioWidth = (float) getWidth();
                ratioHeight = (float) getHeight();
            } else {
                ratioWidth = (float) width;
                ratioHeight = (float) height;
            }
            ratio = ratioWidth / ratioHeight;
        }
        // The ratio is clamped to 0.45..1.6, then the rectangle is fitted by width and shrunk by
        // height if needed. For example, with a 1000×1500 area and ratio 0.5 the height would be
        // 2000, so it becomes 750×1500.
        float min = Math.min(1.6f, Math.max(0.45f, ratio));
        float rectHeight = availWidth / min;
        float rectWidth;
        if (rectHeight > availHeight) {
            rectWidth = min * availHeight;
            rectHeight = availHeight;
        } else {
            rectWidth = availWidth;
        }
        float rectLeft = ((availWidth - rectWidth) / 2.0f) + leftEdge;
        float rectTop = ((availHeight - rectHeight) / 2.0f) + topEdge;
        RectF rectF = this.cropRect;
        float centerX = rectF.centerX();
        float centerY = rectF.centerY();
        // On the first layout the rectangle is empty, so there is no old centre to keep.
        boolean hasRect = rectF.width() > 0.0f;
        float anchorX = 0.0f;
        float anchorY;
        if (keepCenter && hasRect) {
            // The bitmap point under the old centre is taken with the old scale, before baseScale
            // changes below; that is why this runs first.
            anchorX = (centerX - this.offsetX) / getTotalScale();
            anchorY = (centerY - this.offsetY) / getTotalScale();
        } else {
            anchorY = 0.0f;
        }
        rectF.set(rectLeft, rectTop, rectWidth + rectLeft, rectHeight + rectTop);
        // The larger ratio is used so both sides are covered. For example, a 750×1500 rectangle
        // over a 1000×1000 bitmap gives max(0.75, 1.5) = 1.5, which scales the bitmap to
        // 1500×1500.
        this.baseScale = Math.max(rectF.width() / ((float) width), rectF.height() / ((float) height));
        if (keepCenter && hasRect) {
            this.offsetX = rectF.centerX() - (getTotalScale() * anchorX);
            this.offsetY = rectF.centerY() - (getTotalScale() * anchorY);
        } else {
            // Without an anchor, the scaled bitmap is centred on the rectangle.
            this.offsetX = rectF.centerX() - ((getTotalScale() * ((float) width)) / 2.0f);
            this.offsetY = rectF.centerY() - ((getTotalScale() * ((float) height)) / 2.0f);
        }
        clampOffset();
    }

    public final float getTotalScale() {
        return this.baseScale * this.zoom;
    }

    /** Keeps the scaled bitmap covering the crop rectangle. */
    public final void clampOffset() {
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            float width = ((float) bitmap2.getWidth()) * getTotalScale();
            float height = ((float) bitmap2.getHeight()) * getTotalScale();
            RectF rectF = this.cropRect;
            float x = this.offsetX;
            // offsetX must stay between right minus the scaled width and left. For example, with
            // left 100, right 850 and a scaled width of 1500, the allowed range is -650..100.
            float minX = rectF.right - width;
            if (x < minX) {
                x = minX;
            } else if (x > rectF.left) {
                x = rectF.left;
            }
            this.offsetX = x;
            float y = this.offsetY;
            float minY = rectF.bottom - height;
            if (y < minY) {
                y = minY;
            } else if (y > rectF.top) {
                y = rectF.top;
            }
            this.offsetY = y;
        }
    }

    /**
     * Multiplies zoom by factor, clamped to 1..6, and keeps the bitmap point under the rectangle's
     * centre in place; it does nothing without a bitmap.
     */
    public final void zoomBy(float factor) {
        if (this.bitmap != null) {
            float centerX = this.cropRect.centerX();
            float centerY = this.cropRect.centerY();
            // These hold bitmap coordinates of the centre point, taken with the scale in force
            // before the zoom changes.
            float totalScale = (centerX - this.offsetX) / getTotalScale();
            float totalScale2 = (centerY - this.offsetY) / getTotalScale();
            float newZoom = this.zoom * factor;
            if (newZoom < 1.0f) {
                newZoom = 1.0f;
            } else if (newZoom > 6.0f) {
                newZoom = 6.0f;
            }
            this.zoom = newZoom;
            this.offsetX = centerX - (getTotalScale() * totalScale);
            this.offsetY = centerY - (getTotalScale() * totalScale2);
            clampOffset();
            invalidate();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Bitmap bitmap2 = this.bitmap;
        if (bitmap2 != null) {
            Matrix matrix = this.drawMatrix;
            matrix.reset();
            // Scale first and then translate, which matches offset + p × total scale, the mapping
            // used everywhere else.
            matrix.postScale(getTotalScale(), getTotalScale());
            matrix.postTranslate(this.offsetX, this.offsetY);
            canvas.save();
            RectF rectF = this.cropRect;
            // The bitmap is clipped to the rectangle, and the four bands below dim only the area
            // outside it.
            canvas.clipRect(rectF);
            canvas.drawBitmap(bitmap2, matrix, this.bitmapPaint);
            canvas.restore();
            float width = (float) getWidth();
            float height = (float) getHeight();
            canvas.drawRect(0.0f, 0.0f, width, rectF.top, this.dimPaint);
            canvas.drawRect(0.0f, rectF.bottom, width, height, this.dimPaint);
            canvas.drawRect(0.0f, rectF.top, rectF.left, rectF.bottom, this.dimPaint);
            canvas.drawRect(rectF.right, rectF.top, width, rectF.bottom, this.dimPaint);
            canvas.drawRect(rectF, this.borderPaint);
            // Draws two vertical and two horizontal lines that split the rectangle into thirds.
            for (int i = 1; i < 3; i++) {
                float width2 = ((((float) i) * rectF.width()) / 3.0f) + rectF.left;
                float height2 = ((((float) i) * rectF.height()) / 3.0f) + rectF.top;
                canvas.drawLine(width2, rectF.top, width2, rectF.bottom, this.gridPaint);
                canvas.drawLine(rectF.left, height2, rectF.right, height2, this.gridPaint);
            }
        }
    }

    @Override
    public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        // The centre is kept only when the view already had a size; the first sizing centres the
        // bitmap.
        layoutCropRect(oldWidth > 0 && oldHeight > 0);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        float focusX;
        float focusY;
        if (this.bitmap == null) {
            // Events are consumed but ignored while no bitmap is set.
            return true;
        }
        int actionMasked = motionEvent.getActionMasked();
        // The masked actions are ACTION_DOWN (0), ACTION_POINTER_DOWN (5), ACTION_POINTER_UP (6)
        // and ACTION_MOVE (2).
        if (actionMasked == 0) {
            this.lastTouchX = motionEvent.getX();
            this.lastTouchY = motionEvent.getY();
            this.pinching = false;
            return true;
        } else if (actionMasked == 5) {
            this.pinching = true;
            this.lastSpan = spacing(motionEvent);
            return true;
        } else if (actionMasked == 6) {
            // Continue dragging with the pointer that stays down.
            int actionIndex = motionEvent.getActionIndex();
            int remaining = 0;
            if (actionIndex == 0) {
                // If pointer 0 lifts, pointer 1 continues the drag; otherwise pointer 0 does.
                // Resetting the last position here stops the next move from jumping.
                remaining = 1;
            }
            this.lastTouchX = motionEvent.getX(remaining);
            this.lastTouchY = motionEvent.getY(remaining);
            this.pinching = false;
            return true;
        } else if (actionMasked != 2) {
            return true;
        } else {
            if (this.pinching && motionEvent.getPointerCount() >= 2) {
                float spacing = spacing(motionEvent);
                float previousSpan = this.lastSpan;
                // Spans of 1 px or less are skipped, which includes the value spacing returns with
                // fewer than two pointers.
                if (previousSpan > 1.0f && spacing > 1.0f) {
                    if (motionEvent.getPointerCount() < 2) {
                        focusX = motionEvent.getX();
                    } else {
                        focusX = (motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f;
                    }
                    if (motionEvent.getPointerCount() < 2) {
                        focusY = motionEvent.getY();
                    } else {
                        focusY = (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f;
                    }
                    // The factor is the ratio of spans. For example, a span going from 200 to 220
                    // turns zoom 2.0 into 2.2, around the midpoint of the two fingers.
                    float factor = spacing / previousSpan;
                    float totalScale = (focusX - this.offsetX) / getTotalScale();
                    float totalScale2 = (focusY - this.offsetY) / getTotalScale();
                    float newZoom = this.zoom * factor;
                    if (newZoom < 1.0f) {
                        newZoom = 1.0f;
                    } else if (newZoom > 6.0f) {
                        newZoom = 6.0f;
                    }
                    // When clamping leaves zoom unchanged, the offset and the display are left as
                    // they are.
                    if (newZoom != this.zoom) {
                        this.zoom = newZoom;
                        this.offsetX = focusX - (getTotalScale() * totalScale);
                        this.offsetY = focusY - (getTotalScale() * totalScale2);
                        clampOffset();
                        invalidate();
                    }
                }
                // Updated on every pinch move, so each step compares only against the previous
                // event.
                this.lastSpan = spacing;
                return true;
            }
            // One-finger drag; it also runs when pinching is set but only one pointer remains.
            float x = motionEvent.getX() - this.lastTouchX;
            float y = motionEvent.getY() - this.lastTouchY;
            this.lastTouchX = motionEvent.getX();
            this.lastTouchY = motionEvent.getY();
            this.offsetX += x;
            this.offsetY += y;
            clampOffset();
            invalidate();
            return true;
        }
    }

    /**
     * Distance between the first two pointers, or 1 when fewer than two are down.
     */
    public static float spacing(MotionEvent motionEvent) {
        if (motionEvent.getPointerCount() < 2) {
            return 1.0f;
        }
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }
}
