package app.ui2;

import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.ui.ComponentStyle;
import app.ui.DispatchAction2;
import app.ui.NorrorenTask;
import app.ui.GroupOption;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Page body listing dolls' actions: a search box, a three-way group picker (fixed slots, random,
 * manual) and the cards or rows of the selected group. All callbacks and state holders come in
 * through the constructor; the page only reads state and hands it to child components.
 */
public final class ActionsPage implements W3.f_2 {
    public final List groups;
    public final MainActivity activity;
    public final String tag;
    public final Q.Z_2 searchQuery;
    public final Q.Z_2 selectedGroup;
    public final Q.Z_2 onPlacementChange;
    public final Q.Z_2 onLoopChange;
    public final Q.Z_2 onSnapChange;
    public final Q.Z_2 onActionSelect;
    public final Q.Z_2 onRemoveAction;
    public final Q.Z_2 onRenameGroup;
    public final Q.Z_2 onNewGroup;

    public ActionsPage(List groups, MainActivity activity, String tag, Q.Z_2 searchQuery, Q.Z_2 selectedGroup, Q.Z_2 onPlacementChange, Q.Z_2 onLoopChange, Q.Z_2 onSnapChange, Q.Z_2 onActionSelect, Q.Z_2 onRemoveAction, Q.Z_2 onRenameGroup, Q.Z_2 onNewGroup) {
        this.groups = groups;
        this.activity = activity;
        this.tag = tag;
        this.searchQuery = searchQuery;
        this.selectedGroup = selectedGroup;
        this.onPlacementChange = onPlacementChange;
        this.onLoopChange = onLoopChange;
        this.onSnapChange = onSnapChange;
        this.onActionSelect = onActionSelect;
        this.onRemoveAction = onRemoveAction;
        this.onRenameGroup = onRenameGroup;
        this.onNewGroup = onNewGroup;
    }

