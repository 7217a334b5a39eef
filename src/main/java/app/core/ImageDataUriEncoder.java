/*
 * Turns a stored image file into a JPEG data URI string. It checks the reference through
 * DollStore, reads only the image bounds, and decodes a power-of-two downsampled bitmap. It then
 * compresses that bitmap to JPEG, lowering the quality while the output is over the byte cap. The
 * bitmap is recycled in a finally block on every path. Each failure ends in a null return, and
 * thrown errors are also logged through DebugLog.
 */
package app.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.File;

import app.doll.DollStore;
import app.norroren.MessageFormatter;

public abstract class ImageDataUriEncoder {

    private static final String TAG = "NorrorenImgEnc";

    // 压缩后数据的最大字节数（约 1.2MB），超过则降低 JPEG 质量重试
    private static final int MAX_COMPRESSED_BYTES = 1200 * 1024;
    // 原始图片长边上限（超过则按比例缩小后再编码）
    private static final int MAX_IMAGE_DIMENSION = 3200;

    /**
     * 返回 {@code data:image/jpeg;base64,...} 或 {@code null}。
     *
     * @param context       任意 Context（将转换为 applicationContext）
     * @param stableFileRef 稳定文件引用
     */
    public static String toDataUri(Context context, String stableFileRef) {
        if (stableFileRef == null || stableFileRef.isEmpty()) return null;
        Context appContext = context.getApplicationContext();
        if (!DollStore.fileExists(appContext, stableFileRef)) {
            return null;
        }
        File source = DollStore.safeFile(appContext, stableFileRef);

        Bitmap bmp = null;
        byte[] bytes = null;
        try {
            // ── Phase 1: read dimensions only ──
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(source.getAbsolutePath(), bounds);
            // Non-positive bounds mean the file could not be read as an image, so there is nothing
            // to encode.
            if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
                return null;
            }

            // ── Phase 2: decode at sample size that fits budget ──
            int maxDim = Math.max(bounds.outWidth, bounds.outHeight);
            // The sample size doubles until the long side divided by it is at most 3200. For
            // example, 8000 px gives 8000/2 = 4000, then 8000/4 = 2000, so the sample size is 4.
            int sample = 1;
            while (maxDim / sample > MAX_IMAGE_DIMENSION) sample *= 2;

            BitmapFactory.Options decodeOpts = new BitmapFactory.Options();
            decodeOpts.inSampleSize = sample;
            bmp = BitmapFactory.decodeFile(source.getAbsolutePath(), decodeOpts);
            if (bmp == null) {
                return null;
            }


            // ── Phase 3: JPEG compress with quality back-off ──
            int quality = 85;
            bytes = compressJpeg(bmp, quality);
            // Quality goes 85, 70, 55, 40. At 40 the loop stops even if the output is still above
            // 1,228,800 bytes, and those bytes are still used. A null from compressJpeg also ends
            // the loop.
            while (bytes != null && bytes.length > MAX_COMPRESSED_BYTES && quality > 40) {
                quality -= 15;
                bytes = compressJpeg(bmp, quality);
            }
        } catch (Throwable t) {
            DebugLog.warnWithError(TAG, "图片编码失败：" + source.getName(), t);
            return null;
        } finally {
            // Recycling here frees the pixel memory on every exit, including the early returns
            // inside the try.
            if (bmp != null && !bmp.isRecycled()) {
                bmp.recycle();
            }
        }
        // A null or empty byte array gives null rather than a data URI with no payload.
        if (bytes == null || bytes.length == 0) return null;

        String b64;
        try {
            // Base64.NO_WRAP 避免行折断
            b64 = Base64.encodeToString(bytes, Base64.NO_WRAP);
        } catch (Throwable t) {
            DebugLog.warnWithError(TAG, "base64 编码失败", t);
            return null;
        }
        return MessageFormatter.concat("data:image/jpeg;base64,", b64);
    }

    /**
     * Compresses into an in-memory buffer at the given quality. If compress throws, the error is
     * logged and null is returned.
     */
    public static byte[] compressJpeg(Bitmap bmp, int quality) {
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, baos);
            return baos.toByteArray();
        } catch (Throwable t) {
            DebugLog.warnWithError(TAG, "JPEG 压缩失败", t);
            return null;
        }
    }
}
