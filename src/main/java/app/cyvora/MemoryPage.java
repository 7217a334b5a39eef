/*
 * Builds the memory graph page for one doll. Static helpers either find an Activity and show the
 * page in a dialog, or record the doll id and push a route; others format times, percentages,
 * short ids and tag text, or read pinned node positions from preferences. MemoryGraphScreen keeps
 * its UI state in remembered MutableState holders and reloads memories, folders, tags, relations
 * and pins whenever refreshTick's value or dollId changes, then filters memories by folder and
 * search text. The filtered list, relations and pins feed a MapLoader effect that is given
 * layoutState, and most state goes to MemoryProfilePage as the page body. Dialogs appear when
 * their state is non-null or true, and several of their callbacks hold refreshTick, so they can
 * drive the reloads.
 */
package app.cyvora;

import kotlin.collections.SetsKt;
import com.norroren.app.MainActivity;
import app.ui.ComponentStyle;
import app.core.ClickableKt;
import app.core.CollectionShims;
import kotlin.collections.MapsKt;
import app.ui.DhColors;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.Relation;
import app.doll.MemoryNote;
import app.util.Counter;

import androidx.compose.foundation.layout.LayoutWeightElement;

import app.core.StringConcat;
import androidx.compose.ui.unit.TextUnitKt;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import app.ui2.CardOps;
import androidx.compose.ui.draw.ClipKt;
import kotlin.collections.CollectionsKt;
import androidx.compose.foundation.layout.ColumnKt;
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
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import kotlin.Pair;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.foundation.layout.RowKt;
import app.ui.RuntimeShims;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.graphics.Shape;
import kotlin.text.StringsKt;
import material.Texts;

import app.ui.Navigation;
import app.ui.NorrorenTheme;

import app.ui2.CharacterEditorContent;
import app.cyvora.RestartCallPair;

import androidx.compose.ui.platform.ComposeView;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import app.core.DebugLog;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.ui.unit.TextUnitKt;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 记忆图谱页：记忆列表、文件夹过滤、搜索、记忆/关系的查看与编辑。
 */
public final class MemoryPage {
    /** 记忆管理页当前的目标 doll id，同时镜像到 pref。 */
    public static volatile String floatAgentDollId;
    /**
     * Single shared instance. The composables are instance methods, and each restart lambda is
     * given this, so recomposition goes back through the same object.
     */
    public static final MemoryPage INSTANCE = new MemoryPage();
    /** 关系类型 → 中文显示名 */
    public static final Object RelationTypeTranslations = MapsKt.mapOf(new Pair("FOLLOWS", "\u4e4b\u540e"),
            new Pair("CORRECTS", "\u7ea0\u6b63"), new Pair("UPDATES", "\u66f4\u65b0"),
            new Pair("INVOLVES", "\u53c2\u4e0e"), new Pair("HAPPENS_AT", "\u53d1\u751f\u4e8e"),
            new Pair("PART_OF", "\u5c5e\u4e8e"), new Pair("ALLIED_WITH", "\u540c\u4e00\u9635\u8425"),
            new Pair("OPPOSES", "\u5bf9\u7acb"), new Pair("RELATED", "\u76f8\u5173"));

    /**
     * Reads an Int-valued state by unboxing through Number. A null value throws
     * NullPointerException and a non-Number value throws ClassCastException.
     */
    public static final int readInt(MutableState state) {
        return ((Number) state.getValue()).intValue();
    }

    /** 沿 ContextWrapper 链（最多 8 层）找到 Activity，并在其上显示记忆页。 */
    public static final ComposeView open2Activity(Context ctx, String dollId) {
        // Each ContextWrapper step replaces ctx with its base context and counts one level. For
        // example, an Activity under two wrappers is found at depth 2, while a context that is
        // neither an Activity nor a ContextWrapper ends the search at once.
        int depth = 0;
        Activity activity;
        while (true) {
            if (depth < 8 && ctx != null) {
                if (ctx instanceof Activity) {
                    activity = (Activity) ctx;
                    break;
                }
                if (ctx instanceof ContextWrapper) {
                    ctx = ((ContextWrapper) ctx).getBaseContext();
                    depth++;
                    continue;
                }
            }
            // Reached when the depth limit is hit, ctx is null, or ctx is neither type, so the
            // search ends with no Activity.
            activity = null;
            break;
        }
        // Without an Activity no page is shown, and the caller receives null instead of a view.
        if (activity == null) {
            return null;
        }
        // The lifecycle owner is installed on the activity before the dialog is created.
        // PageContent carries the activity and doll id into the composable, and the ComposeView
        // returned by showSettingsDialog is passed back to the caller.
        ComponentStyle.installLifecycleOwner(activity);
        PageContent content = new PageContent(activity, dollId, 0);
        return ComponentStyle.showSettingsDialog(activity, new ComposableLambdaImpl(460315301, true, content));
    }

