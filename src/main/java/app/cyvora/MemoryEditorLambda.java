/*
 * Draws the body of the memory editor as the Function3 content lambda Compose calls with a
 * ColumnScope, a Composer and changed flags. Mode 0, from the first constructor, lays out an alert
 * form: title, content, folder and tag inputs with up to three suggestion chips each, an
 * importance counter, and, when editable, the linked-memory list and last-modified line. Any other
 * mode lays out a page of six sections, a status line and a cancel and save row. Both modes read
 * the caller's MutableState fields and hand them to remembered click actions, so edits flow back
 * through those states.
 */
package app.cyvora;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.core.StringConcat;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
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
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import material.Texts;
import kotlin.Unit;

import app.doll.MemoryNote;
import app.norroren.nav.RouteActions;
import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui2.ChipClickAction;
import app.ui2.ComposeContentLambda;
import app.ui2.GroupPageComposable;
import app.ui2.ModelActionRunner;
import app.ui2.PageComposable;

import android.app.Activity;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import androidx.compose.ui.unit.TextUnitKt;

/** Composable content of the memory editor: mode 0 draws the alert form, any other mode the edit page. */
public final class MemoryEditorLambda implements Function3 {
    /**
     * 0 selects the alert form; the second constructor stores 1, and any value other than 0 takes
     * the page branch.
     */
    public final int mode;
    /**
     * Holds a MutableState of a Set of linked ids in mode 0 and an ApiConfig in mode 1; each
     * branch casts it to its own type.
     */
    public final Object linkedNodes;
    /**
     * In mode 1 the page reads this as the success flag, a Boolean, and contentState as the
     * nullable status message.
     */
    public final MutableState titleState;
    public final MutableState contentState;
    public final MutableState folderState;
    /**
     * The folder List in mode 0 and the Activity in mode 1.
     */
    public final Object folderList;
    public final MutableState tagsState;
    /**
     * The tag List in mode 0 and a String name in mode 1.
     */
    public final Object tagList;
    public final MutableState importanceState;
    public final boolean readOnly;
    /**
     * A MemoryNote in mode 0, read only for its updatedAt, and a ChatModel in mode 1.
     */
    public final Object lastModified;
    public final DhColors model;
    public final MutableState relationState;

    /**
     * Alert-form constructor: the note fills lastModified, and linkedNodes must hold a Set because
     * the form calls isEmpty on its value.
     */
    public MemoryEditorLambda(MutableState titleState, MutableState contentState, MutableState folderState, List folders, MutableState tagsState, List tags, MutableState importanceState, boolean readOnly, MemoryNote note, DhColors model, MutableState relationState, MutableState linkedNodes) {
        mode = 0;
        this.titleState = titleState;
        this.contentState = contentState;
        this.folderState = folderState;
        this.folderList = folders;
        this.tagsState = tagsState;
        this.tagList = tags;
        this.importanceState = importanceState;
        this.readOnly = readOnly;
        this.lastModified = note;
        this.model = model;
        this.relationState = relationState;
        this.linkedNodes = linkedNodes;
    }

