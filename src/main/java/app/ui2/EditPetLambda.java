package app.ui2;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * Body of the "编辑人偶" page, by kind. Kind 0 lists the doll's edit sections one after another, in the
 * order of PetSettingsScreen.tabs: control (position and size), activity (actions), persona (dialog),
 * appearance. It reads the page's tick, so a bump after an edit draws the sections again.
 */
public final class EditPetLambda implements Function3 {
    public final MutableState tick;
    public final MainActivity ctx;
    public final String dollId;
    public final int kind;

    public EditPetLambda(MutableState tick, MainActivity ctx, String dollId, int kind) {
        this.tick = tick;
        this.ctx = ctx;
        this.dollId = dollId;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object receiver, Object c, Object flags) {
        switch (this.kind) {
            case 0: {
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) c;
                int changed = ((Integer) flags).intValue();
                // A null receiver throws here, before anything is composed.
                Intrinsics.checkNotNullParameter(scope, "$this$Page");
                if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                    // Reading the tick subscribes this body to it; its value keys the group below.
                    int tickValue = ((Number) this.tick.getValue()).intValue();
                    // The tick is the group key, so a new tick makes this a different group: the
                    // sections are composed fresh and their remembered state is dropped.
                    composer.startMovableGroup(-1436582191, Integer.valueOf(tickValue));
                    PetSettingsScreen screen = PetSettingsScreen.INSTANCE;
                    // The call order is the order on the page and follows the order of
                    // PetSettingsScreen.tabs.
                    screen.renderPositionSettings(this.ctx, this.dollId, composer, 0);
                    screen.renderActionSettings(this.ctx, this.dollId, composer, 0);
                    screen.renderDialogSettings(this.ctx, this.dollId, composer, 0);
                    // The appearance section is drawn by ActionEditorDialog.EIGHT, not by
                    // PetSettingsScreen.
                    ActionEditorDialog.EIGHT.renderContent(this.ctx, this.dollId, composer, 0);
                    // Must pair with the startMovableGroup above, or the composer's groups go out
                    // of balance.
                    composer.endMovableGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("EditPetLambda: no body for kind " + this.kind);
        }
    }
}
