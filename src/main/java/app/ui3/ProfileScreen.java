/*
 * Drives a profile and settings drawer built directly on Compose runtime calls. Static state holds
 * an open flag and a progress value from 0 to 1. Drags (through SliderPointerHandler and
 * SliderDragHandler) write progress directly, while updateProgress, reset and toggleExpanded
 * animate it with one cancellable job on a scope built on Dispatchers.Main. SettingsPanel reads
 * that state to draw a dimming scrim and the panel, nests ProfileHeader, and lists the fixed items
 * entries. ProfileHeader caches name, bio and avatar from preferences, keyed on
 * DimensionFormatter.value, and each composable re-registers itself for recomposition through
 * QuickActionLambda.
 */
package app.ui3;

import app.ui.ImageShims;

import androidx.compose.foundation.layout.OffsetKt;
import app.ui.AlignmentValues;
import app.ui.ComposeCalls;
import app.ui3.ScreenShims;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.LayerBlocker;
import app.ui.ThemeSupplier;
import material.Texts;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import kotlin.collections.CollectionsKt;

import com.norroren.app.MainActivity;

import app.core.CoroutineLauncher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.Job;

import androidx.compose.ui.draw.ClipKt;

import androidx.compose.ui.unit.TextUnitKt;
import app.core.ClickableKt;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontWeight;

import app.ui2.CardOps;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.ui.ComposeValues;
import app.ui2.DrawOps;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.Shape;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import app.norroren.MenuActionHandler;

import kotlin.Unit;

import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.ui.Modifier;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.SizeKt;

import app.ui.ComposeValues;
import androidx.compose.ui.layout.MeasurePolicy;

import kotlin.jvm.functions.Function0;
import app.ui.NodeShims;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;

import app.ui.RuntimeShims;

import app.ui.ComposeValues;

import androidx.compose.ui.input.pointer.SuspendingPointerInputFilterKt;

import androidx.compose.runtime.Composer;
import app.ui.ComposeValues;
import app.ui.RuntimeShims;
import androidx.compose.runtime.CompositionLocalMap;
import java.lang.Object;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;

import kotlinx.coroutines.CoroutineDispatcher;

import app.ui.LayoutShims;

import kotlin.text.StringsKt;

import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Alignment;

import androidx.compose.ui.unit.Density;

public final class ProfileScreen {

    /**
     * Weak handle to the activity, read only by updateBlocking; when it is unset or its activity
     * has been collected, blocking updates are skipped.
     */
    public static WeakReference activityRef;
    /**
     * Scope on the main dispatcher that runs the progress animations launched by updateProgress.
     */
    public static final CoroutineScope scope;
    public static final ProfileScreen instance;

    /**
     * Logical open flag; while it is true, SettingsPanel renders even when progress is 0.
     */
    public static final MutableState expanded;
    /**
     * Drawer position: reset drives it to 0 and toggleExpanded settles it at 0 or 1. Drag writes
     * are clamped into 0..1, and the scrim alpha scales with it.
     */
    public static final MutableState dragProgress;
    /**
     * The most recent animation job; a new animation or a drag cancels it first, so the older
     * animation stops writing dragProgress.
     */
    public static Job pendingJob;
    /**
     * Read-only list of seven entries that SettingsPanel renders in order; that order also fixes
     * which remembered slot each loop iteration reads.
     */
    public static final List items;