    /**
     * Page constructor: activity, tagList and linkedNodes land in fields named for mode 0 and are
     * cast back in the page branch.
     */
    public MemoryEditorLambda(DhColors model, ApiConfig linkedNodes, Activity activity, String tagList, MutableState titleState, MutableState contentState, MutableState folderState, MutableState tagsState, MutableState importanceState, boolean readOnly, ChatModel lastModified, MutableState relationState) {
        mode = 1;
        this.model = model;
        this.linkedNodes = linkedNodes;
        this.folderList = activity;
        this.tagList = tagList;
        this.titleState = titleState;
        this.contentState = contentState;
        this.folderState = folderState;
        this.tagsState = tagsState;
        this.importanceState = importanceState;
        this.readOnly = readOnly;
        this.lastModified = lastModified;
        this.relationState = relationState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
            ColumnScope scope = (ColumnScope) obj;
            Composer composer = (Composer) obj2;
            int changed = (Integer) obj3;
            // Throws NullPointerException if the scope is null; the form does not otherwise use
            // the scope.
            Intrinsics.checkNotNullParameter(scope, "$this$Alert");
            // Runs the body unless the flags report no change without the force bit: changed 16
            // gives 16 & 17 == 16 with force bit 0, letting the Composer skip, while 17 or 0
            // forces execution.
            if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
                // Skipping leaves the group's earlier content in place and returns without reading
                // any state.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            ComponentStyle filled = ComponentStyle.FILLED;
            MutableState titleState = this.titleState;
            // Each callback below follows one pattern: reuse the remembered value unless the state
            // object changed or the slot is still empty, then build and store a new one. Slots are
            // read in call order, so adding, dropping or reordering a rememberedValue call shifts
            // every later slot.
            String title = (String) titleState.getValue();
            boolean titleChanged = composer.changed(titleState);
            Object onTitleChange = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (titleChanged || onTitleChange == empty) {
                // ColorTextField takes the state it updates plus a mode code; the form uses 8, 9,
                // 10 and 11 for title, content, folder and tags.
                onTitleChange = new ColorTextField(titleState, 8);
                composer.updateRememberedValue(onTitleChange);
            }
            filled.TextInput(title, (Function1) onTitleChange, null, "标题", "短标题，如「主人喜欢冰美式」", false, false, 0, 0, null, composer, 27648, 996);
            MutableState contentState = this.contentState;
            String content = (String) contentState.getValue();
            boolean contentChanged = composer.changed(contentState);
            Object onContentChange = composer.rememberedValue();
            if (contentChanged || onContentChange == empty) {
                onContentChange = new ColorTextField(contentState, 9);
                composer.updateRememberedValue(onContentChange);
            }
            filled.OutlinedTextInput(content, (Function1) onContentChange, null, "内容", "要记住的事，一两句说清", 96, composer, 1797120, 4);
            MutableState folderState = this.folderState;
            String folder = (String) folderState.getValue();
            boolean folderChanged = composer.changed(folderState);
            Object onFolderChange = composer.rememberedValue();
            if (folderChanged || onFolderChange == empty) {
                onFolderChange = new ColorTextField(folderState, 10);
                composer.updateRememberedValue(onFolderChange);
            }
            filled.TextInput(folder, (Function1) onFolderChange, null, "文件夹", "可留空（未分类）；用 / 分层，如「生活/饮食」", false, false, 0, 0, null, composer, 27648, 996);
            // The folder list may be empty but not null; isEmpty decides whether the chip row is
            // drawn at all.
            Collection folders = (List) this.folderList;
            boolean noFolders = folders.isEmpty();
            Alignment.Vertical chipAlignment = AlignmentValues.Top;
            MemoryPage page = MemoryPage.INSTANCE;
            Modifier.Companion modifier = Modifier.Companion;
            // Each branch opens a replace group under its own key; the single endReplaceGroup
            // after the if closes whichever one was opened, keeping groups balanced on both paths.
            if (!noFolders) {
                composer.startReplaceGroup(-1900628592);
                ComposeCalls.Spacer(composer, LayoutShims.height(modifier, 6));
                // Inline Row expansion: children spaced 8 apart and aligned to the top.
                MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(8), chipAlignment, composer, 6);
                int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
                Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory = NodeShims.Constructor;
                // Reuses the existing layout node on recomposition and creates one only while
                // inserting; the setters below then update its measure policy, locals, key hash
                // and modifier, and endNode must follow the children.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
                RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
                composer.startReplaceGroup(182360558);
                // Only the first three folders become chips; with five folders, the fourth and
                // fifth get no chip.
                for (String str : (List<String>) CollectionsKt.take(folders, 3)) {
                    String label = MemoryPage.shortId(str);
                    // A chip is marked selected when the folder state equals its folder string
                    // exactly.
                    boolean selected = Intrinsics.areEqual((String) folderState.getValue(), str);
                    // Uses | rather than || so both changed calls always run, since each call
                    // reads a slot and skipping one would misalign later slots.
                    boolean keyChanged = composer.changed(folderState) | composer.changed(str);
                    Object onClick = composer.rememberedValue();
                    if (keyChanged || onClick == empty) {
                        onClick = new ChipClickAction(5, folderState, str);
                        composer.updateRememberedValue(onClick);
                    }
                    // Chip text comes from MemoryPage.shortId of the folder, while the click
                    // action keeps the full string.
                    page.FilterChip(label, selected, (Function0) onClick, composer, 0);
                }
                composer.endReplaceGroup();
                composer.endNode();
            } else {
                composer.startReplaceGroup(-1933490266);
            }
            composer.endReplaceGroup();
            MutableState tagsState = this.tagsState;
            String tagsText = (String) tagsState.getValue();
            boolean tagsChanged = composer.changed(tagsState);
            Object onTagsChange = composer.rememberedValue();
            if (tagsChanged || onTagsChange == empty) {
                onTagsChange = new ColorTextField(tagsState, 11);
                composer.updateRememberedValue(onTagsChange);
            }
            filled.TextInput(tagsText, (Function1) onTagsChange, null, "标签", "空格分隔，如「饮食 偏好」", false, false, 0, 0, null, composer, 27648, 996);
            // Tag suggestions mirror the folder chips, but this branch closes its groups inside
            // each arm instead of after the if.
            Collection tags = (List) this.tagList;
            if (!tags.isEmpty()) {
                composer.startReplaceGroup(-1900088541);
                ComposeCalls.Spacer(composer, LayoutShims.height(modifier, 6));
                MeasurePolicy rowPolicy2 = RowKt.rowMeasurePolicy(LayoutShims.spacedBy(8), chipAlignment, composer, 6);
                int hashCode2 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals2 = composer.getCurrentCompositionLocalMap();
                Modifier materialized2 = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory2 = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory2);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy2);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals2);
                RuntimeShims.set(composer, hashCode2, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, materialized2);
                composer.startReplaceGroup(503445813);
                for (String tag : (List<String>) CollectionsKt.take(tags, 3)) {
                    // The shown text is prefixed with "#", so tag food appears as #food, while the
                    // action receives the bare tag.
                    String s = StringConcat.concat("#", tag);
                    boolean keyChanged2 = composer.changed(tagsState) | composer.changed(tag);
                    Object onClick2 = composer.rememberedValue();
                    if (keyChanged2 || onClick2 == empty) {
                        onClick2 = new ChipClickAction(6, tagsState, tag);
                        composer.updateRememberedValue(onClick2);
                    }
                    // Tag chips are always drawn unselected, whatever the tags state holds.
                    page.FilterChip(s, false, (Function0) onClick2, composer, 48);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1933490266);
                composer.endReplaceGroup();
            }
            // The 10-unit gap is reused before the relation row.
            float spacing = 10;
            ComposeCalls.Spacer(composer, LayoutShims.height(modifier, spacing));
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            MutableState importanceState = this.importanceState;
            // Importance is a float read as a Number; the buttons stay enabled only inside 0 to 1,
            // so 0.0 disables decrease, 1.0 disables increase, and 0.5 enables both.
            String importanceText = MemoryPage.formatPercent(((Number) importanceState.getValue()).floatValue());
            boolean canDecrease = ((Number) importanceState.getValue()).floatValue() > 0.0F;
            boolean canIncrease = ((Number) importanceState.getValue()).floatValue() < 1.0F;
            boolean importanceChanged = composer.changed(importanceState);
            Object onDecrease = composer.rememberedValue();
            if (importanceChanged || onDecrease == empty) {
                // Codes 7 and 8 build the two counter actions, each in its own slot and rebuilt
                // when importanceState changes.
                onDecrease = new StateAction(importanceState, 7);
                composer.updateRememberedValue(onDecrease);
            }
            Function0 decrease = (Function0) onDecrease;
            boolean importanceChanged2 = composer.changed(importanceState);
            Object onIncrease = composer.rememberedValue();
            if (importanceChanged2 || onIncrease == empty) {
                onIncrease = new StateAction(importanceState, 8);
                composer.updateRememberedValue(onIncrease);
            }
            outlined.Counter("重要度", importanceText, canDecrease, canIncrease, null, decrease, (Function0) onIncrease, composer, 12582918);
            filled.BodyText("重要度越高，聊天时越容易被优先想起。", null, null, composer, 3078, 6);
            boolean readOnly = this.readOnly;
            DhColors colors = this.model;
            // A read-only note hides the relation row, the linked list and the last-modified line;
            // each skipped branch still opens and closes an empty group.
            if (!readOnly) {
                composer.startReplaceGroup(-1899027132);
                ComposeCalls.Spacer(composer, LayoutShims.height(modifier, spacing));
                Alignment.Vertical rowAlignment = AlignmentValues.CenterVertically;
                MeasurePolicy rowPolicy3 = RowKt.rowMeasurePolicy(ArrangementValues.Start, rowAlignment, composer, 48);
                int hashCode3 = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap locals3 = composer.getCurrentCompositionLocalMap();
                Modifier materialized3 = ComposedModifierKt.materializeModifier(composer, modifier);
                ComposeUiNode.Companion.getClass();
                Function0 nodeFactory3 = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory3);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy3);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals3);
                RuntimeShims.set(composer, hashCode3, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, materialized3);
                outlined.Spacer(2131165360, 14.0F, colors.subtitle, null, composer, 24630, 8);
                float gap = 6;
                ComposeCalls.Spacer(composer, LayoutShims.width(modifier, gap));
                if (!(1.0F > 0.0)) {
                    InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                }
                LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
                long fontSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                // The label takes the row's remaining width through weight 1 with fill, pushing
                // the button to the end; its font family is read from
                // NorrorenTheme.typographyLocal.
                Texts.text("关联到其它记忆", weight, colors.subtitle, fontSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261992);
                // Remembered without a key, so the first StateAction built on relationState stays
                // in this slot for as long as the group lives.
                Object onPick = composer.rememberedValue();
                if (onPick == empty) {
                    MutableState relationState = this.relationState;
                    onPick = new StateAction(relationState, 9);
                    composer.updateRememberedValue(onPick);
                }
                outlined.ActionButton("选择", null, 0, (Function0) onPick, composer, 27654, 6);
                // Closes the row node before the linked list, so the list is laid out after the
                // row rather than inside it.
                composer.endNode();
                MutableState linked = (MutableState) this.linkedNodes;
                // An empty set shows a hint text instead of the list.
                if (((Set) linked.getValue()).isEmpty()) {
                    composer.startReplaceGroup(-1898390826);
                    filled.BodyText("还没有关联。关联之后，图谱上会从这里连一条线出去。", null, null, composer, 3078, 6);
                    composer.endReplaceGroup();
                } else {
                    composer.startReplaceGroup(-1898296245);
                    ComposeCalls.Spacer(composer, LayoutShims.height(modifier, gap));
                    // Iterates a List copy of the current Set, in the Set's own iteration order;
                    // each id gets an OptionItem drawn as selected.
                    for (String linkedId : (List<String>) CollectionsKt.toList((Iterable) (Set) linked.getValue())) {
                        // Keyed on both the set state and the id, so the action in a slot is
                        // rebuilt when a different id lands there.
                        boolean keyChanged3 = composer.changed(linked) | composer.changed(linkedId);
                        Object onRemove = composer.rememberedValue();
                        if (keyChanged3 || onRemove == empty) {
                            onRemove = new ChipClickAction(7, linked, linkedId);
                            composer.updateRememberedValue(onRemove);
                        }
                        outlined.OptionItem(linkedId, true, null, (Function0) onRemove, composer, 24624);
                    }
                    composer.endReplaceGroup();
                }
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-1933490266);
                composer.endReplaceGroup();
            }
            MemoryNote note;
            // Short-circuit order matters: the cast to MemoryNote happens only when editable, and
            // a note whose updatedAt is 0 or less shows no timestamp.
            if (!readOnly && (note = (MemoryNote) this.lastModified).updatedAt > 0L) {
                composer.startReplaceGroup(-1897828734);
                ComposeCalls.Spacer(composer, LayoutShims.height(modifier, 8));
                // Text is the fixed label joined with MemoryPage.formatTimestamp of updatedAt.
                Texts.text("上次修改：".concat(MemoryPage.formatTimestamp(note.updatedAt)), null, colors.subtitle, TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            } else {
                composer.startReplaceGroup(-1933490266);
            }
            composer.endReplaceGroup();
            return Unit.INSTANCE;
        }
        default: {
            ColumnScope scope2 = (ColumnScope) obj;
            Composer composer2 = (Composer) obj2;
            int changed2 = (Integer) obj3;
            // Page branch: same skip rule as the alert form, with the scope checked under a
            // different parameter name.
            Intrinsics.checkNotNullParameter(scope2, "$this$Page");
            if (!composer2.shouldExecute((changed2 & 17) != 16, changed2 & 1)) {
                composer2.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            ComponentStyle outlined2 = ComponentStyle.OUTLINED;
            // Fields are cast back to their mode 1 types: tagList to the String name, linkedNodes
            // to ApiConfig, folderList to the Activity, titleState and contentState to success and
            // message.
            String name = (String) this.tagList;
            ApiConfig apiConfig = (ApiConfig) this.linkedNodes;
            Activity activity = (Activity) this.folderList;
            MutableState successState = this.titleState;
            MutableState messageState = this.contentState;
            DhColors colors2 = this.model;
            // Six Section calls each wrap a composable lambda remembered under its own fixed key;
            // changing a key discards the remembered lambda for that section.
            outlined2.Section(null, false, null, 0, ComposeCalls.rememberComposableLambda(-1498475461, new PageComposable(apiConfig, activity, name, successState, messageState, colors2), composer2), composer2, 1769472, 31);
            MutableState folderState2 = this.folderState;
            // folderState drives only this section and the save action; the next four sections all
            // share tagsState.
            outlined2.Section(null, false, null, 0, ComposeCalls.rememberComposableLambda(-375986972, new ComposeContentLambda(folderState2, 7), composer2), composer2, 1769472, 31);
            MutableState tagsState2 = this.tagsState;
            ComposableLambda tagsContent = ComposeCalls.rememberComposableLambda(-1060217277, new ComposeContentLambda(tagsState2, 8), composer2);
            outlined2.Section(null, false, null, 0, tagsContent, composer2, 1769472, 31);
            outlined2.Section(null, false, null, 0, ComposeCalls.rememberComposableLambda(-1744447582, new ComposeContentLambda(tagsState2, 9), composer2), composer2, 1769472, 31);
            MutableState importanceState2 = this.importanceState;
            boolean readOnly2 = this.readOnly;
            ChatModel chatModel = (ChatModel) this.lastModified;
            // The capabilities section also gets importanceState, readOnly, the Activity and the
            // ChatModel.
            outlined2.Section(null, false, null, 0, ComposeCalls.rememberComposableLambda(1866289409, new ModelCapabilitiesCard(tagsState2, importanceState2, readOnly2, activity, chatModel), composer2), composer2, 1769472, 31);
            MutableState relationState2 = this.relationState;
            outlined2.Section(null, false, null, 0, ComposeCalls.rememberComposableLambda(1182059104, new GroupPageComposable(tagsState2, relationState2, colors2), composer2), composer2, 1769472, 31);
            String status = (String) messageState.getValue();
            ComponentStyle filled2 = ComponentStyle.FILLED;
            // A null message draws nothing but an empty group; otherwise the message is shown in
            // colors.ok when successState is true and colors.error when it is false.
            if (status != null) {
                composer2.startReplaceGroup(-692679943);
                String statusText = (String) messageState.getValue();
                Intrinsics.checkNotNull(statusText);
                long statusColor = ((Boolean) successState.getValue()).booleanValue() ? colors2.ok : colors2.error;
                filled2.BodyText(statusText, null, new Long(statusColor), composer2, 3072, 2);
            } else {
                composer2.startReplaceGroup(-701586987);
            }
            composer2.endReplaceGroup();
            Modifier buttonRowModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 14, 0.0F, 8, 5);
            Alignment.Vertical rowAlignment2 = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy4 = RowKt.rowMeasurePolicy(ArrangementValues.Start, rowAlignment2, composer2, 48);
            int hashCode4 = Long.hashCode(composer2.getCompositeKeyHashCode());
            CompositionLocalMap locals4 = composer2.getCurrentCompositionLocalMap();
            Modifier materialized4 = ComposedModifierKt.materializeModifier(composer2, buttonRowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory4 = NodeShims.Constructor;
            // Same inline Row node sequence as in the form; the node stays open until endNode
            // after the save hint.
            composer2.startReusableNode();
            if (composer2.getInserting()) {
                composer2.createNode(nodeFactory4);
            } else {
                composer2.useNode();
            }
            RuntimeShims.set(composer2, NodeShims.SetMeasurePolicy, rowPolicy4);
            RuntimeShims.set(composer2, NodeShims.SetResolvedCompositionLocals, locals4);
            RuntimeShims.set(composer2, hashCode4, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer2, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer2, NodeShims.SetModifier, materialized4);
            boolean activityChanged = composer2.changedInstance(activity);
            Object onCancel = composer2.rememberedValue();
            Object empty2 = ComposeValues.Empty;
            // Cancel is rebuilt only when a different Activity instance arrives, compared by
            // identity through changedInstance.
            if (activityChanged || onCancel == empty2) {
                onCancel = new RouteActions(activity, 21);
                composer2.updateRememberedValue(onCancel);
            }
            filled2.ActionButton("取消", null, 0, (Function0) onCancel, composer2, 24582, 6);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight-1 spacer takes the leftover width, so cancel sits at the start of the row
            // and save at the end.
            ComposeCalls.Spacer(composer2, new LayoutWeightElement(1.0F, true));
            // The save action is keyed on six inputs joined with | so every changed call reads its
            // slot; a new Activity or ChatModel instance, a different name or a different state
            // object rebuilds it.
            boolean keysChanged = composer2.changedInstance(activity) | composer2.changedInstance(chatModel) | composer2.changed(name) | composer2.changed(folderState2) | composer2.changed(tagsState2) | composer2.changed(importanceState2);
            Object onSave = composer2.rememberedValue();
            if (keysChanged || onSave == empty2) {
                // The runner also receives successState and messageState, the two states the
                // status line above reads.
                ModelActionRunner modelActionRunner = new ModelActionRunner(activity, chatModel, name, folderState2, tagsState2, importanceState2, successState, messageState);
                composer2.updateRememberedValue(modelActionRunner);
                onSave = modelActionRunner;
            }
            // Save is drawn through Hint with the remembered runner as its click action.
            filled2.Hint("保存", null, (Function0) onSave, composer2, 3078);
            composer2.endNode();
            return Unit.INSTANCE;
        }
    }
    }
}
