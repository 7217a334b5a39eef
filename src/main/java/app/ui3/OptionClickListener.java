package app.ui3;

import android.app.Dialog;
import android.view.View;
import app.backdrop.ChatUtils;
import app.doll.AppPrefs;
import com.norroren.app.MainActivity;

/**
 * A row of MenuAction's single-choice dialogs: a click stores the row's index under the setting kind picks
 * (0 background fill, 1 wallpaper colour, 2 bubble width, 3 theme mode), re-applies the appearance for the
 * theme settings, and closes the dialog held in dialogs[0].
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Dialog[] dialogs;
    public final int index;
    /**
     * The index already stored when the dialog was built.
     */
    public final int current;
    public final MainActivity activity;
    public final int kind;

    public OptionClickListener(Dialog[] dialogs, int index, int current, MainActivity activity, int kind) {
        this.dialogs = dialogs;
        this.index = index;
        this.current = current;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // Picking the row that is already selected only closes the dialog.
        if (this.index != this.current) {
            String key;
            switch (this.kind) {
                case 0:
                    key = "bg_mode";
                    break;
                case 1:
                    key = "theme_monet_wall";
                    break;
                case 2:
                    key = "bubble_width";
                    break;
                // Kind 3 and any other value above 2 write theme_mode.
                default:
                    key = "theme_mode";
                    break;
            }
            AppPrefs.prefs(this.activity).edit().putInt(key, this.index).apply();
            // Only wallpaper colour and theme mode change the live appearance here. Background
            // fill and bubble width are only stored.
            if (this.kind == 1 || this.kind == 3) {
                ChatUtils.applyAppearance(this.activity);
            }
        }
        // The dialog is held in a one-slot array, and a null slot skips the dismiss after the
        // setting has already been saved.
        Dialog dialog = this.dialogs[0];
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
