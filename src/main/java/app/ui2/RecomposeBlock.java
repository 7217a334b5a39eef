package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PetSettingsScreen's sections: when a section's scope is invalidated it composes
 * that section again with the same activity and doll id. kind picks the section.
 */
public final class RecomposeBlock implements Function2 {
    public final PetSettingsScreen screen;
    public final MainActivity ctx;
    public final String dollId;
    public final int changed;
    public final int kind;

    public RecomposeBlock(PetSettingsScreen screen, MainActivity ctx, String dollId, int changed, int kind) {
        this.screen = screen;
        this.ctx = ctx;
        this.dollId = dollId;
        this.changed = changed;
        this.kind = kind;
    }

    /**
     * The runtime calls this when a section's scope is invalidated, so only that section is
     * composed again.
     */
    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        ((Integer) changedArg).intValue();
        // Setting bit 0 forces the restarted section to run its body rather than skip.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Kinds 0 to 2 pick position, dialog and action settings. Every other value falls through
        // to the edit-pet section.
        switch (this.kind) {
            case 0:
                this.screen.renderPositionSettings(this.ctx, this.dollId, composer, flags);
                break;
            case 1:
                this.screen.renderDialogSettings(this.ctx, this.dollId, composer, flags);
                break;
            case 2:
                this.screen.renderActionSettings(this.ctx, this.dollId, composer, flags);
                break;
            default:
                this.screen.renderEditPet(this.ctx, this.dollId, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
