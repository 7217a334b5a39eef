/*
 * Loads an image file as a Bitmap shrunk by a power-of-two sample factor chosen from a requested
 * size. A bounds-only decode reads the image size, the sample factor is derived from it, and a
 * second decode produces an ARGB_8888 bitmap. A path that is not a file, an unreadable image or
 * any thrown error gives null.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

import kotlin.jvm.internal.Intrinsics;

public abstract class BitmapLoader {
   /**
    * path must not be null; a reqWidth or reqHeight of 0 or less keeps sampleSize at 1, that is
    * full resolution.
    */
   public static Bitmap decodeSampledBitmap(int reqWidth, int reqHeight, String path) {
      Bitmap.Config config = Bitmap.Config.ARGB_8888;
      Intrinsics.checkNotNullParameter(path, "path");
      Intrinsics.checkNotNullParameter(config, "config");
      if (new File(path).isFile()) {
         try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            int sampleSize = 1;
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, decodeFile fills only outWidth and outHeight and
            // allocates no pixels.
            BitmapFactory.decodeFile(path, bounds);
            if (bounds.outWidth > 0 && bounds.outHeight > 0) {
               BitmapFactory.Options options = new BitmapFactory.Options();
               int outWidth = bounds.outWidth;
               int outHeight = bounds.outHeight;
               if (reqWidth > 0 && reqHeight > 0 && outWidth > 0 && outHeight > 0) {
                  // Double the sample size until both halved dimensions drop below the request.
                  while (true) {
                     // Example: a 4000x3000 image with a 1000x1000 request accepts 2 and then 4
                     // (1000 is not below 1000), stops at 8, and decodes at 1000x750.
                     int next = sampleSize * 2;
                     if (outWidth / next < reqWidth && outHeight / next < reqHeight) {
                        break;
                     }
                     sampleSize = next;
                  }
               }
               options.inSampleSize = sampleSize;
               options.inPreferredConfig = config;
               return BitmapFactory.decodeFile(path, options);
            }
         } catch (Throwable e) {
            // Any decoding failure yields null.
         }
      }
      return null;
   }
}
