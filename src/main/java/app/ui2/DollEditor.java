/*
 * Builds the Compose UI for editing one doll's settings: a themed divider bar, an editor for a
 * seconds value, a chooser that binds actions to one tap or press gesture, an image-picker card, a
 * modal bottom sheet and a preview of the assembled persona prompt. Each method opens a restart
 * group, runs or skips its body according to the composer, and ends by registering a restart
 * lambda so its scope can recompose on its own. Methods with arguments fold each argument's change
 * state into a dirty mask, and the values they derive are cached in the slot table, keyed on the
 * dirty bits of the arguments they read.
 */
package app.ui2;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import app.ui2.CardOps;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.ui.ComposeCalls;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.text.StringsKt;
import app.norroren.MultiCaseFunction2;
import app.norroren.SaveAction;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollInfo;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.Persona;
import app.pet.ui.PetWindowController;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DeferredInvoker;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.NumberInputHandler;
import app.ui.PageContentLambda;
import app.ui.ScopeRestarter;
import app.ui.StateSetterLambda;
import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.material3.SheetState;


import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Holds no per-call state: each composable keeps its data in the composer's slot table through
 * remembered values, so one constant can serve any number of call sites.
 */
public final class DollEditor {

    // ── 32×4 的圆角短横条 ────────────────────────────────────────────────────

