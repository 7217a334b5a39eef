package app.ui2;

import app.norroren.SaveAction;
import app.doll.DollStore;
import app.doll.NorrorenStore;
import app.doll.WorldInfoEntry;
import app.ui.ComponentStyle;
import app.ui.ContentBlocks;
import app.ui.DhColors;
import app.ui.NorrorenTask;
import app.ui.NorrorenTheme;
import app.ui.ScreenBinder;
import com.norroren.app.MainActivity;
import java.util.ArrayList;

/**
 * Stateless holder for form and dialog content. The shared FOUR instance carries index 4, and each
 * method re-registers itself with `this` so it can be restarted.
 */
public final class ActionEditorDialog {
    public static final ActionEditorDialog FOUR = new ActionEditorDialog(4);
    public final int index;

    /**
     * Renders the edit form for one world-info entry. A null entryId means a new entry: fields
     * start from defaults and no delete button is shown.
     */
    public void renderForm(MainActivity mainActivity, String worldId, String entryId, InjectionRules injectionRules, Q.q_2 composer, int changed) {
        composer.f0(-1993043907);
        // Each argument takes a 3-bit slot in dirty: 4/32/256/2048 mean the composer saw a changed
        // value, 2/16/128/1024 mean it saw the same one.
        int dirty = changed | (composer.h(mainActivity) ? 4 : 2) | (composer.f(worldId) ? 32 : 16)
                | (composer.f(entryId) ? 256 : 128) | (composer.h(injectionRules) ? 2048 : 1024);
        // Masking with 0x493 keeps the "same" bit of every slot plus bit 0. The body is skipped
        // only when all four arguments report unchanged (1170 = 1024+128+16+2) and bit 0 is clear.
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            int entryIdBits = dirty & 0x380;
            // True only when entryId differs from the last composition. Every remembered value
            // below is then rebuilt rather than reused.
            boolean entryIdChanged = entryIdBits == 256;
            // Each Q()/o0() pair reads and writes the next remembered slot in order. Slots must be
            // read in the same sequence on every pass, so reordering or conditionally skipping one
            // misaligns all later slots.
            Object entryValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // Looks up the entry being edited; stays null when a new entry is created.
            if (entryIdChanged || entryValue == empty) {
                entryValue = null;
                if (entryId != null) {
                    // Persona spec is loaded from storage only when entryId changes or on first
                    // composition. An id with no match leaves entryValue null, so the form behaves
                    // as for a new entry.
                    for (Object candidate : NorrorenStore.loadPersonaSpec(mainActivity, worldId).entries) {
                        if (((WorldInfoEntry) candidate).id.equals(entryId)) {
                            entryValue = candidate;
                            break;
                        }
                    }
                }
                composer.o0(entryValue);
            }
            WorldInfoEntry entry = (WorldInfoEntry) entryValue;
            Object nameValue = composer.Q();
            String keywordsText = "";
            if (entryIdChanged || nameValue == empty) {
                String name;
                // Null entry or null name both fall back to an empty field.
                if (entry == null || (name = entry.name) == null) {
                    name = "";
                }
                nameValue = Q.r.w(name);
                composer.o0(nameValue);
            }
            Q.Z_2 nameState = (Q.Z_2) nameValue;
            Object contentValue = composer.Q();
            if (entryIdChanged || contentValue == empty) {
                String content;
                if (entry == null || (content = entry.content) == null) {
                    content = "";
                }
                contentValue = Q.r.w(content);
                composer.o0(contentValue);
            }
            Q.Z_2 contentState = (Q.Z_2) contentValue;
            Object keywordsValue = composer.Q();
            if (entryIdChanged || keywordsValue == empty) {
                if (entry != null) {
                    ArrayList keywords = entry.keywords;
                    if (keywords != null) {
                        // Keywords are joined with the full-width comma "，" to match the separator
                        // shown in the field's hint.
                        String joined = L3.m_2.A(keywords, "，", null, null, null, 62);
                        if (joined != null) {
                            keywordsText = joined;
                        }
                    }
                }
                keywordsValue = Q.r.w(keywordsText);
                composer.o0(keywordsValue);
            }
            Q.Z_2 keywordsState = (Q.Z_2) keywordsValue;
            Object constantValue = composer.Q();
            if (entryIdChanged || constantValue == empty) {
                constantValue = Q.r.w(entry != null ? entry.constantActive : false);
                composer.o0(constantValue);
            }
            Q.Z_2 constantState = (Q.Z_2) constantValue;
            Object regexValue = composer.Q();
            if (entryIdChanged || regexValue == empty) {
                regexValue = Q.r.w(entry != null ? entry.useRegex : false);
                composer.o0(regexValue);
            }
            Q.Z_2 useRegexState = (Q.Z_2) regexValue;
            Object enabledValue = composer.Q();
            if (entryIdChanged || enabledValue == empty) {
                // New entries default to enabled, unlike the constant and regex flags, which
                // default to false.
                enabledValue = Q.r.w(entry != null ? entry.enabled : true);
                composer.o0(enabledValue);
            }
            Q.Z_2 enabledState = (Q.Z_2) enabledValue;
            Object scanDepthValue = composer.Q();
            if (entryIdChanged || scanDepthValue == empty) {
                // Scan depth is held as text for the input field, so a new entry shows "4" and any
                // parsing is left to the handler.
                scanDepthValue = Q.r.w(String.valueOf(entry != null ? entry.scanDepth : 4));
                composer.o0(scanDepthValue);
            }
            Q.Z_2 scanDepthState = (Q.Z_2) scanDepthValue;
            ComponentStyle fieldStyle = ComponentStyle.FILLED;
            String nameText = (String) nameState.getValue();
            int worldIdBits = dirty & 0x70;
            // The callback captures every field state and the arguments. It is rebuilt when any of
            // them changes, so a save from one field never writes stale values of the others.
            boolean nameChanged = composer.f(nameState) | composer.h(mainActivity) | worldIdBits == 32 | entryIdChanged
                    | composer.f(contentState) | composer.f(keywordsState) | composer.f(constantState)
                    | composer.f(useRegexState) | composer.f(enabledState) | composer.f(scanDepthState);
            Object onNameChange = composer.Q();
            if (nameChanged || onNameChange == empty) {
                onNameChange = new InputUpdateHandler(nameState, mainActivity, worldId, entryId, contentState, keywordsState,
                        constantState, useRegexState, enabledState, scanDepthState, 0);
                composer.o0(onNameChange);
            }
            fieldStyle.textField(nameText, (W3.c_2) onNameChange, null, "名称", "例：学校", false, false, 0, 0, null, composer,
                    27648, 996);
            String contentText = (String) contentState.getValue();
            boolean contentChanged = composer.f(contentState) | composer.h(mainActivity) | worldIdBits == 32 | entryIdChanged
                    | composer.f(nameState) | composer.f(keywordsState) | composer.f(constantState)
                    | composer.f(useRegexState) | composer.f(enabledState) | composer.f(scanDepthState);
            Object onContentChange = composer.Q();
            if (contentChanged || onContentChange == empty) {
                onContentChange = new InputUpdateHandler(contentState, mainActivity, worldId, entryId, nameState, keywordsState,
                        constantState, useRegexState, enabledState, scanDepthState, 1);
                composer.o0(onContentChange);
            }
            fieldStyle.multilineField(contentText, (W3.c_2) onContentChange, null, "内容", "聊到时会塞给模型的设定", 110,
                    composer, 1797120, 4);
            String keywordsInput = (String) keywordsState.getValue();
            boolean keywordsChanged = composer.f(keywordsState) | composer.h(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.f(nameState) | composer.f(contentState) | composer.f(constantState)
                    | composer.f(useRegexState) | composer.f(enabledState) | composer.f(scanDepthState);
            Object onKeywordsChange = composer.Q();
            if (keywordsChanged || onKeywordsChange == empty) {
                onKeywordsChange = new InputUpdateHandler(keywordsState, mainActivity, worldId, entryId, nameState,
                        contentState, constantState, useRegexState, enabledState, scanDepthState, 2);
                composer.o0(onKeywordsChange);
            }
            fieldStyle.textField(keywordsInput, (W3.c_2) onKeywordsChange, null, "关键词", "用逗号分隔，例：学校，教室，上课", false,
                    false, 0, 0, null, composer, 27648, 996);
            ComponentStyle toggleStyle = ComponentStyle.OUTLINED;
            boolean constantActive = (Boolean) constantState.getValue();
            boolean constantChanged = composer.f(constantState) | composer.h(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.f(nameState) | composer.f(contentState) | composer.f(keywordsState)
                    | composer.f(useRegexState) | composer.f(enabledState) | composer.f(scanDepthState);
            Object onConstantChange = composer.Q();
            if (constantChanged || onConstantChange == empty) {
                onConstantChange = new InputUpdateHandler(constantState, mainActivity, worldId, entryId, nameState,
                        contentState, keywordsState, useRegexState, enabledState, scanDepthState, 3);
                composer.o0(onConstantChange);
            }
            toggleStyle.switchRow("常驻激活（不用匹配）", constantActive, null, null, 2131165385, false,
                    (W3.c_2) onConstantChange, composer, 12607494, 44);
            boolean useRegex = (Boolean) useRegexState.getValue();
            boolean regexChanged = composer.f(useRegexState) | composer.h(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.f(nameState) | composer.f(contentState) | composer.f(keywordsState)
                    | composer.f(constantState) | composer.f(enabledState) | composer.f(scanDepthState);
            Object onRegexChange = composer.Q();
            if (regexChanged || onRegexChange == empty) {
                InputUpdateHandler handler = new InputUpdateHandler(useRegexState, mainActivity, worldId, entryId, nameState,
                        contentState, keywordsState, constantState, enabledState, scanDepthState, 4);
                composer.o0(handler);
                onRegexChange = handler;
            }
            toggleStyle.switchRow("关键词按正则解释", useRegex, null, null, 2131165414, false, (W3.c_2) onRegexChange,
                    composer, 12607494, 44);
            String scanDepthText = (String) scanDepthState.getValue();
            boolean scanDepthChanged = composer.f(scanDepthState) | composer.h(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.f(nameState) | composer.f(contentState) | composer.f(keywordsState)
                    | composer.f(constantState) | composer.f(useRegexState) | composer.f(enabledState);
            Object onScanDepthChange = composer.Q();
            if (scanDepthChanged || onScanDepthChange == empty) {
                InputUpdateHandler handler = new InputUpdateHandler(scanDepthState, mainActivity, worldId, entryId,
                        nameState, contentState, keywordsState, constantState, useRegexState, enabledState, 5);
                composer.o0(handler);
                onScanDepthChange = handler;
            }
            fieldStyle.textField(scanDepthText, (W3.c_2) onScanDepthChange, null, "扫描最近几条消息", "默认 4", false, false, 0,
                    0, null, composer, 27648, 996);
            boolean enabled = (Boolean) enabledState.getValue();
            boolean enabledChanged = composer.f(enabledState) | composer.h(mainActivity) | worldIdBits == 32
                    | entryIdChanged | composer.f(nameState) | composer.f(contentState) | composer.f(keywordsState)
                    | composer.f(constantState) | composer.f(useRegexState) | composer.f(scanDepthState);
            Object onEnabledChange = composer.Q();
            if (enabledChanged || onEnabledChange == empty) {
                onEnabledChange = new InputUpdateHandler(enabledState, mainActivity, worldId, entryId, nameState, contentState,
                        keywordsState, constantState, useRegexState, scanDepthState, 6);
                composer.o0(onEnabledChange);
            }
            toggleStyle.switchRow("启用", enabled, null, null, 2131165303, false, (W3.c_2) onEnabledChange, composer,
                    12607494, 44);
            // Button row: delete (existing entries only), flexible spacer, save.
            e0.p_2 rowModifier = u.b_2.q(u.g0_2.a, 0.0F, 18, 0.0F, 0.0F, 13);
            u.d0_2 measurePolicy = u.c0_2.a(u.h_2.a, e0.c_2.m, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, rowModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            // Opens the row node. On first composition a new node is created; otherwise the
            // existing one is reused before its policy, locals, key hash and modifier are
            // reapplied.
            composer.h0();
            if (composer.S) {
                composer.k(nodeFactory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, measurePolicy);
            Q.r.D(composer, E0.g_2.d, localMap);
            Q.r.u(composer, compositeKeyHash, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            // Delete only makes sense for a stored entry. The two branches open groups with
            // different keys so the composer can tell them apart when entryId switches between
            // null and non-null.
            if (entryId != null) {
                composer.e0(62829077);
                boolean deleteChanged = composer.h(mainActivity) | worldIdBits == 32 | entryIdChanged
                        | (dirty & 0x1c00) == 2048;
                Object onDelete = composer.Q();
                if (deleteChanged || onDelete == empty) {
                    NorrorenTask deleteTask = new NorrorenTask(mainActivity, worldId, injectionRules, entryId, 7);
                    composer.o0(deleteTask);
                    onDelete = deleteTask;
                }
                fieldStyle.button("删除", false, (W3.a_2) onDelete, composer, 3126);
            } else {
                composer.e0(54035369);
            }
            composer.q(false);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // A weight-1 filling spacer pushes the save button to the far end of the row.
            u.b_2.c(composer, new u.N_2(1.0F, true));
            // The save action depends only on injectionRules, so the field states do not
            // invalidate it.
            boolean rulesChanged = (dirty & 0x1c00) == 2048;
            Object onSave = composer.Q();
            if (rulesChanged || onSave == empty) {
                onSave = new SaveAction(injectionRules, 7);
                composer.o0(onSave);
            }
            fieldStyle.button("保存", true, (W3.a_2) onSave, composer, 3126);
            // Closes the row node opened above.
            composer.q(true);
        } else {
            // Nothing changed: children are skipped and the previous output is kept.
            composer.Y();
        }
        Q.t0_2 endScope = composer.u();
        if (endScope != null) {
            // Registers a restart callback with the original arguments and the raw changed flags,
            // so this scope can recompose on its own.
            endScope.d = new ScreenBinder(this, mainActivity, worldId, entryId, injectionRules, changed, 2);
        }
    }

    /**
     * Shows the size-and-position dialog for one doll. The save task writes the edited size state
     * and then receives onDismiss.
     */
    public void showDollDialog(MainActivity act, String dollId, W3.a_2 onDismiss, Q.q_2 composer, int changed) {
        composer.f0(362149122);
        // Same 3-bit slot scheme as renderForm, for act, dollId and onDismiss.
        int dirty = changed | (composer.h(act) ? 4 : 2) | (composer.f(dollId) ? 32 : 16) | (composer.h(onDismiss) ? 256 : 128);
        // 0x93 keeps the "same" bits of act, dollId and onDismiss plus bit 0. 146 = 128+16+2 means
        // all three are unchanged.
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            DhColors dhColors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            int dollIdBits = dirty & 0x70;
            Object sizeValue = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // The stored size spec is reloaded only when dollId changes or on first composition.
            // Edits in the dialog therefore survive recomposition for the same doll.
            if (dollIdBits == 32 || sizeValue == empty) {
                sizeValue = Q.r.w(DollStore.loadSizeSpec(act, dollId));
                composer.o0(sizeValue);
            }
            Q.Z_2 sizeState = (Q.Z_2) sizeValue;
            ComponentStyle dialogStyle = ComponentStyle.FILLED;
            // (dirty & 0x380) == 256 is onDismiss having changed. The task captures it, so it must
            // be recreated.
            boolean saveChanged = (dirty & 0x380) == 256 | (dollIdBits == 32 | composer.h(act) | composer.f(sizeState));
            Object onSave = composer.Q();
            if (saveChanged || onSave == empty) {
                onSave = new NorrorenTask(act, dollId, onDismiss, sizeState);
                composer.o0(onSave);
            }
            dialogStyle.dialog("大小与位置", onDismiss, "保存", (W3.a_2) onSave, "取消", null,
                    Y.j_2.d(-1553538979, new ContentBlocks(sizeState, act, dollId, dhColors, 4), composer), composer,
                    dirty >> 3 & 0x70 | 0xd86186, 32);
        } else {
            composer.Y();
        }
        Q.t0_2 endScope = composer.u();
        if (endScope != null) {
            // Restart callback re-entering showDollDialog with the same arguments.
            endScope.d = new ActionLambda2(changed, 2, this, act, dollId, onDismiss);
        }
    }
}
