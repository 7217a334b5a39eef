/*
 * Recompose callback that re-renders one PetSettingsScreen section for the stored activity and id.
 * Kind 0 renders the position settings, 1 the dialog settings and 2 the action settings. Kind 3
 * and every other kind render the pet editor. The constructor's fourth int argument is not kept.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import com.norroren.app.MainActivity;

public final class ExportOptionAction implements Function2 {
    public final int kind;
    public final PetSettingsScreen owner;
    public final MainActivity this_option;
    public final String id;

    public ExportOptionAction(PetSettingsScreen petSettingsScreen, MainActivity mainActivity, String str, int i4, int sectionKind) {
        this.kind = sectionKind;
        this.owner = petSettingsScreen;
        this.this_option = mainActivity;
        this.id = str;
    }

    @Override
    public final Object invoke(Object $composer, Object $force) {
        int kind = this.kind;
        Composer composer = (Composer) $composer;
        ((Integer) $force).getClass();
        switch (kind) {
            case 0:
                {
                    // Passing 1 sets the force bit, so the section recomposes regardless of its
                    // previous arguments. Every branch builds its changed mask the same way.
                    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.owner.renderPositionSettings(this.this_option, this.id, composer, $changed);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.owner.renderDialogSettings(this.this_option, this.id, composer, $changed);
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.owner.renderActionSettings(this.this_option, this.id, composer, $changed);
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.owner.renderEditPet(this.this_option, this.id, composer, $changed);
                    return Unit.INSTANCE;
                }
            default:
                {
                    int $changed = RecomposeScopeImplKt.updateChangedFlags(1);
                    this.owner.renderEditPet(this.this_option, this.id, composer, $changed);
                    return Unit.INSTANCE;
                }
        }
    }
}
