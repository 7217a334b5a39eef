/*
 * Android Drawable that paints one bitmap into its bounds using the scale mode given at
 * construction. draw works out source and destination rectangles for each mode and reuses the two
 * Rect fields across calls. Alpha and color-filter changes go to the shared Paint and trigger a
 * redraw.
 */
package app.chat;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

/** Draws a bitmap by scale mode: 1 fit inside, 2 stretch, 3 tile, otherwise center-crop. */
public final class ScaledBitmapDrawable extends Drawable {
    public final Bitmap bitmap;
    public int alpha = 255;
    /**
     * Bitmap filtering smooths scaled draws, and dithering reduces banding.
     */
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG);
    public final int scaleMode;
    public final Rect srcRect = new Rect();
    public final Rect dstRect = new Rect();

    public ScaledBitmapDrawable(Bitmap bitmap, int scaleMode) {
        this.bitmap = bitmap;
        this.scaleMode = scaleMode;
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Rect bounds = getBounds();
        Intrinsics.checkNotNullExpressionValue(bounds, "getBounds(...)");
        int boundsWidth = bounds.width();
        int boundsHeight = bounds.height();

        Bitmap bmp = bitmap;
        int bitmapWidth = bmp.getWidth();
        int bitmapHeight = bmp.getHeight();
        // A zero size would divide by zero in the scale math, and in tile mode the loop would step
        // by 0 forever.
        if (boundsWidth <= 0 || boundsHeight <= 0 || bitmapWidth <= 0 || bitmapHeight <= 0) {
            return;
        }

        int scaleMode = this.scaleMode;
        if (scaleMode == 1) {
            // Fit example: bounds 200x100 and bitmap 400x400 give scale 0.25, so a 100x100 image
            // is drawn at left 50, top 0.
            float scale = Math.min(boundsWidth / (float) bitmapWidth, boundsHeight / (float) bitmapHeight);
            int width = Math.round(bitmapWidth * scale);
            int height = Math.round(bitmapHeight * scale);
            int left = (boundsWidth - width) / 2;
            int top = (boundsHeight - height) / 2;
            dstRect.set(left, top, left + width, top + height);
            canvas.drawBitmap(bmp, (Rect) null, dstRect, paint);
        } else if (scaleMode != 2) {
            if (scaleMode != 3) {
                // Crop example: bounds 200x100 and bitmap 400x400 give scale 0.5, so a 400x200
                // source slice from (0,100) to (400,300) fills the bounds.
                float scale = Math.max(boundsWidth / (float) bitmapWidth, boundsHeight / (float) bitmapHeight);
                float cropWidth = boundsWidth / scale;
                float cropHeight = boundsHeight / scale;
                float left = (bitmapWidth - cropWidth) / 2;
                float top = (bitmapHeight - cropHeight) / 2;
                srcRect.set(Math.round(left), Math.round(top), Math.round(left + cropWidth), Math.round(top + cropHeight));
                dstRect.set(bounds);
                canvas.drawBitmap(bmp, srcRect, dstRect, paint);
            } else {
                // Tiles are drawn at native size from the bounds' top-left corner, stepping by the
                // bitmap's width and height. The clip trims the last partial row and column, and
                // save/restore keeps that clip from affecting later drawing.
                canvas.save();
                canvas.clipRect(bounds);
                for (int y = 0; y < boundsHeight; y += bitmapHeight) {
                    for (int x = 0; x < boundsWidth; x += bitmapWidth) {
                        canvas.drawBitmap(bmp, (float) (bounds.left + x), (float) (bounds.top + y), paint);
                    }
                }
                canvas.restore();
            }
        } else {
            dstRect.set(bounds);
            canvas.drawBitmap(bmp, (Rect) null, dstRect, paint);
        }
    }

    @Override
    public int getAlpha() {
        return alpha;
    }

    @Override
    public int getOpacity() {
        // -3 is PixelFormat.TRANSLUCENT; fit mode leaves undrawn margins, and alpha can be
        // lowered.
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        // Skips the Paint update and the redraw when alpha is unchanged.
        if (this.alpha != alpha) {
            this.alpha = alpha;
            paint.setAlpha(alpha);
            invalidateSelf();
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }
}