    public void showSpacer(int $changed, Composer $composer) {
        // The integer key identifies this group in the slot table and must stay the same on every
        // composition; it pairs with endRestartGroup below.
        $composer.startRestartGroup(1528224695);
        // With no parameters, only bit 0 of $changed, the force flag, is passed on to decide
        // between running the body and skipping it.
        int skipBit = $changed & 1;
        if ($composer.shouldExecute(skipBit != 0, skipBit)) {
            // The colour is read from the theme's DhColors composition local, so the bar follows
            // theme changes. The clip is applied before the background so that the fill stays
            // inside the rounded corners even though the background shape itself is a rectangle.
            BoxKt.Box(CardOps.background(ClipKt.clip(LayoutShims.height(LayoutShims.width(LayoutShims.padding(Modifier.Companion, 0.0F, 10, 0.0F, 6, 5), 32), 4), LayoutShims.roundedCorners(2)),
                    ((DhColors) $composer.consume(NorrorenTheme.dhColorsLocal)).line, ComposeValues.RectangleShape), $composer, 0);
        } else {
            // Skipping keeps last time's output and moves the slot cursor to the group end, which
            // endRestartGroup requires.
            $composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group needs no restart scope; otherwise the lambda
        // re-enters this method with the original $changed.
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        if ($composer2 != null) {
            $composer2.updateScope(new MultiCaseFunction2(this, $changed, 4));
        }
    }

    // ── 时间设置 ─────────────────────────────────────────────────────────────
    public void showTimeSettings(MainActivity mainActivity, String dollId, int intervalSec, ActionTask action, Composer $composer, int $changed) {
        $composer.startRestartGroup(1030036846);
        // Each argument gets a three-bit slot starting at bit 1: mainActivity uses bits 1–3,
        // dollId 4–6, intervalSec 7–9 and action 10–12. The lower value of each pair means
        // unchanged and the higher means changed, so a call where only dollId differs gives
        // 2|32|128|1024 = 1186.
        int dirty = $changed | ($composer.changedInstance(mainActivity) ? 4 : 2) | ($composer.changed(dollId) ? 32 : 16)
                | ($composer.changed(intervalSec) ? 256 : 128) | ($composer.changedInstance(action) ? 2048 : 1024);
        // 0x493 keeps bit 0 plus the low bit of each slot. The result equals 1170 (2+16+128+1024)
        // only when all four arguments are unchanged and nothing is forced. In the 1186 example,
        // 1186 & 0x493 = 1154, so the body runs.
        if ($composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            // An interval of 0 selects the away mode, with a cap of 3600 seconds, a restore value
            // of 60 and text seeded from the away setting. Any other interval selects the
            // return-to-start mode, with a one-day cap of 86400, a restore value of 0 and text
            // seeded from the return setting.
            boolean atk = intervalSec == 0;
            int max = atk ? 3600 : 86400;
            int sliderStep = atk ? 60 : 0;
            int dollIdBits = dirty & 0x70;
            int intervalBits = dirty & 0x380;

            // The text state is rebuilt when the doll id or the interval changes, so switching
            // dolls or modes reloads the saved seconds instead of keeping old typed text.
            boolean invalidCache = dollIdBits == 32 | intervalBits == 256;
            Object rememberedValue = $composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (invalidCache || rememberedValue == empty) {
                rememberedValue = RuntimeShims.mutableStateOf(String.valueOf(atk ? SettingsReader.loadAwaySeconds(mainActivity, dollId) : SettingsReader.loadReturnSeconds(mainActivity, dollId)));
                $composer.updateRememberedValue(rememberedValue);
            }
            MutableState txt = (MutableState) rememberedValue;
            // The error state starts at null and is reset on the same keys, so a message from
            // another doll or mode does not carry over.
            boolean invalidCache2 = intervalBits == 256 | dollIdBits == 32;
            Object rememberedValue2 = $composer.rememberedValue();
            if (invalidCache2 || rememberedValue2 == empty) {
                rememberedValue2 = RuntimeShims.mutableStateOf(null);
                $composer.updateRememberedValue(rememberedValue2);
            }
            MutableState err = (MutableState) rememberedValue2;

            ComponentStyle style = ComponentStyle.FILLED;
            String value = (String) txt.getValue();
            // The input handler receives the cap (3600 or 86400) and both states, and is
            // re-created whenever any of them changes.
            boolean invalidCache3 = $composer.changed(txt) | $composer.changed(0) | $composer.changed(max) | $composer.changed(err);
            Object rememberedValue3 = $composer.rememberedValue();
            if (invalidCache3 || rememberedValue3 == empty) {
                rememberedValue3 = new NumberInputHandler(txt, max, err, 2);
                $composer.updateRememberedValue(rememberedValue3);
            }
            style.TextInput(value, (Function1) rememberedValue3, null, "时长（秒）", atk ? "建议 0～60 秒" : "0 表示每次都回初始位置", false, false, 3, 0, null, $composer, 12585984, 868);
            // The two branches open replace groups with different keys, so the slot table can tell
            // whether the error text is present; endReplaceGroup closes whichever one was opened.
            if (((String) err.getValue()) != null) {
                $composer.startReplaceGroup(-1711705110);
                String message = (String) err.getValue();
                Intrinsics.checkNotNull(message);
                style.BodyText(message, null, null, $composer, 3072, 6);
            } else {
                $composer.startReplaceGroup(-1715529580);
            }
            $composer.endReplaceGroup();
            style.BodyText(atk ? "暂离后到点会自动恢复；填 0 表示不自动恢复。" : "关闭人偶超过该秒数后再启动，会回到初始位置；填 0 表示每次都回。", null, null, $composer, 3072, 6);
            Modifier.Companion modifier = Modifier.Companion;
            // The full-width row is arranged to the end and centred vertically, so the three
            // buttons sit together at the right edge.
            Modifier rowModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 14, 0.0F, 0.0F, 13);
            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.End, AlignmentValues.CenterVertically, $composer, 54);
            int iA = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionScope = $composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier($composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            // This is the inline expansion of Row. A layout node is created on first insertion and
            // reused afterwards, then its measure policy, composition locals, composite key hash
            // and materialized modifier are written into it. All of this must happen between
            // startReusableNode and the matching endNode at the bottom of this branch.
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, NodeShims.SetMeasurePolicy, rowMeasurePolicy);
            RuntimeShims.set($composer, NodeShims.SetResolvedCompositionLocals, currentCompositionScope);
            RuntimeShims.set($composer, iA, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init($composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set($composer, NodeShims.SetModifier, modifierC);

            int actionBits = dirty & 0x1c00;
            // The cancel handler wraps the caller's action and is rebuilt only when the action
            // slot reports changed (2048).
            boolean invalidCache4 = actionBits == 2048;
            Object rememberedValue4 = $composer.rememberedValue();
            if (invalidCache4 || rememberedValue4 == empty) {
                rememberedValue4 = new SaveAction(action, 8);
                $composer.updateRememberedValue(rememberedValue4);
            }
            style.RadioRow("取消", false, (Function0) rememberedValue4, $composer, 3126);
            float gap = 10;
            ComposeCalls.Spacer($composer, LayoutShims.width(modifier, gap));
            // The restore handler receives sliderStep, which is 60 in away mode and 0 otherwise,
            // together with the text and error states.
            boolean invalidCache5 = $composer.changed(txt) | $composer.changed(sliderStep) | $composer.changed(err);
            Object rememberedValue5 = $composer.rememberedValue();
            if (invalidCache5 || rememberedValue5 == empty) {
                rememberedValue5 = new ValueSetter(sliderStep, txt, err, 1);
                $composer.updateRememberedValue(rememberedValue5);
            }
            style.RadioRow("恢复", false, (Function0) rememberedValue5, $composer, 3126);
            ComposeCalls.Spacer($composer, LayoutShims.width(modifier, gap));
            // The save handler captures the action, the mode flag, the activity, the doll id, both
            // states and the cap, so the cache key lists each of them. Leaving one out would keep
            // a stale doll id or mode inside the handler.
            boolean invalidCache6 = $composer.changed(0) | $composer.changed(max) | $composer.changed(err) | $composer.changed(txt)
                    | $composer.changed(atk) | $composer.changedInstance(mainActivity) | dollIdBits == 32 | actionBits == 2048;
            Object rememberedValue6 = $composer.rememberedValue();
            if (invalidCache6 || rememberedValue6 == empty) {
                ToggleAndRefreshAction action2 = new ToggleAndRefreshAction(action, atk, mainActivity, dollId, txt, max, err);
                $composer.updateRememberedValue(action2);
                rememberedValue6 = action2;
            }

            style.RadioRow("保存", true, (Function0) rememberedValue6, $composer, 3126);
            // Closes the row node; it must pair with startReusableNode above.
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        if ($composer2 != null) {
            // The restart lambda captures every argument and the caller's original $changed, so a
            // restart repeats this exact call.
            $composer2.updateScope(new DeferredInvoker(this, mainActivity, dollId, intervalSec, action, $changed));
        }
    }


    // ── 单个手势动作选择器 ────────────────────────────────────────────────────

    public void showGestureChooser(MainActivity mainActivity, String dollId, String gesture, Function0 onToggle, Function0 onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1785762893);
        // Slots run as before, with gesture at bits 7–9, onToggle at 10–12 and onDismiss at 13–15.
        // The skip test below compares against 9362, the all-unchanged pattern over 0x2493.
        int dirty = $changed | ($composer.changedInstance(mainActivity) ? 4 : 2) | ($composer.changed(dollId) ? 32 : 16)
                | ($composer.changed(gesture) ? 256 : 128) | ($composer.changedInstance(onToggle) ? 2048 : 1024)
                | ($composer.changedInstance(onDismiss) ? 16384 : 8192);
        if ($composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            int gestureBits = dirty & 0x380;
            boolean invalidCache = gestureBits == 256;
            Object rememberedValue = $composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // 计数状态：变化时重新读取下面两份缓存
            MutableState dummy = (MutableState) (invalidCache || rememberedValue == empty ? Counter.remember(0, $composer) : rememberedValue);

            // keys and names are parallel arrays: names[i] labels keys[i], and index 0 pairs a
            // null key with "无" for no action.
            String[] keys = {null, "talk", "chat", "continue", "away"};
            String[] names = {"无", "交谈", "聊天", "继续", "暂离"};

            // The saved action set is loaded per doll and gesture and handed to the content lambda
            // together with keys and names.
            boolean invalidCache2 = gestureBits == 256 | $composer.changed(((Number) dummy.getValue()).intValue());
            Object rememberedValue2 = $composer.rememberedValue();
            if (invalidCache2 || rememberedValue2 == empty) {
                rememberedValue2 = SettingsReader.loadGestureActions(mainActivity, dollId, gesture);
                $composer.updateRememberedValue(rememberedValue2);
            }
            Set current = (Set) rememberedValue2;

            // The animation list is keyed on doll id and the counter but not on gesture, because
            // building it does not read the gesture.
            boolean invalidCache3 = $composer.changed(((Number) dummy.getValue()).intValue()) | (dirty & 0x70) == 32;
            Object rememberedValue3 = $composer.rememberedValue();
            if (invalidCache3 || rememberedValue3 == empty) {
                ArrayList e4 = new ArrayList<>();
                rememberedValue3 = e4;
                for (Action pa : (ArrayList<Action>) DollAnimations.listActions(mainActivity, dollId)) {
                    // An action is kept only if it is in the "手动动作" group and has at least one
                    // frame or a non-empty asset path; one with no frames and an empty path is
                    // left out.
                    if (Intrinsics.areEqual(pa.group, "手动动作")) {
                        if (!pa.frames.isEmpty() || pa.assetPath.length() > 0) {
                            e4.add(pa);
                        }
                    }
                }
                $composer.updateRememberedValue(rememberedValue3);
            }
            ArrayList handAnims = (ArrayList) rememberedValue3;

            // The known keys double, single, triple and long map to Chinese labels, and any other
            // gesture is shown as is. The flag term shifts onToggle's slot from bits 10–12 down to
            // 4–6, the callee's second-parameter slot, so a changed onToggle (2048) arrives there
            // as 32.
            ComponentStyle.FILLED.MultiActionLabel(gesture.equals("double") ? "双击" : gesture.equals("single") ? "单击" : gesture.equals("triple") ? "三击" : gesture.equals("long") ? "长按" : gesture, onToggle, null, null, null, null, ComposeCalls.rememberComposableLambda(-66071432, new CharacterEditorContent(keys, current, names, mainActivity, dollId, gesture, dummy, onDismiss, handAnims), $composer), $composer, ((dirty >> 6) & 112) | 14155776, 60);

        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        if ($composer2 != null) {
            $composer2.updateScope(new ScopeRestarter(this, mainActivity, dollId, gesture, onToggle, onDismiss, $changed, 2));
        }
    }

    // ── 图片选择器组件 ────────────────────────────────────────────────────

    public void showPicker(String caption, String folder, boolean showLive, List picked, int maxPick, int imageMax, Function0 onPick, Composer $composer, int $changed) {
        // Both checks throw before any composition work if picked or onPick is null.
        Intrinsics.checkNotNullParameter(picked, "picked");
        Intrinsics.checkNotNullParameter(onPick, "onPick");
        $composer.startRestartGroup(298146475);
        // Only picked (bits 10–12), maxPick (bits 13–15) and onPick (bits 19–21) are compared
        // here; the other arguments contribute only what the caller already set in $changed.
        int i = $changed | ($composer.changedInstance(picked) ? 2048 : 1024) | ($composer.changed(maxPick) ? 16384 : 8192)
                | ($composer.changedInstance(onPick) ? 1048576 : 524288);
        // 599186 is the all-unchanged pattern over 0x92493. A changed bit in any tracked slot
        // makes the comparison fail, and the card recomposes.
        if ($composer.shouldExecute((0x92493 & i) != 599186, i & 1)) {
            $composer.startDefaults();
            if (($changed & 1) != 0 && !$composer.getDefaultsInvalid()) {
                $composer.skipToGroupEnd();
            }
            $composer.endDefaults();
            DhColors colors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            // The theme colours and every argument are captured by the card's content lambda;
            // rememberComposableLambda keeps one lambda instance under this key and updates what
            // it captures.
            ComponentStyle.CAMELLIA.Card(null, false, null, 0, ComposeCalls.rememberComposableLambda(-846155747, new ImagePickerCard(folder, colors, imageMax, caption, showLive, picked, onPick, maxPick), $composer), $composer, 1769472, 31);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        if ($composer2 != null) {
            $composer2.updateScope(new ChatSettingsCard(this, caption, folder, showLive, picked, maxPick, imageMax, onPick, $changed));
        }
    }

    // ── 弹出对话框 ────────────────────────────────────────────────────────

    public void showCard(Function0 onDismiss, Function0 onToggle, Function0 onSettings, Composer $composer, int $changed) {
        $composer.startRestartGroup(-133505410);
        // Here a slot is compared only when the caller left it at 0 (uncertain). A same or
        // different state already given by the caller is kept as is, which saves a changedInstance
        // call.
        int i = ($changed & 6) == 0 ? $changed | ($composer.changedInstance(onDismiss) ? 4 : 2) : $changed;
        if (($changed & 48) == 0) {
            i |= $composer.changedInstance(onToggle) ? 32 : 16;
        }
        if (($changed & 384) == 0) {
            i |= $composer.changedInstance(onSettings) ? 256 : 128;
        }
        // 147 is bit 0 plus the low bits of the three slots; 146 means all three are unchanged and
        // nothing is forced.
        if ($composer.shouldExecute((i & 147) != 146, i & 1)) {
            // The sheet state is remembered, so the sheet's position survives recomposition of
            // this method.
            SheetState shape = ComposeCalls.rememberModalBottomSheetState(6, 2, $composer);
            DhColors colors = (DhColors) $composer.consume(NorrorenTheme.dhColorsLocal);
            long surface = colors.sheet;
            // The drag handle is a shared lambda from SheetLambdas rather than one rebuilt on each
            // call.
            ComposableLambda title = SheetLambdas.dragHandle;
            ComposableLambda content = ComposeCalls.rememberComposableLambda(-298778404, new PageContentLambda(colors, onToggle, onSettings, 2), $composer);
            // Only i & 14, the onDismiss slot, is forwarded because onDismiss is the sheet's first
            // parameter. onToggle and onSettings reach the sheet only through the content lambda,
            // together with the theme's sheet, title and scrim colours.
            SheetShims.ModalBottomSheet(onDismiss, null, shape, 0.0F, false, null, surface, colors.title, 0.0F, colors.scrim, title, null, null, content, $composer, i & 14);
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        if ($composer2 != null) {
            $composer2.updateScope(new DeferredInvoker($changed, 2, this, onDismiss, onToggle, onSettings));
        }
    }

    // 运行时预览：展示这一轮真正发给模型的人设 system（核心人设 + 示例 + 后置指令 + 命中世界书）

    public void showPromptPreview(MainActivity mainActivity, String dollId, DismissDialogAction onDismiss, Composer $composer, int $changed) {
        $composer.startRestartGroup(-1456444165);
        // Slots are mainActivity at bits 1–3, dollId at 4–6 and onDismiss at 7–9; 146 again means
        // all three are unchanged.
        int i = $changed | ($composer.changedInstance(mainActivity) ? 4 : 2) | ($composer.changed(dollId) ? 32 : 16)
                | ($composer.changedInstance(onDismiss) ? 256 : 128);
        if ($composer.shouldExecute((i & 147) != 146, i & 1)) {
            // The four caches that follow share one key, dollId reported as changed (32), so they
            // are all rebuilt together for a new doll.
            int dollIdBits = i & 112;
            boolean invalidCache = dollIdBits == 32;
            Object rememberedValue = $composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (invalidCache || rememberedValue == empty) {
                // A missing doll or a null persona falls back to an empty string, so the prompt
                // build always gets a non-null core persona.
                DollInfo doll = DollInfo.find(mainActivity, dollId);
                String cp;
                if (doll != null && (cp = doll.persona) != null) {
                    rememberedValue = cp;
                } else {
                    rememberedValue = "";
                }
                $composer.updateRememberedValue(rememberedValue);
            }
            String corePersona = (String) rememberedValue;

            boolean invalidCache2 = dollIdBits == 32;
            Object rememberedValue2 = $composer.rememberedValue();
            if (invalidCache2 || rememberedValue2 == empty) {
                // User data lives as a JSON array string under "d_" plus the id, and a null id
                // maps to "d_". Any exception while reading or parsing yields an empty array
                // instead of breaking the preview.
                String key = dollId == null ? "" : dollId;
                try {
                    String jSON = AppPrefs.getString(mainActivity, "d_".concat(key));
                    rememberedValue2 = new JSONArray(jSON);
                } catch (Throwable unused) {
                    rememberedValue2 = new JSONArray();
                }
                $composer.updateRememberedValue(rememberedValue2);
            }
            JSONArray userdata = (JSONArray) rememberedValue2;

            boolean invalidCache3 = dollIdBits == 32;
            Object rememberedValue3 = $composer.rememberedValue();
            if (invalidCache3 || rememberedValue3 == empty) {
                Intrinsics.checkNotNullParameter(mainActivity, "ctx");
                // The result carries two things: first is the JSON array of system messages, and
                // second is the list of matched world-book entries. Both are rendered below.
                PetWindowController petWindowControllerH = DollStore.buildPrompt(mainActivity, dollId, corePersona, null, userdata);
                StringBuilder sb = new StringBuilder();
                Persona persona = SettingsReader.loadPersonaSpec(mainActivity, dollId);
                JSONArray systemMessages = (JSONArray) petWindowControllerH.first;
                int length = systemMessages.length();
                // Entries that are not JSON objects are skipped. Each object adds its content, or
                // an empty string when content is absent, under a system header followed by a
                // blank line.
                for (int n = 0; n < length; n++) {
                    JSONObject jSONObject = systemMessages.optJSONObject(n);
                    if (jSONObject != null) {
                        sb.append("─── system ───\n");
                        sb.append(jSONObject.optString("content", ""));
                        sb.append("\n\n");
                    }
                }
                // The example section is appended only when the persona yields non-empty dialogue
                // text, and the postscript section only when it is non-blank after trimming.
                String strY = DollStore.buildExampleDialogue(persona);
                if (strY.length() > 0) {
                    sb.append("─── system（对话示例）───\n");
                    sb.append(strY);
                    sb.append("\n\n");
                }
                String strTrim = StringsKt.trim(persona.postscript).toString();
                if (strTrim.length() > 0) {
                    sb.append("─── system（后置指令，置于最末）───\n");
                    sb.append(strTrim);
                    sb.append("\n\n");
                }
                ArrayList list = (ArrayList) petWindowControllerH.second;
                // Each matched world-book entry becomes one bullet line, and the header is written
                // only when there is at least one hit.
                if (!list.isEmpty()) {
                    sb.append("─── 本次命中的世界书 ───\n");
                    for (String line : (ArrayList<String>) list) {
                        sb.append("· ");
                        sb.append(line);
                        sb.append('\n');
                    }
                }
                String string = sb.toString();
                Intrinsics.checkNotNullExpressionValue(string, "toString(...)");
                // Trimming removes the trailing blank lines. If no section was appended at all,
                // the builder is empty and the placeholder saying the doll has no character
                // setting is shown instead.
                String string2 = StringsKt.trim(string).toString();
                if (string2.length() != 0) {
                    corePersona = string2;
                } else {
                    corePersona = "（这只人偶还没写任何角色设定）";
                }
                // corePersona is reused to hold the assembled text; the core persona itself was
                // already passed into buildPrompt above.
                $composer.updateRememberedValue(corePersona);
                rememberedValue3 = corePersona;
            }
            String prompt = (String) rememberedValue3;

            boolean invalidCache4 = dollIdBits == 32;
            Object rememberedValue4 = $composer.rememberedValue();
            if (invalidCache4 || rememberedValue4 == empty) {
                // The editable text lives in its own state, seeded from the assembled prompt and
                // reset when the doll id changes.
                rememberedValue4 = RuntimeShims.mutableStateOf(prompt);
                $composer.updateRememberedValue(rememberedValue4);
            }
            MutableState txt = (MutableState) rememberedValue4;

            ComponentStyle componentStyle = ComponentStyle.FILLED;
            componentStyle.BodyText("这是这一轮真正发给模型的人设部分。", null, null, $composer, 3078, 6);
            String value = (String) txt.getValue();
            boolean invalidCache5 = $composer.changed(txt);
            Object rememberedValue5 = $composer.rememberedValue();
            if (invalidCache5 || rememberedValue5 == empty) {
                rememberedValue5 = new StateSetterLambda(txt, 15);
                $composer.updateRememberedValue(rememberedValue5);
            }
            componentStyle.TextArea(value, (Function1) rememberedValue5, null, "拼接结果", null, 260, $composer, 1772544, 20);
            // The count is taken from the assembled prompt, not from the current text state, so
            // editing the area does not change it.
            componentStyle.BodyText("当前 " + prompt.length() + " 字。内容较长时会挤占上下文，建议精简。", null, null, $composer, 3072, 6);

            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            Modifier columnModifier = LayoutShims.padding(fillWidth, 0.0F, 18, 0.0F, 0.0F, 13);
            // The outer full-width column holds an inner full-width row. Both use the same
            // node-setup sequence as the row in showTimeSettings, and the inner node must be ended
            // before the outer one.
            MeasurePolicy columnMeasurePolicyA = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, $composer, 0);
            int iA = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap currentCompositionScope = $composer.getCurrentCompositionLocalMap();
            Modifier modifierC = ComposedModifierKt.materializeModifier($composer, columnModifier);
            ComposeUiNode.Companion.getClass();
            Function0 constructor = NodeShims.Constructor;
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set($composer, setMeasurePolicy, columnMeasurePolicyA);
            Function2 setCompositionScope = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set($composer, setCompositionScope, currentCompositionScope);
            Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set($composer, iA, setKeyHash);
            Function1 applyOnDeactivated = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init($composer, applyOnDeactivated);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set($composer, setModifier, modifierC);

            MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, $composer, 0);
            int iB = Long.hashCode($composer.getCompositeKeyHashCode());
            CompositionLocalMap rowCompositionScope = $composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier($composer, fillWidth);
            $composer.startReusableNode();
            if ($composer.getInserting()) {
                $composer.createNode(constructor);
            } else {
                $composer.useNode();
            }
            RuntimeShims.set($composer, setMeasurePolicy, rowMeasurePolicy);
            RuntimeShims.set($composer, setCompositionScope, rowCompositionScope);
            Counter.setKeyHashAndInit(iB, $composer, setKeyHash, $composer, applyOnDeactivated);
            RuntimeShims.set($composer, setModifier, rowModifier);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // 占满剩余宽度，把「关闭」推到行尾
            ComposeCalls.Spacer($composer, new LayoutWeightElement(1.0F, true));
            // The mask 896 covers onDismiss's slot at bits 7–9, and 256 is its changed value, so
            // the close handler is rebuilt only for a new onDismiss.
            boolean invalidCache6 = (i & 896) == 256;
            Object rememberedValue6 = $composer.rememberedValue();
            if (invalidCache6 || rememberedValue6 == empty) {
                rememberedValue6 = new SaveAction(onDismiss, 9);
                $composer.updateRememberedValue(rememberedValue6);
            }
            componentStyle.RadioRow("关闭", true, (Function0) rememberedValue6, $composer, 3126);
            // The first endNode closes the row and the second closes the column, in reverse order
            // of opening.
            $composer.endNode();
            $composer.endNode();
        } else {
            $composer.skipToGroupEnd();
        }
        ScopeUpdateScope $composer2 = $composer.endRestartGroup();
        if ($composer2 != null) {
            $composer2.updateScope(new PromptPreviewScope($changed, 4, this, mainActivity, dollId, onDismiss));
        }
    }

    /**
     * Callers use these constants as receivers for the composable methods; each constant stores
     * the index given here.
     */
    public static final DollEditor STYLE_ZERO = new DollEditor(0);
    public static final DollEditor COMPACT = new DollEditor(1);
    public static final DollEditor HIDDEN = new DollEditor(6);
    public static final DollEditor DEFAULT2 = new DollEditor(7);

	public final int index;

    /**
     * The constructor is private, so the four constants above are the only instances.
     */
    private DollEditor(int index) {
        this.index = index;
    }


}
