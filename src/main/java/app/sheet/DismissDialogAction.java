package app.sheet;

import K3.o_2;

import android.app.Dialog;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Click action that dismisses whatever dialog the reference holds when it runs.
 */
public final class DismissDialogAction implements W3.a_2 {
    public final int kind;
    public final AtomicReference dialogRef;

    /**
     * The kind is kept but has no effect on behaviour: every case does the same thing.
     */
    public DismissDialogAction(AtomicReference dialogRef, int kind) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public final Object a() {
        switch (kind) {
            case 0:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    // Nothing happens if the dialog has not been stored yet or was cleared, so an
                    // early or repeated press is harmless.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 1:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 2:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 3:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 4:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 5:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 6:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 7:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            case 8:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
            default:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return o_2.a;
                }
        }
    }
}
