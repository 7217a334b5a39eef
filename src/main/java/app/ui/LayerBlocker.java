/*
 * Decides, for one activity, which of its registered EdgeSwipeLayouts accept touches.
 * updateBlocking picks NAV when the navigation depth is above 0, else DRAWER when the drawer is
 * expanded, else BASE. It then unblocks primary and secondary only at BASE, tertiary only at
 * DRAWER and callback only at NAV.
 */
package app.ui;

import android.app.Activity;

import java.util.WeakHashMap;

import app.norroren.nav.NavHostManager;
import app.ui3.ProfileScreen;

public abstract class LayerBlocker {
    /**
     * Keys are held weakly, so an entry does not keep its activity alive; for an activity with no
     * entry, updateBlocking does nothing.
     */
    public static final WeakHashMap activityLayers = new WeakHashMap();

    public static final void updateBlocking(Activity activity) {
        CallbackSet registry = (CallbackSet) activityLayers.get(activity);
        if (registry != null) {
            NavHostManager instance = NavHostManager.INSTANCE;
            int depth = NavHostManager.depth(activity);
            ProfileScreen profileScreen = ProfileScreen.instance;
            boolean drawerOpen = ((Boolean) ProfileScreen.expanded.getValue()).booleanValue();

            LayerLevel level;
            if (depth > 0) {
                level = LayerLevel.NAV;
            } else if (drawerOpen) {
                level = LayerLevel.DRAWER;
            } else {
                level = LayerLevel.BASE;
            }

            EdgeSwipeLayout primary = registry.primary;
            if (primary != null) {
                primary.setBlocking(level != LayerLevel.BASE);
            }
            EdgeSwipeLayout secondary = registry.secondary;
            if (secondary != null) {
                secondary.setBlocking(level != LayerLevel.BASE);
            }
            EdgeSwipeLayout tertiary = registry.tertiary;
            if (tertiary != null) {
                tertiary.setBlocking(level != LayerLevel.DRAWER);
            }
            EdgeSwipeLayout callback = registry.callback;
            if (callback != null) {
                callback.setBlocking(level != LayerLevel.NAV);
            }
        }
    }
}
