/*
 * Renders the actions page body as a Compose content lambda over a column scope. It takes the
 * grouped action lists plus several state holders, then lays out an intro text, an optional
 * empty-data hint, a search box with a match summary, and a three-way group selector. Below the
 * selector it shows either one card per fixed slot or the filtered action cards and a create tile
 * for the selected group. Cached counts and callbacks live in the composer's slot table, so the
 * order of remember and changed calls must match on every pass. Each branch therefore opens a
 * replace group, and one shared key marks the empty branches.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.norroren.MessageFormatter;

import app.ui.AlignmentValues;
import kotlin.collections.ArraysKt;
import androidx.compose.foundation.layout.BoxKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import kotlin.Pair;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import kotlin.text.StringsKt;
import kotlin.Unit;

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
 * Written as a three-argument function so it can serve directly as page content: the receiver is
 * the column scope, followed by the composer and the change-flag bits.
 */
public final class ActionsPage implements Function3 {
    /**
     * Each element is read as a Pair of group name and List of Action. Every counter, option
     * builder and slot lookup below walks this list.
     */
    public final List groups;
    public final MainActivity activity;
    public final String tag;
    /**
     * Holds the current search text as a String; the text input writes it through a remembered
     * setter.
     */
    public final MutableState searchQuery;
    /**
     * Holds a String that is either the "__fixed__" key or a group name such as "随机动作". It decides
     * which branch renders under the selector.
     */
    public final MutableState selectedGroup;
    public final MutableState onPlacementChange;
    public final MutableState onLoopChange;
    public final MutableState onSnapChange;
    public final MutableState onActionSelect;
    public final MutableState onRemoveAction;
    public final MutableState onRenameGroup;
    public final MutableState onNewGroup;

