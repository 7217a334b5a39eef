package app.ui2;

import android.app.Activity;
import android.graphics.Bitmap;

import app.chat.ChatScreens;
import app.core.ClickableKt;
import app.core.ColorAlpha;
import app.doll.Action;
import app.doll.Doll;
import app.cyvora.MemoryPage;
import app.cyvora.StateAction;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui4.BasicText;

import checks.Preconditions;

import com.norroren.app.MainActivity;

import font.TypeFace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import lambdas.ComposableLambdas;

import layout.Arrangement;
import layout.BoxLayout;
import layout.BoxMeasure;
import layout.CardScope;
import layout.ColumnKt;
import layout.ColumnLayout;
import layout.FillModifier;
import layout.LayoutWeight;
import layout.MeasurePolicy2;
import layout.RowMeasurePolicy;
import layout.Sizing;
import layout.VerticalArrangement;
import layout.WeightModifiers;

import measure.MeasurePolicy;

import modifier.Alignment;
import modifier.EmptyModifier;
import modifier.HorizontalAlignment;
import modifier.Modifier;
import modifier.ModifierFactory;
import modifier.VerticalAlignment;

import node.ComposeKey;
import node.ComposeNodeFactories;
import node.NodeCallback;
import node.NodeSetter;
import node.UiNode;

import outline.Counter;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerUpdater;
import runtime.CompositionScope;
import runtime.EmptyValue;
import runtime.MutableState;
import runtime.ProvidableCompositionLocal;

import strings.Strings;

/**
 * Shared composable body for several character editor screens; {@link #caseIndex} selects which one is drawn.
 */
public final class CharacterEditorContent implements Function3 {
    public final Object activity;
    public final Object actionsState;
    public final int caseIndex;
    public final Object characterName;
    public final Object descriptionState;
    public final MutableState nameState;
    public final Object payload;
    public final Object stateHolder;
    public final Object styleState;
    public final Object tagsState;

    public CharacterEditorContent(MutableState nameState, MutableState stateHolder, MutableState tagsState,
            MutableState descriptionState, MutableState styleState, MutableState actionsState,
            MainActivity activity, String characterName, Doll payload) {
        this.caseIndex = 3;
        this.payload = payload;
        this.activity = activity;
        this.characterName = characterName;
        this.nameState = nameState;
        this.stateHolder = stateHolder;
        this.tagsState = tagsState;
        this.descriptionState = descriptionState;
        this.styleState = styleState;
        this.actionsState = actionsState;
    }

