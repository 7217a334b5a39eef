package app.ui;

import app.chat.ChatScreens;
import app.chat.ChatView;
import app.crashlog.DiagnosticEvent;
import app.cyvora.MemoryPage;
import app.cyvora.SettingsPages;
import app.telrelix.OverlayManager;
import app.doll.MemoryNote;
import app.memory.ChatModel;
import app.provider.ColorTextField;
import app.sheet.ActivitySheet;
import app.ui2.ActionEditorDialog;
import app.ui2.EditorScreens;
import app.ui2.ImportDialogs;
import app.ui2.ImportScreens;
import app.ui2.StateSetter;
import app.ui3.ActivityCallbackScreen;

import M.H0;

import android.app.Activity;
import android.content.Context;

import com.norroren.app.MainActivity;

import java.util.concurrent.atomic.AtomicReference;

import fling.e1_2;
import fling.h1_2;

/**
 * One callback type serving many screens: variant picks which owner method runs, and owner, value
 * and extra are cast to that case's expected types, so a mismatched construction fails with
 * ClassCastException only when invoked.
 */
public final class DispatchAction implements W3.e_2 {
    public final int variant;

    public final Object extra;

    public final Object value;

    public final Object owner;

    public DispatchAction(Object owner, Object value, Object extra, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    /**
     * The int flags argument is not stored; only owner, label, activity and variant are kept.
     */
    public DispatchAction(Object owner, Activity activity, String label, int flags, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.extra = activity;
        this.value = label;
    }

    /**
     * As with the Activity overload, flags is accepted but dropped.
     */
    public DispatchAction(Object owner, Object value, Object extra, int flags, int variant) {
        this.variant = variant;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Every case returns the same shared result object; the real work is the side effect on the
     * owner or the composer.
     */
    @Override
    public final Object f(Object richAdapter, Object resourceCleaner) {
        switch (variant) {
            case 0: {
                Q.q_2 content = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                // The constant passed to Q.r.G differs per case (385, 391, 1, 433 and others) and
                // must stay matched to the target method it is handed to.
                int eventKey = Q.r.G(391);
                String label = (String) value;
                e0.m_2 modifier = (e0.m_2) extra;
                ((ComponentStyle) owner).Title(label, modifier, content, eventKey);
                return K3.o_2.a;
            }

            case 1: {
                Q.q_2 adapter = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(385);
                H0 wrapperLambda = (H0) value;
                Y.e_2 content = (Y.e_2) extra;
                B.r0_2.h((e0.p_2) owner, wrapperLambda, content, adapter, changed);
                return K3.o_2.a;
            }

            case 2: {
                Q.q_2 cleaner = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int flags = Q.r.G(385);
                MainActivity event = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(event, label, cleaner, flags);
                return K3.o_2.a;
            }

            case 3: {
                Q.q_2 match = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = Q.r.G(385);
                MainActivity error = (MainActivity) extra;
                String hint = (String) value;
                ((ActionEditorDialog) owner).renderContent(error, hint, match, cache);
                return K3.o_2.a;
            }

            case 4: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int lever = Q.r.G(385);
                MainActivity component = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(component, label, composer, lever);
                return K3.o_2.a;
            }

            case 5: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int constraints = Q.r.G(385);
                MainActivity activity = (MainActivity) extra;
                String action = (String) value;
                ((ImportScreens) owner).drawPositionPicker(
                        activity, action, composer, constraints);
                return K3.o_2.a;
            }

            case 6: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(385);
                String label = (String) value;
                W3.a_2 onClick = (W3.a_2) extra;
                ((ActionEditorDialog) owner).DollHeaderCard(label, onClick, composer, changed);
                return K3.o_2.a;
            }

            case 7: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                // Uses 1 rather than the 385 most sibling renderContent cases pass.
                int cache = Q.r.G(1);
                MainActivity activity = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(activity, label, composer, cache);
                return K3.o_2.a;
            }

            case 8: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(385);
                MainActivity hint = (MainActivity) extra;
                String label = (String) value;

