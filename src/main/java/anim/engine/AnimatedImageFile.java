/*
 * Holds the path that AnimatedImageEngine.prepare opens and checks for existence and non-empty
 * content before decoding.
 */
package anim.engine;

import app.core.MediaSource;

/**
 * 动图文件资源，由 AnimatedImageDrawable 或 Movie 播放。
 */
public final class AnimatedImageFile extends MediaSource {
   public final String filePath;

   public AnimatedImageFile(String filePath) {
      super();
      this.filePath = filePath;
   }
}