    static {
        ProfileScreen profileScreen;
        final CoroutineDispatcher dispatcher = Dispatchers.getMain();
        scope = CoroutineLauncher.scopeOf(dispatcher);
        profileScreen = new ProfileScreen();
        instance = profileScreen;
        expanded = RuntimeShims.mutableStateOf(Boolean.FALSE);
        dragProgress = RuntimeShims.mutableStateOf(0.0f);
        // One entry uses a different SlotConfig constructor (a boolean and an action instead of a
        // handler and a number), and the last two pass null where the others pass a fixed text.
        items = CollectionsKt.listOf(new SlotConfig[]{new SlotConfig(new MenuActionHandler(20), new MenuActionHandler(22),
                "\u5934\u50cf\u3001\u6635\u79f0\u3001\u4e2a\u6027\u7b7e\u540d", new MenuActionHandler(24), 8),
                new SlotConfig(new MenuActionHandler(25), new MenuActionHandler(26),
                "\u4e3b\u9898\u3001\u80cc\u666f\u3001\u804a\u5929\u6c14\u6ce1\u3001\u5f39\u7a97", new MenuActionHandler(27), 8),
                new SlotConfig(new MenuActionHandler(28), new MenuActionHandler(29), "\u8ba9\u5979\u4eec\u51fa\u73b0\u5728\u684c\u9762\u4e0a", true,
                new SettingsActions(0)),
                new SlotConfig(new SettingsActions(2), new SettingsActions(1), "\u62bd\u53d6\u4e0e\u68c0\u7d22\u7b56\u7565", new SettingsActions(3), 8),
                new SlotConfig(new SettingsActions(4), new SettingsActions(5), "\u7f16\u8f91\u3001\u542f\u505c\u3001\u5c01\u9762\u3001\u52a8\u4f5c",
                new SettingsActions(6), 8), new SlotConfig(new SettingsActions(7), new SettingsActions(8), null, new SettingsActions(9), 12),
                new SlotConfig(new SettingsActions(10), new MenuActionHandler(21), null, new MenuActionHandler(23), 12)});
    }

    /**
     * Cancels any running animation, then launches a FloatAnimator toward target and keeps the new
     * job so the next call or a drag can cancel it in turn.
     */
    public static void updateProgress(float target) {
        final Job existingJob = pendingJob;
        if (existingJob != null) {
            existingJob.cancel(null);
        }
        final FloatAnimator floatAnimator = new FloatAnimator(target, null);
        pendingJob = CoroutineLauncher.launch(scope, null, floatAnimator, 3);
    }

    /**
     * Collapses the drawer by clearing expanded first and then animating progress to 0.
     * SettingsPanel keeps rendering until progress reaches 0.001 or below, so the closing
     * animation stays visible.
     */
    public static void reset() {
        expanded.setValue(Boolean.FALSE);
        updateProgress(0.0f);
        updateBlocking();
    }

    /**
     * Both a missing reference and a collected activity make this a no-op.
     */
    public static void updateBlocking() {
        final Reference weakRef = activityRef;
        if (weakRef != null) {
            final MainActivity activity = (MainActivity) weakRef.get();
            if (activity != null) {
                LayerBlocker.updateBlocking(activity);
            }
        }
    }

    /**
     * Settles the drawer after a drag instead of flipping it: progress above one third opens and
     * anything else closes. For example, 0.5 sets expanded true and animates to 1, while 0.3
     * clears it and animates to 0.
     */
    public static void toggleExpanded() {
        final boolean newExpanded = ((Number) dragProgress.getValue()).floatValue() > 0.33333334f;
        expanded.setValue(newExpanded);
        final float target = newExpanded ? 1.0f : 0.0f;
        updateProgress(target);
        updateBlocking();
    }

