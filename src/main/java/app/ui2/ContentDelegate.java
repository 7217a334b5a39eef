/*
 * Compose callback that calls ActionEditorDialog.renderPreview again with the two resource ids,
 * the click callback and the dismiss, confirm and cancel callbacks captured at construction.
 * invoke ignores its second argument, casts the first to the Composer and returns Unit after the
 * call.
 */
package app.ui2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;


public final class ContentDelegate implements Function2 {

    public final ActionEditorDialog screen;
    public final int titleRes;
    public final int messageRes;
    public final Function1 onClick;
    public final Function0 onDismiss;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int flags;

    public ContentDelegate(ActionEditorDialog screen, int titleRes, int messageRes,
                           Function1 onClick, Function0 onDismiss, Function0 onConfirm,
                           Function0 onCancel, int flags) {
        this.screen = screen;
        this.titleRes = titleRes;
        this.messageRes = messageRes;
        this.onClick = onClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // The stored flags get the low force bit, so 6 becomes 7, and pass through
        // updateChangedFlags so the repeated renderPreview is not skipped.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        this.screen.renderPreview(
            this.titleRes,
            this.messageRes,
            this.onClick,
            this.onDismiss,
            this.onConfirm,
            this.onCancel,
            composer,
            i
        );
        return Unit.INSTANCE;
    }
}
