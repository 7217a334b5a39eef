package app.ui2;

import androidx.compose.runtime.MutableState;
import app.crop.PickFileLauncher;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.picker.PickFileResult;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Buttons of a doll's chat-background card. Kind 0 ("选择图片"/"更换图片") opens the picker; the
 * picked image is stored as the doll's background by PickFileResult, which then runs kind 1 to
 * bump the refresh tick. Kind 10 ("移除背景") deletes the doll's background image and clears it, so
 * the chat falls back to the global background.
 */
public final class ActivityKeyAction implements Function0 {
    public final MainActivity activity;
    public final String dollId;
    public final MutableState refreshTick;
    public final int kind;

    public ActivityKeyAction(String dollId, MainActivity activity, MutableState refreshTick) {
        // This form always makes kind 0, the picker button. Its first two parameters come in the
        // opposite order to the four-argument constructor.
        this(activity, dollId, refreshTick, 0);
    }

    public ActivityKeyAction(MainActivity activity, String dollId, MutableState refreshTick, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.refreshTick = refreshTick;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // PickFileResult stores the picked path for the doll named here.
                ActionEditorDialog.pendingDollId = this.dollId;
                // The callback is registered before the picker starts, so it is in place when the
                // result arrives. The kind-1 instance it carries bumps refreshTick after the image
                // is stored.
                PickFileLauncher.setCallback(new PickFileResult(this.activity, new ActivityKeyAction(this.activity, this.dollId, this.refreshTick, 1)));
                PickFileLauncher.startPickActivity(this.activity, false);
                break;
            case 10: {
                // The doll-scoped "chatbg" key holds the background path. An empty or missing
                // value means there is no file to delete.
                String key = SettingsReader.scopedKey(this.dollId, "chatbg");
                String path = AppPrefs.prefs(this.activity).getString(key, "");
                // A failed delete still clears the setting, so the global background shows again.
                if (path != null && path.length() > 0) {
                    try {
                        DollStore.deleteSafeFile(this.activity, path);
                    } catch (Throwable ignored) {
                    }
                }
                AppPrefs.prefs(this.activity).edit().remove(key).apply();
                // Bumping the tick by 1 makes readers of refreshTick run again and read the
                // cleared setting.
                Counter.step((Number) this.refreshTick.getValue(), 1, this.refreshTick);
                break;
            }
            default:
                // Kind 1 and every other kind not listed land here, where the only effect is
                // bumping the tick.
                Counter.step((Number) this.refreshTick.getValue(), 1, this.refreshTick);
                break;
        }
        return Unit.INSTANCE;
    }
}
