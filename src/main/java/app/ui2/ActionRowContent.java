package app.ui2;

import com.norroren.app.MainActivity;

import K3.Unit;
import W3.Function0;
import W3.Function2;

/**
 * ActionEditorDialog.ShowActionPicker 的内容 lambda，两个分支做的事相同。
 */
public final class ActionRowContent implements Function2 {

    public final int branch;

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
                Q.q_2 $composer = (Q.q_2) composerArg;
                // Setting bit 1 forces this call to count as changed, and G() converts the flags
                // into the composer's changed format.
                int $changed = Q.r.G(flags | 1);
                String label = this.label;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                screen.ShowActionPicker(activity, label, onPrimary, onSecondary, $composer, $changed);
                return Unit.INSTANCE;
            }
            default: {
                Q.q_2 $composer = (Q.q_2) composerArg;
                int $changed = Q.r.G(flags | 1);
                String label = this.label;
                Function0 onPrimary = this.onPrimary;
                Function0 onSecondary = this.onSecondary;
                screen.ShowActionPicker(activity, label, onPrimary, onSecondary, $composer, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
