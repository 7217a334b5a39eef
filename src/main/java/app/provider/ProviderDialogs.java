/*
 * Builds the Compose screens and dialogs for managing chat API providers: a searchable provider
 * list with menu, rename and delete dialogs, a per-provider model list, and a provider editor with
 * a preset endpoint picker, plus small card and row pieces they share. Each method opens a restart
 * group, compares its arguments to build change flags, skips its body when nothing differs, and at
 * the end registers a restart lambda holding the same arguments. State lives in remembered slots
 * read in a fixed order. Providers come from SettingsReader and models from DollStore, reloaded
 * when a provider id or a refresh counter changes.
 */
package app.provider;

import app.core.StringConcat;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.text.font.FontFamily;
import app.core.ClickableKt;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import app.ui2.CardOps;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.StringsKt;
import material.Texts;

import androidx.compose.foundation.layout.ColumnKt;

import androidx.compose.foundation.layout.RowKt;

import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;

import android.app.Activity;

import app.provider.MessageContent;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import androidx.compose.runtime.ProvidableCompositionLocal;

import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.ChatModel;

import app.norroren.nav.DialogContent;
import app.norroren.nav.RouteActions;

import androidx.compose.ui.unit.TextUnitKt;

import app.doll.DollStore;
import app.doll.SettingsReader;

import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;

import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ComponentStyle;
import app.ui.ChatState;
import app.ui.ScreenCall;
import app.provider.DeferredTask;
import app.provider.EditorRestart;
import app.provider.GroupRestart;
import app.provider.LabeledItemRestart;
import app.ui.LambdaDispatcher;
import app.ui.ScreenLambda;

import app.ui2.ActionLambda2;
import app.ui2.ComposeContentLambda;
import app.ui2.PageComposable;
import app.provider.PresetPickerContent;
import app.provider.ProviderItemContent;
import app.ui2.StateSetterAction;
import app.ui2.UiLambda;

/**
 * Holds no instance fields, only static ones, so every instance renders the same output; `this` is
 * captured only so restart lambdas can call back into the same method.
 */
public final class ProviderDialogs {
    /**
     * First of three separately constructed instances; sharedInstance, alertMenu and
     * defaultInstance below all refer to this same object.
     */
    public static final ProviderDialogs INSTANCE = new ProviderDialogs();

    /**
     * Preset endpoints, each row a display name followed by a base URL. showProviderEditor scans
     * the rows in order and stops at the first match, so earlier rows take precedence; its loop
     * bound is a fixed 12, equal to the current row count, and must change together with this
     * table.
     */
    public static final String[][] providerPresets = {
            {"OpenAI", "https://api.openai.com/v1"},
            {"DeepSeek", "https://api.deepseek.com/v1"},
            {"通义千问", "https://dashscope.aliyuncs.com/compatible-mode/v1"},
            {"智谱 GLM", "https://open.bigmodel.cn/api/paas/v4"},
            {"Kimi", "https://api.moonshot.cn/v1"},
            {"硅基流动", "https://api.siliconflow.cn/v1"},
            {"火山方舟", "https://ark.cn-beijing.volces.com/api/v3"},
            {"百度千帆", "https://qianfan.baidubce.com/v2"},
            {"腾讯混元", "https://api.hunyuan.cloud.tencent.com/v1"},
            {"讯飞星火", "https://spark-api-open.xf-yun.com/v1"},
            {"阶跃星辰", "https://api.stepfun.com/v1"},
            {"OpenRouter", "https://openrouter.ai/api/v1"},
    };

    /**
     * A distinct object, not an alias of INSTANCE; since the class carries no state it behaves
     * identically.
     */
    public static final ProviderDialogs SECONDARY_INSTANCE = new ProviderDialogs();
    public static final ProviderDialogs TERTIARY_INSTANCE = new ProviderDialogs();
    /**
     * Alias of INSTANCE, as are the two fields after it, so identity comparisons among the four
     * all hold.
     */
    public static final ProviderDialogs sharedInstance = INSTANCE;
    public static final ProviderDialogs alertMenu = INSTANCE;
    public static final ProviderDialogs defaultInstance = INSTANCE;