    /**
     * Each case reads the same ten fields under a different type, so the casts in a case hold only
     * for objects built by the constructor that sets that caseIndex. A field's name does not
     * describe what it holds in every case.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.caseIndex) {
            case 0: {
                CardScope Alert = (CardScope) obj;
                Composer composer = (Composer) obj2;
                int intValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
                // The body runs only when the composer does not allow skipping. Otherwise
                // skipToGroupEnd keeps the last emitted content.
                if (composer.shouldExecute(intValue & 1, (intValue & 17) != 16)) {
                    composer.startReplaceGroup(929864446);
                    String[] ids = (String[]) this.payload;
                    String[] labels = (String[]) this.stateHolder;
                    Set selected = (Set) this.tagsState;
                    MainActivity mainActivity = (MainActivity) this.activity;
                    String characterName = (String) this.characterName;
                    String description = (String) this.descriptionState;
                    MutableState state = this.nameState;
                    Function0 onChange = (Function0) this.styleState;
                    EmptyValue empty = ComposerCompanion.EMPTY;
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    // This loop reads exactly five entries. Both ids and labels must have at least
                    // five elements, or the array access throws.
                    for (int i = 0; i < 5; i++) {
                        String id = ids[i];
                        // a null id stands for "nothing selected"
                        boolean checked = id == null ? selected.isEmpty() : selected.contains(id);
                        String label = labels[i];
                        // The click lambda is rebuilt only when one of its captured values
                        // changes. Otherwise the remembered instance is reused, so any new capture
                        // must be added to this check.
                        boolean changed = composer.changedInstance(mainActivity) | composer.changed(characterName)
                                | composer.changed(description) | composer.changed(id) | composer.changed(state)
                                | composer.changed(onChange);
                        // Remembered slots are consumed in call order, so each iteration must make
                        // the same calls, in the same order, on every recomposition.
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            ActionLambda actionLambda = new ActionLambda(mainActivity, characterName, description, id,
                                    onChange, state);
                            composer.updateRememberedValue(actionLambda);
                            remembered = actionLambda;
                        }
                        outlined.OptionItem(label, checked, null, (Function0) remembered, composer, 24576);
                    }
                    composer.endGroup(false);
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.Gap(0, 48, composer);
                    outlined.ItemText("播放动作（可多选，只播最后一个）", null, 0, composer, 3078, 6);
                    ArrayList arrayList = (ArrayList) this.actionsState;
                    // Each branch opens its own replace group and closes it before returning here,
                    // so the group structure stays balanced whichever branch runs.
                    if (arrayList.isEmpty()) {
                        composer.startReplaceGroup(-1237933597);
                        filled.BodyText("这只人偶还没有可播放的手动动作。到「动作」页新建一个（放进「手动动作」组）并给它加上帧，它就会出现在这里。", null, null, composer, 3072, 6);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(-1237733647);
                        composer.startReplaceGroup(929904838);
                        Iterator it = arrayList.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        while (it.hasNext()) {
                            Action action = (Action) it.next();
                            // Action entries sit in the same selected set as the five fixed ids.
                            // The "act:" prefix keeps an action key apart from those ids.
                            StringBuilder sb = new StringBuilder("act:");
                            String actionId = action.actionId;
                            Intrinsics.checkNotNullParameter(actionId, "actionId");
                            sb.append(actionId);
                            String actionKey = sb.toString();
                            boolean contains = selected.contains(actionKey);
                            String suffix = action.isDefault ? "（默认）" : "";
                            String label = Counter.join(new StringBuilder(), action.name, suffix);
                            // contains is part of the key, so toggling an entry rebuilds its
                            // lambda with the new checked state.
                            boolean changed = composer.changedInstance(mainActivity) | composer.changed(characterName)
                                    | composer.changed(description) | composer.changedBoolean(contains)
                                    | composer.changed(actionKey) | composer.changed(state) | composer.changed(onChange);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                GroupUpdateAction updateAction = new GroupUpdateAction(mainActivity, characterName,
                                        description, contains, actionKey, onChange, state);
                                composer.updateRememberedValue(updateAction);
                                remembered = updateAction;
                            }
                            outlined.OptionItem(label, contains, null, (Function0) remembered, composer, 24576);
                        }
                        composer.endGroup(false);
                        filled.BodyText("绑了动作后，如果同一条手势还勾了「交谈」，两个都会生效：一边弹提示、一边播动作。", null, null, composer, 3072, 6);
                        composer.endGroup(false);
                    }
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                CardScope Page = (CardScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Page, "$this$Page");
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 17) != 16)) {
                    ComponentStyle.FILLED.BodyText("分组只影响「人偶」页的展示顺序，不会改变聊天记录与角色设定。删除分组时，组里的人偶会回到「未分组」。", null, null, composer2, 3072, 6);
                    List list = (List) this.payload;
                    boolean isEmpty = list.isEmpty();
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    // the empty hint shows unless some group is non-empty or is not the "ungrouped" one
                    emptyState: {
                        // The hint is drawn when the list is empty, or when every entry is an
                        // empty group named "未分组". Any other entry breaks out and skips the hint.
                        if (!isEmpty && !list.isEmpty()) {
                            for (Pair pair : (List<Pair>) list) {
                                if (((List) pair.getSecond()).isEmpty() && Intrinsics.areEqual(pair.getFirst(), "未分组")) {
                                    continue;
                                }
                                composer2.startReplaceGroup(2081505104);
                                composer2.endGroup(false);
                                break emptyState;
                            }
                        }
                        composer2.startReplaceGroup(2085651199);
                        // This sets up a Box node, then a Column node inside it. The two
                        // endGroup(true) calls below close them, inner one first, before the
                        // replace group is closed.
                        Modifier paddedModifier = ColumnLayout.padding(Sizing.fillMaxWidth, 0.0f, 40, 0.0f, 0.0f, 13);
                        MeasurePolicy boxPolicy = BoxMeasure.policy(Alignment.center, false);
                        int keyHash = Long.hashCode(composer2.compoundKeyHash);
                        CompositionScope compositionScope = composer2.currentCompositionLocalMap();
                        Modifier boxModifier = ModifierFactory.materialize(composer2, paddedModifier);
                        UiNode.COMPANION.getClass();
                        ComposeKey composeKey = ComposeNodeFactories.constructor;
                        composer2.startReusableNode();
                        // A new node is created only on first insertion. On recomposition the
                        // existing node is reused and only its setters run.
                        if (composer2.inserting) {
                            composer2.createNode(composeKey);
                        } else {
                            composer2.useNode();
                        }
                        NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                        ComposerUpdater.set(composer2, setMeasurePolicy, boxPolicy);
                        NodeSetter setLocals = ComposeNodeFactories.setLocals;
                        ComposerUpdater.set(composer2, setLocals, compositionScope);
                        Integer boxedHash = keyHash;
                        NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
                        ComposerUpdater.setKeyHash(composer2, boxedHash, setKeyHash);
                        NodeCallback applyCallback = ComposeNodeFactories.applyCallback;
                        ComposerUpdater.init(composer2, applyCallback);
                        NodeSetter setModifier = ComposeNodeFactories.setModifier;
                        ComposerUpdater.set(composer2, setModifier, boxModifier);
                        HorizontalAlignment centerHorizontally = Alignment.centerHorizontally;
                        MeasurePolicy2 columnPolicy = ColumnKt.columnPolicy(Arrangement.top, centerHorizontally, composer2, 48);
                        int keyHash2 = Long.hashCode(composer2.compoundKeyHash);
                        CompositionScope compositionScope2 = composer2.currentCompositionLocalMap();
                        Modifier modifier3 = ModifierFactory.materialize(composer2, modifier);
                        composer2.startReusableNode();
                        if (composer2.inserting) {
                            composer2.createNode(composeKey);
                        } else {
                            composer2.useNode();
                        }
                        ComposerUpdater.set(composer2, setMeasurePolicy, columnPolicy);
                        ComposerUpdater.set(composer2, setLocals, compositionScope2);
                        Counter.setKeyHash(keyHash2, composer2, setKeyHash, composer2, applyCallback);
                        ComposerUpdater.set(composer2, setModifier, modifier3);
                        DhColors colors = (DhColors) this.stateHolder;
                        outlined.IconGlyph(2131165414, 28.0f, colors.line, null, composer2, 24630, 8);
                        ColumnLayout.spacer(composer2, Sizing.height(modifier, 12));
                        // The title depends on the separate tagsState list, not on the group list,
                        // so "no groups yet" and "groups are empty" are told apart here.
                        String emptyTitle = ((List) this.tagsState).isEmpty() ? "还没有分组" : "分组还是空的";
                        long titleSize = ColorAlpha.sp(15);
                        ProvidableCompositionLocal providableCompositionLocal = NorrorenTheme.typographyLocal;
                        TypeFace typeFace = (TypeFace) composer2.consume(providableCompositionLocal);
                        BasicText.text(emptyTitle, null, colors.subtitle, titleSize, null, typeFace, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                        ColumnLayout.spacer(composer2, Sizing.height(modifier, 6));
                        long hintSize = ColorAlpha.sp(12);
                        TypeFace typeFace2 = (TypeFace) composer2.consume(providableCompositionLocal);
                        BasicText.text("点右上角的文件夹图标新建一个", null, colors.line, hintSize, null, typeFace2, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 261994);
                        composer2.endGroup(true);
                        composer2.endGroup(true);
                        composer2.endGroup(false);
                    }
                    composer2.startReplaceGroup(205861267);
                    MainActivity mainActivity = (MainActivity) this.activity;
                    MutableState styleState = (MutableState) this.styleState;
                    // This draws one card per group, including "未分组". The title shows the member
                    // count; for example, a group with 3 members reads "name  ·  3 只".
                    for (Pair pair2 : (List<Pair>) list) {
                        String groupName = (String) pair2.getFirst();
                        List members = (List) pair2.getSecond();
                        boolean ungrouped = Intrinsics.areEqual(groupName, "未分组");
                        String title = groupName + "  ·  " + members.size() + " 只";
                        MutableState characterState = (MutableState) this.characterName;
                        MutableState descriptionState = (MutableState) this.descriptionState;
                        // ungrouped is passed so the card can treat the "未分组" entry differently
                        // from named groups.
                        outlined.Card(null, false, title, 0, ComposableLambdas.lambda(-1339214558, new GroupSectionCard(ungrouped, members, mainActivity, groupName, this.nameState, characterState, descriptionState, styleState), composer2), composer2, 1769472, 27);
                    }
                    composer2.endGroup(false);
                    MutableState actionsState = (MutableState) this.actionsState;
                    outlined.Card(null, false, "全部人偶", 0, ComposableLambdas.lambda(-931626204, new GroupDialogContent(mainActivity, actionsState, styleState), composer2), composer2, 1769856, 27);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                CardScope Card = (CardScope) obj;
                Composer composer3 = (Composer) obj2;
                int intValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 17) != 16)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("这几段合起来构成「她是谁」，会作为人设整段交给模型。", null, null, composer3, 3078, 6);
                    MutableState summaryState = this.nameState;
                    String summary = (String) summaryState.getValue();
                    // The handler is keyed on the state, the activity, the name and the source
                    // state. A change to any of them replaces the remembered handler.
                    boolean summaryChanged = composer3.changed(summaryState);
                    MainActivity mainActivity3 = (MainActivity) this.activity;
                    boolean activityChanged = summaryChanged | composer3.changedInstance(mainActivity3);
                    String characterName = (String) this.characterName;
                    boolean nameChanged = activityChanged | composer3.changed(characterName);
                    MutableState sourceState = (MutableState) this.payload;
                    boolean anyChanged = nameChanged | composer3.changed(sourceState);
                    Object remembered = composer3.rememberedValue();
                    EmptyValue empty = ComposerCompanion.EMPTY;
                    if (anyChanged || remembered == empty) {
                        // The first argument is an integer selector shared by all
                        // ConfigInputHandler instances here: 7, 8, 9, 1 and 2 each go to a
                        // different field.
                        ConfigInputHandler handler = new ConfigInputHandler(7, summaryState, sourceState, mainActivity3, characterName);
                        composer3.updateRememberedValue(handler);
                        remembered = handler;
                    }
                    filled.TextInput(summary, (Function1) remembered, null, "一句话简介", "例：住在手机屏幕上的鲸鱼娘", false, false, 0, 0, null, composer3, 27648, 996);
                    MutableState personalityState = (MutableState) this.stateHolder;
                    String personality = (String) personalityState.getValue();
                    // Unlike the other inputs, this setter is not keyed on sourceState and does
                    // not receive it.
                    boolean personalityChanged = composer3.changed(personalityState) | composer3.changedInstance(mainActivity3) | composer3.changed(characterName);
                    Object remembered2 = composer3.rememberedValue();
                    if (personalityChanged || remembered2 == empty) {
                        remembered2 = new SettingSetter(mainActivity3, characterName, personalityState, 3);
                        composer3.updateRememberedValue(remembered2);
                    }
                    filled.OutlinedTextInput(personality, (Function1) remembered2, null, "性格描述", "写这只人偶的性格、语气、说话习惯等", 160, composer3, 1797120, 4);
                    // The count is the String length, meaning UTF-16 units. For example, six
                    // Chinese characters give "当前 6 字。".
                    filled.BodyText(Strings.wrap(((String) personalityState.getValue()).length(), "当前 ", " 字。"), null, null, composer3, 3072, 6);
                    MutableState worldState = (MutableState) this.tagsState;
                    String world = (String) worldState.getValue();
                    boolean worldChanged = composer3.changed(worldState) | composer3.changedInstance(mainActivity3) | composer3.changed(characterName) | composer3.changed(sourceState);
                    Object remembered3 = composer3.rememberedValue();
                    if (worldChanged || remembered3 == empty) {
                        ConfigInputHandler handler = new ConfigInputHandler(8, worldState, sourceState, mainActivity3, characterName);
                        composer3.updateRememberedValue(handler);
                        remembered3 = handler;
                    }
                    filled.OutlinedTextInput(world, (Function1) remembered3, null, "世界观 / 场景", "例：故事发生在一个虚构的 GalGame 世界里，与现实无关", 90, composer3, 1797120, 4);
                    MutableState speechState = (MutableState) this.descriptionState;
                    String speech = (String) speechState.getValue();
                    boolean speechChanged = composer3.changed(speechState) | composer3.changedInstance(mainActivity3) | composer3.changed(characterName) | composer3.changed(sourceState);
                    Object remembered4 = composer3.rememberedValue();
                    if (speechChanged || remembered4 == empty) {
                        ConfigInputHandler handler = new ConfigInputHandler(9, speechState, sourceState, mainActivity3, characterName);
                        composer3.updateRememberedValue(handler);
                        remembered4 = handler;
                    }
                    filled.OutlinedTextInput(speech, (Function1) remembered4, null, "说话风格", "例：说话简短，爱用反问，句尾常带「呢」", 90, composer3, 1797120, 4);
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    FillModifier fillWidth = Sizing.fillMaxWidth;
                    float gap = 8;
                    Modifier rowPadding = ColumnLayout.padding(fillWidth, 0.0f, gap, 0.0f, 0.0f, 13);
                    // This row holds two columns, each with weight 1, separated by an 8-unit
                    // spacer, so the two short inputs split the width equally.
                    RowMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement.start, Alignment.top, composer3, 0);
                    int keyHash = Long.hashCode(composer3.compoundKeyHash);
                    CompositionScope compositionScope3 = composer3.currentCompositionLocalMap();
                    Modifier rowModifier = ModifierFactory.materialize(composer3, rowPadding);
                    UiNode.COMPANION.getClass();
                    ComposeKey composeKey2 = ComposeNodeFactories.constructor;
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeKey2);
                    } else {
                        composer3.useNode();
                    }
                    NodeSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
                    ComposerUpdater.set(composer3, setMeasurePolicy, rowPolicy);
                    NodeSetter setLocals = ComposeNodeFactories.setLocals;
                    ComposerUpdater.set(composer3, setLocals, compositionScope3);
                    Integer boxedHash = keyHash;
                    NodeSetter setKeyHash = ComposeNodeFactories.setKeyHash;
                    ComposerUpdater.setKeyHash(composer3, boxedHash, setKeyHash);
                    NodeCallback applyCallback = ComposeNodeFactories.applyCallback;
                    ComposerUpdater.init(composer3, applyCallback);
                    NodeSetter setModifier = ComposeNodeFactories.setModifier;
                    ComposerUpdater.set(composer3, setModifier, rowModifier);
                    Modifier weighted = WeightModifiers.weight(1.0f);
                    VerticalArrangement top = Arrangement.top;
                    HorizontalAlignment start = Alignment.start;
                    MeasurePolicy2 columnPolicy2 = ColumnKt.columnPolicy(top, start, composer3, 0);
                    int keyHash2 = Long.hashCode(composer3.compoundKeyHash);
                    CompositionScope compositionScope4 = composer3.currentCompositionLocalMap();
                    Modifier modifier5 = ModifierFactory.materialize(composer3, weighted);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeKey2);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUpdater.set(composer3, setMeasurePolicy, columnPolicy2);
                    ComposerUpdater.set(composer3, setLocals, compositionScope4);
                    Counter.setKeyHash(keyHash2, composer3, setKeyHash, composer3, applyCallback);
                    ComposerUpdater.set(composer3, setModifier, modifier5);
                    MutableState userCallState = (MutableState) this.styleState;
                    String userCall = (String) userCallState.getValue();
                    boolean userCallChanged = composer3.changed(userCallState) | composer3.changedInstance(mainActivity3) | composer3.changed(characterName) | composer3.changed(sourceState);
                    Object remembered5 = composer3.rememberedValue();
                    if (userCallChanged || remembered5 == empty) {
                        ConfigInputHandler handler = new ConfigInputHandler(1, userCallState, sourceState, mainActivity3, characterName);
                        composer3.updateRememberedValue(handler);
                        remembered5 = handler;
                    }
                    filled.TextInput(userCall, (Function1) remembered5, null, "她怎么叫你", "主人", false, false, 0, 0, null, composer3, 27648, 996);
                    // This closes the first weighted column before the spacer, so the spacer lands
                    // in the row rather than inside the column.
                    composer3.endGroup(true);
                    ColumnLayout.spacer(composer3, Sizing.width(modifier, gap));
                    Modifier weighted2 = WeightModifiers.weight(1.0f);
                    MeasurePolicy2 columnPolicy3 = ColumnKt.columnPolicy(top, start, composer3, 0);
                    int keyHash3 = Long.hashCode(composer3.compoundKeyHash);
                    CompositionScope compositionScope5 = composer3.currentCompositionLocalMap();
                    Modifier modifier6 = ModifierFactory.materialize(composer3, weighted2);
                    composer3.startReusableNode();
                    if (composer3.inserting) {
                        composer3.createNode(composeKey2);
                    } else {
                        composer3.useNode();
                    }
                    ComposerUpdater.set(composer3, setMeasurePolicy, columnPolicy3);
                    ComposerUpdater.set(composer3, setLocals, compositionScope5);
                    Counter.setKeyHash(keyHash3, composer3, setKeyHash, composer3, applyCallback);
                    ComposerUpdater.set(composer3, setModifier, modifier6);
                    MutableState nicknameState = (MutableState) this.actionsState;
                    String nickname = (String) nicknameState.getValue();
                    boolean nicknameChanged = composer3.changed(nicknameState) | composer3.changedInstance(mainActivity3) | composer3.changed(characterName) | composer3.changed(sourceState);
                    Object remembered6 = composer3.rememberedValue();
                    if (nicknameChanged || remembered6 == empty) {
                        ConfigInputHandler handler = new ConfigInputHandler(2, nicknameState, sourceState, mainActivity3, characterName);
                        composer3.updateRememberedValue(handler);
                        remembered6 = handler;
                    }
                    filled.TextInput(nickname, (Function1) remembered6, null, "你怎么叫她", "小肥鱼", false, false, 0, 0, null, composer3, 27648, 996);
                    composer3.endGroup(true);
                    // The first call closes the second column and the second call closes the row.
                    // Removing either unbalances the node stack.
                    composer3.endGroup(true);
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                CardScope Page2 = (CardScope) obj;
                Composer composer4 = (Composer) obj2;
                int intValue4 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Page2, "$this$Page");
                if (composer4.shouldExecute(intValue4 & 1, (intValue4 & 17) != 16)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    Doll doll = (Doll) this.payload;
                    String dollName;
                    // A missing doll, or a doll without a name, falls back to the generic label,
                    // so the text never shows "null".
                    if (doll == null || (dollName = doll.name) == null) {
                        dollName = "这个角色";
                    }
                    filled.BodyText(Strings.concat("这里换的是「", dollName, "」的样子本身：她的人格、记忆和聊天记录都留着不动，也不会在角色库里多出一个人。"), null, null, composer4, 3072, 6);
                    filled.Gap(0, 48, composer4);
                    ComponentStyle outlined2 = ComponentStyle.OUTLINED;
                    MainActivity mainActivity4 = (MainActivity) this.activity;
                    boolean activityChanged = composer4.changedInstance(mainActivity4);
                    String characterName = (String) this.characterName;
                    // The setup action is rebuilt only when the activity, the name or the doll
                    // changes. The state holders it captures are taken from the construction at
                    // that moment.
                    boolean anyChanged = activityChanged | composer4.changed(characterName) | composer4.changed(doll);
                    Object remembered = composer4.rememberedValue();
                    MutableState previewState = this.nameState;
                    MutableState busyState = (MutableState) this.stateHolder;
                    MutableState statusState = (MutableState) this.tagsState;
                    if (anyChanged || remembered == ComposerCompanion.EMPTY) {
                        MutableState descriptionState = (MutableState) this.descriptionState;
                        MutableState actionsState = (MutableState) this.actionsState;
                        MutableState styleState = (MutableState) this.styleState;
                        CharacterSetupAction setupAction = new CharacterSetupAction(previewState, busyState, statusState, descriptionState, styleState, actionsState, mainActivity4, characterName, doll);
                        composer4.updateRememberedValue(setupAction);
                        remembered = setupAction;
                    }
                    outlined2.Tile("选择图片或压缩包", null, 2131165337, false, (Function0) remembered, composer4, 196998, 10);
                    boolean busy = (Boolean) busyState.getValue();
                    ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                    // Both branches open a replace group with a different key, so the caption is
                    // added or removed as its own group when busy flips.
                    if (busy) {
                        composer4.startReplaceGroup(-1624151676);
                        dialog.renderCaption((String) statusState.getValue(), composer4, 48);
                    } else {
                        composer4.startReplaceGroup(-1631092111);
                    }
                    composer4.endGroup(false);
                    String preview = (String) previewState.getValue();
                    // The preview card is drawn only when a preview string is present. A null
                    // value draws nothing but still opens a group.
                    if (preview == null) {
                        composer4.startReplaceGroup(-1624050617);
                    } else {
                        composer4.startReplaceGroup(-1624050616);
                        dialog.ShowTitledCard(preview, composer4, 48);
                    }
                    composer4.endGroup(false);
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                CardScope Alert2 = (CardScope) obj;
                Composer composer5 = (Composer) obj2;
                int intValue5 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Alert2, "$this$Alert");
                if (composer5.shouldExecute(intValue5 & 1, (intValue5 & 17) != 16)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("文件夹用来分类。改名前先想好 —— 改完会同步挪动里面的条目。", null, null, composer5, 3078, 6);
                    // The "no folders" hint only adds text. The loop below still runs and simply
                    // produces nothing for an empty list.
                    List folders = (List) this.payload;
                    if (folders.isEmpty()) {
                        composer5.startReplaceGroup(-842614659);
                        filled.BodyText("还没有文件夹。在下面新建一个吧。", null, null, composer5, 3078, 6);
                    } else {
                        composer5.startReplaceGroup(-880637988);
                    }
                    composer5.endGroup(false);
                    composer5.startReplaceGroup(-997007245);
                    Iterator it2 = folders.iterator();
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    EmptyValue empty = ComposerCompanion.EMPTY;
                    Activity activity = (Activity) this.stateHolder;
                    MutableState mutableState = (MutableState) this.activity;
                    EmptyModifier modifier = EmptyModifier.INSTANCE;
                    String characterName = (String) this.characterName;
                    Function0 onChange = (Function0) this.styleState;
                    while (it2.hasNext()) {
                        String folder = (String) it2.next();
                        MutableState editingState = this.nameState;
                        // Only the folder whose name equals the editing state shows the rename
                        // input. A null editing state matches no folder.
                        boolean editing = Intrinsics.areEqual((String) editingState.getValue(), folder);
                        MutableState newNameState = (MutableState) this.tagsState;
                        if (editing) {
                            composer5.startReplaceGroup(-842461023);
                            String newName = (String) newNameState.getValue();
                            Object remembered = composer5.rememberedValue();
                            // This text-field callback is remembered without keys, so it keeps the
                            // newNameState from its first composition for the life of this slot.
                            if (remembered == empty) {
                                remembered = new ColorTextField(newNameState, 12);
                                composer5.updateRememberedValue(remembered);
                            }
                            filled.TextInput(newName, (Function1) remembered, null, null, "新名字", false, false, 0, 0, null, composer5, 27696, 996);
                            ColumnLayout.spacer(composer5, Sizing.height(modifier, 6));
                            RowMeasurePolicy rowPolicy = BoxLayout.rowPolicy(Arrangement.spacedBy(8), Alignment.top, composer5, 6);
                            int keyHash = Long.hashCode(composer5.compoundKeyHash);
                            CompositionScope compositionScope6 = composer5.currentCompositionLocalMap();
                            Modifier rowModifier = ModifierFactory.materialize(composer5, modifier);
                            UiNode.COMPANION.getClass();
                            ComposeKey composeKey3 = ComposeNodeFactories.constructor;
                            composer5.startReusableNode();
                            if (composer5.inserting) {
                                composer5.createNode(composeKey3);
                            } else {
                                composer5.useNode();
                            }
                            ComposerUpdater.set(composer5, ComposeNodeFactories.setMeasurePolicy, rowPolicy);
                            ComposerUpdater.set(composer5, ComposeNodeFactories.setLocals, compositionScope6);
                            ComposerUpdater.setKeyHash(composer5, keyHash, ComposeNodeFactories.setKeyHash);
                            ComposerUpdater.init(composer5, ComposeNodeFactories.applyCallback);
                            ComposerUpdater.set(composer5, ComposeNodeFactories.setModifier, rowModifier);
                            MemoryPage memoryPage = MemoryPage.instance;
                            boolean renameChanged = composer5.changedInstance(activity) | composer5.changed(characterName) | composer5.changed(folder) | composer5.changed(onChange);
                            Object remembered2 = composer5.rememberedValue();
                            if (renameChanged || remembered2 == empty) {
                                // The confirm task receives both the editing state and the
                                // new-name state, so it can read the entered name and leave edit
                                // mode.
                                DollActionTask3 renameTask = new DollActionTask3(activity, characterName, folder, onChange, newNameState, editingState, mutableState);
                                composer5.updateRememberedValue(renameTask);
                                remembered2 = renameTask;
                            }
                            memoryPage.renderLabelText("确定", true, (Function0) remembered2, composer5, 54);
                            Object remembered3 = composer5.rememberedValue();
                            // Cancel is remembered without keys and only touches the editing
                            // state, leaving the typed name in newNameState.
                            if (remembered3 == empty) {
                                remembered3 = new StateAction(editingState, 11);
                                composer5.updateRememberedValue(remembered3);
                            }
                            memoryPage.renderLabelText("取消", false, (Function0) remembered3, composer5, 438);
                            // The row node and the editing replace group must both be closed
                            // before continue, or the next iteration nests inside them.
                            composer5.endGroup(true);
                            composer5.endGroup(false);
                            continue;
                        }
                        composer5.startReplaceGroup(-841630378);
                        FillModifier fillWidth = Sizing.fillMaxWidth;
                        float gap = 8;
                        Modifier rowPadding = ColumnLayout.padding(fillWidth, 0.0f, gap, 0.0f, 0.0f, 13);
                        VerticalAlignment centerVertically = Alignment.centerVertically;
                        RowMeasurePolicy rowPolicy2 = BoxLayout.rowPolicy(Arrangement.start, centerVertically, composer5, 48);
                        int keyHash2 = Long.hashCode(composer5.compoundKeyHash);
                        CompositionScope compositionScope7 = composer5.currentCompositionLocalMap();
                        Modifier rowModifier2 = ModifierFactory.materialize(composer5, rowPadding);
                        UiNode.COMPANION.getClass();
                        ComposeKey composeKey4 = ComposeNodeFactories.constructor;
                        composer5.startReusableNode();
                        if (composer5.inserting) {
                            composer5.createNode(composeKey4);
                        } else {
                            composer5.useNode();
                        }
                        ComposerUpdater.set(composer5, ComposeNodeFactories.setMeasurePolicy, rowPolicy2);
                        ComposerUpdater.set(composer5, ComposeNodeFactories.setLocals, compositionScope7);
                        ComposerUpdater.setKeyHash(composer5, keyHash2, ComposeNodeFactories.setKeyHash);
                        ComposerUpdater.init(composer5, ComposeNodeFactories.applyCallback);
                        ComposerUpdater.set(composer5, ComposeNodeFactories.setModifier, rowModifier2);
                        DhColors colors = (DhColors) this.descriptionState;
                        outlined.IconGlyph(2131165337, 14.0f, colors.subtitle, null, composer5, 24630, 8);
                        ColumnLayout.spacer(composer5, Sizing.width(modifier, gap));
                        // The weight is the constant 1.0, so this check never throws. It mirrors
                        // the rule that a weight must be positive.
                        if (!(1.0F > 0.0)) {
                            Preconditions.throwIllegalArgument("invalid weight; must be greater than zero");
                        }
                        // The weighted title takes the remaining width, which pushes the "改" and
                        // "删" actions to the row's end.
                        LayoutWeight layoutWeight = new LayoutWeight(1.0F, true);
                        long titleSize = ColorAlpha.unit(4294967296L, 15.0f);
                        ProvidableCompositionLocal typographyLocal = NorrorenTheme.typographyLocal;
                        TypeFace typeFace = (TypeFace) composer5.consume(typographyLocal);
                        BasicText.text(folder, layoutWeight, colors.title, titleSize, null, typeFace, 0L, null, 0L, 2, false, 1, 0, null, composer5, 24576, 24960, 241512);
                        boolean folderChanged = composer5.changed(folder);
                        Object remembered4 = composer5.rememberedValue();
                        if (folderChanged || remembered4 == empty) {
                            // Clicking "改" is keyed on the folder name alone and puts this folder
                            // into edit mode with the help of the new-name state.
                            remembered4 = new NameSetter(folder, editingState, newNameState, 1);
                            composer5.updateRememberedValue(remembered4);
                        }
                        Modifier renameClickable = ClickableKt.clickableWithPressIndication(modifier, (Function0) remembered4, composer5, 6);
                        float horizontalPadding = 7;
                        float verticalPadding = 4;
                        Modifier renameModifier = ColumnLayout.paddingSymmetric(renameClickable, horizontalPadding, verticalPadding);
                        long renameSize = ColorAlpha.unit(4294967296L, 12.0f);
                        TypeFace typeFace2 = (TypeFace) composer5.consume(typographyLocal);
                        BasicText.text("改", renameModifier, colors.accent, renameSize, null, typeFace2, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24582, 0, 261992);
                        // Delete is keyed like confirm-rename, so a change of activity, name,
                        // folder or callback gives a fresh task.
                        boolean deleteChanged = composer5.changedInstance(activity) | composer5.changed(characterName) | composer5.changed(folder) | composer5.changed(onChange);
                        Object remembered5 = composer5.rememberedValue();
                        if (deleteChanged || remembered5 == empty) {
                            ActionTask deleteTask = new ActionTask(activity, characterName, folder, onChange, mutableState);
                            composer5.updateRememberedValue(deleteTask);
                            remembered5 = deleteTask;
                        }
                        Modifier deleteModifier = ColumnLayout.paddingSymmetric(ClickableKt.clickableWithPressIndication(modifier, (Function0) remembered5, composer5, 6), horizontalPadding, verticalPadding);
                        long deleteSize = ColorAlpha.unit(4294967296L, 12.0f);
                        TypeFace typeFace3 = (TypeFace) composer5.consume(typographyLocal);
                        BasicText.text("删", deleteModifier, colors.error, deleteSize, null, typeFace3, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24582, 0, 261992);
                        composer5.endGroup(true);
                        composer5.endGroup(false);
                    }
                    // This closes the group opened before the loop, after every per-folder group
                    // has been closed inside it.
                    composer5.endGroup(false);
                    ColumnLayout.spacer(composer5, Sizing.height(modifier, 12));
                    MutableState newFolderState = (MutableState) this.actionsState;
                    String newFolder = (String) newFolderState.getValue();
                    Object remembered6 = composer5.rememberedValue();
                    if (remembered6 == empty) {
                        remembered6 = new ColorTextField(newFolderState, 13);
                        composer5.updateRememberedValue(remembered6);
                    }
                    filled.TextInput(newFolder, (Function1) remembered6, null, "新建文件夹", "用 / 分层，如「生活/饮食」", false, false, 0, 0, null, composer5, 27696, 996);
                    ColumnLayout.spacer(composer5, Sizing.height(modifier, 6));
                    Integer createIcon = 2131165388;
                    // folders is compared by instance, so a new list object rebuilds the create
                    // action even when its contents are equal.
                    boolean createChanged = composer5.changedInstance(folders) | composer5.changedInstance(activity) | composer5.changed(characterName) | composer5.changed(onChange);
                    Object remembered7 = composer5.rememberedValue();
                    if (createChanged || remembered7 == empty) {
                        ActionLambda createAction = new ActionLambda(folders, activity, characterName, onChange, newFolderState, mutableState);
                        composer5.updateRememberedValue(createAction);
                        remembered7 = createAction;
                    }
                    outlined.Badge("创建", null, createIcon, null, null, false, (Function0) remembered7, composer5, 100663686, 122);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                CardScope Page3 = (CardScope) obj;
                Composer composer6 = (Composer) obj2;
                int intValue6 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(Page3, "$this$Page");
                if (composer6.shouldExecute(intValue6 & 1, (intValue6 & 17) != 16)) {
                    ChatScreens chatScreens = ChatScreens.MODE_FOURTH;
                    // The header image is read from state on each pass, so a new bitmap in
                    // nameState redraws the header.
                    Bitmap headerImage = (Bitmap) this.nameState.getValue();
                    chatScreens.drawHeaderImage((String) this.characterName, (String) this.descriptionState, headerImage, composer6, 3072);
                    ComponentStyle outlined3 = ComponentStyle.OUTLINED;
                    MainActivity mainActivity6 = (MainActivity) this.activity;
                    String characterId = (String) this.payload;
                    // The four settings cards share one class and differ only in the trailing
                    // selector 2 to 5. Each lambda key must stay distinct.
                    outlined3.Card(null, false, "人格", 2131165402, ComposableLambdas.lambda(-1756938412, new CharacterSettingsCards(mainActivity6, characterId, 2), composer6), composer6, 1772928, 19);
                    outlined3.Card(null, false, "模型", 2131165304, ComposableLambdas.lambda(251382909, new CharacterSettingsCards(mainActivity6, characterId, 3), composer6), composer6, 1772928, 19);
                    outlined3.Card(null, false, "记忆", 2131165305, ComposableLambdas.lambda(-93532836, new CharacterSettingsCards(mainActivity6, characterId, 4), composer6), composer6, 1772928, 19);
                    outlined3.Card(null, false, "外观", 2131165380, ComposableLambdas.lambda(-438448581, new CharacterSettingsCards(mainActivity6, characterId, 5), composer6), composer6, 1772928, 19);
                    MutableState listState = (MutableState) this.stateHolder;
                    outlined3.Card(null, false, "列表行为", 2131165361, ComposableLambdas.lambda(-783364326, new ChatSettingsPanel(listState, mainActivity6, characterId, 3), composer6), composer6, 1772928, 19);
                    MutableState styleState = (MutableState) this.styleState;
                    MutableState actionsState = (MutableState) this.actionsState;
                    MutableState tagsState = (MutableState) this.tagsState;
                    outlined3.Card(null, false, "数据管理", 2131165356, ComposableLambdas.lambda(-1128280071, new RoleSectionContent(tagsState, styleState, mainActivity6, actionsState), composer6), composer6, 1772928, 19);
                    ColumnLayout.spacer(composer6, Sizing.height(EmptyModifier.INSTANCE, 10));
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Sets up the persona inputs (case 2). payload is the source state that most input handlers
     * are keyed on.
     */
    public CharacterEditorContent(MutableState nameState, MainActivity activity, String characterName,
            MutableState payload, MutableState stateHolder, MutableState tagsState, MutableState descriptionState,
            MutableState styleState, MutableState actionsState) {
        this.caseIndex = 2;
        this.nameState = nameState;
        this.activity = activity;
        this.characterName = characterName;
        this.payload = payload;
        this.stateHolder = stateHolder;
        this.tagsState = tagsState;
        this.descriptionState = descriptionState;
        this.styleState = styleState;
        this.actionsState = actionsState;
    }

