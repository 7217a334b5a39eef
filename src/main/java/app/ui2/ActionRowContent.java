/*
 * Compose callback that calls ActionEditorDialog.ShowActionPicker again with the activity, label
 * and two callbacks captured at construction. invoke casts its first argument to the Composer,
 * ignores the second, recomputes the changed mask from the stored flags and returns Unit.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;

import com.norroren.app.MainActivity;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * ActionEditorDialog.ShowActionPicker 的内容 lambda，两个分支做的事相同。
 */
public final class ActionRowContent implements Function2 {

    /**
     * Selects the switch case in invoke; 0 takes the first case and every other value falls to the
     * default case.
     */
    public final int branch;

    /**
     * Changed-flag bits from the original ShowActionPicker call; invoke ORs in the low bit before
     * passing them through updateChangedFlags, so a stored 4 becomes 5.
     */
    public final int flags;
    public final ActionEditorDialog screen;
    public final MainActivity activity;
    public final String label;
    public final Function0 onPrimary;
    public final Function0 onSecondary;

    public ActionRowContent(ActionEditorDialog screen, MainActivity activity, String label, Function0 onPrimary, Function0 onSecondary, int flags, int branch) {
        this.branch = branch; this.screen = screen; this.activity = activity; this.label = label; this.onPrimary = onPrimary; this.onSecondary = onSecondary; this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (branch) {
            case 0: {
                Composer $composer = (Composer) composerArg;
                // Setting the low force bit makes the repeated ShowActionPicker call run instead
                // of being skipped as unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String label = this.label;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                screen.ShowActionPicker(activity, label, onPrimary, onSecondary, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer $composer = (Composer) composerArg;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                String label = this.label;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                screen.ShowActionPicker(activity, label, onPrimary, onSecondary, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
