/*
 * Builds the per-doll pet settings UI with Jetpack Compose: an entry point opens a settings
 * dialog, and four render methods draw the position, edit, action and dialog sections for one doll
 * id. Each section reads its values from the app's shared preferences through SettingsReader,
 * AppPrefs and DollAnimations, and remembers the results in composition. A small remembered
 * integer "tick" state, or the global ReloadCounter, is used as a key, so a change to it makes the
 * section read the stored value again. Click handlers are remembered objects that capture the
 * activity, the doll id and the tick, so the stored setting and the tick can change together.
 * Changing the doll id rebuilds every remembered value, and adjustScale persists a new scale and
 * reloads the desktop overlay when it shows the same doll.
 */
package app.ui2;

import androidx.compose.ui.platform.ComposeView;

import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.ui.ComposeCalls;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.Persona;
import app.telrelix.OverlayWindow;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.IndexedLabel;
import app.ui.PageContentLambda;
import com.norroren.app.MainActivity;


import java.util.List;

/**
 * Stateless holder for the settings screens; the render methods are instance methods on the
 * singleton so the recompose callbacks can call them again through it.
 */
public final class PetSettingsScreen {
    public static final PetSettingsScreen INSTANCE = new PetSettingsScreen();
    /**
     * Tab labels for the settings dialog, paired with icon resource ids, in display order:
     * control, activity, persona, appearance.
     */
    public static final List tabs = CollectionsKt.listOf(new IndexedLabel[]{new IndexedLabel(2131165403, "控制"),
            new IndexedLabel(2131165404, "活动"), new IndexedLabel(2131165419, "人格"),
            new IndexedLabel(2131165380, "外观")});

    /**
     * Entry point for opening a doll's settings: needs a non-null activity and id and returns the
     * ComposeView created by the dialog helper.
     */
    public static final ComposeView showPetSettings(MainActivity act, String id) {
        Intrinsics.checkNotNullParameter(act, "act");
        Intrinsics.checkNotNullParameter(id, "id");
        // Installed before the dialog is built, so the returned ComposeView can find a lifecycle
        // owner on the activity when it attaches.
        ComponentStyle.installLifecycleOwner(act);
        // The content lambda captures the activity and doll id; mode 2 selects its behaviour and
        // is passed through as given.
        PetScreenLambda content = new PetScreenLambda(act, id, 2);
        return ComponentStyle.showSettingsDialog(act, new ComposableLambdaImpl(-1343163312, true, content));
    }

