// Cases of app.pet.ui.PetWindowController that R8 merged from library internals (kind 19: Compose foundation's lazy-layout item reuse policy on internal LazyLayoutItemContentFactory/SlotIdsSet members; kind 20: foundation's scroll delta between passes, private threshold and coroutine lambda; kind 9: Moshi's JsonReader.Options.of on okio and JsonUtf8Writer's private table; kinds 11, 13: DataTransport and obfuscated Play services statics; kinds 3 and the default: Play services' availability cache and pending-result tracker, TaskCompletionSource not on the classpath; kind 1: names app.dialog.DialogHost, which nothing defines; the Flow collect and font-request result roles); nothing in the app constructs these kinds. Moved out unchanged; not compiled.
package app.pet.ui.merged;

import android.app.AlertDialog;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import android.util.SparseIntArray;
import com.google.android.gms.common.api.Status;
import kotlinx.coroutines.Job;
import java.io.EOFException;
import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.internal.Intrinsics;
import app.tasks.ImportDialogContent;
import app.dialog.DialogHost;
import C0.q0_2;
import C0.r0_2;
import f4.g0_2;
import j.G_2;
import j.I_2;
import j.Q_2;
import app.core.D7;
import p3.T4;
import y.N_2;

/**
 * Every case keeps its state in the untyped fields first and second, and kind says what they hold.
 * Each method casts them to the types of one kind, so it works only on an instance built for that
 * kind.
 */
abstract class PetWindowController implements i4.d, r0_2 {
    int kind;
    Object first;
    Object second;

    /**
     * Kind 19: first is the item factory that b and a ask for content types, and second is the
     * count table that b clears and fills on each pass.
     */
    public PetWindowController(y.x_2 itemFactory) {
        kind = 19;
        this.first = itemFactory;
        G_2 empty = Q_2.a;
        this.second = new G_2();
    }

    public PetWindowController(DialogHost host, AlertDialog dialog) {
        kind = 1;
        this.second = host;
        this.first = dialog;
    }

    public PetWindowController(N2.a_2 source) {
        kind = 11;
        this.second = new Y.k_2(0);
        this.first = source;
        D7.a();
    }

