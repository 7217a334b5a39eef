/*
 * Bakes, caches and loads doll animation frames as PNG files, and controls the pet service
 * lifecycle and its foreground notification. loadOrBakeFrames first looks for a full set of
 * numbered frame files plus a stored fingerprint. When either is missing or stale, it renders
 * through runOnMainThread, encodes each bitmap with writePng and records the new fingerprint.
 * applyPose and blinkClose turn a frame index into a 12-slot pose vector. startPet, stopPet and
 * togglePet send START or STOP intents to PetService, and showForegroundNotification builds the
 * notification that service shows while running.
 */
package app.telrelix;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.graphics.drawable.Icon;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import app.compat.ForegroundCompat;
import app.core.Closeables;
import app.core.DebugLog;
import app.doll.ActionSpec;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.notify.ServiceNotifications;
import app.telrelix.PetWorkTask;
import app.ui.NorrorenEdgeBaker;

import com.norroren.app.MainActivity;
import com.norroren.app.PetService;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public abstract class NorrorenUtilsKt {

    public static final String[] actionIds = {"talk", "chat"};

    /**
     * Checks the alpha byte of each ARGB pixel. The unsigned shift keeps negative ints (alpha of
     * 128 or more) from sign-extending. Returns false for an empty array or a fully transparent
     * one.
     */
    public static boolean hasVisiblePixels(int[] pixels) {
        for (int p : pixels) if ((p >>> 24) != 0) return true;
        return false;
    }

    /**
     * Runs block on the main looper and returns its result. On the main thread it runs inline,
     * because waiting on its own queue would deadlock. From any other thread it posts a task and
     * blocks for up to 60 seconds.
     */
    public static Object runOnMainThread(NorrorenEdgeBaker block) throws InterruptedException {
        if (Intrinsics.areEqual(Looper.myLooper(), Looper.getMainLooper())) {
            return block.invoke();
        }
        CountDownLatch latch = new CountDownLatch(1);
        final Object[] out = new Object[1];
        new Handler(Looper.getMainLooper()).post(new PetWorkTask(out, block, latch, 20));
        // On timeout it returns null, which loadOrBakeFrames treats as a failed render. The posted
        // task is not removed and may still run later.
        if (!latch.await(60L, TimeUnit.SECONDS)) {
            DebugLog.warnWithError("NorrorenBaker", "render timed out", null);
            return null;
        }
        // The result slot is read only after the latch has opened.
        return out[0];
    }

    /**
     * Encodes bmp as a PNG at quality 100 into dst. It reports success only when the file exists
     * and is non-empty, and failures are logged, not thrown. The bitmap is recycled in every case,
     * so callers must not draw it afterwards.
     */
    public static boolean writePng(Bitmap bmp, File dst) {
        boolean ok = false;
        try {
            FileOutputStream out = new FileOutputStream(dst);
            try {
                bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (Throwable th) {
                // Closes the stream while keeping the compress error as the primary exception.
                Closeables.closeAndSuppress(out, th);
                throw th;
            }
            out.close();
            ok = dst.exists() && dst.length() > 0;
        } catch (Throwable e) {
            DebugLog.warnWithError("NorrorenBaker", "encode failed: " + dst.getName(), e);
        } finally {
            try {
                bmp.recycle();
            } catch (Throwable ignored) {
            }
        }
        return ok;
    }

    /**
     * Maps an action kind to a small integer code: surprised is 1, happy 2, dizzy 3, and anything
     * else 0.
     */
    public static int emotionCode(ActionSpec spec) {
        switch (spec.kind) {
            case "surprised":
                return 1;
            case "happy":
                return 2;
            case "dizzy":
                return 3;
            default:
                return 0;
        }
    }

    /**
     * Returns absolute paths of every frame for the action. It returns an empty list when the
     * preset is unknown, rendering fails or times out, the rendered count differs from the
     * preset's frame count, or any frame cannot be written.
     */
    public static List<String> loadOrBakeFrames(Context ctx, String dollId, String actionId, float supersample) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        Intrinsics.checkNotNullParameter(actionId, "actionId");
        ActionSpec spec = DollAnimations.findPreset(actionId);
        if (spec == null) {
            return CollectionsKt.emptyList();
        }
        File dir = DollAnimations.getActionDir(ctx, dollId, actionId);
        int n = spec.frameCount;
        List cached = new ArrayList();
        boolean allExist = true;
        int i = 0;
        while (true) {
            if (i >= n) {
                break;
            }
            Object[] objArr = new Object[1];
            objArr[0] = Integer.valueOf(i);
            // Frame files are zero-padded to four digits, e.g. index 7 becomes f0007.png, so they
            // sort in frame order.
            File f = new File(dir, String.format("f%04d.png", Arrays.copyOf(objArr, objArr.length)));
            // The first missing or zero-length file stops the scan and forces a bake.
            if (!f.exists() || f.length() <= 0) {
                allExist = false;
                break;
            }
            cached.add(f.getAbsolutePath());
            i++;
        }
        // The sprite size feeds the fingerprint. When no sprite loads, both dimensions are 0.
        Bitmap dollBmp = DollStore.loadDollSprite(ctx, DollStore.findDoll(ctx, dollId));
        int dollW = dollBmp != null ? dollBmp.getWidth() : 0;
        int dollH = dollBmp != null ? dollBmp.getHeight() : 0;
        Context context = ctx;
        String spKey = "doll_bakev_" + dollId + "_" + actionId;
        // Fingerprint of bake version, scale and sprite size; a mismatch forces a re-bake
        int spFp = (((((Integer.hashCode(6) * 31) + Math.round((supersample > 0.0f ? supersample : 1.0f) * 1000.0f)) * 31) + (dollW & 0xffff)) * 31) + (dollH & 0xffff);
        if (allExist && cached.size() == n) {
            int stored = 0;
            try {
                // A read failure leaves stored at 0, the same value as a missing entry.
                stored = AppPrefs.prefs(context).getInt(spKey, 0);
            } catch (Throwable th) {
            }
            if (spFp == stored) {
                return cached;
            }
        }
        try {
            float scale;
            if (supersample > 0.0f) {
                scale = supersample;
            } else {
                scale = 1.0f;
            }
            // Rendering happens on the main thread. The returned list must hold exactly one bitmap
            // per preset frame.
            List rendered = (List) runOnMainThread(new NorrorenEdgeBaker(context, dollId, spec, scale));
            if (rendered == null || rendered.size() != n) {
                return CollectionsKt.emptyList();
            }
            if (!dir.exists()) {
                // Creates the action directory on the first bake.
                dir.mkdirs();
            }
            List paths = new ArrayList(rendered.size());
            int frameIndex = 0;
            int size = rendered.size();
            while (true) {
                if (frameIndex >= size) {
                    break;
                }
                Object[] objArr2 = new Object[1];
                objArr2[0] = Integer.valueOf(frameIndex);
                File out = new File(dir, String.format("f%04d.png", Arrays.copyOf(objArr2, objArr2.length)));
                // allExist is reused here as a write-success flag. One failed frame aborts the
                // bake and the fingerprint is not stored, so the next call bakes again.
                if (!writePng((Bitmap) rendered.get(frameIndex), out)) {
                    allExist = false;
                    break;
                }
                paths.add(out.getAbsolutePath());
                frameIndex++;
            }
            if (!allExist) {
                return CollectionsKt.emptyList();
            }
            try {
                // The fingerprint is written only after every frame is on disk, so an interrupted
                // bake never matches on a later call.
                AppPrefs.prefs(context).edit().putInt(spKey, spFp).apply();
            } catch (Throwable th) {
            }
            return paths;
        } catch (Throwable t) {
            DebugLog.warnWithError("NorrorenBaker", "bake failed: " + actionId, t);
            return CollectionsKt.emptyList();
        }
    }

    /**
     * Builds a readable key from the same inputs as the bake fingerprint. For example, action
     * jump, supersample 2 and a 100x120 bitmap give doll_bakebox_jump_6_2000_100x120. Unlike
     * loadOrBakeFrames, it uses supersample exactly as given.
     */
    public static String cacheKey(String actionId, Bitmap dollBmp, float supersample) {
        return "doll_bakebox_" + actionId + "_" + 6 + "_" + Math.round(supersample * 1000.0f) + "_" + dollBmp.getWidth() + "x" + dollBmp.getHeight();
    }

    /**
     * Fills the first 12 slots of v with the pose for one frame of the action kind, so v must hold
     * at least 12 values. Slots 1 and 5 start at -1, slots 4 and 10 at 1, and all others at 0.
     * Each kind then overrides only a few of them, and an unknown kind keeps these defaults.
     */
    public static void applyPose(ActionSpec spec, int frame, int n, float[] v) {
        float a;
        String kind = spec.kind;
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(v, "v");
        for (int i = 0; i < 12; i++) {
            v[i] = 0.0f;
        }
        v[1] = -1.0f;
        v[5] = -1.0f;
        v[4] = 1.0f;
        v[10] = 1.0f;
        // Progress a runs from 0 at the first frame to 1 at the last, and a single frame stays at
        // 0. For n = 5, frame 2 gives a = 0.5, so s1 = 1 and s2 = s4 = 0.
        if (n <= 1) {
            a = 0.0f;
        } else {
            a = (float) frame / (n - 1);
        }
        double pi = a * 3.141592653589793d;
        float s1 = (float) Math.sin(pi);
        float s2 = (float) Math.sin(2.0d * pi);
        float s4 = (float) Math.sin(4.0d * pi);
        switch (kind) {
            case "blink": {
                // Progress maps onto a 220 ms blink. At the last frame blinkClose returns -1,
                // which is clamped to 0.
                float close = blinkClose(a * 220.0f);
                v[9] = close < 0.0f ? 0.0f : close;
                return;
            }
            case "squint":
                v[10] = 1.0f - (s1 * 0.45f);
                return;
            case "peek":
                v[0] = a * 6.2831855f;
                float p8 = (float) Math.pow(Math.sin(pi), 8.0d);
                // Only near the middle of the action, where sin^8 exceeds 0.35, is the excess
                // rescaled onto a full blink. Elsewhere slot 9 is -1.
                v[9] = p8 > 0.35f ? blinkClose(((p8 - 0.35f) / 0.65f) * 220.0f) : -1.0f;
                return;
            case "look":
                v[11] = s2;
                v[9] = 0.0f;
                return;
            case "gaze":
                v[11] = s2;
                v[0] = a * 6.2831855f;
                return;
            case "nod":
                v[4] = 1.0f - (s4 * 0.05f);
                return;
            case "stretch":
                v[4] = (0.05f * s1) + 1.0f;
                v[3] = s1 * 1.0f;
                return;
            case "breath":
                v[0] = a * 6.2831855f;
                return;
            // tail, hair and ahoge wind the phase two or three full turns per cycle instead of
            // one.
            case "tail":
                v[0] = a * 6.2831855f * 2.0f;
                return;
            case "hair":
                v[0] = a * 6.2831855f * 3.0f;
                v[4] = (s2 * 0.012f) + 1.0f;
                return;
            case "ahoge":
                v[0] = a * 6.2831855f * 3.0f;
                return;
            case "hop":
                v[3] = s1 * 1.0f;
                return;
            case "jump":
                v[1] = a;
                return;
            case "land":
                v[5] = a;
                return;
            case "drag":
                v[2] = 1.0f;
                v[7] = s2 * 6.0f;
                return;
            case "perch":
                v[6] = 12.5f * s1;
                v[7] = 8.0f * s1;
                v[10] = 1.0f - (s1 * 0.5f);
                return;
            case "surprised":
                v[0] = a * 1.2f;
                v[3] = s1 * 1.0f;
                v[4] = (s1 * 0.06f) + 1.0f;
                return;
            case "happy":
                v[0] = a * 1.2f;
                // Taking the absolute value keeps the bounce non-negative, giving two bounces per
                // cycle.
                v[3] = Math.abs(s2) * 1.0f;
                return;
            case "dizzy":
                v[0] = a * 1.2f;
                v[7] = 9.0f * s2;
                v[6] = s2 * 5.0f;
                return;
            default:
                return;
        }
    }

    // Eyelid closure for a blink timeline in ms; -1 outside the blink window
    private static float blinkClose(float td) {
        // Any time before 0, or from 220 on, is outside the window. Example: td = 170 falls in the
        // last ramp, so (170-120)/100 = 0.5, giving 0.5*0.5+0.5 = 0.75.
        if (td < 0.0f || td >= 220.0f) return -1.0f;
        if (td <= 0.0f) return 0.0f;
        // Closure rises to half over the first 70 ms, holds at half until 120 ms, then reaches
        // full closure by 220 ms.
        if (td < 70.0f) return (td / 70.0f) * 0.5f;
        if (td < 120.0f) return 0.5f;
        return Math.min(1.0f, Math.max(0.0f, (td - 70.0f - 50.0f) / 100.0f)) * 0.5f + 0.5f;
    }

    /**
     * Scans the running services for PetService's class name. Any error, or a missing
     * ActivityManager, yields false.
     */
    public static final boolean isPetServiceRunning(Context ctx) {
        try {
            ActivityManager manager = (ActivityManager) ctx.getSystemService("activity");
            if (manager != null) {
                for (ActivityManager.RunningServiceInfo info : manager.getRunningServices(Integer.MAX_VALUE)) {
                    ComponentName service = info.service;
                    String name = service != null ? service.getClassName() : null;
                    if (PetService.class.getName().equals(name)) {
                        return true;
                    }
                }
            }
        } catch (Throwable e) {
            DebugLog.warnWithError("Norroren", "ignored", e);
        }
        return false;
    }

    /**
     * Returns true while anything still needs animating: touch, drag, an active snap, any timer at
     * 0 or above, a nonzero idle action or expression, or drag lift, tilt or gaze not yet settled
     * within their small thresholds.
     */
    public static boolean hasChanges(PetState state) {
        return state.touchBusy || state.dragging || state.snapActive || state.jumpT >= 0.0f || state.landT >= 0.0f
                || state.blinkT >= 0.0f || state.idleAction != 0 || state.idleT >= 0.0f
                || state.expression != 0 || state.dragLift > 0.002f || Math.abs(state.tilt) > 0.05f
                || Math.abs(state.gaze - state.gazeTarget) > 0.004f;
    }

    /**
     * Clears the stopped flag before sending START, so the preference changes even if the start
     * then fails. API 26 and later use a foreground-service start. Errors are logged and
     * swallowed.
     */
    public static final void startPet(Context context) {
        try {
            AppPrefs.setStopped(context, false);
            Intent intent = new Intent(context, PetService.class);
            intent.setAction("START");
            if (Build.VERSION.SDK_INT >= 26) {
                ForegroundCompat.startForegroundService(context, intent);
                return;
            }
            context.startService(intent);
        } catch (Throwable e) {
            DebugLog.warnWithError("Norroren", "ignored", e);
        }
    }

    /**
     * Puts PetService in the foreground with an ongoing notification. On API 26 and later the
     * channel is created first, because a notification posted to a missing channel is not shown.
     * Tapping the notification opens MainActivity, and its action button sends STOP to the
     * service.
     */
    public static final void showForegroundNotification(PetService service) {
        NotificationManager manager = (NotificationManager) service.getSystemService("notification");
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26 && manager != null) {
            ForegroundCompat.prepareChannel();
            NotificationChannel channel = ForegroundCompat.createChannel();
            ForegroundCompat.applyChannelDefaults(channel);
            ForegroundCompat.applyChannelExtras(channel);
            manager.createNotificationChannel(channel);
        }
        Intent openIntent = new Intent(service, MainActivity.class);
        openIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // Request codes 0 and 1 keep the open and stop PendingIntents distinct.
        PendingIntent openPending = PendingIntent.getActivity(service, 0, openIntent, 201326592);
        Intent stopIntent = new Intent(service, PetService.class);
        stopIntent.setAction("STOP");
        PendingIntent stopPending = PendingIntent.getService(service, 1, stopIntent, 201326592);
        Notification.Builder builder;
        if (sdk >= 26) {
            builder = ForegroundCompat.newBuilder(service);
        } else {
            builder = new Notification.Builder(service);
        }
        Notification.Builder configured = builder.setSmallIcon(2131165410)
                .setContentTitle("\u5c0f\u80a5\u9c7c\u5728\u4f60\u5c4f\u5e55\u4e0a")
                .setContentText("\u70b9\u8fd9\u91cc\u53ef\u4ee5\u5173\u6389\u5979").setContentIntent(openPending)
                .setOngoing(true).setShowWhen(false);
        Icon icon = Icon.createWithResource(service, 2131165410);
        configured.addAction(new Notification.Action.Builder(icon, "\u9000\u51fa\u684c\u5ba0", stopPending).build());
        builder.setVisibility(1);
        Notification notification = builder.build();
        // API 34 and later go through ServiceNotifications. Older versions start the foreground
        // directly with notification id 1001.
        if (sdk >= 34) {
            ServiceNotifications.startForeground(service, notification);
            return;
        }
        service.startForeground(1001, notification);
    }

    /**
     * Delivers STOP through startService so that PetService handles its own shutdown. Errors are
     * logged.
     */
    public static final void stopPet(Context ctx) {
        try {
            Intent intent = new Intent(ctx, PetService.class);
            intent.setAction("STOP");
            ctx.startService(intent);
        } catch (Throwable e) {
            DebugLog.warnWithError("Norroren", "ignored", e);
        }
    }

    public static final void stopServiceSelf(Service service) {
        // Drops foreground state first, then stops the service.
        service.stopForeground(1);
        service.stopSelf();
    }

    /**
     * Stops the service when the running-service scan finds it, otherwise starts it.
     */
    public static final void togglePet(Context context) {
        if (isPetServiceRunning(context)) {
            stopPet(context);
            return;
        }
        startPet(context);
    }

    /**
     * Stores rect as left,top,right,bottom; for example, RectF(10,20,110,220) becomes
     * 10.0,20.0,110.0,220.0. Write errors are ignored.
     */
    public static void saveRect(Context context, String key, RectF rect) {
        try {
            String value = rect.left + "," + rect.top + "," + rect.right + "," + rect.bottom;
            AppPrefs.prefs(context).edit().putString(key, value).apply();
        } catch (Throwable e) {
        }
    }
}
