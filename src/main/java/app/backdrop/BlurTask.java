package app.backdrop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

/**
 * 后台生成模糊背景：解码背景图（缩小到长边不超过 720），按半径模糊，
 * 取样得到遮罩计算用的颜色，写回 BackdropBlur 后在主线程刷新所有已附着的视图。
 */
public final class BlurTask implements Runnable {
    public final int radius;
    public final Context context;
    public final String originalKey;
    public final String key;

    public BlurTask(int radius, Context context, String originalKey, String key) {
        this.radius = radius;
        this.context = context;
        this.originalKey = originalKey;
        this.key = key;
    }

    @Override
    public final void run() {
        Bitmap blurred = null;
        int[] samples = null;
        // Mid-gray fallback tint when decoding or blurring fails.
        int average = 0xFF808080;
        try {
            Bitmap source = decode(this.key, 720);
            if (source != null) {
                blurred = this.radius > 0 ? blur(source, this.radius) : source;
                samples = sample(blurred);
                average = averageOf(samples);
            }
        } catch (Throwable ignored) {
        }
        // Results are published even after a failure, so blurInProgress is always cleared and a
        // failed run stores a null bitmap.
        BackdropBlur blur = BackdropBlur.INSTANCE;
        synchronized (blur) {
            // Output is kept only if its image is still the current one. Otherwise it is dropped
            // and stale is set instead.
            if (this.originalKey.equals(BackdropBlur.lastImageKey)) {
                BackdropBlur.blurredBitmap = blurred;
                BackdropBlur.overlayBitmap = null;
                BackdropBlur.tintColors = samples;
                BackdropBlur.defaultTint = average;
                BackdropBlur.lastBlurRadius = this.radius;
            } else {
                BackdropBlur.stale = true;
            }
            BackdropBlur.blurInProgress = false;
        }
        // The refresh is posted to the main thread in both branches.
        new Handler(Looper.getMainLooper()).post(new Refresh());
    }

    static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A missing or unreadable file gives null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        int sample = 1;
        // Halves while the next halving stays at or above maxSide. Example: long side 4000 with
        // 720 stops at sample 4, so the decoded long side is about 1000, not 720.
        while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) {
            sample *= 2;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /** 三次水平 + 垂直盒式模糊，近似高斯模糊。 */
    static Bitmap blur(Bitmap source, int radius) {
        int width = source.getWidth();
        int height = source.getHeight();
        int[] pixels = new int[width * height];
        source.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] buffer = new int[pixels.length];
        // Example: radius 12 gives r 4. Radius 1 or 2 still gives r 1.
        int r = Math.max(1, radius / 3);
        // Each pass blurs horizontally into buffer, then vertically back into pixels, so the
        // result always ends up in pixels.
        for (int pass = 0; pass < 3; pass++) {
            boxPass(pixels, buffer, width, height, r, true);
            boxPass(buffer, pixels, width, height, r, false);
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    static void boxPass(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, red = 0, green = 0, blue = 0, count = 0;
                // The window is clipped at the edges and averaged over the pixels actually
                // present, so borders do not darken.
                for (int k = Math.max(0, i - r); k <= Math.min(length - 1, i + r); k++) {
                    int c = horizontal ? in[line * width + k] : in[k * width + line];
                    // The unsigned shift keeps opaque alpha at 255 instead of going negative.
                    a += c >>> 24;
                    red += (c >> 16) & 0xFF;
                    green += (c >> 8) & 0xFF;
                    blue += c & 0xFF;
                    count++;
                }
                // Each channel is averaged separately with integer division. One pass costs width
                // × height × (2r + 1) reads.
                int value = ((a / count) << 24) | ((red / count) << 16) | ((green / count) << 8) | (blue / count);
                if (horizontal) {
                    out[line * width + i] = value;
                } else {
                    out[i * width + line] = value;
                }
            }
        }
    }

    /** 在 4×4 网格的中心点取样。 */
    static int[] sample(Bitmap bitmap) {
        int[] result = new int[16];
        int index = 0;
        for (int y = 0; y < 4; y++) {
            for (int x = 0; x < 4; x++) {
                // Samples at 1/8, 3/8, 5/8 and 7/8 of each side. On a 720-wide bitmap x is 90,
                // 270, 450 and 630. The min keeps tiny bitmaps in range.
                int px = Math.min(bitmap.getWidth() - 1, (2 * x + 1) * bitmap.getWidth() / 8);
                int py = Math.min(bitmap.getHeight() - 1, (2 * y + 1) * bitmap.getHeight() / 8);
                result[index++] = bitmap.getPixel(px, py);
            }
        }
        return result;
    }

    static int averageOf(int[] colors) {
        if (colors == null || colors.length == 0) {
            return 0xFF808080;
        }
        long red = 0, green = 0, blue = 0;
        for (int c : colors) {
            red += Color.red(c);
            green += Color.green(c);
            blue += Color.blue(c);
        }
        int n = colors.length;
        // Alpha is ignored, so the average is always opaque.
        return Color.rgb((int) (red / n), (int) (green / n), (int) (blue / n));
    }

    static final class Refresh implements Runnable {
        @Override
        public void run() {
            BackdropBlur.INSTANCE.refreshAll();
        }
    }
}
