package app.ui2;

import android.app.Dialog;

/**
 * Closes the held dialog if there is one; both kinds do the same thing.
 */
public final class DismissDialogAction implements W3.a_2 {
    public final int kind;
    public final X3.t_2 dialogHolder;

    public DismissDialogAction(X3.t_2 importHolder, int i4) {
        this.kind = i4;
        this.dialogHolder = importHolder;
    }

    @Override
    public final Object a() {
        switch (this.kind) {
            case 0:
                {
                    // The dialog may not exist yet, so a null holder value is left alone.
                    Dialog it = (Dialog) this.dialogHolder.d;
                    if (it != null) {
                        it.dismiss();
                    }
                    return K3.o_2.a;
                }
            default:
                {
                    Dialog it2 = (Dialog) this.dialogHolder.d;
                    if (it2 != null) {
                        it2.dismiss();
                    }
                    return K3.o_2.a;
                }
        }
    }
}
