package app.ui3;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.LayerBlocker;
import app.ui.ThemeSupplier;
import app.ui4.LabelText;

import android.content.SharedPreferences;
import android.graphics.Bitmap;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import collections.ListFactory;

import com.norroren.app.MainActivity;

import coroutines.CoroutineLauncher;
import coroutines.Dispatchers;
import coroutines.Job;
import coroutines.Memory;

import draw.ClipModifiers;

import app.core.ColorAlpha;
import ext.TapModifier;

import font.FontFamily;
import font.FontWeight;

import foundation.BackgroundModifier;

import functions.Function0;
import functions.Function1;

import graphics.ColorFilterHolder;
import graphics.ColorValue;
import graphics.ImagePainter;
import graphics.Shape;

import internal.ContextScope;
import internal.CoroutineContexts;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.List;

import lambdas.SettingsLambda;

import lang.Unit;

import layout.Arrangements;
import layout.BoxLayout;
import layout.ColumnLayout;
import layout.FillModifier;
import layout.LayoutModifiers;
import layout.MeasurePolicy;
import layout.RowLayout;
import layout.RowPolicy;
import layout.SizeModifiers;

import app.dispatch.ContentScale;
import app.dispatch.MeasureResult;

import node.ComposeKey;
import node.ComposeNodeFactories;
import node.ComposerSetter;
import node.NodeUpdater;

import nodes.NodeHelpers;

import platform.CompositionLocals;

import pointer.PointerInputModifiers;

import runtime.Composer;
import runtime.ComposerCompanion;
import runtime.ComposerUpdater;
import runtime.CompositionScope;
import runtime.EmptyMarker;
import androidx.compose.runtime.MutableState;
import runtime.ScopeUpdate;

import scheduling.CoroutineDispatcher;

import shape.CornerShapes;

import text.StringUtils;

import ui.Alignment;
import ui.FillModifiers;
import ui.Modifier;
import ui.ModifierFactory;
import ui.VerticalAlignment;

import unit.Density;

/**
 * Static holder for the settings panel state; expanded and dragProgress are shared by the drag
 * handlers and the composables.
 */
public final class ProfileScreen {

    /**
     * Held weakly so this static field does not keep a finished activity alive; the referent may
     * be gone at any time.
     */
    public static WeakReference activityRef;
    public static final ContextScope scope;
    public static final ProfileScreen instance;

    public static final MutableState expanded;
    public static final MutableState dragProgress;
    /**
     * At most one progress animation should run; each new one cancels the previous job first.
     */
    public static Job pendingJob;
    public static final List items;

    static {
        ProfileScreen profileScreen;
        final CoroutineDispatcher dispatcher = Dispatchers.a;
        scope = CoroutineLauncher.scopeOf(CoroutineContexts.instance.context);
        profileScreen = new ProfileScreen();
        instance = profileScreen;
        expanded = ComposerUpdater.mutableStateOf(Boolean.FALSE);
        dragProgress = ComposerUpdater.mutableStateOf(0.0f);
        // Order of this list is the order the settings rows are drawn in SettingsPanel.
        items = ListFactory.listOf(new SlotConfig[]{new SlotConfig(new SettingsLambda(20), new SettingsLambda(22),
                "\u5934\u50cf\u3001\u6635\u79f0\u3001\u4e2a\u6027\u7b7e\u540d", new SettingsLambda(24), 8),
                new SlotConfig(new SettingsLambda(25), new SettingsLambda(26),
                "\u4e3b\u9898\u3001\u80cc\u666f\u3001\u804a\u5929\u6c14\u6ce1\u3001\u5f39\u7a97", new SettingsLambda(27), 8),
                new SlotConfig(new SettingsLambda(28), new SettingsLambda(29), "\u8ba9\u5979\u4eec\u51fa\u73b0\u5728\u684c\u9762\u4e0a", true,
                new PanelLambda(0)),
                new SlotConfig(new PanelLambda(2), new PanelLambda(1), "\u62bd\u53d6\u4e0e\u68c0\u7d22\u7b56\u7565", new PanelLambda(3), 8),
                new SlotConfig(new PanelLambda(4), new PanelLambda(5), "\u7f16\u8f91\u3001\u542f\u505c\u3001\u5c01\u9762\u3001\u52a8\u4f5c",
                new PanelLambda(6), 8), new SlotConfig(new PanelLambda(7), new PanelLambda(8), null, new PanelLambda(9), 12),
                new SlotConfig(new PanelLambda(10), new SettingsLambda(21), null, new SettingsLambda(23), 12)});
    }

