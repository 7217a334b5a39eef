/*
 * Builds the main Compose screens: a three-tab pill bar with an unread badge, the doll list with
 * grouped rows and a letter jump bar, several titled settings cards, a settings page, and
 * placeholder and empty-state views. Each method follows the same expanded composable shape: open
 * a restart group, fold the argument comparisons into a dirty mask, then either emit layout nodes
 * or skip to the group end. It then hands a restart object to the returned scope so Compose can
 * re-run that method alone. Colours and fonts come from NorrorenTheme composition locals.
 * ReloadCounter, MenuTabs and ChatUnread supply the shared state that decides what is reloaded,
 * highlighted and badged.
 */
package app.ui3;

import androidx.compose.ui.text.style.TextAlign;

import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;

import app.ui.ImageShims;

import androidx.compose.foundation.layout.BoxScope;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import androidx.compose.ui.graphics.GraphicsLayerModifierKt;
import app.core.ClickableKt;
import app.ui.ComposeCalls;
import app.ui2.CardOps;
import app.ui3.ScreenShims;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptySet;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.text.font.FontWeight;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui.ComposeValues;
import material.Texts;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import app.ui.LayoutShims;
import app.ui.NodeShims;
import app.ui.RuntimeShims;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.callbacks.IntRestart;
import app.norroren.MenuActionHandler;
import app.callbacks.ScrollToLetter;
import app.callbacks.StringRestart;

import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;

import app.ui.AnimationSpecs;
import app.ui.ActionTask;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.PageContentLambda;
import app.ui.RestartCall;
import app.ui.RestartLambda;
import app.ui.TabItemRestart;

import app.ui2.ShizukuAction;
import app.ui2.BranchRunner;
import app.ui2.ReloadCounter;
import app.ui2.BranchRunner;

import androidx.compose.ui.layout.MeasurePolicy;

import material.Texts;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import android.app.Activity;
import android.graphics.Bitmap;

import com.norroren.app.MainActivity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.ui.ComposeCalls;
import kotlin.ranges.RangesKt;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.layout.RowScopeInstance;
import androidx.compose.foundation.layout.SizeKt;

/**
 * Holder of composable methods with no instance fields, so the shared constants below differ only
 * by identity; every restart object captures whichever instance made the call, and that instance
 * is used again when the group is recomposed.
 */
public final class MainScreens {
    /**
     * Default, Alternate and Third are the instances this class calls through: Default for tab
     * items and count badges, Alternate for the feed placeholder, Third for the doll list's letter
     * strip and empty state.
     */
    public static final MainScreens Default = new MainScreens();
    public static final MainScreens Alternate = new MainScreens();
    public static final MainScreens Third = new MainScreens();
    public static final MainScreens Fourth = new MainScreens();
    public static final MainScreens Fifth = new MainScreens();

