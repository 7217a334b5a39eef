package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.crop.FilePickListener;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.DollAnimations;
import app.core.ExportNames;
import com.norroren.app.MainActivity;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;

/**
 * "重新指定" button of the action editor's resource dialog: closes the dialog and lets the user pick
 * one file; the picked file is copied into the action's folder and becomes the action's resource
 * (assetPath), which is saved and put back into the action state.
 */
public final class ReassignResourceAction implements Function0, FilePickListener {
    public final MutableState showDialog;
    public final MutableState action;
    public final MutableState currentActionId;
    public final MainActivity activity;
    public final String dollId;

    public ReassignResourceAction(MutableState showDialog, MutableState action, MutableState currentActionId, MainActivity activity, String dollId) {
        this.showDialog = showDialog;
        this.action = action;
        this.currentActionId = currentActionId;
        this.activity = activity;
        this.dollId = dollId;
    }

    @Override
    public final Object invoke() {
        // The dialog closes first so it is not left open behind the picker.
        this.showDialog.setValue(Boolean.FALSE);
        // The listener is set before the picker starts so the selection comes back to
        // onSelectionChanged.
        PickFileLauncher.setCallback(this);
        PickFileLauncher.startPickActivity(this.activity, false);
        return Unit.INSTANCE;
    }

    @Override
    public final void onSelectionChanged(List files, boolean autoConfirmIfSingle) {
        Action current = (Action) this.action.getValue();
        // If nothing was picked or no action is loaded, this returns quietly and nothing is
        // copied.
        if (files == null || files.isEmpty() || current == null) {
            return;
        }
        String actionId = (String) this.currentActionId.getValue();
        // Only the first picked file is used; any further ones are ignored.
        File picked = new File(String.valueOf(files.get(0)));
        try {
            // The time-stamped name gives every copy a new file, so earlier resources in the
            // action's folder are not overwritten. The picked file's extension is kept.
            File copy = new File(DollAnimations.getActionDir(this.activity, this.dollId, actionId),
                    "res_" + System.currentTimeMillis() + ExportNames.extension(picked.getPath()));
            FilesKt.copyTo(picked, copy, true, 8192);
            Action updated = Action.copy$default(current, null, null, null, null, null, 0, false, false, null, copy.getAbsolutePath(), 0.0F, null, 14335);
            DollAnimations.updateAction(this.activity, this.dollId, updated);
            this.action.setValue(updated);
            OverlayHelper.requestReload(this.activity);
            ReloadCounter.increment();
        } catch (Throwable t) {
            OverlayHelper.showInfoDialog(this.activity, "没能换上新资源", String.valueOf(t.getMessage()));
        }
    }
}
