package app.norroren;

import android.content.Context;
import android.view.View;

import java.lang.reflect.Field;

/**
 * Disposal callback; kind selects which registration is undone on disposal.
 */
public final class DisposeAction implements Q.G_2 {
    public final int kind;
    public final Object owner;
    public final Object extra;

    public DisposeAction(int kind, Object owner, Object extra) {
        this.kind = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void a() {
        Object owner = this.owner;
        Object extra = this.extra;
        switch (this.kind) {
            case 0:
                ((B.g1_2) owner).c.remove((W3.c_2) extra);
                return;
            case 1:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((F0.Q_2) extra);
                return;
            case 2:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((F0.S_2) extra);
                return;
            case 3:
                ((O1.b_2) owner).h();
                ((O1.f_2) extra).e = null;
                return;
            case 4:
                ((m.k0_2) owner).j.remove((m.k0_2) extra);
                return;
            case 5: {
                m.k0_2 registry = (m.k0_2) owner;
                m.d0_2 value = (m.d0_2) ((m.e0_2) extra).b.getValue();
                // Nothing is removed when the lazy value has not been created yet.
                if (value != null) {
                    m.h0_2 entry = value.d;
                    registry.i.remove(entry);
                }
                return;
            }
            case 6:
                ((m.k0_2) owner).i.remove((m.h0_2) extra);
                return;
            case 7: {
                u.r0_2 holder = (u.r0_2) owner;
                // the last user detaches the view's listeners
                if (--holder.u_3 == 0) {
                    Field field = s1.z_2.a;
                    View view = (View) extra;
                    s1.u_2.g(view, null);
                    s1.z_2.g(view, null);
                    view.removeOnAttachStateChangeListener(holder.v);
                }
                return;
            }
            default:
                ((y.Y_2) owner).f.k(extra);
        }
    }
}