    @Override
    public final Object e(Object receiver, Object rawComposer, Object rawFlags) {
        u.v_2 page = (u.v_2) receiver;
        Q.q_2 composer = (Q.q_2) rawComposer;
        int intValue = (Integer) rawFlags;
        X3.j_2.e(page, "$this$Page");
        // Skips the whole body and the composer skips its stored group when the low flag bit is
        // clear and bits 1 and 17 show no change; every value below is recomputed only when this
        // check passes.
        if (composer.V(intValue & 1, (intValue & 17) != 16)) {
            List groups = this.groups;
            boolean groupsChanged = composer.f(groups);
            Object cachedCount = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // Total number of actions across all groups
            if (groupsChanged || cachedCount == empty) {
                int total = 0;
                for (K3.g_2 pair : (List<K3.g_2>) groups) {
                    total += ((List) pair.e).size();
                }
                cachedCount = total;
                composer.o0(cachedCount);
            }
            int actionCount = ((Number) cachedCount).intValue();
            ComponentStyle.FILLED.BodyText("常驻 / 贴边 / 拖拽是固定三格，永远存在：想换内容就清空它、再导入新的一组图。随机和手动的动作可以随意增删，「属性」里能在两者之间换组。", null, null, composer, 3072, 6);
            // An empty list across all groups shows the hint to restore the built-in actions; each
            // branch opens its own group so the slot layout stays stable between compositions.
            if (actionCount == 0) {
                composer.e0(1991146743);
                ComponentStyle.FILLED.BodyText("动作数据是空的。点右上角「恢复内置」可以重建三个固定动作。", null, null, composer, 3078, 6);
            } else {
                composer.e0(1983664273);
            }
            composer.q(false);
            Q.Z_2 searchQuery = this.searchQuery;
            // The search box is shown only when at least one action exists, so an empty store
            // shows no search at all.
            if (actionCount > 0) {
                composer.e0(1991629289);
                String query = (String) searchQuery.getValue();
                Object setQuery = composer.Q();
                // The setter is created once and kept for the life of this slot, since it only
                // wraps the state holder, which never changes for this page.
                if (setQuery == empty) {
                    setQuery = new StateSetterLambda(searchQuery, 5);
                    composer.o0(setQuery);
                }
                ComponentStyle.FILLED.TextInput(query, (W3.c_2) setQuery, null, "搜索动作", "输入名字或描述里的字，例如「挥手」", false, false, 0, 0, null, composer, 27696, 996);
                // Any non-empty query, even spaces, enters the match branch; the message trims the
                // query before quoting it.
                if (l.a_2.d((String) searchQuery.getValue()) > 0) {
                    composer.e0(1991885442);
                    String currentQuery = (String) searchQuery.getValue();
                    boolean groupsChangedForSearch = composer.f(groups);
                    // Both inputs are checked every time with a non-short-circuit or, so the
                    // composer records each one even when the first already changed.
                    boolean searchInputsChanged = composer.f(currentQuery) | groupsChangedForSearch;
                    Object cachedMatches = composer.Q();
                    // Number of matching actions across all groups
                    if (searchInputsChanged || cachedMatches == empty) {
                        int matches = 0;
                        for (K3.g_2 pair : (List<K3.g_2>) groups) {
                            List actions = (List) pair.e;
                            // Matches are summed over every group, including fixed slots, so the
                            // count can exceed what the selected group shows.
                            matches += DollStore.filterByQuery((String) searchQuery.getValue(), actions).size();
                        }
                        cachedMatches = matches;
                        composer.o0(cachedMatches);
                    }
                    int matchCount = ((Number) cachedMatches).intValue();
                    // Zero matches gives a hint to clear the box; otherwise the count is quoted
                    // with the trimmed query.
                    ComponentStyle.FILLED.BodyText(matchCount == 0 ? B.l0_2.m("没有匹配「", d4.i_2.J((String) searchQuery.getValue()).toString(), "」的动作。清空搜索框可以看全部。") : "在全部五个分组里找到 " + matchCount + " 个匹配「" + d4.i_2.J((String) searchQuery.getValue()).toString() + "」的动作。", null, null, composer, 3072, 6);
                    composer.q(false);
                } else {
                    composer.e0(1983664273);
                    composer.q(false);
                }
            } else {
                composer.e0(1983664273);
            }
            composer.q(false);
            boolean groupsChangedForOptions = composer.f(groups);
            Object cachedOptions = composer.Q();
            // Option counts are rebuilt only when the groups list changes; the order fixed,
            // random, manual sets the order of the segmented row.
            if (groupsChangedForOptions || cachedOptions == empty) {
                HashMap groupSizes = new HashMap<>();
                for (K3.g_2 pair : (List<K3.g_2>) groups) {
                    // A later pair with the same group name overwrites an earlier size.
                    groupSizes.put(pair.d, ((List) pair.e).size());
                }
                // Fixed slots whose first action has frames or an asset
                int filledSlots = 0;
                for (K3.g_2 pair : (List<K3.g_2>) groups) {
                    if (!DollAnimations.isFixedSlot((String) pair.d)) {
                        continue;
                    }
                    Action first = (Action) L3.m_2.w((List) pair.e);
                    // A fixed slot counts as filled only when its first action exists and has
                    // frames or a non-empty asset path; an empty slot list or a bare action is not
                    // counted.
                    if (first == null || first.frames.isEmpty() && first.assetPath.length() <= 0) {
                        continue;
                    }
                    filledSlots++;
                }
                GroupOption fixedOption = new GroupOption(2131165351, filledSlots, "__fixed__", "固定位");
                Integer randomSize = (Integer) groupSizes.get("随机动作");
                // A missing group is shown with a count of 0 rather than failing.
                int randomCount = randomSize != null ? randomSize.intValue() : 0;
                GroupOption randomOption = new GroupOption(2131165401, randomCount, "随机动作", "随机");
                Integer manualSize = (Integer) groupSizes.get("手动动作");
                int manualCount = manualSize != null ? manualSize.intValue() : 0;
                cachedOptions = L3.l_2.b(new GroupOption[]{fixedOption, randomOption,
                        new GroupOption(2131165345, manualCount, "手动动作", "手动")});
                composer.o0(cachedOptions);
            }
            List options = (List) cachedOptions;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            Q.Z_2 selectedGroup = this.selectedGroup;
            String selected = (String) selectedGroup.getValue();
            e0.m_2 baseModifier = e0.m_2.a;
            float spacing = 8;
            float smallSpacing = 4;
            e0.p_2 rowPadding = u.b_2.q(baseModifier, 0.0F, spacing, 0.0F, smallSpacing, 5);
            Object setSelected = composer.Q();
            if (setSelected == empty) {
                setSelected = new StateSetterLambda(selectedGroup, 6);
                composer.o0(setSelected);
            }
            componentStyle.SegmentedRow(options, selected, rowPadding, (W3.c_2) setSelected, composer, 28032);
            // The fixed value is the sentinel key used for the fixed option above, not a group
            // name in the store.
            boolean showFixed = X3.j_2.a((String) selectedGroup.getValue(), "__fixed__");
            ActionEditorDialog actionEditorDialog = ActionEditorDialog.STYLE_ZERO;
            MainActivity activity = this.activity;
            String tag = this.tag;
            Q.Z_2 onLoopChange = this.onLoopChange;
            Q.Z_2 onSnapChange = this.onSnapChange;
            if (showFixed) {
                composer.e0(1994020009);
                e0.p_2 rowModifier = u.b_2.q(u.g0_2.a, 0.0F, smallSpacing, 0.0F, 0.0F, 13);
                u.d0_2 rowPolicy = u.c0_2.a(u.h_2.g(spacing), e0.c_2.m, composer, 6);
                // Starts a row node: the node is created on first composition or reused afterward,
                // then its measure policy, locals, key hash and modifier are set in that order
                // before children are emitted.
                int rowKeyHash = Long.hashCode(composer.T);
                Q.o0_2 rowLocals = composer.l();
                e0.p_2 rowMaterialized = e0.a_2.c(composer, rowModifier);
                E0.h_2.a.getClass();
                E0.B_2 rowFactory = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(rowFactory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, rowPolicy);
                Q.r.D(composer, E0.g_2.d, rowLocals);
                Q.r.u(composer, rowKeyHash, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, rowMaterialized);
                composer.e0(862789196);
                Iterable fixedSlots = DollAnimations.FIXED_SLOTS;
                // The snap-in moment is edited inside the snap slot, not as its own card
                ArrayList visibleSlots = new ArrayList<>();
                for (Object slot : fixedSlots) {
                    // The snap-in moment slot is skipped here and reached from inside the snap
                    // slot card.
                    if (!X3.j_2.a((String) slot, "贴入瞬间")) {
                        visibleSlots.add(slot);
                    }
                }
                for (String slot : (ArrayList<String>) visibleSlots) {
                    boolean slotChanged = composer.f(groups) | composer.f(slot);
                    Object cachedAction = composer.Q();
                    if (slotChanged || cachedAction == empty) {
                        cachedAction = null;
                        // When several pairs share the slot name, the last one wins; a slot with
                        // no pair or an empty list passes null to the card.
                        for (K3.g_2 pair : (List<K3.g_2>) groups) {
                            if (X3.j_2.a(pair.d, slot)) {
                                cachedAction = (Action) L3.m_2.w((List) pair.e);
                            }
                        }
                        composer.o0(cachedAction);
                    }
                    Action action = (Action) cachedAction;
                    // The weight of 1 is constant, so this guard never fires; each card takes an
                    // equal share of the row width.
                    if (!(1.0F > 0.0)) {
                        v.a_2.a("invalid weight; must be greater than zero");
                    }
                    u.N_2 weight = new u.N_2(1.0F, true);
                    // Each card gets a box node built the same way as the row, closed by the true
                    // end call after the card.
                    C0.O_2 boxPolicy = u.n_2.d(e0.c_2.d, false);
                    int boxKeyHash = Long.hashCode(composer.T);
                    Q.o0_2 boxLocals = composer.l();
                    e0.p_2 boxMaterialized = e0.a_2.c(composer, weight);
                    E0.h_2.a.getClass();
                    E0.B_2 boxFactory = E0.g_2.b;
                    composer.h0();
                    if (composer.S) {
                        composer.k(boxFactory);
                    } else {
                        composer.r0();
                    }
                    Q.r.D(composer, E0.g_2.e, boxPolicy);
                    Q.r.D(composer, E0.g_2.d, boxLocals);
                    Q.r.u(composer, boxKeyHash, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, boxMaterialized);
                    // The open handler is rebuilt when the action, activity or tag changes, so it
                    // never dispatches a stale action.
                    boolean openChanged = composer.h(action) | composer.h(activity) | composer.f(tag);
                    Object cachedOpen = composer.Q();
                    if (openChanged || cachedOpen == empty) {
                        cachedOpen = new DispatchAction2(action, activity, tag, 3);
                        composer.o0(cachedOpen);
                    }
                    W3.a_2 openAction = (W3.a_2) cachedOpen;
                    boolean placementChanged = composer.h(action);
                    Object cachedPlacement = composer.Q();
                    if (placementChanged || cachedPlacement == empty) {
                        Q.Z_2 onPlacementChange = this.onPlacementChange;
                        // The integer tag selects which setter behaviour the shared action class
                        // uses; 0 to 2 serve fixed cards and 3 to 5 serve editable rows, so the
                        // numbers must stay distinct.
                        cachedPlacement = new SetValueAction(action, onPlacementChange, 0);
                        composer.o0(cachedPlacement);
                    }
                    W3.a_2 placementAction = (W3.a_2) cachedPlacement;
                    boolean loopChanged = composer.h(action);
                    Object cachedLoop = composer.Q();
                    if (loopChanged || cachedLoop == empty) {
                        cachedLoop = new SetValueAction(action, onLoopChange, 1);
                        composer.o0(cachedLoop);
                    }
                    W3.a_2 loopAction = (W3.a_2) cachedLoop;
                    boolean snapChanged = composer.h(action);
                    Object cachedSnap = composer.Q();
                    if (snapChanged || cachedSnap == empty) {
                        cachedSnap = new SetValueAction(action, onSnapChange, 2);
                        composer.o0(cachedSnap);
                    }
                    actionEditorDialog.FixedSlotCard(tag, slot, action, openAction, placementAction, loopAction, (W3.a_2) cachedSnap, composer, 12582912);
                    composer.q(true);
                }
                composer.q(false);
                composer.q(true);
                ComponentStyle.FILLED.BodyText("常驻 / 拖拽 / 贴边是固定三格，永远存在，不能删也不能换组。常驻 = 平时站着；拖拽 = 手指按住移动时；贴边 = 贴着边缘期间一直循环。进入贴边可以设置必选的循环动画，也可以补充可选的贴入瞬间。", null, null, composer, 3072, 6);
            } else {
                composer.e0(1983664273);
            }
            composer.q(false);
            // Runs only for groups listed as editable; the fixed sentinel is not among them, so at
            // most one of the two sections shows.
            if (DollAnimations.EDITABLE_GROUPS.contains((String) selectedGroup.getValue())) {
                composer.e0(1995956455);
                // Starts as an empty list so a selected group missing from the data simply shows
                // as empty.
                List groupActions = L3.u_2.d;
                for (K3.g_2 pair : (List<K3.g_2>) groups) {
                    if (X3.j_2.a(pair.d, (String) selectedGroup.getValue())) {
                        groupActions = (List) pair.e;
                    }
                }
                // The same query used for the global count filters this group; an empty query
                // shows every action.
                List shownActions = l.a_2.d((String) searchQuery.getValue()) > 0 ? DollStore.filterByQuery((String) searchQuery.getValue(), groupActions) : groupActions;
                boolean isRandomGroup = X3.j_2.a((String) selectedGroup.getValue(), "随机动作");
                if (shownActions.isEmpty()) {
                    composer.e0(1996529273);
                    // The empty message depends on whether a search is active, and for the random
                    // group points to the random toggle.
                    ComponentStyle.FILLED.BodyText(l.a_2.d((String) searchQuery.getValue()) > 0 ? B.l0_2.m("这一组里没有匹配「", d4.i_2.J((String) searchQuery.getValue()).toString(), "」的动作。") : isRandomGroup ? "这一组还是空的。加了动作之后，还要在「控制」里打开随机开关才会自己播。" : "这一组还是空的。加了动作之后，可以在「操作」里把它绑到某个手势上。", null, null, composer, 3072, 6);
                } else {
                    composer.e0(1983664273);
                }
                composer.q(false);
                composer.e0(-1043963824);
                // Each row caches its handlers in order, so the number and order of stored slots
                // follow the list; changing the list resizes this group.
                for (Action action : (List<Action>) shownActions) {
                    boolean selectChanged = composer.h(activity) | composer.f(tag) | composer.h(action);
                    Object cachedSelect = composer.Q();
                    if (selectChanged || cachedSelect == empty) {
                        Q.Z_2 onActionSelect = this.onActionSelect;
                        cachedSelect = new NorrorenTask(activity, tag, action, onActionSelect, 1);
                        composer.o0(cachedSelect);
                    }
                    W3.a_2 selectAction = (W3.a_2) cachedSelect;
                    boolean removeChanged = composer.h(action);
                    Object cachedRemove = composer.Q();
                    if (removeChanged || cachedRemove == empty) {
                        Q.Z_2 onRemoveAction = this.onRemoveAction;
                        cachedRemove = new SetValueAction(action, onRemoveAction, 3);
                        composer.o0(cachedRemove);
                    }
                    W3.a_2 removeAction = (W3.a_2) cachedRemove;
                    boolean loopChanged = composer.h(action);
                    Object cachedLoop = composer.Q();
                    if (loopChanged || cachedLoop == empty) {
                        cachedLoop = new SetValueAction(action, onLoopChange, 4);
                        composer.o0(cachedLoop);
                    }
                    W3.a_2 loopAction = (W3.a_2) cachedLoop;
                    boolean snapChanged = composer.h(action);
                    Object cachedSnap = composer.Q();
                    if (snapChanged || cachedSnap == empty) {
                        cachedSnap = new SetValueAction(action, onSnapChange, 5);
                        composer.o0(cachedSnap);
                    }
                    actionEditorDialog.ActionRow(action, selectAction, removeAction, loopAction, (W3.a_2) cachedSnap, composer, 196608);
                }
                composer.q(false);
                u.b_2.c(composer, u.g0_2.f(baseModifier, spacing));
                // The tile label is the new-item prefix joined with the current group name.
                String s = B.l0_2.s("新建", (String) selectedGroup.getValue());
                Object cachedCreate = composer.Q();
                // Created only once, because it captures the state holders rather than their
                // values and reads the current group when tapped.
                if (cachedCreate == empty) {
                    Q.Z_2 onRenameGroup = this.onRenameGroup;
                    Q.Z_2 onNewGroup = this.onNewGroup;
                    cachedCreate = new StateUpdateAction2(selectedGroup, onRenameGroup, onNewGroup, 0);
                    composer.o0(cachedCreate);
                }
                componentStyle.Tile(s, null, 2131165388, false, (W3.a_2) cachedCreate, composer, 221568, 10);
            } else {
                composer.e0(1983664273);
            }
            composer.q(false);
        } else {
            // Nothing changed, so the composer skips to the end of this group and keeps the prior
            // output.
            composer.Y();
        }
        return K3.o_2.a;
    }
}
