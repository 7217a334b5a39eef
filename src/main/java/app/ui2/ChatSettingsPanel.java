package app.ui2;

import app.doll.AppPrefs;
import app.doll.ConversationState;
import app.doll.NorrorenStore;
import app.ui.ComponentStyle;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;
import util.Counter;

/**
 * One composable body shared by four panels, chosen by caseId: 0 renders the selected tab plus the
 * tab dropdown, 1 the bubble style options, 2 the prompt and character card actions, and any other
 * value the pin, archive, mute and read toggles.
 */
public final class ChatSettingsPanel implements W3.f_2 {
    public final int caseId;
    public final Q.Z_2 state;
    public final MainActivity activity;
    public final String tag;

    /**
     * Two constructors exist with different argument orders; both set the same four fields, so
     * callers must match the order they use.
     */
    public ChatSettingsPanel(Q.Z_2 state, MainActivity activity, String tag, int caseId) {
        this.caseId = caseId;
        this.state = state;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final Object e(Object receiver, Object composerArg, Object changedArg) {
        switch (this.caseId) {
            case 0: {
                u.v_2 scope = (u.v_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int flags = (Integer) changedArg;
                // When the caller has not already said whether the scope changed (bits 1 and 2
                // clear), compare it here and record 4 for changed or 2 for unchanged.
                if ((flags & 6) == 0) {
                    flags |= composer.f(scope) ? 4 : 2;
                }

                // Skip the whole body and keep the previous output when nothing changed and the
                // composer allows skipping; the else branch calls Y to do so.
                if (composer.V(flags & 1, (flags & 0x13) != 18)) {
                    e0.m_2 modifierCompanion = e0.m_2.a;
                    e0.p_2 columnModifier = o.A_2.q(u.v_2.a(scope, u.g0_2.a), o.A_2.p(composer), true);
                    u.u_2 measurePolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
                    int compositeKey = Long.hashCode(composer.T);
                    Q.o0_2 localMap = composer.l();
                    e0.p_2 materialized = e0.a_2.c(composer, columnModifier);
                    E0.h_2.a.getClass();
                    E0.B_2 nodeFactory = E0.g_2.b;
                    // A new node is created only while the composer is inserting; otherwise the
                    // existing node is reused, so the setters below must follow either path.
                    composer.h0();
                    if (composer.S) {
                        composer.k(nodeFactory);
                    } else {
                        composer.r0();
                    }

                    Q.r.D(composer, E0.g_2.e, measurePolicy);
                    Q.r.D(composer, E0.g_2.d, localMap);
                    Q.r.u(composer, compositeKey, E0.g_2.f);
                    Q.r.z(composer, E0.g_2.g);
                    Q.r.D(composer, E0.g_2.c, materialized);
                    Q.Z_2 tabState = this.state;
                    int selectedTab = ((Number) tabState.getValue()).intValue();
                    PetSettingsScreen screen = PetSettingsScreen.instance;
                    MainActivity currentActivity = this.activity;
                    String currentTag = this.tag;
                    // Content of the selected tab
                    if (selectedTab != 0) {
                        if (selectedTab != 1) {
                            if (selectedTab != 2) {
                                composer.e0(815562377);
                                ActionEditorDialog.EIGHT.renderFourthTab(currentActivity, currentTag, composer, 0);
                                composer.q(false);
                            } else {
                                composer.e0(815558924);
                                screen.renderThirdTab(currentActivity, currentTag, composer, 0);
                                composer.q(false);
                            }
                        } else {
                            composer.e0(815557288);
                            screen.renderSecondTab(currentActivity, currentTag, composer, 0);
                            composer.q(false);
                        }
                    } else {
                        composer.e0(815555753);
                        screen.renderFirstTab(currentActivity, currentTag, composer, 0);
                        composer.q(false);
                    }

                    // Closes the node opened above; it must come after the tab content so the
                    // dropdown sits outside that column.
                    composer.q(true);
                    u.b_2.c(composer, u.g0_2.f(modifierCompanion, 8));
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    int selected = ((Number) tabState.getValue()).intValue();
                    boolean changed = composer.f(tabState);
                    Object onSelect = composer.Q();
                    // The setter is cached and rebuilt only when the tab state object changes, so
                    // the dropdown does not receive a new lambda on every recomposition.
                    if (changed || onSelect == Q.l_2.a) {
                        onSelect = new StateSetterLambda(tabState, 10);
                        composer.o0(onSelect);
                    }

                    outlined.Dropdown(PetSettingsScreen.tabs, selected, (W3.c_2) onSelect, null, composer, 24576);
                } else {
                    composer.Y();
                }

                return K3.o_2.a;
            }
            case 1: {
                String currentTag = this.tag;
                u.v_2 scope = (u.v_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int flags = (Integer) changedArg;
                boolean frosted = true;
                if (composer.V(flags & 1, (flags & 0x11) != 16)) {
                    ComponentStyle.FILLED.BodyText("「她」发的消息长什么样。你这边的气泡是全局统一的，要改请去 设置 → 外观 → 聊天。", null, null, composer, 3078, 6);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    MainActivity currentActivity = this.activity;

                    // A failed preference read leaves frosted at its default of true, which
                    // matches the default passed to getBoolean.
                    try {
                        frosted = AppPrefs.prefs(currentActivity).getBoolean(NorrorenStore.keyFor(currentTag, "bubble_frost"), true);
                    } catch (Throwable ignored) {
                    }

                    // The toggle captures activity, tag and state, so a change in any of them must
                    // rebuild it; the bitwise OR makes every comparison run and keeps the
                    // composer's slot order fixed.
                    boolean changed = composer.h(currentActivity) | composer.f(currentTag);
                    Q.Z_2 panelState = this.state;
                    boolean stateChanged = changed | composer.f(panelState);
                    Object onToggle = composer.Q();
                    Q.e_2 empty = Q.l_2.a;
                    if (stateChanged || onToggle == empty) {
                        onToggle = new SettingSetter(currentActivity, currentTag, panelState, 1);
                        composer.o0(onToggle);
                    }

                    outlined.CheckboxRow("气泡磨砂", frosted, null, null, 2131165295, false, (W3.c_2) onToggle, composer, 12607494, 44);
                    ActionEditorDialog dialog = ActionEditorDialog.EIGHT;
                    boolean panelChanged = composer.f(panelState);
                    Object onReset = composer.Q();
                    if (panelChanged || onReset == empty) {
                        // This reset callback depends only on the panel state, so it is keyed on
                        // that alone.
                        onReset = new StateSetter(panelState, 28);
                        composer.o0(onReset);
                    }

                    dialog.renderBubbleColorRow(currentActivity, currentTag, (W3.a_2) onReset, composer, 0);
                } else {
                    composer.Y();
                }

                return K3.o_2.a;
            }
            case 2: {
                u.v_2 scope = (u.v_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int flags = (Integer) changedArg;
                if (composer.V(flags & 1, (flags & 0x11) != 16)) {
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    Integer promptIcon = 2131165335;
                    MainActivity currentActivity = this.activity;
                    boolean activityChanged = composer.h(currentActivity);
                    String currentTag = this.tag;
                    boolean changed = activityChanged | composer.f(currentTag);
                    Object onViewPrompt = composer.Q();
                    Q.e_2 empty = Q.l_2.a;
                    if (changed || onViewPrompt == empty) {
                        onViewPrompt = new ActivityAction(currentActivity, currentTag, 11);
                        composer.o0(onViewPrompt);
                    }

                    outlined.Badge("查看实际提示词", null, promptIcon, null, "›", false, (W3.a_2) onViewPrompt, composer, 100688262, 106);
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("会拼出这一轮真正发给模型的人设，包含命中的世界书。", null, null, composer, 3078, 6);
                    Integer importIcon = 2131165330;
                    // The same activity and tag are compared again for each callback because every
                    // remembered slot records its own inputs; dropping one call would shift the
                    // slots that follow.
                    boolean importChanged = composer.h(currentActivity) | composer.f(currentTag);
                    Q.Z_2 panelState = this.state;
                    boolean importStateChanged = importChanged | composer.f(panelState);
                    Object onImport = composer.Q();
                    if (importStateChanged || onImport == empty) {
                        onImport = new DollActionTask2(currentActivity, currentTag, panelState, 15);
                        composer.o0(onImport);
                    }

                    outlined.Badge("导入角色卡", null, importIcon, null, null, false, (W3.a_2) onImport, composer, 100663686, 122);
                    Integer exportIcon = 2131165334;
                    boolean exportChanged = composer.h(currentActivity) | composer.f(currentTag);
                    Object onExport = composer.Q();
                    if (exportChanged || onExport == empty) {
                        onExport = new ActivityAction(currentActivity, currentTag, 12);
                        composer.o0(onExport);
                    }

                    outlined.Badge("导出角色卡", null, exportIcon, null, null, false, (W3.a_2) onExport, composer, 100663686, 122);
                    filled.BodyText("支持酒馆（Tavern）角色卡；导出默认用 Norroren 格式，字段最全。", null, null, composer, 3078, 6);
                } else {
                    composer.Y();
                }

                return K3.o_2.a;
            }
            default: {
                u.v_2 scope = (u.v_2) receiver;
                Q.q_2 composer = (Q.q_2) composerArg;
                int flags = (Integer) changedArg;
                if (composer.V(flags & 1, (flags & 0x11) != 16)) {
                    ComponentStyle.FILLED.BodyText("只影响聊天列表里的展示，不改聊天记录。", null, null, composer, 3078, 6);
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    Q.Z_2 conversationState = this.state;
                    // The values are read from the state for each row, so every checkbox reflects
                    // the current conversation when recomposed.
                    boolean pinned = ((ConversationState) conversationState.getValue()).pinned;
                    boolean stateChanged = composer.f(conversationState);
                    MainActivity currentActivity = this.activity;
                    boolean activityChanged = stateChanged | composer.h(currentActivity);
                    String currentTag = this.tag;
                    boolean pinChanged = activityChanged | composer.f(currentTag);
                    Object onPin = composer.Q();
                    Q.e_2 empty = Q.l_2.a;
                    if (pinChanged || onPin == empty) {
                        onPin = new SettingSetter(conversationState, currentActivity, currentTag, 4);
                        composer.o0(onPin);
                    }

                    outlined.CheckboxRow("置顶聊天", pinned, null, "让这条对话排在列表最前", 2131165385, false, (W3.c_2) onPin, composer, 12610566, 36);
                    boolean archived = ((ConversationState) conversationState.getValue()).archived;
                    boolean archiveChanged = composer.f(conversationState) | composer.h(currentActivity) | composer.f(currentTag);
                    Object onArchive = composer.Q();
                    if (archiveChanged || onArchive == empty) {
                        onArchive = new SettingSetter(conversationState, currentActivity, currentTag, 5);
                        composer.o0(onArchive);
                    }

                    outlined.CheckboxRow("归档", archived, null, "收进归档，不占用主列表", 2131165356, false, (W3.c_2) onArchive, composer, 12610566, 36);
                    boolean muted = ((ConversationState) conversationState.getValue()).muted;
                    boolean muteChanged = composer.f(conversationState) | composer.h(currentActivity) | composer.f(currentTag);
                    Object onMute = composer.Q();
                    if (muteChanged || onMute == empty) {
                        onMute = new SettingSetter(conversationState, currentActivity, currentTag, 6);
                        composer.o0(onMute);
                    }

                    outlined.CheckboxRow("免打扰", muted, null, "新消息不再提醒，但仍计数", 2131165300, false, (W3.c_2) onMute, composer, 12610566, 36);
                    Integer readIcon = 2131165315;
                    // The badge shows the unread count with a suffix only when it is above zero;
                    // at zero or below it shows the read text and the badge is not highlighted.
                    String unreadLabel = ((ConversationState) conversationState.getValue()).unread > 0
                            ? Counter.withSuffix(((ConversationState) conversationState.getValue()).unread, " 条")
                            : "已读";
                    boolean hasUnread = ((ConversationState) conversationState.getValue()).unread > 0;
                    boolean readChanged = composer.f(conversationState) | composer.h(currentActivity) | composer.f(currentTag);
                    Object onMarkRead = composer.Q();
                    if (readChanged || onMarkRead == empty) {
                        onMarkRead = new DollActionTask2(conversationState, currentActivity, currentTag);
                        composer.o0(onMarkRead);
                    }

                    outlined.Badge("标记为已读", null, readIcon, "清掉列表上的未读角标", unreadLabel, hasUnread, (W3.a_2) onMarkRead, composer, 100666758, 66);
                } else {
                    composer.Y();
                }

                return K3.o_2.a;
            }
        }
    }

    public ChatSettingsPanel(MainActivity activity, String tag, Q.Z_2 state, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.tag = tag;
        this.state = state;
    }
}
