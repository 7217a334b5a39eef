package app.ui;

import B.g1_2;

import app.ui2.ImportCallback;
import app.ui2.ActionEditorDialog;

import Q.O0_2;
import Q.a1_2;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.chat.ChatItem;
import app.chat.ChatMessageAction;
import app.chat.ChatView;
import app.chat.ConversationStore;
import app.backdrop.AnimConstants;
import app.backdrop.ColorValueSupplier;
import app.crashlog.DiagnosticEvent;
import app.crashlog.DiagnosticsExporter;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.cyvora.GraphView;
import app.cyvora.ModelPickerHolder;
import app.cyvora.SettingsToggleHandler;
import app.guard.OnceGuard;
import app.sheet.ImportDialogs;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

import app.core.v5;

import update.Available;

import org.json.JSONObject;

import fling.K1_2;

/**
 * One lambda-style action whose behaviour is picked by kind; first, second and third hold the
 * captured values, and each case casts them to the types it expects, so a kind paired with the
 * wrong captures fails with a ClassCastException.
 */
public final /* synthetic */ class DispatchAction2 implements W3.a_2 {
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    public /* synthetic */ DispatchAction2(Object captured0, Object captured1, Object captured2, int kind) {
        this.kind = kind;
        this.first = captured0;
        this.second = captured1;
        this.third = captured2;
    }

    /**
     * Fixed to kind 11. The item source goes into third and the callback into second, the reverse
     * of the argument order.
     */
    public /* synthetic */ DispatchAction2(ArrayList list, L1.c_2 itemSource, W3.a_2 callback) {
        this.kind = 11;
        this.first = list;
        this.third = itemSource;
        this.second = callback;
    }

    @Override
    public final Object a() {
        K3.o_2 unit = K3.o_2.a;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                // Runs second, then the optional third, at most once per guard. The flag is set
                // before the calls, so a re-entrant call from inside them does nothing.
                OnceGuard onceGuard = (OnceGuard) first;
                onceGuard.getClass();
                if (!onceGuard.done) {
                    onceGuard.done = true;
                    ((W3.a_2) second).a();
                    W3.a_2 function0 = (W3.a_2) third;
                    if (function0 != null) {
                        function0.a();
                    }
                }
                return unit;
            case 1:
                Q.Z_2 openState = (Q.Z_2) third;
                // Flips the stored open flag and saves it under "card_open_" plus the card id, so
                // each card remembers its own state.
                boolean open = !((Boolean) openState.getValue()).booleanValue();
                openState.setValue(Boolean.valueOf(open));
                String[] keys = AppPrefs.KEYS;
                Context context = (Context) first;
                X3.j_2.e(context, "context");
                String cardId = (String) second;
                AppPrefs.prefs(context).edit().putBoolean("card_open_".concat(cardId), open).apply();
                return unit;
            case 2:
                P0.e_2 wrapper = (P0.e_2) second;
                F0.e0_2 resultCallback = (F0.e0_2) third;
                P0.m_2 event = (P0.m_2) wrapper.a;
                g1_2 completer = (g1_2) first;
                completer.getClass();
                // Only an l_2 event reaches the result callback. An IllegalArgumentException from
                // that callback is swallowed, so a bad result does not stop the handler.
                if (event instanceof P0.l_2) {
                    try {
                        resultCallback.a(((P0.l_2) event).a);
                    } catch (IllegalArgumentException ignored) {
                    }
                } else if (event instanceof P0.k_2) {
                    ((P0.k_2) event).getClass();
                }
                return unit;
            case 3:
                Action it = (Action) first;
                // A null action does nothing. Otherwise the animation opens with the action id in
                // place of the action.
                if (it != null) {
                    String actionId = it.actionId;
                    ActionEditorDialog.openAnimation((MainActivity) second, (String) third, actionId);
                }
                return unit;
            case 4:
                String dollId = ((Doll) first).id;
                ((Q.Z_2) second).setValue(dollId);
                ((Q.Z_2) third).setValue(null);
                return unit;
            case 5:
                ImportCallback importCallback = (ImportCallback) first;
                MainActivity mainActivity = (MainActivity) second;
                ((Q.Z_2) third).setValue(Boolean.FALSE);
                PickFileHolder pickFileHolder = PickFileActivity.holder;
                PickFileLauncher.setCallback(importCallback);
                PickFileLauncher.startPickActivity(mainActivity, false);
                return unit;
            case 6:
                String version = ((Available) second).candidate.version;
                Context updateContext = (Activity) first;
                X3.j_2.e(updateContext, "context");
                X3.j_2.e(version, "version");
                // Stores the skipped version in the "feiyu_pet" file rather than AppPrefs, then
                // clears the update prompt.
                SharedPreferences sharedPreferences = updateContext.getSharedPreferences("feiyu_pet", 0);
                X3.j_2.d(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putString("update_skip_version", version).apply();
                ((Q.Z_2) third).setValue(null);
                return unit;
            case 7:
                Q.Z_2 exportState = (Q.Z_2) third;
                // The busy flag is set first; the SettingsToggleHandler gets the same state, so
                // the export callback can reset it.
                exportState.setValue(Boolean.TRUE);
                ExecutorService executorService = DiagnosticsExporter.executor;
                DiagnosticsExporter.exportInBackground((Activity) first, (DiagnosticEvent) second, new SettingsToggleHandler(exportState, (Activity) first));
                return unit;
            case 8:
                Activity activity = (Activity) first;
                GraphView graphView = (GraphView) third;
                float scale = graphView.scale;
                float offsetX = graphView.offsetX;
                float offsetY = graphView.offsetY;
                // A scale at or below 0.01 is not saved, which keeps a collapsed zoom from being
                // restored. Any JSON or storage failure is ignored.
                if (!(scale <= 0.01f)) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("scale", scale);
                        json.put("tx", offsetX);
                        json.put("ty", offsetY);
                        String jsonText = json.toString();
                        SharedPreferences.Editor editor = AppPrefs.prefs(activity).edit();
                        String graphKey = (String) second;
                        // A null or empty graph key falls back to "_", so every graph still gets a
                        // distinct key, e.g. "mem_graph_view__".
                        if (graphKey == null || graphKey.length() == 0) {
                            graphKey = "_";
                        }
                        editor.putString("mem_graph_view_".concat(graphKey), jsonText != null ? jsonText : "").apply();
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
            case 9:
                ImportDialogs.INSTANCE.show((MainActivity) first, (ArrayList) second, (ArrayList) third);
                return unit;
            case 10:
                ImportDialogs.INSTANCE.show((Activity) first, (ArrayList) second, (ArrayList) third);
                return unit;
            case 11:
                // Calls the callback once for each list entry the source lacks, e.g. a list of 5
                // against 3 items calls it twice. A zero or negative difference calls it never.
                int missing = ((ArrayList) first).size() - ((L1.c_2) third).c().size();
                for (int i = 0; i < missing; i++) {
                    ((W3.a_2) second).a();
                }
                return unit;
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
                List layout = v5.a(textState, null, textState.t, null);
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
                return new d0.a_2(L3.m_2.D(layout, found));
            case 15:
                ((Y.b_2) first).a();
                AtomicInteger counter = (Y.a_2) ((ModelPickerHolder) second).counter;
                int expected = ((X3.r) third).d;
                int current;
                // decrement only while bits 27-30 still hold the captured value
                do {
                    current = counter.get();
                } while (!counter.compareAndSet(current, ((current >>> 27) & 15) == expected ? current - 1 : current));
                return unit;
            case 16:
                SharedPreferences preferences = (SharedPreferences) first;
                a1_2 priceText = (Q.Z_2) second;
                try {
                    float price = Float.parseFloat(d4.i_2.J((String) priceText.getValue()).toString());
                    // Whitespace is trimmed before parsing. Negative prices are stored as 0, and
                    // unparsable text keeps the old price; the counter is bumped by 1 either way.
                    preferences.edit().putFloat("tk_price", price < 0.0f ? 0.0f : price).apply();
                } catch (Throwable ignored) {
                }
                Q.Z_2 countState = (Q.Z_2) third;
                l.a_2.t((Number) countState.getValue(), 1, countState);
                return unit;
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
                    k0.c_2 rect = (k0.c_2) ((q.g_2) vector.d[size - 1]).a.a();
                    if (rect == null ? false : !q.j_2.J0(node, rect, 0L, 0L, 3)) {
                        break;
                    }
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
                M.h_2 pair = new M.h_2((a4.d) owner.e.f.getValue(), value);
                return new w.i_2(owner, value, (w.c_2) third, pair);
            case 19:
                k0.c_2 target = z.j_2.I0((z.j_2) first, (E0.i0_2) second, (E0.I_2) third);
                // A null target means there is nothing to bring into view.
                if (target == null) {
                    return null;
                }
                q.j_2 parentNode = ((z.j_2) first).r;
                if (b1.l_2.a(parentNode.x, 0L)) {
                    t.b_2.c("Expected BringIntoViewRequester to not be used before parents are placed.");
                }
                // The XOR flips the sign bit of both packed 32-bit floats, which negates the
                // offset before it is applied to the target.
                return target.j(parentNode.L0(target, parentNode.x, 0L) ^ 0x8000000080000000L);
            default:
                Activity findActivity = AnimConstants.findActivity((Context) first);
                ChatItem chatItem = (ChatItem) third;
                if (findActivity != null) {
                    int index = chatItem.index;
                    // A negative index means the item is not a stored message, so no menu is
                    // shown.
                    if (index >= 0) {
                        String role = chatItem.role;
                        boolean isAssistant = "assistant".equals(role);
                        boolean isUser = "user".equals(role);
                        ArrayList labels = new ArrayList();
                        ArrayList actions = new ArrayList();
                        String text = chatItem.text;
                        int count = l.a_2.d(text);
                        ChatView chatView = (ChatView) second;
                        // Copy, multi-select and insert-summary appear only for non-empty text.
                        // The user-only and assistant-only entries follow, and branch and delete
                        // always come last.
                        if (count > 0) {
                            labels.add("复制");
                            actions.add(new ChatMessageAction(chatView, index, 0));
                            labels.add("多选");
                            actions.add(new ColorValueSupplier(index, 1));
                            labels.add("插入总结");
                            actions.add(new ChatMessageAction(chatView, index, 3));
                        }
                        labels.add("信息");
                        actions.add(new ChatMessageAction(chatView, index, 4));
                        if (isUser) {
                            labels.add("编辑并重发");
                            actions.add(new ChatMessageAction(chatView, index, 5));
                            labels.add("回滚到此处");
                            actions.add(new ChatMessageAction(chatView, index, 6));
                        }
                        if (isAssistant) {
                            labels.add("单条重新生成");
                            actions.add(new ChatMessageAction(chatView, index, 7));
                            labels.add("赞 · 学这个风格");
                            actions.add(new ChatMessageAction(chatView, index, 8));
                            labels.add("修改记忆");
                            actions.add(new ChatMessageAction(chatView, index, 9));
                            labels.add("回复");
                            actions.add(new ChatMessageAction(chatView, index, 10));
                        }
                        labels.add("从这里分支");
                        actions.add(new ChatMessageAction(chatView, index, 1));
                        labels.add("删除");
                        actions.add(new ChatMessageAction(chatView, index, 2));
                        String title = d4.p_2.h(d4.i_2.J(text).toString(), '\n', ' ');
                        // The title is single-lined, then cut to 14 chars plus an ellipsis. Empty
                        // text falls back to the generic message label.
                        if (title.length() > 14) {
                            String substring = title.substring(0, 14);
                            X3.j_2.d(substring, "substring(...)");
                            title = substring.concat("…");
                        }
                        int[] icons = new int[labels.size()];
                        // drawable resource for the last (delete) entry
                        icons[labels.size() - 1] = 2131165417;
                        ConversationStore.showMenu(findActivity, title.length() == 0 ? "消息" : title, labels, actions, icons);
                    }
                }
                return unit;
        }
    }
}
