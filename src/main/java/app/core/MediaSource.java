package app.core;

import anim.engine.AnimatedImageFile;
import anim.engine.LottieFile;

/**
 * 动画资源：引擎 prepare 时按具体类型取用。
 */
public abstract class MediaSource {
    public String describe() {
        // Checked in this order, so a source that is both reports as Lottie.
        if (this instanceof LottieFile) {
            return "Lottie 文件 " + ((LottieFile) this).jsonPath;
        }
        if (this instanceof AnimatedImageFile) {
            return "动图文件 " + ((AnimatedImageFile) this).filePath;
        }
        return getClass().getSimpleName();
    }
}
