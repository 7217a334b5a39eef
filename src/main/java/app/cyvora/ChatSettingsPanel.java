/*
 * Builds the chat and memory settings screens for Compose as one Function3, and the integer kind
 * picks which block invoke composes. Kinds 3 and 4 are pages. Each page composes three cards by
 * creating new instances of this class: kinds 0–2 for the chat page and 5–7 for the memory page,
 * where 7 falls through to default. Each card reads its values from AppPrefs through the activity
 * and caches them in the composer's remembered slots, keyed on the shared integer MutableState. It
 * then hands the activity and that state to SettingsToggleHandler, StepperAction or UpdateAction
 * callbacks.
 */
package app.cyvora;

import android.app.Activity;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.ui.RuntimeShims;
import app.ui.ComposeCalls;
import androidx.compose.foundation.layout.ColumnScope;
import app.ui.LayoutShims;

import androidx.compose.ui.Modifier;
import app.ui.ComponentStyle;
import app.provider.ColorTextField;
import app.doll.AppPrefs;
import app.util.Counter;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

/**
 * There is one instance per kind. The page branches create these instances and wrap them with
 * ComposeCalls.rememberComposableLambda, and kind is final, so an instance never switches branch.
 */
public final class ChatSettingsPanel implements Function3 {

    /**
     * Selects the branch of invoke: 0 is the streaming card, 1 the thinking card, 2 the
     * learning-example card, 3 the chat page, 4 the memory page, 5 the auto-save card and 6 the
     * extraction-rule card. Any other value, including the 7 used by the memory page, runs the
     * retrieval card.
     */
    public final int kind;

    /**
     * Source of every AppPrefs read and passed to every callback, and changedInstance on it
     * decides when those callbacks are rebuilt.
     */
    public final Activity activity;
    /**
     * Shared integer state handed from a page to its cards. Its value, read directly or through
     * SettingsPages helpers, keys every cached preference read below.
     */
    public final MutableState state;

    public ChatSettingsPanel(Activity activity, MutableState state, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.state = state;
    }