    /**
     * Draws the avatar, the name and a bio row inside a full-width column, taking colours and
     * fonts from theme composition locals.
     */
    public final void ProfileHeader(final MainActivity activity, Composer composer, final int $changed) {
        composer.startRestartGroup(1166918883);
        // Bit 4 or 2 records whether activity differs from last time. The body is skipped only
        // when the activity is reported unchanged and the force bit (bit 0) is clear.
        int dirty = $changed | (composer.changedInstance(activity) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            final DhColors dhColorsLocal = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            final int intValue = ((Number) DimensionFormatter.value.getValue()).intValue();
            // All three remembered values below are keyed on the same counter, so bumping
            // DimensionFormatter.value reloads all of them. Their rememberedValue calls must stay
            // in this order because slots are read by position.
            final boolean nameChanged = composer.changed(intValue);
            Object next = composer.rememberedValue();
            final Object composerEmptyMarker = ComposeValues.Empty;
            String avatarPath = "";
            if (nameChanged || next == composerEmptyMarker) {
                // This literal is used when the stored name is missing, blank after trimming, or
                // reading it throws. For example, "  abc " shows as "abc", while "   " shows the
                // literal.
                String name = "我";
                try {
                    final SharedPreferences prefs = AppPrefs.prefs(activity);
                    String string = prefs.getString("my_name", "");
                    if (string == null) {
                        string = "";
                    }
                    if (StringsKt.trim(string).toString().length() != 0) {
                        name = StringsKt.trim(string).toString();
                    }
                } catch (Throwable t) {
                }
                next = name;
                composer.updateRememberedValue(next);
            }
            final String myName = (String) next;
            final boolean bioChanged = composer.changed(intValue);
            next = composer.rememberedValue();
            // A null value or any exception yields an empty bio, which later selects the
            // placeholder text.
            if (bioChanged || next == composerEmptyMarker) {
                try {
                    final SharedPreferences prefs = AppPrefs.prefs(activity);
                    final String string = prefs.getString("my_bio", "");
                    if (string != null) {
                        next = string;
                    } else {
                        next = "";
                    }
                } catch (Throwable t) {
                    next = "";
                }
                composer.updateRememberedValue(next);
            }
            final String myBio = (String) next;
            final boolean avatarChanged = composer.changed(intValue);
            next = composer.rememberedValue();
            // An empty path, a failed load or a recycled result leaves the remembered bitmap null,
            // which later selects the fallback glyph.
            if (avatarChanged || next == composerEmptyMarker) {
                try {
                    final SharedPreferences prefs = AppPrefs.prefs(activity);
                    final String string = prefs.getString("my_avatar", "");
                    if (string != null) {
                        avatarPath = string;
                    }
                } catch (Throwable t) {
                }
                final int length = avatarPath.length();
                next = null;
                if (length != 0) {
                    try {
                        final Bitmap bmp = DollStore.loadScaledBitmap(256, activity, avatarPath);
                        if (bmp != null && !bmp.isRecycled()) {
                            next = bmp;
                        }
                    } catch (Throwable t) {
                    }
                }
                composer.updateRememberedValue(next);
            }
            final Bitmap bitmap = (Bitmap) next;

            // Root column
            final Modifier.Companion baseModifier = Modifier.Companion;
            final Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            // Each layout node here follows one sequence: start a reusable node, create it when
            // inserting or reuse it otherwise, then set the measure policy, composition locals,
            // key hash and modifier. Every start is paired with an endNode further down.
            final MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0x0);
            final int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap compositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier modifier = ComposedModifierKt.materializeModifier(composer, fillWidth);
            final Function0 composeKey = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            final Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, measurePolicy);
            final Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, compositionLocalMap);
            final Integer columnHashBoxed = columnHash;
            final Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, columnHashBoxed, setHash);
            final Function1 applyNode = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyNode);
            final Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, modifier);

            // Avatar box
            final Modifier backgroundModifier =
                    CardOps.background(
                            ClipKt.clip(LayoutShims.size(baseModifier, 66), LayoutShims.roundedCorners(999)),
                            dhColorsLocal.soft,
                            ComposeValues.RectangleShape
                    );

            // Avatar box, 66 in size, clipped to the rounded shape, filled with the soft colour
            // and centring its single child.
            final MeasurePolicy boxAutoMeasure = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            final int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap boxLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, backgroundModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, boxAutoMeasure);
            RuntimeShims.set(composer, setLocalMap, boxLocalMap);
            RuntimeShims.setHashAndInit(boxHash, composer, setHash, composer, applyNode);
            RuntimeShims.set(composer, setModifier, boxModifier);

            // The bitmap is checked again because a remembered bitmap can be recycled after
            // caching, and drawing it would then fail. The two distinct replace-group keys keep
            // the image branch and the glyph branch from sharing slot state.
            if (bitmap != null && !bitmap.isRecycled()) {
                composer.startReplaceGroup(1792390908);
                final AndroidImageBitmap androidPainter = new AndroidImageBitmap(bitmap);
                ImageShims.Image(
                        androidPainter,
                        null,
                        ScreenShims.fillMaxSize(1.0f),
                        ComposeValues.Crop,
                        composer,
                        0x61B0
                );
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1792768643);
                ComponentStyle.OUTLINED.IconGlyph(
                        2131165323,
                        28.0f,
                        dhColorsLocal.subtitle,
                        null,
                        composer,
                        24630,
                        8
                );
                composer.endReplaceGroup();
            }
            // Closes the avatar box; the spacer, the name and the bio row that follow are children
            // of the root column.
            composer.endNode();

            // Name + bio column
            LayoutShims.spacer(composer, LayoutShims.height(baseModifier, 12));

            // Name text
            final long nameSize = TextUnitKt.getSp(0x13);
            // The name is drawn at getSp(0x13), which is 19 sp, in bold and the title colour with
            // the theme font.
            final FontFamily fontLocal = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            final FontWeight weight = ComposeValues.Bold;
            Texts.text(
                    myName,
                    null,
                    dhColorsLocal.title,
                    nameSize,
                    weight,
                    fontLocal,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    1,
                    0,
                    null,
                    composer,
                    1597440,
                    24960,
                    241450
            );

            LayoutShims.spacer(composer, LayoutShims.height(baseModifier, 4));

            // Bio row
            final Alignment.Vertical alignment2 = AlignmentValues.CenterVertically;
            // Bio row: a glyph, a gap of width 6 and the bio text, centred vertically.
            final MeasurePolicy measurePolicy2 = RowKt.rowMeasurePolicy(ArrangementValues.Start, alignment2, composer, 0x30);
            final int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap rowCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, baseModifier);

            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, measurePolicy2);
            RuntimeShims.set(composer, setLocalMap, rowCompositionLocalMap);
            RuntimeShims.setHashAndInit(rowHashCode, composer, setHash, composer, applyNode);
            RuntimeShims.set(composer, setModifier, rowModifier);

            // Pencil icon
            ComponentStyle.OUTLINED.IconGlyph(
                    2131165389,
                    14.0f,
                    dhColorsLocal.stroke,
                    null,
                    composer,
                    24630,
                    8
            );

            LayoutShims.spacer(composer, LayoutShims.width(baseModifier, 6));

            // An empty bio shows a placeholder literal in the dimmer stroke colour; otherwise the
            // bio is drawn in the subtitle colour.
            final String bioText = (myBio.length() == 0)
                    ? "还没有个性签名"
                    : myBio;
            final long bioColor = (myBio.length() == 0)
                    ? dhColorsLocal.stroke
                    : dhColorsLocal.subtitle;
            final long bioSize = TextUnitKt.pack(4294967296L, 12.0f);
            // The bio takes its font from typographyLocal, while the name uses fontLocal.
            final FontFamily typographyLocal = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);

            Texts.text(
                    bioText,
                    null,
                    bioColor,
                    bioSize,
                    null,
                    typographyLocal,
                    0L,
                    null,
                    0L,
                    2,
                    false,
                    2,
                    0,
                    null,
                    composer,
                    24576,
                    24960,
                    241514
            );

            // Closes the bio row, then the root column opened at the top.
            composer.endNode();
            composer.endNode();
        } else {
            // Skipping leaves the previously emitted nodes in place.
            composer.skipToGroupEnd();
        }

        // A non-null scope means this group can recompose on its own. A QuickActionLambda with
        // selector 2 becomes its restart callback and receives the caller's original $changed, not
        // dirty.
        final ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new QuickActionLambda(this, activity, $changed, 2));
        }
    }

    /**
     * Renders the drawer: a full-screen box holding the scrim and a side panel whose content
     * scrolls vertically and reacts to horizontal drags.
     */
    public final void SettingsPanel(final MainActivity activity, Composer composer, final int $changed) {
        composer.startRestartGroup(2102941630);
        // Bits 4 and 2 track activity, and bits 32 and 16 track this receiver. Mask 19 tests both
        // "same" bits plus the force bit, so the body is skipped only when both are unchanged and
        // nothing forces it.
        final int dirty = (composer.changedInstance(activity) ? 4 : 2) | $changed | (composer.changedInstance(this) ? 32 : 16);
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            final float progress = ((Number) dragProgress.getValue()).floatValue();
            // When the drawer is closed and progress is at or below 0.001, nothing is emitted. The
            // restart group must still be ended here and a scope registered (selector 0), because
            // this path returns before the shared end.
            if (!(Boolean) expanded.getValue() && progress <= 0.0010f) {
                final ScopeUpdateScope earlyScope = composer.endRestartGroup();
                if (earlyScope != null) {
                    earlyScope.updateScope(new QuickActionLambda(this, activity, $changed, 0));
                    return;
                }
                return;
            }
            final DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            final Density density = (Density) composer.consume(ComposeValues.LocalDensity);
            // The width 300 is converted through the current Density. The resulting pixel value
            // keys the offset and the drag handler and serves as the drag sensitivity.
            final float panelWidth = 300;
            final float panelWidthPx = DrawOps.dpToPx(density, panelWidth);
            final Modifier.Companion baseModifier = Modifier.Companion;
            final Modifier fillSize = ScreenShims.fillMaxSize(1.0f);
            final MeasurePolicy boxAutoMeasure = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
            final int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
            final Modifier boxModifier = ComposedModifierKt.materializeModifier(composer, fillSize);
            final Function0 composeKey = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            final Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, boxAutoMeasure);
            final Function2 setLocalMap = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocalMap, localMap);
            final Integer hashCodeBoxed = hashCode;
            final Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, hashCodeBoxed, setHash);
            final Function1 applyNode = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyNode);
            final Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, boxModifier);

            // Dimmed backdrop, its alpha follows the drag progress
            final Modifier scrimSize = ScreenShims.fillMaxSize(1.0f);
            final long scrimColor = colors.scrim;
            // Scrim alpha scales with progress: a scrim colour with alpha 0.6 is drawn at 0.3 when
            // progress is 0.5, and fully transparent at progress 0.
            final long tintedScrim = DrawOps.withAlpha(scrimColor, progress * ScreenShims.alpha(scrimColor));
            final Shape rectangle = ComposeValues.RectangleShape;
            final Modifier scrimModifier = CardOps.background(scrimSize, tintedScrim, rectangle);
            Object dismissAction = composer.rememberedValue();
            final Object empty = ComposeValues.Empty;
            // Remembered with no key, so the same dismiss action instance is kept for as long as
            // this slot lives.
            if (dismissAction == empty) {
                dismissAction = new ProfileDrawerAction(9);
                composer.updateRememberedValue(dismissAction);
            }
            // The scrim box covers the whole screen and is emitted before the panel, so the panel
            // sits above it and clicks outside the panel reach the remembered action.
            BoxKt.Box(ClickableKt.clickableWithPressIndication(scrimModifier, (Function0) dismissAction, composer, 48), composer, 0);

            // Sliding panel
            final Modifier panelSize = SizeKt.fillMaxHeight(LayoutShims.width(baseModifier, panelWidth), 1.0f);
            final boolean offsetChanged = composer.changed(panelWidthPx);
            Object offsetLambda = composer.rememberedValue();
            // Rebuilt only when the pixel width changes, for example after a density change.
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new OffsetModifier(panelWidthPx);
                composer.updateRememberedValue(offsetLambda);
            }
            final Modifier panelModifier = CardOps.background(OffsetKt.offset(panelSize, (Function1) offsetLambda), colors.sheet, rectangle);
            final Unit unit = Unit.INSTANCE;
            final boolean handlerChanged = composer.changed(panelWidthPx);
            Object pointerHandler = composer.rememberedValue();
            if (handlerChanged || pointerHandler == empty) {
                // The handler divides each horizontal drag by panelWidthPx, so dragging one full
                // panel width moves progress by 1; for example, 150 px on a 750 px panel adds 0.2.
                pointerHandler = new SliderPointerHandler(panelWidthPx);
                composer.updateRememberedValue(pointerHandler);
            }
            // The pointerInput key is Unit, which never changes, so key comparison never restarts
            // the gesture detection. Scrolling is applied outside the drag handling.
            final Modifier scrollModifier = ComposeCalls.verticalScroll(
                    SuspendingPointerInputFilterKt.pointerInput(panelModifier, unit, (PointerInputEventHandler) pointerHandler),
                    ComposeCalls.rememberScrollState(composer),
                    true);
            final float horizontalPadding = 18;
            final Modifier contentModifier = LayoutShims.padding(scrollModifier, horizontalPadding, 0.0f, 2);
            final MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            final int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            final CompositionLocalMap columnLocalMap = composer.getCurrentCompositionLocalMap();
            final Modifier columnModifier = ComposedModifierKt.materializeModifier(composer, contentModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(composeKey);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, columnPolicy);
            RuntimeShims.set(composer, setLocalMap, columnLocalMap);
            RuntimeShims.setHashAndInit(columnHash, composer, setHash, composer, applyNode);
            RuntimeShims.set(composer, setModifier, columnModifier);

            LayoutShims.spacer(composer, LayoutShims.height(baseModifier, 20));
            // Passes only the activity's change bits (dirty & 0xe), so the header can skip when
            // the activity is unchanged.
            ProfileScreen.instance.ProfileHeader(activity, composer, dirty & 0xe);
            // horizontalPadding (18) is reused here as the height of the gap below the header.
            LayoutShims.spacer(composer, LayoutShims.height(baseModifier, horizontalPadding));
            final ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            componentStyle.Spacer(null, composer, 0x30);
            LayoutShims.spacer(composer, LayoutShims.height(baseModifier, 10));
            // The replace group wraps the item loop so its children sit under one stable group
            // key.
            composer.startReplaceGroup(-741858815);

            // Settings items: bind leading (text) and trailing (resId) lambdas to each item
            for (SlotConfig actionButton : (List<SlotConfig>) items) {
                // Label and icon resource are recomputed on every composition by calling the
                // entry's functions with the activity; only the click action is remembered.
                final String label = (String) actionButton.leading.invoke(activity);
                final Integer iconRes = (Integer) actionButton.trailing.invoke(activity);
                // items is fixed, so each iteration reads the same remembered slot across
                // compositions. The action is rebuilt when either the entry or the activity
                // instance changes.
                final boolean itemChanged = composer.changed(actionButton) | composer.changedInstance(activity);
                Object next = composer.rememberedValue();
                if (itemChanged || next == empty) {
                    next = new ActionTask(11, actionButton, activity);
                    composer.updateRememberedValue(next);
                }
                final Function0 value = (Function0) next;
                // Badge receives the text, the icon resource, the entry's label field and the
                // click action; the trailing integers are the composer's change and default masks.
                componentStyle.Badge(
                        label, null, iconRes,
                        actionButton.label, null, false,
                        value, composer, 0x6000000, 0x72
                );
            }

            composer.endReplaceGroup();
            LayoutShims.spacer(composer, LayoutShims.height(baseModifier, 28));
            // Closes the content column, then the full-screen box.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // The normal path registers selector 1 as the restart callback, while the early return
        // above registers selector 0.
        final ScopeUpdateScope scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.updateScope(new QuickActionLambda(this, activity, $changed, 1));
        }
    }
}
