package app.ui2;

import androidx.compose.runtime.Composer;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Content of the pet screens shown through a ComposeView: kind 2 draws the pet edit page, kind 4 the
 * initial-position picker, both for the doll id given.
 */
public final class PetScreenLambda implements Function2 {
    public final MainActivity act;
    public final String id;
    public final int kind;

    public PetScreenLambda(MainActivity act, String id, int kind) {
        this.act = act;
        this.id = id;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int bits = ((Integer) obj2).intValue();
        // The body is skipped only when the flags report no change (low bits read 2) and the
        // composer allows skipping.
        if (composer.shouldExecute((bits & 3) != 2, bits & 1)) {
            switch (this.kind) {
                case 2:
                    PetSettingsScreen.INSTANCE.renderEditPet(this.act, this.id, composer, 0);
                    break;
                // Kind 4, and any kind other than 2, draws the position picker.
                default:
                    ImportScreens.INSTANCE.drawPositionPicker(this.act, this.id, composer, 384);
                    break;
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
