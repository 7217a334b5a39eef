/*
 * Holds a ConfirmDialog but ignores dismiss events, because onDismiss uses neither the dialog nor
 * the interface.
 */
package app.ui5;

import android.content.DialogInterface;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final ConfirmDialog dialog;

    public DialogDismissListener(ConfirmDialog confirmDialog) {
        this.dialog = confirmDialog;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
    }
}
