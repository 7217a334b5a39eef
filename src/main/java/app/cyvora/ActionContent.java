/*
 * Holds the arguments of one settings-row draw call and replays it through invoke with the
 * composer passed in. The constructor stores the SettingsPages receiver, the texts, the two flags
 * and a callback. invoke then chooses by $variant: kind 0 calls drawDiagnosticItem with a
 * Function0 callback, and any other kind calls drawSettingCard with a Function1 callback.
 */
package app.cyvora;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionContent implements Function2 {
    public final int $variant;
    public final Object this$0;
    public final String $title;
    public final String $subtitle;
    public final boolean $checked;
    public final boolean $enabled;
    public final Function $callback;
    public final int $changed;

    public ActionContent(Object obj, String str, String subtitleText, boolean z, boolean isEnabled, Function function, int i, int variantKind) {
        this.$variant = variantKind;
        this.this$0 = obj;
        this.$title = str;
        this.$subtitle = subtitleText;
        this.$checked = z;
        this.$enabled = isEnabled;
        this.$callback = function;
        this.$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.$variant) {
            case 0: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                // The captured mask gets bit 0 set and goes through updateChangedFlags before it
                // is passed on. Each replay therefore carries the caller's flags with that bit
                // forced on.
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                String title = this.$title;
                boolean enabled = this.$enabled;
                // The cast has to match the kind. A Function1 captured with kind 0 fails here with
                // ClassCastException.
                Function0 onClick = (Function0) this.$callback;
                ((SettingsPages) this.this$0).drawDiagnosticItem(title, this.$subtitle, this.$checked, enabled, onClick, composer, changedBits);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 reaches this branch, not only 1, and each one needs
            // $callback to be a Function1.
            default: {
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                int changedBits = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                String title = this.$title;
                String subtitle = this.$subtitle;
                boolean enabled = this.$enabled;
                Function1 onChange = (Function1) this.$callback;
                ((SettingsPages) this.this$0).drawSettingCard(title, subtitle, this.$checked, enabled, onChange, composer, changedBits);
                return Unit.INSTANCE;
            }
        }
    }
}
