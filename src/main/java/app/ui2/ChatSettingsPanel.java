/*
 * Composable column content for a settings screen with four panels chosen by caseId. The panels
 * are a tabbed settings area drawn by PetSettingsScreen, a chat bubble look section, a prompt and
 * character card section, and a conversation list section with pin, archive, mute and mark-read
 * rows. Each panel reads the shared state, activity and tag and builds its callbacks. The
 * callbacks are kept in remembered slots, so the same instance survives recompositions until a
 * captured input changes. What state holds depends on the case: an int tab index in case 0, a
 * ConversationState in the default case, and a value only passed on to setters in cases 1 and 2.
 */
package app.ui2;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnKt;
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
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Unit;

import app.doll.AppPrefs;
import app.doll.ConversationState;
import app.doll.SettingsReader;
import app.ui.ComponentStyle;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;
import app.util.Counter;

/**
 * One Function3 class serves all four panels. caseId picks the branch in invoke, and any value
 * other than 0, 1 or 2 takes the conversation branch.
 */
public final class ChatSettingsPanel implements Function3 {
    public final int caseId;
    /**
     * getValue is cast to Number in case 0 and to ConversationState in the default case, so a
     * value of the wrong type fails with a ClassCastException.
     */
    public final MutableState state;
    public final MainActivity activity;
    /**
     * Used with activity as the scope for preferences, and passed to every renderer and setter
     * below.
     */
    public final String tag;

    public ChatSettingsPanel(MutableState state, MainActivity activity, String tag, int caseId) {
        this.caseId = caseId;
        this.state = state;
        this.activity = activity;
        this.tag = tag;
    }

    /**
     * Called with the ColumnScope receiver, the Composer and the changed bit flags. Every branch
     * returns Unit after it either emits its rows or skips to the group end.
     */
    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // When the caller left bits 4 and 2 empty, the composer is asked about the scope
                // here. The result sets 4 if the scope changed and 2 if it did not.
                if ((flags & 6) == 0) {
                    flags |= composer.changed(scope) ? 4 : 2;
                }