    /**
     * Only stores references; nothing is copied or validated, so callers keep ownership of the
     * list and the state holders.
     */
    public ActionsPage(List groups, MainActivity activity, String tag, MutableState searchQuery, MutableState selectedGroup, MutableState onPlacementChange, MutableState onLoopChange, MutableState onSnapChange, MutableState onActionSelect, MutableState onRemoveAction, MutableState onRenameGroup, MutableState onNewGroup) {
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
    public final Object invoke(Object receiver, Object rawComposer, Object rawFlags) {
        ColumnScope page = (ColumnScope) receiver;
        Composer composer = (Composer) rawComposer;
        int intValue = (Integer) rawFlags;
        Intrinsics.checkNotNullParameter(page, "$this$Page");
        // When the flags show no parameter changed and skipping is allowed, the whole body is
        // bypassed via skipToGroupEnd at the bottom.
        if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
            List groups = this.groups;
            // Keyed on groups, so the total is recomputed only when the list differs from the
            // previous pass. For example, [("常驻",[a]), ("随机动作",[b,c])] gives 3.
            boolean groupsChanged = composer.changed(groups);
            Object cachedCount = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // Total number of actions across all groups
            if (groupsChanged || cachedCount == empty) {
                int total = 0;
                for (Pair pair : (List<Pair>) groups) {
                    total += ((List) pair.getSecond()).size();
                }
                cachedCount = total;
                composer.updateRememberedValue(cachedCount);
            }
            int actionCount = ((Number) cachedCount).intValue();
            // Always shown, before the empty hint, so its slot position never depends on the data.
            ComponentStyle.FILLED.BodyText("常驻 / 贴边 / 拖拽是固定三格，永远存在：想换内容就清空它、再导入新的一组图。随机和手动的动作可以随意增删，「属性」里能在两者之间换组。", null, null, composer, 3072, 6);
            // The hint appears only when every group list is empty. The else branch still opens a
            // group so that start and end calls stay balanced.
            if (actionCount == 0) {
                composer.startReplaceGroup(1991146743);
                ComponentStyle.FILLED.BodyText("动作数据是空的。点右上角「恢复内置」可以重建三个固定动作。", null, null, composer, 3078, 6);
            } else {
                composer.startReplaceGroup(1983664273);
            }
            composer.endReplaceGroup();
            MutableState searchQuery = this.searchQuery;
            // The search box is hidden entirely when there are no actions to search.
            if (actionCount > 0) {
                composer.startReplaceGroup(1991629289);
                String query = (String) searchQuery.getValue();
                // The setter is remembered once with no key, because the state object it wraps is
                // the same on every pass.
                Object setQuery = composer.rememberedValue();
                if (setQuery == empty) {
                    setQuery = new StateSetterLambda(searchQuery, 5);
                    composer.updateRememberedValue(setQuery);
                }
                ComponentStyle.FILLED.TextInput(query, (Function1) setQuery, null, "搜索动作", "输入名字或描述里的字，例如「挥手」", false, false, 0, 0, null, composer, 27696, 996);
                // Any non-empty text counts, including text made only of spaces. The summary
                // message trims the query before showing it.
                if (((String) searchQuery.getValue()).length() > 0) {
                    composer.startReplaceGroup(1991885442);
                    String currentQuery = (String) searchQuery.getValue();
                    boolean groupsChangedForSearch = composer.changed(groups);
                    // A non-short-circuit OR is used so both changed calls always run. Each call
                    // consumes a slot, and skipping one would shift every later slot.
                    boolean searchInputsChanged = composer.changed(currentQuery) | groupsChangedForSearch;
                    Object cachedMatches = composer.rememberedValue();
                    // Number of matching actions across all groups
                    if (searchInputsChanged || cachedMatches == empty) {
                        int matches = 0;
                        for (Pair pair : (List<Pair>) groups) {
                            List actions = (List) pair.getSecond();
                            // Matches are summed group by group, so the figure covers the whole
                            // list, not just the selected group.
                            matches += DollStore.filterActions((String) searchQuery.getValue(), actions).size();
                        }
                        cachedMatches = matches;
                        composer.updateRememberedValue(cachedMatches);
                    }
                    int matchCount = ((Number) cachedMatches).intValue();
                    // Zero matches picks the "nothing found" sentence; otherwise the count and the
                    // trimmed query are inserted into the summary.
                    ComponentStyle.FILLED.BodyText(matchCount == 0 ? MessageFormatter.concat("没有匹配「", StringsKt.trim((String) searchQuery.getValue()).toString(), "」的动作。清空搜索框可以看全部。") : "在全部五个分组里找到 " + matchCount + " 个匹配「" + StringsKt.trim((String) searchQuery.getValue()).toString() + "」的动作。", null, null, composer, 3072, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(1983664273);
                    composer.endReplaceGroup();
                }
            } else {
                composer.startReplaceGroup(1983664273);
            }
            composer.endReplaceGroup();
            // The selector options are rebuilt only when groups changes and are otherwise reused
            // from the slot.
            boolean groupsChangedForOptions = composer.changed(groups);
            Object cachedOptions = composer.rememberedValue();
            if (groupsChangedForOptions || cachedOptions == empty) {
                // Maps group name to list size. If a name appears twice, the later pair overwrites
                // the earlier size.
                HashMap groupSizes = new HashMap<>();
                for (Pair pair : (List<Pair>) groups) {
                    groupSizes.put(pair.getFirst(), ((List) pair.getSecond()).size());
                }
                // Fixed slots whose first action has frames or an asset
                int filledSlots = 0;
                for (Pair pair : (List<Pair>) groups) {
                    if (!DollAnimations.isInteractiveGroup((String) pair.getFirst())) {
                        continue;
                    }
                    Action first = (Action) CollectionsKt.firstOrNull((List) pair.getSecond());
                    // A slot is counted as filled only if its list has a first action with at
                    // least one frame or a non-empty assetPath. For three interactive groups, one
                    // empty, one with a bare first action and one with frames, the count is 1.
                    if (first == null || first.frames.isEmpty() && first.assetPath.length() <= 0) {
                        continue;
                    }
                    filledSlots++;
                }
                // The "__fixed__" key matches the comparison that decides whether fixed-slot cards
                // are shown.
                GroupOption fixedOption = new GroupOption(2131165351, filledSlots, "__fixed__", "固定位");
                Integer randomSize = (Integer) groupSizes.get("随机动作");
                // A group missing from the map shows a count of 0 instead of failing.
                int randomCount = randomSize != null ? randomSize.intValue() : 0;
                GroupOption randomOption = new GroupOption(2131165401, randomCount, "随机动作", "随机");
                Integer manualSize = (Integer) groupSizes.get("手动动作");
                int manualCount = manualSize != null ? manualSize.intValue() : 0;
                // The order here is fixed slots, random, manual, and it sets the left-to-right
                // order in the segmented row.
                cachedOptions = ArraysKt.asList(new GroupOption[]{fixedOption, randomOption,
                        new GroupOption(2131165345, manualCount, "手动动作", "手动")});
                composer.updateRememberedValue(cachedOptions);
            }
            List options = (List) cachedOptions;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            MutableState selectedGroup = this.selectedGroup;
            String selected = (String) selectedGroup.getValue();
            Modifier.Companion baseModifier = Modifier.Companion;
            float spacing = 8;
            float smallSpacing = 4;
            Modifier rowPadding = LayoutShims.padding(baseModifier, 0.0F, spacing, 0.0F, smallSpacing, 5);
            Object setSelected = composer.rememberedValue();
            if (setSelected == empty) {
                // Selecting a segment writes the option's key into selectedGroup, which drives the
                // branches below.
                setSelected = new StateSetterLambda(selectedGroup, 6);
                composer.updateRememberedValue(setSelected);
            }
            componentStyle.SegmentedRow(options, selected, rowPadding, (Function1) setSelected, composer, 28032);
            boolean showFixed = Intrinsics.areEqual((String) selectedGroup.getValue(), "__fixed__");
            ActionEditorDialog actionEditorDialog = ActionEditorDialog.STYLE_ZERO;
            MainActivity activity = this.activity;
            String tag = this.tag;
            MutableState onLoopChange = this.onLoopChange;
            MutableState onSnapChange = this.onSnapChange;
            if (showFixed) {
                composer.startReplaceGroup(1994020009);
                // The row spans the full width with gaps of the spacing value between its
                // children.
                Modifier rowModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, smallSpacing, 0.0F, 0.0F, 13);
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(spacing), AlignmentValues.Top, composer, 6);
                // This block emits a Row layout node by hand: it creates the node on first
                // insertion and reuses it afterwards. It then sets measure policy, locals, key
                // hash and modifier, and closes the node at the endNode after the slot loop.
                int rowKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
                Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
                ComposeUiNode.Companion.getClass();
                Function0 rowFactory = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(rowFactory);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, rowLocals);
                RuntimeShims.set(composer, rowKeyHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, rowMaterialized);
                composer.startReplaceGroup(862789196);
                Iterable fixedSlots = DollAnimations.INTERACTIVE_GROUPS;
                // The snap-in moment is edited inside the snap slot, not as its own card
                ArrayList visibleSlots = new ArrayList<>();
                for (Object slot : fixedSlots) {
                    if (!Intrinsics.areEqual((String) slot, "贴入瞬间")) {
                        visibleSlots.add(slot);
                    }
                }
                // The slot list comes from a fixed constant, so the number of iterations, and with
                // it the slot layout, is the same on every pass.
                for (String slot : (ArrayList<String>) visibleSlots) {
                    // Keyed on both the list and the slot name. The non-short-circuit OR keeps
                    // both slot reads in order.
                    boolean slotChanged = composer.changed(groups) | composer.changed(slot);
                    Object cachedAction = composer.rememberedValue();
                    if (slotChanged || cachedAction == empty) {
                        cachedAction = null;
                        // There is no break, so if a slot name occurs more than once, the last
                        // pair wins. If none matches, action stays null and the card receives
                        // null.
                        for (Pair pair : (List<Pair>) groups) {
                            if (Intrinsics.areEqual(pair.getFirst(), slot)) {
                                cachedAction = (Action) CollectionsKt.firstOrNull((List) pair.getSecond());
                            }
                        }
                        composer.updateRememberedValue(cachedAction);
                    }
                    Action action = (Action) cachedAction;
                    if (!(1.0F > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    // Every slot box gets weight 1 with fill, so the visible slots split the row
                    // width equally.
                    LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                    MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
                    int boxKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                    Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, weight);
                    ComposeUiNode.Companion.getClass();
                    Function0 boxFactory = NodeShims.Constructor;
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(boxFactory);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxLocals);
                    RuntimeShims.set(composer, boxKeyHash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, boxMaterialized);
                    // The open callback is rebuilt whenever the action, activity or tag changes,
                    // so it never captures a stale action.
                    boolean openChanged = composer.changedInstance(action) | composer.changedInstance(activity) | composer.changed(tag);
                    Object cachedOpen = composer.rememberedValue();
                    if (openChanged || cachedOpen == empty) {
                        cachedOpen = new DispatchAction2(action, activity, tag, 3);
                        composer.updateRememberedValue(cachedOpen);
                    }
                    Function0 openAction = (Function0) cachedOpen;
                    // These three callbacks depend only on the action; the state holders they wrap
                    // are read from the fields each time one is rebuilt.
                    boolean placementChanged = composer.changedInstance(action);
                    Object cachedPlacement = composer.rememberedValue();
                    if (placementChanged || cachedPlacement == empty) {
                        MutableState onPlacementChange = this.onPlacementChange;
                        cachedPlacement = new SetValueAction(action, onPlacementChange, 0);
                        composer.updateRememberedValue(cachedPlacement);
                    }
                    Function0 placementAction = (Function0) cachedPlacement;
                    boolean loopChanged = composer.changedInstance(action);
                    Object cachedLoop = composer.rememberedValue();
                    if (loopChanged || cachedLoop == empty) {
                        cachedLoop = new SetValueAction(action, onLoopChange, 1);
                        composer.updateRememberedValue(cachedLoop);
                    }
                    Function0 loopAction = (Function0) cachedLoop;
                    boolean snapChanged = composer.changedInstance(action);
                    Object cachedSnap = composer.rememberedValue();
                    if (snapChanged || cachedSnap == empty) {
                        cachedSnap = new SetValueAction(action, onSnapChange, 2);
                        composer.updateRememberedValue(cachedSnap);
                    }
                    // Passes the slot name with its first action, or null, together with the four
                    // callbacks.
                    actionEditorDialog.showFrameActions(tag, slot, action, openAction, placementAction, loopAction, (Function0) cachedSnap, composer, 12582912);
                    // Closes the Box node opened for this slot; the outer endNode closes the Row.
                    composer.endNode();
                }
                composer.endReplaceGroup();
                composer.endNode();
                ComponentStyle.FILLED.BodyText("常驻 / 拖拽 / 贴边是固定三格，永远存在，不能删也不能换组。常驻 = 平时站着；拖拽 = 手指按住移动时；贴边 = 贴着边缘期间一直循环。进入贴边可以设置必选的循环动画，也可以补充可选的贴入瞬间。", null, null, composer, 3072, 6);
            } else {
                composer.startReplaceGroup(1983664273);
            }
            composer.endReplaceGroup();
            // This branch runs only for groups listed in RANDOM_GROUPS; the fixed key does not
            // enter it.
            if (DollAnimations.RANDOM_GROUPS.contains((String) selectedGroup.getValue())) {
                composer.startReplaceGroup(1995956455);
                List groupActions = CollectionsKt.emptyList();
                // If no pair matches the selected name, the empty list stays, and the empty-group
                // message is shown.
                for (Pair pair : (List<Pair>) groups) {
                    if (Intrinsics.areEqual(pair.getFirst(), (String) selectedGroup.getValue())) {
                        groupActions = (List) pair.getSecond();
                    }
                }
                // The filter applies only when the query is non-empty; otherwise every action in
                // the group is listed.
                List shownActions = ((String) searchQuery.getValue()).length() > 0 ? DollStore.filterActions((String) searchQuery.getValue(), groupActions) : groupActions;
                boolean isRandomGroup = Intrinsics.areEqual((String) selectedGroup.getValue(), "随机动作");
                if (shownActions.isEmpty()) {
                    composer.startReplaceGroup(1996529273);
                    // The message has three cases: a search with no hits, an empty random group,
                    // or an empty group of any other kind.
                    ComponentStyle.FILLED.BodyText(((String) searchQuery.getValue()).length() > 0 ? MessageFormatter.concat("这一组里没有匹配「", StringsKt.trim((String) searchQuery.getValue()).toString(), "」的动作。") : isRandomGroup ? "这一组还是空的。加了动作之后，还要在「控制」里打开随机开关才会自己播。" : "这一组还是空的。加了动作之后，可以在「操作」里把它绑到某个手势上。", null, null, composer, 3072, 6);
                } else {
                    composer.startReplaceGroup(1983664273);
                }
                composer.endReplaceGroup();
                // Items have no keys, so slots are matched by position. changedInstance on each
                // action rebuilds callbacks when the list reorders or shrinks.
                composer.startReplaceGroup(-1043963824);
                for (Action action : (List<Action>) shownActions) {
                    // The select callback also captures activity and tag, so it is rebuilt if any
                    // of the three differ.
                    boolean selectChanged = composer.changedInstance(activity) | composer.changed(tag) | composer.changedInstance(action);
                    Object cachedSelect = composer.rememberedValue();
                    if (selectChanged || cachedSelect == empty) {
                        MutableState onActionSelect = this.onActionSelect;
                        cachedSelect = new NorrorenTask(activity, tag, action, onActionSelect, 1);
                        composer.updateRememberedValue(cachedSelect);
                    }
                    Function0 selectAction = (Function0) cachedSelect;
                    boolean removeChanged = composer.changedInstance(action);
                    Object cachedRemove = composer.rememberedValue();
                    if (removeChanged || cachedRemove == empty) {
                        MutableState onRemoveAction = this.onRemoveAction;
                        cachedRemove = new SetValueAction(action, onRemoveAction, 3);
                        composer.updateRememberedValue(cachedRemove);
                    }
                    Function0 removeAction = (Function0) cachedRemove;
                    boolean loopChanged = composer.changedInstance(action);
                    Object cachedLoop = composer.rememberedValue();
                    if (loopChanged || cachedLoop == empty) {
                        cachedLoop = new SetValueAction(action, onLoopChange, 4);
                        composer.updateRememberedValue(cachedLoop);
                    }
                    Function0 loopAction = (Function0) cachedLoop;
                    boolean snapChanged = composer.changedInstance(action);
                    Object cachedSnap = composer.rememberedValue();
                    if (snapChanged || cachedSnap == empty) {
                        cachedSnap = new SetValueAction(action, onSnapChange, 5);
                        composer.updateRememberedValue(cachedSnap);
                    }
                    // Each card gets its own select, remove, loop and snap callbacks, all cached
                    // per position.
                    actionEditorDialog.renderItemCard(action, selectAction, removeAction, loopAction, (Function0) cachedSnap, composer, 196608);
                }
                composer.endReplaceGroup();
                // Adds vertical space between the last card and the create tile.
                ComposeCalls.Spacer(composer, LayoutShims.height(baseModifier, spacing));
                // The tile label is "新建" followed by the current group name, so it follows the
                // selector.
                String s = MessageFormatter.concat("新建", (String) selectedGroup.getValue());
                Object cachedCreate = composer.rememberedValue();
                // Built once with no key, so it keeps the same state holder objects for the life
                // of this slot.
                if (cachedCreate == empty) {
                    MutableState onRenameGroup = this.onRenameGroup;
                    MutableState onNewGroup = this.onNewGroup;
                    cachedCreate = new StateUpdateAction2(selectedGroup, onRenameGroup, onNewGroup, 0);
                    composer.updateRememberedValue(cachedCreate);
                }
                componentStyle.Tile(s, null, 2131165388, false, (Function0) cachedCreate, composer, 221568, 10);
            } else {
                composer.startReplaceGroup(1983664273);
            }
            composer.endReplaceGroup();
        } else {
            // Reached when nothing changed; the composer reuses the previous output of the whole
            // body.
            composer.skipToGroupEnd();
        }
        // Returns Unit because the function's contract expects an object result even for content
        // that only emits UI.
        return Unit.INSTANCE;
    }
}