    /**
     * Sets up the character overview page (default case). characterName and descriptionState are
     * plain strings for the header.
     */
    public CharacterEditorContent(String characterName, String descriptionState, MutableState nameState,
            MainActivity activity, String payload, MutableState stateHolder, MutableState tagsState,
            MutableState styleState, MutableState actionsState) {
        this.caseIndex = 5;
        this.characterName = characterName;
        this.descriptionState = descriptionState;
        this.nameState = nameState;
        this.activity = activity;
        this.payload = payload;
        this.stateHolder = stateHolder;
        this.tagsState = tagsState;
        this.styleState = styleState;
        this.actionsState = actionsState;
    }

    /**
     * Sets up the group page (case 1). payload is a list of name-to-members pairs, stateHolder the
     * colors, and tagsState the list that chooses the empty-state title.
     */
    public CharacterEditorContent(List payload, DhColors stateHolder, List tagsState, MainActivity activity,
            MutableState nameState, MutableState characterName, MutableState descriptionState,
            MutableState styleState, MutableState actionsState) {
        this.caseIndex = 1;
        this.payload = payload;
        this.stateHolder = stateHolder;
        this.tagsState = tagsState;
        this.activity = activity;
        this.nameState = nameState;
        this.characterName = characterName;
        this.descriptionState = descriptionState;
        this.styleState = styleState;
        this.actionsState = actionsState;
    }

