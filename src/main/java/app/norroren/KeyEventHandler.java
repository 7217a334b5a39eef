package app.norroren;

import android.view.InputDevice;
import android.view.KeyEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-kind handler; kind decides how state, extra and the event are cast.
 */
public final class KeyEventHandler implements W3.c_2 {
    public final Object state;
    public final Object extra;
    public final int kind;

    public KeyEventHandler(int kind, Object state, Object extra) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    /**
     * This constructor always selects kind 1, directional focus navigation.
     */
    public KeyEventHandler(j0.l_2 extra, B.u0_2 state) {
        this.kind = 1;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object h(Object event) {
        boolean consumed = false;
        KeyEvent keyEvent;
        switch (kind) {
            case 0: {
                KeyEvent native_event = ((w0.b_2) event).a;
                // key code 4 is the back key
                if (((B.u0_2) state).a() == B.i0_2.Selection) {
                    // Back clears the selection only when w0.c_2.c gives 1 and selection mode is
                    // active; otherwise the event is not consumed.
                    if (native_event.getKeyCode() == 4 && w0.c_2.c(native_event) == 1) {
                        ((M.H0) extra).g(null);
                        consumed = true;
                    }
                }
                return consumed;
            }
            case 1: {
                keyEvent = ((w0.b_2) event).a;
                InputDevice device = keyEvent.getDevice();
                // D-pad key codes 19-22 move focus, 23 is the center key
                if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent.getSource() == 33554433) && w0.c_2.c(keyEvent) == 2 && keyEvent.getSource() != 257) {
                    j0.l_2 locator = (j0.l_2) extra;
                    if (B.r0_2.m(19, keyEvent)) {
                        consumed = ((j0.o_2) locator).g(5, true);
                    } else if (B.r0_2.m(20, keyEvent)) {
                        consumed = ((j0.o_2) locator).g(6, true);
                    } else if (B.r0_2.m(21, keyEvent)) {
                        consumed = ((j0.o_2) locator).g(3, true);
                    } else if (B.r0_2.m(22, keyEvent)) {
                        consumed = ((j0.o_2) locator).g(4, true);
                    } else if (B.r0_2.m(23, keyEvent)) {
                        // The center key is consumed even when there is no toolbar.
                        F0.W0_2 toolbar = ((B.u0_2) this.state).c;
                        if (toolbar != null) {
                            ((F0.w0_2) toolbar).b();
                        }
                        consumed = true;
                    }
                }
                return consumed;
            }
            case 2: {
                int idx = ((Number) event).intValue();
                // The index is not bounds-checked; an index out of range throws from List.get.
                Object item = ((List) extra).get(idx);
                return ((B.o_2) state).h(item);
            }
            case 3: {
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((B.o_2) state).h(item);
            }
            case 4: {
                keyEvent = ((w0.b_2) event).a;
                if (!((N.w0_2) state).b()) {
                    Boolean b = Boolean.valueOf(false);
                    ((Q.Z_2) extra).setValue(b);
                }
                return Boolean.FALSE;
            }
            case 5: {
                Throwable it = (Throwable) event;
                Q.S_2 owner = (Q.S_2) state;
                Object lock = owner.b;
                f4.g_2 pending = (f4.g_2) extra;
                // Removal happens under the owner's lock, which guards the pending list.
                synchronized (lock) {
                    ((ArrayList) owner.c).remove(pending);
                }
                return K3.o_2.a;
            }
            case 6: {
                c0.l_2 request = (c0.l_2) event;
                long printerId;
                Object object = c0.n_2.c;
                // The id is read and incremented under the shared lock, so concurrent requests
                // never get the same id.
                synchronized (object) {
                    printerId = c0.n_2.e;
                    c0.n_2.e = printerId + 1;
                }
                W3.c_2 onSuccess = (W3.c_2) state;
                W3.c_2 onError = (W3.c_2) extra;
                return new c0.b_2(printerId, request, onSuccess, onError);
            }
            case 7: {
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((o.E_2) state).h(item);
            }
            case 8: {
                Integer count = ((Number) event).intValue();
                int value = count.intValue();
                Object item = ((List) extra).get(value);
                // Unlike the other list kinds, this kind passes the index as well as the item.
                return ((w.p_2) state).f(count, item);
            }
            default: {
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((o.E_2) state).h(item);
            }
        }
    }
}