                ((ActionEditorDialog) owner).renderContent(hint, label, composer, changed);
                return K3.o_2.a;
            }

            case 9: {
                Q.q_2 style = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int advance = Q.r.G(385);
                MainActivity activity = (MainActivity) extra;
                String label = (String) value;
                ((EditorScreens) owner).drawOrientationScreen(
                        activity, label, style, advance);
                return K3.o_2.a;
            }

            case 10: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int flags = Q.r.G(385);
                MainActivity activity = (MainActivity) extra;
                String avail = (String) value;
                ((ActionEditorDialog) owner).renderContent(activity, avail, composer, flags);
                return K3.o_2.a;
            }

            case 11: {
                Q.q_2 descriptor = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = Q.r.G(385);
                MainActivity capability = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(capability, label, descriptor, cache);
                return K3.o_2.a;
            }

            case 12: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(1);
                MainActivity blockKey = (MainActivity) extra;
                String label = (String) value;
                ((ImportDialogs) owner).renderImportPanel(
                        blockKey, label, composer, changed);
                return K3.o_2.a;
            }

            case 13: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int slot = Q.r.G(385);
                MainActivity activity = (MainActivity) extra;
                String label = (String) value;
                ((ActionEditorDialog) owner).renderContent(activity, label, composer, slot);
                return K3.o_2.a;
            }

            case 14: {
                Q.q_2 buffer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = Q.r.G(385);
                Activity clipboard = (Activity) value;
                W3.c_2 callback = (W3.c_2) extra;
                ((ActivityCallbackScreen) owner).render(clipboard, callback, buffer, cache);
                return K3.o_2.a;
            }

            case 15: {
                Q.q_2 interaction = (Q.q_2) richAdapter;
                int changed = (Integer) resourceCleaner;
                // Bit 0 and the low two bits of the changed mask decide whether to emit content or
                // skip; 2 in the low bits means nothing changed.
                if (interaction.V(changed & 1, (changed & 3) != 2)) {
                    Object remembered = interaction.Q();
                    // Creates the field only on first composition and stores it in the composer's
                    // slot, so later passes reuse the same instance.
                    if (remembered == Q.l_2.a) {
                        remembered = new ColorTextField((Q.Z_2) value, 1);
                        interaction.o0(remembered);
                    }
                    W3.c_2 callback = (W3.c_2) remembered;
                    e0.p_2 modifier = C0.x_2.k((e0.p_2) owner, callback);
                    C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, true);
                    int compositeKeyHash = Long.hashCode(interaction.T);
                    Q.o0_2 localMap = interaction.l();
                    e0.p_2 materialized = e0.a_2.c(interaction, modifier);
                    E0.h_2.a.getClass();
                    E0.B_2 factory = E0.g_2.b;
                    // Emits a layout node that hosts the content lambda.
                    interaction.h0();
                    // While inserting, a new node is created from the factory; otherwise the
                    // existing node is reused.
                    if (interaction.S) {
                        interaction.k(factory);
                    } else {
                        interaction.r0();
                    }
                    // Properties are written onto the node before the content lambda runs, and the
                    // node is closed only afterwards with q(true).
                    Q.r.D(interaction, E0.g_2.e, measurePolicy);
                    Q.r.D(interaction, E0.g_2.d, localMap);
                    Q.r.u(interaction, compositeKeyHash, E0.g_2.f);
                    Q.r.z(interaction, E0.g_2.g);
                    Q.r.D(interaction, E0.g_2.c, materialized);
                    int contentFlags = 0;
                    ((Y.e_2) extra).f(interaction, Integer.valueOf(contentFlags));
                    interaction.q(true);
                } else {
                    // Skipped branch: nothing is emitted and prior output is kept.
                    interaction.Y();
                }
                return K3.o_2.a;
            }

            case 16: {
                Q.q_2 interaction = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(433);
                Activity activity = (Activity) value;
                W3.a_2 onDismiss = (W3.a_2) extra;
                ((SettingsPages) owner).drawClearOldRecords(activity, onDismiss, interaction, changed);
                return K3.o_2.a;
            }

            case 17: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = Q.r.G(385);
                Activity activity = (Activity) value;
                DiagnosticEvent diagnostic = (DiagnosticEvent) extra;
                ((SettingsPages) owner).drawErrorDetail(activity, diagnostic, composer, cache);
                return K3.o_2.a;
            }

            case 18: {
                Q.q_2 content = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int candidate = Q.r.G(385);
                DiagnosticEvent event = (DiagnosticEvent) value;
                W3.a_2 onClick = (W3.a_2) extra;
                ((SettingsPages) owner).drawErrorItem(
                        event, onClick, content, candidate);
                return K3.o_2.a;
            }

            case 19: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(55);
                String name = (String) value;
                String text = (String) extra;
                ((SettingsPages) owner).drawNameValue(name, text, composer, changed);
                return K3.o_2.a;
            }

            case 20: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(49);
                MemoryNote note = (MemoryNote) value;
                W3.a_2 onDismiss = (W3.a_2) extra;
                ((MemoryPage) owner).renderNoteDialog(note, onDismiss, composer, changed);
                return K3.o_2.a;
            }

            case 21: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(7);
                String label = (String) value;
                String text = (String) extra;
                ((MemoryPage) owner).renderLabelRow(label, text, composer, changed);
                return K3.o_2.a;
            }

            case 22: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int changed = Q.r.G(1);
                Activity activity = (Activity) extra;
                String label = (String) value;
                ((MemoryPage) owner).renderMemoryPage(activity, label, composer, changed);
                return K3.o_2.a;
            }

            case 23: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                int changed = (Integer) resourceCleaner;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    // 3072 is passed as a fixed flag value rather than derived from changed.
                    SettingsPages.modelPage.drawModelEditor((Activity) owner, (String) value, (ChatModel) extra, composer, 3072);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }

            case 24: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                ((Integer) resourceCleaner).getClass();
                int cache = Q.r.G(385);
                AtomicReference reference = (AtomicReference) extra;
                ((ActivitySheet) owner).render((Activity) value, reference, composer, cache);
                return K3.o_2.a;
            }

            case 25: {
                String fallback = (String) richAdapter;
                String result = (String) resourceCleaner;
                ((Q.Z_2) owner).setValue(Boolean.FALSE);
                Boolean present = result != null;
                ((Q.Z_2) value).setValue(present);
                String text;
                // A null result falls back to the first argument, and a null fallback to the empty
                // string, so the text state never receives null.
                if (result == null) {
                    if (fallback == null) {
                        text = "";
                    } else {
                        text = fallback;
                    }
                } else {
                    text = result;
                }
                ((Q.Z_2) extra).setValue(text);
                return K3.o_2.a;
            }

            case 26: {
                float target = (Float) richAdapter;
                ((Float) resourceCleaner).getClass();
                X3.q_2 consumed = (X3.q_2) owner;
                // Scrolls only the part of the target not yet consumed; e.g. target 30 with 12
                // already consumed requests 18.
                float delta = target - consumed.d;
                h1_2 policy = (h1_2) value;
                long offset = policy.h(policy.d(delta));
                h1_2 scope = ((e1_2) extra).a;
                float scrolled = policy.d(policy.g(scope.c(scope.k, offset, 1)));
                // Adds what the scope actually scrolled, which may be less than requested, so the
                // next call retries the remainder.
                consumed.d += scrolled;
                return K3.o_2.a;
            }

            case 27: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                int changed = (Integer) resourceCleaner;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    OverlayManager.instance.showPreview(
                            (Context) owner, (String) value, (StateSetter) extra, composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }

            case 28: {
                Q.q_2 composer = (Q.q_2) richAdapter;
                int changed = (Integer) resourceCleaner;
                if (composer.V(changed & 1, (changed & 3) != 2)) {
                    OverlayManager.secondInstance.showOrientedPreview(
                            (Context) owner, (String) value, (StateSetter) extra, composer, 0);
                } else {
                    composer.Y();
                }
                return K3.o_2.a;
            }

            // Any variant above 28 falls through to the thinking toggle below.
            default:
                break;
        }

        Q.q_2 composer = (Q.q_2) richAdapter;
        ((Integer) resourceCleaner).getClass();
        int receiverId = Q.r.G(385);
        ChatView chatView = (ChatView) value;

        e0.p_2 modifier = (e0.p_2) extra;
        ((ChatScreens) this.owner).drawThinkingToggle(chatView, modifier, composer, receiverId);
        return K3.o_2.a;
    }
}