    /**
     * Kind 3 gets an empty SparseIntArray plus Z2.e_2.d_2. Kind 14 gets two z0.d(0). Kind 20 sets
     * only second, so first stays null until onDelta launches a job. Every other kind gets two
     * maps.
     */
    public PetWindowController(int kind) {
        this.kind = kind;
        if (kind == 3) {
            Z2.e_2 availability = Z2.e_2.d_2;
            this.first = new SparseIntArray();
            this.second = availability;
            return;
        }
        if (kind != 14) {
            if (kind != 20) {
                // The maps have weak keys, so an entry can drop out once its key is no longer
                // referenced elsewhere. notifyFailure locks on the wrappers themselves, which is
                // the lock synchronizedMap uses.
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            } else {
                // The kind 20 state starts at 0 and is replaced by onDelta on every delta above
                // the threshold.
                m.q0_2 converter = m.d.j;
                Float zero = 0.0f;
                this.second = new m.l_2(converter, zero, (m.q_2) converter.a.h(zero), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
            }
        }
        this.first = new z0.d(0);
        this.second = new z0.d(0);
    }

    public PetWindowController(ImportDialogContent importDialogContent) {
        kind = 13;
        this.second = new Y.k_2(0);
        this.first = importDialogContent;
        T4.a();
    }

    public static PetWindowController create() {
        return new PetWindowController(new N2.a_2());
    }

    /**
     * Each name is written once as a quoted, escaped string; the names array is cloned so later
     * changes by the caller do not affect the result.
     */
    public static PetWindowController of(String... names) {
        // Buffer failures surface as AssertionError, so callers never see a checked exception.
        try {
            s4.b_2[] encoded = new s4.b_2[names.length];
            s4.a_2 buffer = new s4.a_2();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                s4.b_2 empty = s4.b_2.g;
                // 34 is the ASCII double quote that opens the string; the one written after the
                // loop closes it.
                buffer.h(34);
                int length = name.length();
                String[] replacements = k2.a_2.h;
                int last = 0;
                int index = 0;
                // Writes the name as a quoted JSON string, escaping what the replacement table lists
                while (index < length) {
                    char ch = name.charAt(index);
                    // Only characters below 128 are looked up in the table; a null entry means the
                    // character is written as is.
                    if (ch < 128) {
                        String replacement = replacements[ch];
                        if (replacement != null) {
                            // The run of plain characters since the last escape is flushed before
                            // each replacement.
                            if (last < index) {
                                buffer.j(last, index, name);
                            }
                            buffer.j(0, replacement.length(), replacement);
                            last = index + 1;
                        }
                    } else if (ch == 8232) {
                        if (last < index) {
                            buffer.j(last, index, name);
                        }
                        // JSON allows U+2028 and U+2029 raw, but JavaScript engines before ES2019
                        // reject them inside string literals, so both are always escaped here.
                        buffer.j(0, 6, "\\u2028");
                        last = index + 1;
                    } else if (ch == 8233) {
                        if (last < index) {
                            buffer.j(last, index, name);
                        }
                        buffer.j(0, 6, "\\u2029");
                        last = index + 1;
                    }
                    index++;
                }
                // Flushes the plain tail after the last escape, or the whole name when nothing was
                // escaped.
                if (last < length) {
                    buffer.j(last, length, name);
                }
                buffer.h(34);
                buffer.b();
                try {
                    encoded[i] = new s4.b_2(buffer.c(buffer.e));
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
            }
            // encoded[i] holds the quoted form of names[i], so both arrays keep the same order.
            return new PetWindowController(9, (String[]) names.clone(), s4.e_2.b(encoded));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean a(Object slotId, Object reusableSlotId) {
        // Two slot ids count as interchangeable when the item factory maps them to equal content
        // types; areEqual also treats two nulls as equal.
        return Intrinsics.areEqual(((y.x_2) this.first).b(slotId), ((y.x_2) this.first).b(reusableSlotId));
    }

    @Override
    public void b(q0_2 slotIds) {
        G_2 counts = (G_2) this.second;
        // Counts are cleared on every call, so the limit of seven applies per pass and not across
        // passes.
        counts.a();
        // Slot ids are visited in link order, starting at set.e. Bits 31 to 61 of each links entry
        // hold the next index, and Integer.MAX_VALUE ends the chain. For example, links[index] =
        // 5L << 31 gives next = 5.
        I_2 set = (I_2) slotIds.e;
        Object[] keys = set.b;
        long[] links = set.c;
        int next;
        // Keeps at most 7 reusable slots per content type
        for (int index = set.e; index != Integer.MAX_VALUE; index = next) {
            // The next index is read before any removal, so removing the current slot id does not
            // break the walk.
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            Object slotId = keys[index];
            Object contentType = ((y.x_2) this.first).b(slotId);
            // A negative index means the content type has no count yet in this pass.
            int found = counts.d(contentType);
            int count;
            if (found >= 0) {
                count = counts.c[found];
            } else {
                count = 0;
            }
            // The first seven slot ids of a content type are kept and counted; the eighth and
            // every later one is removed from slotIds.
            if (count == 7) {
                slotIds.remove(slotId);
            } else {
                count++;
                counts.g(count, contentType);
            }
        }
    }

    @Override
    public Object f(i4.e_2 collector, Continuation continuation) {
        Ref.BooleanRef ref = new Ref.BooleanRef();
        M1.n_2 inner = new M1.n_2(ref, collector, (i4.A_2) this.second, 3);
        Object result = ((j4.m_2) this.first).f(inner, continuation);
        // The suspension marker is passed back so the caller suspends; a finished collect returns
        // Unit.
        if (result == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public void onResult(p1.f_2 result) {
        int status = result.b;
        N2.g_2 executor = (N2.g_2) this.second;
        g.i_2 callback = (g.i_2) this.first;
        // Status 0 hands the result value to the callback; any other status is passed on as the
        // code instead. Both run on the executor, never on the caller's thread.
        if (status == 0) {
            executor.execute(new S2.e_2(6, callback, result.a));
            return;
        }
        executor.execute(new A1.p_2(callback, status));
    }

    public void onDelta(float delta, Density density, CoroutineScope scope) {
        // A delta at or below the threshold, converted to pixels by density, starts nothing.
        if (delta <= density.L(N_2.a)) {
            return;
        }
        c0.f_2 snapshot = c0.s_2.e();
        Function1 readObserver = snapshot != null ? snapshot.e() : null;
        // The current value is read outside snapshot observation; the finally block restores the
        // previous snapshot even when this throws.
        c0.f_2 nonObservable = c0.s_2.h(snapshot);
        try {
            float current = ((Number) ((m.l_2) this.second).e.getValue()).floatValue();
            Job job = (g0_2) this.first;
            // The running job is cancelled before a new one is launched, so only one animation
            // drives this state at a time.
            if (job != null) {
                job.a(null);
            }
            m.l_2 state = (m.l_2) this.second;
            // A running animation is retargeted from its current value minus delta; an idle one
            // restarts from -delta.
            if (state.i) {
                // For example, a running state at 10 with delta 4 retargets to 6, and an idle
                // state restarts at -4.
                this.second = m.d.i(state, current - delta);
            } else {
                this.second = new m.l_2(m.d.j, Float.valueOf(-delta), null, 60);
            }
            // The new job is kept in first so the next delta can cancel it.
            this.first = f4.v_2.p(scope, null, new y.M_2(this, null), 3);
        } finally {
            c0.s_2.k(snapshot, nonObservable, readObserver);
        }
    }

    public void notifyFailure(boolean force, Status status) {
        HashMap pendingResults;
        // Each map is copied under its own lock so the loops below iterate a stable copy and do
        // not hold the lock while calling out.
        synchronized ((Map) this.first) {
            pendingResults = new HashMap((Map) this.first);
        }
        HashMap taskSources;
        synchronized ((Map) this.second) {
            taskSources = new HashMap((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            // An entry is handled when force is set or its own flag is true.
            if (force || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) taskSources.entrySet()) {
            // Task sources whose flag is false are skipped unless force is set; the rest fail with
            // the given status.
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((t3.i_2) entry.getKey()).c(new a3.d(status));
        }
    }
}
