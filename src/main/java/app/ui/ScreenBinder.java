package app.ui;

import app.doll.SlotRole;
import app.provider.ColorTextField;
import app.sheet.ImportDialogs;
import app.tasks.ImportDialogContent;
import app.ui2.ActionEditorDialog;
import app.ui2.DialogDismissAction;
import app.ui2.NorrorenComposable;
import app.ui2.ResetAction;

import android.animation.ValueAnimator;
import android.app.Activity;

import com.norroren.app.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class ScreenBinder implements W3.e_2 {
    public final int kind;        // selects the target call
    public final Object owner;
    public final Object context;
    public final Object payload;
    public final Object handler;
    public final Object extra;

    /**
     * Kind is fixed at 4 (SlotRolePicker), and the flags argument is not stored.
     */
    public ScreenBinder(ActionEditorDialog owner, List context, SlotRole payload, W3.c_2 handler, W3.c_2 extra, int flags) {
        this.kind = 4;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object f(Object a, Object b) {
        switch (kind) {
            case 0: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                // The dispatch cases that do not skip pass a constant flag value instead of a
                // value derived from b.
                int updatedChanged = Q.r.G(28033);
                e0.p_2 modifier = (e0.p_2) extra;
                W3.c_2 onSelect = (W3.c_2) handler;
                ((ComponentStyle) owner).SegmentedRow((List) context, (String) payload, modifier, onSelect, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                DialogDismissAction dismiss = (DialogDismissAction) handler;
                ((ActionEditorDialog) owner).MessageDialog((MainActivity) context, (String) payload, (String) extra, dismiss, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 2: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                DialogDismissAction dismiss = (DialogDismissAction) handler;
                ((ActionEditorDialog) owner).NoticeDialog((MainActivity) context, (String) payload, (String) extra, dismiss, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 3: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                DialogDismissAction dismiss = (DialogDismissAction) handler;
                ((ActionEditorDialog) owner).StatusDialog((MainActivity) context, (String) payload, (String) extra, dismiss, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 4: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                W3.c_2 onSelect = (W3.c_2) handler;
                W3.c_2 onChange = (W3.c_2) extra;
                ((ActionEditorDialog) owner).SlotRolePicker((List) context, (SlotRole) payload, onSelect, onChange, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 5: {
                Q.q_2 composer = (Q.q_2) a;
                int pmask = (Integer) b;
                if (composer.V(pmask & 1, (pmask & 3) != 2)) {
                    int selectedIndex = ((Number) ((Q.Z_2) owner).getValue()).intValue();
                    Activity self = (Activity) context;
                    boolean activityChanged = composer.h(self);
                    EdgeSwipeLayout swipeLayout = (EdgeSwipeLayout) payload;
                    boolean anyChanged = activityChanged | composer.h(swipeLayout);
                    // Reuses the remembered ActionTask unless the activity or the swipe layout
                    // changed, or nothing has been remembered yet.
                    Object task = composer.Q();
                    Q.e_2 empty = Q.l_2.a;
                    if (anyChanged || task == empty) {
                        task = new ActionTask(12, self, swipeLayout);
                        composer.o0(task);
                    }
                    Q.r.j((W3.a_2) task, composer);
                    c0.r appList = (c0.r) extra;
                    // The animated session tree is composed only when the list holds more than one
                    // entry; otherwise an empty group is emitted.
                    if (appList.size() > 1) {
                        composer.e0(-1279771729);
                        l.Q_2 enter;
                        l.S_2 exit;
                        // When system animators are disabled, the no-op enter and exit transitions
                        // are used in place of the 200-unit animations.
                        if (ValueAnimator.areAnimatorsEnabled()) {
                            enter = l.L_2.b(m.d.m(200, 6, null), 2);
                            exit = l.L_2.c(m.d.m(200, 6, null), 2);
                        } else {
                            enter = l.Q_2.b;
                            exit = l.S_2.b;
                        }
                        // The key is null, so the session is created once and then kept for as
                        // long as this group stays in the composition.
                        boolean nullChanged = composer.f(null);
                        Object sessionValue = composer.Q();
                        if (nullChanged || sessionValue == empty) {
                            sessionValue = new N1.c_2(null, null);
                            composer.o0(sessionValue);
                        }
                        N1.c_2 session = (N1.c_2) sessionValue;
                        Boolean kTrue = Boolean.TRUE;
                        boolean sessionChanged = composer.h(session);
                        boolean effectKeysChanged = composer.g(true) | sessionChanged;
                        Object effect = composer.Q();
                        if (effectKeysChanged || effect == empty) {
                            effect = new O1.g_2(session, null);
                            composer.o0(effect);
                        }
                        // The effect is keyed on true and is recreated only when the session
                        // instance changes.
                        Q.r.f(composer, (W3.e_2) effect, kTrue);
                        boolean disposeKeyChanged = composer.h(session);
                        Object disposer = composer.Q();
                        if (disposeKeyChanged || disposer == empty) {
                            disposer = new B.a_2(session, 21);
                            composer.o0(disposer);
                        }
                        // Registers a dispose callback tied to the session, so the session is
                        // released when it leaves the composition.
                        Q.r.c(session, (W3.c_2) disposer, composer);
                        boolean observerKeyChanged = composer.f(session);
                        Object observerValue = composer.Q();
                        if (observerKeyChanged || observerValue == empty) {
                            observerValue = new O1.a_2(session);
                            composer.o0(observerValue);
                        }
                        O1.a_2 observer = (O1.a_2) observerValue;
                        Q.s0_2 provided = O1.c_2.a.a(observer);
                        HashMap handlers = (HashMap) handler;
                        // Provides the observer to the content lambda; the key 1986809726 keeps
                        // its slot stable across recompositions.
                        Q.r.a(provided, Y.j_2.d(1986809726, new NorrorenComposable(appList, self, enter, exit, selectedIndex, handlers), composer), composer, 56);
                    } else {
                        composer.e0(-1288277633);
                    }
                    composer.q(false);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            case 6: {
                Q.q_2 composer = (Q.q_2) a;
                int pmask = (Integer) b;
                if (composer.V(pmask & 1, (pmask & 3) != 2)) {
                    // The ColorTextField callback is remembered once, with no keys, so it always
                    // captures the first state object it was given.
                    Object rm = composer.Q();
                    if (rm == Q.l_2.a) {
                        Q.Z_2 state = (Q.Z_2) owner;
                        rm = new ColorTextField(state, 2);
                        composer.o0(rm);
                    }
                    W3.c_2 onPlaced = (W3.c_2) rm;
                    e0.p_2 mod = C0.x_2.k((e0.p_2) extra, onPlaced);
                    C0.O_2 boxMeasure = u.n_2.d(e0.c_2.d, true);
                    int hashCode = Long.hashCode(composer.T);
                    Q.o0_2 locals = composer.l();
                    e0.p_2 nodeModifier = e0.a_2.c(composer, mod);
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(factory);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, boxMeasure);
                    Q.r.D(composer, E0.g_2.d, locals);
                    Q.r.u(composer, hashCode, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, nodeModifier);
                    // The child content is invoked with flags of 0, and the I.c_2 content
                    // afterwards receives flags of 6, before the node is closed.
                    Integer zero = 0;
                    ((Y.e_2) context).f(composer, zero);
                    ((I.c_2) payload).b((W3.a_2) handler, composer, 6);
                    composer.q(true);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            case 7: {
                Q.q_2 composer = (Q.q_2) a;
                int pmask = (Integer) b;
                if (composer.V(pmask & 1, (pmask & 3) != 2)) {
                    ComponentStyle typed = ComponentStyle.INSTANCE;
                    long subtitle = ((DhColors) owner).subtitle;
                    Object rm = composer.Q();
                    // The ResetAction is remembered without keys, so later changes to the four
                    // state references are never picked up.
                    if (rm == Q.l_2.a) {
                        Q.Z_2 extraState = (Q.Z_2) extra;
                        Q.Z_2 handlerState = (Q.Z_2) handler;
                        Q.Z_2 contextState = (Q.Z_2) context;
                        Q.Z_2 payloadState = (Q.Z_2) payload;
                        ResetAction reset = new ResetAction(contextState, payloadState, extraState, handlerState, 2);
                        composer.o0(reset);
                        rm = reset;
                    }
                    // The int, float and color arguments are fixed, the three nullable arguments
                    // are null, and 56 is passed as the default mask.
                    typed.Avatar(2131165326, 16.0F, subtitle, null, null, null, (W3.a_2) rm, composer, 14155830, 56);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }
            case 8: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                ArrayList first = (ArrayList) payload;
                ArrayList second = (ArrayList) extra;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).show((Activity) context, first, second, result, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 9: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                ImportDialogContent dialogContent = (ImportDialogContent) extra;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).showWithName((Activity) context, dialogContent, (String) payload, result, composer, updatedChanged);
                return K3.o_2.a;
            }
            case 10: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                Object items = extra;
                String text = (String) payload;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).showList((Activity) context, (List) items, text, result, composer, updatedChanged);
                return K3.o_2.a;
            }
            // Every kind above 10 takes this path and casts extra to a byte array.
            default: {
                Q.q_2 composer = (Q.q_2) a;
                ((Integer) b).intValue();
                int updatedChanged = Q.r.G(24577);
                byte[] bytes = (byte[]) extra;
                String text = (String) payload;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).showBytes((Activity) context, bytes, text, result, composer, updatedChanged);
                return K3.o_2.a;
            }
        }
    }

    /**
     * Kind is fixed at 6; it wraps the box layout with an onPlaced callback that is bound to the
     * owner state.
     */
    public ScreenBinder(e0.p_2 extra, Q.Z_2 owner, Y.e_2 context, I.c_2 payload, W3.a_2 handler) {
        this.kind = 6;
        this.extra = extra;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.handler = handler;
    }

    /**
     * The flags argument is not stored, and the caller-supplied kind must match the field types
     * that the chosen case casts.
     */
    public ScreenBinder(Object owner, Activity context, Object extra, String payload, AtomicReference handler, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.extra = extra;
        this.payload = payload;
        this.handler = handler;
    }

    public ScreenBinder(Object owner, Object context, Serializable payload, Object extra, Object handler, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
    }

    public ScreenBinder(Object owner, Object context, Object payload, Object extra, Object handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
    }
}
