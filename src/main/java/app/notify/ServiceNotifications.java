package app.notify;

import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;

/**
 * Foreground start of the pet service on newer releases: API 34 needs the service type given with
 * the notification, and a background start goes through startForegroundService (API 26+).
 */
public final class ServiceNotifications {
    /** Notification id of the pet service; stopForeground removes it. */
    public static final int NOTIFICATION_ID = 1001;

    private ServiceNotifications() {
    }

    public static void startForeground(Service service, Notification notification) {
        // The passed type must also be declared for this service in the manifest, or
        // startForeground throws.
        service.startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_SPECIAL_USE);
    }

    public static void startForegroundService(Context context, Intent intent) {
        // The service must then call startForeground promptly, or the system stops it.
        context.startForegroundService(intent);
    }
}
