/*
 * Renders one of six Compose column bodies, chosen by the caseIndex that each constructor fixes: a
 * gesture binding alert with option rows and playable actions, a doll grouping page, a persona
 * card of text inputs, an appearance swap page, a folder management alert, and a character
 * settings page made of section cards. Every constructor stores its arguments into the same ten
 * untyped fields, and invoke casts them back to the types its case expects, so a constructor and
 * its case must agree on what each field holds. Each case honours the composer's skip flags and
 * caches its callbacks with rememberedValue, keyed on the values they capture. Each case also
 * emits layout nodes with paired start and end calls.
 */
package app.ui2;


import android.app.Activity;
import android.graphics.Bitmap;

import app.chat.ChatScreens;
import app.core.ClickableKt;

import app.doll.Action;
import app.doll.Doll;
import app.cyvora.MemoryPage;
import app.cyvora.StateAction;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.AlignmentValues;




import com.norroren.app.MainActivity;

import androidx.compose.ui.text.font.FontFamily;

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

import app.ui.ArrangementValues;

import androidx.compose.foundation.layout.BoxKt;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import app.ui.LayoutShims;
import app.norroren.MessageFormatter;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;

import androidx.compose.foundation.layout.Arrangement;


import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.ui.Modifier;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;





import androidx.compose.ui.Alignment;






import kotlin.jvm.functions.Function2;



import androidx.compose.runtime.Composer;


import androidx.compose.runtime.CompositionLocalMap;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;



/**
 * Shared composable body for several character editor screens; {@link #caseIndex} selects which one is drawn.
 */
public final class CharacterEditorContent implements Function3 {
    /**
     * Holds the MainActivity passed to callbacks in every case except case 4, where it holds a
     * MutableState that the rename, delete and create tasks receive as their last argument.
     */
    public final Object activity;
    /**
     * In case 0, the ArrayList of Action entries offered for playback. In case 2, the nickname
     * text state. In case 4, the new-folder text state. The other cases pass it on to a child card
     * as a MutableState.
     */
    public final Object actionsState;
    /**
     * Each constructor sets a different value from 0 to 5. invoke switches on it, and 5 lands in
     * the default branch.
     */
    public final int caseIndex;
    /**
     * Holds a String in every case except 1, where it is a MutableState handed to each
     * GroupSectionCard.
     */
    public final Object characterName;
    /**
     * Holds a String in cases 0 and 5, the DhColors palette for the folder rows in case 4, and a
     * MutableState in cases 1, 2 and 3.
     */
    public final Object descriptionState;
    /**
     * The one field typed as MutableState, and its value differs by case: the summary text in case
     * 2, the preview string in case 3, the folder currently being renamed in case 4, and the
     * header Bitmap in case 5.
     */
    public final MutableState nameState;
    /**
     * Differs most between cases: the option id array in case 0, a list of group name and member
     * list pairs in case 1, and a source state shared by the input handlers in case 2. In case 3
     * it is the Doll, which may be null. It is the folder names in case 4 and the character id
     * string in case 5.
     */
    public final Object payload;
    /**
     * Holds the option labels array in case 0, the DhColors palette in case 1, the busy flag state
     * in case 3 and the Activity for tasks in case 4. In cases 2 and 5 it holds a MutableState.
     */
    public final Object stateHolder;
    /**
     * Holds a Function0 change callback in cases 0 and 4, which is forwarded into every row
     * action. In the other cases it holds a MutableState.
     */
    public final Object styleState;
    /**
     * Holds the Set of selected keys in case 0, and in case 1 a List whose emptiness picks the
     * empty-state title. In case 3 it is the status text state, and in case 4 the text state for a
     * folder's new name.
     */
    public final Object tagsState;

