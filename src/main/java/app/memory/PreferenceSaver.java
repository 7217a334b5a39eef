package app.memory;

import android.content.SharedPreferences;

import K3.o_2;

import Q.q_2;

import W3.e_2;

/** Recomposes the preference content of {@link PetManager} with the captured arguments. */
public final class PreferenceSaver implements e_2 {

    public final PetManager manager;

    public final SharedPreferences preferences;

    public final int first;

    public final int second;

    public final int third;

    /**
     * The flags argument is accepted but not stored or passed on.
     */
    public PreferenceSaver(PetManager petManager, SharedPreferences sharedPreferences, int first, int second, int third, int flags) {
        this.manager = petManager;
        this.preferences = sharedPreferences;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        // Marks the call as forced so the content recomposes with the captured arguments.
        int changed = Q.r.G(1);
        this.manager.content(this.preferences, this.first, this.second, this.third, composer, changed);
        return o_2.a;
    }
}
