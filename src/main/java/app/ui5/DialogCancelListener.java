/*
 * Holds a ConfirmDialog but ignores cancel events, because onCancel uses neither the dialog nor
 * the interface.
 */
package app.ui5;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ConfirmDialog dialog;

    public DialogCancelListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
    }
}
