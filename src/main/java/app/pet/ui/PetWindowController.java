package app.pet.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.actions.ActionCallback;
import app.anim.PetAnimator;
import app.chat.ChatItem;
import app.chat.ChatState;
import app.chat.ChatView;
import app.core.DebugLog;
import app.dialog.DialogHost;
import app.doll.Doll;
import app.doll.SettingsReader;
import app.doll.DollStore;
import app.doll.AppPrefs;
import app.norroren.ChatCallbacks;
import app.norroren.Texts;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.telrelix.ChatSession;
import app.telrelix.PetSupplier;
import app.telrelix.ControllerHolder;
import app.telrelix.DelayedRunnable;
import app.telrelix.NorrorenRenderer;
import app.telrelix.NorrorenUtilsKt;
import app.telrelix.DraftSnapshot;
import app.telrelix.ExpressionState;
import app.telrelix.PetEvents;
import app.telrelix.PetCallback;
import app.telrelix.TouchDragListener;
import app.memory.ChunkKind;
import app.memory.StreamController;
import app.overlay.OverlayCallback;
import app.overlay.ViewportCallback;
import app.render.RenderCallback;
import app.expression.PlaybackState;
import app.tasks.ImportDialogContent;
import app.tasks.TaskRunnable;

import C0.q0_2;
import C0.r0_2;

import com.norroren.app.PetService;
import com.google.android.gms.common.api.Status;

import f4.Z_2;
import f4.g0_2;

import j.G_2;
import j.I_2;
import j.Q_2;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import app.core.D7;

import p3.T4;

import y.N_2;

/**
 * One class serving several unrelated roles, chosen by kind; what first and second hold depends on
 * which constructor set them, and each method casts them to the types of its own role.
 */
public final class PetWindowController implements i4.d, r0_2 {
    public final int kind;
    public Object first;
    public Object second;

    public PetWindowController(WindowInsetsAnimation.Bounds bounds) {
        kind = 15;
        this.first = l1.d.c(bounds.getLowerBound());
        this.second = l1.d.c(bounds.getUpperBound());
    }

    public PetWindowController(y.x_2 itemFactory) {
        kind = 19;
        this.first = itemFactory;
        G_2 empty = Q_2.a;
        this.second = new G_2();
    }

    public PetWindowController(String value) {
        kind = 22;
        this.second = null;
        this.first = value;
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
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            } else {
                m.q0_2 converter = m.d.j;
                Float zero = 0.0f;
                this.second = new m.l_2(converter, zero, (m.q_2) converter.a.h(zero), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
            }
        }
        this.first = new z0.d(0);
        this.second = new z0.d(0);
    }

    public PetWindowController(Object owner) {
        this.kind = 2;
        this.second = owner;
        this.first = new ArrayList();
    }

    public PetWindowController(ImportDialogContent importDialogContent) {
        kind = 13;
        this.second = new Y.k_2(0);
        this.first = importDialogContent;
        T4.a();
    }

    /**
     * Leaves first and second null.
     */
    public PetWindowController(int kind, boolean unused) {
        this.kind = kind;
    }

    public static PetWindowController create() {
        return new PetWindowController(new N2.a_2());
    }

    public PetWindowController(int kind, Object first, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Each name is written once as a quoted, escaped string; the names array is cloned so later
     * changes by the caller do not affect the result.
     */
    public static PetWindowController of(String... names) {
        try {
            s4.b_2[] encoded = new s4.b_2[names.length];
            s4.a_2 buffer = new s4.a_2();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                s4.b_2 empty = s4.b_2.g;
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
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    public void onChunk(ChunkKind kind, String text) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        int ordinal = kind.ordinal();
        ChatView chatView = (ChatView) this.first;
        if (ordinal == 0) {
            StringBuilder thoughts = chatView.thoughtBuffer;
            // The buffers may be null, in which case the text is dropped but the view is still
            // rendered.
            if (thoughts != null) {
                thoughts.append(text);
            }
            ChatView.render(chatView, true);
            return;
        }
        // Ordinal 0 is thought text, 1 is reply text and 2 ends the reply; any other ordinal
        // throws.
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new K0.e_2();
            }
            ChatView.finishReply(chatView);
            return;
        }
        StringBuilder reply = chatView.replyBuffer;
        if (reply != null) {
            reply.append(text);
        }
        Ref.IntRef replyIndex = (Ref.IntRef) this.second;
        // The first reply chunk adds an empty assistant message and remembers its index
        if (replyIndex.d < 0) {
            ChatView.prepareReply();
            replyIndex.d = ChatState.getMessages().size();
            ChatState.setMessages(L3.m_2.E(ChatState.getMessages(), new ChatItem("assistant", "", null, -1, false, null, 0L, 448)));
        }
        ChatView.render(chatView, false);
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

    public void onDelta(float delta, b1.c_2 density, f4.t_2 scope) {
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
            Z_2 job = (g0_2) this.first;
            // The running job is cancelled before a new one is launched, so only one animation
            // drives this state at a time.
            if (job != null) {
                job.a(null);
            }
            m.l_2 state = (m.l_2) this.second;
            // A running animation is retargeted from its current value minus delta; an idle one
            // restarts from -delta.
            if (state.i) {
                this.second = m.d.i(state, current - delta);
            } else {
                this.second = new m.l_2(m.d.j, Float.valueOf(-delta), null, 60);
            }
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

    /**
     * Appends one "name=value" entry; value goes through String.valueOf, so null is written as
     * "null".
     */
    public void add(Object value, String name) {
        ((ArrayList) this.first).add(Texts.concat(name, "=", String.valueOf(value)));
    }

    /**
     * Output depends on kind; kinds without their own format fall back to the default Object text.
     */
    @Override
    public String toString() {
        int kind = this.kind;
        if (kind != 2) {
            if (kind == 10) {
                return "AnimationResult(endReason=" + ((m.i_2) this.second) + ", endState=" + ((m.l_2) this.first) + ')';
            }
            if (kind != 15) {
                return super.toString();
            }
            return "Bounds{lower=" + ((l1.d) this.first) + " upper=" + ((l1.d) this.second) + '}';
        }
        // Kind 2 prints the owner's simple class name followed by the entries in the order they
        // were added.
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.second.getClass().getSimpleName());
        sb.append('{');
        ArrayList arrayList = (ArrayList) this.first;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) arrayList.get(i));
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
