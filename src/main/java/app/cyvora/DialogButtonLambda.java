/*
 * Replays one settings section for the captured Activity, as a Compose restart lambda: mode 0
 * calls SettingsPages.drawUpdateSection and any other mode calls drawAboutSection.
 */
package app.cyvora;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import android.app.Activity;

/** Recomposes the update section (mode 0) or the about section of the settings page. */
public final class DialogButtonLambda implements Function2 {
    public final int mode;
    public final SettingsPages owner;
    public final Activity activity;

    public DialogButtonLambda(SettingsPages owner, Activity activity, int operation, int i) {
        this.mode = i;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) obj;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0: {
                // Both branches pass the fixed flags from updateChangedFlags(49) rather than
                // anything captured; the incoming Integer is only null-checked by the getClass()
                // call above.
                int i = RecomposeScopeImplKt.updateChangedFlags(49);
                Activity activity = this.activity;
                this.owner.drawUpdateSection(activity, composer, i);
                return Unit.INSTANCE;
            }
            // Any mode other than 0, not only 1, lands here.
            default: {
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(49);
                Activity activity = this.activity;
                this.owner.drawAboutSection(activity, composer, changedFlags);
                return Unit.INSTANCE;
            }
        }
    }
}
