/*
 * Two actions share this class, and each constructor fixes the kind and what source and target
 * hold. Kind 0 stops a running pet service and records the doll as being edited in preferences. It
 * then registers and pushes an edit route keyed by the doll id and sets the tab state to -1. Kind
 * 1 copies a Triple's first and second strings into two states.
 */
package app.ui2;


import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Triple;
import kotlin.Unit;
import com.norroren.app.MainActivity;

import app.doll.AppPrefs;
import app.doll.Doll;
import app.telrelix.NorrorenUtilsKt;
import app.ui.Navigation;

public final class EditDollAction implements Function0 {
    public final int kind;
    public final Object source;
    public final MutableState tab$delegate;
    public final Object target;

    public EditDollAction(Triple pair, MutableState mutableState, MutableState mutableState2) {
        this.kind = 1;
        this.source = pair;
        this.tab$delegate = mutableState;
        this.target = mutableState2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                {
                    String id = ((Doll) this.target).id;
                    PetSettingsScreen screen = PetSettingsScreen.INSTANCE;
                    MainActivity act = (MainActivity) this.source;
                    Intrinsics.checkNotNullParameter(act, "act");
                    Intrinsics.checkNotNullParameter(id, "id");
                    // A failure to check or stop the pet service is ignored, so the edit screen
                    // still opens.
                    try {
                        if (NorrorenUtilsKt.isPetServiceRunning(act)) {
                            NorrorenUtilsKt.stopPet(act);
                        }
                    } catch (Throwable ignored) {}
                    String[] keys = AppPrefs.keys;
                    AppPrefs.prefs(act).edit().putString("pet_editing_doll", id).apply();
                    // The route is registered before it is pushed, both under the same key, so id
                    // "d7" gives "doll:edit:d7".
                    Navigation.registerRoute("doll:edit:".concat(id), new ShizukuAction(act, 3));
                    Navigation.pushRoute(act, "doll:edit:".concat(id), new DollIdAction(act, id, 8));
                    this.tab$delegate.setValue(-1);
                    return unit;
                }
            default:
                {
                    Triple pair = (Triple) this.source;
                    // The tab state gets the Triple's first string and the target state gets its
                    // second; the third element is not read.
                    this.tab$delegate.setValue((String) pair.getFirst());
                    String second = (String) pair.getSecond();
                    ((MutableState) this.target).setValue(second);
                    return unit;
                }
        }
    }

    public EditDollAction(MainActivity mainActivity, Doll doll, MutableState mutableState) {
        this.kind = 0;
        this.source = mainActivity;
        this.target = doll;
        this.tab$delegate = mutableState;
    }
}