    public static String formatTimestamp(long ms) {
        // Zero and negative times return an empty string without formatting. Any exception from
        // formatting is caught and also yields an empty string.
        if (ms > 0L) {
            try {
                // A new formatter is made on every call, so no SimpleDateFormat instance is shared
                // between threads. It formats in the default time zone with US locale symbols and
                // drops the seconds.
                String formatted = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(ms));
                return formatted;
            } catch (Throwable ex) {
                return "";
            }
        }
        return "";
    }

    /** 记下目标 doll id（字段 + pref），再通过后台总线打开记忆页。 */
    public static final void mirrorFloatAgentDollId(Context ctx, String dollId) {
        // The field is written first, then the preference, then the route is pushed. If a later
        // step throws, the earlier writes stay in place and the error is only logged.
        try {
            floatAgentDollId = dollId;
            // apply() queues the write without waiting for it. The key mem_page_doll_id keeps the
            // same id as the volatile field, so the id can also be read from preferences.
            AppPrefs.prefs(ctx).edit().putString("mem_page_doll_id", dollId).apply();
            // The route name feiyu_mem_page is pushed through Navigation with a ContextTask that
            // holds the context and the doll id.
            Navigation.pushRoute(ctx, "feiyu_mem_page", new ContextTask(22, ctx, dollId));
            return;
        } catch (Throwable ex) {
            // Any Throwable from the three steps is caught and logged under the Norroren tag with
            // the message ignored, and the method then returns normally.
            DebugLog.warnWithError("Norroren", "ignored", ex);
            return;
        }
    }

    /** 权重转百分比字符串 */
    public static String formatPercent(float weight) {
        // The weight is multiplied by 100 and rounded with Math.round, which rounds halves up:
        // 0.456 gives 45.6 and then 46, and 0.125 gives 12.5 and then 13. The resulting int and
        // "%" go to Counter.withSuffix.
        return Counter.withSuffix(Math.round(weight * 100.0F), "%");
    }

    /** 读取图谱节点固定位置：节点 id → (x, y)；空 dollId 使用 "_" 作为键。 */
    public static Map loadNodePinsByDollId(Context context, String dollId) {
        // Pins are stored per doll as one JSON string in the preferences returned by
        // AppPrefs.prefs.
        SharedPreferences preferences = AppPrefs.prefs(context);
        // For example, dollId d1 reads mem_graph_pins_d1, while null and empty both read
        // mem_graph_pins__ (the prefix's underscore plus the "_" placeholder), so those two cases
        // share one entry.
        String key = "mem_graph_pins_".concat(dollId == null || dollId.length() == 0 ? "_" : dollId);
        String raw = "";
        String stored = preferences.getString(key, "");
        // A stored null leaves raw as the empty string, which then takes the empty-map path.
        if (stored != null) {
            raw = stored;
        }
        int length = raw.length();
        Map emptyMap = MapsKt.emptyMap();
        // An empty stored string skips JSON parsing and returns the shared empty map.
        if (length != 0) {
            try {
                // The expected shape is an object keyed by node id whose values are objects
                // holding x and y numbers; for example {"n1":{"x":10,"y":-4.5}} gives n1 mapped to
                // the pair (10.0, -4.5).
                JSONObject object = new JSONObject(raw);
                HashMap map = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String nodeId = keys.next();
                    JSONObject pin = object.optJSONObject(nodeId);
                    // A node id whose value is not a JSON object, such as a number or an array, is
                    // skipped rather than failing the whole read.
                    if (pin == null) {
                        continue;
                    }
                    // Missing coordinates default to 0.0, and the doubles are narrowed to float
                    // before being boxed into the Pair.
                    Float x = (float) pin.optDouble("x", 0.0);
                    Float y = (float) pin.optDouble("y", 0.0);
                    map.put(nodeId, new Pair(x, y));
                }
                // Success returns a mutable HashMap with no guaranteed key order, whereas blank
                // and malformed input return the immutable empty map.
                return map;
            } catch (Throwable ex) {
                // Any exception discards every pin, including ones already read, rather than
                // returning a partial map.
                return emptyMap;
            }
        }
        return emptyMap;
    }

    /**
     * Drops everything up to and including the last slash, then shortens anything
     * over 8 characters to 8 plus an ellipsis, e.g. "mem/abcdefghijk" gives "abcdefgh…".
     */
    public static String shortId(String id) {
        // A null id throws NullPointerException here. An id ending in a slash reduces to the empty
        // string; for example "a/b/" gives "".
        int slash = id.lastIndexOf('/');
        if (slash >= 0) {
            slash++;
            id = id.substring(slash);
        }
        // An id of exactly 8 characters is returned whole. Length counts UTF-16 units, so the cut
        // at 8 can fall between the two halves of a surrogate pair.
        if (id.length() > 8) {
            String head = id.substring(0, 8);
            id = head.concat("\u2026");
        }
        return id;
    }

    /**
     * Splits on space, ASCII comma, U+FF0C and U+3001, trims each piece and keeps the non-empty
     * ones in input order, duplicates included. Example: "a, b,,c" splits into "a", "", "b", "",
     * "c" and yields [a, b, c].
     */
    public static ArrayList parseTags(String raw) {
        ArrayList out = new ArrayList<>();
        // ignoreCase false and limit 0 mean exact character matching with no cap on the number of
        // pieces.
        for (String part : (List<String>) StringsKt.split(raw, new char[]{' ', ',', '\uff0c', '\u3001'}, false, 0)) {
            String tag = StringsKt.trim(part).toString();
            // Whitespace-only pieces, such as a lone tab, are trimmed to empty and dropped. A tab
            // inside a piece is kept, because the tab is not a delimiter.
            if (tag.length() > 0) {
                out.add(tag);
            }
        }
        return out;
    }

    /**
     * Label-value row. The label sits in a fixed width of 60 in the subtitle color, and the value
     * takes the remaining width through a weight of 1 in the title color, both at the same text
     * size.
     */
    public final void InfoRow(String label, String value, Composer composer, int changed) {
        composer.startRestartGroup(878531141);
        // Only value is compared with composer.changed. label is not compared here, so its change
        // bits come only from the caller's changed argument.
        int dirty = changed | (composer.changed(value) ? 32 : 16);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            Modifier rowModifier = LayoutShims.padding(ComposeValues.FillWholeMaxWidth, 0.0F, 4, 0.0F, 0.0F, 13);
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, AlignmentValues.Top, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, rowModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = NodeShims.Constructor;
            // A layout node is created on first insertion and reused on later compositions. Its
            // measure policy, composition locals, key hash and modifier are set before the two
            // texts are emitted, and endNode closes it after the value text.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            Modifier labelModifier = LayoutShims.width(base, 60);
            long labelColor = palette.subtitle;
            long labelSize = TextUnitKt.pack(4294967296L, 12.0F);
            ProvidableCompositionLocal fontLocal = NorrorenTheme.typographyLocal;
            Texts.text(label, labelModifier, labelColor, labelSize, null, (FontFamily) composer.consume(fontLocal), 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24630, 0, 261992);
            // The weight is the literal 1.0, so this check always passes. The second
            // LayoutWeightElement argument, true, makes the value fill the whole weighted space.
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            long valueSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily font = (FontFamily) composer.consume(fontLocal);
            Texts.text(value, weight, palette.title, valueSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 0, 261992);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when the group cannot be invalidated. Otherwise
        // RestartCall, holding this, label, value and changed, is registered for recomposing this
        // row.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCall(this, label, value, changed, 21));
        }
    }

    /**
     * Relation details dialog. The dialog gets onDismiss for closing, and RelationBody receives
     * the relation, palette and onDelete, so any delete control lives inside the body.
     */
    public final void RelationDialog(Relation relation, Function0 onDismiss, Function0 onDelete, Composer composer,
            int changed) {
        composer.startRestartGroup(-239418614);
        int dirty;
        // Each parameter is compared only when its bits in changed are zero; otherwise the
        // caller's bits are kept as given. relation and both callbacks are compared by instance,
        // not by equals.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(relation) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onDelete) ? 256 : 128;
        }
        // When shouldExecute returns false, skipToGroupEnd keeps the previously emitted dialog as
        // it was.
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle.OUTLINED.dialog("\u5173\u7cfb", onDismiss, null, null, "\u5173\u95ed", null,
                    ComposeCalls.rememberComposableLambda(1306894053, new RelationBody(relation, palette, onDelete, 8), composer), composer,
                    dirty & 0x70 | 0xd86006, 44);
        } else {
            composer.skipToGroupEnd();
        }
        // RestartCallWithHandlers is registered for recomposing this group, carrying changed, the
        // relation and both callbacks.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallWithHandlers(changed, 5, this, relation, onDismiss, onDelete));
        }
    }

    /**
     * Selectable chip. Selected chips show the accent fill, onAccent text, bold weight and the
     * font from fontLocal. Unselected chips show the capsule fill, a 1-wide line-colored rounded
     * border, title-colored text, medium weight and the font from typographyLocal.
     */
    public final void FilterChip(String label, boolean selected, Function0 onClick, Composer composer, int changed) {
        composer.startRestartGroup(-691764531);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changed(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.changedInstance(onClick) ? 256 : 128;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            float radius = 10;
            // The clip comes first in the chain, so the background, the border and whatever the
            // clickable draws after it stay inside the radius-10 corners. The 12 by 7 padding is
            // added after the clickable, so the padded area is part of the tap target.
            Modifier clipped = ClipKt.clip(base, LayoutShims.roundedCorners(radius));
            Shape rectangle = ComposeValues.RectangleShape;
            Modifier background;
            // The selected fill uses a rectangle because the clip already rounds it. Only the
            // unselected branch draws a border, and the border takes the rounded shape itself so
            // it follows the corners.
            if (selected) {
                background = CardOps.background(base, palette.accent, rectangle);
            } else {
                Modifier filled = CardOps.background(base, palette.capsule, rectangle);
                Shape shape = LayoutShims.roundedCorners(radius);
                background = CardOps.border(filled, 1, palette.line, shape);
            }
            Modifier chipModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(clipped.then(background), onClick, composer, dirty >> 3 & 0x70), 12, 7);
            long textColor = selected ? palette.onAccent : palette.title;
            long textSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily font;
            if (selected) {
                // Separate replace groups with distinct keys wrap the two font lookups, so
                // toggling selected swaps one group for the other instead of reusing its slots.
                composer.startReplaceGroup(934243126);
                font = (FontFamily) composer.consume(NorrorenTheme.fontLocal);
            } else {
                composer.startReplaceGroup(934243890);
                font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            }
            composer.endReplaceGroup();
            Texts.text(label, chipModifier, textColor, textSize, selected ? ComposeValues.Bold : ComposeValues.Medium, font, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, dirty & 0xe | 0x6000, 24960, 241448);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallFlag(this, label, selected, onClick, changed, 9));
        }
    }

    /**
     * Legend with two lines of text in a column that takes the caller's modifier. Both lines use
     * the line color at 10 sp and the typography font.
     */
    public final void GraphLegend(Modifier modifier, Composer composer, int changed) {
        composer.startRestartGroup(620110808);
        // modifier is the only parameter, so it alone decides whether the legend body can be
        // skipped.
        int dirty = changed | (composer.changed(modifier) ? 4 : 2);
        if (composer.shouldExecute((dirty & 3) != 2, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, columnPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            long outline = palette.line;
            long lineSize = TextUnitKt.getSp(10);
            ProvidableCompositionLocal fontLocal = NorrorenTheme.typographyLocal;
            Texts.text("\u8fde\u7ebf = \u5173\u7cfb", null, outline, lineSize, null, (FontFamily) composer.consume(fontLocal), 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            long circleSize = TextUnitKt.getSp(10);
            FontFamily font = (FontFamily) composer.consume(fontLocal);
            Texts.text("\u5927\u5708 = \u5173\u8054\u591a", null, palette.line, circleSize, null, font, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 24582, 0, 261994);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallSingle(this, modifier, changed, 21));
            return;
        }
    }

    /**
     * Main memory graph screen. Composition runs in a fixed order that later steps depend on:
     * remembered UI states, data reloads, filtering, the layout effect, the page itself, and then
     * the dialogs chosen by state.
     */
    public final void MemoryGraphScreen(Activity activity, String dollId, Composer composer, int changed) {
        composer.startRestartGroup(-1664003228);
        // dollId is compared by equality, while activity and this are compared by instance. The
        // dollId bit is reused below as dollBits to decide the reloads.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16)
                | (composer.changedInstance(this) ? 256 : 128);
        // always is the constant true. It only serves the delete-confirmation check, where it
        // makes that term equal to dollBits == 32.
        boolean always = true;
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Object tickSlot = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // 数据版本号：每次修改后递增，触发下面各列表重新读取
            MutableState refreshTick = (MutableState) (tickSlot == empty ? RuntimeShims.rememberedIntState(0, composer) : tickSlot);
            Object querySlot = composer.rememberedValue();
            if (querySlot == empty) {
                querySlot = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(querySlot);
            }
            MutableState searchQuery = (MutableState) querySlot;
            Object folderSlot = composer.rememberedValue();
            if (folderSlot == empty) {
                // The folder filter starts at the "\0all" sentinel. Both "\0all" and "\0none"
                // begin with a NUL character, so neither equals a folder path that does not start
                // with one.
                folderSlot = RuntimeShims.mutableStateOf("\0all");
                composer.updateRememberedValue(folderSlot);
            }
            MutableState selectedFolder = (MutableState) folderSlot;
            // editingEntry, viewingEntry, deletingEntry and viewingRelation stay null until set,
            // and a non-null value opens the matching dialog further down. showFolders being true
            // opens the folder dialog.
            Object editingSlot = composer.rememberedValue();
            if (editingSlot == empty) {
                editingSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(editingSlot);
            }
            MutableState editingEntry = (MutableState) editingSlot;
            Object creatingSlot = composer.rememberedValue();
            if (creatingSlot == empty) {
                creatingSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(creatingSlot);
            }
            MutableState creatingNew = (MutableState) creatingSlot;
            Object viewingSlot = composer.rememberedValue();
            if (viewingSlot == empty) {
                viewingSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(viewingSlot);
            }
            MutableState viewingEntry = (MutableState) viewingSlot;
            Object deletingSlot = composer.rememberedValue();
            if (deletingSlot == empty) {
                deletingSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(deletingSlot);
            }
            MutableState deletingEntry = (MutableState) deletingSlot;
            Object foldersDialogSlot = composer.rememberedValue();
            if (foldersDialogSlot == empty) {
                foldersDialogSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(foldersDialogSlot);
            }
            MutableState showFolders = (MutableState) foldersDialogSlot;
            Object relationSlot = composer.rememberedValue();
            if (relationSlot == empty) {
                relationSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(relationSlot);
            }
            MutableState viewingRelation = (MutableState) relationSlot;
            Object listSlot = composer.rememberedValue();
            if (listSlot == empty) {
                listSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(listSlot);
            }
            // showList starts false and is only passed on to MemoryProfilePage here.
            MutableState showList = (MutableState) listSlot;
            // composer.changed both compares the tick and stores it, so a new tick value sets
            // tickChanged on exactly the composition that first sees it.
            boolean tickChanged = composer.changed(readInt(refreshTick));
            int dollBits = dirty & 0x70;
            // Memories reload when the local refresh tick changes or when dollId changed since the
            // last composition. dollBits equals 32 only when composer.changed(dollId) reported a change,
            // so the same test is reused below for folders, tags, relations, pins and the doll
            // name.
            boolean reloadMemories = tickChanged | dollBits == 32;
            Object memoriesSlot = composer.rememberedValue();
            if (reloadMemories || memoriesSlot == empty) {
                // Entries are read from the last array index down, so an array [A, B, C] becomes
                // [C, B, A]. Non-object elements are skipped, and each object is converted by
                // DollStore.parseKnowledgeEntry.
                JSONArray array = SettingsReader.loadMemoryList(activity, dollId);
                ArrayList loaded = new ArrayList<>();
                // 倒序读取：最新的记忆排在前面
                for (int index = array.length() - 1; -1 < index; index--) {
                    JSONObject object = array.optJSONObject(index);
                    if (object != null) {
                        loaded.add(DollStore.parseKnowledgeEntry(object));
                    }
                }
                // The freshly built list is stored in the slot, whether this is the first load or
                // a reload.
                composer.updateRememberedValue(loaded);
                memoriesSlot = loaded;
            }
            List memories = (List) memoriesSlot;
            // Each reload test calls composer.changed on the tick again, because every call
            // occupies its own slot. These calls must run in the same order on every composition
            // so that each one compares against its own stored value.
            boolean reloadFolders = composer.changed(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object foldersSlot = composer.rememberedValue();
            if (reloadFolders || foldersSlot == empty) {
                foldersSlot = SettingsReader.listFolderPaths(activity, dollId);
                composer.updateRememberedValue(foldersSlot);
            }
            List folders = (List) foldersSlot;
            boolean reloadTags = composer.changed(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object tagsSlot = composer.rememberedValue();
            if (reloadTags || tagsSlot == empty) {
                // Tags are gathered into a LinkedHashSet, which drops duplicates and keeps
                // first-seen order. Because memories are newest first, a newest memory with [x, y]
                // and an older one with [y, z] give [x, y, z]. This runs after the memory reload
                // above, so it sees the current list.
                AbstractCollection collection = new LinkedHashSet<>();
                for (MemoryNote entry : (List<MemoryNote>) memories) {
                    collection.addAll(entry.tags);
                }
                tagsSlot = CollectionsKt.toList(collection);
                composer.updateRememberedValue(tagsSlot);
            }
            List allTags = (List) tagsSlot;
            int tick = ((Number) refreshTick.getValue()).intValue();
            String query = (String) searchQuery.getValue();
            String folderValue = (String) selectedFolder.getValue();
            // The filtered list is rebuilt when the tick, dollId, the search text or the selected
            // folder changes. Until then the same list instance is reused.
            boolean filterInputsChanged = composer.changed(tick) | dollBits == 32 | composer.changed(query);
            boolean refilter = composer.changed(folderValue) | filterInputsChanged;
            Object filteredSlot = composer.rememberedValue();
            if (refilter || filteredSlot == empty) {
                ArrayList matches = new ArrayList<>();
                filteredSlot = matches;
                for (Object item : memories) {
                    MemoryNote entry = (MemoryNote) item;
                    // The selected folder is read again for each memory, but it holds the same
                    // value as folderValue for the whole pass.
                    String folderFilter = (String) selectedFolder.getValue();
                    int folderMatch;
                    folderDone: {
                        folderHit: {
                            unfiled: {
                                // Folder test. The "\0all" filter matches every memory, and
                                // "\0none" matches unfiled ones. Any other value matches a memory
                                // whose path equals it or starts with it followed by a slash; for
                                // example, filter work matches work and work/notes but not
                                // workshop.
                                if (!Intrinsics.areEqual(folderFilter, "\0all")) {
                                    if (Intrinsics.areEqual(folderFilter, "\0none")) {
                                        // "未归档"：文件夹为空，或不属于任何已知文件夹
                                        if (entry.folderPath.length() == 0 || folders != null && folders.isEmpty()) {
                                            break unfiled;
                                        }
                                        // A memory is also unfiled when the known folder list is
                                        // empty, or when no known folder equals its path or
                                        // prefixes it followed by a slash. With folders [a, b],
                                        // path a/x is filed under a, while path c is unfiled.
                                        Iterator iterator = folders.iterator();
                                        String knownFolder;
                                        String folder;
                                        // Leaving this loop by the equality break or by a prefix
                                        // match means the path is filed, so control falls to
                                        // folderMatch = 0 below.
                                        do {
                                            if (!iterator.hasNext()) {
                                                break unfiled;
                                            }
                                            knownFolder = (String) iterator.next();
                                            if (Intrinsics.areEqual(entry.folderPath, knownFolder)) {
                                                break;
                                            }
                                            folder = entry.folderPath;
                                        } while (!StringsKt.startsWith(folder, knownFolder + "/", false));
                                    } else if (Intrinsics.areEqual(entry.folderPath, (String) selectedFolder.getValue())
                                            || StringsKt.startsWith(entry.folderPath, (String) selectedFolder.getValue() + "/", false)) {
                                        // A path equal to the selected folder, or below it after a
                                        // slash, ends here with folderMatch 1. Every other path
                                        // falls through to 0.
                                        break folderHit;
                                    }
                                    folderMatch = 0;
                                    break folderDone;
                                }
                            }
                        }
                        // Reached when the filter is "\0all", when the unfiled test succeeds, or
                        // when the named-folder test matches.
                        folderMatch = 1;
                    }
                    // The query is trimmed before use, and an empty needle matches every memory.
                    // Matching is case-sensitive because ignoreCase is false.
                    String needle = StringsKt.trim((String) searchQuery.getValue()).toString();
                    int textMatch;
                    textDone: {
                        // The title is checked first, then the content, then each tag. A tag only
                        // needs to contain the needle, so the needle cat matches the tag cats even
                        // when the title and content do not.
                        if (needle.length() != 0 && !StringsKt.contains(entry.title, needle, false)
                                && !StringsKt.contains(entry.content, needle, false)) {
                            ArrayList tags = entry.tags;
                            noTagHit: {
                                // An empty tag list skips the scan and yields no text match.
                                if (tags == null || !tags.isEmpty()) {
                                    Iterator iterator = tags.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noTagHit;
                                        }
                                    } while (!StringsKt.contains((String) iterator.next(), needle, false));
                                    textMatch = 1;
                                    break textDone;
                                }
                            }
                            textMatch = 0;
                        } else {
                            textMatch = 1;
                        }
                    }
                    // A memory is kept only when both the folder test and the text test pass.
                    // Results follow the order of memories, so they stay newest first.
                    if (folderMatch != 0 && textMatch != 0) {
                        matches.add(item);
                    }
                }
                composer.updateRememberedValue(filteredSlot);
            }
            List filtered = (List) filteredSlot;
            int dollChanged = dollBits == 32 ? 1 : 0;
            Object nameSlot = composer.rememberedValue();
            // The doll name is read on the first composition and again only when dollId changes;
            // refreshTick does not affect it. A missing doll stores null, which selects the
            // generic subtitle below.
            if (dollChanged != 0 || nameSlot == empty) {
                Doll doll = DollStore.findDoll(activity, dollId);
                if (doll != null) {
                    nameSlot = doll.name;
                } else {
                    nameSlot = null;
                }
                composer.updateRememberedValue(nameSlot);
            }
            String dollName = (String) nameSlot;
            boolean reloadRelations = composer.changed(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object relationsSlot = composer.rememberedValue();
            if (reloadRelations || relationsSlot == empty) {
                // Links are read in array order. Missing fields default to an empty source and
                // target, type RELATED, weight 0.5 and an empty description.
                JSONArray array = SettingsReader.loadMemoryLinks(activity, dollId);
                ArrayList relationList = new ArrayList<>(array.length());
                relationsSlot = relationList;
                HashSet seen = new HashSet<>();
                int length = array.length();
                for (int index = 0; index < length; index++) {
                    JSONObject object = array.optJSONObject(index);
                    if (object != null) {
                        Relation relation = new Relation();
                        String source = object.optString("source", "");
                        relation.sourceId = source;
                        String target = object.optString("target", "");
                        relation.targetId = target;
                        String type = object.optString("type", "RELATED");
                        relation.relationType = type;
                        relation.weight = (float) object.optDouble("weight", 0.5);
                        String description = object.optString("description", "");
                        relation.description = description;
                        // 同一 source/target/type 只保留第一条
                        if (seen.add(relation.sourceId + "\0" + relation.targetId + "\0" + relation.relationType)) {
                            relationList.add(relation);
                        }
                    }
                }
                composer.updateRememberedValue(relationsSlot);
            }
            List relations = (List) relationsSlot;
            // Pins reload under the same tick-or-doll rule, through loadNodePinsByDollId with this
            // activity and doll id.
            boolean reloadPins = composer.changed(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object pinsSlot = composer.rememberedValue();
            if (reloadPins || pinsSlot == empty) {
                pinsSlot = loadNodePinsByDollId(activity, dollId);
                composer.updateRememberedValue(pinsSlot);
            }
            Map pins = (Map) pinsSlot;
            int dollChanged2 = dollBits == 32 ? 1 : 0;
            Object layoutSlot = composer.rememberedValue();
            // layoutState is replaced with a fresh null state only when dollId changes, so a new
            // doll starts from a null layout. A tick change alone keeps the existing layout.
            if (dollChanged2 != 0 || layoutSlot == empty) {
                layoutSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(layoutSlot);
            }
            MutableState layoutState = (MutableState) layoutSlot;
            // A new MapLoader is built when layoutState or any of the filtered, relations or pins
            // instances changes. Those lists are replaced only on reload or refilter, so unchanged
            // instances reuse the loader.
            boolean relayout = composer.changed(layoutState) | composer.changedInstance(filtered) | composer.changedInstance(relations) | composer.changedInstance(pins);
            Object effectSlot = composer.rememberedValue();
            if (relayout || effectSlot == empty) {
                effectSlot = new MapLoader(filtered, relations, pins, layoutState, null);
                composer.updateRememberedValue(effectSlot);
            }
            // LaunchedEffect, keyed on filtered, relations and pins, cancels the running loader
            // and starts the current one whenever any key changes. MapLoader is given layoutState
            // together with the three inputs.
            ComposeCalls.LaunchedEffect(filtered, relations, pins, (Function2) effectSlot, composer);
            // selectedNode and highlightedNode are remembered once and survive doll changes. Here
            // only MemoryProfilePage receives them.
            Object selectedNodeSlot = composer.rememberedValue();
            if (selectedNodeSlot == empty) {
                selectedNodeSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(selectedNodeSlot);
            }
            MutableState selectedNode = (MutableState) selectedNodeSlot;
            Object highlightedNodeSlot = composer.rememberedValue();
            if (highlightedNodeSlot == empty) {
                highlightedNodeSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(highlightedNodeSlot);
            }
            MutableState highlightedNode = (MutableState) highlightedNodeSlot;
            ComponentStyle screens = ComponentStyle.OUTLINED;
            // With a known doll name, the subtitle concatenates the name, a fixed text and the
            // count of all memories, not of the filtered ones. Without a name,
            // StringConcat.withCount builds the generic form from the same count.
            String subtitle = dollName == null
                    ? StringConcat.withCount(memories.size(), "\u5979\u8bb0\u4e0b\u7684\u4e8b \u00b7 ", " \u6761")
                    : dollName + " \u8bb0\u4e0b\u7684\u4e8b \u00b7 " + memories.size() + " \u6761";
            boolean activityChanged = composer.changedInstance(activity);
            Object backSlot = composer.rememberedValue();
            if (activityChanged || backSlot == empty) {
                // The hosting Activity must be a MainActivity, because this cast throws
                // ClassCastException otherwise. The back action is rebuilt when the activity
                // instance changes.
                backSlot = new ActivityAction((MainActivity) activity, 19);
                composer.updateRememberedValue(backSlot);
            }
            Function0 onBack = (Function0) backSlot;
            // The top-bar actions receive showFolders, creatingNew and editingEntry, the states
            // that open the folder dialog and the editor below.
            ComposableLambdaImpl actions = ComposeCalls.rememberComposableLambda(1620865068,
                    new TopBarActions(palette, showFolders, creatingNew, editingEntry, 10), composer);
            // MemoryProfilePage receives nearly all the state: both the full and filtered memory
            // lists, the folders, layoutState, the node selection states and refreshTick. It
            // becomes the content of SectionPage.
            MemoryProfilePage body = new MemoryProfilePage(palette, dollId, searchQuery, highlightedNode, selectedNode,
                    showList, folders, selectedFolder, filtered, activity, layoutState, creatingNew, editingEntry,
                    deletingEntry, memories, refreshTick);
            screens.SectionPage("\u8bb0\u5fc6\u56fe\u8c31", subtitle, onBack, false, actions, 0,
                    ComposeCalls.rememberComposableLambda(1369544919, body, composer), composer, 113273862, 96);
            // Each dialog section below sits in its own keyed replace group, and every empty
            // branch shares one key. Each path ends exactly one group, so the group structure
            // stays balanced whichever dialogs are open.
            MemoryNote editing = (MemoryNote) editingEntry.getValue();
            if (editing != null) {
                composer.startReplaceGroup(205824666);
                boolean isNew = (Boolean) creatingNew.getValue();
                // The dismiss and delete lambdas are remembered once, because they capture only
                // remembered state holders that stay the same objects across compositions.
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(editingEntry, 15);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object deleteSlot = composer.rememberedValue();
                if (deleteSlot == empty) {
                    deleteSlot = new StateCallback(editingEntry, deletingEntry, 5);
                    composer.updateRememberedValue(deleteSlot);
                }
                Function1 onDelete = (Function1) deleteSlot;
                Object savedSlot = composer.rememberedValue();
                if (savedSlot == empty) {
                    // The saved callback holds editingEntry and refreshTick, whereas the dismiss
                    // callback holds only editingEntry.
                    savedSlot = new app.cyvora.StateAction(editingEntry, refreshTick, 15);
                    composer.updateRememberedValue(savedSlot);
                }
                // The editor gets the current folders, the tag list built above and all memories,
                // not just the filtered ones.
                MemoryEditorDialog(activity, dollId, editing, isNew, folders, allTags, memories, onDismiss, onDelete,
                        (Function0) savedSlot, composer, dirty & 0xe | 0x36c00000 | dollBits, dirty >> 6 & 0xe);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(186416062);
                composer.endReplaceGroup();
            }
            MemoryNote viewing = (MemoryNote) viewingEntry.getValue();
            if (viewing != null) {
                composer.startReplaceGroup(206517361);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(viewingEntry, 16);
                    composer.updateRememberedValue(dismissSlot);
                }
                MemoryDetailDialog(viewing, (Function0) dismissSlot, composer, dirty & 0x380 | 0x30);
            } else {
                composer.startReplaceGroup(186416062);
            }
            // This endReplaceGroup closes whichever group the branch above started.
            composer.endReplaceGroup();
            Relation relation = (Relation) viewingRelation.getValue();
            if (relation != null) {
                composer.startReplaceGroup(206683676);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(viewingRelation, 17);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                // The relation delete action is rebuilt when the activity, dollId or relation
                // instance changes, so it targets the relation now shown. It also holds
                // viewingRelation and refreshTick.
                boolean rebuildDelete = composer.changedInstance(activity) | dollBits == 32 | composer.changedInstance(relation);
                Object deleteSlot = composer.rememberedValue();
                if (rebuildDelete || deleteSlot == empty) {
                    DeleteAction deleteAction = new DeleteAction(activity, dollId, relation,
                            viewingRelation, refreshTick, 7);
                    composer.updateRememberedValue(deleteAction);
                    deleteSlot = deleteAction;
                }
                RelationDialog(relation, onDismiss, (Function0) deleteSlot, composer, dirty << 3 & 0x1c00 | 0x30);
            } else {
                composer.startReplaceGroup(186416062);
            }
            composer.endReplaceGroup();
            MemoryNote deleting = (MemoryNote) deletingEntry.getValue();
            if (deleting != null) {
                composer.startReplaceGroup(207088939);
                ComponentStyle dialogs = ComponentStyle.OUTLINED;
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(deletingEntry, 18);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                // This term equals dollBits == 32. Together with the activity and entry checks, it
                // rebuilds the confirm action whenever the target changes.
                boolean rebuildDelete = composer.changedInstance(activity) | (dollBits != 32 ? false : always)
                        | composer.changedInstance(deleting);
                Object confirmSlot = composer.rememberedValue();
                if (rebuildDelete || confirmSlot == empty) {
                    DeleteAction deleteAction = new DeleteAction(activity, dollId, deleting,
                            deletingEntry, refreshTick, 6);
                    composer.updateRememberedValue(deleteAction);
                    confirmSlot = deleteAction;
                }
                // Confirmation dialog. The confirm action is the DeleteAction built above,
                // dismissal uses the StateAction over deletingEntry, and EntryPreview shows the
                // memory that would be deleted.
                dialogs.dialog("\u5220\u9664\u8bb0\u5fc6", onDismiss, "\u5220\u9664", (Function0) confirmSlot,
                        "\u53d6\u6d88", null, ComposeCalls.rememberComposableLambda(-1427778413, new EntryPreview(deleting, 4), composer),
                        composer, 14180790, 32);
            } else {
                composer.startReplaceGroup(186416062);
            }
            composer.endReplaceGroup();
            if ((Boolean) showFolders.getValue()) {
                composer.startReplaceGroup(208003439);
                Object dismissSlot = composer.rememberedValue();
                if (dismissSlot == empty) {
                    dismissSlot = new StateAction(showFolders, 13);
                    composer.updateRememberedValue(dismissSlot);
                }
                Function0 onDismiss = (Function0) dismissSlot;
                Object changedSlot = composer.rememberedValue();
                if (changedSlot == empty) {
                    // The folder dialog's onChanged is given refreshTick, so a folder change can
                    // drive the reloads above.
                    changedSlot = new StateAction(refreshTick, 14);
                    composer.updateRememberedValue(changedSlot);
                }
                FolderDialog(activity, dollId, onDismiss, (Function0) changedSlot, composer,
                        dirty & 0xe | 0xd80 | dollBits | 0xe000 & dirty << 6);
            } else {
                composer.startReplaceGroup(186416062);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // RestartCall holds this, activity, dollId and changed for recomposing the whole screen.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCall(this, activity, dollId, changed, 22));
        }
    }

    /**
     * Read-only detail dialog for one memory. An empty title is replaced by a fixed placeholder,
     * and DialogBody renders the entry with the palette.
     */
    public final void MemoryDetailDialog(MemoryNote entry, Function0 onDismiss, Composer composer, int changed) {
        composer.startRestartGroup(-1642789337);
        // Only entry is compared, by instance; onDismiss is not compared here.
        int dirty = changed | (composer.changedInstance(entry) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x13) != 18, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            ComponentStyle dialogs = ComponentStyle.OUTLINED;
            String title = entry.title;
            dialogs.dialog(title.length() == 0 ? "\uff08\u65e0\u6807\u9898\uff09" : title, onDismiss, "\u5173\u95ed",
                    null, null, null, ComposeCalls.rememberComposableLambda(991732290, new DialogBody(9, entry, palette), composer),
                    composer, 14156208, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCall(this, entry, onDismiss, changed, 20));
        }
    }

    /**
     * Editor for a new or existing memory. Field states are seeded from entry and reset when
     * entry.id changes, the save action is a RelationSyncTask over those states, and a link picker
     * dialog edits the set of linked titles.
     */
    public final void MemoryEditorDialog(Activity activity, String dollId, MemoryNote entry, boolean isNew,
            List folders, List allTags, List memories, Function0 onDismiss, Function1 onDelete, Function0 onSaved,
            Composer composer, int changed, int changed1) {
        composer.startRestartGroup(-1574666025);
        // activity, entry, folders, allTags and memories are compared by instance, and dollId and
        // isNew by value. The three callbacks are not compared.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16)
                | (composer.changedInstance(entry) ? 256 : 128) | (composer.changed(isNew) ? 2048 : 1024)
                | (composer.changedInstance(folders) ? 16384 : 8192) | (composer.changedInstance(allTags) ? 131072 : 65536)
                | (composer.changedInstance(memories) ? 1048576 : 524288);
        // A set low bit in changed1 forces the body to run even when every compared parameter is
        // unchanged.
        if (composer.shouldExecute((0x12492493 & dirty) != 306783378 || (changed1 & 1) != 0, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            // 各编辑状态以记忆 id 为 key，换一条记忆时重新初始化
            boolean idChanged1 = composer.changed(entry.id);
            Object titleSlot = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            if (idChanged1 || titleSlot == empty) {
                titleSlot = RuntimeShims.mutableStateOf(entry.title);
                composer.updateRememberedValue(titleSlot);
            }
            MutableState titleState = (MutableState) titleSlot;
            boolean idChanged2 = composer.changed(entry.id);
            Object contentSlot = composer.rememberedValue();
            if (idChanged2 || contentSlot == empty) {
                contentSlot = RuntimeShims.mutableStateOf(entry.content);
                composer.updateRememberedValue(contentSlot);
            }
            MutableState contentState = (MutableState) contentSlot;
            boolean idChanged3 = composer.changed(entry.id);
            Object folderSlot = composer.rememberedValue();
            if (idChanged3 || folderSlot == empty) {
                folderSlot = RuntimeShims.mutableStateOf(entry.folderPath);
                composer.updateRememberedValue(folderSlot);
            }
            MutableState folderState = (MutableState) folderSlot;
            boolean idChanged4 = composer.changed(entry.id);
            Object tagsSlot = composer.rememberedValue();
            if (idChanged4 || tagsSlot == empty) {
                // The tag list is passed to CollectionShims.joinToString with a single space as
                // separator to form the editable tag text.
                tagsSlot = RuntimeShims.mutableStateOf(CollectionShims.joinToString(entry.tags, " ", null, null, null, 62));
                composer.updateRememberedValue(tagsSlot);
            }
            MutableState tagsState = (MutableState) tagsSlot;
            boolean idChanged5 = composer.changed(entry.id);
            Object noteSlot = composer.rememberedValue();
            if (idChanged5 || noteSlot == empty) {
                // noteState is seeded from entry.importance.
                noteSlot = RuntimeShims.mutableStateOf(entry.importance);
                composer.updateRememberedValue(noteSlot);
            }
            MutableState noteState = (MutableState) noteSlot;
            boolean idChanged6 = composer.changed(entry.id);
            Object linkedSlot = composer.rememberedValue();
            // Linked titles come from stored links matched by title, not by id. For title T and
            // links T to A, B to T, T to an empty target, and C to D, the set is {A, B}. New
            // entries and untitled ones start with an empty set.
            if (idChanged6 || linkedSlot == empty) {
                // 已有记忆：收集与其标题相连的所有关系另一端
                Object linked = SetsKt.emptySet();
                if (!isNew) {
                    String title = entry.title;
                    if (title.length() != 0) {
                        LinkedHashSet set = new LinkedHashSet<>();
                        linked = set;
                        JSONArray array = SettingsReader.loadMemoryLinks(activity, dollId);
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject object = array.optJSONObject(index);
                            if (object != null) {
                                // optString without a default yields an empty string for a missing
                                // key, and the length checks below reject it.
                                String source = object.optString("source");
                                String target = object.optString("target");
                                // When the source matches, the target is added and the target test
                                // is skipped. A link whose source and target both equal the title
                                // adds the title itself, once.
                                if (Intrinsics.areEqual(source, title)) {
                                    if (target.length() > 0) {
                                        set.add(target);
                                        continue;
                                    }
                                }
                                if (Intrinsics.areEqual(target, title)) {
                                    if (source.length() > 0) {
                                        set.add(source);
                                    }
                                }
                            }
                        }
                    }
                }
                linkedSlot = RuntimeShims.mutableStateOf(linked);
                composer.updateRememberedValue(linkedSlot);
            }
            MutableState linkedState = (MutableState) linkedSlot;
            // The link picker flag is remembered once and is not keyed on entry.id, so it is not
            // reset when a different memory is opened.
            Object pickerSlot = composer.rememberedValue();
            if (pickerSlot == empty) {
                pickerSlot = RuntimeShims.mutableStateOf(Boolean.FALSE);
                composer.updateRememberedValue(pickerSlot);
            }
            MutableState showLinkPicker = (MutableState) pickerSlot;
            ComponentStyle dialogs = ComponentStyle.OUTLINED;
            String dialogTitle = isNew ? "\u65b0\u5efa\u8bb0\u5fc6" : "\u7f16\u8f91\u8bb0\u5fc6";
            String secondLabel = isNew ? "\u53d6\u6d88" : "\u5220\u9664";
            Function0 onSecond;
            // New memories get no second action. Existing ones get a DeleteEntryAction around
            // onDelete and this entry, rebuilt when the entry instance changes.
            if (isNew) {
                composer.startReplaceGroup(-1240922426);
                composer.endReplaceGroup();
                onSecond = null;
            } else {
                composer.startReplaceGroup(-1240911079);
                boolean entryChanged = composer.changedInstance(entry);
                Object deleteSlot = composer.rememberedValue();
                if (entryChanged || deleteSlot == empty) {
                    deleteSlot = new DeleteEntryAction(onDelete, entry, 0);
                    composer.updateRememberedValue(deleteSlot);
                }
                onSecond = (Function0) deleteSlot;
                composer.endReplaceGroup();
            }
            // The save action is rebuilt when isNew, dollId, activity or entry changes, or when
            // any of the six state holders is a different object. Typing into a field changes only
            // values, not holders, so it does not rebuild the action.
            boolean rebuildSave = (dirty & 0x1c00) == 2048 | (composer.changed(contentState) | composer.changed(titleState))
                    | composer.changed(folderState) | (dirty & 0x70) == 32 | composer.changed(tagsState) | composer.changed(noteState)
                    | composer.changedInstance(activity) | composer.changedInstance(entry) | composer.changed(linkedState);
            Object saveSlot = composer.rememberedValue();
            Object onSave;
            if (!rebuildSave && saveSlot != empty) {
                onSave = saveSlot;
            } else {
                // RelationSyncTask receives onDismiss, isNew, dollId, activity, entry and onSaved,
                // plus all six field states as holders rather than their current values.
                onSave = new RelationSyncTask(onDismiss, isNew, dollId, activity, entry, onSaved, contentState,
                        titleState, folderState, tagsState, noteState, linkedState);
                composer.updateRememberedValue(onSave);
            }
            // The editor body receives the same field holders as the save action, along with the
            // folder and tag lists, the palette, the picker flag and linkedState, so the body and
            // the save action share state.
            dialogs.dialog(dialogTitle, onDismiss, "\u4fdd\u5b58", (Function0) onSave, secondLabel, onSecond,
                    ComposeCalls.rememberComposableLambda(-1642736356, new MemoryEditorLambda(titleState, contentState, folderState, folders,
                            tagsState, allTags, noteState, isNew, entry, palette, showLinkPicker, linkedState),
                            composer),
                    composer, 14156208, 0);
            if ((Boolean) showLinkPicker.getValue()) {
                composer.startReplaceGroup(-1235087419);
                // 可关联的候选：有标题且不是当前记忆本身
                ArrayList candidates = new ArrayList<>();
                Iterator iterator = memories.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    MemoryNote other = (MemoryNote) item;
                    // Candidates exclude untitled memories and every memory whose title equals the
                    // current entry's, not only this entry. With titles A, B and A, and a current
                    // title of A, only B is offered.
                    if (other.title.length() > 0 && !Intrinsics.areEqual(other.title, entry.title)) {
                        candidates.add(item);
                    }
                }
                Object closeSlot = composer.rememberedValue();
                if (closeSlot == empty) {
                    closeSlot = new StateAction(showLinkPicker, 5);
                    composer.updateRememberedValue(closeSlot);
                }
                // The picker has no confirm callback, only closeSlot for dismissal. DialogBody
                // receives the candidate list and linkedState.
                dialogs.dialog("\u5173\u8054\u5230\u2026", (Function0) closeSlot, "\u5b8c\u6210", null, "\u53d6\u6d88",
                        null, ComposeCalls.rememberComposableLambda(94878305, new DialogBody(10, candidates, linkedState), composer),
                        composer, 14180790, 40);
            } else {
                composer.startReplaceGroup(-1271141845);
            }
            composer.endReplaceGroup();
        } else {
            composer.skipToGroupEnd();
        }
        // FormSectionLambda keeps every argument plus both flag words for recomposing the editor.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new FormSectionLambda(this, activity, dollId, entry, isNew, folders, allTags, memories,
                    onDismiss, onDelete, onSaved, changed, changed1));
        }
    }

    /**
     * Folder management dialog with its own refreshTick, separate from the screen's.
     * CharacterEditorContent receives the folder list, activity, dollId, onChanged, the rename and
     * new-name states, the palette and this local tick.
     */
    public final void FolderDialog(Activity activity, String dollId, Function0 onDismiss, Function0 onChanged,
            Composer composer, int changed) {
        composer.startRestartGroup(1570832737);
        // onDismiss and onChanged are not compared; only activity, by instance, and dollId, by
        // value, are.
        int dirty = changed | (composer.changedInstance(activity) ? 4 : 2) | (composer.changed(dollId) ? 32 : 16);
        boolean always = true;
        if (composer.shouldExecute((dirty & 0x493) != 1170, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Object tickSlot = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            MutableState refreshTick = (MutableState) (tickSlot == empty ? RuntimeShims.rememberedIntState(0, composer) : tickSlot);
            // Folders reload when the local tick or dollId changes. The second term is true
            // exactly when dollId was reported as changed.
            boolean reload = composer.changed(((Number) refreshTick.getValue()).intValue())
                    | ((dirty & 0x70) != 32 ? false : always);
            Object foldersSlot = composer.rememberedValue();
            if (reload || foldersSlot == empty) {
                foldersSlot = SettingsReader.listFolderPaths(activity, dollId);
                composer.updateRememberedValue(foldersSlot);
            }
            List folders = (List) foldersSlot;
            // newFolderName, renamingFolder and renameText are remembered once, so typed text
            // survives a folder reload.
            Object newNameSlot = composer.rememberedValue();
            if (newNameSlot == empty) {
                newNameSlot = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(newNameSlot);
            }
            MutableState newFolderName = (MutableState) newNameSlot;
            Object renamingSlot = composer.rememberedValue();
            if (renamingSlot == empty) {
                renamingSlot = RuntimeShims.mutableStateOf(null);
                composer.updateRememberedValue(renamingSlot);
            }
            MutableState renamingFolder = (MutableState) renamingSlot;
            Object renameTextSlot = composer.rememberedValue();
            if (renameTextSlot == empty) {
                renameTextSlot = RuntimeShims.mutableStateOf("");
                composer.updateRememberedValue(renameTextSlot);
            }
            MutableState renameText = (MutableState) renameTextSlot;
            ComponentStyle.OUTLINED.dialog("\u6587\u4ef6\u5939", onDismiss, "\u5173\u95ed", null, null, null,
                    ComposeCalls.rememberComposableLambda(-1980923546, new CharacterEditorContent(folders, activity, dollId, onChanged, renamingFolder,
                            renameText, refreshTick, palette, newFolderName), composer),
                    composer, 14156214, 56);
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallPair(this, activity, dollId, onDismiss, onChanged, changed, 5));
        }
    }

    /**
     * Search results panel. It is a column at 60 percent of the maximum height over the card color
     * with padding 10, holding a header row with the result count and a close icon, followed by a
     * LazyColumn of SearchResultItems.
     */
    public final void SearchResultsPanel(List results, Function1 onSelect, Function0 onClose, Composer composer, int changed) {
        composer.startRestartGroup(-158729077);
        // Only results is compared, by instance; onSelect and onClose are not compared.
        int dirty = changed | (composer.changedInstance(results) ? 4 : 2);
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            Modifier panelModifier = LayoutShims.padding(CardOps.background(SizeKt.fillMaxHeight(ComposeValues.FillWholeMaxWidth, 0.6F), palette.card, ComposeValues.RectangleShape), 10);
            MeasurePolicy columnPolicy = ColumnKt.columnMeasurePolicy(ArrangementValues.Top, AlignmentValues.Start, composer, 0);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, panelModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            Function2 setMeasurePolicy = NodeShims.SetMeasurePolicy;
            RuntimeShims.set(composer, setMeasurePolicy, columnPolicy);
            Function2 setLocals = NodeShims.SetResolvedCompositionLocals;
            RuntimeShims.set(composer, setLocals, locals);
            Integer boxedHash = hashCode;
            Function2 setKeyHash = NodeShims.SetCompositeKeyHash;
            RuntimeShims.set(composer, boxedHash, setKeyHash);
            Function1 applyDeferred = NodeShims.ApplyOnDeactivatedNodeAssertion;
            RuntimeShims.init(composer, applyDeferred);
            Function2 setModifier = NodeShims.SetModifier;
            RuntimeShims.set(composer, setModifier, materialized);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap rowLocals = composer.getCurrentCompositionLocalMap();
            Modifier rowMaterialized = ComposedModifierKt.materializeModifier(composer, base);
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, setMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, setLocals, rowLocals);
            RuntimeShims.setHashAndInit(rowHashCode, composer, setKeyHash, composer, applyDeferred);
            RuntimeShims.set(composer, setModifier, rowMaterialized);
            // The count covers every result handed in. For example, 3 results give the prefix
            // text, 3 and the suffix text joined by StringConcat.withCount.
            String countText = StringConcat.withCount(results.size(), "\u627e\u5230 ", " \u6761");
            if (!(1.0F > 0.0)) {
                InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
            }
            LayoutWeightElement weight = new LayoutWeightElement(1.0F, true);
            long textSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(countText, weight, palette.subtitle, textSize, null, font, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 261992);
            ComponentStyle screens = ComponentStyle.OUTLINED;
            Object closeSlot = composer.rememberedValue();
            Object empty = ComposeValues.Empty;
            // The close handler is remembered once and wraps, in ClickAction, the first onClose
            // this panel sees.
            if (closeSlot == empty) {
                closeSlot = new ClickAction(onClose, 11);
                composer.updateRememberedValue(closeSlot);
            }
            Function0 onCloseClick = (Function0) closeSlot;
            screens.IconButton(2131165326, 16.0F, palette.subtitle, null, null, null, onCloseClick, composer, 12582966,
                    56);
            // This endNode closes the header row. The LazyColumn that follows is a child of the
            // outer column, which the last endNode closes.
            composer.endNode();
            Modifier listModifier = LayoutShims.fillMaxSize(1.0F);
            // The item builder is rebuilt when results or the palette changes, and onSelect is
            // captured at that time.
            boolean rebuildItems = composer.changedInstance(results) | composer.changed(palette);
            Object itemsSlot = composer.rememberedValue();
            if (rebuildItems || itemsSlot == empty) {
                itemsSlot = new SearchResultItems(results, onSelect, palette);
                composer.updateRememberedValue(itemsSlot);
            }
            // The list fills all the size left to it inside the column.
            ComposeCalls.LazyColumn(6, 510, composer, (Function1) itemsSlot, null, listModifier, null, null, null, null, null, false);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new RestartCallList(changed, 8, this, results, onSelect, onClose));
        }
    }

    /**
     * Icon-and-text chip with its parameters in a different order from the other composables. Only
     * onClick is compared, so changes to iconRes and label rely on the caller's changed bits.
     */
    public final void IconLabelChip(int iconRes, int changed, Composer composer, Function0 onClick, String label) {
        composer.startRestartGroup(1135332374);
        int dirty;
        if ((changed & 0x180) == 0) {
            dirty = (composer.changedInstance(onClick) ? 256 : 128) | changed;
        } else {
            dirty = changed;
        }
        if (composer.shouldExecute((dirty & 0x93) != 146, dirty & 1)) {
            DhColors palette = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            Modifier.Companion base = Modifier.Companion;
            // The radius-10 clip comes before the clickable, so the tap effect stays inside the
            // corners. The 6 by 4 padding added after it lies inside the tap area.
            Modifier chipModifier = LayoutShims.padding(ClickableKt.clickableWithPressIndication(ClipKt.clip(base, LayoutShims.roundedCorners(10)), onClick, composer, dirty >> 3 & 0x70),
                    6, 4);
            Alignment.Vertical centerVertically = AlignmentValues.CenterVertically;
            MeasurePolicy rowPolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, chipModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factory = NodeShims.Constructor;
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowPolicy);
            RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, locals);
            RuntimeShims.set(composer, hashCode, NodeShims.SetCompositeKeyHash);
            RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
            RuntimeShims.set(composer, NodeShims.SetModifier, materialized);
            // The icon at size 14, a spacer of width 5, then the label, with the icon tint and the
            // label text both in the subtitle color.
            ComponentStyle.OUTLINED.Icon(iconRes, 14.0F, palette.subtitle, null, composer, 24630, 8);
            ComposeCalls.Spacer(composer, LayoutShims.width(base, 5));
            long textSize = TextUnitKt.pack(4294967296L, 12.0F);
            FontFamily font = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
            Texts.text(label, null, palette.subtitle, textSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 261994);
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // ContentLambda keeps iconRes, label, onClick and changed for recomposing this chip.
            scope.updateScope(new ContentLambda(this, iconRes, label, onClick, changed, 0));
        }
    }
}