    /**
     * Sets up the folder editor (case 4). activity holds a MutableState here, stateHolder the
     * Activity, and descriptionState the colors.
     */
    public CharacterEditorContent(List payload, Activity stateHolder, String characterName, Function0 styleState,
            MutableState nameState, MutableState tagsState, MutableState activity, DhColors descriptionState,
            MutableState actionsState) {
        this.caseIndex = 4;
        this.payload = payload;
        this.stateHolder = stateHolder;
        this.characterName = characterName;
        this.styleState = styleState;
        this.nameState = nameState;
        this.tagsState = tagsState;
        this.activity = activity;
        this.descriptionState = descriptionState;
        this.actionsState = actionsState;
    }

    /**
     * Sets up the gesture option alert (case 0). payload and stateHolder must be arrays of at
     * least five ids and labels, and actionsState the list of actions that can be played.
     */
    public CharacterEditorContent(String[] payload, Set tagsState, String[] stateHolder, MainActivity activity,
            String characterName, String descriptionState, MutableState nameState, Function0 styleState,
            ArrayList actionsState) {
        this.caseIndex = 0;
        this.payload = payload;
        this.tagsState = tagsState;
        this.stateHolder = stateHolder;
        this.activity = activity;
        this.characterName = characterName;
        this.descriptionState = descriptionState;
        this.nameState = nameState;
        this.styleState = styleState;
        this.actionsState = actionsState;
    }
}