    /**
     * Compose calls this with the ColumnScope receiver, the Composer and the packed $changed
     * flags. Each branch casts them itself, and every branch assigns Unit.INSTANCE, so the result
     * is always Unit.
     */
    @Override
    public final Object invoke(Object targetState, Object composer, Object changed) {
        // This sentinel is what rememberedValue returns for a slot never written. Every remember
        // block compares against it so the slot is filled on first composition.
        Object Empty = Composer.Companion.getEmpty();

        Unit result = Unit.INSTANCE;
        // Copied to locals so that the callbacks and child panels built below capture the same
        // references as the fields.
        final Activity activity = this.activity;
        final MutableState state = this.state;
        switch (kind) {
            case 0: {
            ColumnScope Card = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            // The receiver is only null-checked, and nothing else in this branch reads it.
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            boolean fallback = false;
            // fallback is always false, so the first argument is just ($changed & 17) != 16. When
            // the masked bits equal 16 the composer may report the group as skippable, and
            // skipToGroupEnd keeps what was composed before.
            if (!$composer.shouldExecute(($changed & 17) != 16 ? true : fallback, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle.FILLED.u("开着时她的回复会一个字一个字冒出来，不用等整段生成完。", null, null, $composer, 3078, 6);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // The cached boolean is re-read from preferences only when the key derived from
                // state changes. Otherwise the earlier value is reused, so a preference written
                // elsewhere appears only after that key moves.
                boolean stateChanged = $composer.changed(SettingsPages.unboxInt(state));
                Object up = $composer.rememberedValue();
                if (stateChanged || up == Empty) {
                    // Reads key stream_output, which defaults to true when never written.
                    up = AppPrefs.prefs(activity).getBoolean("stream_output", true);
                    $composer.updateRememberedValue(up);
                }

                boolean enabled = ((Boolean) up).booleanValue();

                // The handler is rebuilt only when the activity instance changes. state is
                // captured but is not part of the key, so the handler keeps the MutableState it
                // was first built with until the activity changes.
                boolean activityChanged = $composer.changedInstance(activity);
                Object onToggle = $composer.rememberedValue();
                if (activityChanged || onToggle == Empty) {
                    // SettingsToggleHandler kind 2 belongs to this card, and each card passes its
                    // own kind: 1 for thinking, 0 for learning, 4 for auto-save and 5 for
                    // retrieval.
                    onToggle = new SettingsToggleHandler(activity, state, 2);
                    $composer.updateRememberedValue(onToggle);
                }

                // Receives the label, the cached boolean and the handler. The remembered slots
                // above must be read in this same order on every composition, because
                // rememberedValue hands out slots by position.
                outlined.I("流式输出", enabled, null, null, 2131165292, false, (Function1) onToggle, $composer, 12607494, 44);
                ComponentStyle.FILLED
                        .u("关掉就退回「等整段回来再显示」。遇到中转服务流式回一半就断的情况，可以关掉它应急 —— 否则会自动降级重试一次。", null, null, $composer, 3072, 6);
            }

            result = Unit.INSTANCE;
        }
            break;

        case 1: {
            ColumnScope Card = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            boolean fallback = false;
            if (!$composer.shouldExecute(($changed & 17) != 16 ? true : fallback, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle.FILLED.u("推理型模型思考时说的「心里话」，会单独存在回复上方，点一下展开。", null, null, $composer, 3078, 6);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // Same caching pattern as the streaming card, keyed through
                // SettingsPages.unboxInt(state).
                boolean stateChanged = $composer.changed(SettingsPages.unboxInt(state));
                Object up = $composer.rememberedValue();
                if (stateChanged || up == Empty) {
                    String[] keys = AppPrefs.keys;
                    // Reads show_thinking, which defaults to true.
                    up = AppPrefs.prefs(activity).getBoolean("show_thinking", true);
                    $composer.updateRememberedValue(up);
                }

                boolean enabled = ((Boolean) up).booleanValue();

                boolean activityChanged = $composer.changedInstance(activity);
                Object onToggle = $composer.rememberedValue();
                if (activityChanged || onToggle == Empty) {
                    // Thinking card uses SettingsToggleHandler kind 1 with the same activity-only
                    // rebuild key.
                    onToggle = new SettingsToggleHandler(activity, state, 1);
                    $composer.updateRememberedValue(onToggle);
                }

                outlined.I("显示思考过程", enabled, null, null, 2131165305, false, (Function1) onToggle, $composer, 12607494, 44);
                ComponentStyle.FILLED
                        .u("关掉只是不显示；思考内容仍会随消息存下来，以后想看了随时打开。", null, null, $composer, 3078, 6);
                ComponentStyle.FILLED.u("她回复的正文里不会混进思考内容 —— 两者一直是分开的。", null, null, $composer, 3078, 6);
            }

            result = Unit.INSTANCE;
        }
            break;

        case 2: {
            ColumnScope Card = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            boolean fallback = false;
            if (!$composer.shouldExecute(($changed & 17) != 16 ? true : fallback, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                // The help text says that while the switch is on, the latest 3 liked examples are
                // sent with each conversation.
                ComponentStyle.FILLED
                        .u("长按她的回复选「赞 · 学这个风格」，这一问一答就会成为示范；开着下面这个开关时，最近 3 条示范会随每次对话一起发出去，让她更贴近你喜欢的说法。", null,
                                null, $composer, 3072, 6);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                boolean stateChanged = $composer.changed(SettingsPages.unboxInt(state));
                Object up = $composer.rememberedValue();
                if (stateChanged || up == Empty) {
                    // Reads learn_enabled, which defaults to false, unlike the two chat cards
                    // above.
                    up = AppPrefs.prefs(activity).getBoolean("learn_enabled", false);
                    $composer.updateRememberedValue(up);
                }

                boolean enabled = ((Boolean) up).booleanValue();

                boolean activityChanged = $composer.changedInstance(activity);
                Object onToggle = $composer.rememberedValue();
                if (activityChanged || onToggle == Empty) {
                    // Learning card uses SettingsToggleHandler kind 0.
                    onToggle = new SettingsToggleHandler(activity, state, 0);
                    $composer.updateRememberedValue(onToggle);
                }

                outlined.I("把示范带进对话", enabled, null, null, 2131165302, false, (Function1) onToggle, $composer, 12607494, 44);
                ComponentStyle.FILLED
                        .u("关掉只是不再带示范，已经记住的示范会保留，重新打开即可继续用。", null, null, $composer, 3078, 6);
            }

            result = Unit.INSTANCE;
        }
            break;

        case 3: {
            // Page branch, whose receiver is the page's ColumnScope and is only null-checked.
            ColumnScope Page = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Page, "$this$Page");
            // No fallback variable here, but the skip test is the same as in the cards.
            if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // Each call builds a fresh ChatSettingsPanel of kind 0, 1 or 2 and wraps it with
                // rememberComposableLambda under a fixed integer key. It is passed together with
                // the card title, and all three cards share this page's activity and state.
                outlined.e(null, false, "流式输出", 0, ComposeCalls.rememberComposableLambda(-1377516279, new ChatSettingsPanel(activity, state, 0), $composer), $composer,
                        1769856, 27);
                outlined.e(null, false, "思考过程", 0, ComposeCalls.rememberComposableLambda(-139848256, new ChatSettingsPanel(activity, state, 1), $composer), $composer,
                        1769856, 27);
                outlined.e(null, false, "学习示例", 0, ComposeCalls.rememberComposableLambda(-1953640959, new ChatSettingsPanel(activity, state, 2), $composer), $composer,
                        1769856, 27);
                ComponentStyle.FILLED
                        .u("以上各项对所有对话生效。想让人偶「想得更深」，去聊天页的灯泡图标调思考程度。", null, null, $composer, 3078, 6);
            }

            result = Unit.INSTANCE;
        }
            break;

        case 4: {
            ColumnScope Page = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Page, "$this$Page");
            boolean fallback = false;
            if (!$composer.shouldExecute(($changed & 17) != 16 ? true : fallback, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // Kinds 5, 6 and 7 are the auto-save, rule and retrieval cards. Kind 7 matches no
                // case and runs the default branch.
                outlined.e(null, false, "自动保存", 0, ComposeCalls.rememberComposableLambda(-402621451, new ChatSettingsPanel(activity, state, 5), $composer), $composer,
                        1769856, 27);
                outlined.e(null, false, "提取规则", 0, ComposeCalls.rememberComposableLambda(-1853845908, new ChatSettingsPanel(activity, state, 6), $composer), $composer,
                        1769856, 27);
                outlined.e(null, false, "检索", 0, ComposeCalls.rememberComposableLambda(-1681431827, new ChatSettingsPanel(activity, state, 7), $composer), $composer, 1769856,
                        27);
                ComponentStyle.FILLED
                        .u("每只人偶一份独立记忆库，互不可见。要单独查看或编辑某只人偶的记忆，去「人偶 → 编辑 → 人格 → 记忆库」。", null, null, $composer, 3072, 6);
            }

            result = Unit.INSTANCE;
        }
            break;

        case 5: {
            ColumnScope Card = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle.FILLED.u("开着时她才会在聊天里自己记东西；关掉后只能手动加。", null, null, $composer, 3078, 6);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // Keyed through SettingsPages.unboxIntState, whereas the chat cards use unboxInt.
                boolean stateChanged = $composer.changed(SettingsPages.unboxIntState(state));
                Object up = $composer.rememberedValue();
                if (stateChanged || up == Empty) {
                    // The auto-save flag comes from AppPrefs.isMemoryAutoSaveEnabled instead of a
                    // direct key read.
                    up = AppPrefs.isMemoryAutoSaveEnabled(activity);
                    $composer.updateRememberedValue(up);
                }

                boolean enabled = ((Boolean) up).booleanValue();

                boolean activityChanged = $composer.changedInstance(activity);
                Object onToggle = $composer.rememberedValue();
                if (activityChanged || onToggle == Empty) {
                    onToggle = new SettingsToggleHandler(activity, state, 4);
                    $composer.updateRememberedValue(onToggle);
                }

                outlined.I("自动保存记忆", enabled, null, null, 2131165394, false, (Function1) onToggle, $composer, 12607494, 44);
                // This slot and the later ones in this card key on the raw state value rather than
                // a SettingsPages helper.
                boolean stateValueChanged = $composer.changed(((Number) state.getValue()).intValue());
                Object storedIndex = $composer.rememberedValue();
                if (stateValueChanged || storedIndex == Empty) {
                    // Reads mem2_interval_idx, which defaults to 3. For example, a stored 9
                    // becomes 5 and a stored -2 becomes 0, so the intervalLabels lookup below only
                    // sees 0..5.
                    int saved = AppPrefs.prefs(activity).getInt("mem2_interval_idx", 3);
                    // keep the index inside the six interval choices
                    if (saved < 0) {
                        saved = 0;
                    } else if (saved >= 6) {
                        saved = 5;
                    }
                    storedIndex = saved;
                    $composer.updateRememberedValue(storedIndex);
                }

                int index = ((Number) storedIndex).intValue();

                // The label is the interval entry followed by a minutes suffix; for example, the
                // default index 3 reads intervalLabels[3].
                String label = app.norroren.MessageFormatter.concat(AppPrefs.intervalLabels[index], " 分钟");
                // Both stepper callbacks capture the current index, so they are rebuilt whenever
                // it changes. Otherwise they would keep acting on the index they were built with.
                boolean previousChanged = $composer.changedInstance(activity) | $composer.changed(index);
                Object onPrevious = $composer.rememberedValue();
                if (previousChanged || onPrevious == Empty) {
                    // StepperAction kind 7 goes here and kind 8 to the second callback. Across
                    // this file the same class serves every stepper with kinds 0 through 9.
                    onPrevious = new StepperAction(activity, index, state, 7);
                    $composer.updateRememberedValue(onPrevious);
                }
                Function0 previous = (Function0) onPrevious;
                boolean nextChanged = $composer.changedInstance(activity) | $composer.changed(index);
                Object onNext = $composer.rememberedValue();
                if (nextChanged || onNext == Empty) {
                    onNext = new StepperAction(activity, index, state, 8);
                    $composer.updateRememberedValue(onNext);
                }
                // The two flags passed are index > 0 and index < 5, which are the ends of the
                // clamped range: at 0 the first flag is false, and at 5 the second is.
                outlined.G("保存间隔", label, index > 0, index < 5, null, previous, (Function0) onNext,
                        $composer, 12582918);
                ComponentStyle.FILLED.u("每隔这么久，后台会把这段时间的新内容整理一次写进记忆库。", null, null, $composer, 3078, 6);
            }

            result = Unit.INSTANCE;
        }
            break;

        case 6: {
            ColumnScope Card = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            boolean fallback = false;
            if (!$composer.shouldExecute(($changed & 17) != 16 ? true : fallback, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle.FILLED
                        .u("写一段你的要求，会拼进抽取时的提示词。比如「只记项目决策和我的偏好，按项目分类」。", null, null, $composer, 3078, 6);
                // Cached rule text is refreshed when the unboxIntState key changes.
                boolean stateChanged = $composer.changed(SettingsPages.unboxIntState(state));
                Object storedRule = $composer.rememberedValue();
                if (stateChanged || storedRule == Empty) {
                    // Reads mem2_extract_rule. A null result is replaced with an empty string
                    // before wrapping in mutableStateOf, so ruleState never starts out null.
                    String rule = AppPrefs.prefs(activity).getString("mem2_extract_rule", "");
                    storedRule = RuntimeShims.mutableStateOf(rule != null ? rule : "");
                    $composer.updateRememberedValue(storedRule);
                }

                // The MutableState object itself is remembered, so a value set on it survives
                // recomposition until the state key changes and a fresh copy is read from
                // preferences.
                MutableState ruleState = (MutableState) storedRule;

                String ruleText = (String) ruleState.getValue();
                // ColorTextField is rebuilt when the ruleState instance changes, which happens
                // only after the slot above is refilled.
                boolean ruleChanged = $composer.changed(ruleState);
                Object up = $composer.rememberedValue();
                if (ruleChanged || up == Empty) {
                    up = new ColorTextField(ruleState, 14);
                    $composer.updateRememberedValue(up);
                }

                // Passes the current text, the ColorTextField callback and a placeholder saying
                // that leaving it empty adds no extra rule.
                ComponentStyle.FILLED.p(ruleText, (Function1) up, null, null, "留空表示不加额外规则", 80, $composer, 1797120, 4);
                // A Spacer of height 8 separates the text input from the button below.
                ComposeCalls.Spacer($composer, LayoutShims.height(Modifier.Companion, (float) 8.0));
                Integer icon = Integer.valueOf(2131165315);
                boolean saveChanged = $composer.changedInstance(activity) | $composer.changed(ruleState);
                Object onSave = $composer.rememberedValue();
                if (saveChanged || onSave == Empty) {
                    // UpdateAction kind 1 gets the activity, the same ruleState handed to
                    // ColorTextField, and state. It is rebuilt when the activity or the ruleState
                    // instance changes.
                    onSave = new UpdateAction(activity, ruleState, state, 1);
                    $composer.updateRememberedValue(onSave);
                }
                // The button carries the label, an icon id and the › marker, with onSave as its
                // click callback.
                ComponentStyle.OUTLINED
                        .Badge("保存规则", null, icon, null, "›", false, (Function0) onSave, $composer, 100688262,
                                106);
            }

            result = Unit.INSTANCE;
        }
            break;

        default: {
            ColumnScope Card = (ColumnScope) targetState;
            Composer $composer = (Composer) composer;
            int $changed = ((Integer) changed).intValue();
            Intrinsics.checkNotNullParameter(Card, "$this$Card");
            if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
                $composer.skipToGroupEnd();
            } else {
                ComponentStyle.FILLED
                        .u("开着时，每次开口前按相关性挑几条记忆带上；关掉就只按时间取最近的。", null, null, $composer, 3078, 6);
                ComponentStyle outlined = ComponentStyle.OUTLINED;
                // Same unboxIntState key as the other memory cards.
                boolean stateChanged = $composer.changed(SettingsPages.unboxIntState(state));
                Object up = $composer.rememberedValue();
                if (stateChanged || up == Empty) {
                    // Reads mem2_search, which defaults to true.
                    up = AppPrefs.prefs(activity).getBoolean("mem2_search", true);
                    $composer.updateRememberedValue(up);
                }

                boolean enabled = ((Boolean) up).booleanValue();

                boolean activityChanged = $composer.changedInstance(activity);
                Object onToggle = $composer.rememberedValue();
                if (activityChanged || onToggle == Empty) {
                    onToggle = new SettingsToggleHandler(activity, state, 5);
                    $composer.updateRememberedValue(onToggle);
                }

                outlined.I("记忆检索", enabled, null, null, 2131165395, false, (Function1) onToggle, $composer, 12607494, 44);
                // The mode, the three weights and their callbacks all key on the raw state value,
                // so a change of that value re-reads all four preferences together.
                boolean modeStateChanged = $composer.changed(((Number) state.getValue()).intValue());
                Object storedMode = $composer.rememberedValue();
                if (modeStateChanged || storedMode == Empty) {
                    // Reads mem2_mode, which defaults to 0. A stored 3 or -1 both become 0 rather
                    // than the nearest end, unlike the interval clamp.
                    int saved = AppPrefs.prefs(activity).getInt("mem2_mode", 0);
                    // out-of-range values fall back to the first mode
                    storedMode = saved < 0 || saved > 2 ? 0 : saved;
                    $composer.updateRememberedValue(storedMode);
                }

                int index = ((Number) storedMode).intValue();

                // The index 0..2 selects from SettingsPages.modeLabels, and the help text below
                // names three modes.
                String label = SettingsPages.modeLabels[index];
                boolean previousChanged = $composer.changedInstance(activity) | $composer.changed(index);
                Object onPrevious = $composer.rememberedValue();
                if (previousChanged || onPrevious == Empty) {
                    onPrevious = new StepperAction(activity, index, state, 9);
                    $composer.updateRememberedValue(onPrevious);
                }
                Function0 previous = (Function0) onPrevious;
                boolean nextChanged = $composer.changedInstance(activity) | $composer.changed(index);
                Object onNext = $composer.rememberedValue();
                if (nextChanged || onNext == Empty) {
                    onNext = new StepperAction(activity, index, state, 0);
                    $composer.updateRememberedValue(onNext);
                }
                // Flags index > 0 and index < 2 match the three-mode range.
                outlined.G("检索模式", label, index > 0, index < 2, null, previous, (Function0) onNext,
                        $composer, 12582918);
                ComponentStyle.FILLED
                        .u("平衡：三者兼顾；关键词优先：只认字面命中；关联优先：顺着记忆之间的连线找。", null, null, $composer, 3078, 6);
                boolean keywordStateChanged = $composer.changed(((Number) state.getValue()).intValue());
                Object storedKeyword = $composer.rememberedValue();
                if (keywordStateChanged || storedKeyword == Empty) {
                    // Reads mem2_w_keyword, which defaults to 10. The weights are not clamped when
                    // read.
                    storedKeyword = AppPrefs.prefs(activity).getInt("mem2_w_keyword", 10);
                    $composer.updateRememberedValue(storedKeyword);
                }

                int keywordWeight = ((Number) storedKeyword).intValue();

                // All three weight rows are drawn through the same SettingsPages.memoryPage
                // instance.
                SettingsPages memoryPage = SettingsPages.memoryPage;
                boolean keywordDownChanged = $composer.changedInstance(activity) | $composer.changed(keywordWeight);
                Object onKeywordDown = $composer.rememberedValue();
                if (keywordDownChanged || onKeywordDown == Empty) {
                    // Stepper kinds pair up by weight: 1 and 2 for keyword, 3 and 4 for tag, and 5
                    // and 6 for edge.
                    onKeywordDown = new StepperAction(activity, keywordWeight, state, 1);
                    $composer.updateRememberedValue(onKeywordDown);
                }
                Function0 keywordDown = (Function0) onKeywordDown;
                boolean keywordUpChanged = $composer.changedInstance(activity) | $composer.changed(keywordWeight);
                Object onKeywordUp = $composer.rememberedValue();
                if (keywordUpChanged || onKeywordUp == Empty) {
                    onKeywordUp = new StepperAction(activity, keywordWeight, state, 2);
                    $composer.updateRememberedValue(onKeywordUp);
                }
                // Flags keywordWeight > 0 and keywordWeight < 10 are passed; with the default 10,
                // the second flag starts out false.
                memoryPage.drawLabeledValue("关键词权重", keywordWeight, keywordWeight > 0, keywordWeight < 10, "你说的字在记忆里出现得越多，分越高。",
                        keywordDown, (Function0) onKeywordUp, $composer, 24582);
                boolean tagStateChanged = $composer.changed(((Number) state.getValue()).intValue());
                Object storedTag = $composer.rememberedValue();
                if (tagStateChanged || storedTag == Empty) {
                    // Reads mem2_w_tag, which defaults to 4.
                    storedTag = AppPrefs.prefs(activity).getInt("mem2_w_tag", 4);
                    $composer.updateRememberedValue(storedTag);
                }

                int tagWeight = ((Number) storedTag).intValue();

                boolean tagDownChanged = $composer.changedInstance(activity) | $composer.changed(tagWeight);
                Object onTagDown = $composer.rememberedValue();
                if (tagDownChanged || onTagDown == Empty) {
                    onTagDown = new StepperAction(activity, tagWeight, state, 3);
                    $composer.updateRememberedValue(onTagDown);
                }
                Function0 tagDown = (Function0) onTagDown;
                boolean tagUpChanged = $composer.changedInstance(activity) | $composer.changed(tagWeight);
                Object onTagUp = $composer.rememberedValue();
                if (tagUpChanged || onTagUp == Empty) {
                    onTagUp = new StepperAction(activity, tagWeight, state, 4);
                    $composer.updateRememberedValue(onTagUp);
                }
                memoryPage
                        .drawLabeledValue("标签权重", tagWeight, tagWeight > 0, tagWeight < 10, "命中了记忆的标签时额外加分。", tagDown,
                                (Function0) onTagUp, $composer, 24582);
                boolean edgeStateChanged = $composer.changed(((Number) state.getValue()).intValue());
                Object storedEdge = $composer.rememberedValue();
                if (edgeStateChanged || storedEdge == Empty) {
                    // Reads mem2_w_edge, which defaults to 4.
                    storedEdge = AppPrefs.prefs(activity).getInt("mem2_w_edge", 4);
                    $composer.updateRememberedValue(storedEdge);
                }

                int edgeWeight = ((Number) storedEdge).intValue();

                boolean edgeDownChanged = $composer.changedInstance(activity) | $composer.changed(edgeWeight);
                Object onEdgeDown = $composer.rememberedValue();
                if (edgeDownChanged || onEdgeDown == Empty) {
                    onEdgeDown = new StepperAction(activity, edgeWeight, state, 5);
                    $composer.updateRememberedValue(onEdgeDown);
                }
                Function0 edgeDown = (Function0) onEdgeDown;
                boolean edgeUpChanged = $composer.changedInstance(activity) | $composer.changed(edgeWeight);
                Object onEdgeUp = $composer.rememberedValue();
                if (edgeUpChanged || onEdgeUp == Empty) {
                    onEdgeUp = new StepperAction(activity, edgeWeight, state, 6);
                    $composer.updateRememberedValue(onEdgeUp);
                }
                // Last row of the retrieval card, drawn with the same bounds test of 0 and 10 as
                // the other two weights.
                memoryPage
                        .drawLabeledValue("关联权重", edgeWeight, edgeWeight > 0, edgeWeight < 10, "命中一条后，顺着连线把它旁边的记忆也带出来。",
                                edgeDown, (Function0) onEdgeUp, $composer,
                                24582);
            }

            result = Unit.INSTANCE;
        }
            break;
    }

        // Every branch has set result to Unit.INSTANCE, so this always returns Unit.
        return result;
    }
}
