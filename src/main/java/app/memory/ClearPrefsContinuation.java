package app.memory;

import android.content.SharedPreferences;

import K3.o_2;

import O3.c_2;

import Q3.j_2;

import W3.e_2;

import f4.t_2;

/**
 * Suspend block that clears the preferences when run; each call builds a fresh instance for its
 * continuation.
 */
public final class ClearPrefsContinuation extends j_2 implements e_2 {

    public final SharedPreferences preferences;

    public ClearPrefsContinuation(SharedPreferences sharedPreferences, c_2 continuation) {
        super(2, continuation);
        this.preferences = sharedPreferences;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        // Builds a new instance for the given continuation and runs it immediately.
        return ((ClearPrefsContinuation) l((c_2) obj2, (t_2) obj)).n(o_2.a);
    }

    @Override
    public final c_2 l(c_2 continuation, Object obj) {
        return new ClearPrefsContinuation(this.preferences, continuation);
    }

    @Override
    public final Object n(Object obj) {
        PetManager.clearPreferences(this.preferences);
        return o_2.a;
    }
}
