package app.ui;

import app.ui2.ActionEditorDialog;
import app.ui2.DollAction;
import app.ui2.DollActionTask2;
import app.ui2.SetValueTask;
import app.ui2.ShizukuAction;
import app.ui2.StateToggleAction;
import app.ui3.GroupStyle;
import app.norroren.nav.RouteActions;
import app.cyvora.ConfigSaveTask;
import app.cyvora.MemoryPage;
import app.telrelix.OverlayWindow;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.MemoryNote;
import app.doll.PlacementReport;
import app.doll.Relation;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import update.Available;
import update.UpdateCandidate;

import android.app.Activity;

import com.norroren.app.MainActivity;

import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import app.core.r5;

/**
 * Composable content bodies for several screens. switchId picks the body; the
 * three object fields hold the values it captured.
 */
public final class PageContentLambda implements W3.f_2 {
    public final int switchId;
    public final Object owner;
    public final Object arg1;
    public final Object arg2;

    /**
     * Three constructors differ only in parameter order and owner type; all store the same four
     * fields, and switchId alone decides how they are cast in e.
     */
    public PageContentLambda(DhColors owner, Object arg1, Object arg2, int switchId) {
        this.switchId = switchId;
        this.owner = owner;
        this.arg1 = arg1;
        this.arg2 = arg2;
    }

	/**
	 * The first argument lands in arg1 and the second in arg2 despite the parameter names; callers
	 * pass values in that order, so swapping the assignments would hand each body the wrong
	 * object.
	 */
	public PageContentLambda(Object arg2, DhColors owner, Object arg1, int switchId) {
        this.switchId = switchId;
        this.arg1 = arg2;
        this.owner = owner;
        this.arg2 = arg1;
	}

	/**
	 * This overload accepts any owner type; bodies 3 and 5 cast owner to a state holder rather
	 * than DhColors, so they must be built through this constructor.
	 */
	public PageContentLambda(Object arg1, Object arg2, Object owner, int switchId) {
        this.switchId = switchId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.owner = owner;
	}

