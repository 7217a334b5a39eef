package anim.engine;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;

import java.io.File;

import app.core.DebugLog;

/**
 * Loads the images a Lottie animation names from the folder beside its JSON file (the asset's
 * dirName + fileName under that folder), keeping each decoded bitmap in the engine's cache.
 * Assets that are not found or cannot be decoded give null, and Lottie then skips that layer.
 */
public final class LottieImageLoader implements ImageAssetDelegate {
    public final LottieEngine engine;
    public final File dir;

    public LottieImageLoader(LottieEngine engine, File dir) {
        this.engine = engine;
        this.dir = dir;
    }

    @Override
    public Bitmap fetchBitmap(LottieImageAsset asset) {
        // With no folder, no image is looked up and Lottie skips those layers.
        if (this.dir == null) {
            return null;
        }
        // No separator is inserted. Both the cache key and the file path rely on dirName carrying
        // its own trailing slash.
        String name = asset.getDirName() + asset.getFileName();
        Bitmap cached = this.engine.cache.get(name);
        if (cached != null) {
            return cached;
        }
        try {
            File file = new File(this.dir, name);
            if (!file.isFile()) {
                return null;
            }
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // A failed decode is not cached, so the file is tried again on the next fetch.
            if (bitmap != null) {
                this.engine.cache.put(name, bitmap);
            }
            return bitmap;
        } catch (Throwable t) {
            DebugLog.warnWithError("NorrorenLottie", "image asset failed: ".concat(name), t);
            return null;
        }
    }
}
