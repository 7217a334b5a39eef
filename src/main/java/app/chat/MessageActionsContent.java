package app.chat;

import app.doll.NorrorenStore;
import app.ui.ComponentStyle;
import app.ui2.EditDollAction;
import app.ui2.DollFileAction;

import Q.Z_2;
import Q.o0_2;

import com.norroren.app.MainActivity;

import java.util.List;

import u.c0_2;
import u.d0_2;
import u.g0_2;

public final class MessageActionsContent implements W3.g_2 {
    public final List $docDollFileEntries;
    public final MainActivity $activity;
    public final String $chatId;
    public final Z_2 $renameDocDollFile$delegate;
    public final Z_2 $renameDocDollEntry$delegate;
    public final Z_2 $confirmDeleteDocDollFile$delegate;

    public MessageActionsContent(List entries, MainActivity activity, String chatId, Z_2 renameFile, Z_2 renameEntry, Z_2 confirmDelete) {
        this.$docDollFileEntries = entries;
        this.$activity = activity;
        this.$chatId = chatId;
        this.$renameDocDollFile$delegate = renameFile;
        this.$renameDocDollEntry$delegate = renameEntry;
        this.$confirmDeleteDocDollFile$delegate = confirmDelete;
    }

    @Override
    public final Object d(Object p0, Object p1, Object p2, Object p3) {
        w.c_2 item = (w.c_2) p0;
        int index = ((Number) p1).intValue();
        Q.q_2 $composer = (Q.q_2) p2;
        int $changed = ((Number) p3).intValue();
        int $dirty;
        if (($changed & 6) == 0) {
            $dirty = ($composer.f(item) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        if (($changed & 48) == 0) {
            $dirty |= $composer.d(index) ? 32 : 16;
        }
        if ($composer.V($dirty & 1, ($dirty & 147) != 146)) {
            K3.m_2 file = (K3.m_2) this.$docDollFileEntries.get(index);
            $composer.e0(2050303818);
            e0.m_2 fillmax = e0.m_2.a;
            e0.p_2 modifierO = u.b_2.o(g0_2.a, 0.0f, 4, 1);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, $composer, 0);
            int hash2 = Long.hashCode($composer.T);
            o0_2 columnLocals = $composer.l();
            e0.p_2 columnModifier = e0.a_2.c($composer, modifierO);
            E0.h_2.a.getClass();
            E0.B_2 nodeFactory = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D($composer, setMeasurePolicy, columnPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D($composer, setLocals, columnLocals);
            E0.f_2 setCompositeKeyHash = E0.g_2.f;
            Q.r.u($composer, hash2, setCompositeKeyHash);
            E0.e_2 init = E0.g_2.g;
            Q.r.z($composer, init);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D($composer, setModifier, columnModifier);
            ComponentStyle style = ComponentStyle.OUTLINED;
            // The entry is a pair whose first value is the file id and whose second is the display
            // name.
            String name = (String) file.e;
            String fileId = (String) file.d;
            MainActivity activity = this.$activity;
            String status;
            // The status text shows whether a non-empty draft is stored for this chat and file.
            if (NorrorenStore.loadDraft(activity, this.$chatId, fileId).text.length() == 0) {
                status = "独立消息历史";
            } else {
                status = "存有草稿";
            }
            Integer iconRes = 2131165365;
            // The badge action is rebuilt when the activity or the entry changes; otherwise the
            // remembered one is reused.
            boolean invalid = $composer.h(activity) | $composer.f(file);
            Object itRememberedValue = $composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (invalid || itRememberedValue == empty) {
                itRememberedValue = new DollFileAction(4, activity, file);
                $composer.o0(itRememberedValue);
            }
            style.Badge(name, fillmax, iconRes, status, null, false, (W3.a_2) itRememberedValue, $composer, 100663728, 112);
            d0_2 rowPolicy = c0_2.a(u.h_2.a, e0.c_2.m, $composer, 0);
            int hash = Long.hashCode($composer.T);
            o0_2 local = $composer.l();
            e0.p_2 modifierC = e0.a_2.c($composer, fillmax);
            $composer.h0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, setMeasurePolicy, rowPolicy);
            Q.r.D($composer, setLocals, local);
            // Same slot sequence as the column above, this time for the button row.
            l.a_2.r(hash, $composer, setCompositeKeyHash, $composer, init);
            Q.r.D($composer, setModifier, modifierC);
            // The rename and delete actions are remembered per entry so recomposition does not
            // allocate new ones.
            boolean renameInvalid = $composer.f(file);
            Object renameAction = $composer.Q();
            if (renameInvalid || renameAction == empty) {
                renameAction = new EditDollAction(file, this.$renameDocDollFile$delegate, this.$renameDocDollEntry$delegate);
                $composer.o0(renameAction);
            }
            String str3 = "重命名";
            style.ActionButton(str3, null, 0, (W3.a_2) renameAction, $composer, 24582, 6);
            u.b_2.c($composer, g0_2.n(fillmax, 8));
            boolean deleteInvalid = $composer.f(file);
            Object deleteAction = $composer.Q();
            if (deleteInvalid || deleteAction == empty) {
                deleteAction = new DollFileAction(5, file, this.$confirmDeleteDocDollFile$delegate);
                $composer.o0(deleteAction);
            }
            String str2 = "删除";
            style.ActionButton(str2, null, 0, (W3.a_2) deleteAction, $composer, 24582, 6);
            // Closes the row and the column, then the item group, in the reverse order of opening.
            $composer.q(true);
            $composer.q(true);
            $composer.q(false);
        } else {
            $composer.Y();
        }
        return K3.o_2.a;
    }
}