    /**
     * Animates dragProgress toward target, replacing any animation still in flight.
     */
    public static void updateProgress(float target) {
        final Memory existingJob = pendingJob;
        if (existingJob != null) {
            existingJob.cancel(null);
        }
        final FloatAnimator floatAnimator = new FloatAnimator(target, null);
        pendingJob = CoroutineLauncher.launch(scope, null, floatAnimator, 3);
    }

    /**
     * Collapses the panel and animates progress back to 0.
     */
    public static void reset() {
        expanded.setValue(Boolean.FALSE);
        updateProgress(0.0f);
        finishActivity();
    }

    /**
     * Does nothing when no activity was registered or it has already been collected.
     */
    public static void finishActivity() {
        final Reference weakRef = activityRef;
        if (weakRef != null) {
            final MainActivity activity = (MainActivity) weakRef.get();
            if (activity != null) {
                LayerBlocker.updateBlocking(activity);
            }
        }
    }

    /**
     * Snaps to the nearer state after a drag: more than one third open counts as expanded.
     * Example: progress 0.4 animates to 1, progress 0.3 animates to 0.
     */
    public static void toggleExpanded() {
        final boolean newExpanded = ((Number) dragProgress.getValue()).floatValue() > 0.33333334f;
        expanded.setValue(newExpanded);
        final float target = newExpanded ? 1.0f : 0.0f;
        updateProgress(target);
        finishActivity();
    }

    /**
     * Header with avatar, name and bio read from preferences; each value is re-read only when
     * DimensionFormatter.value changes, otherwise the remembered value is reused.
     */
    public final void ProfileHeader(final MainActivity activity, Composer composer, final int $changed) {
        composer.f0(1166918883);
        // Marks the activity argument as changed (4) or unchanged (2) when deciding whether this
        // group can be skipped.
        int dirty = $changed | (composer.h(activity) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            final DhColors dhColorsLocal = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            final int intValue = ((Number) DimensionFormatter.value.getValue()).intValue();
            final boolean nameChanged = composer.d(intValue);
            Object next = composer.Q();
            final EmptyMarker composerEmptyMarker = ComposerCompanion.empty;
            String avatarPath = "";
            // Runs on the first composition or after the counter changes.
            if (nameChanged || next == composerEmptyMarker) {
                // Fallback name used when the stored name is missing, blank or unreadable.
                String name = "我";
                try {
                    final SharedPreferences prefs = AppPrefs.prefs(activity);
                    String string = prefs.getString("my_name", "");
                    if (string == null) {
                        string = "";
                    }
                    // Whitespace-only names count as empty and keep the fallback.
                    if (StringUtils.trim(string).toString().length() != 0) {
                        name = StringUtils.trim(string).toString();
                    }
                } catch (Throwable t) {
                }
                next = name;
                composer.o0(next);
            }
            final String myName = (String) next;
            final boolean bioChanged = composer.d(intValue);
            next = composer.Q();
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
                    // Any read failure yields an empty bio, which shows the placeholder text
                    // below.
                    next = "";
                }
                composer.o0(next);
            }
            final String myBio = (String) next;
            final boolean avatarChanged = composer.d(intValue);
            next = composer.Q();
            if (avatarChanged || next == composerEmptyMarker) {
                try {
                    final SharedPreferences prefs = AppPrefs.prefs(activity);
                    final String string = prefs.getString("my_avatar", "");
                    if (string != null) {
                        avatarPath = string;
                    }
                } catch (Throwable t) {
                }
                // An empty path skips loading and remembers null, so the placeholder icon is
                // drawn.
                final int length = avatarPath.length();
                next = null;
                if (length != 0) {
                    try {
                        final Bitmap bmp = DollStore.loadScaledBitmap(256, activity, avatarPath);
                        // A recycled bitmap cannot be drawn, so it is treated as absent.
                        if (bmp != null && !bmp.isRecycled()) {
                            next = bmp;
                        }
                    } catch (Throwable t) {
                    }
                }
                composer.o0(next);
            }
            final Bitmap bitmap = (Bitmap) next;

