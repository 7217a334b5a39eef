/*
 * Runs only for boot-completed or package-replaced broadcasts, and only then reads the
 * user_stopped preference and the enabled dolls from DollStore before sending a START intent to
 * PetService. Any exception anywhere in that sequence is logged under the Norroren tag and
 * swallowed, so the broadcast never crashes.
 */
package com.norroren.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import app.core.DebugLog;

import app.doll.AppPrefs;
import app.doll.DollStore;

import app.notify.ServiceNotifications;

/**
 * 开机/升级后自启动 {@link PetService}。
 *
 * <p>只在用户没主动停用 (user_stopped=false) 且有可见木偶时才启动；失败只打日志，不崩。
 */
public final class BootReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent == null) return;
        try {
            String action = intent.getAction();
            // Any other action delivered to this receiver returns without side effects.
            if (!Intent.ACTION_BOOT_COMPLETED.equals(action)
                    && !Intent.ACTION_MY_PACKAGE_REPLACED.equals(action)) {
                return;
            }
            if (AppPrefs.prefs(context).getBoolean("user_stopped", false)) {
                return;                                 // 用户主动停用，别自启
            }
            if (DollStore.getEnabledDolls(context).isEmpty()) {
                return;                                 // 没可见木偶
            }
            Intent svc = new Intent(context, PetService.class);
            svc.setAction("START");
            // From API 26 the START intent is passed to ServiceNotifications as a
            // foreground-service start; older releases use a plain startService.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                ServiceNotifications.startForegroundService(context, svc);
            } else {
                context.startService(svc);
            }
        } catch (Throwable ignored) {
            DebugLog.warnWithError("Norroren", "ignored", ignored);
        }
    }
}
