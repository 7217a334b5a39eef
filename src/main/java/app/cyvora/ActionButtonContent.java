/*
 * Draws one of two full screens as a composable body taking a Composer and a changed-flags int,
 * using the stored activity and return target. Kind 0 shows the memory graph screen. Any other
 * kind shows the model detail page from the debug settings.
 */
package app.cyvora;

import android.app.Activity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ActionButtonContent implements Function2 {
    public final int kind;
    public final Activity $activity;
    public final String $returnTo;

    public ActionButtonContent(Activity activity, String str, int pageKind) {
        this.kind = pageKind;
        this.$activity = activity;
        this.$returnTo = str;
    }

    @Override // functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int pageKind = this.kind;
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        switch (pageKind) {
            case 0:
                // Masking the flags with 3 and comparing to 2 lets the Composer skip the body, for
                // example when the flags are 2; on a skip, skipToGroupEnd keeps the group
                // structure aligned.
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    MemoryPage.INSTANCE.MemoryGraphScreen(this.$activity, this.$returnTo, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                if (composer.shouldExecute((iIntValue & 3) != 2, iIntValue & 1)) {
                    SettingsPages.debugPage.drawModelDetail(this.$activity, this.$returnTo, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
