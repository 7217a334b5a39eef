/*
 * An LRU bitmap cache sized in bytes. Each entry counts its allocation byte count, so maxSize is a
 * byte budget.
 */
package anim.engine;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapCache extends LruCache<String, Bitmap> {
   public BitmapCache(int maxSize) {
      super(maxSize);
   }

   @Override
   public final int sizeOf(String key, Bitmap value) {
      return value.getAllocationByteCount();
   }
}