            // Root column
            final FillModifiers baseModifier = FillModifiers.instance;
            final FillModifier fillWidth = SizeModifiers.fillWidth;
            final MeasurePolicy measurePolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.p, composer, 0x0);
            final int columnHash = Long.hashCode(composer.T);
            final CompositionScope compositionLocalMap = composer.l();
            final Modifier modifier = ModifierFactory.materialize(composer, fillWidth);
            final ComposeKey composeKey = ComposeNodeFactories.constructor;
            // Each node block either creates a node when the composer is inserting or reuses the
            // existing one, then applies policy, locals, hash and modifier in this fixed order.
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            final ComposerSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposerUpdater.set(composer, setMeasurePolicy, measurePolicy);
            final ComposerSetter setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposerUpdater.set(composer, setLocalMap, compositionLocalMap);
            final Integer columnHashBoxed = columnHash;
            final ComposerSetter setHash = ComposeNodeFactories.setHash;
            ComposerUpdater.setHash(composer, columnHashBoxed, setHash);
            final NodeUpdater applyNode = ComposeNodeFactories.apply;
            ComposerUpdater.apply(composer, applyNode);
            final ComposerSetter setModifier = ComposeNodeFactories.setModifier;
            ComposerUpdater.set(composer, setModifier, modifier);

            // Avatar box
            final Modifier backgroundModifier =
                    BackgroundModifier.background(
                            ClipModifiers.clip(SizeModifiers.size(baseModifier, 66), CornerShapes.rounded(999)),
                            dhColorsLocal.soft,
                            ColorFilterHolder.rectangle
                    );

            final MeasureResult boxAutoMeasure = BoxLayout.measurePolicy(Alignment.h, false);
            final int boxHash = Long.hashCode(composer.T);
            final CompositionScope boxLocalMap = composer.l();
            final Modifier boxModifier = ModifierFactory.materialize(composer, backgroundModifier);
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            ComposerUpdater.set(composer, setMeasurePolicy, boxAutoMeasure);
            ComposerUpdater.set(composer, setLocalMap, boxLocalMap);
            NodeHelpers.updateHash(boxHash, composer, setHash, composer, applyNode);
            ComposerUpdater.set(composer, setModifier, boxModifier);

            // Checked again here because the remembered bitmap may have been recycled since it was
            // loaded.
            if (bitmap != null && !bitmap.isRecycled()) {
                // Distinct group keys keep the image and icon branches from sharing slot state.
                composer.e0(1792390908);
                final ImagePainter androidPainter = new ImagePainter(bitmap);
                BackgroundModifier.image(
                        androidPainter,
                        null,
                        SizeModifiers.fillSize(1.0f),
                        ContentScale.a,
                        composer,
                        0x61B0
                );
                composer.q(false);
            } else {
                composer.e0(1792768643);
                ComponentStyle.OUTLINED.IconGlyph(
                        2131165323,
                        28.0f,
                        dhColorsLocal.subtitle,
                        null,
                        composer,
                        24630,
                        8
                );
                composer.q(false);
            }
            composer.q(true);

            // Name + bio column
            LayoutModifiers.spacer(composer, SizeModifiers.height(baseModifier, 12));

            // Name text
            final long nameSize = ColorAlpha.sp(0x13);
            final FontFamily fontLocal = (FontFamily) composer.j(NorrorenTheme.fontLocal);
            final FontWeight weight = FontWeight.h;
            LabelText.draw(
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

            LayoutModifiers.spacer(composer, SizeModifiers.height(baseModifier, 4));

            // Bio row
            final VerticalAlignment alignment2 = Alignment.n;
            final RowPolicy measurePolicy2 = RowLayout.measurePolicy(Arrangements.start, alignment2, composer, 0x30);
            final int rowHashCode = Long.hashCode(composer.T);
            final CompositionScope rowCompositionLocalMap = composer.l();
            final Modifier rowModifier = ModifierFactory.materialize(composer, baseModifier);

            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            ComposerUpdater.set(composer, setMeasurePolicy, measurePolicy2);
            ComposerUpdater.set(composer, setLocalMap, rowCompositionLocalMap);
            NodeHelpers.updateHash(rowHashCode, composer, setHash, composer, applyNode);
            ComposerUpdater.set(composer, setModifier, rowModifier);

            // Pencil icon
            ComponentStyle.OUTLINED.IconGlyph(
                    2131165389,
                    14.0f,
                    dhColorsLocal.lineStrong,
                    null,
                    composer,
                    24630,
                    8
            );

            LayoutModifiers.spacer(composer, SizeModifiers.width(baseModifier, 6));

            // An empty bio shows placeholder text in the weaker line color.
            final String bioText = (myBio.length() == 0)
                    ? "还没有个性签名"
                    : myBio;
            final long bioColor = (myBio.length() == 0)
                    ? dhColorsLocal.lineStrong
                    : dhColorsLocal.subtitle;
            final long bioSize = ColorAlpha.pack(4294967296L, 12.0f);
            final FontFamily typographyLocal = (FontFamily) composer.j(NorrorenTheme.typographyLocal);

            LabelText.draw(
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

            // Closes the row node, then the root column.
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }

        // Registers how to recompose this header on its own with the same arguments.
        final ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.block = new QuickActionLambda(this, activity, $changed, 2);
        }
    }

    /**
     * Slide-in panel with dimmed backdrop; composes nothing while collapsed and fully closed.
     */
    public final void SettingsPanel(final MainActivity activity, Composer composer, final int $changed) {
        composer.f0(2102941630);
        // Bits 4/2 track the activity argument and 32/16 track this instance; the mask 19 checks
        // both along with the force bit.
        final int dirty = (composer.h(activity) ? 4 : 2) | $changed | (composer.h(this) ? 32 : 16);
        if (composer.V(dirty & 1, (dirty & 19) != 18)) {
            final float progress = ((Number) dragProgress.getValue()).floatValue();
            // The 0.001 tolerance treats tiny leftover progress from an animation as closed.
            if (!(Boolean) expanded.getValue() && progress <= 0.0010f) {
                final ScopeUpdate earlyScope = composer.u();
                if (earlyScope != null) {
                    // Even when nothing is drawn, recomposition is registered so the panel appears
                    // once state changes.
                    earlyScope.block = new QuickActionLambda(this, activity, $changed, 0);
                    return;
                }
                return;
            }
            final DhColors colors = (DhColors) composer.j(NorrorenTheme.dhColorsLocal);
            final Density density = (Density) composer.j(CompositionLocals.density);
            final float panelWidth = 300;
            // Width in pixels, so drag deltas and offsets share the density-scaled unit.
            final float panelWidthPx = density.L(panelWidth);
            final FillModifiers baseModifier = FillModifiers.instance;
            final Modifier fillSize = SizeModifiers.fillSize(1.0f);
            final MeasureResult boxAutoMeasure = BoxLayout.measurePolicy(Alignment.d, false);
            final int hashCode = Long.hashCode(composer.T);
            final CompositionScope localMap = composer.l();
            final Modifier boxModifier = ModifierFactory.materialize(composer, fillSize);
            final ComposeKey composeKey = ComposeNodeFactories.constructor;
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            final ComposerSetter setMeasurePolicy = ComposeNodeFactories.setMeasurePolicy;
            ComposerUpdater.set(composer, setMeasurePolicy, boxAutoMeasure);
            final ComposerSetter setLocalMap = ComposeNodeFactories.setLocalMap;
            ComposerUpdater.set(composer, setLocalMap, localMap);
            final Integer hashCodeBoxed = hashCode;
            final ComposerSetter setHash = ComposeNodeFactories.setHash;
            ComposerUpdater.setHash(composer, hashCodeBoxed, setHash);
            final NodeUpdater applyNode = ComposeNodeFactories.apply;
            ComposerUpdater.apply(composer, applyNode);
            final ComposerSetter setModifier = ComposeNodeFactories.setModifier;
            ComposerUpdater.set(composer, setModifier, boxModifier);

            // Dimmed backdrop, its alpha follows the drag progress
            final Modifier scrimSize = SizeModifiers.fillSize(1.0f);
            final long scrimColor = colors.scrim;
            // Scrim opacity scales with progress: at 0.5 a scrim alpha of 0.6 becomes 0.3.
            final long tintedScrim = ColorValue.withAlpha(scrimColor, progress * ColorValue.alpha(scrimColor));
            final Shape rectangle = ColorFilterHolder.rectangle;
            final Modifier scrimModifier = BackgroundModifier.background(scrimSize, tintedScrim, rectangle);
            Object dismissAction = composer.Q();
            final EmptyMarker empty = ComposerCompanion.empty;
            // Dismiss action is created once and remembered, as it depends on no inputs.
            if (dismissAction == empty) {
                dismissAction = new ProfileDrawerAction(9);
                composer.o0(dismissAction);
            }
            BoxLayout.box(TapModifier.clickable(scrimModifier, (Function0) dismissAction, composer, 48), composer, 0);

            // Sliding panel
            final Modifier panelSize = SizeModifiers.fillHeight(SizeModifiers.width(baseModifier, panelWidth), 1.0f);
            // Offset and drag handler are rebuilt only when pixel width changes, such as on a
            // density change.
            final boolean offsetChanged = composer.c(panelWidthPx);
            Object offsetLambda = composer.Q();
            if (offsetChanged || offsetLambda == empty) {
                offsetLambda = new OffsetModifier(panelWidthPx);
                composer.o0(offsetLambda);
            }
            final Modifier panelModifier = BackgroundModifier.background(LayoutModifiers.offset(panelSize, (Function1) offsetLambda), colors.surface, rectangle);
            final Unit unit = Unit.INSTANCE;
            final boolean handlerChanged = composer.c(panelWidthPx);
            Object pointerHandler = composer.Q();
            if (handlerChanged || pointerHandler == empty) {
                pointerHandler = new SliderPointerHandler(panelWidthPx);
                composer.o0(pointerHandler);
            }
            // Drag input is attached before scroll, so horizontal drags move the panel while
            // content still scrolls.
            final Modifier scrollModifier = BackgroundModifier.scroll(
                    PointerInputModifiers.pointerInput(panelModifier, unit, (PointerInputEventHandler) pointerHandler),
                    BackgroundModifier.rememberScroll(composer),
                    true);
            final float horizontalPadding = 18;
            final Modifier contentModifier = LayoutModifiers.padding(scrollModifier, horizontalPadding, 0.0f, 2);
            final MeasurePolicy columnPolicy = ColumnLayout.measurePolicy(Arrangements.top, Alignment.p, composer, 0);
            final int columnHash = Long.hashCode(composer.T);
            final CompositionScope columnLocalMap = composer.l();
            final Modifier columnModifier = ModifierFactory.materialize(composer, contentModifier);
            composer.h0();
            if (composer.S) {
                composer.k(composeKey);
            } else {
                composer.r0();
            }
            ComposerUpdater.set(composer, setMeasurePolicy, columnPolicy);
            ComposerUpdater.set(composer, setLocalMap, columnLocalMap);
            NodeHelpers.updateHash(columnHash, composer, setHash, composer, applyNode);
            ComposerUpdater.set(composer, setModifier, columnModifier);

            LayoutModifiers.spacer(composer, SizeModifiers.height(baseModifier, 20));
            // Passes on only the activity change bits (mask 0xe).
            ProfileScreen.instance.ProfileHeader(activity, composer, dirty & 0xe);
            LayoutModifiers.spacer(composer, SizeModifiers.height(baseModifier, horizontalPadding));
            final ComponentStyle componentStyle = ComponentStyle.OUTLINED;
            componentStyle.Spacer(null, composer, 0x30);
            LayoutModifiers.spacer(composer, SizeModifiers.height(baseModifier, 10));
            composer.e0(-741858815);

            // Settings items: bind leading (text) and trailing (resId) lambdas to each item
            for (SlotConfig actionButton : (List<SlotConfig>) items) {
                final String label = (String) actionButton.leading.invoke(activity);
                final Integer iconRes = (Integer) actionButton.trailing.invoke(activity);
                final boolean itemChanged = composer.f(actionButton) | composer.h(activity);
                Object next = composer.Q();
                if (itemChanged || next == empty) {
                    next = new ActionTask(11, actionButton, activity);
                    composer.o0(next);
                }
                final Function0 value = (Function0) next;
                componentStyle.Badge(
                        label, null, iconRes,
                        actionButton.label, null, false,
                        value, composer, 0x6000000, 0x72
                );
            }

            // Closes the items group, then the column and the root box after the trailing spacer.
            composer.q(false);
            LayoutModifiers.spacer(composer, SizeModifiers.height(baseModifier, 28));
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        final ScopeUpdate scopeUpdate = composer.u();
        if (scopeUpdate != null) {
            scopeUpdate.block = new QuickActionLambda(this, activity, $changed, 1);
        }
    }
}
