/*
 * Recompose callback that calls PetManager.content again with the preferences and three integers
 * captured at construction. Each call takes the composer from the first argument and ignores the
 * second. It passes changed flags computed by updateChangedFlags from 1, not flags carried over
 * from the earlier call.
 */
package app.memory;

import android.content.SharedPreferences;

import kotlin.Unit;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

/** Recomposes the preference content of {@link PetManager} with the captured arguments. */
public final class PreferenceSaver implements Function2 {

    public final PetManager manager;

    public final SharedPreferences preferences;

    /**
     * The three integers are passed to content unchanged and in this order.
     */
    public final int first;

    public final int second;

    public final int third;

    public PreferenceSaver(PetManager petManager, SharedPreferences sharedPreferences, int first, int second, int third, int flags) {
        this.manager = petManager;
        this.preferences = sharedPreferences;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The flags are recomputed on every call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1);
        this.manager.content(this.preferences, this.first, this.second, this.third, composer, changed);
        return Unit.INSTANCE;
    }
}
