package app.cyvora;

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

import app.core.r5;

/** Composable content of the memory editor: mode 0 draws the alert form, any other mode the edit page. */
public final class MemoryEditorLambda implements W3.f_2 {
    /**
     * Selects the branch of e: 0 for the alert form built by the first constructor, 1 for the page
     * built by the second.
     */
    public final int mode;
    /**
     * In mode 0 this holds the linked-note id set state; in mode 1 it holds the ApiConfig, so each
     * branch casts it differently.
     */
    public final Object linkedNodes;
    public final Q.Z_2 titleState;
    public final Q.Z_2 contentState;
    public final Q.Z_2 folderState;
    /**
     * Mode 0 stores the folder list here, mode 1 the Activity; the field's name only matches mode
     * 0.
     */
    public final Object folderList;
    public final Q.Z_2 tagsState;
    public final Object tagList;
    public final Q.Z_2 importanceState;
    public final boolean readOnly;
    /**
     * Mode 0 keeps the MemoryNote for its modification time, mode 1 the ChatModel passed on to
     * save.
     */
    public final Object lastModified;
    public final DhColors model;
    public final Q.Z_2 relationState;

    /**
     * Alert-form constructor; folders and tags feed the suggestion chips, and note must be
     * non-null whenever readOnly is false, since its updatedAt is read.
     */
    public MemoryEditorLambda(Q.Z_2 titleState, Q.Z_2 contentState, Q.Z_2 folderState, List folders, Q.Z_2 tagsState, List tags, Q.Z_2 importanceState, boolean readOnly, MemoryNote note, DhColors model, Q.Z_2 relationState, Q.Z_2 linkedNodes) {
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
     * Page constructor; tagList carries the name string, and titleState and contentState serve as
     * the success flag and status message.
     */
    public MemoryEditorLambda(DhColors model, ApiConfig linkedNodes, Activity activity, String tagList, Q.Z_2 titleState, Q.Z_2 contentState, Q.Z_2 folderState, Q.Z_2 tagsState, Q.Z_2 importanceState, boolean readOnly, ChatModel lastModified, Q.Z_2 relationState) {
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
    public final Object e(Object obj, Object obj2, Object obj3) {
        switch (mode) {
            case 0: {
            u.v_2 scope = (u.v_2) obj;
            Q.q_2 composer = (Q.q_2) obj2;
            int changed = (Integer) obj3;
            X3.j_2.e(scope, "$this$Alert");
            // Bit 0 of changed and the 17 mask decide whether this call may be skipped; when
            // skipping, Y() keeps the previous output and nothing below runs.
            if (!composer.V(changed & 1, (changed & 17) != 16)) {
                composer.Y();
                return K3.o_2.a;
            }
            ComponentStyle filled = ComponentStyle.FILLED;
            Q.Z_2 titleState = this.titleState;
            String title = (String) titleState.getValue();
            boolean titleChanged = composer.f(titleState);
            Object onTitleChange = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // Each field's change callback is remembered in the composer and rebuilt only when its
            // state key changes or the slot is still empty, so recomposition reuses the same
            // callback.
            if (titleChanged || onTitleChange == empty) {
                onTitleChange = new ColorTextField(titleState, 8);
                composer.o0(onTitleChange);
            }
            filled.TextInput(title, (W3.c_2) onTitleChange, null, "标题", "短标题，如「主人喜欢冰美式」", false, false, 0, 0, null, composer, 27648, 996);
            Q.Z_2 contentState = this.contentState;
            String content = (String) contentState.getValue();
            boolean contentChanged = composer.f(contentState);
            Object onContentChange = composer.Q();
            if (contentChanged || onContentChange == empty) {
                onContentChange = new ColorTextField(contentState, 9);
                composer.o0(onContentChange);
            }
            filled.OutlinedTextInput(content, (W3.c_2) onContentChange, null, "内容", "要记住的事，一两句说清", 96, composer, 1797120, 4);
            Q.Z_2 folderState = this.folderState;
            String folder = (String) folderState.getValue();
            boolean folderChanged = composer.f(folderState);
            Object onFolderChange = composer.Q();
            if (folderChanged || onFolderChange == empty) {
                onFolderChange = new ColorTextField(folderState, 10);
                composer.o0(onFolderChange);
            }
            filled.TextInput(folder, (W3.c_2) onFolderChange, null, "文件夹", "可留空（未分类）；用 / 分层，如「生活/饮食」", false, false, 0, 0, null, composer, 27648, 996);
            // Folder chips are drawn only when there is at least one known folder; the else branch
            // still opens a group so the matching q(false) after it stays balanced.
            Collection folders = (List) this.folderList;
            boolean noFolders = folders.isEmpty();
            e0.g_2 chipAlignment = e0.c_2.m;
            MemoryPage page = MemoryPage.INSTANCE;
            e0.m_2 modifier = e0.m_2.a;
            if (!noFolders) {
                composer.e0(-1900628592);
                u.b_2.c(composer, u.g0_2.f(modifier, 6));
                u.d0_2 rowPolicy = u.c0_2.a(u.h_2.g(8), chipAlignment, composer, 6);
                int hashCode = Long.hashCode(composer.T);
                Q.o0_2 locals = composer.l();
                e0.p_2 materialized = e0.a_2.c(composer, modifier);
                E0.h_2.a.getClass();
                E0.B_2 nodeFactory = E0.g_2.b;
                // Node setup: a fresh row node is created while inserting, otherwise the existing
                // one is reused, then policy, locals, hash key and modifier are applied in the
                // fixed order the node expects.
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, rowPolicy);
                Q.r.D(composer, E0.g_2.d, locals);
                Q.r.u(composer, hashCode, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, materialized);
                composer.e0(182360558);
                // At most three folder suggestions are shown, taken from the head of the list; a
                // chip is marked selected when its folder equals the current field text.
                for (String str : (List<String>) L3.m_2.I(folders, 3)) {
                    String label = MemoryPage.folderLabel(str);
                    boolean selected = X3.j_2.a((String) folderState.getValue(), str);
                    // The click callback depends on both the state and the chip's folder, so
                    // either changing forces a new one.
                    boolean keyChanged = composer.f(folderState) | composer.f(str);
                    Object onClick = composer.Q();
                    if (keyChanged || onClick == empty) {
                        onClick = new ChipClickAction(5, folderState, str);
                        composer.o0(onClick);
                    }
                    page.Chip(label, selected, (W3.a_2) onClick, composer, 0);
                }
                // Closes the inner loop group, then the row node, before the outer group is closed
                // below.
                composer.q(false);
                composer.q(true);
            } else {
                composer.e0(-1933490266);
            }
            composer.q(false);
            Q.Z_2 tagsState = this.tagsState;
            String tagsText = (String) tagsState.getValue();
            boolean tagsChanged = composer.f(tagsState);
            Object onTagsChange = composer.Q();
            if (tagsChanged || onTagsChange == empty) {
                onTagsChange = new ColorTextField(tagsState, 11);
                composer.o0(onTagsChange);
            }
            filled.TextInput(tagsText, (W3.c_2) onTagsChange, null, "标签", "空格分隔，如「饮食 偏好」", false, false, 0, 0, null, composer, 27648, 996);
            Collection tags = (List) this.tagList;
            // Tag chips follow the same three-item limit; each is prefixed with "#" and never
            // shown as selected.
            if (!tags.isEmpty()) {
                composer.e0(-1900088541);
                u.b_2.c(composer, u.g0_2.f(modifier, 6));
                u.d0_2 rowPolicy2 = u.c0_2.a(u.h_2.g(8), chipAlignment, composer, 6);
                int hashCode2 = Long.hashCode(composer.T);
                Q.o0_2 locals2 = composer.l();
                e0.p_2 materialized2 = e0.a_2.c(composer, modifier);
                E0.h_2.a.getClass();
                E0.B_2 nodeFactory2 = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory2);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, rowPolicy2);
                Q.r.D(composer, E0.g_2.d, locals2);
                Q.r.u(composer, hashCode2, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, materialized2);
                composer.e0(503445813);
                for (String str2 : (List<String>) L3.m_2.I(tags, 3)) {
                    String s = B.l0_2.s("#", str2);
                    boolean keyChanged2 = composer.f(tagsState) | composer.f(str2);
                    Object onClick2 = composer.Q();
                    if (keyChanged2 || onClick2 == empty) {
                        onClick2 = new ChipClickAction(6, tagsState, str2);
                        composer.o0(onClick2);
                    }
                    page.Chip(s, false, (W3.a_2) onClick2, composer, 48);
                }
                composer.q(false);
                composer.q(true);
                // Both branches close their own group here, unlike the folder block where the
                // close is shared after the if.
                composer.q(false);
            } else {
                composer.e0(-1933490266);
                composer.q(false);
            }
            float spacing = 10;
            u.b_2.c(composer, u.g0_2.f(modifier, spacing));
            ComponentStyle outlined = ComponentStyle.OUTLINED;
            Q.Z_2 importanceState = this.importanceState;
            String importanceText = MemoryPage.formatPercent(((Number) importanceState.getValue()).floatValue());
            // Decrease is enabled only above 0 and increase only below 1, keeping importance
            // within the 0..1 range shown as a percentage.
            boolean canDecrease = ((Number) importanceState.getValue()).floatValue() > 0.0F;
            boolean canIncrease = ((Number) importanceState.getValue()).floatValue() < 1.0F;
            boolean importanceChanged = composer.f(importanceState);
            Object onDecrease = composer.Q();
            if (importanceChanged || onDecrease == empty) {
                onDecrease = new StateAction(importanceState, 7);
                composer.o0(onDecrease);
            }
            W3.a_2 decrease = (W3.a_2) onDecrease;
            boolean importanceChanged2 = composer.f(importanceState);
            Object onIncrease = composer.Q();
            if (importanceChanged2 || onIncrease == empty) {
                onIncrease = new StateAction(importanceState, 8);
                composer.o0(onIncrease);
            }
            outlined.Counter("重要度", importanceText, canDecrease, canIncrease, null, decrease, (W3.a_2) onIncrease, composer, 12582918);
            filled.BodyText("重要度越高，聊天时越容易被优先想起。", null, null, composer, 3078, 6);
            boolean readOnly = this.readOnly;
            DhColors colors = this.model;
            // The relation picker and linked list appear only when the form is editable.
            if (!readOnly) {
                composer.e0(-1899027132);
                u.b_2.c(composer, u.g0_2.f(modifier, spacing));
                e0.g_2 rowAlignment = e0.c_2.n;
                u.d0_2 rowPolicy3 = u.c0_2.a(u.h_2.a, rowAlignment, composer, 48);
                int hashCode3 = Long.hashCode(composer.T);
                Q.o0_2 locals3 = composer.l();
                e0.p_2 materialized3 = e0.a_2.c(composer, modifier);
                E0.h_2.a.getClass();
                E0.B_2 nodeFactory3 = E0.g_2.b;
                composer.h0();
                if (composer.S) {
                    composer.k(nodeFactory3);
                } else {
                    composer.r0();
                }
                Q.r.D(composer, E0.g_2.e, rowPolicy3);
                Q.r.D(composer, E0.g_2.d, locals3);
                Q.r.u(composer, hashCode3, E0.g_2.f);
                Q.r.z(composer, E0.g_2.g);
                Q.r.D(composer, E0.g_2.c, materialized3);
                outlined.Spacer(2131165360, 14.0F, colors.textSecondary, null, composer, 24630, 8);
                float gap = 6;
                u.b_2.c(composer, u.g0_2.n(modifier, gap));
                // Constant guard on the row weight; with the literal 1.0 it never fires.
                if (!(1.0F > 0.0)) {
                    v.a_2.a("invalid weight; must be greater than zero");
                }
                u.N_2 weight = new u.N_2(1.0F, true);
                long fontSize = r5.d(4294967296L, 12.0F);
                T0.e_2 font = (T0.e_2) composer.j(NorrorenTheme.textFont);
                N.j0_2.a("关联到其它记忆", weight, colors.textSecondary, fontSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261992);
                Object onPick = composer.Q();
                // The picker callback is keyed on nothing, so it is built once per slot and keeps
                // the relationState captured then.
                if (onPick == empty) {
                    Q.Z_2 relationState = this.relationState;
                    onPick = new StateAction(relationState, 9);
                    composer.o0(onPick);
                }
                outlined.ActionButton("选择", null, 0, (W3.a_2) onPick, composer, 27654, 6);
                composer.q(true);
                Q.Z_2 linked = (Q.Z_2) this.linkedNodes;
                // With no linked notes a hint explains that linking draws a line on the graph;
                // otherwise each id becomes a removable option.
                if (((Set) linked.getValue()).isEmpty()) {
                    composer.e0(-1898390826);
                    filled.BodyText("还没有关联。关联之后，图谱上会从这里连一条线出去。", null, null, composer, 3078, 6);
                    composer.q(false);
                } else {
                    composer.e0(-1898296245);
                    u.b_2.c(composer, u.g0_2.f(modifier, gap));
                    // The set is copied into a list before iterating so the chips are drawn in a
                    // stable order.
                    for (String str3 : (List<String>) L3.m_2.N((Iterable) (Set) linked.getValue())) {
                        boolean keyChanged3 = composer.f(linked) | composer.f(str3);
                        Object onRemove = composer.Q();
                        if (keyChanged3 || onRemove == empty) {
                            onRemove = new ChipClickAction(7, linked, str3);
                            composer.o0(onRemove);
                        }
                        outlined.OptionItem(str3, true, null, (W3.a_2) onRemove, composer, 24624);
                    }
                    composer.q(false);
                }
                composer.q(false);
            } else {
                composer.e0(-1933490266);
                composer.q(false);
            }
            MemoryNote note;
            // The last-modified line needs an editable form and a positive updatedAt; a zero or
            // negative time means the note has never been saved and the line is omitted.
            if (!readOnly && (note = (MemoryNote) this.lastModified).updatedAt > 0L) {
                composer.e0(-1897828734);
                u.b_2.c(composer, u.g0_2.f(modifier, 8));
                N.j0_2.a("上次修改：".concat(MemoryPage.formatTime(note.updatedAt)), null, colors.textSecondary, r5.d(4294967296L, 12.0F), null, (T0.e_2) composer.j(NorrorenTheme.textFont), 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            } else {
                composer.e0(-1933490266);
            }
            composer.q(false);
            return K3.o_2.a;
        }
        default: {
            u.v_2 scope2 = (u.v_2) obj;
            Q.q_2 composer2 = (Q.q_2) obj2;
            int changed2 = (Integer) obj3;
            X3.j_2.e(scope2, "$this$Page");
            if (!composer2.V(changed2 & 1, (changed2 & 17) != 16)) {
                composer2.Y();
                return K3.o_2.a;
            }
            ComponentStyle outlined2 = ComponentStyle.OUTLINED;
            String name = (String) this.tagList;
            ApiConfig apiConfig = (ApiConfig) this.linkedNodes;
            Activity activity = (Activity) this.folderList;
            Q.Z_2 successState = this.titleState;
            Q.Z_2 messageState = this.contentState;
            DhColors colors2 = this.model;
            // Each section's content is wrapped under its own fixed key so its remembered state
            // stays attached to that section across recompositions.
            outlined2.Section(null, false, null, 0, Y.j_2.d(-1498475461, new PageComposable(apiConfig, activity, name, successState, messageState, colors2), composer2), composer2, 1769472, 31);
            Q.Z_2 folderState2 = this.folderState;
            outlined2.Section(null, false, null, 0, Y.j_2.d(-375986972, new ComposeContentLambda(folderState2, 7), composer2), composer2, 1769472, 31);
            Q.Z_2 tagsState2 = this.tagsState;
            Y.e_2 tagsContent = Y.j_2.d(-1060217277, new ComposeContentLambda(tagsState2, 8), composer2);
            outlined2.Section(null, false, null, 0, tagsContent, composer2, 1769472, 31);
            // Two consecutive sections are both driven by the tags state, using different content
            // modes.
            outlined2.Section(null, false, null, 0, Y.j_2.d(-1744447582, new ComposeContentLambda(tagsState2, 9), composer2), composer2, 1769472, 31);
            Q.Z_2 importanceState2 = this.importanceState;
            boolean readOnly2 = this.readOnly;
            ChatModel chatModel = (ChatModel) this.lastModified;
            outlined2.Section(null, false, null, 0, Y.j_2.d(1866289409, new MemoryEditorLambdaInner(tagsState2, importanceState2, readOnly2, activity, chatModel), composer2), composer2, 1769472, 31);
            Q.Z_2 relationState2 = this.relationState;
            outlined2.Section(null, false, null, 0, Y.j_2.d(1182059104, new GroupPageComposable(tagsState2, relationState2, colors2), composer2), composer2, 1769472, 31);
            String status = (String) messageState.getValue();
            ComponentStyle filled2 = ComponentStyle.FILLED;
            // A status line is shown only when a message exists; its colour follows the success
            // flag, green-ish success or error colour.
            if (status != null) {
                composer2.e0(-692679943);
                String str4 = (String) messageState.getValue();
                X3.j_2.b(str4);
                long statusColor = ((Boolean) successState.getValue()).booleanValue() ? colors2.success : colors2.error;
                filled2.BodyText(str4, null, new l0.t_2(statusColor), composer2, 3072, 2);
            } else {
                composer2.e0(-701586987);
            }
            composer2.q(false);
            e0.p_2 buttonRowModifier = u.b_2.q(u.g0_2.a, 0.0F, 14, 0.0F, 8, 5);
            e0.g_2 rowAlignment2 = e0.c_2.n;
            u.d0_2 rowPolicy4 = u.c0_2.a(u.h_2.a, rowAlignment2, composer2, 48);
            int hashCode4 = Long.hashCode(composer2.T);
            Q.o0_2 locals4 = composer2.l();
            e0.p_2 materialized4 = e0.a_2.c(composer2, buttonRowModifier);
            E0.h_2.a.getClass();
            E0.B_2 nodeFactory4 = E0.g_2.b;
            composer2.h0();
            if (composer2.S) {
                composer2.k(nodeFactory4);
            } else {
                composer2.r0();
            }
            Q.r.D(composer2, E0.g_2.e, rowPolicy4);
            Q.r.D(composer2, E0.g_2.d, locals4);
            Q.r.u(composer2, hashCode4, E0.g_2.f);
            Q.r.z(composer2, E0.g_2.g);
            Q.r.D(composer2, E0.g_2.c, materialized4);
            boolean activityChanged = composer2.h(activity);
            Object onCancel = composer2.Q();
            Q.e_2 empty2 = Q.l_2.a;
            if (activityChanged || onCancel == empty2) {
                onCancel = new RouteActions(activity, 21);
                composer2.o0(onCancel);
            }
            filled2.ActionButton("取消", null, 0, (W3.a_2) onCancel, composer2, 24582, 6);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.b_2.c(composer2, new u.N_2(1.0F, true));
            // The save callback captures every value it submits, so a change in any of them must
            // rebuild it, otherwise a stale name or field would be saved.
            boolean keysChanged = composer2.h(activity) | composer2.h(chatModel) | composer2.f(name) | composer2.f(folderState2) | composer2.f(tagsState2) | composer2.f(importanceState2);
            Object onSave = composer2.Q();
            if (keysChanged || onSave == empty2) {
                ModelActionRunner modelActionRunner = new ModelActionRunner(activity, chatModel, name, folderState2, tagsState2, importanceState2, successState, messageState);
                composer2.o0(modelActionRunner);
                onSave = modelActionRunner;
            }
            filled2.Hint("保存", null, (W3.a_2) onSave, composer2, 3078);
            composer2.q(true);
            return K3.o_2.a;
        }
    }
    }
}
