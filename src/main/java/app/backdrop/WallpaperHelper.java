/*
 * Static pass-throughs: one asks a WallpaperManager for wallpaper colors with a fixed flag, the
 * other builds a DelegateLastClassLoader for a dex path; init does nothing.
 */
package app.backdrop;

import android.app.WallpaperColors;
import android.app.WallpaperManager;

import dalvik.system.DelegateLastClassLoader;

/**
 * 壁纸辅助类。
 * 封装 WallpaperManager 与 DelegateLastClassLoader 的调用。
 */
public abstract class WallpaperHelper {

    public static void init() {}

    public static WallpaperColors getSystemWallpaperColors(WallpaperManager wm) {
        return wm.getWallpaperColors(1);
    }

    public static DelegateLastClassLoader createClassLoader(String dexPath, ClassLoader parent) {
        return new DelegateLastClassLoader(dexPath, parent);
    }

}
