/*
 * Hosts a Compose navigation layer over an Activity's content view. Per-Activity state lives in
 * three static maps keyed by the Activity's identity hash: a back stack of routes, pending results
 * keyed by a route's formatted string, and a revision counter. install builds the view tree once
 * and passes that state to ScreenBinder. NavHostContent renders one route as an Android view and
 * gives its update step whether that route is on top. setResult stores a result for the top route
 * and bumps the revision, while clear and the cap in backStackFor remove state.
 */
package app.norroren.nav;

import app.ui.ComponentStyle;
import app.ui.DeferredCall;
import app.ui.EdgeSwipeLayout;
import app.ui.LayerBlocker;
import app.ui.ScreenBinder;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import app.norroren.ApplyLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.core.DebugLog;
import app.core.NavErrorToaster;
import app.core.RouteCodec;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.Modifier;
import app.navigation.NavRoute;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.viewinterop.AndroidView_androidKt;

/**
 * Holds no instance fields. All state sits in the static maps, so every caller sees the same
 * stacks.
 */
public final class NavHostManager {
    public static final NavHostManager INSTANCE = new NavHostManager();

    /**
     * Keys in insertion order, which lets backStackFor find the oldest Activity first.
     */
    public static final LinkedHashMap backStacks = new LinkedHashMap();
    /**
     * Each value is a HashMap from a route's formatted string to the Function0 passed to
     * setResult.
     */
    public static final LinkedHashMap resultMaps = new LinkedHashMap();
    /**
     * Each value is a MutableState holding an Integer that starts at 0 and that setResult
     * increments.
     */
    public static final LinkedHashMap revisions = new LinkedHashMap();

