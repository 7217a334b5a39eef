package app.ui;

import androidx.compose.runtime.Composer;

import app.ui3.MainActionHandler;
import app.ui3.MainScreens;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Compose content of MainActivity's bottom bar. Kind 8 draws the tab picker (chat, contacts, home);
 * picking a tab selects it and switches to its page.
 */
public final class BottomBarContent implements Function2 {
    public final MainActivity activity;
    public final int kind;

    public BottomBarContent(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        Composer composer = (Composer) obj;
        int changed = (Integer) changedArg;
        // Every kind takes default, and kind is never checked.
        switch (this.kind) {
            default:
                // The body runs unless the low two changed bits read 2, meaning no argument
                // changed. Bit 0 forces it to run.
                if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
                    // The handler is rebuilt only when the activity instance differs or the slot
                    // is still Empty. A recomposition with the same activity hands
                    // showOptionPicker the same MainActionHandler.
                    boolean invalid = composer.changedInstance(this.activity);
                    Object onPick = composer.rememberedValue();
                    if (invalid || onPick == Composer.Companion.getEmpty()) {
                        onPick = new MainActionHandler(this.activity, 2);
                        composer.updateRememberedValue(onPick);
                    }
                    MainScreens.Default.showOptionPicker(this.activity, (Function1) onPick, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
        }
    }
}
