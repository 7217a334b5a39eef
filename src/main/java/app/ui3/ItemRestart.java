package app.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.doll.Doll;
import com.norroren.app.MainActivity;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambdas of MainScreens' list pieces, recomposing with the saved arguments and changed flags: kind 5
 * the doll card (activity, doll, onClick), kind 6 the letter bar (letters, modifier, onLetter).
 */
public final class ItemRestart implements Function2 {
    public final int changed;
    public final int kind;
    public final MainScreens screens;
    /**
     * first, second and third are the saved arguments in call order, and their types depend on
     * kind.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ItemRestart(int changed, int kind, MainScreens screens, Object first, Object second, Object third) {
        this.changed = changed;
        this.kind = kind;
        this.screens = screens;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).getClass();
        Composer composer = (Composer) composerArg;
        // Setting bit 0 forces the restarted call to recompose, and updateChangedFlags converts
        // the saved flags for it.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        switch (this.kind) {
            case 5:
                this.screens.showItemCard((MainActivity) this.first, (Doll) this.second, (Function0) this.third, composer, flags);
                break;
            // Kind 6 and any value other than 5 land here, so the casts assume the letter bar's
            // argument types.
            default:
                this.screens.showItemList((List) this.first, (Modifier) this.second, (Function1) this.third, composer, flags);
                break;
        }
        return Unit.INSTANCE;
    }
}
