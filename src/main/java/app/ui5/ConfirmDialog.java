package app.ui5;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A yes/no dialog. dismissListener runs when the dialog goes away (DeferredTask kind 0 calls it
 * with no dialog); the cancel and dismiss listeners of the platform dialog do nothing else.
 */
public final class ConfirmDialog {
    public final AlertDialog dialog;
    public final DialogInterface.OnDismissListener dismissListener;

    public ConfirmDialog(Context context, String title, String message, DialogInterface.OnClickListener onConfirm, DialogInterface.OnDismissListener dismissListener) {
        this.dismissListener = dismissListener;
        this.dialog = new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, onConfirm)
                .setNegativeButton(android.R.string.cancel, null)
                .setOnCancelListener(new DialogCancelListener(this))
                .setOnDismissListener(new DialogDismissListener(this))
                .create();
    }

    public final void show() {
        this.dialog.show();
    }

    public final void dismiss() {
        this.dialog.dismiss();
        this.dismissListener.onDismiss(this.dialog);
    }
}
