// Stand-in for Android Compose's Bitmap.asImageBitmap() / ImageBitmap.asAndroidBitmap() (androidx.compose.ui:ui-graphics-android), absent from the Compose desktop build.
@file:JvmName("AndroidImageBitmap_androidKt")

package androidx.compose.ui.graphics

import android.graphics.Bitmap
import org.jetbrains.skia.ColorAlphaType
import org.jetbrains.skia.ColorType
import org.jetbrains.skia.Image
import org.jetbrains.skia.ImageInfo
import java.nio.ByteBuffer
import java.nio.ByteOrder

/** Copies the Android bitmap's pixels into a Skia image. */
fun Bitmap.asImageBitmap(): ImageBitmap {
    val w = width
    val h = height
    val pixels = IntArray(w * h)
    getPixels(pixels, 0, w, 0, 0, w, h)
    val bytes = ByteBuffer.allocate(w * h * 4).order(ByteOrder.LITTLE_ENDIAN)
    bytes.asIntBuffer().put(pixels)
    val image = Image.makeRaster(ImageInfo(w, h, ColorType.BGRA_8888, ColorAlphaType.UNPREMUL), bytes.array(), w * 4)
    return image.toComposeImageBitmap()
}

/** Copies the image's pixels into a new ARGB_8888 Android bitmap. */
fun ImageBitmap.asAndroidBitmap(): Bitmap {
    val w = width
    val h = height
    val pixels = IntArray(w * h)
    readPixels(pixels, 0, 0, w, h, 0, w)
    val bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
    bitmap.setPixels(pixels, 0, w, 0, 0, w, h)
    return bitmap
}
