// Cases of app.ui.DispatchAction2 that R8 merged from navigation3's, Material3's, Compose runtime's and foundation's internals (kinds 11-15, 17-19: navigation3 NavDisplay's back handling (one back call per entry the scene lacks; androidx.navigation3 is not on the classpath), ModalBottomSheet back/hide handling, a composition-tracing list builder, a snapshot-counter decrement, BringIntoView request processing, lazy-layout item provider, BringIntoView rect); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.ui.merged;

import app.core.CoroutineLauncher;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;
import androidx.compose.runtime.DerivedState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Rect;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import Q.O0_2;
import app.cyvora.ModelPickerHolder;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.atomic.AtomicInteger;
import app.core.v5;
import fling.K1_2;

/**
 * Each instance carries one kind, and first, second and third mean something different for each
 * kind.
 */
abstract class DispatchAction2 {
    Object kind12_15(int kind) {
        switch (kind) {
            case 12:
                // Collapses the sheet only when it is expanded. This case returns true, not unit,
                // so the caller sees the event as handled.
                if (((Boolean) ((N.c0_2) first).d.d.h(N.d0_2.Expanded)).booleanValue()) {
                    f4.v_2.p((f4.t_2) second, null, new N.I_2((N.c0_2) third, null), 3);
                }
                return Boolean.TRUE;
            case 13:
                N.w0_2 sheetLayer = (N.w0_2) first;
                // Launches the hide only if the layer reports b() true, and clears the visibility
                // flag along with it.
                if (sheetLayer.b()) {
                    f4.v_2.p((f4.t_2) second, null, new O.t_2(sheetLayer, null), 3);
                    ((Q.Z_2) third).setValue(Boolean.FALSE);
                }
                return unit;
            case 14:
                Q.a_2 anchor = (Q.a_2) first;
                O0_2 textState = (O0_2) second;
                if (anchor != null) {
                    // Scrolls by the anchor's offset relative to the current position t. A null
                    // anchor keeps the position.
                    textState.a(textState.c(anchor) - textState.t);
                }
                // The layout is built from the position t after any scroll above, so it reflects
                // the anchor adjustment.
                List layout = v5.a(textState, null, textState.t, null);
                // firstItem may be null, as the check shows; then firstIndex stays null and the
                // found list is used unchanged.
                d0.b_2 firstItem = (d0.b_2) L3.m_2.C(layout);
                Integer firstIndex = firstItem != null ? firstItem.b : null;
                List found = ((R.L_2) third).g(firstIndex);
                // The first found entry is replaced by a copy that carries the first layout item's
                // index; the rest are appended after it. Nothing is rewritten when there is no
                // index or nothing was found.
                if (firstIndex != null && !found.isEmpty()) {
                    d0.b_2 head = (d0.b_2) L3.m_2.u(found);
                    found = L3.m_2.D(L3.n_2.f(new d0.b_2(head.a, null, firstIndex)), L3.m_2.r(1, found));
                }
                // Layout items always come first in the result, followed by the found entries.
                return new d0.a_2(L3.m_2.D(layout, found));
            case 15:
                ((Y.b_2) first).a();
                AtomicInteger counter = (Y.a_2) ((ModelPickerHolder) second).counter;
                // expected is compared with the 4-bit field (current >>> 27) & 15, so only values
                // 0 to 15 can ever match.
                int expected = ((X3.r) third).d;
                int current;
                // decrement only while bits 27-30 still hold the captured value
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, ((current >>> 27) & 15) == expected ? current - 1 : current));
                return unit;
        }
        // Kinds not handled here return null.
        return null;
    }
    Object kind17_19(int kind) {
        switch (kind) {
            case 17:
                q.j_2 node = (q.j_2) first;
                q.a_2 requests = node.v;
                // Pops requests from the end of the vector while their rect is missing or already
                // visible, resuming each one. The loop stops at the first request whose rect is
                // still off screen.
                while (true) {
                    S.e_2 vector = requests.a;
                    int size = vector.f;
                    if (size == 0) {
                        break;
                    }
                    // Unreachable after the check above; kept as the vector's empty guard.
                    if (size == 0) {
                        throw new NoSuchElementException("MutableVector is empty.");
                    }
                    // Only the last request is inspected; its rect comes from a.a() and may be
                    // null.
                    k0.c_2 rect = (k0.c_2) ((q.g_2) vector.d[size - 1]).a.a();
                    // A null rect counts as visible, so that request is resumed and removed like
                    // one already in view.
                    if (rect == null ? false : !q.j_2.J0(node, rect, 0L, 0L, 3)) {
                        break;
                    }
                    // The request is removed before it is resumed, so the vector shrinks on every
                    // pass and the loop ends.
                    S.e_2 vector2 = requests.a;
                    ((q.g_2) vector2.k(vector2.f - 1)).b.p(unit);
                }
                // Clears the pending flag only once the node's own rect is fully in view.
                if (node.w) {
                    k0.c_2 rect = (k0.c_2) node.u.a();
                    if (rect != null && q.j_2.J0(node, rect, 0L, 0L, 3)) {
                        node.w = false;
                    }
                }
                float velocity = q.j_2.I0(node, (q.d) third, 0L);
                ((K1_2) second).e = velocity;
                return unit;
            case 18:
                w.h_2 value = (w.h_2) ((Q.E_2) first).getValue();
                w.u_2 owner = (w.u_2) second;
                // owner.e.f is read at call time, so each call pairs the current value with it.
                M.h_2 pair = new M.h_2((a4.d) owner.e.f.getValue(), value);
                return new w.i_2(owner, value, (w.c_2) third, pair);
            case 19:
                k0.c_2 target = z.j_2.I0((z.j_2) first, (E0.i0_2) second, (E0.I_2) third);
                // A null target means there is nothing to bring into view.
                if (target == null) {
                    return null;
                }
                q.j_2 parentNode = ((z.j_2) first).r;
                // A parent still at packed position 0 is treated as not yet placed and reported;
                // the code then carries on with that position.
                if (b1.l_2.a(parentNode.x, 0L)) {
                    t.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // The XOR flips the sign bit of both packed 32-bit floats, which negates the
                // offset before it is applied to the target.
                return target.j(parentNode.L0(target, parentNode.x, 0L) ^ 0x8000000080000000L);
        }
        return null;
    }

    /**
     * Fixed to kind 11. The item source goes into third and the callback into second, the reverse
     * of the argument order.
     */
    public /* synthetic */ DispatchAction2(ArrayList list, L1.c_2 itemSource, Function0 callback) {
        this.kind = 11;
        this.first = list;
        this.third = itemSource;
        this.second = callback;
    }

    /**
     * The switch is on the constant 11, so only that case runs. The parameters shadow the fields
     * set by the constructor.
     */
    Object kind11(Object first, Object second, Object third, Object unit) {
        switch (11) {
            case 11:
                // Calls the callback once for each list entry the source lacks, e.g. a list of 5
                // against 3 items calls it twice. A zero or negative difference calls it never.
                int missing = ((ArrayList) first).size() - ((L1.c_2) third).c().size();
                for (int i = 0; i < missing; i++) {
                    ((Function0) second).invoke();
                }
                return unit;
        }
        return null;
    }
}
