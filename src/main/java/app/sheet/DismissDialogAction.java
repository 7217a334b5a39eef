/*
 * Dismisses the dialog held in a shared atomic reference when it is invoked as a no-argument
 * function. The reference is read at call time, so a dialog stored after this action was built is
 * still the one dismissed. An empty reference makes the call do nothing. Every kind value,
 * including any outside 0 to 8, runs the same steps and returns the Kotlin unit value.
 */
package app.sheet;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import android.app.Dialog;

import java.util.concurrent.atomic.AtomicReference;

public final class DismissDialogAction implements Function0 {
    /**
     * Set by callers to tell instances apart; no branch below behaves differently for it.
     */
    public final int kind;
    /**
     * Shared with whoever creates and stores the dialog; it is only read here, never written.
     */
    public final AtomicReference dialogRef;

    /**
     * Argument order is reference then kind, the reverse of the field order.
     */
    public DismissDialogAction(AtomicReference dialogRef, int kind) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    // Null means nothing is stored in the reference; the call then just returns
                    // unit.
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // Unit is returned because the Function0 contract needs an object result.
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            // Kinds above 8 or below 0 land here and still dismiss.
            default:
                {
                    Dialog dialog = (Dialog) dialogRef.get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