    /**
     * changedFlags packs three bits per parameter, in the order activity, navRoute, hashMap,
     * topKey, this. Each block below asks the composer about any parameter whose bits the caller
     * left at zero, adding 4 for changed or 2 for unchanged.
     */
    public final void NavHostContent(final Activity activity, final NavRoute navRoute, final HashMap hashMap, final int topKey, Composer composer, final int changedFlags) {
        int dirty;
        composer.startRestartGroup(2059098810);
        if ((changedFlags & 6) == 0) {
            dirty = changedFlags | (composer.changedInstance(activity) ? 4 : 2);
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 48) == 0) {
            dirty |= composer.changedInstance(navRoute) ? 32 : 16;
        }
        if ((changedFlags & 384) == 0) {
            dirty |= composer.changedInstance(hashMap) ? 256 : 128;
        }
        if ((changedFlags & 3072) == 0) {
            dirty |= composer.changed(topKey) ? 2048 : 1024;
        }
        if ((24576 & changedFlags) == 0) {
            dirty |= composer.changedInstance(this) ? 16384 : 8192;
        }
        // 9363 keeps the unchanged bit of all five parameters (2, 16, 128, 1024, 8192) plus bit 0.
        // The result is 9362 only when all five are unchanged, and only then may the body be
        // skipped. For example, a new topKey sets 2048 instead of 1024, so the masked value falls
        // below 9362 and the body runs.
        if (!composer.shouldExecute((dirty & 9363) != 9362, dirty & 1)) {
            composer.skipToGroupEnd();
        } else {
            String formatRoute = RouteCodec.formatRoute(navRoute);
            // The effect lambda is rebuilt when the route instance, its formatted string or the
            // results map changes. Otherwise the remembered one is reused.
            boolean invalid = composer.changedInstance(navRoute) | composer.changed(formatRoute) | composer.changedInstance(hashMap);
            Object routeEffect = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (invalid || routeEffect == empty) {
                routeEffect = new ApplyLambda(navRoute, formatRoute, hashMap, 9);
                composer.updateRememberedValue(routeEffect);
            }
            // Keyed on navRoute alone, so the effect is disposed and restarted only when a
            // different route arrives, not when just formatRoute or hashMap changes.
            EffectsKt.DisposableEffect(navRoute, (Function1) routeEffect, composer, 0);
            // Reads without creating. A missing or empty stack makes isTop false.
            SnapshotStateList stack = (SnapshotStateList) backStacks.get(System.identityHashCode(activity));
            boolean isTop = stack != null && !stack.isEmpty() && Intrinsics.areEqual(stack.get(stack.size() - 1), navRoute);
            // Only the route on top of the stack uses the caller's key; all others share key 0.
            composer.startMovableGroup(-1185918499, Integer.valueOf(isTop ? topKey : 0));
            Modifier modifier = SizeKt.fillMaxSize(Modifier.Companion, 1.0f);
            // The factory captures formatRoute, activity and hashMap. AndroidView calls it only
            // when it creates the view, so a rebuilt factory takes effect only on a new view.
            boolean factoryInvalid = composer.changed(formatRoute) | composer.changedInstance(hashMap) | composer.changedInstance(activity);
            Object factory = composer.rememberedValue();
            if (factoryInvalid || factory == empty) {
                factory = new ApplyLambda(formatRoute, activity, hashMap, 10);
                composer.updateRememberedValue(factory);
            }
            Function1 function1 = (Function1) factory;
            // The update lambda captures isTop, so it is rebuilt only when that flag flips.
            // AndroidView then applies it to the existing view.
            boolean updateInvalid = composer.changed(isTop);
            Object update = composer.rememberedValue();
            if (updateInvalid || update == empty) {
                update = new VisibilityLambda(isTop);
                composer.updateRememberedValue(update);
            }
            AndroidView_androidKt.AndroidView(function1, modifier, (Function1) update, composer, 48, 0);
            composer.endMovableGroup();
        }
        // A scope comes back when this call read state that can change. The DeferredCall built
        // from the same arguments is what Compose calls to recompose this function alone.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new DeferredCall(this, activity, navRoute, hashMap, topKey, changedFlags, 1));
        }
    }

    /**
     * Drops all three entries for the Activity behind context. It does nothing for a null context
     * or when findActivity finds no Activity, and later get-or-create calls start that Activity
     * over from empty state.
     */
    public static void clear(Context context) {
        Activity findActivity;
        if (context != null && (findActivity = findActivity(context)) != null) {
            int identityHashCode = System.identityHashCode(findActivity);
            backStacks.remove(Integer.valueOf(identityHashCode));
            resultMaps.remove(Integer.valueOf(identityHashCode));
            revisions.remove(Integer.valueOf(identityHashCode));
        }
    }

    /**
     * Counts routes above the root. For example, a stack [root, A, B] gives 2, and a missing or
     * empty stack gives 0, the same as a root-only stack.
     */
    public static int depth(Context context) {
        SnapshotStateList backStackOf = backStackOf(context);
        if (backStackOf != null && !backStackOf.isEmpty()) {
            return backStackOf.size() - 1;
        }
        return 0;
    }

    /**
     * The tag marks an installed host, so a second call finds the tagged view under
     * android.R.id.content and returns without changing anything.
     */
    public static void install(Activity activity) {
        try {
            ViewGroup viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
            if (viewGroup != null && viewGroup.findViewWithTag("dh_nav_host_view") == null) {
                ComponentStyle.installLifecycleOwner(activity);
                // Creates or fetches the per-Activity state before the views exist. Creating a new
                // stack here can evict another Activity's state through backStackFor's cap.
                SnapshotStateList backStackFor = backStackFor(activity);
                HashMap resultsFor = resultsFor(activity);
                MutableState revisionState = revisionState(activity);
                EdgeSwipeLayout edgeSwipeLayout = new EdgeSwipeLayout(activity);
                ScreenBinder binder = new ScreenBinder(revisionState, activity, edgeSwipeLayout, backStackFor, resultsFor, 5);
                View createComposeView = ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1977622365, true, binder));
                createComposeView.setTag("dh_nav_host_view");
                // -1 is MATCH_PARENT, so the compose view fills the swipe layout and the layout
                // fills the content view.
                edgeSwipeLayout.addView(createComposeView, new ViewGroup.LayoutParams(-1, -1));
                edgeSwipeLayout.setClickable(false);
                edgeSwipeLayout.setFocusable(false);
                edgeSwipeLayout.setBlocking(true);
                viewGroup.addView(edgeSwipeLayout, new ViewGroup.LayoutParams(-1, -1));
                LayerBlocker.updateBlocking(activity);
            }
        } catch (Throwable th) {
            DebugLog.warnWithError("NorrorenNavHost", "install failed", th);
        }
    }

    /**
     * Formats the top route only when something sits above the root. A root-only or missing stack
     * yields null, and a null from formatRoute is passed straight through.
     */
    public static String topLegacyKey(Context context) {
        SnapshotStateList backStackOf = backStackOf(context);
        if (backStackOf == null || backStackOf.size() <= 1) {
            return null;
        }
        return RouteCodec.formatRoute((NavRoute) backStackOf.get(backStackOf.size() - 1));
    }

    /**
     * Stores function0 as the result for the top route and returns true. It returns false without
     * storing when there is no Activity, no stack, only a root, or no formatted key, and shows an
     * error in every one of those cases except the root-only one.
     */
    public static boolean setResult(Activity activity, final Function0 function0) {
        Activity findActivity = findActivity(activity);
        if (findActivity == null) {
            NavErrorToaster.showNavErrorWithDefaults(activity, ErrorReason.NO_HOST, null, null, 24);
            return false;
        }
        SnapshotStateList stack = (SnapshotStateList) backStacks.get(System.identityHashCode(findActivity));
        if (stack == null) {
            NavErrorToaster.showNavErrorWithDefaults(activity, ErrorReason.NOT_INSTALLED, null, null, 24);
            return false;
        }
        // With size 0 or 1 there is no route above the root to receive a result, so this fails
        // quietly.
        if (stack.size() <= 1) {
            return false;
        }
        String formatRoute = RouteCodec.formatRoute((NavRoute) stack.get(stack.size() - 1));
        if (formatRoute == null) {
            NavErrorToaster.showNavErrorWithDefaults(activity, ErrorReason.UNKNOWN_KEY, null, "top has no legacy form", 16);
            return false;
        }
        // The formatted top route is the key, so a second call for the same route replaces the
        // earlier function.
        resultsFor(findActivity).put(formatRoute, function0);
        MutableState revisionState = revisionState(findActivity);
        // Incrementing the counter, for example from 4 to 5, always yields a different value. The
        // structural-equality state therefore notifies readers even when the same function is
        // stored again.
        revisionState.setValue(Integer.valueOf(((Number) revisionState(findActivity).getValue()).intValue() + 1));
        LayerBlocker.updateBlocking(findActivity);
        return true;
    }

    /**
     * Creates the stack on first use. The stack is inserted before the trim, but the trim never
     * evicts the newly created stack.
     */
    public static SnapshotStateList backStackFor(Activity activity) {
        int identityHashCode = System.identityHashCode(activity);
        LinkedHashMap linkedHashMap = backStacks;
        Object obj = linkedHashMap.get(Integer.valueOf(identityHashCode));
        if (obj == null) {
            obj = new SnapshotStateList();
            linkedHashMap.put(Integer.valueOf(identityHashCode), obj);
            // Keep at most three back stacks: evict the first empty one other than the new stack, else the oldest.
            while (linkedHashMap.size() > 3) {
                // For example, with keys A, B, C and a new D: if B is empty and A is not, B is
                // removed; if none of A, B, C is empty, A, the first by insertion, is removed. D
                // is last, so the fallback cannot pick it while more than three remain.
                Iterator it = linkedHashMap.entrySet().iterator();
                Integer num;
                while (true) {
                    if (it.hasNext()) {
                        Map.Entry entry = (Map.Entry) it.next();
                        int key = ((Number) entry.getKey()).intValue();
                        if (key != identityHashCode && ((SnapshotStateList) entry.getValue()).isEmpty()) {
                            num = Integer.valueOf(key);
                            break;
                        }
                    } else {
                        num = null;
                        break;
                    }
                }
                if (num == null) {
                    Iterator it2 = linkedHashMap.keySet().iterator();
                    if (!it2.hasNext()) {
                        break;
                    }
                    num = (Integer) it2.next();
                }
                // The evicted Activity's results and revision are removed with its stack. A later
                // backStackFor call for that Activity starts from an empty stack.
                linkedHashMap.remove(num);
                resultMaps.remove(num);
                revisions.remove(num);
            }
        }
        return (SnapshotStateList) obj;
    }

    /**
     * Looks up without creating, so it returns null for a stack that was never created, was
     * cleared or was evicted.
     */
    public static SnapshotStateList backStackOf(Context context) {
        Activity findActivity = findActivity(context);
        if (findActivity == null) {
            return null;
        }
        return (SnapshotStateList) backStacks.get(System.identityHashCode(findActivity));
    }

    /**
     * Checks the given context and at most seven base contexts beneath it, returning the first
     * Activity. It returns null on a null or non-wrapper context, or when the Activity sits eight
     * or more wrappers deep. For example, an Activity wrapped twice is found on the third check.
     */
    public static Activity findActivity(Context context) {
        int depth = 0;
        while (depth < 8 && context != null) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (!(context instanceof ContextWrapper)) {
                return null;
            }
            context = ((ContextWrapper) context).getBaseContext();
            depth++;
        }
        return null;
    }

    /**
     * resultMaps is trimmed only by clear and by eviction in backStackFor. Creating an entry here
     * never evicts anything.
     */
    public static HashMap resultsFor(Activity activity) {
        int identityHashCode = System.identityHashCode(activity);
        LinkedHashMap linkedHashMap = resultMaps;
        Object obj = linkedHashMap.get(Integer.valueOf(identityHashCode));
        if (obj == null) {
            obj = new HashMap();
            linkedHashMap.put(Integer.valueOf(identityHashCode), obj);
        }
        return (HashMap) obj;
    }

    /**
     * Starts at 0. Under structural equality, setting an equal Integer does not notify readers.
     */
    public static MutableState revisionState(Activity activity) {
        int identityHashCode = System.identityHashCode(activity);
        LinkedHashMap linkedHashMap = revisions;
        Object obj = (MutableState) linkedHashMap.get(Integer.valueOf(identityHashCode));
        if (obj == null) {
            obj = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
            linkedHashMap.put(Integer.valueOf(identityHashCode), obj);
        }
        return (MutableState) obj;
    }
}
