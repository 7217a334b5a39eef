package app.ui2;

import app.ui.Navigation;

/**
 * Clears the route only when it is still "doll:add", so any other route is kept.
 */
public final class ClearDollAddRequest implements Q.G_2 {
    // Drops the pending "doll:add" route when the effect is disposed
    @Override
    public final void a() {
        K.q_2 arg$iv = Navigation.navScope;
        if (X3.j_2.a(arg$iv != null ? (String) arg$iv.d : null, "doll:add")) {
            Navigation.navScope = null;
        }
    }
}