    /**
     * Builds the appearance swap page of case 3. The doll may be null, and the page then uses a
     * generic phrase in its hint text.
     */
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
     * Compose calls this with the column scope receiver, the Composer and the changed bit flags.
     * Each branch checks the receiver for null, then either draws its body or skips it, and
     * returns Unit.INSTANCE.
     */
    @Override
    public final Object invoke(Object obj, Object composerArg, Object changedArg) {
        // In every case, each replace group or node that is started is ended on every path. A new
        // early return between a start and its end would leave the composition's slot layout
        // unbalanced.
        switch (this.caseIndex) {
            case 0: {
                ColumnScope Alert = (ColumnScope) obj;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Alert, "$this$Alert");
                // shouldExecute lets an unchanged body be skipped. With changed 16, 16 & 17 is 16,
                // so the first argument is false and the composer may skip. With changed 0 or 17
                // it is true, and the body always runs.
                if (composer.shouldExecute((intValue & 17) != 16, intValue & 1)) {
                    composer.startReplaceGroup(929864446);
                    String[] ids = (String[]) this.payload;
                    String[] labels = (String[]) this.stateHolder;
                    Set selected = (Set) this.tagsState;
                    MainActivity mainActivity = (MainActivity) this.activity;
                    String characterName = (String) this.characterName;
                    String description = (String) this.descriptionState;
                    MutableState state = this.nameState;
                    Function0 onChange = (Function0) this.styleState;
                    // rememberedValue returns this Empty marker for a slot that has never stored a
                    // value, so comparing against it detects the first composition of each cached
                    // callback.
                    Object empty = ComposeValues.Empty;
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    // Exactly five option rows are drawn. Both ids and labels must hold at least
                    // five entries, or indexing throws ArrayIndexOutOfBoundsException.
                    for (int i = 0; i < 5; i++) {
                        String id = ids[i];
                        // a null id stands for "nothing selected"
                        boolean checked = id == null ? selected.isEmpty() : selected.contains(id);
                        String label = labels[i];
                        // Every value that ActionLambda captures is a key. If any one changes, a
                        // new callback replaces the cached one, and otherwise the stored instance
                        // is reused. The non-short-circuit | runs every changed() call, so each
                        // composition reads the same sequence of slots.
                        boolean changed = composer.changedInstance(mainActivity) | composer.changed(characterName)
                                | composer.changed(description) | composer.changed(id) | composer.changed(state)
                                | composer.changed(onChange);
                        Object remembered = composer.rememberedValue();
                        if (changed || remembered == empty) {
                            ActionLambda actionLambda = new ActionLambda(mainActivity, characterName, description, id,
                                    onChange, state);
                            composer.updateRememberedValue(actionLambda);
                            remembered = actionLambda;
                        }
                        // Each row shows its label and checked mark. Tapping the row runs the
                        // cached ActionLambda built for that row's id.
                        outlined.OptionItem(label, checked, null, (Function0) remembered, composer, 24576);
                    }
                    // Closes the group opened for the five option rows, before the action section
                    // begins.
                    composer.endReplaceGroup();
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.Gap(0, 48, composer);
                    outlined.ItemText("播放动作（可多选，只播最后一个）", null, 0, composer, 3078, 6);
                    ArrayList arrayList = (ArrayList) this.actionsState;
                    // The empty and non-empty action lists each open a replace group with a
                    // different key. This keeps their slots apart when the list gains its first
                    // action or loses its last one.
                    if (arrayList.isEmpty()) {
                        composer.startReplaceGroup(-1237933597);
                        filled.BodyText("这只人偶还没有可播放的手动动作。到「动作」页新建一个（放进「手动动作」组）并给它加上帧，它就会出现在这里。", null, null, composer, 3072, 6);
                        composer.endReplaceGroup();
                    } else {
                        composer.startReplaceGroup(-1237733647);
                        // A second, inner group wraps only the action loop. It is closed before
                        // the trailing hint, and the outer branch group is closed after that hint.
                        composer.startReplaceGroup(929904838);
                        Iterator it = arrayList.iterator();
                        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                        while (it.hasNext()) {
                            Action action = (Action) it.next();
                            // Actions share the selected set with the options above, and the act:
                            // prefix tells them apart. For example, an action with id wave is
                            // checked when the set contains act:wave.
                            StringBuilder sb = new StringBuilder("act:");
                            String actionId = action.id;
                            // checkNotNullParameter throws if the action id is null, before the id
                            // is appended to the key.
                            Intrinsics.checkNotNullParameter(actionId, "actionId");
                            sb.append(actionId);
                            String actionKey = sb.toString();
                            boolean contains = selected.contains(actionKey);
                            // A default action gets a marker suffix, which is passed with its name
                            // to Counter.join to build the row label. Other actions pass an empty
                            // suffix.
                            String suffix = action.isDefault ? "（默认）" : "";
                            String label = Counter.join(new StringBuilder(), action.name, suffix);
                            // The checked flag is a key because GroupUpdateAction captures it. The
                            // cached callback is therefore rebuilt each time the row flips between
                            // checked and unchecked.
                            boolean changed = composer.changedInstance(mainActivity) | composer.changed(characterName)
                                    | composer.changed(description) | composer.changed(contains)
                                    | composer.changed(actionKey) | composer.changed(state) | composer.changed(onChange);
                            Object remembered = composer.rememberedValue();
                            if (changed || remembered == empty) {
                                GroupUpdateAction updateAction = new GroupUpdateAction(mainActivity, characterName,
                                        description, contains, actionKey, onChange, state);
                                composer.updateRememberedValue(updateAction);
                                remembered = updateAction;
                            }
                            // Action rows use the same OptionItem as the option rows, with the
                            // cached GroupUpdateAction as the tap handler.
                            outlined.OptionItem(label, contains, null, (Function0) remembered, composer, 24576);
                        }
                        composer.endReplaceGroup();
                        filled.BodyText("绑了动作后，如果同一条手势还勾了「交谈」，两个都会生效：一边弹提示、一边播动作。", null, null, composer, 3072, 6);
                        composer.endReplaceGroup();
                    }
                } else {
                    // Reached when the skip check allows it. skipToGroupEnd keeps the previously
                    // composed content in place without running any of the body.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ColumnScope Page = (ColumnScope) obj;
                Composer composer2 = (Composer) composerArg;
                int intValue2 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Page, "$this$Page");
                if (composer2.shouldExecute((intValue2 & 17) != 16, intValue2 & 1)) {
                    ComponentStyle.FILLED.BodyText("分组只影响「人偶」页的展示顺序，不会改变聊天记录与角色设定。删除分组时，组里的人偶会回到「未分组」。", null, null, composer2, 3072, 6);
                    // Each entry pairs a group name, in first, with that group's member list, in
                    // second. Both the empty-state scan and the card loop below cast the entries
                    // this way.
                    List list = (List) this.payload;
                    boolean isEmpty = list.isEmpty();
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    Modifier modifier = Modifier.Companion;
                    // the empty hint shows unless some group is non-empty or is not the "ungrouped" one
                    emptyState: {
                        // The scan leaves the labeled block at the first pair that has members or
                        // is named anything other than the ungrouped bucket. For example,
                        // [(ungrouped, [])] breaks nowhere, so the empty state is drawn. [(A, [])]
                        // breaks on A, so the empty state is skipped.
                        if (!isEmpty && !list.isEmpty()) {
                            for (Pair pair : (List<Pair>) list) {
                                if (((List) pair.getSecond()).isEmpty() && Intrinsics.areEqual(pair.getFirst(), "未分组")) {
                                    continue;
                                }
                                // On the break path an empty replace group is still recorded, so
                                // this position holds a group whether or not the empty state is
                                // drawn.
                                composer2.startReplaceGroup(2081505104);
                                composer2.endReplaceGroup();
                                break emptyState;
                            }
                        }
                        // The empty state is a padded, full-width Box with a Column inside. The
                        // Column holds an icon, a title and a hint line.
                        composer2.startReplaceGroup(2085651199);
                        Modifier paddedModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0f, 40, 0.0f, 0.0f, 13);
                        MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                        // The composite key hash and the current composition locals are read
                        // before the node starts. They are then written into the node together
                        // with the measure policy and the materialized modifier.
                        int keyHash = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScope = composer2.getCurrentCompositionLocalMap();
                        Modifier boxModifier = ComposedModifierKt.materializeModifier(composer2, paddedModifier);
                        ComposeUiNode.Companion.getClass();
                        Function0 composeKey = NodeShims.Constructor;
                        // startReusableNode must be matched by endNode. When the composer is
                        // inserting, a node is created through the constructor; otherwise the
                        // existing node is reused and only its properties are set again.
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(composeKey);
                        } else {
                            composer2.useNode();
                        }
                        Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
                        RuntimeShims.set(composer2, setMeasurePolicy, boxPolicy);
                        Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
                        RuntimeShims.set(composer2, setLocals, compositionScope);
                        Integer boxedHash = keyHash;
                        Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
                        RuntimeShims.set(composer2, boxedHash, setKeyHash);
                        Function1 applyCallback = NodeShims.ApplyOnDeactivatedNodeAssertion;
                        RuntimeShims.init(composer2, applyCallback);
                        Function2 setModifier = NodeShims.SetModifier;
                        RuntimeShims.set(composer2, setModifier, boxModifier);
                        Alignment.Horizontal centerHorizontally = AlignmentValues.CenterHorizontally;
                        // The inner Column stacks its content from the top and centers it
                        // horizontally. The Box policy is centered as well.
                        MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, centerHorizontally, composer2, 48);
                        int keyHash2 = Long.hashCode(composer2.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScope2 = composer2.getCurrentCompositionLocalMap();
                        Modifier modifier3 = ComposedModifierKt.materializeModifier(composer2, modifier);
                        composer2.startReusableNode();
                        if (composer2.getInserting()) {
                            composer2.createNode(composeKey);
                        } else {
                            composer2.useNode();
                        }
                        RuntimeShims.set(composer2, setMeasurePolicy, columnPolicy);
                        RuntimeShims.set(composer2, setLocals, compositionScope2);
                        Counter.setKeyHashAndInit(keyHash2, composer2, setKeyHash, composer2, applyCallback);
                        RuntimeShims.set(composer2, setModifier, modifier3);
                        // Colors come from the DhColors held in stateHolder. line tints the icon
                        // and hint, and subtitle tints the title.
                        DhColors colors = (DhColors) this.stateHolder;
                        outlined.IconGlyph(2131165414, 28.0f, colors.line, null, composer2, 24630, 8);
                        ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, 12));
                        // The title changes only with whether the tagsState list is empty. The
                        // member lists of the pairs do not affect it.
                        String emptyTitle = ((List) this.tagsState).isEmpty() ? "还没有分组" : "分组还是空的";
                        long titleSize = TextUnitKt.getSp(15);
                        ProvidableCompositionLocal providableCompositionLocal = NorrorenTheme.typographyLocal;
                        // The font family is read from the theme's typography composition local
                        // each time text is drawn.
                        FontFamily typeFace = (FontFamily) composer2.consume(providableCompositionLocal);
                        Texts.text(emptyTitle, null, colors.subtitle, titleSize, null, typeFace, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24576, 0, 261994);
                        ComposeCalls.Spacer(composer2, LayoutShims.height(modifier, 6));
                        long hintSize = TextUnitKt.getSp(12);
                        FontFamily typeFace2 = (FontFamily) composer2.consume(providableCompositionLocal);
                        Texts.text("点右上角的文件夹图标新建一个", null, colors.line, hintSize, null, typeFace2, 0L, null, 0L, 0, false, 0, 0, null, composer2, 24582, 0, 261994);
                        // The first endNode closes the Column and the second closes the Box.
                        // Dropping or reordering either one would misnest every node emitted after
                        // them.
                        composer2.endNode();
                        composer2.endNode();
                        composer2.endReplaceGroup();
                    }
                    composer2.startReplaceGroup(205861267);
                    MainActivity mainActivity = (MainActivity) this.activity;
                    MutableState styleState = (MutableState) this.styleState;
                    // Every pair gets a card, including an empty ungrouped bucket, even though the
                    // empty-state scan above ignores such a bucket.
                    for (Pair pair2 : (List<Pair>) list) {
                        String groupName = (String) pair2.getFirst();
                        List members = (List) pair2.getSecond();
                        boolean ungrouped = Intrinsics.areEqual(groupName, "未分组");
                        // The card title is the group name, a separator and the member count. For
                        // example, group A with 3 members reads A  ·  3 只.
                        String title = groupName + "  ·  " + members.size() + " 只";
                        MutableState characterState = (MutableState) this.characterName;
                        MutableState descriptionState = (MutableState) this.descriptionState;
                        // rememberComposableLambda keeps a composable lambda at this call site,
                        // and GroupSectionCard draws the group's body. It receives whether this is
                        // the ungrouped bucket, the members, the name and four states.
                        outlined.Card(null, false, title, 0, ComposeCalls.rememberComposableLambda(-1339214558, new GroupSectionCard(ungrouped, members, mainActivity, groupName, this.nameState, characterState, descriptionState, styleState), composer2), composer2, 1769472, 27);
                    }
                    composer2.endReplaceGroup();
                    MutableState actionsState = (MutableState) this.actionsState;
                    // After the group cards comes one card for all dolls, drawn by
                    // GroupDialogContent from the activity and two states.
                    outlined.Card(null, false, "全部人偶", 0, ComposeCalls.rememberComposableLambda(-931626204, new GroupDialogContent(mainActivity, actionsState, styleState), composer2), composer2, 1769856, 27);
                } else {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ColumnScope Card = (ColumnScope) obj;
                Composer composer3 = (Composer) composerArg;
                int intValue3 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Card, "$this$Card");
                if (composer3.shouldExecute((intValue3 & 17) != 16, intValue3 & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("这几段合起来构成「她是谁」，会作为人设整段交给模型。", null, null, composer3, 3078, 6);
                    MutableState summaryState = this.nameState;
                    String summary = (String) summaryState.getValue();
                    // Each input's callback is keyed on its own state object, the activity, the
                    // name and, where captured, the source state. Typing changes a state's value
                    // but not the state object, so the cached callback survives edits.
                    boolean summaryChanged = composer3.changed(summaryState);
                    MainActivity mainActivity3 = (MainActivity) this.activity;
                    boolean activityChanged = summaryChanged | composer3.changedInstance(mainActivity3);
                    String characterName = (String) this.characterName;
                    boolean nameChanged = activityChanged | composer3.changed(characterName);
                    MutableState sourceState = (MutableState) this.payload;
                    boolean anyChanged = nameChanged | composer3.changed(sourceState);
                    Object remembered = composer3.rememberedValue();
                    Object empty = ComposeValues.Empty;
                    if (anyChanged || remembered == empty) {
                        // ConfigInputHandler receives a selector number, the edited state, the
                        // source state, the activity and the name. Across this card the numbers 7,
                        // 8, 9, 1 and 2 give each field its own handler.
                        ConfigInputHandler handler = new ConfigInputHandler(7, summaryState, sourceState, mainActivity3, characterName);
                        composer3.updateRememberedValue(handler);
                        remembered = handler;
                    }
                    filled.TextInput(summary, (Function1) remembered, null, "一句话简介", "例：住在手机屏幕上的鲸鱼娘", false, false, 0, 0, null, composer3, 27648, 996);
                    MutableState personalityState = (MutableState) this.stateHolder;
                    String personality = (String) personalityState.getValue();
                    boolean personalityChanged = composer3.changed(personalityState) | composer3.changedInstance(mainActivity3) | composer3.changed(characterName);
                    Object remembered2 = composer3.rememberedValue();
                    if (personalityChanged || remembered2 == empty) {
                        // Personality uses SettingSetter instead, which does not capture the
                        // source state, so the source state is not one of its keys.
                        remembered2 = new SettingSetter(mainActivity3, characterName, personalityState, 3);
                        composer3.updateRememberedValue(remembered2);
                    }
                    filled.OutlinedTextInput(personality, (Function1) remembered2, null, "性格描述", "写这只人偶的性格、语气、说话习惯等", 160, composer3, 1797120, 4);
                    // The count is the String length of the current personality text, placed
                    // between the two label pieces. For example, a 12 character text shows 12.
                    filled.BodyText(MessageFormatter.format(((String) personalityState.getValue()).length(), "当前 ", " 字。"), null, null, composer3, 3072, 6);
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
                    Modifier modifier = Modifier.Companion;
                    Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
                    // The same 8 serves as the row's padding value and as the width of the spacer
                    // between its two columns.
                    float gap = 8;
                    Modifier rowPadding = LayoutShims.padding(fillWidth, 0.0f, gap, 0.0f, 0.0f, 13);
                    // A Row holds two Columns, each with weight 1, so the two name inputs split
                    // the width left after the spacer equally.
                    MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer3, 0);
                    int keyHash = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScope3 = composer3.getCurrentCompositionLocalMap();
                    Modifier rowModifier = ComposedModifierKt.materializeModifier(composer3, rowPadding);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeKey2 = NodeShims.Constructor;
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeKey2);
                    } else {
                        composer3.useNode();
                    }
                    Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
                    RuntimeShims.set(composer3, setMeasurePolicy, rowPolicy);
                    Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
                    RuntimeShims.set(composer3, setLocals, compositionScope3);
                    Integer boxedHash = keyHash;
                    Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
                    RuntimeShims.set(composer3, boxedHash, setKeyHash);
                    Function1 applyCallback = NodeShims.ApplyOnDeactivatedNodeAssertion;
                    RuntimeShims.init(composer3, applyCallback);
                    Function2 setModifier = NodeShims.SetModifier;
                    RuntimeShims.set(composer3, setModifier, rowModifier);
                    Modifier weighted = ComposeCalls.weight(1.0f);
                    Arrangement.Vertical top = ArrangementValues.Top;
                    Alignment.Horizontal start = AlignmentValues.Start;
                    MeasurePolicy columnPolicy2 = ColumnKt.columnMeasurePolicy(top, start, composer3, 0);
                    int keyHash2 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScope4 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier5 = ComposedModifierKt.materializeModifier(composer3, weighted);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeKey2);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeShims.set(composer3, setMeasurePolicy, columnPolicy2);
                    RuntimeShims.set(composer3, setLocals, compositionScope4);
                    Counter.setKeyHashAndInit(keyHash2, composer3, setKeyHash, composer3, applyCallback);
                    RuntimeShims.set(composer3, setModifier, modifier5);
                    // The left column holds the input for how the doll addresses the user, bound
                    // to the state in styleState.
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
                    // Closes the left Column, so the spacer and the right Column that follow are
                    // siblings inside the Row.
                    composer3.endNode();
                    ComposeCalls.Spacer(composer3, LayoutShims.width(modifier, gap));
                    Modifier weighted2 = ComposeCalls.weight(1.0f);
                    MeasurePolicy columnPolicy3 = ColumnKt.columnMeasurePolicy(top, start, composer3, 0);
                    int keyHash3 = Long.hashCode(composer3.getCompositeKeyHashCode());
                    CompositionLocalMap compositionScope5 = composer3.getCurrentCompositionLocalMap();
                    Modifier modifier6 = ComposedModifierKt.materializeModifier(composer3, weighted2);
                    composer3.startReusableNode();
                    if (composer3.getInserting()) {
                        composer3.createNode(composeKey2);
                    } else {
                        composer3.useNode();
                    }
                    RuntimeShims.set(composer3, setMeasurePolicy, columnPolicy3);
                    RuntimeShims.set(composer3, setLocals, compositionScope5);
                    Counter.setKeyHashAndInit(keyHash3, composer3, setKeyHash, composer3, applyCallback);
                    RuntimeShims.set(composer3, setModifier, modifier6);
                    // The right column holds the nickname input, bound to the state in
                    // actionsState, with its own ConfigInputHandler.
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
                    // The first endNode closes the right Column and the second closes the Row.
                    // Both must be called before leaving the branch.
                    composer3.endNode();
                    composer3.endNode();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ColumnScope Page2 = (ColumnScope) obj;
                Composer composer4 = (Composer) composerArg;
                int intValue4 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Page2, "$this$Page");
                if (composer4.shouldExecute((intValue4 & 17) != 16, intValue4 & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    Doll doll = (Doll) this.payload;
                    String dollName;
                    // Falls back to a generic phrase when there is no doll or the doll has no
                    // name.
                    if (doll == null || (dollName = doll.name) == null) {
                        dollName = "这个角色";
                    }
                    filled.BodyText(MessageFormatter.concat("这里换的是「", dollName, "」的样子本身：她的人格、记忆和聊天记录都留着不动，也不会在角色库里多出一个人。"), null, null, composer4, 3072, 6);
                    filled.Gap(0, 48, composer4);
                    ComponentStyle outlined2 = ComponentStyle.OUTLINED;
                    MainActivity mainActivity4 = (MainActivity) this.activity;
                    // The setup callback is keyed only on the activity, the name and the doll. The
                    // six state objects it also captures are not keys.
                    boolean activityChanged = composer4.changedInstance(mainActivity4);
                    String characterName = (String) this.characterName;
                    boolean anyChanged = activityChanged | composer4.changed(characterName) | composer4.changed(doll);
                    Object remembered = composer4.rememberedValue();
                    MutableState previewState = this.nameState;
                    MutableState busyState = (MutableState) this.stateHolder;
                    MutableState statusState = (MutableState) this.tagsState;
                    if (anyChanged || remembered == ComposeValues.Empty) {
                        MutableState descriptionState = (MutableState) this.descriptionState;
                        MutableState actionsState = (MutableState) this.actionsState;
                        MutableState styleState = (MutableState) this.styleState;
                        // CharacterSetupAction receives all six states together with the activity,
                        // the name and the doll. The tile below uses the cached instance.
                        CharacterSetupAction setupAction = new CharacterSetupAction(previewState, busyState, statusState, descriptionState, styleState, actionsState, mainActivity4, characterName, doll);
                        composer4.updateRememberedValue(setupAction);
                        remembered = setupAction;
                    }
                    outlined2.Tile("选择图片或压缩包", null, 2131165337, false, (Function0) remembered, composer4, 196998, 10);
                    boolean busy = (Boolean) busyState.getValue();
                    ActionEditorDialog dialog = ActionEditorDialog.EMPTY;
                    // While busy is true, the status text is drawn as a caption. Both branches
                    // open a replace group with a different key, and the shared endReplaceGroup
                    // below closes it.
                    if (busy) {
                        composer4.startReplaceGroup(-1624151676);
                        dialog.renderCaption((String) statusState.getValue(), composer4, 48);
                    } else {
                        composer4.startReplaceGroup(-1631092111);
                    }
                    composer4.endReplaceGroup();
                    // A non-null preview string is shown in a titled card. A null preview opens an
                    // empty group and draws nothing.
                    String preview = (String) previewState.getValue();
                    if (preview == null) {
                        composer4.startReplaceGroup(-1624050617);
                    } else {
                        composer4.startReplaceGroup(-1624050616);
                        dialog.ShowTitledCard(preview, composer4, 48);
                    }
                    composer4.endReplaceGroup();
                } else {
                    composer4.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                ColumnScope Alert2 = (ColumnScope) obj;
                Composer composer5 = (Composer) composerArg;
                int intValue5 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Alert2, "$this$Alert");
                if (composer5.shouldExecute((intValue5 & 17) != 16, intValue5 & 1)) {
                    ComponentStyle filled = ComponentStyle.FILLED;
                    filled.BodyText("文件夹用来分类。改名前先想好 —— 改完会同步挪动里面的条目。", null, null, composer5, 3078, 6);
                    // Folder names as strings. An empty list only adds a hint line; the loop and
                    // the create field below are still drawn.
                    List folders = (List) this.payload;
                    if (folders.isEmpty()) {
                        composer5.startReplaceGroup(-842614659);
                        filled.BodyText("还没有文件夹。在下面新建一个吧。", null, null, composer5, 3078, 6);
                    } else {
                        composer5.startReplaceGroup(-880637988);
                    }
                    composer5.endReplaceGroup();
                    // One group wraps the whole folder loop. Inside it, each folder opens its own
                    // group for either the rename row or the display row.
                    composer5.startReplaceGroup(-997007245);
                    Iterator it2 = folders.iterator();
                    ComponentStyle outlined = ComponentStyle.OUTLINED;
                    Object empty = ComposeValues.Empty;
                    Activity activity = (Activity) this.stateHolder;
                    MutableState mutableState = (MutableState) this.activity;
                    Modifier modifier = Modifier.Companion;
                    String characterName = (String) this.characterName;
                    Function0 onChange = (Function0) this.styleState;
                    while (it2.hasNext()) {
                        String folder = (String) it2.next();
                        MutableState editingState = this.nameState;
                        // A folder is in rename mode when editingState holds its exact name. If
                        // two folders share that name, both open in rename mode together.
                        boolean editing = Intrinsics.areEqual((String) editingState.getValue(), folder);
                        MutableState newNameState = (MutableState) this.tagsState;
                        if (editing) {
                            composer5.startReplaceGroup(-842461023);
                            String newName = (String) newNameState.getValue();
                            Object remembered = composer5.rememberedValue();
                            // The rename text callback is built once on first composition and has
                            // no keys. It then reads and writes newNameState on every later
                            // composition.
                            if (remembered == empty) {
                                remembered = new ColorTextField(newNameState, 12);
                                composer5.updateRememberedValue(remembered);
                            }
                            filled.TextInput(newName, (Function1) remembered, null, null, "新名字", false, false, 0, 0, null, composer5, 27696, 996);
                            ComposeCalls.Spacer(composer5, LayoutShims.height(modifier, 6));
                            // The confirm and cancel chips sit in a Row, spaced 8 apart and
                            // aligned to the top.
                            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(8), AlignmentValues.Top, composer5, 6);
                            int keyHash = Long.hashCode(composer5.getCompositeKeyHashCode());
                            CompositionLocalMap compositionScope6 = composer5.getCurrentCompositionLocalMap();
                            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer5, modifier);
                            ComposeUiNode.Companion.getClass();
                            Function0 composeKey3 = NodeShims.Constructor;
                            composer5.startReusableNode();
                            if (composer5.getInserting()) {
                                composer5.createNode(composeKey3);
                            } else {
                                composer5.useNode();
                            }
                            RuntimeShims.set(composer5, NodeShims.SetMeasurePolicy, rowPolicy);
                            RuntimeShims.set(composer5, NodeShims.SetResolvedCompositionLocals, compositionScope6);
                            RuntimeShims.set(composer5, keyHash, NodeShims.SetCompositeKeyHash);
                            RuntimeShims.init(composer5, NodeShims.ApplyOnDeactivatedNodeAssertion);
                            RuntimeShims.set(composer5, NodeShims.SetModifier, rowModifier);
                            MemoryPage memoryPage = MemoryPage.INSTANCE;
                            // The confirm callback DollActionTask3 captures the activity, name,
                            // folder, change callback and three states. It is rebuilt when the
                            // activity, name, folder or callback differ.
                            boolean renameChanged = composer5.changedInstance(activity) | composer5.changed(characterName) | composer5.changed(folder) | composer5.changed(onChange);
                            Object remembered2 = composer5.rememberedValue();
                            if (renameChanged || remembered2 == empty) {
                                DollActionTask3 renameTask = new DollActionTask3(activity, characterName, folder, onChange, newNameState, editingState, mutableState);
                                composer5.updateRememberedValue(renameTask);
                                remembered2 = renameTask;
                            }
                            memoryPage.FilterChip("确定", true, (Function0) remembered2, composer5, 54);
                            Object remembered3 = composer5.rememberedValue();
                            // Cancel runs a StateAction over editingState, built once without
                            // keys.
                            if (remembered3 == empty) {
                                remembered3 = new StateAction(editingState, 11);
                                composer5.updateRememberedValue(remembered3);
                            }
                            memoryPage.FilterChip("取消", false, (Function0) remembered3, composer5, 438);
                            composer5.endNode();
                            composer5.endReplaceGroup();
                            // The rename row's node and its group are both closed before continue,
                            // so skipping the display row leaves starts and ends balanced.
                            continue;
                        }
                        // The display row shows a folder icon and the name filling the remaining
                        // width. Two tap labels follow the name, one to rename the folder and one
                        // to delete it.
                        composer5.startReplaceGroup(-841630378);
                        Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
                        float gap = 8;
                        Modifier rowPadding = LayoutShims.padding(fillWidth, 0.0f, gap, 0.0f, 0.0f, 13);
                        Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
                        MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer5, 48);
                        int keyHash2 = Long.hashCode(composer5.getCompositeKeyHashCode());
                        CompositionLocalMap compositionScope7 = composer5.getCurrentCompositionLocalMap();
                        Modifier rowModifier2 = ComposedModifierKt.materializeModifier(composer5, rowPadding);
                        ComposeUiNode.Companion.getClass();
                        Function0 composeKey4 = NodeShims.Constructor;
                        composer5.startReusableNode();
                        if (composer5.getInserting()) {
                            composer5.createNode(composeKey4);
                        } else {
                            composer5.useNode();
                        }
                        RuntimeShims.set(composer5, NodeShims.SetMeasurePolicy, rowPolicy2);
                        RuntimeShims.set(composer5, NodeShims.SetResolvedCompositionLocals, compositionScope7);
                        RuntimeShims.set(composer5, keyHash2, NodeShims.SetCompositeKeyHash);
                        RuntimeShims.init(composer5, NodeShims.ApplyOnDeactivatedNodeAssertion);
                        RuntimeShims.set(composer5, NodeShims.SetModifier, rowModifier2);
                        // In this case descriptionState holds the DhColors palette. subtitle tints
                        // the icon, title tints the name, accent tints the rename label and error
                        // tints the delete label.
                        DhColors colors = (DhColors) this.descriptionState;
                        outlined.IconGlyph(2131165337, 14.0f, colors.subtitle, null, composer5, 24630, 8);
                        ComposeCalls.Spacer(composer5, LayoutShims.width(modifier, gap));
                        if (!(1.0F > 0.0)) {
                            InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                        }
                        // Weight 1 with fill true makes the name take all the width that the icon,
                        // spacer and two tap labels leave over.
                        LayoutWeightElement layoutWeight = new LayoutWeightElement(1.0F, true);
                        long titleSize = TextUnitKt.pack(4294967296L, 15.0f);
                        ProvidableCompositionLocal typographyLocal = NorrorenTheme.typographyLocal;
                        FontFamily typeFace = (FontFamily) composer5.consume(typographyLocal);
                        Texts.text(folder, layoutWeight, colors.title, titleSize, null, typeFace, 0L, null, 0L, 2, false, 1, 0, null, composer5, 24576, 24960, 241512);
                        // NameSetter captures the folder along with the editing and rename states.
                        // Its only key is the folder name, so it is rebuilt only when that name
                        // changes.
                        boolean folderChanged = composer5.changed(folder);
                        Object remembered4 = composer5.rememberedValue();
                        if (folderChanged || remembered4 == empty) {
                            remembered4 = new NameSetter(folder, editingState, newNameState, 1);
                            composer5.updateRememberedValue(remembered4);
                        }
                        Modifier renameClickable = ClickableKt.clickableWithPressIndication(modifier, (Function0) remembered4, composer5, 6);
                        float horizontalPadding = 7;
                        float verticalPadding = 4;
                        // The padding is applied after the clickable modifier, so the tappable
                        // area extends beyond the glyph on each side.
                        Modifier renameModifier = LayoutShims.padding(renameClickable, horizontalPadding, verticalPadding);
                        long renameSize = TextUnitKt.pack(4294967296L, 12.0f);
                        FontFamily typeFace2 = (FontFamily) composer5.consume(typographyLocal);
                        Texts.text("改", renameModifier, colors.accent, renameSize, null, typeFace2, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24582, 0, 261992);
                        // The delete callback uses the same keys as the rename confirm. ActionTask
                        // captures the activity, name, folder, change callback and the state held
                        // in activity.
                        boolean deleteChanged = composer5.changedInstance(activity) | composer5.changed(characterName) | composer5.changed(folder) | composer5.changed(onChange);
                        Object remembered5 = composer5.rememberedValue();
                        if (deleteChanged || remembered5 == empty) {
                            ActionTask deleteTask = new ActionTask(activity, characterName, folder, onChange, mutableState);
                            composer5.updateRememberedValue(deleteTask);
                            remembered5 = deleteTask;
                        }
                        Modifier deleteModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(modifier, (Function0) remembered5, composer5, 6), horizontalPadding, verticalPadding);
                        long deleteSize = TextUnitKt.pack(4294967296L, 12.0f);
                        FontFamily typeFace3 = (FontFamily) composer5.consume(typographyLocal);
                        Texts.text("删", deleteModifier, colors.error, deleteSize, null, typeFace3, 0L, null, 0L, 0, false, 0, 0, null, composer5, 24582, 0, 261992);
                        // Closes this folder's display Row. The group close that follows pairs
                        // with the group opened for the row.
                        composer5.endNode();
                        composer5.endReplaceGroup();
                    }
                    composer5.endReplaceGroup();
                    // After the loop closes its group, a spacer separates the folder list from the
                    // new-folder field.
                    ComposeCalls.Spacer(composer5, LayoutShims.height(modifier, 12));
                    MutableState newFolderState = (MutableState) this.actionsState;
                    String newFolder = (String) newFolderState.getValue();
                    // The new-folder text callback is created once and bound to newFolderState.
                    Object remembered6 = composer5.rememberedValue();
                    if (remembered6 == empty) {
                        remembered6 = new ColorTextField(newFolderState, 13);
                        composer5.updateRememberedValue(remembered6);
                    }
                    filled.TextInput(newFolder, (Function1) remembered6, null, "新建文件夹", "用 / 分层，如「生活/饮食」", false, false, 0, 0, null, composer5, 27696, 996);
                    ComposeCalls.Spacer(composer5, LayoutShims.height(modifier, 6));
                    Integer createIcon = 2131165388;
                    // The create callback also captures the folder list and uses it as a key by
                    // instance. Passing a new list object rebuilds the callback, while changes
                    // inside the same list object do not.
                    boolean createChanged = composer5.changedInstance(folders) | composer5.changedInstance(activity) | composer5.changed(characterName) | composer5.changed(onChange);
                    Object remembered7 = composer5.rememberedValue();
                    if (createChanged || remembered7 == empty) {
                        ActionLambda createAction = new ActionLambda(folders, activity, characterName, onChange, newFolderState, mutableState);
                        composer5.updateRememberedValue(createAction);
                        remembered7 = createAction;
                    }
                    // The create badge runs the cached ActionLambda, which receives the folder
                    // list, activity, name, change callback, new-folder state and the state held
                    // in activity.
                    outlined.Badge("创建", null, createIcon, null, null, false, (Function0) remembered7, composer5, 100663686, 122);
                } else {
                    composer5.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            // Reached when caseIndex is 5, the value set by the constructor that takes two leading
            // Strings.
            default: {
                ColumnScope Page3 = (ColumnScope) obj;
                Composer composer6 = (Composer) composerArg;
                int intValue6 = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(Page3, "$this$Page");
                if (composer6.shouldExecute((intValue6 & 17) != 16, intValue6 & 1)) {
                    ChatScreens chatScreens = ChatScreens.MODE_FOURTH;
                    // The header image is read from nameState on each composition and passed with
                    // the name and description strings to the preview.
                    Bitmap headerImage = (Bitmap) this.nameState.getValue();
                    chatScreens.drawImagePreview((String) this.characterName, (String) this.descriptionState, headerImage, composer6, 3072);
                    ComponentStyle outlined3 = ComponentStyle.OUTLINED;
                    MainActivity mainActivity6 = (MainActivity) this.activity;
                    String characterId = (String) this.payload;
                    // Four cards share CharacterSettingsCards and are told apart by selector: 2
                    // for persona, 3 for model, 4 for memory and 5 for appearance. Each card
                    // receives the activity and the character id.
                    outlined3.Card(null, false, "人格", 2131165402, ComposeCalls.rememberComposableLambda(-1756938412, new CharacterSettingsCards(mainActivity6, characterId, 2), composer6), composer6, 1772928, 19);
                    outlined3.Card(null, false, "模型", 2131165304, ComposeCalls.rememberComposableLambda(251382909, new CharacterSettingsCards(mainActivity6, characterId, 3), composer6), composer6, 1772928, 19);
                    outlined3.Card(null, false, "记忆", 2131165305, ComposeCalls.rememberComposableLambda(-93532836, new CharacterSettingsCards(mainActivity6, characterId, 4), composer6), composer6, 1772928, 19);
                    outlined3.Card(null, false, "外观", 2131165380, ComposeCalls.rememberComposableLambda(-438448581, new CharacterSettingsCards(mainActivity6, characterId, 5), composer6), composer6, 1772928, 19);
                    MutableState listState = (MutableState) this.stateHolder;
                    // The list behavior card hands the list state held in stateHolder to
                    // ChatSettingsPanel, together with the activity, the id and selector 3.
                    outlined3.Card(null, false, "列表行为", 2131165361, ComposeCalls.rememberComposableLambda(-783364326, new ChatSettingsPanel(listState, mainActivity6, characterId, 3), composer6), composer6, 1772928, 19);
                    MutableState styleState = (MutableState) this.styleState;
                    MutableState actionsState = (MutableState) this.actionsState;
                    MutableState tagsState = (MutableState) this.tagsState;
                    // The data management card hands three states and the activity to
                    // RoleSectionContent.
                    outlined3.Card(null, false, "数据管理", 2131165356, ComposeCalls.rememberComposableLambda(-1128280071, new RoleSectionContent(tagsState, styleState, mainActivity6, actionsState), composer6), composer6, 1772928, 19);
                    ComposeCalls.Spacer(composer6, LayoutShims.height(Modifier.Companion, 10));
                } else {
                    composer6.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Builds the persona card of case 2. payload is the source state shared by the
     * ConfigInputHandler instances, and each of the other states backs one text input.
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
     * Builds the settings page of case 5. payload is the character id and nameState holds the
     * header Bitmap.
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
     * Builds the grouping page of case 1. characterName and descriptionState are MutableStates
     * here, passed into each GroupSectionCard.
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
     * Builds the folder alert of case 4. The activity slot takes a MutableState and stateHolder
     * takes the Activity, the reverse of what the field names suggest.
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
     * Builds the binding alert of case 0. payload and stateHolder must each hold at least five
     * entries, and tagsState is the selected key set shared by the option and action rows.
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
