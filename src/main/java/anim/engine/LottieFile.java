/*
 * Holds the JSON path that LottieEngine.prepare reads. Its parent folder is handed to the image
 * loader.
 */
package anim.engine;

import app.core.MediaSource;

/**
 * Lottie JSON 资源。
 */
public final class LottieFile extends MediaSource {
   public final String jsonPath;

   public LottieFile(String jsonPath) {
      super();
      this.jsonPath = jsonPath;
   }
}
