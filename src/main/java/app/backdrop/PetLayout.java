package app.backdrop;

import android.content.Context;

import app.doll.AppPrefs;

/**
 * 桌宠的尺寸与行为设置，读自主存储。
 */
public final class PetLayout {
    /** Mode bit: the pet wanders on its own. */
    public static final int MODE_WANDER = 1;
    /** Mode bit: touches pass through the pet. */
    public static final int MODE_TOUCH_THROUGH = 2;

    private PetLayout() {
    }

    /** The pet's size level in percent ("pet_scale"), clamped to 50..150 as the overlay applies it. */
    public static int level(Context ctx) {
        // A stored 30 reads as 50 and 200 as 150. A missing key gives 100.
        return Math.max(50, Math.min(150, AppPrefs.prefs(ctx).getInt("pet_scale", 100)));
    }

    /** The pet's behaviour as mode bits: MODE_WANDER ("wander_enabled") and MODE_TOUCH_THROUGH ("touch_through"). */
    public static int mode(Context ctx) {
        int mode = 0;
        if (AppPrefs.prefs(ctx).getBoolean("wander_enabled", false)) {
            mode |= MODE_WANDER;
        }
        if (AppPrefs.prefs(ctx).getBoolean("touch_through", false)) {
            mode |= MODE_TOUCH_THROUGH;
        }
        // Both settings on give 3; neither gives 0.
        return mode;
    }
}
