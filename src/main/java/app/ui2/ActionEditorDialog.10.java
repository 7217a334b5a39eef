package app.ui2;

import app.doll.NorrorenStore;
import app.doll.ReplaceRule;
import app.norroren.SaveAction;
import app.ui.ComponentStyle;
import app.ui.NorrorenTask;
import app.ui.ScreenBinder;
import com.norroren.app.MainActivity;
import java.util.regex.Pattern;

public final class ActionEditorDialog {
    public static final ActionEditorDialog DEFAULT;
    public final int index;

    static {
        DEFAULT = new ActionEditorDialog(5);
    }

    public void EditRule(MainActivity ctx, String dollId, String ruleId, InjectionRules store, Q.q_2 $composer, int $changed) {
        $composer.f0(1516099447);
        int $dirty = $changed | ($composer.h(ctx) ? 4 : 2) | ($composer.f(dollId) ? 32 : 16) | ($composer.f(ruleId) ? 256 : 128)
                | ($composer.h(store) ? 2048 : 1024);
        // Each parameter adds a pair of bits to $dirty. ctx adds 4 if changed or 2 if not, dollId
        // adds 32 or 16, ruleId adds 256 or 128, and store adds 2048 or 1024. The mask 0x493 is
        // 1171, which keeps those four "unchanged" bits plus bit 0. The result equals 1170 only
        // when all four inputs report unchanged and bit 0 is clear, and only then is the body
        // skipped.
        if ($composer.V($dirty & 1, ($dirty & 0x493) != 1170)) {
            // Bits 7 to 9 hold ruleId's state, and the value 256 means ruleId changed. Every
            // remembered slot below is rebuilt on that value, so switching rules never keeps the
            // previous rule's fields.
            int ruleIdDirty = $dirty & 0x380;
            Q.e_2 empty = Q.l_2.a;

            // The rule being edited, looked up again whenever ruleId changes; null for a new rule.
            Object existing = $composer.Q();
            if (ruleIdDirty == 256 || existing == empty) {
                ReplaceRule found = null;
                if (ruleId != null) {
                    for (Object item : NorrorenStore.loadPersonaSpec(ctx, dollId).items) {
                        if (((ReplaceRule) item).id.equals(ruleId)) {
                            found = (ReplaceRule) item;
                            break;
                        }
                    }
                }
                existing = found;
                $composer.o0(existing);
            }
            ReplaceRule rule = (ReplaceRule) existing;

            Object nameSlot = $composer.Q();
            // This stays empty unless an existing rule has a non-null replace value. It is
            // declared out here and is only read inside the replace slot's rebuild branch.
            String replaceDefault = "";
            if (ruleIdDirty == 256 || nameSlot == empty) {
                String name;
                // A missing rule or a null name both start the field as an empty string, so
                // getValue never returns null for the text fields.
                if (rule == null || (name = rule.name) == null) {
                    name = "";
                }
                nameSlot = Q.r.w(name);
                $composer.o0(nameSlot);
            }
            Q.Z_2 nameState = (Q.Z_2) nameSlot;

            Object findSlot = $composer.Q();
            if (ruleIdDirty == 256 || findSlot == empty) {
                String find;
                if (rule == null || (find = rule.find) == null) {
                    find = "";
                }
                findSlot = Q.r.w(find);
                $composer.o0(findSlot);
            }
            Q.Z_2 findState = (Q.Z_2) findSlot;

            Object replaceSlot = $composer.Q();
            if (ruleIdDirty == 256 || replaceSlot == empty) {
                if (rule != null) {
                    String replace = rule.replace;
                    if (replace != null) {
                        replaceDefault = replace;
                    }
                }
                replaceSlot = Q.r.w(replaceDefault);
                $composer.o0(replaceSlot);
            }
            Q.Z_2 replaceState = (Q.Z_2) replaceSlot;

            Object visualOnlySlot = $composer.Q();
            if (ruleIdDirty == 256 || visualOnlySlot == empty) {
                // A new rule starts with visualOnly on, scopeHer on, scopeMe off and enabled on.
                // An existing rule keeps its stored flags.
                visualOnlySlot = Q.r.w(rule != null ? rule.visualOnly : true);
                $composer.o0(visualOnlySlot);
            }
            Q.Z_2 visualOnlyState = (Q.Z_2) visualOnlySlot;

            Object scopeHerSlot = $composer.Q();
            if (ruleIdDirty == 256 || scopeHerSlot == empty) {
                scopeHerSlot = Q.r.w(rule != null ? rule.scopeHer : true);
                $composer.o0(scopeHerSlot);
            }
            Q.Z_2 scopeHerState = (Q.Z_2) scopeHerSlot;

            Object scopeMeSlot = $composer.Q();
            if (ruleIdDirty == 256 || scopeMeSlot == empty) {
                scopeMeSlot = Q.r.w(rule != null ? rule.scopeMe : false);
                $composer.o0(scopeMeSlot);
            }
            Q.Z_2 scopeMeState = (Q.Z_2) scopeMeSlot;

            Object enabledSlot = $composer.Q();
            if (ruleIdDirty == 256 || enabledSlot == empty) {
                enabledSlot = Q.r.w(rule != null ? rule.enabled : true);
                $composer.o0(enabledSlot);
            }
            Q.Z_2 enabledState = (Q.Z_2) enabledSlot;

            // Validity is remembered and recomputed only when the find text changes, so the
            // pattern is not compiled on every pass.
            boolean findChanged = $composer.f((String) findState.getValue());
            Object invalidSlot = $composer.Q();
            if (findChanged || invalidSlot == empty) {
                boolean invalid;
                // An empty pattern counts as valid, so a blank find field shows no error. Any
                // Throwable from compiling marks the pattern invalid instead of letting it escape
                // the UI pass.
                if (((String) findState.getValue()).length() != 0) {
                    invalid = true;
                    try {
                        String pattern = (String) findState.getValue();
                        Pattern.compile(pattern);
                        invalid = false;
                    } catch (Throwable ignored) {
                        // a pattern that does not compile stays marked invalid
                    }
                } else {
                    invalid = false;
                }
                invalidSlot = invalid;
                $composer.o0(invalidSlot);
            }
            boolean invalidPattern = (Boolean) invalidSlot;

            ComponentStyle fields = ComponentStyle.FIELDS;
            String nameValue = (String) nameState.getValue();
            boolean nameDeps = $composer.f(nameState) | $composer.h(ctx);
            int dollIdDirty = $dirty & 0x70;
            // Each setter captures every one of the seven field states plus ctx, dollId and
            // ruleId. It is rebuilt whenever any of them changes, so a write from one field always
            // carries the current values of the others.
            boolean nameInputsChanged = nameDeps | dollIdDirty == 32 | ruleIdDirty == 256 | $composer.f(findState)
                    | $composer.f(replaceState) | $composer.f(visualOnlyState) | $composer.f(scopeHerState)
                    | $composer.f(scopeMeState) | $composer.f(enabledState);
            Object onNameChange = $composer.Q();
            if (nameInputsChanged || onNameChange == empty) {
                // The last argument is different for each field's setter, from 7 for name up to 13
                // for enabled. The setter's own state is passed first, and the other six follow in
                // a fixed order.
                onNameChange = new RuleFieldSetter(nameState, ctx, dollId, ruleId, findState, replaceState, visualOnlyState,
                        scopeHerState, scopeMeState, enabledState, 7);
                $composer.o0(onNameChange);
            }
            fields.textField(nameValue, (W3.c_2) onNameChange, null, "\u540d\u79f0", "\u4f8b\uff1a\u53bb\u6389\u62ec\u53f7\u65c1\u767d", false,
                    false, 0, 0, null, $composer, 27648, 996);

            String findValue = (String) findState.getValue();
            boolean findInputsChanged = $composer.f(findState) | $composer.h(ctx) | dollIdDirty == 32 | ruleIdDirty == 256
                    | $composer.f(nameState) | $composer.f(replaceState) | $composer.f(visualOnlyState)
                    | $composer.f(scopeHerState) | $composer.f(scopeMeState) | $composer.f(enabledState);
            Object onFindChange = $composer.Q();
            if (findInputsChanged || onFindChange == empty) {
                onFindChange = new RuleFieldSetter(findState, ctx, dollId, ruleId, nameState, replaceState, visualOnlyState,
                        scopeHerState, scopeMeState, enabledState, 8);
                $composer.o0(onFindChange);
            }
            fields.textField(findValue, (W3.c_2) onFindChange, null, "\u67e5\u627e\uff08\u6b63\u5219\uff09",
                    "\u4f8b\uff1a\uff08[^\uff09]*\uff09", false, false, 0, 0, null, $composer, 27648, 996);
            // Both branches open a group, each with its own key, so the single q(false) after them
            // always closes exactly one group. The error row can therefore appear or disappear
            // without shifting the slots that follow.
            if (invalidPattern) {
                $composer.e0(244666420);
                fields.errorText("\u8fd9\u4e2a\u6b63\u5219\u5199\u5f97\u4e0d\u5bf9\uff0c\u89c4\u5219\u4e0d\u4f1a\u751f\u6548\u3002",
                        null, null, $composer, 3078, 6);
            } else {
                $composer.e0(232778571);
            }
            $composer.q(false);

            String replaceValue = (String) replaceState.getValue();
            boolean replaceInputsChanged = $composer.f(replaceState) | $composer.h(ctx) | dollIdDirty == 32 | ruleIdDirty == 256
                    | $composer.f(nameState) | $composer.f(findState) | $composer.f(visualOnlyState)
                    | $composer.f(scopeHerState) | $composer.f(scopeMeState) | $composer.f(enabledState);
            Object onReplaceChange = $composer.Q();
            if (replaceInputsChanged || onReplaceChange == empty) {
                onReplaceChange = new RuleFieldSetter(replaceState, ctx, dollId, ruleId, nameState, findState, visualOnlyState,
                        scopeHerState, scopeMeState, enabledState, 9);
                $composer.o0(onReplaceChange);
            }
            fields.textField(replaceValue, (W3.c_2) onReplaceChange, null, "\u66ff\u6362\u4e3a",
                    "\u7559\u7a7a = \u5220\u6389\u5339\u914d\u5230\u7684\u5185\u5bb9", false, false, 0, 0, null, $composer,
                    27648, 996);

            ComponentStyle switches = ComponentStyle.SWITCHES;
            boolean visualOnly = (Boolean) visualOnlyState.getValue();
            boolean visualOnlyInputsChanged = $composer.f(visualOnlyState) | $composer.h(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.f(nameState) | $composer.f(findState) | $composer.f(replaceState)
                    | $composer.f(scopeHerState) | $composer.f(scopeMeState) | $composer.f(enabledState);
            Object onVisualOnlyChange = $composer.Q();
            if (visualOnlyInputsChanged || onVisualOnlyChange == empty) {
                onVisualOnlyChange = new RuleFieldSetter(visualOnlyState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, scopeHerState, scopeMeState, enabledState, 10);
                $composer.o0(onVisualOnlyChange);
            }
            // Switch rows receive the Boolean from state.getValue(). The states were created from
            // booleans, so the unboxing casts hold.
            switches.switchRow("\u53ea\u5f71\u54cd\u663e\u793a\uff08\u4e0d\u6539\u5386\u53f2\uff09", visualOnly, null, null,
                    2131165336, false, (W3.c_2) onVisualOnlyChange, $composer, 12607494, 44);

            boolean scopeHer = (Boolean) scopeHerState.getValue();
            boolean scopeHerInputsChanged = $composer.f(scopeHerState) | $composer.h(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.f(nameState) | $composer.f(findState) | $composer.f(replaceState)
                    | $composer.f(visualOnlyState) | $composer.f(scopeMeState) | $composer.f(enabledState);
            Object onScopeHerChange = $composer.Q();
            if (scopeHerInputsChanged || onScopeHerChange == empty) {
                onScopeHerChange = new RuleFieldSetter(scopeHerState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, visualOnlyState, scopeMeState, enabledState, 11);
                $composer.o0(onScopeHerChange);
            }
            switches.switchRow("\u4f5c\u7528\u4e8e\u5979\u8bf4\u7684\u8bdd", scopeHer, null, null, 2131165304, false,
                    (W3.c_2) onScopeHerChange, $composer, 12607494, 44);

            boolean scopeMe = (Boolean) scopeMeState.getValue();
            boolean scopeMeInputsChanged = $composer.f(scopeMeState) | $composer.h(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.f(nameState) | $composer.f(findState) | $composer.f(replaceState)
                    | $composer.f(visualOnlyState) | $composer.f(scopeHerState) | $composer.f(enabledState);
            Object onScopeMeChange = $composer.Q();
            if (scopeMeInputsChanged || onScopeMeChange == empty) {
                RuleFieldSetter setter = new RuleFieldSetter(scopeMeState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, visualOnlyState, scopeHerState, enabledState, 12);
                $composer.o0(setter);
                onScopeMeChange = setter;
            }
            switches.switchRow("\u4f5c\u7528\u4e8e\u4f60\u8bf4\u7684\u8bdd", scopeMe, null, null, 2131165419, false,
                    (W3.c_2) onScopeMeChange, $composer, 12607494, 44);

            boolean enabled = (Boolean) enabledState.getValue();
            boolean enabledInputsChanged = $composer.f(enabledState) | $composer.h(ctx) | dollIdDirty == 32
                    | ruleIdDirty == 256 | $composer.f(nameState) | $composer.f(findState) | $composer.f(replaceState)
                    | $composer.f(visualOnlyState) | $composer.f(scopeHerState) | $composer.f(scopeMeState);
            Object onEnabledChange = $composer.Q();
            if (enabledInputsChanged || onEnabledChange == empty) {
                RuleFieldSetter setter = new RuleFieldSetter(enabledState, ctx, dollId, ruleId, nameState, findState,
                        replaceState, visualOnlyState, scopeHerState, scopeMeState, 13);
                $composer.o0(setter);
                onEnabledChange = setter;
            }
            switches.switchRow("\u542f\u7528", enabled, null, null, 2131165390, false, (W3.c_2) onEnabledChange, $composer,
                    12607494, 44);

            // Button row
            e0.p_2 rowModifier = u.b_2.q(u.g0_2.a, 0.0F, 18, 0.0F, 0.0F, 13);
            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, e0.c_2.m, $composer, 0);
            // The row node is emitted by hand. It is created when the composer is inserting and
            // reused otherwise, and then its policy, locals, key hash and modifier are set in that
            // order before children are added.
            int keyHash = Long.hashCode($composer.T);
            Q.o0_2 locals = $composer.l();
            e0.p_2 materialized = e0.a_2.c($composer, rowModifier);
            E0.B_2 nodeFactory = E0.g_2.b;
            $composer.h0();
            if ($composer.S) {
                $composer.k(nodeFactory);
            } else {
                $composer.r0();
            }
            Q.r.D($composer, E0.g_2.e, rowPolicy);
            Q.r.D($composer, E0.g_2.d, locals);
            Q.r.u($composer, keyHash, E0.g_2.f);
            Q.r.z($composer, E0.g_2.g);
            Q.r.D($composer, E0.g_2.c, materialized);
            // Only an existing rule can be deleted
            if (ruleId != null) {
                $composer.e0(1448503482);
                // Bits 10 to 12 hold store's state, and the value 2048 means store changed. The
                // delete task captures ctx, dollId, store and ruleId, so it is rebuilt when any of
                // them changes.
                boolean deleteInputsChanged = $composer.h(ctx) | dollIdDirty == 32 | ruleIdDirty == 256
                        | ($dirty & 0x1c00) == 2048;
                Object onDelete = $composer.Q();
                if (deleteInputsChanged || onDelete == empty) {
                    NorrorenTask deleteTask = new NorrorenTask(ctx, dollId, store, ruleId, 11);
                    $composer.o0(deleteTask);
                    onDelete = deleteTask;
                }
                fields.button("\u5220\u9664", false, (W3.a_2) onDelete, $composer, 3126);
            } else {
                $composer.e0(1435712975);
            }
            $composer.q(false);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            // The weighted spacer pushes the save button to the far end of the row, after the
            // delete button when that is present.
            u.b_2.c($composer, new u.N_2(1.0F, true));
            boolean storeChanged = ($dirty & 0x1c00) == 2048;
            Object onSave = $composer.Q();
            // Saving depends only on store, so the action is rebuilt only when store changes.
            if (storeChanged || onSave == empty) {
                onSave = new SaveAction(store, 10);
                $composer.o0(onSave);
            }
            fields.button("\u4fdd\u5b58", true, (W3.a_2) onSave, $composer, 3126);
            // This closes the node opened for the button row.
            $composer.q(true);
        } else {
            $composer.Y();
        }
        // When a restart scope exists, it is given a binder that holds this dialog and the
        // original arguments, including the unmodified $changed, so that the form can be
        // recomposed on its own later.
        Q.t0_2 endRestartGroup = $composer.u();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ScreenBinder(this, ctx, dollId, ruleId, store, $changed, 3);
        }
    }
}
