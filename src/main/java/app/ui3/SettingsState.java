package app.ui3;

import androidx.compose.runtime.MutableState;

import static androidx.compose.runtime.SnapshotStateKt.mutableStateOf;
import static androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy;

/**
 * 设置页与主界面读取的全局状态。OverlayHelper.publishState writes them from the service, the
 * permissions and the appearance preferences; the settings cards read them.
 */
public abstract class SettingsState {
    /**
     * Every state here uses structural equality, so writing an equal value does not recompose
     * readers. The initial values are what readers see until publishState first writes.
     */
    public static final MutableState serviceRunning = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState chatAvailable = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState modelsEnabled = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState overlayGranted = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState notificationGranted = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState batteryExempt = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    /** One of the app.shizuku.ShizukuHelper status constants (0 not running .. 3 granted). */
    public static final MutableState shizukuStatus = mutableStateOf(0, structuralEqualityPolicy());
    /** Whether the silent keep-alive service entry is active. */
    public static final MutableState silentKeepAlive = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState quickTileEnabled = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState hideFromRecents = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    /** The pet's size level, percent of its base size. */
    public static final MutableState petLevel = mutableStateOf(100, structuralEqualityPolicy());
    /**
     * setPetMode keeps this at 0 or above, but a direct setValue bypasses that.
     */
    public static final MutableState petMode = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState hasGlobalBackground = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState themeMode = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState monetColors = mutableStateOf(Boolean.FALSE, structuralEqualityPolicy());
    public static final MutableState chatBgAlpha = mutableStateOf(60, structuralEqualityPolicy());
    public static final MutableState cardAlpha = mutableStateOf(100, structuralEqualityPolicy());
    public static final MutableState scrimStrength = mutableStateOf(100, structuralEqualityPolicy());
    public static final MutableState frostStrength = mutableStateOf(60, structuralEqualityPolicy());
    /** Opaque font colour, or 0 for the theme's own. */
    public static final MutableState fontColor = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState accentColor = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState blurRadius = mutableStateOf(0, structuralEqualityPolicy());
    public static final MutableState dialogAlpha = mutableStateOf(100, structuralEqualityPolicy());
    public static final MutableState dialogBlur = mutableStateOf(0, structuralEqualityPolicy());
    /**
     * showAvatar and bubbleUserFrost are the only flags that start true.
     */
    public static final MutableState showAvatar = mutableStateOf(Boolean.TRUE, structuralEqualityPolicy());
    public static final MutableState bubbleUserFrost = mutableStateOf(Boolean.TRUE, structuralEqualityPolicy());
    public static final MutableState bubbleColor = mutableStateOf(0, structuralEqualityPolicy());

    /** Records that the user switched the pet on or off; publishState later reads the service's real state. */
    public static void setEnabled(boolean enabled) {
        // Written at once so the switch moves without waiting for the service, and the next
        // publishState replaces it with the service's state.
        serviceRunning.setValue(enabled);
    }

    /** Sets the pet display mode; a negative mode is stored as 0. */
    public static void setPetMode(int mode) {
        // Example: -1 is stored as 0, and 2 stays 2.
        petMode.setValue(Math.max(0, mode));
    }
}