                // The body is skipped only when the flags masked with 0x13 equal 18, and then only
                // if the composer also allows it. 18 means the scope is unchanged (2), bit 16 is
                // set and bit 1 is clear. A changed scope (4) always runs the body.
                if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
                    Modifier.Companion modifierCompanion = Modifier.Companion;
                    // The column modifier comes from ComposeCalls.weight in the parent scope with
                    // FillWholeMaxWidth, followed by a vertical scroll. The scroll state is
                    // remembered in this composition, so the scroll position outlasts
                    // recomposition.
                    Modifier columnModifier = ComposeCalls.verticalScroll(ComposeCalls.weight(scope, ComposeValues.FillWholeMaxWidth), ComposeCalls.rememberScrollState(composer), true);
                    MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
                    int compositeKey = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
                    ComposeUiNode.Companion.getClass();
                    Function0 nodeFactory = NodeShims.Constructor;
                    // startReusableNode opens the layout node that endNode closes further down. A
                    // new node is created only while inserting; otherwise the existing node is
                    // reused.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        composer.createNode(nodeFactory);
                    } else {
                        composer.useNode();
                    }

                    // The node receives its measure policy, composition locals, composite key hash
                    // and materialized modifier before any child is emitted into it.
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localMap);
                    RuntimeShims.set(composer, compositeKey, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                    MutableState tabState = this.state;
                    // The tab index is read here for the content and read again below for the
                    // dropdown. Index 0, 1 and 2 pick the position, action and dialog settings,
                    // and any other value falls to ActionEditorDialog.EIGHT.
                    int selectedTab = ((Number) tabState.getValue()).intValue();
                    PetSettingsScreen screen = PetSettingsScreen.INSTANCE;
                    MainActivity currentActivity = this.activity;
                    String currentTag = this.tag;
                    // Content of the selected tab
                    if (selectedTab != 0) {
                        if (selectedTab != 1) {
                            if (selectedTab != 2) {
                                // Each branch has its own replace group key. Switching tabs
                                // therefore drops the old subtree and composes the new one,
                                // instead of matching slots across different screens.
                                composer.startReplaceGroup(815562377);
                                ActionEditorDialog.EIGHT.renderContent(currentActivity, currentTag, composer, 0);
                                composer.endReplaceGroup();
                            } else {
                                composer.startReplaceGroup(815558924);
                                screen.renderDialogSettings(currentActivity, currentTag, composer, 0);
                                composer.endReplaceGroup();
                            }
                        } else {
                            composer.startReplaceGroup(815557288);
                            screen.renderActionSettings(currentActivity, currentTag, composer, 0);
                            composer.endReplaceGroup();
                        }
                    } else {
                        composer.startReplaceGroup(815555753);
                        screen.renderPositionSettings(currentActivity, currentTag, composer, 0);
                        composer.endReplaceGroup();
                    }

                    // Closes the column node. The spacer and dropdown that follow are emitted in
                    // the outer scope, so they stay outside the scrolling area.
                    composer.endNode();
                    ComposeCalls.Spacer(composer, LayoutShims.height(modifierCompanion, 8));
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    int selected = ((Number) tabState.getValue()).intValue();
                    boolean changed = composer.changed(tabState);
                    Object onSelect = composer.rememberedValue();
                    // A new StateSetterLambda is stored only on first composition, when the slot
                    // reads Empty, or when tabState itself changed. Otherwise the remembered
                    // callback is reused.
                    if (changed || onSelect == ComposeValues.Empty) {
                        onSelect = new StateSetterLambda(tabState, 10);
                        composer.updateRememberedValue(onSelect);
                    }

                    outlined.Dropdown(PetSettingsScreen.tabs, selected, (Function1) onSelect, null, composer, 24576);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Bubble look panel: an explanatory line, a checkbox backed by the scoped bubble_frost
            // preference, and a bubble color row.
            case 1: {
                String currentTag = this.tag;
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                // Starts as true and stays true if reading the preference throws, so a preference
                // failure shows the box checked.
                boolean frosted = true;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    ComponentStyle.FILLED.BodyText("「她」发的消息长什么样。你这边的气泡是全局统一的，要改请去 设置 → 外观 → 聊天。", null, null, composer, 3078, 6);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    MainActivity currentActivity = this.activity;

                    try {
                        // SettingsReader.scopedKey ties the key to tag, so each tag keeps its own
                        // value, and a missing key also yields true.
                        frosted = AppPrefs.prefs(currentActivity).getBoolean(SettingsReader.scopedKey(currentTag, "bubble_frost"), true);
                    } catch (Throwable ignored) {
                    }

                    // The non-short-circuit | makes every changed or changedInstance call run on
                    // each pass. Each call records its value in the composer, so skipping one
                    // would shift what later calls compare against.
                    boolean changed = composer.changedInstance(currentActivity) | composer.changed(currentTag);
                    MutableState panelState = this.state;
                    boolean stateChanged = changed | composer.changed(panelState);
                    Object onToggle = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    // The SettingSetter is rebuilt when activity, tag or panelState changed, or on
                    // first composition when the slot reads Empty.
                    if (stateChanged || onToggle == empty) {
                        onToggle = new SettingSetter(currentActivity, currentTag, panelState, 1);
                        composer.updateRememberedValue(onToggle);
                    }

                    outlined.CheckboxRow("气泡磨砂", frosted, null, null, 2131165295, false, (Function1) onToggle, composer, 12607494, 44);
                    ActionEditorDialog dialog = ActionEditorDialog.EIGHT;
                    boolean panelChanged = composer.changed(panelState);
                    Object onReset = composer.rememberedValue();
                    if (panelChanged || onReset == empty) {
                        onReset = new StateSetter(panelState, 28);
                        composer.updateRememberedValue(onReset);
                    }

                    // The color row receives the remembered StateSetter over panelState as its
                    // Function0 callback.
                    dialog.renderBubbleColorRow(currentActivity, currentTag, (Function0) onReset, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Panel with a badge that runs DollActionRunnable mode 11, a note, import and export
            // badges, and a closing note.
            case 2: {
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    Integer promptIcon = 2131165335;
                    MainActivity currentActivity = this.activity;
                    boolean activityChanged = composer.changedInstance(currentActivity);
                    String currentTag = this.tag;
                    boolean changed = activityChanged | composer.changed(currentTag);
                    Object onViewPrompt = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    // The prompt and export callbacks capture only activity and tag, so only
                    // changes to those two rebuild them.
                    if (changed || onViewPrompt == empty) {
                        onViewPrompt = new DollActionRunnable(currentActivity, currentTag, 11);
                        composer.updateRememberedValue(onViewPrompt);
                    }

                    outlined.Badge("查看实际提示词", null, promptIcon, null, "›", false, (Function0) onViewPrompt, composer, 100688262, 106);
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("会拼出这一轮真正发给模型的人设，包含命中的世界书。", null, null, composer, 3078, 6);
                    Integer importIcon = 2131165330;
                    boolean importChanged = composer.changedInstance(currentActivity) | composer.changed(currentTag);
                    MutableState panelState = this.state;
                    boolean importStateChanged = importChanged | composer.changed(panelState);
                    Object onImport = composer.rememberedValue();
                    if (importStateChanged || onImport == empty) {
                        // Import also captures panelState, so its slot is invalidated when that
                        // state object changes as well.
                        onImport = new DollActionTask2(currentActivity, currentTag, panelState, 15);
                        composer.updateRememberedValue(onImport);
                    }

                    outlined.Badge("导入角色卡", null, importIcon, null, null, false, (Function0) onImport, composer, 100663686, 122);
                    Integer exportIcon = 2131165334;
                    boolean exportChanged = composer.changedInstance(currentActivity) | composer.changed(currentTag);
                    Object onExport = composer.rememberedValue();
                    // Export reuses DollActionRunnable with mode 12 and, like the prompt badge,
                    // does not depend on panelState.
                    if (exportChanged || onExport == empty) {
                        onExport = new DollActionRunnable(currentActivity, currentTag, 12);
                        composer.updateRememberedValue(onExport);
                    }

                    outlined.Badge("导出角色卡", null, exportIcon, null, null, false, (Function0) onExport, composer, 100663686, 122);
                    filled.BodyText("支持酒馆（Tavern）角色卡；导出默认用 Norroren 格式，字段最全。", null, null, composer, 3078, 6);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            // Taken for any caseId other than 0, 1 or 2, and it requires a ConversationState
            // inside state.
            default: {
                ColumnScope scope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int flags = (Integer) changedArg;
                if (composer.shouldExecute((flags & 0x11) != 16, flags & 1)) {
                    ComponentStyle.FILLED.BodyText("只影响聊天列表里的展示，不改聊天记录。", null, null, composer, 3078, 6);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    MutableState conversationState = this.state;
                    // Every row reads state.getValue() again rather than caching one
                    // ConversationState, so each row sees the value current at its own read.
                    boolean pinned = ((ConversationState) conversationState.getValue()).pinned;
                    boolean stateChanged = composer.changed(conversationState);
                    MainActivity currentActivity = this.activity;
                    boolean activityChanged = stateChanged | composer.changedInstance(currentActivity);
                    String currentTag = this.tag;
                    boolean pinChanged = activityChanged | composer.changed(currentTag);
                    Object onPin = composer.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    // Pin, archive and mute each build a SettingSetter over the same state,
                    // activity and tag, differing only in mode 4, 5 or 6. Each one is rebuilt when
                    // any of those three inputs changed.
                    if (pinChanged || onPin == empty) {
                        onPin = new SettingSetter(conversationState, currentActivity, currentTag, 4);
                        composer.updateRememberedValue(onPin);
                    }

                    outlined.CheckboxRow("置顶聊天", pinned, null, "让这条对话排在列表最前", 2131165385, false, (Function1) onPin, composer, 12610566, 36);
                    boolean archived = ((ConversationState) conversationState.getValue()).archived;
                    boolean archiveChanged = composer.changed(conversationState) | composer.changedInstance(currentActivity) | composer.changed(currentTag);
                    Object onArchive = composer.rememberedValue();
                    if (archiveChanged || onArchive == empty) {
                        onArchive = new SettingSetter(conversationState, currentActivity, currentTag, 5);
                        composer.updateRememberedValue(onArchive);
                    }

                    outlined.CheckboxRow("归档", archived, null, "收进归档，不占用主列表", 2131165356, false, (Function1) onArchive, composer, 12610566, 36);
                    boolean muted = ((ConversationState) conversationState.getValue()).muted;
                    boolean muteChanged = composer.changed(conversationState) | composer.changedInstance(currentActivity) | composer.changed(currentTag);
                    Object onMute = composer.rememberedValue();
                    if (muteChanged || onMute == empty) {
                        onMute = new SettingSetter(conversationState, currentActivity, currentTag, 6);
                        composer.updateRememberedValue(onMute);
                    }

                    outlined.CheckboxRow("免打扰", muted, null, "新消息不再提醒，但仍计数", 2131165300, false, (Function1) onMute, composer, 12610566, 36);
                    Integer readIcon = 2131165315;
                    // With unread 0 the label is 已读 and hasUnread is false, and a negative count
                    // takes the same path. A positive count gets its label from Counter.withSuffix
                    // with the " 条" suffix.
                    String unreadLabel = ((ConversationState) conversationState.getValue()).unread > 0
                            ? Counter.withSuffix(((ConversationState) conversationState.getValue()).unread, " 条")
                            : "已读";
                    boolean hasUnread = ((ConversationState) conversationState.getValue()).unread > 0;
                    boolean readChanged = composer.changed(conversationState) | composer.changedInstance(currentActivity) | composer.changed(currentTag);
                    Object onMarkRead = composer.rememberedValue();
                    if (readChanged || onMarkRead == empty) {
                        // Mark-read uses the DollActionTask2 constructor that takes only state,
                        // activity and tag, with no mode.
                        onMarkRead = new DollActionTask2(conversationState, currentActivity, currentTag);
                        composer.updateRememberedValue(onMarkRead);
                    }

                    // The label and hasUnread both come from the same unread > 0 check, so they
                    // always agree.
                    outlined.Badge("标记为已读", null, readIcon, "清掉列表上的未读角标", unreadLabel, hasUnread, (Function0) onMarkRead, composer, 100666758, 66);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Takes its arguments in a different order but fills the same four fields, so either
     * constructor can build any panel.
     */
    public ChatSettingsPanel(MainActivity activity, String tag, MutableState state, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.tag = tag;
        this.state = state;
    }
}
