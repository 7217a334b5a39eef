/*
 * Defers a scale change: when invoked it calls PetSettingsScreen.adjustScale once with the stored
 * activity, doll id, image width and revision state, plus a signed step chosen by mode, then
 * returns Unit. Modes 0 and 3 pass -1, modes 1 and 4 pass +1, and mode 2 passes -10. Every other
 * mode, negative ones included, passes +10.
 */
package app.ui2;

import com.norroren.app.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;

public final class DelayedAdjustAction implements Function0 {
    public final int mode;
    public final MainActivity activity;
    public final String dollId;
    public final int imageW;
    public final MutableState revision;

    /**
     * The constructor only stores its arguments and nothing runs until invoke. The MutableState is
     * kept by reference, so the same state object given here is the one handed to adjustScale on
     * each call.
     */
    public DelayedAdjustAction(MainActivity activity, String dollId, int imageW, MutableState revision, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dollId = dollId;
        this.imageW = imageW;
        this.revision = revision;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                PetSettingsScreen.adjustScale(this.activity, this.dollId, this.imageW, this.revision, -1);
                return Unit.INSTANCE;
            case 1:
                PetSettingsScreen.adjustScale(this.activity, this.dollId, this.imageW, this.revision, 1);
                return Unit.INSTANCE;
            case 2:
                PetSettingsScreen.adjustScale(this.activity, this.dollId, this.imageW, this.revision, -10);
                return Unit.INSTANCE;
            case 3:
                PetSettingsScreen.adjustScale(this.activity, this.dollId, this.imageW, this.revision, -1);
                return Unit.INSTANCE;
            case 4:
                PetSettingsScreen.adjustScale(this.activity, this.dollId, this.imageW, this.revision, 1);
                return Unit.INSTANCE;
            default:
                MainActivity mainActivity = this.activity;
                String str = this.dollId;
                int imageWidth = this.imageW;
                MutableState mutableState = this.revision;
                PetSettingsScreen.adjustScale(mainActivity, str, imageWidth, mutableState, 10);
                return Unit.INSTANCE;
        }
    }
}
