package app.ui;

import android.app.Activity;
import android.content.Context;

import androidx.compose.runtime.MutableState;

import app.core.RouteCodec;
import app.navigation.NavRoute;
import app.norroren.nav.NavHostManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * In-activity page stack: each page is a route key (e.g. "doll:edit:<id>") plus a Function0 that builds its
 * view, kept on the back stack NavHostManager holds for the activity (the home route is always at the bottom).
 */
public final class Navigation {
    /** Back handler of the current page: (route key, Function0 returning true when it consumed back). */
    public static Pair navScope;

    /** A result waiting for a page: (route key, Function0). */
    public static Pair pendingResult;

    /** Back interceptor: (route key, Function0); dropped once its route is no longer open. */
    public static Pair backInterceptor;

    /** Route key -> callback run once when that page is closed. */
    public static final HashMap pendingCallbacks = new HashMap();

    private Navigation() {
    }

    /** Pushes the page for key; its view comes from builder. Returns whether the page was pushed. */
    public static Object pushRoute(Context context, String key, Function0 builder) {
        Activity activity = NavHostManager.findActivity(context);
        if (activity == null) {
            return Boolean.FALSE;
        }
        Object route = RouteCodec.parseRoute(key);
        if (route == null) {
            return Boolean.FALSE;
        }
        NavHostManager.install(activity);
        List stack = NavHostManager.backStackFor(activity);
        // An empty stack gets the home route first, so a pushed page is never the root and popBack
        // can always return to home.
        if (stack.isEmpty()) {
            stack.add(RouteCodec.parseRoute("feiyu_home_page"));
        }
        // The builder is stored before the route is pushed, so it is already in place when the
        // revision bump recomposes.
        NavHostManager.resultsFor(activity).put(key, builder);
        stack.add(route);
        changed(activity);
        return Boolean.TRUE;
    }

    /** Opens key: when it is already on the stack the pages above it are closed, otherwise it is pushed. */
    public static Object open(Context context, String key, Function0 builder) {
        Activity activity = NavHostManager.findActivity(context);
        if (activity == null) {
            return Boolean.FALSE;
        }
        List stack = NavHostManager.backStackFor(activity);
        // collectRoutes leaves out the root, so index i in its list is stack position i + 1.
        int index = collectRoutes(activity).indexOf(key);
        if (index < 0) {
            return pushRoute(activity, key, builder);
        }
        // The builder is replaced even when the page is kept, so the reopened page is built by the
        // new one.
        NavHostManager.resultsFor(activity).put(key, builder);
        // Keeps positions 0 to index + 1, leaving the target on top. E.g. stack [home, a, b, c]
        // and key "a" (index 0) is trimmed to size 2: [home, a].
        while (stack.size() > index + 2) {
            stack.remove(stack.size() - 1);
        }
        changed(activity);
        return Boolean.TRUE;
    }

    /** Closes the top page. Returns false when only the root is left. */
    public static boolean popBack(Context context) {
        Activity activity = NavHostManager.findActivity(context);
        if (activity == null) {
            return false;
        }
        List stack = NavHostManager.backStackOf(activity);
        // A missing stack, or one holding only the root, is left untouched.
        if (stack == null || stack.size() <= 1) {
            return false;
        }
        stack.remove(stack.size() - 1);
        changed(activity);
        return true;
    }

    /** Closes the top page only when it is key. */
    public static boolean popIfCurrent(Context context, String key) {
        // A null key never matches, even when there is no top key.
        if (key == null || !key.equals(NavHostManager.topLegacyKey(context))) {
            return false;
        }
        return popBack(context);
    }

    /** Route keys of the open pages above the root, bottom first. */
    public static ArrayList<String> collectRoutes(Context context) {
        ArrayList<String> keys = new ArrayList<>();
        List stack = NavHostManager.backStackOf(context);
        if (stack == null) {
            return keys;
        }
        // Starts at 1 to leave out the root; routes that format to null are not listed.
        for (int i = 1; i < stack.size(); i++) {
            String key = RouteCodec.formatRoute((NavRoute) stack.get(i));
            if (key != null) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Runs callback once when the page for key is closed. */
    public static void registerRoute(String key, Function0 callback) {
        // One callback per key: a later registration through any of these three methods replaces
        // the earlier one.
        pendingCallbacks.put(key, callback);
    }

    public static void prepare(String key, Function0 callback) {
        pendingCallbacks.put(key, callback);
    }

    public static void onResult(String key, Function0 callback) {
        pendingCallbacks.put(key, callback);
    }

    private static void changed(Activity activity) {
        MutableState revision = NavHostManager.revisionState(activity);
        // Every stack change bumps this counter by one, so readers of the state see a new value.
        revision.setValue(Integer.valueOf(((Number) revision.getValue()).intValue() + 1));
        LayerBlocker.updateBlocking(activity);
    }
}
