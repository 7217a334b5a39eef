/*
 * Holds the arguments of SettingsPages.drawRecentErrors and replays that call with the composer
 * passed to invoke. The arguments are the diagnostic Summary, the dismiss, confirm and cancel
 * callbacks, the exporting flag and the export action.
 */
package app.cyvora;

import androidx.compose.runtime.RecomposeScopeImplKt;

import app.crashlog.Summary;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ExportArgsContent implements Function2 {
    public final Function1 $onCancel;
    public final Function1 $onConfirm;
    public final Function0 $onDismiss;
    public final Summary $state;

    public final boolean $exporting;

    public final SettingsPages this$0;

    public final Function0 $onExport;

    public ExportArgsContent(SettingsPages settingsPages, Summary summary, Function0 function0, Function1 function1, Function1 function12, boolean z, Function0 function02, int i) {
        this.this$0 = settingsPages;
        this.$state = summary;
        this.$onDismiss = function0;
        this.$onConfirm = function1;
        this.$onCancel = function12;

        this.$exporting = z;
        this.$onExport = function02;
    }

    @Override
    public final Object invoke(Object composer, Object i) {
        androidx.compose.runtime.Composer stack = (androidx.compose.runtime.Composer) composer;
        // The changed mask is the constant 1576369 put through updateChangedFlags rather than a
        // value held per instance. Every replay passes the same flags.
        int flags = RecomposeScopeImplKt.updateChangedFlags(1576369);
        this.this$0.drawRecentErrors(this.$state, this.$onDismiss, this.$onConfirm, this.$onCancel, this.$exporting, this.$onExport, stack, flags);
        return Unit.INSTANCE;
    }
}
