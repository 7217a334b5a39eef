package app.picker;

import android.content.Context;

import java.util.List;

import app.crop.FilePickListener;
import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.ui2.ActionEditorDialog;
import kotlin.jvm.functions.Function0;

/**
 * Receives the image picked as a doll's chat background: its path is stored for the doll named by
 * ActionEditorDialog.pendingDollId, then onPicked runs.
 */
public final class PickFileResult implements FilePickListener {
    public final Context context;
    public final Function0 onPicked;

    public PickFileResult(Context context, Function0 onPicked) {
        this.context = context;
        this.onPicked = onPicked;
    }

    @Override
    public void onSelectionChanged(List files, boolean autoConfirmIfSingle) {
        // The doll id is read at selection time. With no pending doll, or a null or empty list,
        // nothing is stored and onPicked does not run.
        String dollId = ActionEditorDialog.pendingDollId;
        if (files == null || files.isEmpty() || dollId == null) {
            return;
        }
        // Only the first file is kept; any others are ignored.
        String path = String.valueOf(files.get(0));
        AppPrefs.prefs(this.context).edit().putString(SettingsReader.scopedKey(dollId, "chatbg"), path).apply();
        this.onPicked.invoke();
    }
}