	@SuppressWarnings("unchecked")
	@Override
    public Object e(Object a, Object b, Object c) {
    switch (switchId) {
        case 0: {
            W3.e_2 inner = (W3.e_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(inner, "inner");
            // Only when the caller left the low two bits of changed unset is inner checked here,
            // recording 4 if it differs and 2 if not, so the skip test below sees a real answer.
            if ((changed & 6) == 0) {
                changed |= composer.h(inner) ? 4 : 2;
            }
            // (changed & 19) != 18 means "something may have changed"; when it is false and bit 1
            // is clear the whole body is skipped through composer.Y() and nothing is emitted.
            if (composer.V(changed & 1, (changed & 19) != 18)) {
                e0.m_2 vWithTag = e0.m_2.a;
                C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, false);
                int compoundKeyHash = Long.hashCode(composer.T);
                Q.o0_2 boxed = composer.l();
                e0.p_2 materialized = e0.a_2.c(composer, vWithTag);
                E0.h_2.a.getClass();
                E0.B_2 tag = E0.g_2.b;
                // emit the box layout node
                composer.h0();
                // composer.S selects between creating a new layout node with the tag and reusing
                // the current one; the five setters after it must run in both paths, in this
                // order, to fill the node.
                if (composer.S) {
                    composer.k(tag);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, measurePolicy);
                Q.r.D(composer, E0.g_2.d, boxed);
                Q.r.u(composer, compoundKeyHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, materialized);
                String target;
                // The subtitle is drawn only when arg1 is empty and arg2 is not; with both empty,
                // or with arg1 filled, nothing is shown here. The assignment to target happens
                // inside the condition, so it is only set when arg1 is empty.
                if (((String) arg1).length() == 0 && (target = (String) arg2).length() > 0) {
                    // Each branch opens a group with its own key and the shared q(false) closes
                    // it, keeping the group count balanced whichever branch runs.
                    composer.e0(-52255990);
                    DhColors colors = (DhColors) owner;
                    // r5.d with 4294967296L and 15.0f builds the packed text size passed on; the
                    // same call with 12.0f and 18.0f is used for smaller text and line height
                    // below.
                    long textSize = r5.d(4294967296L, 15.0f);
                    T0.e_2 c3 = (T0.e_2) composer.j(NorrorenTheme.LocalBodyFont);
                    N.j0_2.a(target, null, colors.subtitle, textSize, null, c3, 0L, null,
                            0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                } else {
                    composer.e0(-59831367);
                }
                composer.q(false);
                // The caller's content is drawn inside this box after the optional subtitle,
                // passing only the low four flag bits that describe inner.
                inner.f(composer, changed & 14);
                // q(true) closes the node opened by h0(); removing it leaves the layout tree
                // unbalanced.
                composer.q(true);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 1: {
            u.e0_2 LazyColumn = (u.e0_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(LazyColumn, "$this$Page");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                String nodePath = (String) arg1;
                boolean previewing = composer.f(nodePath);
                Object previewState = composer.Q();
                Q.e_2 empty = Q.l_2.a;
                // The preview flag is computed once and cached; it is rebuilt only when nodePath
                // changes, and starts true only if the overlay is showing with this same image
                // path.
                if (previewing || previewState == empty) {
                    boolean initiallyPreviewing = false;
                    if (OverlayWindow.mainView != null) {
                        String previewPath = OverlayWindow.imagePath;
                        if (X3.j_2.a(previewPath, nodePath)) {
                            initiallyPreviewing = true;
                        }
                    }
                    previewState = Q.r.w(Boolean.valueOf(initiallyPreviewing));
                    composer.o0(previewState);
                }
                Q.Z_2 previewingState = (Q.Z_2) previewState;
                ComponentStyle iconFactory = ComponentStyle.OUTLINED;
                // The icon and label swap with the cached preview flag, so the button reads as the
                // action that ends or starts preview.
                int avatarRes = ((Boolean) previewingState.getValue()).booleanValue() ? 2131165336 : 2131165335;
                long iconColor = ((DhColors) owner).title;
                String label = ((Boolean) previewingState.getValue()).booleanValue() ? "结束预览" : "预览";
                boolean changedState = composer.f(previewingState);
                MainActivity activity = (MainActivity) arg2;
                // The click handler captures the flag, the activity and the path; it is recreated
                // if any of them changes so it never acts on stale values.
                boolean changedAny = changedState | composer.h(activity) | composer.f(nodePath);
                Object onClick = composer.Q();
                if (changedAny || onClick == empty) {
                    onClick = new DollActionTask2(activity, nodePath, previewingState, 3);
                    composer.o0(onClick);
                }
                iconFactory.Avatar(avatarRes, 20.0f, iconColor, null, label,
                        null, (W3.a_2) onClick, composer, 12582960, 40);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 2: {
            u.v_2 ModalBottomSheet = (u.v_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(ModalBottomSheet, "$this$ModalBottomSheet");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                e0.m_2 fillMax = e0.m_2.a;
                u.y_2 vertical = u.g0_2.a;
                float spaceE = 16;
                e0.p_2 vWithTag = u.b_2.n(
                        vertical, 24, spaceE);
                u.d0_2 rowPolicy = u.c0_2.a(u.h_2.e, e0.c_2.m, composer, 6);
                int compoundKeyHash = Long.hashCode(composer.T);
                Q.o0_2 boxed = composer.l();
                e0.p_2 materialized = e0.a_2.c(composer, vWithTag);
                E0.h_2.a.getClass();
                E0.B_2 tag = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(tag);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, rowPolicy);
                Q.r.D(composer, E0.g_2.d, boxed);
                Q.r.u(composer, compoundKeyHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, materialized);
                ComponentStyle templateStyle = ComponentStyle.OUTLINED;
                DhColors colors = (DhColors) owner;
                W3.a_2 onTemplate = (W3.a_2) arg1;
                templateStyle.Avatar(2131165358, 24.0f, colors.title,
                        null, "模板", null, onTemplate, composer, 12607542, 40);
                W3.a_2 onImport = (W3.a_2) arg2;
                templateStyle.Avatar(2131165337, 24.0f, colors.title,
                        null, "导入", null, onImport, composer, 12607542, 40);
                // Closes the row node opened above before the trailing spacer, which sits outside
                // the row.
                composer.q(true);
                u.b_2.c(composer, u.g0_2.f(
                        fillMax, spaceE));
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 3: {
            u.v_2 Card = (u.v_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(Card, "$this$Page");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                ImportSession session = (ImportSession) arg1;
                // A null session and a session without a layout both take the "no result" branch;
                // the else branch therefore may dereference session freely.
                PlacementReport report = session != null ? session.layout : null;
                ComponentStyle filledCard = ComponentStyle.FILLED;
                ComponentStyle outlinedCard = ComponentStyle.OUTLINED;
                Q.e_2 empty = Q.l_2.a;
                ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                if (report == null) {
                    composer.e0(-1500117749);
                    filledCard.BodyText("还没有识别结果，请先选择文件。", null, null, composer, 3078, 6);
                    composer.q(false);
                } else {
                    composer.e0(-1499981349);
                    PlacementReport safeLayout = session.layout;
                    L3.u_2 emptyList = L3.u_2.d;
                    // Guards against layout becoming null between the check above and this read,
                    // using empty lists so the loops below run zero times.
                    if (safeLayout == null) {
                        safeLayout = new PlacementReport(L3.v_2.d,
                                emptyList, emptyList, emptyList);
                    }
                    if (safeLayout.hasMultiRoleSlot()) {
                        composer.e0(-1499537677);
                        dialog.ShowTitledCard("这像两个角色，请分别导入。", composer, 54);
                    } else {
                        composer.e0(-1519914287);
                    }
                    composer.q(false);
                    composer.e0(-1988030670);
                    // Rows follow SlotAssigner.slotOrder, not the map's own order; a slot missing
                    // from bySlot still gets a row with an empty list.
                    for (SlotRole slot : (List<SlotRole>) SlotAssigner.slotOrder) {
                        List groupsForSlot = (List) safeLayout.bySlot.get(slot);
                        if (groupsForSlot == null) {
                            groupsForSlot = emptyList;
                        }
                        FileGroup selectedGroup = session.findSelected(slot);
                        String label = SlotAssigner.slotLabel(slot);
                        int imageCount = selectedGroup != null ? selectedGroup.files.size() : 0;
                        String selectedKey = selectedGroup != null ? selectedGroup.key : null;
                        // The pick handler is keyed on the session and the slot's ordinal, so each
                        // slot in the loop keeps its own cached handler.
                        boolean changedSession = composer.h(session) | composer.d(slot.ordinal());
                        Object onPick = composer.Q();
                        if (changedSession || onPick == empty) {
                            onPick = new ActionHandler(3, session, slot);
                            composer.o0(onPick);
                        }
                        dialog.showGroupChooser(label, imageCount, groupsForSlot, selectedKey,
                                (W3.c_2) onPick, composer, 196608);
                    }
                    composer.q(false);
                    List extras = (List) safeLayout.extras;
                    if (!extras.isEmpty()) {
                        composer.e0(-1498777464);
                        outlinedCard.ItemText("额外动作（可选）", null, 0, composer, 3078, 6);
                        for (FileGroup extra : (Iterable<FileGroup>) extras) {
                            String rowText = extra.name + "（" + extra.files.size() + " 帧）";
                            Set selectedKeys = session.seenKeys;
                            // An empty seenKeys set means every extra counts as selected; once any
                            // key is present, only listed extras do.
                            boolean selected = true;
                            if (!selectedKeys.isEmpty()) {
                                selected = selectedKeys.contains(extra.key);
                            }
                            boolean changedExtra = composer.h(session) | composer.h(extra);
                            Object onToggle = composer.Q();
                            if (changedExtra || onToggle == empty) {
                                onToggle = new ChatView(9, session, extra);
                                composer.o0(onToggle);
                            }
                            outlinedCard.OptionItem(rowText, selected, null,
                                    (W3.a_2) onToggle, composer, 24576);
                        }
                    } else {
                        // Uses the same group key as the empty branch above so both "nothing
                        // shown" paths match.
                        composer.e0(-1519914287);
                    }
                    composer.q(false);
                    filledCard.BodyText("缺少动作也能继续，先用待机代替。", null, null, composer, 3078, 6);
                    // Closes the outer group opened for the non-null report branch.
                    composer.q(false);
                }
                u.b_2.c(composer, u.g0_2.f(
                        e0.m_2.a, 12));
                Object cached = composer.Q();
                // This handler captures only arg2 and is created once, with no key to rebuild it
                // if arg2 changes.
                if (cached == empty) {
                    cached = new StateToggleAction((Q.Z_2) arg2, 28);
                    composer.o0(cached);
                }
                outlinedCard.Tile("预览效果", null, 2131165335, false, (W3.a_2) cached, composer,
                        221574, 10);
                // owner here is a state holder, not colors; the path card appears only while its
                // value is non-null.
                String imagePath = (String) ((Q.Z_2) owner).getValue();
                if (imagePath == null) {
                    composer.e0(-1497827129);
                } else {
                    composer.e0(-1497827128);
                    dialog.ShowTitledCard(imagePath, composer, 48);
                }
                composer.q(false);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 4: {
            u.e0_2 SymbolRow = (u.e0_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(SymbolRow, "$this$TabTopBar");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                ComponentStyle outlinedRow = ComponentStyle.OUTLINED;
                DhColors colors = (DhColors) owner;
                long iconColor = colors.title;
                MainActivity activity = (MainActivity) arg1;
                boolean changedActivity = composer.h(activity);
                Object onGroup = composer.Q();
                Q.e_2 empty = Q.l_2.a;
                if (changedActivity || onGroup == empty) {
                    onGroup = new DollAction(activity, (Q.Z_2) arg2, 8);
                    composer.o0(onGroup);
                }
                outlinedRow.Avatar(2131165339, 20.0f, iconColor, null, "分组",
                        null, (W3.a_2) onGroup, composer, 12607542, 40);
                u.b_2.c(composer, u.g0_2.n(
                        e0.m_2.a, 4));
                boolean changedNav = composer.h(activity);
                Object onCreate = composer.Q();
                if (changedNav || onCreate == empty) {
                    onCreate = new ShizukuAction(activity, 26);
                    composer.o0(onCreate);
                }
                outlinedRow.Avatar(2131165418, 20.0f, colors.title,
                        null, "新建", null, (W3.a_2) onCreate, composer, 12607542, 40);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 5: {
            w.c_2 Item = (w.c_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(Item, "$this$item");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                GroupStyle statusLogCard = GroupStyle.INSTANCE;
                // The count shown is the size of arg2 and the group is expanded when its name is
                // in the set held by owner; clicking updates that set through SetValueTask.
                int statusMessage = ((List) arg2).size();
                String statusText = (String) arg1;
                boolean groupLabel = X3.j_2.a(statusText, "未分组");
                Q.Z_2 expanded = (Q.Z_2) owner;
                boolean hasData = ((Set) expanded.getValue()).contains(statusText);
                boolean changedText = composer.f(statusText);
                Object onToggle = composer.Q();
                if (changedText || onToggle == Q.l_2.a) {
                    onToggle = new SetValueTask(expanded, statusText);
                    composer.o0(onToggle);
                }
                statusLogCard.groupItem(statusText, statusMessage, groupLabel, hasData,
                        (W3.a_2) onToggle, composer, 196608);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 6: {
            u.v_2 Card = (u.v_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(Card, "$this$Card");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                List providers = (List) arg1;
                // The same card serves two cases: nothing configured at all, or a filter that
                // matched nothing. Only the first offers the add button.
                String msg = providers.isEmpty() ? "还没有配置任何供应商。" : "没有匹配的供应商。";
                long messageSize = r5.d(4294967296L, 15.0f);
                T0.e_2 c2 = (T0.e_2) composer.j(NorrorenTheme.LocalBodyFont);
                N.j0_2.a(msg, null, ((DhColors) owner).title, messageSize,
                        null, c2, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, 24576, 0, 261994);
                if (providers.isEmpty()) {
                    composer.e0(220194500);
                    e0.m_2 fillMaxWidth = e0.m_2.a;
                    u.b_2.c(composer, u.g0_2.n(fillMaxWidth, 0));
                    e0.p_2 vWithTag = u.b_2.q(
                            fillMaxWidth, 0.0f, 12, 0.0f, 0.0f, 13);
                    C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, false);
                    int compoundKeyHash = Long.hashCode(composer.T);
                    Q.o0_2 boxed = composer.l();
                    e0.p_2 materialized = e0.a_2.c(composer, vWithTag);
                    E0.h_2.a.getClass();
                    E0.B_2 tag = E0.g_2.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(tag);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, measurePolicy);
                    Q.r.D(composer, E0.g_2.d, boxed);
                    Q.r.u(composer, compoundKeyHash, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, materialized);
                    ComponentStyle addButton = ComponentStyle.FILLED;
                    Activity host = (Activity) arg2;
                    boolean changedHost = composer.h(host);
                    Object onClick = composer.Q();
                    if (changedHost || onClick == Q.l_2.a) {
                        onClick = new RouteActions(host, 7);
                        composer.o0(onClick);
                    }
                    addButton.Hint("添加供应商", null, (W3.a_2) onClick, composer, 3078);
                    // Closes the box node; the following q(false) closes the group opened for the
                    // empty case.
                    composer.q(true);
                } else {
                    composer.e0(214726162);
                }
                composer.q(false);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 7: {
            u.v_2 Alert = (u.v_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(Alert, "$this$Alert");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                Available update = (Available) arg1;
                String installedVersion = update.currentVersion;
                UpdateCandidate candidate = update.candidate;
                String newVersion = candidate.versionName;
                String channelLabel = update.channel.label;
                // Example: installed 1.2, candidate 1.3 on a channel labelled beta gives "v1.2  →
                // v1.3（beta）".
                String currentVersion = l.a_2.j(new StringBuilder("v").append(installedVersion)
                        .append("  →  v").append(newVersion).append("（"), channelLabel, "）");
                DhColors colors = (DhColors) owner;
                long headlineColor = colors.accent;
                long headlineSize = r5.d(4294967296L, 15.0f);
                T0.e_2 c3 = (T0.e_2) composer.j(NorrorenTheme.LocalTitleFont);
                N.j0_2.a(currentVersion, null, headlineColor, headlineSize,
                        T0.l_2.h, c3, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        261930);
                String notesText = candidate.notes;
                // Release notes get a padded, tinted box only when non-empty; an empty string
                // draws nothing and skips the padding.
                if (notesText.length() > 0) {
                    composer.e0(-1388590048);
                    u.y_2 vertical = u.g0_2.a;
                    float notesTopPadding = 12;
                    e0.p_2 fillWithPadding = i0.h_2.c(u.b_2.q(
                            vertical, 0.0f, notesTopPadding, 0.0f, 0.0f, 13), A.e_2.a(notesTopPadding));
                    l0.H_2 noTint = l0.z_2.b;
                    e0.p_2 pullToRefresh = u.b_2.m(o.A_2.e(fillWithPadding, colors.soft, noTint),
                            notesTopPadding);
                    C0.O_2 measurePolicy = u.n_2.d(e0.c_2.d, false);
                    int compoundKeyHash = Long.hashCode(composer.T);
                    Q.o0_2 boxed = composer.l();
                    e0.p_2 materialized = e0.a_2.c(composer, pullToRefresh);
                    E0.h_2.a.getClass();
                    E0.B_2 tag = E0.g_2.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(tag);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, measurePolicy);
                    Q.r.D(composer, E0.g_2.d, boxed);
                    Q.r.u(composer, compoundKeyHash, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, materialized);
                    long notesSize = r5.d(4294967296L, 12.0f);
                    T0.e_2 c4 = (T0.e_2) composer.j(NorrorenTheme.LocalBodyFont);
                    long notesMinHeight = r5.d(4294967296L, 18.0f);
                    N.j0_2.a(notesText, null, colors.subtitle, notesSize,
                            null, c4, 0L, null, notesMinHeight, 0,
                            false, 0, 0, null, composer, 24576, 48, 259946);
                    composer.q(true);
                } else {
                    composer.e0(-1400483043);
                }
                composer.q(false);
                float skipTopPadding = 12;
                e0.p_2 declareStates = u.b_2.q(
                        u.g0_2.a, 0.0f, skipTopPadding, 0.0f, 0.0f, 13);
                // The "skip this version" text is made clickable through arg2, which decides what
                // skipping does.
                e0.p_2 fitVisibleItems = o3.y_2.a(declareStates, (W3.a_2) arg2, composer, 6);
                long skipTextSize = r5.d(4294967296L, 12.0f);
                T0.e_2 c5 = (T0.e_2) composer.j(NorrorenTheme.LocalBodyFont);
                a1.k_2 skipAlign = new a1.k_2(3);
                N.j0_2.a("不再提醒此版本", fitVisibleItems, colors.subtitle, skipTextSize, null, c5, 0L,
                        skipAlign, 0L, 0, false, 0, 0, null, composer, 24582, 0, 260968);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        case 8: {
            u.v_2 AlertDialog = (u.v_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(AlertDialog, "$this$Alert");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                Relation relation = (Relation) arg1;
                String sourceName = relation.sourceId;
                // Empty source or target ids are shown as a placeholder so the line never has a
                // blank end.
                if (sourceName.length() == 0) {
                    sourceName = "（无标题）";
                }
                Object labelMap = MemoryPage.RELATION_LABELS;
                // Labels are looked up by the upper-cased type using Locale.ROOT so the result
                // does not depend on device locale; an unknown type falls back to the raw string.
                String typeKey = relation.relationType.toUpperCase(Locale.ROOT);
                X3.j_2.d(typeKey, "toUpperCase(...)");
                Object relationLabel = ((Map) labelMap).getOrDefault(typeKey, relation.relationType);
                String targetName = relation.targetId;
                if (targetName.length() == 0) {
                    targetName = "（无标题）";
                }
                String relationLine = sourceName + "  —" + relationLabel + "→  " + targetName;
                DhColors colors = (DhColors) owner;
                long headlineColor = colors.title;
                long headlineSize = r5.d(4294967296L, 15.0f);
                T0.e_2 c6 = (T0.e_2) composer.j(NorrorenTheme.LocalTitleFont);
                N.j0_2.a(relationLine, null, headlineColor, headlineSize,
                        T0.l_2.h, c6, 0L,
                        null, 0L, 0, false, 0, 0, null, composer, 1597440, 0,
                        261930);
                e0.m_2 fillMaxSize = e0.m_2.a;
                float relationSpaceSize = 8;
                u.b_2.c(composer, u.g0_2.f(
                        fillMaxSize, relationSpaceSize));
                // The description and its trailing spacer appear only when the description is
                // non-empty, keeping spacing even either way.
                if (relation.description.length() > 0) {
                    composer.e0(-197340408);
                    String confirmText = relation.description;
                    long confirmSize = r5.d(4294967296L, 12.0f);
                    T0.e_2 c7 = (T0.e_2) composer.j(NorrorenTheme.LocalBodyFont);
                    N.j0_2.a(confirmText, null, colors.subtitle, confirmSize,
                            null, c7, 0L, null, 0L, 0, false, 0, 0,
                            null, composer, 24576, 0, 261994);
                    u.b_2.c(composer, u.g0_2.f(
                            fillMaxSize, relationSpaceSize));
                } else {
                    composer.e0(-223025923);
                }
                composer.q(false);
                MemoryPage.instance.renderLabelRow("强度", MemoryPage.formatPercent(relation.weight), composer, 6);
                u.b_2.c(composer, u.g0_2.f(
                        fillMaxSize, 10));
                ComponentStyle deleteButton = ComponentStyle.OUTLINED;
                W3.a_2 onDelete = (W3.a_2) arg2;
                boolean changedDelete = composer.f(onDelete);
                Object onUpdate = composer.Q();
                if (changedDelete || onUpdate == Q.l_2.a) {
                    // The delete button wraps arg2 and is rebuilt whenever that callback changes.
                    onUpdate = new ClickWrapper(onDelete, 12);
                    composer.o0(onUpdate);
                }
                deleteButton.ActionButton("删除这条关系", null, 0, (W3.a_2) onUpdate, composer, 24582, 6);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
        default: {
            w.c_2 LazyColumn = (w.c_2) a;
            Q.q_2 composer = (Q.q_2) b;
            int changed = (Integer) c;
            X3.j_2.e(LazyColumn, "$this$item");
            if (composer.V(changed & 1, (changed & 17) != 16)) {
                u.y_2 vertical = u.g0_2.a;
                float spaceE = 10;
                e0.p_2 vWithTag = i0.h_2.c(
                        vertical, A.e_2.a(spaceE));
                W3.c_2 onOpen = (W3.c_2) arg1;
                boolean changedHandler = composer.f(onOpen);
                MemoryNote entry = (MemoryNote) arg2;
                changedHandler |= composer.h(entry);
                Object clickHandler = composer.Q();
                // The whole card is clickable; the handler binds onOpen to this entry and is
                // rebuilt if either changes, so a recycled item never opens the previous note.
                if (changedHandler || clickHandler == Q.l_2.a) {
                    clickHandler = new ConfigSaveTask(onOpen, entry, 1);
                    composer.o0(clickHandler);
                }
                e0.p_2 vWithTag2 = u.b_2.n(o3.y_2.a(vWithTag, (W3.a_2) clickHandler, composer, 0),
                        spaceE, 9);
                u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
                int compoundKeyHash = Long.hashCode(composer.T);
                Q.o0_2 boxed = composer.l();
                e0.p_2 materialized = e0.a_2.c(composer, vWithTag2);
                E0.h_2.a.getClass();
                E0.B_2 tag = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(tag);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, columnPolicy);
                Q.r.D(composer, E0.g_2.d, boxed);
                Q.r.u(composer, compoundKeyHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, materialized);
                String displayTitle = entry.title;
                if (displayTitle.length() == 0) {
                    displayTitle = "（无标题）";
                }
                DhColors colors = (DhColors) owner;
                long titleSize = r5.d(4294967296L, 15.0f);
                T0.e_2 c4 = (T0.e_2) composer.j(NorrorenTheme.LocalTitleFont);
                T0.l_2 bold = T0.l_2.h;
                N.j0_2.a(displayTitle, null, colors.title, titleSize,
                        bold, c4, 0L,
                        null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960,
                        241450);
                // Newlines in the content become spaces so the preview reads as continuous text
                // within its line limit.
                String displayContent = d4.p_2.h(entry.content, '\n', ' ');
                long contentSize = r5.d(4294967296L, 12.0f);
                T0.e_2 c5 = (T0.e_2) composer.j(NorrorenTheme.LocalBodyFont);
                N.j0_2.a(displayContent, null, colors.subtitle, contentSize,
                        null, c5, 0L, null, 0L, 2, false,
                        1, 0, null, composer, 24576, 24960, 241514);
                composer.q(true);
                return K3.o_2.a;
            }
            composer.Y();
            return K3.o_2.a;
        }
    }
    }
}
