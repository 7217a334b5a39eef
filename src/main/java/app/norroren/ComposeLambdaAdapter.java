package app.norroren;

import android.app.Activity;
import android.content.Context;

import app.chat.ChatListUi;
import app.chat.ChatScreens;
import app.cyvora.SettingsPages;
import app.memory.PetManager;
import app.provider.ProviderDialogs;
import app.ui2.ActionEditorDialog;
import app.ui2.BranchRunner;
import app.ui3.TextPanel;

import java.util.List;

/**
 * Composable lambda bodies sharing one class; {@code kind} selects which body runs.
 */
public final class ComposeLambdaAdapter implements W3.e_2 {
    public final int kind;
    public final int slot;
    public final Object arg1;
    public final Object arg2;

    /**
     * The second int is never stored; arg2 is typed String here but held as Object, so the other
     * constructors can pass any value.
     */
    public ComposeLambdaAdapter(int slot, int ignored, int kind, Object arg1, String arg2) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.slot = slot;
    }

    /**
     * Dispatches on kind; a0 is the composer and a1 the changed mask, and every branch returns the
     * same unit value. Any kind above 19 falls through to the history summary body.
     */
    @Override
    public final Object f(Object a0, Object a1) {
        switch (kind) {
            case 0: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).intValue();
                // Forces the low bit of the stored mask on, so the callee recomputes rather than
                // skipping on stale flags; for example slot 6 becomes 7.
                int changed = Q.r.G(slot | 1);
                InlineContentLayout.layout((P0.g_2) arg1, (List) arg2, $c, changed);
                return K3.o_2.a;
            }
            case 1: {
                Q.q_2 $c = (Q.q_2) a0;
                int $changed = (Integer) a1;
                // Runs the body unless bit 0 is clear and the low two bits equal 2, the case where
                // nothing changed; otherwise the group is skipped with Y.
                if ($c.V($changed & 1, ($changed & 3) != 2)) {
                    ActionEditorDialog dialog = ActionEditorDialog.DEFAULT2;
                    int row = slot;
                    // Any change to the row or either callback invalidates the remembered handler
                    // below.
                    boolean changed = $c.d(row);
                    W3.a_2 first = (W3.a_2) arg1;
                    changed = changed | $c.f(first);
                    W3.a_2 second = (W3.a_2) arg2;
                    changed = changed | $c.f(second);
                    Object onClick = $c.Q();
                    // Remembered click handler, rebuilt only when its inputs change
                    if (changed || onClick == Q.l_2.a) {
                        onClick = new BranchRunner(row, first, second);
                        $c.o0(onClick);
                    }
                    // The literal flag value 3126 is passed through as the callee's changed mask.
                    dialog.ShowLabeledButton("\u5217\u6570  \u203a", false, (W3.a_2) onClick, $c, 3126);
                } else {
                    $c.Y();
                }
                return K3.o_2.a;
            }
            case 2: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                String startText = (String) arg2;
                ((ActionEditorDialog) arg1).ShowTitledCard(startText, $c, $changed);
                return K3.o_2.a;
            }
            case 3: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                TextPanel linesField = (TextPanel) arg1;
                linesField.draw((String) arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 4: {
                Q.q_2 $c = (Q.q_2) a0;
                int $changed = (Integer) a1;
                if ($c.V($changed & 1, ($changed & 3) != 2)) {
                    // 24576 is passed through as the changed mask, and slot is forwarded as a
                    // plain int argument, not as mask bits.
                    ProviderDialogs.defaultInstance.showModelList((Activity) arg1, (String) arg2, slot, $c, 24576);
                } else {
                    $c.Y();
                }
                return K3.o_2.a;
            }
            case 5: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                String startText = (String) arg2;
                ((SettingsPages) arg1).drawCaption(startText, $c, $changed);
                return K3.o_2.a;
            }
            case 6: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                // This branch uses a fixed mask of 49 instead of deriving it from slot, because
                // slot carries holdState here.
                int $changed = Q.r.G(49);
                int holdState = slot;
                W3.c_2 onPick = (W3.c_2) arg2;
                ((SettingsPages) arg1).drawThemeChoices(holdState, onPick, $c, $changed);
                return K3.o_2.a;
            }
            case 7: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).intValue();
                int $changed = Q.r.G(slot | 1);
                ((SettingsPages) arg1).drawEmptyState((String) arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 8: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                // Fixed mask 55, since slot is the count passed to the header rather than a mask.
                int $changed = Q.r.G(55);
                String startLabel = (String) arg2;
                int countState = slot;
                ((SettingsPages) arg1).drawSectionHeader(startLabel, countState, $c, $changed);
                return K3.o_2.a;
            }
            case 9: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                ((SettingsPages) arg1).drawFloatingButton((Context) arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 10: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                Y.e_2 content = (Y.e_2) arg2;
                Q.r.a((Q.s0_2) arg1, content, $c, $changed);
                return K3.o_2.a;
            }
            case 11: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                Q.r.b((Q.s0_2[]) arg1, (Y.e_2) arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 12: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).intValue();
                // Here the bit is set after G is applied, unlike other branches which set it
                // before; both give an odd result.
                int $changed = Q.r.G(slot) | 1;
                ((Y.e_2) arg1).k(arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 13: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).intValue();
                int $changed = Q.r.G(slot | 1);
                ((m.k0_2) arg1).a(arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 14: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                o.A_2.a((e0.p_2) arg1, (W3.c_2) arg2, $c, $changed);
                return K3.o_2.a;
            }
            case 15: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                // Fixed mask 49, because slot is the scale value rather than a mask.
                int $changed = Q.r.G(49);
                int fullScale = slot;
                W3.c_2 photoOf = (W3.c_2) arg2;
                ((PetManager) arg1).drawPets(fullScale, photoOf, $c, $changed);
                return K3.o_2.a;
            }
            case 16: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                // Mask is fixed at 1 here since slot holds the item index.
                int $changed = Q.r.G(1);
                int index = slot;
                Object key = arg2;
                ((w.i_2) arg1).e(index, key, $c, $changed);
                return K3.o_2.a;
            }
            case 17: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(1);
                int index = slot;
                Object key = arg2;
                ((x.h_2) arg1).e(index, key, $c, $changed);
                return K3.o_2.a;
            }
            case 18: {
                Q.q_2 $c = (Q.q_2) a0;
                int $changed = (Integer) a1;
                if ($c.V($changed & 1, ($changed & 3) != 2)) {
                    ((y.y_2) arg1).e(slot, arg2, $c, 0);
                } else {
                    $c.Y();
                }
                return K3.o_2.a;
            }
            case 19: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                int $changed = Q.r.G(slot | 1);
                String key = (String) arg2;
                ((ChatListUi) arg1).drawEntry(key, $c, $changed);
                return K3.o_2.a;
            }
            default: {
                Q.q_2 $c = (Q.q_2) a0;
                ((Integer) a1).getClass();
                // Fixed mask 385; slot is forwarded as a plain argument to drawHistorySummary.
                int $changed = Q.r.G(385);
                String state = (String) arg2;
                ((ChatScreens) arg1).drawHistorySummary(state, slot, $c, $changed);
                return K3.o_2.a;
            }
        }
    }

    /**
     * Shortcut for the labeled-button body, which has kind 1.
     */
    public ComposeLambdaAdapter(int slot, W3.a_2 arg1, W3.a_2 arg2) {
        kind = 1;
        this.slot = slot;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    /**
     * Shortcut for kind 18; note the argument order puts arg2 before arg1.
     */
    public ComposeLambdaAdapter(int slot, Object arg2, y.y_2 arg1) {
        kind = 18;
        this.arg1 = arg1;
        this.slot = slot;
        this.arg2 = arg2;
    }

    /**
     * The fourth int is never stored.
     */
    public ComposeLambdaAdapter(Object arg1, int slot, Object arg2, int ignored, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.slot = slot;
        this.arg2 = arg2;
    }

    public ComposeLambdaAdapter(Object arg1, Object arg2, int slot, int kind) {
        this.kind = kind;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.slot = slot;
    }
}
