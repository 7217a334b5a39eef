package imaging;

import android.graphics.drawable.AnimatedImageDrawable;

/**
 * 动图（API 28+）播放前的准备：按固有尺寸设置绘制边界。
 */
public abstract class AnimatedImageUtils {
    public static void prepareForPlayback(AnimatedImageDrawable drawable) {
        // Bounds start at the origin and match the intrinsic size, so the image draws at its own
        // size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
    }
}