    /**
     * Draws a vertical strip of tappable letters, read as a List of String; tapping a letter calls
     * onLetter with that letter. The strip is a column centred both ways, each row a 24-wide box
     * whose height is shared out from a fixed total.
     */
    public void showItemList(List letters, Modifier modifier, Function1 onLetter, Composer composer, int changed) {
        // The integer keys given to startRestartGroup and startReplaceGroup identify groups in the
        // slot table; they must stay fixed and distinct, or remembered values stored under one
        // call site get matched to another.
        composer.startRestartGroup(-1631409460);
        // Each argument owns three bits of dirty, starting at bit 1: changed() yields 4, 32 or 256
        // when the argument differs from the last pass and 2, 16 or 128 when it matches. Bit 0
        // comes from the caller through changed and forces a run.
        int dirty = changed | (composer.changedInstance(letters) ? 4 : 2) | (composer.changed(modifier) ? 32 : 16) | (composer.changedInstance(onLetter) ? 256 : 128);
        // 0x93 keeps bit 0 plus the low bit of every slot; 146 (0x92) means all three arguments
        // matched and nothing forced, the only case where skipping is allowed. Example: letters
        // changed, the rest unchanged gives 4 | 16 | 128 = 148, and 148 & 0x93 = 144, so the body
        // runs.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // rows share 520dp, each between 14 and 20
            float itemHeight = !letters.isEmpty() ? RangesKt.coerceIn(520.0F / letters.size(), 14.0F, 20.0F) : 20.0F;
            // The caller's modifier is the base of this chain, so alignment applied by the caller,
            // such as CenterEnd from showIndexedList, still governs where the strip sits.
            Modifier columnModifier = ScreenShims.padding(LayoutShims.widthIn(modifier, 0.0F, 520, 1), 0.0F, 0.0F, 2, 0.0F, 11);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Center, AlignmentValues.CenterHorizontally, composer, 54);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            Function0 constructor = NodeShims.Constructor;
            // Emits a layout node: on the first composition (getInserting true) a node is created
            // from NodeShims.Constructor, later passes reuse the existing one. The setters that
            // follow push the measure policy, composition locals, key hash and materialized
            // modifier into it. Each startReusableNode must be closed by exactly one endNode after
            // its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            // The replace group wraps the loop so a change in how many letters there are is
            // handled as one unit; with no per-letter key inside, each letter's remembered click
            // action is matched by its position in the list.
            composer.startReplaceGroup(-1773369251);
            for (String letter : (List<String>) letters) {
                // itemHeight is 520 divided by the number of letters, clamped to 14..20. Example:
                // 10 letters give 52, cut to 20; 30 give about 17.3; 40 give 13, raised to 14, so
                // a long list can exceed the 520 total (40 × 14 = 560). An empty list takes the 20
                // fallback and draws no rows.
                Modifier itemModifier = LayoutShims.width(LayoutShims.height(Modifier.Companion, itemHeight), 24);
                // (dirty & 0x380) == 256 is true only when onLetter was seen as changed; together
                // with changed(letter) it decides whether the click action, which captures both,
                // must be rebuilt.
                boolean invalid = (dirty & 0x380) == 256 | composer.changed(letter);
                // rememberedValue returns ComposeValues.Empty for a slot never written, which is
                // the signal to create the value and store it with updateRememberedValue; the same
                // pattern caches every remembered object in this class.
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == ComposeValues.Empty) {
                    onClick = new ActionTask(10, onLetter, letter);
                    composer.updateRememberedValue(onClick);
                }
                // The remembered ActionTask is the click callback, so its identity stays the same
                // across passes as long as neither onLetter nor the letter changed.
                Modifier clickable = ClickableKt.clickableWithPressIndication(itemModifier, (Function0) onClick, composer, 0);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
                int itemHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap itemLocals = composer.getCurrentCompositionLocalMap();
                Modifier itemMaterialized = ComposedModifierKt.materializeModifier(composer, clickable);
                Function0 itemConstructor = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(itemConstructor);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, itemLocals);
                RuntimeShims.set(composer, itemHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, itemMaterialized);
                long textColor = colors.subtitle;
                long textSize = TextUnitKt.getSp(10);
                FontFamily font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
                Texts.text(letter, null, textColor, textSize, ComposeValues.Bold, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597440, 0, 261930);
                // Closes the letter's box; the endNode after the loop closes the column, so the
                // box-inside-column nesting must be kept when rows are changed.
                composer.endNode();
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            // When skipping, the previous children stay as they were and none of the reads or
            // remembered-value updates above run.
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when nothing read in this group can invalidate it;
        // otherwise the object given to updateScope is kept so Compose can call this method again
        // by itself with the same arguments and changed.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ItemRestart(changed, 6, this, letters, modifier, onLetter));
        }
    }

    /**
     * Draws a small pill holding a count, in white bold text on the theme's error colour. The
     * parameters come in the order count, changed, composer, modifier, unlike the other methods
     * here, so callers must match this order.
     */
    public void showCountBadge(int count, int changed, Composer composer, Modifier modifier) {
        composer.startRestartGroup(-851485455);
        int dirty;
        // (changed & 6) == 0 means the caller supplied no bits for count, so it is compared here;
        // otherwise the caller's bits are used as they are. The 0x30 test does the same for
        // modifier.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(count) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(modifier) ? 32 : 16;
        }
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // Keeps the label to at most three characters: 7 gives "7", 99 gives "99", 100 and
            // above give "99+". Zero and negative counts are still formatted; showTabItem calls
            // this only for counts above zero.
            String label = count > 99 ? "99+" : String.valueOf(count);
            // The graphics-layer block is remembered with no keys, so one MenuActionHandler
            // instance serves this badge for as long as its slot lives.
            Object layerBlock = composer.rememberedValue();
            if (layerBlock == ComposeValues.Empty) {
                layerBlock = new MenuActionHandler(18);
                composer.updateRememberedValue(layerBlock);
            }
            // The chain order matters: the graphics layer is applied first, then the clip to the
            // rounded shape, then the background fills only the clipped area, and the padding
            // comes after the background, so it lies inside the coloured pill around the text.
            Modifier badgeModifier = LayoutShims.padding(CardOps.background(ClipKt.clip(GraphicsLayerModifierKt.graphicsLayer(modifier, (Function1) layerBlock), LayoutShims.roundedCorners(999)), colors.error, ComposeValues.RectangleShape), 4, 0.0F, 2);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, badgeModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            long badgeForeground = ComposeValues.White;
            long textSize = TextUnitKt.getSp(10);
            FontFamily font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            Texts.text(label, null, badgeForeground, textSize, ComposeValues.Bold, font, 0L, null, 0L, 0, false, 0, 0, null, composer, 1597824, 0, 261930);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ForwardingFunction is built from count, modifier and changed so that an invalidated
            // badge can be recomposed on its own.
            scope.updateScope(new ForwardingFunction(this, count, modifier, changed));
        }
    }

    /**
     * Bottom tab bar: a full-width box inset above the navigation bar holds a rounded, bordered
     * row with one item per tab. The activity and onPick are handed to each tab's click action
     * together with that tab's number.
     */
    public void showOptionPicker(Activity activity, Function1 onPick, Composer composer, int changed) {
        composer.startRestartGroup(1997966425);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changedInstance(onPick) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            // The outer box spans the full width and adds the navigation bar insets before the
            // 16/8 padding, so the bar sits above the system bar.
            Modifier outerModifier = LayoutShims.padding(WindowInsetsPadding_androidKt.navigationBarsPadding(ComposeValues.FillWholeMaxWidth), 16, 8);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, outerModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            // The five node setters are kept in locals because the nested row below is emitted
            // with the same set.
            Function2 setPolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setPolicy, boxPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, locals);
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, hashCode, setHash);
            Function1 checkModifier = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, checkModifier);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materialized);
            float pill = 999;
            // The background is clipped to the rounded shape and the border reuses a shape of the
            // same radius with the line colour, so fill and outline line up; padding comes last,
            // inside the border.
            Modifier background = CardOps.background(ClipKt.clip(base, LayoutShims.roundedCorners(pill)), colors.capsule, ComposeValues.RectangleShape);
            Shape shape = LayoutShims.roundedCorners(pill);
            Modifier rowModifier = LayoutShims.padding(CardOps.border(background, 1, colors.line, shape), 6, 5);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Center, AlignmentValues.CenterVertically, composer, 54);
            int rowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, rowPolicy);
            RuntimeShims.set(composer, setLocals, rowLocals);
            RuntimeShims.setHashAndInit(rowHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, rowMaterialized);
            composer.startReplaceGroup(-2092545410);
            // Only the first three entries of MenuTabs.TAB_INDICES are read, so ALL must hold at least
            // three. Any further entries are not shown.
            int[] tabs = MenuTabs.TAB_INDICES;
            for (int index = 0; index < 3; index++) {
                int tab = tabs[index];
                MainScreens tabBar = Default;
                // selected is read from MenuTabs on every pass, so the highlight only moves when
                // this method recomposes after the selected tab changes.
                boolean selected = MenuTabs.getSelectedTab() == tab;
                // only the chat tab carries an unread badge
                int badge = tab == 0 ? ((Number) ChatUnread.count.getValue()).intValue() : 0;
                // The click action is rebuilt when the activity instance or the tab number
                // changes, or when onPick was seen as changed ((dirty & 0x70) == 32); BranchRunner
                // is built from all three.
                boolean invalid = composer.changedInstance(activity) | composer.changed(tab) | (dirty & 0x70) == 32;
                Object onClick = composer.rememberedValue();
                if (invalid || onClick == ComposeValues.Empty) {
                    onClick = new BranchRunner(activity, tab, onPick);
                    composer.updateRememberedValue(onClick);
                }
                // Each tab is drawn through Default; 24576 has no bits in the four argument slots
                // of showTabItem, so it compares every argument itself.
                tabBar.showTabItem(tab, selected, badge, (Function0) onClick, composer, 24576);
            }
            composer.endReplaceGroup();
            // The first endNode closes the row of tabs and the second the outer box; the replace
            // group must be ended before either.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // RestartLambda is built from this instance, activity, onPick and changed so the bar
            // can be recomposed alone.
            scope.updateScope(new RestartLambda(this, activity, onPick, changed, 14));
        }
    }

    /**
     * Chat section card: a titled OUTLINED card whose body is SettingsCardsContent for this
     * activity with selector 0. rememberComposableLambda keeps one lambda per key and updates what
     * it captures, so the body is not handed over as a new lambda on every pass.
     */
    public void showChatTab(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(-2034444848);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        // With a single argument, 3 masks bit 0 and the argument's low bit; 2 means the activity
        // matched and nothing forced, so the card may be skipped.
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ComponentStyle.OUTLINED.Card(null, false, "聊天", 2131165366, ComposeCalls.rememberComposableLambda(-785584098, new SettingsCardsContent(activity, 0), composer), composer,
                    1772928, 19);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabPageRestart(this, activity, changed, 1));
        }
    }

    /**
     * One doll row: a clickable full-width row with a round avatar showing the cover or a fallback
     * icon, then a column with the name, an optional enabled dot and an optional summary line. The
     * cover and summary are loaded synchronously during composition and cached in remembered
     * slots.
     */
    public void showItemCard(MainActivity activity, Doll doll, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(1251197885);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(doll) ? 32 : 16);
        // onClick takes the third slot (256/128); dirtyAll is the mask every later test and bit
        // shift reads.
        int dirtyAll = (composer.changedInstance(onClick) ? 256 : 128) | dirty;
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            float spacing = 12;
            Shape cardShape = LayoutShims.roundedCorners(spacing);
            // The cached cover is keyed only on doll.id and doll.cover; any other change to the
            // doll reuses the stored Bitmap, or the stored null.
            boolean coverChanged = composer.changed(doll.id) | composer.changed(doll.cover);
            Object cover = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            Object missing = null;
            if (coverChanged || cover == empty) {
                Object result;
                try {
                    // Loads at size 160. Anything thrown is caught here. A Result.Failure result becomes a
                    // null cover, and a null or recycled bitmap falls back to the icon below.
                    result = DollStore.loadDollCover(activity, doll, 160);
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                // A failed load is stored as null like any other value, so it is not retried until
                // doll.id or doll.cover changes.
                cover = (Bitmap) (result instanceof Result.Failure ? null : result);
                composer.updateRememberedValue(cover);
            }
            Bitmap bitmap = (Bitmap) cover;
            // The reload count serves only as a key: when ReloadCounter's count moves, the summary
            // is read again for each card even though its doll id is the same.
            int reloadCount = ReloadCounter.getCount();
            String dollId = doll.id;
            boolean summaryChanged = composer.changed(dollId) | composer.changed(reloadCount);
            Object summaryValue = composer.rememberedValue();
            if (summaryChanged || summaryValue == empty) {
                Object result;
                try {
                    // The summary comes from the brief of the doll's persona spec; anything thrown
                    // while loading it is caught and wrapped as a failure, as with the cover.
                    result = SettingsReader.loadPersonaSpec(activity, dollId).brief;
                } catch (Throwable throwable) {
                    result = ResultKt.createFailure(throwable);
                }
                // A failure and a null brief both become the empty string, so the remembered
                // summary is never null and the summary line below is simply left out.
                String text = (String) (!(result instanceof Result.Failure) ? result : missing);
                if (text == null) {
                    summaryValue = "";
                } else {
                    summaryValue = text;
                }
                composer.updateRememberedValue(summaryValue);
            }
            String summary = (String) summaryValue;
            Modifier.Companion base = Modifier.Companion;
            // onClick's bits (bits 7 to 9 of dirtyAll) are shifted right by 3 into the clickable
            // helper's second slot (0x70), so it can reuse what this call already knows. The clip
            // to cardShape comes before clickable so the press feedback stays inside the rounded
            // card.
            Modifier rowModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(ClipKt.clip(ComposeValues.FillWholeMaxWidth, cardShape), onClick, composer, dirtyAll >> 3 & 0x70), 4, 8);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            Arrangement.Horizontal start = ArrangementValues.Start;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setPolicy, rowPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, locals);
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, hashCode, setHash);
            Function1 checkModifier = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, checkModifier);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materialized);
            // The avatar is a 46-square box clipped with a 999 corner radius and filled with the
            // soft colour; the image or icon inside is centred.
            Modifier avatarSize = LayoutShims.size(base, 46);
            float pill = 999;
            Modifier avatarClip = ClipKt.clip(avatarSize, LayoutShims.roundedCorners(pill));
            long avatarColor = colors.soft;
            Shape rectangle = ComposeValues.RectangleShape;
            Modifier avatarModifier = CardOps.background(avatarClip, avatarColor, rectangle);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int avatarHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap avatarLocals = composer.getCurrentCompositionLocalMap();
            Modifier avatarMaterialized = ComposedModifierKt.materializeModifier(composer, avatarModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, boxPolicy);
            RuntimeShims.set(composer, setLocals, avatarLocals);
            RuntimeShims.setHashAndInit(avatarHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, avatarMaterialized);
            // A recycled bitmap can no longer be drawn, so it falls back to the icon as if there
            // were no cover. The two branches use different replace-group keys so Compose swaps
            // image and icon cleanly when a cover appears or disappears.
            if (bitmap != null && !bitmap.isRecycled()) {
                composer.startReplaceGroup(910961697);
                ImageShims.Image(new AndroidImageBitmap(bitmap), null, LayoutShims.fillMaxSize(1.0F), ComposeValues.Crop, composer, 25008);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(911307936);
                // Built-in dolls and user-created dolls get different fallback icon resources,
                // both at size 24 in the subtitle colour.
                ComponentStyle.OUTLINED.icon(doll.builtin ? 2131165425 : 2131165419, 24.0F, colors.subtitle, null, composer, 24624, 8);
                composer.endReplaceGroup();
            }
            composer.endNode();
            // The 12 gap between avatar and text reuses spacing, the same value as the card's
            // corner radius.
            LayoutShims.spacer(composer, LayoutShims.width(base, spacing));
            Modifier columnModifier = ComposeCalls.weight(1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, columnModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, columnPolicy);
            RuntimeShims.set(composer, setLocals, columnLocals);
            RuntimeShims.setHashAndInit(columnHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, columnMaterialized);
            MeasurePolicy titleRowPolicy = RowKt.rowMeasurePolicy(start, centerVertically, composer, 48);
            int titleRowHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap titleRowLocals = composer.getCurrentCompositionLocalMap();
            Modifier titleRowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, titleRowPolicy);
            RuntimeShims.set(composer, setLocals, titleRowLocals);
            RuntimeShims.setHashAndInit(titleRowHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, titleRowMaterialized);
            // The name's weight is checked to be above zero and capped at Float.MAX_VALUE before
            // RowScopeInstance.weight gets it; with 1.0 both checks leave it unchanged, and fill
            // false lets the name take less than its share so the dot follows right after the
            // text.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            Modifier nameWeight = RowScopeInstance.INSTANCE.weight(Modifier.Companion, !(1.0F > Float.MAX_VALUE) ? 1.0F : Float.MAX_VALUE, false);
            long titleSize = TextUnitKt.getSp(16);
            FontFamily font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight titleWeight = ComposeValues.Bold;
            Texts.text(doll.name, nameWeight, colors.title, titleSize, titleWeight, font, 0L, null, 0L, 2, false, 1, 0, null, composer, 1597440, 24960, 241448);
            // The 7-sized dot in the ok colour, after a 6 gap, shows only for enabled dolls; the
            // else branch still opens its own replace group so both paths close exactly one group
            // at the shared endReplaceGroup.
            if (doll.enabled) {
                composer.startReplaceGroup(-1871744294);
                LayoutShims.spacer(composer, LayoutShims.width(base, 6));
                BoxKt.Box(CardOps.background(ClipKt.clip(LayoutShims.size(base, 7), LayoutShims.roundedCorners(pill)), colors.ok, rectangle), composer, 0);
            } else {
                composer.startReplaceGroup(-1883400697);
            }
            composer.endReplaceGroup();
            composer.endNode();
            if (summary.length() > 0) {
                composer.startReplaceGroup(-1389385045);
                LayoutShims.spacer(composer, LayoutShims.height(base, 3));
                long summarySize = TextUnitKt.getSp(12);
                // The summary reads typographyLocal rather than fontLocal, as the secondary text
                // elsewhere in this class does, and uses the subtitle colour at size 12.
                FontFamily summaryFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                Texts.text(summary, null, colors.subtitle, summarySize, null, summaryFont, 0L, null, 0L, 2, false, 1, 0, null, composer, 24576, 24960, 241514);
            } else {
                composer.startReplaceGroup(-1401554901);
            }
            composer.endReplaceGroup();
            // These endNode calls close the text column and then the outer card row; the title row
            // and the avatar box were closed above.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ItemRestart is built from activity, doll and onClick so the row can be recomposed
            // alone.
            scope.updateScope(new ItemRestart(changed, 5, this, activity, doll, onClick));
        }
    }

    /**
     * Doll list screen: a top bar, then either the grouped lazy list with a letter jump bar or the
     * empty state. Groups come from DollStore.groupDollsByGroup and are recomputed when the local
     * refresh counter or ReloadCounter changes, and a letter-to-position map for the jump bar is
     * derived from them.
     */
    public void showIndexedList(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(-519465485);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // The reload count is read once at the start so the same value keys both the group
            // list and the letter map.
            int reloadCount = ReloadCounter.getCount();
            Object refreshValue = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // refresh is an Int state also given to the top bar's content lambda through
            // PageContentLambda; its current value is a key for the group and letter caches below.
            State refresh = (MutableState) (refreshValue == empty ? ComposeCalls.mutableStateOf(0, composer) : refreshValue);
            Object groupsStateValue = composer.rememberedValue();
            // groupsState starts as an empty set and is handed to LazyListBuilder; being
            // remembered without keys, it outlives reloads of the group list.
            if (groupsStateValue == empty) {
                groupsStateValue = RuntimeShims.mutableStateOf(EmptySet.INSTANCE);
                composer.updateRememberedValue(groupsStateValue);
            }
            MutableState groupsState = (MutableState) groupsStateValue;
            int refreshCount = ((Number) refresh.getValue()).intValue();
            boolean reloadChanged = composer.changed(reloadCount);
            boolean groupsInvalid = composer.changed(refreshCount) | reloadChanged;
            Object groupsValue = composer.rememberedValue();
            // groupDollsByGroup runs during composition whenever this block is invalid; its result
            // is cast as a List of Pair whose second value is a List of Doll, and both casts below
            // rely on that shape.
            if (groupsInvalid || groupsValue == empty) {
                groupsValue = DollStore.groupDollsByGroup(activity);
                composer.updateRememberedValue(groupsValue);
            }
            List groups = (List) groupsValue;
            LazyListState listState = ComposeCalls.rememberLazyListState(composer);
            Object scopeValue = composer.rememberedValue();
            // The coroutine scope is created once for this composition and later given to
            // ScrollToLetter to run list scrolls.
            if (scopeValue == empty) {
                scopeValue = ComposeCalls.createCompositionCoroutineScope(composer);
                composer.updateRememberedValue(scopeValue);
            }
            CoroutineScope coroutineScope = (CoroutineScope) scopeValue;
            int currentRefresh = ((Number) refresh.getValue()).intValue();
            boolean groupsChanged = composer.changed(groups);
            // The letter map is rebuilt when the reload count, the groups list or the refresh
            // value changes.
            boolean indexInvalid = composer.changed(reloadCount) | groupsChanged | composer.changed(currentRefresh);
            Object indexValue = composer.rememberedValue();
            if (indexInvalid || indexValue == empty) {
                // initial letter -> list position of the first doll with that initial
                LinkedHashMap firstIndex = new LinkedHashMap<>();
                // position counts one slot for each group before its dolls, then one per doll.
                // Example: groups (g1: " bob", "9lives") and (g2: "Amy") put g1 at 0, " bob" at 1
                // as B, "9lives" at 2 as #, g2 at 3 and "Amy" at 4 as A, giving {B=1, #=2, A=4}
                // before sorting.
                int position = 0;
                for (Pair group : (List<Pair>) groups) {
                    List dolls = (List) group.getSecond();
                    position++;
                    for (Doll doll : (List<Doll>) dolls) {
                        String name = doll.name;
                        String letter = "#";
                        if (name != null) {
                            String trimmed = StringsKt.trim(name).toString();
                            if (trimmed != null && trimmed.length() != 0) {
                                char first = trimmed.charAt(0);
                                // ASCII letters become their upper case. ':' is the character
                                // after '9', so digits fail the else-if and keep "#". Any other
                                // first character is looked up in SurnameInitials.initialsMap,
                                // keeping "#" when it has no entry. Null or blank names also stay
                                // "#".
                                if ('A' <= first && first < '[' || 'a' <= first && first < '{') {
                                    letter = String.valueOf(Character.toUpperCase(first));
                                } else if ('0' > first || first >= ':') {
                                    Character initial = (Character) SurnameInitials.initialsMap.get(first);
                                    if (initial != null) {
                                        letter = initial.toString();
                                    }
                                }
                            }
                        }
                        // Only the first doll with a given letter is recorded, so the jump bar
                        // goes to the earliest match in list order even when later groups share
                        // the letter.
                        if (!firstIndex.containsKey(letter)) {
                            firstIndex.put(letter, position);
                        }
                        position++;
                    }
                }
                // The entries go through CollectionsKt.sortWith with SortComparator(0) and are then copied in list
                // order into a LinkedHashMap. The resulting key order is the order of letters in
                // the side bar.
                ArrayList entries = new ArrayList<>((Collection) firstIndex.entrySet());
                CollectionsKt.sortWith(entries, new SortComparator(0));
                LinkedHashMap sorted = new LinkedHashMap<>();
                indexValue = sorted;
                Iterator iterator = entries.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    Map.Entry entry = (Map.Entry) next;
                    sorted.put(entry.getKey(), entry.getValue());
                }
                composer.updateRememberedValue(indexValue);
            }
            Map letterIndex = (Map) indexValue;
            Modifier fillModifier = LayoutShims.fillMaxSize(1.0F);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            composer.startReplaceGroup(1156547446);
            // The top bar's content lambda gets the colours, the activity and the refresh state,
            // which is how actions in the bar can reach this screen's refresh key.
            ComponentStyle.OUTLINED.topBar("人偶", null, null, ComposeCalls.rememberComposableLambda(-557054106, new PageContentLambda(colors, activity, refresh, 4), composer), composer, 27654,
                    6);
            boolean groupsEmpty = groups.isEmpty();
            MainScreens dollList = Third;
            boolean hasDolls = false;
            // Groups that are all empty count as no dolls, so the empty state is shown instead of
            // a list of bare headers.
            if (!groupsEmpty && !groups.isEmpty()) {
                for (Pair group : (List<Pair>) groups) {
                    if (!((List) group.getSecond()).isEmpty()) {
                        hasDolls = true;
                        break;
                    }
                }
            }
            // The replace group opened before the top bar is closed once inside each branch, so
            // each path must keep exactly one endReplaceGroup for it after its own content.
            if (hasDolls) {
                composer.startReplaceGroup(1152245017);
                composer.endReplaceGroup();
                Modifier.Companion base = Modifier.Companion;
                Modifier boxModifier = LayoutShims.fillMaxSize(1.0F);
                MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.TopStart, false);
                int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
                CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
                Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
                Function0 boxConstructor = NodeShims.Constructor;
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(boxConstructor);
                } else {
                    composer.useNode();
                }
                RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, boxPolicy);
                RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, boxLocals);
                RuntimeShims.set(composer, boxHash, NodeShims.SetCompositeKeyHash);
                RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                RuntimeShims.set(composer, NodeShims.SetModifier, boxMaterialized);
                BoxScope boxScope = BoxScopeInstance.INSTANCE;
                Modifier listModifier = LayoutShims.fillMaxSize(1.0F);
                float sidePadding = 16;
                // The third padding value is 62 + 16 = 78, matching the 62 bottom spacer used in
                // the empty and placeholder screens plus the side padding.
                PaddingValues contentPadding = ScreenShims.PaddingValues(sidePadding, 34, 62 + sidePadding);
                Arrangement.HorizontalOrVertical arrangement = LayoutShims.spacedBy(0);
                // The lazy list content is rebuilt when the groups list or the activity instance
                // changes; groupsState is not a key because it stays the same remembered object.
                boolean contentInvalid = composer.changedInstance(groups) | composer.changedInstance(activity);
                Object content = composer.rememberedValue();
                if (contentInvalid || content == empty) {
                    content = new LazyListBuilder(groups, groupsState, activity);
                    composer.updateRememberedValue(content);
                }
                ComposeCalls.LazyColumn(24966, 488, composer, (Function1) content, null, listModifier, null, null, arrangement, contentPadding, listState, false);
                // The jump bar is drawn only when the map has entries, its letters taken in the
                // map's key order, aligned to the centre of the box's end edge over the list.
                if (!letterIndex.isEmpty()) {
                    composer.startReplaceGroup(1018601458);
                    List letters = CollectionsKt.toList((Iterable) letterIndex.keySet());
                    Modifier sideModifier = boxScope.align(base, AlignmentValues.CenterEnd);
                    // ScrollToLetter is built from the map, the coroutine scope and listState, so
                    // it is rebuilt when any of them changes.
                    boolean scrollInvalid = composer.changedInstance(letterIndex) | composer.changedInstance(coroutineScope) | composer.changed(listState);
                    Object onLetter = composer.rememberedValue();
                    if (scrollInvalid || onLetter == empty) {
                        onLetter = new ScrollToLetter(letterIndex, coroutineScope, listState, 8);
                        composer.updateRememberedValue(onLetter);
                    }
                    dollList.showItemList(letters, sideModifier, (Function1) onLetter, composer, 3072);
                } else {
                    composer.startReplaceGroup(1011788371);
                }
                composer.endReplaceGroup();
                composer.endNode();
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(1157183596);
                // dirty & 0xe hands on this call's bits for activity, which is also
                // showEmptyState's first argument; 0x30 fills the next slot.
                dollList.showEmptyState(activity, composer, dirty & 0xe | 0x30);
                composer.endReplaceGroup();
                composer.endReplaceGroup();
            }
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActivityRestart(this, activity, changed, 1));
        }
    }

    /**
     * Placeholder page: a top bar, then a centred column with an icon, a fixed message and an
     * optional subtitle, ending in a 62 spacer. The fixed message and the icon resource are
     * tracked like arguments in the first and third slots, with subtitle in the second.
     */
    public void showUnderConstruction(String subtitle, Composer composer, int changed) {
        composer.startRestartGroup(107088359);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed("功能开发中，敬请期待") ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(subtitle) ? 32 : 16;
        }
        // (changed & 0x180) == 0 means the caller left the icon slot empty, so the icon id is
        // compared here; otherwise the caller's bits stand.
        int dirtyAll = (changed & 0x180) == 0 ? dirty | (composer.changed(2131165375) ? 256 : 128) : dirty;
        if (composer.shouldExecute((dirtyAll & 0x93) != 146, dirtyAll & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            Modifier fillModifier = LayoutShims.fillMaxSize(1.0F);
            Arrangement.Vertical top = ArrangementValues.Top;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(top, AlignmentValues.Start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, locals);
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, hashCode, setHash);
            Function1 checkModifier = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, checkModifier);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materialized);
            ComponentStyle components = ComponentStyle.OUTLINED;
            components.topBar("说说", null, null, null, composer, 24582, 14);
            Modifier boxModifier = LayoutShims.fillMaxSize(1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, boxModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, boxPolicy);
            RuntimeShims.set(composer, setLocals, boxLocals);
            RuntimeShims.setHashAndInit(boxHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, boxMaterialized);
            Alignment.Horizontal centerHorizontally = AlignmentValues.CenterHorizontally;
            Modifier innerModifier = LayoutShims.padding(base, 40, 0.0F, 2);
            MeasurePolicy innerPolicy = ColumnKt.columnMeasurePolicy(top, centerHorizontally, composer, 48);
            int innerHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap innerLocals = composer.getCurrentCompositionLocalMap();
            Modifier innerMaterialized = ComposedModifierKt.materializeModifier(composer, innerModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, innerPolicy);
            RuntimeShims.set(composer, setLocals, innerLocals);
            RuntimeShims.setHashAndInit(innerHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, innerMaterialized);
            // dirtyAll >> 6 & 0xe moves the icon slot (bits 7 to 9) down into the icon call's
            // first slot so it can reuse this method's result.
            components.icon(2131165375, 28.0F, colors.hintFg, null, composer, dirtyAll >> 6 & 0xe | 0x6030, 8);
            LayoutShims.spacer(composer, LayoutShims.height(base, 14));
            long titleSize = TextUnitKt.pack(4294967296L, 15.0F);
            ProvidableCompositionLocal typography = NorrorenTheme.typographyLocal;
            FontFamily font = (FontFamily) composer.consume(typography);
            FontWeight titleWeight = ComposeValues.SemiBold;
            TextAlign titleAlign = ScreenShims.textAlign(3);
            // dirtyAll & 0xe passes the fixed message's slot straight on to Texts.text.
            Texts.text("功能开发中，敬请期待", null, colors.subtitle, titleSize, titleWeight, font, 0L, titleAlign, 0L,
                    0, false, 0, 0, null, composer, dirtyAll & 0xe | 0x186000, 0, 260906);
            // A null or empty subtitle drops both the subtitle text and its 6 gap.
            if (subtitle != null && subtitle.length() != 0) {
                composer.startReplaceGroup(-658504667);
                LayoutShims.spacer(composer, LayoutShims.height(base, 6));
                long subtitleSize = TextUnitKt.pack(4294967296L, 12.0F);
                FontFamily subtitleFont = (FontFamily) composer.consume(typography);
                TextAlign subtitleAlign = ScreenShims.textAlign(3);
                Texts.text(subtitle, null, colors.hintFg, subtitleSize, null, subtitleFont, 0L, subtitleAlign, 0L, 0, false, 0, 0, null, composer, dirtyAll >> 3 & 0xe | 0x6000, 0,
                        260970);
            } else {
                composer.startReplaceGroup(-661291319);
            }
            composer.endReplaceGroup();
            LayoutShims.spacer(composer, LayoutShims.height(base, 62));
            // The three endNode calls close the inner column, the centring box and the outer
            // column, in that order.
            composer.endNode();
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new StringRestart(this, subtitle, changed, 3));
        }
    }

    public void showDollTab(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(665829827);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ComponentStyle.OUTLINED.Card(null, false, "人偶", 2131165421, ComposeCalls.rememberComposableLambda(1914690577, new SettingsCardsContent(activity, 5), composer), composer,
                    1772928, 19);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabPageRestart(this, activity, changed, 0));
        }
    }

    /**
     * Empty doll list view: a centred column with the doll icon, a title, a hint and a button,
     * ending in a 62 spacer.
     */
    public void showEmptyState(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(1253902746);
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            Modifier fillModifier = LayoutShims.fillMaxSize(1.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, fillModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setPolicy, boxPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, locals);
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, hashCode, setHash);
            Function1 checkModifier = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, checkModifier);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materialized);
            Alignment.Horizontal centerHorizontally = AlignmentValues.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, centerHorizontally, composer, 48);
            int columnHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap columnLocals = composer.getCurrentCompositionLocalMap();
            Modifier columnMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, columnPolicy);
            RuntimeShims.set(composer, setLocals, columnLocals);
            RuntimeShims.setHashAndInit(columnHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, columnMaterialized);
            ComponentStyle components = ComponentStyle.OUTLINED;
            // Uses the same icon resource as showDollTab and the second tab in showTabItem.
            components.icon(2131165421, 28.0F, colors.hintFg, null, composer, 24630, 8);
            LayoutShims.spacer(composer, LayoutShims.height(base, 12));
            long titleSize = TextUnitKt.getSp(15);
            ProvidableCompositionLocal typography = NorrorenTheme.typographyLocal;
            FontFamily titleFont = (FontFamily) composer.consume(typography);
            Texts.text("还没有人偶", null, colors.subtitle, titleSize, null, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 261994);
            LayoutShims.spacer(composer, LayoutShims.height(base, 6));
            long hintSize = TextUnitKt.getSp(12);
            FontFamily hintFont = (FontFamily) composer.consume(typography);
            Texts.text("建一只，她就会在这里出现", null, colors.hintFg, hintSize, null,
                    hintFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            LayoutShims.spacer(composer, LayoutShims.height(base, 14));
            // The button's action is rebuilt only when the activity instance changes.
            boolean activityChanged = composer.changedInstance(activity);
            Object onAdd = composer.rememberedValue();
            if (activityChanged || onAdd == ComposeValues.Empty) {
                onAdd = new ShizukuAction(activity, 27);
                composer.updateRememberedValue(onAdd);
            }
            components.button("去添加人偶", null, 0, (Function0) onAdd, composer, 24582, 6);
            LayoutShims.spacer(composer, LayoutShims.height(base, 62));
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ActivityRestart(this, activity, changed, 0));
        }
    }

    /**
     * Experiment section card, built like showChatTab with its own title and icon and content
     * selector 3; the restart object is built with 4.
     */
    public void showExperimentTab(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(-1420580875);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ComponentStyle.OUTLINED.Card(null, false, "实验", 2131165422, ComposeCalls.rememberComposableLambda(-504475709, new SettingsCardsContent(activity, 3), composer), composer,
                    1772928, 19);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabPageRestart(this, activity, changed, 4));
        }
    }

    /**
     * Group header row: an arrow icon chosen by expanded, the bold title, the count and, for the
     * ungrouped group, an extra tag. The whole row is one click target.
     */
    public void showListRow(String title, int count, boolean ungrouped, boolean expanded, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-777254250);
        int dirty = changed | (composer.changed(title) ? 4 : 2) | (composer.changed(count) ? 32 : 16) | (composer.changed(ungrouped) ? 256 : 128) | (composer.changed(expanded) ? 2048 : 1024)
                | (composer.changedInstance(onClick) ? 16384 : 8192);
        // 0x2493 keeps bit 0 and the low bit of each of the five slots; 9362 (0x2492) is the
        // all-unchanged pattern that allows skipping.
        if (composer.shouldExecute((dirty & 0x2493) != 9362, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            Modifier fillWidth = ComposeValues.FillWholeMaxWidth;
            float gap = 6;
            // onClick's bits (bits 13 and 14) shifted right by 9 land in the clickable helper's
            // 0x70 slot. The first padding sits outside the clip, so the press highlight covers
            // only the rounded area inside it.
            Modifier rowModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(ClipKt.clip(ScreenShims.padding(fillWidth, 0.0F, 14, 0.0F, gap, 5), LayoutShims.roundedCorners(8)), onClick, composer,
                    dirty >> 9 & 0x70), 0.0F, 4, 1);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            ComponentStyle components = ComponentStyle.OUTLINED;
            int arrowIcon = expanded ? 2131165319 : 2131165317;
            components.icon(arrowIcon, 14.0F, colors.subtitle, null, composer, 24624, 8);
            LayoutShims.spacer(composer, LayoutShims.width(base, gap));
            long titleSize = TextUnitKt.getSp(13);
            FontFamily titleFont = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            FontWeight titleWeight = ComposeValues.Bold;
            // dirty & 0xe passes the title's own slot through to Texts.text.
            Texts.text(title, null, colors.subtitle, titleSize, titleWeight, titleFont, 0L, null, 0L, 0, false, 0, 0, null, composer, dirty & 0xe | 0x186000, 0, 261930);
            LayoutShims.spacer(composer, LayoutShims.width(base, gap));
            // The count is printed as a plain number with no cap, unlike the badge.
            String countText = String.valueOf(count);
            long countSize = TextUnitKt.getSp(12);
            ProvidableCompositionLocal typography = NorrorenTheme.typographyLocal;
            FontFamily countFont = (FontFamily) composer.consume(typography);
            Texts.text(countText, null, colors.hintFg, countSize, null, countFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
            if (ungrouped) {
                composer.startReplaceGroup(2008604968);
                LayoutShims.spacer(composer, LayoutShims.width(base, gap));
                long tagSize = TextUnitKt.getSp(11);
                FontFamily tagFont = (FontFamily) composer.consume(typography);
                Texts.text("· 没归组的人偶", null, colors.hintFg, tagSize, null, tagFont, 0L, null, 0L, 0,
                        false, 0, 0, null, composer, 24582, 0, 261994);
            } else {
                composer.startReplaceGroup(1999908104);
            }
            composer.endReplaceGroup();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new ListRowRestart(this, title, count, ungrouped, expanded, onClick, changed));
        }
    }

    /**
     * Shows the feed placeholder through Alternate; activity only reaches the restart object.
     */
    public void showPlaceholder(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(-869609266);
        int skipBit = changed & 1;
        if (composer.shouldExecute(skipBit != 0, skipBit)) {
            Alternate.showFeedPlaceholder(6, composer);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCall(this, activity, changed, 9));
        }
    }

    /**
     * Appearance section card, built like showChatTab with content selector 1; the restart object
     * is built with 2.
     */
    public void showAppearanceTab(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(300709143);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ComponentStyle.OUTLINED.Card(null, false, "外观", 2131165380, ComposeCalls.rememberComposableLambda(1549569893, new SettingsCardsContent(activity, 1), composer), composer,
                    1772928, 19);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabPageRestart(this, activity, changed, 2));
        }
    }

    /**
     * Permission section card, built like showChatTab with content selector 4; the restart object
     * is built with 5.
     */
    public void showPermissionTab(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(1881946567);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            ComponentStyle.OUTLINED.Card(null, false, "权限", 2131165400, ComposeCalls.rememberComposableLambda(-1496915563, new SettingsCardsContent(activity, 4), composer), composer,
                    1772928, 19);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabPageRestart(this, activity, changed, 5));
        }
    }

    /**
     * Settings page: a page with a title, a back action and a body of SettingsCardsContent with
     * selector 2, plus an effect started from composition.
     */
    public void showSettingsButton(MainActivity activity, Composer composer, int changed) {
        composer.startRestartGroup(1281970690);
        int dirty = (composer.changedInstance(activity) ? 4 : 2) | changed;
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            Unit unit = Unit.INSTANCE;
            boolean activityChanged = composer.changedInstance(activity);
            Object effect = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (activityChanged || effect == empty) {
                // The SuspendAction is remembered per activity instance; the effect's key is Unit,
                // a constant, so the key itself never changes between passes.
                effect = new SuspendAction(activity, null);
                composer.updateRememberedValue(effect);
            }
            ComposeCalls.LaunchedEffect(composer, (Function2) effect, unit);
            ComponentStyle components = ComponentStyle.OUTLINED;
            boolean activityChangedAgain = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (activityChangedAgain || onBack == empty) {
                // The back action is rebuilt only when the activity instance changes, like the
                // effect above.
                onBack = new MenuAction(activity, 11);
                composer.updateRememberedValue(onBack);
            }
            components.page("设置", null, (Function0) onBack, false, null, 0, ComposeCalls.rememberComposableLambda(-1093270795, new SettingsCardsContent(activity, 2), composer), composer,
                    113246214, 122);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new TabPageRestart(this, activity, changed, 3));
        }
    }

    public void showFeedPlaceholder(int changed, Composer composer) {
        composer.startRestartGroup(-693729659);
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // 25014 puts nonzero bits in all three argument slots of showUnderConstruction, so it
            // skips its own changed() comparisons; its skip test then sees bits 1, 4 and 7 set
            // with bit 0 clear (146), so its body may be skipped whenever nothing forces it.
            showUnderConstruction("这里以后会是你的动态", composer, 25014);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntRestart(this, changed, 5));
        }
    }

    /**
     * One item of the tab bar: a clickable column with a scaled icon, an optional count badge on
     * the icon and a label. tab 0 and 1 pick their own icon and label; any other number gets the
     * third.
     */
    public void showTabItem(int tab, boolean selected, int badgeCount, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-1175664180);
        int dirty = changed | (composer.changed(tab) ? 4 : 2) | (composer.changed(selected) ? 32 : 16) | (composer.changed(badgeCount) ? 256 : 128) | (composer.changedInstance(onClick) ? 2048 : 1024);
        // 0x493 keeps bit 0 and the low bit of each of the four slots; 1170 (0x492) means all four
        // matched and nothing forced.
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            DhColors colors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            long contentColor = selected ? colors.accent : colors.subtitle;
            // The icon scale animates to 1.08 when selected and back to 1.0 otherwise, using the
            // shared snappy spring.
            State zoomAnim = ComposeCalls.animateFloatAsState(selected ? 1.08F : 1.0F, AnimationSpecs.snappySpring, "tabScale", composer, 3120, 20);
            Modifier.Companion base = Modifier.Companion;
            Modifier backgroundModifier = CardOps.background(ClipKt.clip(base, LayoutShims.roundedCorners(999)), selected ? colors.capsuleSelected : ComposeValues.Transparent, ComposeValues.RectangleShape);
            // shifted serves twice: & 0x70 picks onClick's bits (bits 10 to 12) for the clickable
            // helper, and & 0xe picks badgeCount's bits (bits 7 to 9) for the badge.
            int shifted = dirty >> 6;
            Modifier itemModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(backgroundModifier, onClick, composer, shifted & 0x70), 18, 6);
            Alignment.Horizontal centerHorizontally = AlignmentValues.CenterHorizontally;
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, centerHorizontally, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, itemModifier);
            Function0 constructor = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Function2 setPolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setPolicy, columnPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, locals);
            Function2 setHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, hashCode, setHash);
            Function1 checkModifier = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, checkModifier);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materialized);
            Modifier iconModifier = LayoutShims.size(base, 20.0F);
            MeasurePolicy boxPolicy = BoxKt.maybeCachedBoxMeasurePolicy(AlignmentValues.Center, false);
            int boxHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap boxLocals = composer.getCurrentCompositionLocalMap();
            Modifier boxMaterialized = ComposedModifierKt.materializeModifier(composer, iconModifier);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setPolicy, boxPolicy);
            RuntimeShims.set(composer, setLocals, boxLocals);
            RuntimeShims.setHashAndInit(boxHash, composer, setHash, composer, checkModifier);
            RuntimeShims.set(composer, setModifier, boxMaterialized);
            BoxScope boxScope = BoxScopeInstance.INSTANCE;
            ComponentStyle components = ComponentStyle.OUTLINED;
            // tab 0 and tab 1 each get their own icon and every other tab number gets the third;
            // the label below is chosen by the same test, so the two stay paired.
            int tabIcon = tab != 0 ? tab != 1 ? 2131165364 : 2131165421 : 2131165365;
            components.icon(tabIcon, 20.0F, contentColor,
                    ScreenShims.graphicsLayer(base, ((Number) zoomAnim.getValue()).floatValue(), ((Number) zoomAnim.getValue()).floatValue(), 0.0F,
                    0.0F, null, 524284), composer, 24624, 0);
            if (badgeCount > 0) {
                composer.startReplaceGroup(-1592422679);
                // The badge is aligned to the top end of the 20-square icon box and given
                // badgeCount's bits from this call; 0x180 fills a further slot.
                MainScreens.Default.showCountBadge(badgeCount, shifted & 0xe | 0x180, composer, boxScope.align(base, AlignmentValues.TopEnd));
            } else {
                composer.startReplaceGroup(-1597554574);
            }
            composer.endReplaceGroup();
            composer.endNode();
            LayoutShims.spacer(composer, LayoutShims.height(base, 2));
            String tabLabel = tab != 0 ? tab != 1 ? "说说" : "人偶" : "聊天";
            long labelSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily labelFont;
            // Selected labels read fontLocal and others typographyLocal; each read sits in its own
            // replace group so switching selected swaps one group for the other cleanly.
            if (selected) {
                composer.startReplaceGroup(-1037660449);
                labelFont = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            } else {
                composer.startReplaceGroup(-1037659685);
                labelFont = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            }
            composer.endReplaceGroup();
            Texts.text(tabLabel, null, contentColor, labelSize, selected ? ComposeValues.Bold : ComposeValues.Medium, labelFont, 0L, null, 0L, 0, false, 0, 0, null, composer, 24576, 0,
                    261930);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // TabItemRestart is built from all four arguments and changed so a single tab can be
            // recomposed alone.
            scope.updateScope(new TabItemRestart(this, tab, selected, badgeCount, onClick, changed));
        }
    }
}
