package com.norroren.app;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import app.doll.AppPrefs;
import app.pet.ui.PetWindows;
import app.telrelix.BubbleController;
import app.telrelix.NorrorenUtilsKt;
import app.pet.ui.PetRefreshTask;

/**
 * Foreground service that hosts the pet windows. Actions: START (also a null action) shows the
 * notification and attaches the windows, STOP removes them and stops the service, REFRESH reloads
 * sprites and sizes in place, RELOAD rebuilds the windows, RESUME_SETTLE lets every pet settle
 * where it stands.
 */
public final class PetService extends Service {
    /** Talk lines seeded for the default doll (SettingsReader.seedDefaults reads the first three). */
    public static final String[] DEFAULT_TALK_LINES = {"\u4eca\u5929\u4e5f\u8981\u52a0\u6cb9\u54e6", "\u6478\u6478\u6211\uff5e", "\u6709\u4ec0\u4e48\u60f3\u804a\u7684\u5417\uff1f"};

    public BubbleController primaryWindow;
    public BubbleController secondaryWindow;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public PetWindows windows;
    private PetRefreshTask refreshTask;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        this.windows = new PetWindows(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        String action = intent != null ? intent.getAction() : null;
        // STOP records the stopped flag and stops without posting the notification.
        // START_NOT_STICKY keeps the system from restarting it.
        if ("STOP".equals(action)) {
            AppPrefs.setStopped(this, true);
            this.windows.detachAll();
            NorrorenUtilsKt.stopServiceSelf(this);
            return Service.START_NOT_STICKY;
        }
        // Every other action posts the notification before touching windows. This includes a null
        // intent, which is what a sticky restart delivers.
        NorrorenUtilsKt.showForegroundNotification(this);
        if ("REFRESH".equals(action)) {
            // REFRESH with nothing attached attaches the windows instead of refreshing nothing.
            if (this.windows.isAnyAttached()) {
                this.windows.refreshAll();
            } else {
                this.windows.attachAll();
            }
        } else if ("RELOAD".equals(action)) {
            this.windows.detachAll();
            this.windows.attachAll();
        } else if ("RESUME_SETTLE".equals(action)) {
            BubbleController controller = this.primaryWindow;
            // Pets that are not attached or are being dragged are left where they are.
            if (controller != null && controller.attached && !controller.dragging) {
                controller.settle();
            }
            BubbleController second = this.secondaryWindow;
            if (second != null && second.attached && !second.dragging) {
                second.settle();
            }
        } else {
            this.windows.attachAll();
        }
        // Only the first start command schedules the refresh task, 60 s later. Later commands do
        // not stack more tasks.
        if (this.refreshTask == null) {
            this.refreshTask = new PetRefreshTask(this);
            this.handler.postDelayed(this.refreshTask, 60000L);
        }
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        // Drops the pending refresh task, so nothing runs against detached windows.
        this.handler.removeCallbacksAndMessages(null);
        this.refreshTask = null;
        PetWindows controller = this.windows;
        if (controller != null) {
            controller.detachAll();
        }
        super.onDestroy();
    }
}