    /**
     * Draws the position section: the scale counter with four step tiles, the home-position badge,
     * the screen-bounds badge and the return-time badge, each backed by its own remembered tick.
     */
    public final void renderPositionSettings(MainActivity ctx, String dollId, Composer composer, int $changed) {
        composer.startRestartGroup(95304444);
        // Change bits per parameter: for ctx, 4 means changed and 2 means unchanged; for dollId,
        // 32 means changed and 16 means unchanged. These are merged with the caller's bits.
        int $dirty = $changed | (composer.changedInstance(ctx) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        // The body is skipped only when both parameters are reported unchanged (bits 2 and 16 set,
        // bit 1 clear), giving 18 under the mask 0x13; otherwise the whole section is drawn again.
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            composer.consume(NorrorenTheme.dhColorsLocal);
            // Nonzero 32 here means the doll id changed. Every remembered value below treats that
            // as invalid, so no state carries over from a previous doll.
            int idDirty = $dirty & 0x70;
            Object rememberedTick = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // Tick read back from the slot, or a fresh counter starting at 0 when the slot is
            // empty or the id changed; its value is only a key for the scale reload below.
            MutableState tick = (MutableState) (idDirty == 32 || rememberedTick == empty ? Counter.remember(0, composer) : rememberedTick);
            int tickValue = ((Number) tick.getValue()).intValue();
            // The stored scale is read again only when the tick value or the id changes, not on
            // every recomposition.
            boolean scaleChanged = composer.changed(tickValue) | idDirty == 32;
            Object scaleValue = composer.rememberedValue();
            if (scaleChanged || scaleValue == empty) {
                scaleValue = SettingsReader.loadPetScale(ctx, dollId);
                composer.updateRememberedValue(scaleValue);
            }
            // Percentage shown by the counter and passed to each step action; the step actions
            // clamp it through adjustScale.
            int pct = ((Number) scaleValue).intValue();
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            String scaleText = Counter.format(pct, "%");
            // Each step action captures pct and tick, so it is recreated whenever the scale, the
            // tick state, the activity or the id changes; otherwise a click would act on a stale
            // pct.
            boolean changed = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(pct) | composer.changed(tick);
            Object decrease = composer.rememberedValue();
            if (changed || decrease == empty) {
                // Mode 0 is the counter's decrease handler and mode 1, below, its increase
                // handler.
                ScaleStepAction action = new ScaleStepAction(ctx, dollId, pct, tick, 0);
                composer.updateRememberedValue(action);
                decrease = action;
            }
            Function0 onDecrease = (Function0) decrease;
            boolean changed2 = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(pct) | composer.changed(tick);
            Object increase = composer.rememberedValue();
            if (changed2 || increase == empty) {
                ScaleStepAction action = new ScaleStepAction(ctx, dollId, pct, tick, 1);
                composer.updateRememberedValue(action);
                increase = action;
            }
            // Counter row with the label, the formatted percentage and the decrease and increase
            // handlers; the trailing int carries change flags for the arguments.
            componentStyle.Counter("比例大小", scaleText, true, true, null, onDecrease, (Function0) increase, composer, 12586374);

            // Row of four step buttons
            Modifier.Companion modifier = Modifier.Companion;
            // A full-width row laid out start-aligned and top-aligned; 8 is both the padding value
            // passed here and the gap between the tiles.
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            float spacing = 8;
            Modifier rowModifier = LayoutShims.padding(fillWidth, 0.0F, spacing, 0.0F, 0.0F, 13);
            MeasurePolicy measurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer, 0);
            // The composite key hash, the current composition locals and the materialized modifier
            // are captured before the node starts, then stored on it below.
            int keyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 factory = NodeShims.Constructor;
            // The row's layout node is created on first composition and reused on later ones; the
            // setters below must run between startReusableNode and endNode.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, measurePolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, localMap);
            RuntimeShims.set(composer, keyHash, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            // Each tile gets weight 1, so after the three 8-unit spacers the four tiles share the
            // remaining width equally.
            Modifier modifier1 = ComposeCalls.weight(1.0F);
            boolean c = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(pct) | composer.changed(tick);
            Object minusTen = composer.rememberedValue();
            if (c || minusTen == empty) {
                // Modes 2 to 5 back the tiles labelled −10, −1, +1 and +10, in that order.
                ScaleStepAction scaleStepAction = new ScaleStepAction(ctx, dollId, pct, tick, 2);
                composer.updateRememberedValue(scaleStepAction);
                minusTen = scaleStepAction;
            }
            componentStyle.Tile("\u221210", modifier1, 0, false, (Function0) minusTen, composer, 196614, 12);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, spacing));
            Modifier modifier2 = ComposeCalls.weight(1.0F);
            boolean c2 = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(pct) | composer.changed(tick);
            Object minusOne = composer.rememberedValue();
            if (c2 || minusOne == empty) {
                ScaleStepAction scaleStepAction2 = new ScaleStepAction(ctx, dollId, pct, tick, 3);
                composer.updateRememberedValue(scaleStepAction2);
                minusOne = scaleStepAction2;
            }
            componentStyle.Tile("\u22121", modifier2, 0, false, (Function0) minusOne, composer, 196614, 12);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, spacing));
            Modifier modifier3 = ComposeCalls.weight(1.0F);
            boolean c3 = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(pct) | composer.changed(tick);
            Object plusOne = composer.rememberedValue();
            if (c3 || plusOne == empty) {
                ScaleStepAction scaleStepAction3 = new ScaleStepAction(ctx, dollId, pct, tick, 4);
                composer.updateRememberedValue(scaleStepAction3);
                plusOne = scaleStepAction3;
            }
            componentStyle.Tile("+1", modifier3, 0, false, (Function0) plusOne, composer, 196614, 12);
            ComposeCalls.Spacer(composer, LayoutShims.width(modifier, spacing));
            Modifier modifier4 = ComposeCalls.weight(1.0F);
            boolean c4 = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(pct) | composer.changed(tick);
            Object plusTen = composer.rememberedValue();
            if (c4 || plusTen == empty) {
                ScaleStepAction scaleStepAction4 = new ScaleStepAction(ctx, dollId, pct, tick, 5);
                composer.updateRememberedValue(scaleStepAction4);
                plusTen = scaleStepAction4;
            }
            componentStyle.Tile("+10", modifier4, 0, false, (Function0) plusTen, composer, 196614, 12);
            // Closes the row node opened above; the help text that follows is placed below the
            // row, not inside it.
            composer.endNode();
            ComponentStyle filled = ComponentStyle.FILLED;
            filled.BodyText("点加减号调整；开了预览的话，改动会立刻反映到桌面上那只人偶。", null, null, composer, 3078, 6);

            Object rememberedHomeTick = composer.rememberedValue();
            // Separate tick for the home-position badge; its action captures this state so a
            // change to it can trigger a fresh read.
            MutableState homeTick = (MutableState) (idDirty == 32 || rememberedHomeTick == empty ? Counter.remember(0, composer) : rememberedHomeTick);
            int homeTickValue = ((Number) homeTick.getValue()).intValue();
            boolean homeChanged = composer.changed(homeTickValue) | idDirty == 32;
            Object hasHome = composer.rememberedValue();
            if (homeChanged || hasHome == empty) {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                // Only whether a home position exists is remembered; the position itself is not
                // shown here.
                hasHome = SettingsReader.loadHomePosition(ctx, dollId) != null;
                composer.updateRememberedValue(hasHome);
            }
            boolean homeSet = (Boolean) hasHome;
            String setText = "已设置";
            String status3 = homeSet ? "已设置" : "未设置";
            boolean changed3 = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(homeTick);
            Object homeAction = composer.rememberedValue();
            if (changed3 || homeAction == empty) {
                // Mode 4 of the shared doll action task is the handler for the home-position
                // badge.
                homeAction = new DollActionTask2(ctx, dollId, homeTick, 4);
                composer.updateRememberedValue(homeAction);
            }
            componentStyle.Badge("初始位置", null, 2131165329, "她每次出现时站在哪儿；也能随时把她叫回去", status3, false,
                    (Function0) homeAction, composer, 100666758, 98);

            // Orientation value 2 is Configuration.ORIENTATION_LANDSCAPE; the bounds are stored
            // separately for landscape and portrait.
            boolean land = ctx.getResources().getConfiguration().orientation == 2;
            Object rememberedBoundsTick = composer.rememberedValue();
            MutableState boundsTick = (MutableState) (idDirty == 32 || rememberedBoundsTick == empty ? Counter.remember(0, composer) : rememberedBoundsTick);
            int boundsTickValue = ((Number) boundsTick.getValue()).intValue();
            // Orientation is part of the key, so rotating the device rereads whether bounds exist
            // for the new orientation.
            boolean boundsChanged = composer.changed(boundsTickValue) | idDirty == 32 | composer.changed(land);
            Object hasBounds = composer.rememberedValue();
            if (boundsChanged || hasBounds == empty) {
                String orientation = land ? "land" : "port";
                // Checks only whether the doll-scoped key exists, for example bounds_l_land in
                // landscape; a missing key means the whole screen is used.
                hasBounds = AppPrefs.prefs(ctx).contains(SettingsReader.scopedKey(dollId, "bounds_l_".concat(orientation)));
                composer.updateRememberedValue(hasBounds);
            }
            boolean boundsSet = (Boolean) hasBounds;
            // Shows the same "set" text as the home badge when bounds exist, and the whole-screen
            // label when they don't.
            String boundsStatus = !boundsSet ? "整屏" : setText;
            boolean changed6 = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(boundsTick);
            Object boundsAction = composer.rememberedValue();
            if (changed6 || boundsAction == empty) {
                // Mode 5 of the shared doll action task is the handler for the screen-bounds
                // badge.
                boundsAction = new DollActionTask2(ctx, dollId, boundsTick, 5);
                composer.updateRememberedValue(boundsAction);
            }
            componentStyle.Badge("屏幕范围", null, 2131165358, "她能走到屏幕的哪一块区域", boundsStatus, false,
                    (Function0) boundsAction, composer, 100666758, 98);

            Object rememberedReturnTick = composer.rememberedValue();
            // Same reset rule as the other ticks: a new counter on the first pass or when the doll
            // id changed.
            if (idDirty == 32 || rememberedReturnTick == empty) {
                rememberedReturnTick = Counter.remember(0, composer);
            }
            MutableState returnTick = (MutableState) rememberedReturnTick;
            int returnTickValue = ((Number) returnTick.getValue()).intValue();
            boolean returnChanged = composer.changed(returnTickValue) | idDirty == 32;
            Object returnValue = composer.rememberedValue();
            if (returnChanged || returnValue == empty) {
                returnValue = SettingsReader.loadReturnSeconds(ctx, dollId);
                composer.updateRememberedValue(returnValue);
            }
            int returnSeconds = ((Number) returnValue).intValue();
            // Zero or a negative value means the doll returns every time; a value such as 30 is
            // shown as the number with the seconds suffix.
            String returnText = returnSeconds <= 0 ? "每次回到初始位置" : Counter.format(returnSeconds, " 秒");
            boolean returnActionChanged = idDirty == 32 | composer.changedInstance(ctx) | composer.changed(returnTick);
            Object returnAction = composer.rememberedValue();
            if (returnActionChanged || returnAction == empty) {
                // Mode 2 of the shared doll action task is the handler for the return-time badge.
                returnAction = new DollActionTask2(ctx, dollId, returnTick, 2);
                composer.updateRememberedValue(returnAction);
            }
            componentStyle.Badge("回归时间", null, 2131165325, null, returnText, false, (Function0) returnAction, composer,
                    100663686, 106);
            filled.BodyText("回归时间：关闭人偶超过该秒数后再启动，人偶回到初始位置；填 0 表示每次都回。", null, null, composer, 3078, 6);
        } else {
            // Nothing changed and nothing forced a redraw, so the stored group is kept as is.
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Registers how this section is recomposed on its own: the block calls back into this
            // object with the same arguments and the original change bits, and mode 0 selects this
            // method.
            endRestartGroup.updateScope(new RecomposeBlock(this, ctx, dollId, $changed, 0));
        }
    }

    /**
     * Shared by the scale step actions: saves the clamped scale for the doll, changes the tick so
     * the screen reads the value again, then reloads the overlay if it is showing this doll.
     */
    public static final void adjustScale(MainActivity ctx, String dollId, int pct, MutableState tick, int delta) {
        Intrinsics.checkNotNullParameter(ctx, "ctx");
        // Scale is clamped to 20..400 percent: 395 + 10 stores 400, 25 − 10 stores 20, and 100 − 1
        // stores 99.
        int scale = Math.max(20, Math.min(400, pct + delta));
        // commit writes synchronously, so the new value is stored before the tick changes and
        // before any overlay reload runs.
        AppPrefs.prefs(ctx).edit().putInt(SettingsReader.scopedKey(dollId, "pet_scale"), scale).commit();
        // Counter.step receives the tick's current value, 1, and the state; the scale reload in
        // renderPositionSettings is keyed on the tick's value.
        Counter.step((Number) tick.getValue(), 1, tick);
        Intrinsics.checkNotNullParameter(dollId, "dollId");
        // Reload the overlay only when it currently shows this doll
        if (OverlayWindow.mainView != null && Intrinsics.areEqual(OverlayWindow.imagePath, dollId)) {
            OverlayWindow.reloadView(ctx);
        }
    }

    /**
     * Draws the edit dialog for one doll: the title shows the doll's name, and the content and
     * button lambdas are remembered composable lambdas.
     */
    public final void renderEditPet(MainActivity ctx, String dollId, Composer composer, int $changed) {
        composer.startRestartGroup(-703554430);
        int $dirty = $changed | (composer.changedInstance(ctx) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            // The doll is looked up again on every executed pass, not remembered.
            Doll target = DollStore.findDoll(ctx, dollId);
            // When the doll is not found, nothing is drawn; the group is closed and a recompose
            // scope is registered (mode 3) before returning, so the method runs again later
            // instead of leaving the group open.
            if (target == null) {
                ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
                if (endRestartGroup != null) {
                    endRestartGroup.updateScope(new RecomposeBlock(this, ctx, dollId, $changed, 3));
                }
                return;
            }
            Object rememberedTick = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // Tick handed to the button lambda; it is recreated when the doll id changes.
            MutableState tick = (MutableState) (($dirty & 0x70) == 32 || rememberedTick == empty ? Counter.remember(0, composer) : rememberedTick);
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            boolean ctxChanged = composer.changedInstance(ctx);
            Object dismiss = composer.rememberedValue();
            if (ctxChanged || dismiss == empty) {
                // Dismiss handler depends only on the activity, so it is rebuilt only when ctx
                // changes.
                dismiss = new ShizukuAction(ctx, 4);
                composer.updateRememberedValue(dismiss);
            }
            Function0 onDismiss = (Function0) dismiss;
            // The content lambda receives the doll id, the theme colours read just above and the
            // activity; its fixed key keeps the same lambda instance across recompositions.
            ComposableLambdaImpl content = ComposeCalls.rememberComposableLambda(-968543558, new PageContentLambda(dollId, colors, ctx, 1), composer);
            ComposableLambdaImpl buttons = ComposeCalls.rememberComposableLambda(1436582191, new EditPetLambda(tick, ctx, dollId, 0), composer);
            componentStyle.AlertPrompt("编辑人偶", target.name, onDismiss, false, content, 0, buttons, composer, 113273862, 96);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new RecomposeBlock(this, ctx, dollId, $changed, 4));
        }
    }

    /**
     * Draws the action section: three navigation badges (animations, gestures, away), then the
     * random-action checkbox and the throw checkbox, each with a help line.
     */
    public final void renderActionSettings(MainActivity ctx, String dollId, Composer composer, int $changed) {
        composer.startRestartGroup(-1536660943);
        int $dirty = $changed | (composer.changedInstance(ctx) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        if (composer.shouldExecute(($dirty & 0x13) != 18, $dirty & 1)) {
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            boolean ctxChanged = composer.changedInstance(ctx);
            int idDirty = $dirty & 0x70;
            boolean changed = ctxChanged | idDirty == 32;
            Object animationsAction = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (changed || animationsAction == empty) {
                // Modes 5, 6 and 7 of the shared runnable open the animations, gestures and away
                // pages; each handler is rebuilt only when the activity or id changes.
                animationsAction = new DollActionRunnable(ctx, dollId, 5);
                composer.updateRememberedValue(animationsAction);
            }
            componentStyle.Badge("动作", null, 2131165301, "这只人偶的全部动画，可预览每一帧、改名、调速", null, false,
                    (Function0) animationsAction, composer, 100666758, 114);
            boolean changed2 = composer.changedInstance(ctx) | idDirty == 32;
            Object gesturesAction = composer.rememberedValue();
            if (changed2 || gesturesAction == empty) {
                gesturesAction = new DollActionRunnable(ctx, dollId, 6);
                composer.updateRememberedValue(gesturesAction);
            }
            componentStyle.Badge("操作", null, 2131165345, "单击 / 双击 / 三击 / 长按分别做什么", null, false,
                    (Function0) gesturesAction, composer, 100666758, 114);
            boolean changed3 = composer.changedInstance(ctx) | idDirty == 32;
            Object awayAction = composer.rememberedValue();
            if (changed3 || awayAction == empty) {
                awayAction = new DollActionRunnable(ctx, dollId, 7);
                composer.updateRememberedValue(awayAction);
            }
            componentStyle.Badge("暂离", null, 2131165347, "多久没人理她就开始休息、什么时候回来", null, false,
                    (Function0) awayAction, composer, 100666758, 114);

            Object rememberedTick = composer.rememberedValue();
            // Tick shared by both random-action reads and passed to the toggle, so a change to it
            // makes both values be read again.
            State tick = (MutableState) (idDirty == 32 || rememberedTick == empty ? Counter.remember(0, composer) : rememberedTick);
            int refresh = ((Number) tick.getValue()).intValue();
            boolean randomChanged = composer.changed(refresh) | idDirty == 32;
            Object randomValue = composer.rememberedValue();
            if (randomChanged || randomValue == empty) {
                Intrinsics.checkNotNullParameter(ctx, "context");
                // Stored preference for random actions, read under a per-doll key and off when the
                // key is absent.
                randomValue = AppPrefs.prefs(ctx).getBoolean(AppPrefs.randomActionKey(dollId), false);
                composer.updateRememberedValue(randomValue);
            }
            boolean showRandom = (Boolean) randomValue;
            int refresh2 = ((Number) tick.getValue()).intValue();
            // ReloadCounter is part of the key for the animation check, so a reload elsewhere
            // makes this check run again even when the tick is unchanged.
            int version = ReloadCounter.getCount();
            boolean invalid = composer.changed(refresh2) | idDirty == 32 | composer.changed(version);
            Object hasAnyValue = composer.rememberedValue();
            if (invalid || hasAnyValue == empty) {
                // Checks whether the doll has any random action; the checkbox below depends on it.
                hasAnyValue = DollAnimations.hasRandomAction(ctx, dollId);
                composer.updateRememberedValue(hasAnyValue);
            }
            boolean hasAny = (Boolean) hasAnyValue;
            String title = hasAny ? "随机动作" : "随机动作（先去添加随机动作）";
            // The box appears checked only when the preference is on and a random action exists;
            // with none, a stored true still shows unchecked.
            boolean checked = showRandom && hasAny;
            String str = hasAny ? "没事时每 13~30 秒自己播一个随机动作，贴边时不播" : "「动作」页的随机动作组是空的，先加一个并加上帧";
            boolean toggleChanged = composer.changed(hasAny) | composer.changedInstance(ctx) | idDirty == 32 | composer.changed(tick);
            Object randomToggle = composer.rememberedValue();
            if (toggleChanged || randomToggle == empty) {
                // The toggle captures hasAny, so it is rebuilt whenever that result changes as
                // well as on activity, id or tick changes.
                randomToggle = new ToggleCallback(hasAny, ctx, dollId, tick, 0);
                composer.updateRememberedValue(randomToggle);
            }
            // The icon resource, the mask and the toggle callback are passed as given; the
            // checkbox receives the computed title, state and description.
            componentStyle.CheckboxRow(title, checked, null, str, 2131165401, false, (Function1) randomToggle, composer, 12607488, 36);
            ComponentStyle filled = ComponentStyle.FILLED;
            filled.BodyText(hasAny ? "拖动、点击之类的操作随时能打断它。" : "加一个动作并加上帧，这个开关就能打开了。", null, null,
                    composer, 3072, 6);

            Object rememberedThrowTick = composer.rememberedValue();
            // Own tick for the throw setting, separate from the random-action tick above.
            if (idDirty == 32 || rememberedThrowTick == empty) {
                rememberedThrowTick = Counter.remember(0, composer);
            }
            MutableState throwTick = (MutableState) rememberedThrowTick;
            int throwTickValue = ((Number) throwTick.getValue()).intValue();
            boolean throwChanged = composer.changed(throwTickValue) | idDirty == 32;
            Object throwValue = composer.rememberedValue();
            if (throwChanged || throwValue == empty) {
                Intrinsics.checkNotNullParameter(ctx, "context");
                throwValue = AppPrefs.prefs(ctx)
                        .getBoolean("throw_enabled_".concat(dollId != null && dollId.length() != 0 ? dollId : "_"), true);
                composer.updateRememberedValue(throwValue);
            }
            boolean throwOn = (Boolean) throwValue;
            String desc = throwOn ? "松手后顺着甩出方向飞出去，撞边弹几下再停" : "已关闭：松手就地放下，只做贴边吸附";
            boolean throwToggleChanged = composer.changedInstance(ctx) | idDirty == 32 | composer.changed(throwTick);
            Object throwToggle = composer.rememberedValue();
            if (throwToggleChanged || throwToggle == empty) {
                // Mode 0 of this action class is the throw toggle; it captures the throw tick so
                // the checkbox reads the value again after a change.
                throwToggle = new BackgroundPickAction(ctx, dollId, throwTick, 0);
                composer.updateRememberedValue(throwToggle);
            }
            componentStyle.CheckboxRow("甩抛", throwOn, null, desc, 2131165372, false, (Function1) throwToggle, composer, 12607494, 36);
            filled.BodyText(throwOn ? "拖动、贴边吸附不受影响。想彻底不要这个手感就把它关掉。" : "拖动、贴边吸附不受影响。", null, null,
                    composer, 3072, 6);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup2 = composer.endRestartGroup();
        if (endRestartGroup2 != null) {
            // Mode 2 makes the recompose block re-invoke this action section.
            endRestartGroup2.updateScope(new RecomposeBlock(this, ctx, dollId, $changed, 2));
        }
    }

    /**
     * Draws the dialog section: badges for the talk lines, the character setup with a set or
     * not-yet-filled summary, and the memory store.
     */
    public final void renderDialogSettings(MainActivity ctx, String dollId, Composer composer, int $changed) {
        composer.startRestartGroup(-602552938);
        int i = $changed | (composer.changedInstance(ctx) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        if (composer.shouldExecute((i & 0x13) != 18, i & 1)) {
            // The persona check is keyed on ReloadCounter and the id rather than a local tick, so
            // it runs again after a global reload.
            int v = ReloadCounter.getCount();
            int idDirty = i & 0x70;
            boolean invalid = composer.changed(v) | idDirty == 32;
            Object personaValue = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (invalid || personaValue == empty) {
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                boolean hasPersona;
                // The persona counts as set if the free-text persona is non-blank after trimming;
                // only otherwise is the structured spec loaded and checked.
                if (StringsKt.trim(SettingsReader.loadPersona(ctx, dollId)).toString().length() > 0) {
                    hasPersona = true;
                } else {
                    Persona list = SettingsReader.loadPersonaSpec(ctx, dollId);
                    // Set when any text field of the spec is non-empty or any of its three lists
                    // has an entry; an all-empty spec means not set.
                    hasPersona = !(list.brief.length() == 0 && list.scenario.length() == 0 && list.style.length() == 0
                            && list.callsYou.length() == 0 && list.youCall.length() == 0 && list.greeting.length() == 0
                            && list.examples.length() == 0 && list.tags.length() == 0 && list.postscript.length() == 0
                            && list.injections.isEmpty() && list.lore.isEmpty() && list.rules.isEmpty());
                }
                personaValue = hasPersona;
                composer.updateRememberedValue(personaValue);
            }
            boolean personaSet = (Boolean) personaValue;
            ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            boolean changed = composer.changedInstance(ctx) | idDirty == 32;
            Object talkAction = composer.rememberedValue();
            if (changed || talkAction == empty) {
                // Modes 2, 3 and 4 of the shared runnable open the talk lines, character setup and
                // memory pages.
                talkAction = new DollActionRunnable(ctx, dollId, 2);
                composer.updateRememberedValue(talkAction);
            }
            componentStyle.Badge("交谈内容", null, 2131165365, "她随机冒出的台词，一条一句", null, false,
                    (Function0) talkAction, composer, 100666758, 114);
            // The summary is the only part that depends on the persona check; the badge's status
            // argument stays null.
            String personaSum = personaSet ? "性格 / 世界观 / 说话风格 / 开场白 · 已设置" : "性格 / 世界观 / 说话风格 / 开场白 · 还没填";
            boolean changed2 = composer.changedInstance(ctx) | idDirty == 32;
            Object personaAction = composer.rememberedValue();
            if (changed2 || personaAction == empty) {
                personaAction = new DollActionRunnable(ctx, dollId, 3);
                composer.updateRememberedValue(personaAction);
            }
            componentStyle.Badge("角色设定", null, 2131165402, personaSum, null, false, (Function0) personaAction, composer,
                    100663686, 114);
            boolean changed3 = composer.changedInstance(ctx) | idDirty == 32;
            Object memoryAction = composer.rememberedValue();
            if (changed3 || memoryAction == empty) {
                memoryAction = new DollActionRunnable(ctx, dollId, 4);
                composer.updateRememberedValue(memoryAction);
            }
            componentStyle.Badge("记忆库", null, 2131165305, "她自己的长期记忆，与其它人偶完全隔离", null, false,
                    (Function0) memoryAction, composer, 100666758, 114);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            // Mode 1 makes the recompose block re-invoke this dialog section.
            endRestartGroup.updateScope(new RecomposeBlock(this, ctx, dollId, $changed, 1));
        }
    }
}
