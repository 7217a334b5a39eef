/*
 * A no-argument callback that dismisses whatever Dialog the shared ObjectRef holds at the moment
 * it is invoked and returns Unit. A dialog stored in the holder after construction is still
 * reached, and a null element is skipped without error. Both kinds behave the same way.
 */
package app.ui2;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Dialog;

public final class DismissDialogAction implements Function0 {
    public final int kind;
    public final Ref.ObjectRef dialogHolder;

    public DismissDialogAction(Ref.ObjectRef importHolder, int variant) {
        this.kind = variant;
        this.dialogHolder = importHolder;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    Dialog it = (Dialog) this.dialogHolder.element;
                    if (it != null) {
                        it.dismiss();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Dialog it2 = (Dialog) this.dialogHolder.element;
                    if (it2 != null) {
                        it2.dismiss();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
