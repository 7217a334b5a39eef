package app.compat;

import android.app.Notification;
import android.app.NotificationChannel;
import android.content.Context;
import android.content.Intent;

/**
 * API 26+ calls for the pet's foreground service: starting it and its notification channel.
 * Callers check the SDK level first.
 */
public final class ForegroundCompat {
    public static final String CHANNEL_ID = "pet_service";
    public static final String CHANNEL_NAME = "\u684c\u5ba0";

    private static NotificationChannel pending;

    private ForegroundCompat() {
    }

    /**
     * Needs API 26; callers check the SDK level before calling.
     */
    public static void startForegroundService(Context context, Intent intent) {
        context.startForegroundService(intent);
    }

    /** Starts a fresh channel description; createChannel hands it out. */
    public static void prepareChannel() {
        // Replaces any prepared channel that createChannel has not yet taken.
        pending = new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, android.app.NotificationManager.IMPORTANCE_LOW);
    }

    public static NotificationChannel createChannel() {
        // The prepared channel is handed out once; without prepareChannel a new default channel is
        // built.
        NotificationChannel channel = pending;
        pending = null;
        return channel != null ? channel : new NotificationChannel(CHANNEL_ID, CHANNEL_NAME, android.app.NotificationManager.IMPORTANCE_LOW);
    }

    /** A quiet channel: no sound, vibration or badge. */
    public static void applyChannelDefaults(NotificationChannel channel) {
        channel.setSound(null, null);
        channel.enableVibration(false);
    }

    public static void applyChannelExtras(NotificationChannel channel) {
        channel.setShowBadge(false);
        channel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
    }

    public static Notification.Builder newBuilder(Context context) {
        // The id must match the created channel's id, or API 26+ has no channel to post the
        // notification on.
        return new Notification.Builder(context, CHANNEL_ID);
    }
}