    /** 保存中标记。 */
    public static final void setSaving(androidx.compose.runtime.MutableState state, boolean value) {
        // Boxes the flag so the state holds a Boolean object, the same type the editor's busy,
        // checking and picker states are created with.
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Performs the same write as setSaving under another name.
     */
    public static final void setFlag(androidx.compose.runtime.MutableState state, boolean value) {
        state.setValue(Boolean.valueOf(value));
    }

    /**
     * Third setter with the same body; all three overwrite the state's value unconditionally.
     */
    public static final void setBooleanState(MutableState mutableState, boolean z) {
        mutableState.setValue(Boolean.valueOf(z));
    }

    /**
     * Draws an outlined card with 8 units of top padding whose whole surface reacts to onClick and
     * to onAction through the press-aware combined clickable; the content lambda is wrapped in a
     * ScreenCall and remembered under a fixed key so it is not rebuilt on each pass.
     */
    public void wrapWithSurface(Function0 onClick, Function0 onAction, ComposableLambda content, Composer composer, int changed) {
        composer.startRestartGroup(977915543);
        // Each parameter owns three bits of changed starting at bit 1: for onClick, 4 means
        // different and 2 means same, and 32 or 16 say the same for onAction one slot higher. The
        // content slot is not compared here, so its bits come only from the caller.
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2) | (composer.changedInstance(onAction) ? 32 : 16);
        // Mask 0x93 picks the force bit and the low bit of the first three slots; the result
        // equals 146 only when all three slots report same and no recomposition is forced, which
        // is the one case that skips the body.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            ComponentStyle.OUTLINED.card(app.core.ClickableKt.combinedClickableWithPress(LayoutShims.padding(Modifier.Companion, 0.0F, 8, 0.0F, 0.0F, 13), onClick,
                    onAction, composer), false, null, 0,
                    ComposeCalls.rememberComposableLambda(665875205, new ScreenCall(5, content), composer), composer,
                    0, 14);
        } else {
            // Skipping leaves the previously emitted card in place instead of re-running the body.
            composer.skipToGroupEnd();
        }
        // A non-null scope means the body read observable state; the registered lambda lets the
        // runtime rerun this method alone with the same arguments and the original changed flags.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActionLambda2(changed, 7, this, onClick, onAction, content));
        }
    }

    public void addModelSection(Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1197520362);
        int dirty = changed | (composer.changedInstance(onClick) ? 4 : 2);
        // With one parameter, mask 3 covers the force bit and the low bit of onClick's slot; the
        // value 2 means onClick is unchanged and nothing is forced, so the body is skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            // The outer row fills the width and centers its one child horizontally, so the
            // tappable pill is only as wide as its content.
            MeasurePolicy outerPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Center, AlignmentValues.Top, composer, 6);
            int keyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier outerModifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeShims.Constructor;
            // Every layout node here follows one sequence: start a reusable node, create it on
            // first insertion or reuse the existing one, then apply measure policy, composition
            // locals, key hash, the deactivation check and the modifier, emit children, and end
            // the node. The setters apply to the node chosen by createNode or useNode, so they
            // must come after that step.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, outerPolicy);
            Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, keyHash, setKeyHash);
            Function1 applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyKeyHash);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, outerModifier);
            // The clickable is the outermost modifier, so the click target covers the clipped
            // background and the padding added next. dirty << 3 & 0x70 moves onClick's bits from
            // slot 0 to slot 1, where the clickable helper takes its onClick.
            Modifier cardModifier = CardOps.background(
                    ClipKt.clip(ClickableKt.clickableWithPressIndication(modifier, onClick, composer, dirty << 3 & 0x70 | 6), LayoutShims.roundedCorners(16)),
                    colors.card, ComposeValues.RectangleShape);
            float verticalPadding = 12;
            // Padding is asymmetric horizontally, 20 before and 22 after, with 12 above and below.
            Modifier paddedModifier = LayoutShims.padding(cardModifier, 20, verticalPadding, 22, verticalPadding);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            // The inner row places icon, spacer and label from the start and centers them
            // vertically.
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int rowKeyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap rowLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, paddedModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, setLocalMap, rowLocalMap);
            // Same setter steps as for the outer row, with setting the key hash and the init step
            // combined in one helper call.
            RuntimeShims.setHashAndInit(rowKeyHash, composer, setKeyHash, composer, applyKeyHash);
            RuntimeShims.set(composer, setModifier, rowModifier);
            // The icon is drawn at size 18 in the accent color, the same color as the label next
            // to it.
            ComponentStyle.OUTLINED.icon(2131165388, 18.0F, colors.accent, null, composer, 24630, 8);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, 8));
            long fontSize = TextUnitKt.pack(4294967296L, 15.0F);
            FontFamily fontWeight = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            Texts.text("添加模型", null, colors.accent, fontSize, null, fontWeight, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24582, 0, 261994);
            // The two endNode calls close the inner row first and then the outer row, balancing
            // the two startReusableNode calls above.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(this, onClick, changed, 13));
        }
    }

    /**
     * Provider management page: loads the providers, filters them by search text, and layers up to
     * four dialogs (item menu, rename, rename error, delete confirmation), each driven by its own
     * nullable state, where null means that dialog is absent.
     */
    public void showProviderList(Activity activity, Composer composer, int changed) {
        composer.startRestartGroup(2027576432);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Object rememberedRefresh = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // Refresh counter: the provider list below is reloaded whenever this integer differs
            // from the previous composition, and the same state is handed to the rename and delete
            // actions.
            MutableState refreshCounter = (MutableState) (rememberedRefresh == empty ? RuntimeShims.rememberedIntState(0, composer) : rememberedRefresh);
            Object rememberedQuery = composer.rememberedValue();
            if (rememberedQuery == empty) {
                // The search text starts empty, which makes the filter below keep every provider.
                rememberedQuery = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(rememberedQuery);
            }
            MutableState query = (MutableState) rememberedQuery;
            // Comparing the counter's integer value rather than the state object is what lets a
            // new count trigger a reload while the state object itself stays the same.
            boolean refreshChanged = composer.changed(((Number) refreshCounter.getValue()).intValue());
            Object rememberedProviders = composer.rememberedValue();
            if (refreshChanged || rememberedProviders == empty) {
                // The list is reloaded only on first composition and after a counter change; in
                // every other pass the remembered list is reused as is.
                rememberedProviders = SettingsReader.loadProviders(activity);
                composer.updateRememberedValue(rememberedProviders);
            }
            List providers = (List) rememberedProviders;
            Object rememberedMenu = composer.rememberedValue();
            if (rememberedMenu == empty) {
                // Holds the provider whose action menu is open, or null while the menu is closed.
                rememberedMenu = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(rememberedMenu);
            }
            MutableState menuTarget = (MutableState) rememberedMenu;
            // The next three states follow the same null-means-hidden rule: the provider being
            // renamed, the rename error message, and the provider awaiting delete confirmation.
            Object rememberedRename = composer.rememberedValue();
            if (rememberedRename == empty) {
                rememberedRename = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(rememberedRename);
            }
            MutableState renameTarget = (MutableState) rememberedRename;
            Object rememberedError = composer.rememberedValue();
            if (rememberedError == empty) {
                rememberedError = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(rememberedError);
            }
            MutableState renameError = (MutableState) rememberedError;
            Object rememberedDelete = composer.rememberedValue();
            if (rememberedDelete == empty) {
                rememberedDelete = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(rememberedDelete);
            }
            MutableState deleteTarget = (MutableState) rememberedDelete;
            String value = (String) query.getValue();
            // The filtered list is rebuilt when the query text or the loaded list changes. Using |
            // rather than || makes both changed calls run on every pass, so the composer's
            // comparison slots are always consumed in the same order.
            boolean providersChanged = composer.changed(providers);
            boolean filterChanged = composer.changed(value) | providersChanged;
            Object rememberedFiltered = composer.rememberedValue();
            if (filterChanged || rememberedFiltered == empty) {
                // Matching is a case-insensitive substring test on the trimmed query: a query of "
                // Ab " becomes "ab" and keeps every provider whose lowercased name contains "ab".
                // Locale.ROOT keeps the lowercasing independent of the device language.
                String needle = StringsKt.trim((String) query.getValue()).toString().toLowerCase(Locale.ROOT);
                ArrayList filtered = new ArrayList<>();
                for (Object item : providers) {
                    ApiConfig config = (ApiConfig) item;
                    // An empty needle skips the name test, so every provider passes through
                    // unfiltered.
                    if (needle.length() != 0) {
                        String name = config.name.toLowerCase(Locale.ROOT);
                        if (!StringsKt.contains(name, needle, false)) {
                            continue;
                        }
                    }
                    filtered.add(item);
                }
                composer.updateRememberedValue(filtered);
                rememberedFiltered = filtered;
            }
            List filteredProviders = (List) rememberedFiltered;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // The subtitle counts all loaded providers, not only the filtered ones, so typing a
            // search does not change it.
            String subtitle = StringConcat.withCount(providers.size(), "共 ", " 个供应商");
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedBack = composer.rememberedValue();
            // The back action is rebuilt only when the activity instance changes, otherwise the
            // remembered one is reused.
            if (activityChanged || rememberedBack == empty) {
                rememberedBack = new RouteActions(activity, 3);
                composer.updateRememberedValue(rememberedBack);
            }
            // The page content gets the filtered list, the query state, the full list, the colors,
            // the activity and menuTarget; the menu dialog below appears whenever menuTarget holds
            // a provider.
            componentStyle.page("供应商", subtitle, (Function0) rememberedBack, false,
                    ComposeCalls.rememberComposableLambda(-1892119240, new UiLambda(4, activity, colors), composer), 0,
                    ComposeCalls.rememberComposableLambda(-347665053, new PageComposable(filteredProviders, query, providers, colors, activity, menuTarget), composer),
                    composer, 113270790, 104);
            ApiConfig menuProvider = (ApiConfig) menuTarget.getValue();
            ComponentStyle componentStyle2 = ComponentStyle.FILLED;
            if (menuProvider == null) {
                // Each optional dialog uses one replace-group key for the hidden branch and
                // another for the shown branch, so slots remembered inside a dialog are dropped
                // when it closes and start fresh when it reopens.
                composer.startReplaceGroup(-886790640);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-886790639);
                String title = menuProvider.name;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // The dismiss action needs no key because it is bound only to menuTarget,
                    // whose state object never changes after creation.
                    rememberedDismiss = new StateSetterAction(menuTarget, 10);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                // The menu content receives the selected provider together with the menu, rename
                // and delete targets.
                componentStyle2.dialog(title, (Function0) rememberedDismiss, null, null, null, null,
                        ComposeCalls.rememberComposableLambda(-1747250473, new ChatState(menuProvider, menuTarget, renameTarget, deleteTarget, 5), composer),
                        composer, 14155824, 60);
                composer.endReplaceGroup();
            }
            ApiConfig renameProvider = (ApiConfig) renameTarget.getValue();
            if (renameProvider == null) {
                composer.startReplaceGroup(-886164719);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-886164718);
                // Keying the edit text on provider id makes renaming a different provider start
                // from that provider's current name instead of the text typed for the previous
                // one.
                boolean idChanged = composer.changed(renameProvider.id);
                Object rememberedName = composer.rememberedValue();
                if (idChanged || rememberedName == empty) {
                    rememberedName = RuntimeShims.mutableStateOf(renameProvider.name);
                    composer.updateRememberedValue(rememberedName);
                }
                MutableState newName = (MutableState) rememberedName;
                Object rememberedCancel = composer.rememberedValue();
                if (rememberedCancel == empty) {
                    rememberedCancel = new StateSetterAction(renameTarget, 6);
                    composer.updateRememberedValue(rememberedCancel);
                }
                Function0 onCancel = (Function0) rememberedCancel;
                // The save action captures the name state, the provider, the activity, the error
                // state and the refresh counter, and is rebuilt when the name state, the provider
                // or the activity differs.
                boolean saveChanged = composer.changed(newName) | composer.changedInstance(renameProvider) | composer.changedInstance(activity);
                Object rememberedSave = composer.rememberedValue();
                if (saveChanged || rememberedSave == empty) {
                    rememberedSave = new RenameProviderAction(renameProvider, activity, newName, renameError, refreshCounter);
                    composer.updateRememberedValue(rememberedSave);
                }
                Function0 onSave = (Function0) rememberedSave;
                ComposableLambda content = ComposeCalls.rememberComposableLambda(-650890610, new ComposeContentLambda(newName, 5), composer);
                componentStyle2.dialog("重命名供应商", onCancel, "保存", onSave, "取消", null, content, composer,
                        14180790, 32);
                composer.endReplaceGroup();
            }
            // A non-null message in renameError opens a separate error dialog; the rename action
            // above receives this same state.
            String errorMessage = (String) renameError.getValue();
            if (errorMessage == null) {
                composer.startReplaceGroup(-885183104);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-885183103);
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    rememberedDismiss = new StateSetterAction(renameError, 7);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                Function0 onDismiss = (Function0) rememberedDismiss;
                Object rememberedConfirm = composer.rememberedValue();
                if (rememberedConfirm == empty) {
                    rememberedConfirm = new StateSetterAction(renameError, 8);
                    composer.updateRememberedValue(rememberedConfirm);
                }
                Function0 onConfirm = (Function0) rememberedConfirm;
                ComposableLambda content = ComposeCalls.rememberComposableLambda(-1258066257, new MessageContent(errorMessage, colors, 1), composer);
                componentStyle2.dialog("无法重命名", onDismiss, "知道了", onConfirm, null, null, content, composer,
                        14159286, 48);
                composer.endReplaceGroup();
            }
            ApiConfig deleteProvider = (ApiConfig) deleteTarget.getValue();
            if (deleteProvider == null) {
                // This hidden branch leaves its group open; the endReplaceGroup after the if-else
                // closes the group for both branches.
                composer.startReplaceGroup(-884636357);
            } else {
                composer.startReplaceGroup(-884636356);
                boolean idChanged = composer.changed(deleteProvider.id);
                Object rememberedCount = composer.rememberedValue();
                if (idChanged || rememberedCount == empty) {
                    // The model count shown in the confirmation is computed once per provider id
                    // rather than on every recomposition.
                    rememberedCount = DollStore.modelsForProvider(activity, deleteProvider.id).size();
                    composer.updateRememberedValue(rememberedCount);
                }
                int modelCount = ((Number) rememberedCount).intValue();
                Object rememberedCancel = composer.rememberedValue();
                if (rememberedCancel == empty) {
                    rememberedCancel = new StateSetterAction(deleteTarget, 9);
                    composer.updateRememberedValue(rememberedCancel);
                }
                Function0 onCancel = (Function0) rememberedCancel;
                // Both changedInstance calls run each time because of |, and the delete task is
                // rebuilt when either the activity or the provider differs.
                boolean deleteChanged = composer.changedInstance(activity) | composer.changedInstance(deleteProvider);
                Object rememberedConfirm = composer.rememberedValue();
                if (deleteChanged || rememberedConfirm == empty) {
                    // The delete task holds the activity, the provider, the delete target and the
                    // refresh counter, the same counter that drives the list reload above.
                    DeferredTask deleteTask = new DeferredTask(activity, deleteProvider, deleteTarget, refreshCounter, 12);
                    composer.updateRememberedValue(deleteTask);
                    rememberedConfirm = deleteTask;
                }
                componentStyle2.dialog("删除供应商", onCancel, "删除", (Function0) rememberedConfirm, "取消", null,
                        ComposeCalls.rememberComposableLambda(1076254352, new DialogContent(deleteProvider, modelCount, colors), composer),
                        composer, 14180790, 32);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(this, activity, changed, 11));
        }
    }

    public void showSectionTitle(int iconRes, int changed, Composer composer, Function0 onClick, String title) {
        composer.startRestartGroup(-847804334);
        // Only onClick is compared here, in the third slot (256 different, 128 same); the other
        // slots keep the bits the caller passed in changed.
        int dirty = changed | (composer.changedInstance(onClick) ? 256 : 128);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifier = Modifier.Companion;
            // Full-width clickable row padded 8 horizontally and 14 vertically; dirty >> 3 & 0x70
            // moves onClick's bits from slot 2 down to slot 1, where the clickable helper takes
            // its onClick.
            Modifier rowModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(ComposeValues.FillWholeMaxWidth, onClick, composer, dirty >> 3 & 0x70 | 6), 8, 14);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int keyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set(composer, keyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materializedModifier);
            // An iconRes of 0 means no icon: the row then shows only the title, without the
            // 10-unit spacer.
            if (iconRes != 0) {
                // Distinct group keys for the icon and no-icon branches make a switch between them
                // replace the group instead of reusing slots laid out for the other branch.
                composer.startReplaceGroup(-2069611615);
                ComponentStyle.OUTLINED.icon(iconRes, 20.0F, colors.title, null, composer, 24630, 8);
                ComposeCalls.Spacer(composer, LayoutShims.width(modifier, 10));
            } else {
                composer.startReplaceGroup(-2079347692);
            }
            composer.endReplaceGroup();
            // The title is drawn in the title color at a size-15 text unit, with its font read
            // from typographyLocal.
            Texts.text(title, null, colors.title, TextUnitKt.pack(4294967296L, 15.0F), null,
                    (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0,
                    261994);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LambdaDispatcher(this, title, iconRes, onClick, changed, 2));
        }
    }

    /**
     * Shows the header in an outlined card whose content, built by UiLambda, gets the theme colors
     * and the header model; only the header's identity is compared when deciding to skip.
     */
    public void showProviderHeader(ChatModel header, Composer composer, int changed) {
        composer.startRestartGroup(1361498186);
        int dirty = (composer.changedInstance(header) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.card(null, false, null, 0,
                    ComposeCalls.rememberComposableLambda(-304012740, new UiLambda(5, colors, header), composer), composer, 1769520, 29);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ScreenLambda(this, header, changed, 12));
        }
    }

    /**
     * Model list page for one provider: looks the provider up by id, shows a placeholder page when
     * it no longer exists, and otherwise lists its models with a count in the subtitle.
     */
    public void showModelList(Activity activity, String providerId, int pageIndex, Composer composer, int changed) {
        composer.startRestartGroup(680017291);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(providerId) ? 32 : 16)
                | (composer.changed(pageIndex) ? 256 : 128) | (composer.changedInstance(null) ? 2048 : 1024);
        // Mask 0x493 checks the force bit and the low bit of four slots; 1170 is the pattern where
        // all four report same and nothing is forced.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            Object rememberedRefresh = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            State refreshCounter = (MutableState) (rememberedRefresh == empty ? RuntimeShims.rememberedIntState(0, composer) : rememberedRefresh);
            // True only when providerId's slot holds the different value 0x20, so the provider
            // lookup reruns for a new id but not on unrelated recompositions.
            boolean idChanged = (dirty & 0x70) == 32;
            Object rememberedProvider = composer.rememberedValue();
            if (idChanged || rememberedProvider == empty) {
                rememberedProvider = SettingsReader.findProviderById(activity, providerId);
                composer.updateRememberedValue(rememberedProvider);
            }
            ApiConfig apiConfig = (ApiConfig) rememberedProvider;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // An id with no stored provider leads to a placeholder page and an early return.
            if (apiConfig == null) {
                composer.startReplaceGroup(-965155165);
                boolean activityChanged = composer.changedInstance(activity);
                Object rememberedBack = composer.rememberedValue();
                if (activityChanged || rememberedBack == empty) {
                    rememberedBack = new RouteActions(activity, 8);
                    composer.updateRememberedValue(rememberedBack);
                }
                componentStyle.page("模型", "供应商已不存在", (Function0) rememberedBack, false, null, 0,
                        MissingProviderContent.INSTANCE, composer, 113246262, 120);
                composer.endReplaceGroup();
                // The early path must end the restart group and register its own restart lambda,
                // since the shared tail at the end of the method is never reached from here.
                ScopeUpdateScope scope = composer.endRestartGroup();
                if (scope != null) {
                    scope.updateScope(new ModelListRestart(this, activity, providerId, pageIndex, changed, 0));
                }
                return;
            }
            // An empty replace group keeps the slot layout of the found-provider path distinct
            // from the missing-provider path.
            composer.startReplaceGroup(-968394665);
            composer.endReplaceGroup();
            int refreshValue = ((Number) refreshCounter.getValue()).intValue();
            String id = apiConfig.id;
            // Models are reloaded when the refresh counter's value or the provider id changes; the
            // same counter is also passed into the page content.
            boolean modelsChanged = composer.changed(refreshValue) | composer.changed(id);
            Object rememberedModels = composer.rememberedValue();
            if (modelsChanged || rememberedModels == empty) {
                rememberedModels = DollStore.modelsForProvider(activity, apiConfig.id);
                composer.updateRememberedValue(rememberedModels);
            }
            List list = (List) rememberedModels;
            String title = apiConfig.name;
            String subtitle = StringConcat.withCount(list.size(), "共 ", " 个模型");
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedBack = composer.rememberedValue();
            if (activityChanged || rememberedBack == empty) {
                rememberedBack = new RouteActions(activity, 9);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            ComposableLambda content = ComposeCalls.rememberComposableLambda(-568881992, new ChatState(list, activity, apiConfig, refreshCounter, 6), composer);
            // The shift moves pageIndex's bits from slot 2 (0x380) to slot 5 (0x70000), the sixth
            // argument of page, which is where pageIndex is passed.
            int shifted = dirty << 9;
            componentStyle.page(title, subtitle, onBack, false, null, pageIndex, content, composer,
                    shifted & 0x380000 | (0x70000 & shifted | 0x6c00000), 24);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ModelListRestart(this, activity, providerId, pageIndex, changed, 1));
        }
    }

    /**
     * Card for one provider row; the content gets the config, both click handlers, the colors and
     * the row index, and all four parameters are compared before skipping.
     */
    public void showProviderItem(ApiConfig cfg, int index, Function0 onClick, Function0 onLongClick, Composer composer,
            int changed) {
        composer.startRestartGroup(2135735393);
        int dirty = changed | (composer.changedInstance(cfg) ? 4 : 2) | (composer.changed(index) ? 32 : 16) | (composer.changedInstance(onClick) ? 256 : 128)
                | (composer.changedInstance(onLongClick) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.card(null, false, null, 0,
                    ComposeCalls.rememberComposableLambda(1275910227, new ProviderItemContent(cfg, onClick, colors, onLongClick, index), composer),
                    composer, 1769472, 31);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new GroupRestart(this, cfg, index, onClick, onLongClick, changed, 4));
        }
    }

    /**
     * Row with a weighted text column, holding the label and an optional smaller info line,
     * followed by a switch bound to checked and onCheckedChange.
     */
    public void showLabeledItem(String label, String info, boolean checked, Function1 onCheckedChange, Composer composer,
            int changed) {
        composer.startRestartGroup(-263573827);
        // info is compared only when the caller left its slot (0x30) unset; checked and
        // onCheckedChange are always compared, and label keeps the caller's bits.
        int dirty = ((changed & 0x30) == 0 ? changed | (composer.changed(info) ? 32 : 16) : changed)
                | (composer.changed(checked) ? 256 : 128) | (composer.changedInstance(onCheckedChange) ? 2048 : 1024);
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion modifier = Modifier.Companion;
            Modifier rowModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 10, 1);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int keyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedRow = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 nodeFactory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, rowPolicy);
            Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, localMap);
            Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, keyHash, setKeyHash);
            Function1 applyKeyHash = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyKeyHash);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materializedRow);
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            // A weight of 1 lets the text column take all width left after the switch, which
            // pushes the switch to the end of the row.
            Modifier weight = ComposeCalls.weight(1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int columnKeyHash = RuntimeShims.compositeKeyHash(composer);
            CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedColumn = ComposedModifierKt.materializeModifier(composer, weight);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeFactory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, columnPolicy);
            RuntimeShims.set(composer, setLocalMap, columnLocalMap);
            RuntimeShims.setHashAndInit(columnKeyHash, composer, setKeyHash, composer, applyKeyHash);
            RuntimeShims.set(composer, setModifier, materializedColumn);
            long labelColor = colors.title;
            long labelSize = TextUnitKt.pack(4294967296L, 15.0F);
            ProvidableCompositionLocal fontLocal = NorrorenTheme.typographyLocal;
            Texts.text(label, null, labelColor, labelSize, null, (FontFamily) composer.consume(fontLocal), 0L, null, 0L, 0, false, 0, 0,
                    null, composer, 24582, 0, 261994);
            // An empty info string omits the second line; each branch has its own group key so
            // toggling between them does not reuse the other's slots.
            if (info.length() > 0) {
                composer.startReplaceGroup(-1436203194);
                Modifier infoModifier = LayoutShims.padding(modifier, 0.0F, 2, 0.0F, 0.0F, 13);
                long infoSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily fontWeight = (FontFamily) composer.consume(fontLocal);
                // dirty >> 3 & 0xe moves info's bits from slot 1 to slot 0, where text takes its
                // string.
                Texts.text(info, infoModifier, colors.subtitle, infoSize, null, fontWeight, 0L, null, 0L, 0, false, 0, 0,
                        null, composer, dirty >> 3 & 0xe | 0x6030, 0, 261992);
            } else {
                composer.startReplaceGroup(-1454410145);
            }
            composer.endReplaceGroup();
            // This endNode closes the text column so the switch becomes the row's second child;
            // the last endNode then closes the row.
            composer.endNode();
            // dirty >> 6 & 0xe moves checked from slot 2 to slot 0, and dirty >> 3 & 0x380 moves
            // onCheckedChange from slot 3 to slot 2, matching the switch's argument positions.
            ComponentStyle.OUTLINED.SwitchRow(checked, null, onCheckedChange, composer,
                    dirty >> 6 & 0xe | 0xc00 | dirty >> 3 & 0x380);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new LabeledItemRestart(this, label, info, checked, onCheckedChange, changed));
        }
    }

    /**
     * Add-or-edit page for one provider: looks it up by id, seeds one state per form field from
     * the stored config or from defaults, finds the matching preset name, and shows the settings
     * page plus an optional preset picker dialog.
     */
    public void showProviderEditor(Activity activity, String providerId, boolean showExtras, int pageIndex,
            Composer composer, int changed) {
        composer.startRestartGroup(-354957553);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(providerId) ? 32 : 16)
                | (composer.changed(showExtras) ? 256 : 128) | (composer.changed(pageIndex) ? 2048 : 1024)
                | (composer.changedInstance(null) ? 16384 : 8192);
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            boolean idChanged = (dirty & 0x70) == 32;
            Object rememberedProvider = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (idChanged || rememberedProvider == empty) {
                // A null or empty id means adding a provider: no lookup runs and every field below
                // takes its default.
                if (providerId != null && providerId.length() != 0) {
                    rememberedProvider = SettingsReader.findProviderById(activity, providerId);
                } else {
                    rememberedProvider = null;
                }
                composer.updateRememberedValue(rememberedProvider);
            }
            ApiConfig apiConfig = (ApiConfig) rememberedProvider;
            boolean isEditing = apiConfig != null;
            // Each field state is keyed on the looked-up provider's id, so opening a different
            // provider reseeds every field, while the same provider keeps in-progress edits across
            // recompositions; when adding, the key stays null throughout.
            boolean nameKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedName = composer.rememberedValue();
            if (nameKeyChanged || rememberedName == empty) {
                String name;
                // A missing provider and a provider with a null stored name both start the name
                // field empty.
                if (apiConfig == null || (name = apiConfig.name) == null) {
                    name = "";
                }
                rememberedName = RuntimeShims.mutableStateOf(name);
                composer.updateRememberedValue(rememberedName);
            }
            MutableState nameState = (MutableState) rememberedName;
            boolean keyKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedKey = composer.rememberedValue();
            if (keyKeyChanged || rememberedKey == empty) {
                // The API key is read through SettingsReader rather than from the config object; a
                // new provider starts with an empty key.
                rememberedKey = RuntimeShims.mutableStateOf(apiConfig == null ? "" : SettingsReader.readApiKey(activity, apiConfig));
                composer.updateRememberedValue(rememberedKey);
            }
            MutableState apiKeyState = (MutableState) rememberedKey;
            boolean urlKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedUrl = composer.rememberedValue();
            if (urlKeyChanged || rememberedUrl == empty) {
                // A new provider starts with the same base URL as the first preset row.
                rememberedUrl = RuntimeShims.mutableStateOf(apiConfig != null ? apiConfig.baseUrl : "https://api.openai.com/v1");
                composer.updateRememberedValue(rememberedUrl);
            }
            MutableState urlState = (MutableState) rememberedUrl;
            boolean pathKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedPath = composer.rememberedValue();
            if (pathKeyChanged || rememberedPath == empty) {
                rememberedPath = RuntimeShims.mutableStateOf(apiConfig == null ? "/chat/completions" : apiConfig.chatPath);
                composer.updateRememberedValue(rememberedPath);
            }
            MutableState pathState = (MutableState) rememberedPath;
            boolean firstKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedFirst = composer.rememberedValue();
            if (firstKeyChanged || rememberedFirst == empty) {
                // For a new provider the first toggle starts on and the other three start off; an
                // existing provider copies its stored values.
                rememberedFirst = RuntimeShims.mutableStateOf(apiConfig == null || apiConfig.firstToggle);
                composer.updateRememberedValue(rememberedFirst);
            }
            MutableState firstToggleState = (MutableState) rememberedFirst;
            boolean secondKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedSecond = composer.rememberedValue();
            if (secondKeyChanged || rememberedSecond == empty) {
                rememberedSecond = RuntimeShims.mutableStateOf(apiConfig != null && apiConfig.secondToggle);
                composer.updateRememberedValue(rememberedSecond);
            }
            MutableState secondToggleState = (MutableState) rememberedSecond;
            boolean thirdKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedThird = composer.rememberedValue();
            if (thirdKeyChanged || rememberedThird == empty) {
                rememberedThird = RuntimeShims.mutableStateOf(apiConfig != null && apiConfig.thirdToggle);
                composer.updateRememberedValue(rememberedThird);
            }
            MutableState thirdToggleState = (MutableState) rememberedThird;
            boolean fourthKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedFourth = composer.rememberedValue();
            if (fourthKeyChanged || rememberedFourth == empty) {
                rememberedFourth = RuntimeShims.mutableStateOf(apiConfig != null && apiConfig.fourthToggle);
                composer.updateRememberedValue(rememberedFourth);
            }
            MutableState fourthToggleState = (MutableState) rememberedFourth;
            // Busy, result and checking are not keyed on the provider, so their values carry over
            // when a different provider is opened in the same composition.
            Object rememberedBusy = composer.rememberedValue();
            if (rememberedBusy == empty) {
                rememberedBusy = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedBusy);
            }
            MutableState busyState = (MutableState) rememberedBusy;
            Object rememberedResult = composer.rememberedValue();
            if (rememberedResult == empty) {
                rememberedResult = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(rememberedResult);
            }
            MutableState resultState = (MutableState) rememberedResult;
            Object rememberedChecking = composer.rememberedValue();
            if (rememberedChecking == empty) {
                rememberedChecking = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedChecking);
            }
            MutableState checkingState = (MutableState) rememberedChecking;
            boolean idKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedId = composer.rememberedValue();
            // The id field prefers the stored provider's id, falls back to the requested
            // providerId, which is non-empty when a lookup found nothing, and otherwise stays
            // empty.
            if (idKeyChanged || rememberedId == empty) {
                String initialId = "";
                if (apiConfig != null && apiConfig.id != null) {
                    initialId = apiConfig.id;
                } else if (providerId != null) {
                    initialId = providerId;
                }
                rememberedId = RuntimeShims.mutableStateOf(initialId);
                composer.updateRememberedValue(rememberedId);
            }
            MutableState idState = (MutableState) rememberedId;
            Object rememberedEditing = composer.rememberedValue();
            // editingState is seeded once and never re-keyed, so its first value persists across
            // later lookups; the settings page receives this state as well.
            if (rememberedEditing == empty) {
                rememberedEditing = RuntimeShims.mutableStateOf(isEditing);
                composer.updateRememberedValue(rememberedEditing);
            }
            MutableState editingState = (MutableState) rememberedEditing;
            Object rememberedPicker = composer.rememberedValue();
            if (rememberedPicker == empty) {
                rememberedPicker = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(rememberedPicker);
            }
            MutableState showPresetPicker = (MutableState) rememberedPicker;
            boolean presetKeyChanged = composer.changed(apiConfig != null ? apiConfig.id : null);
            Object rememberedPreset = composer.rememberedValue();
            if (presetKeyChanged || rememberedPreset == empty) {
                // Find the preset whose base URL equals or prefixes the saved one
                String presetName = null;
                // A new provider passes a null base URL to normalizeUrl; when the normalized
                // result is empty the scan is skipped and the preset name stays null.
                String normalizedUrl = ApiRequests.normalizeUrl(apiConfig != null ? apiConfig.baseUrl : null);
                if (normalizedUrl.length() != 0) {
                    String[][] presets = providerPresets;
                    // The bound of 12 equals the preset table's row count.
                    for (int index = 0; index < 12; index++) {
                        String[] preset = presets[index];
                        String presetUrl = ApiRequests.normalizeUrl(preset[1]);
                        // A preset whose URL normalizes to empty is passed over and can never
                        // match.
                        if (presetUrl.length() > 0) {
                            // Appending a slash before the prefix test limits matches to whole
                            // path segments: after normalization a saved "…/v1/extra" matches a
                            // preset "…/v1", while a saved "…/v10" does not.
                            if (!normalizedUrl.equals(presetUrl) && !StringsKt.startsWith(normalizedUrl, presetUrl.concat("/"), false)) {
                                continue;
                            }
                            // The first matching row wins, so later rows with a shorter matching
                            // URL are never considered.
                            presetName = preset[0];
                            break;
                        }
                    }
                }
                rememberedPreset = RuntimeShims.mutableStateOf(presetName);
                composer.updateRememberedValue(rememberedPreset);
            }
            MutableState presetState = (MutableState) rememberedPreset;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            // The title reads editingState rather than isEditing, so it shows the state's current
            // value.
            String title = ((Boolean) editingState.getValue()).booleanValue() ? "编辑供应商" : "添加供应商";
            boolean activityChanged = composer.changedInstance(activity);
            Object rememberedBack = composer.rememberedValue();
            if (activityChanged || rememberedBack == empty) {
                rememberedBack = new RouteActions(activity, 1);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            ComposableLambda body = ComposeCalls.rememberComposableLambda(2043674364,
                    new ProviderSettingsPage(colors, nameState, apiKeyState, urlState, pathState, busyState, presetState,
                            showPresetPicker, firstToggleState, idState, activity, secondToggleState, thirdToggleState,
                            fourthToggleState, editingState, resultState, checkingState, showExtras, apiConfig),
                    composer);
            int shifted = dirty << 6;
            // dirty << 6 moves pageIndex's bits from slot 3 (0x1c00) to slot 5 (0x70000), the
            // position of page's pageIndex argument.
            componentStyle.page(title, "自定义（OpenAI 兼容）", onBack, false, null, pageIndex, body, composer,
                    0x70000 & shifted | 0x6c00030 | shifted & 0x380000, 24);
            // The preset picker dialog is shown while showPresetPicker is true; its content gets
            // the URL, preset, path, picker, checking and result states.
            if ((Boolean) showPresetPicker.getValue()) {
                composer.startReplaceGroup(-320850008);
                ComponentStyle componentStyle2 = ComponentStyle.FILLED;
                Object rememberedDismiss = composer.rememberedValue();
                if (rememberedDismiss == empty) {
                    // The dismiss action is bound to showPresetPicker and remembered once, since
                    // that state object never changes.
                    rememberedDismiss = new StateSetterAction(showPresetPicker, 5);
                    composer.updateRememberedValue(rememberedDismiss);
                }
                componentStyle2.dialog("选择常用端点", (Function0) rememberedDismiss, null, null, "取消", null,
                        ComposeCalls.rememberComposableLambda(242664473, new PresetPickerContent(colors, urlState, presetState, pathState,
                                showPresetPicker, checkingState, resultState, 3), composer),
                        composer, 14180406, 44);
            } else {
                composer.startReplaceGroup(-336234285);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // Registers the restart lambda with the same activity, id, extras flag, page index and
            // original flags, so a rerun reproduces this exact call.
            scope.updateScope(new EditorRestart(this, activity, providerId, showExtras, pageIndex, changed));
        }
    }
}
