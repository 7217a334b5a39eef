package app.cyvora;

import ui.BackgroundBus;
import ui.ThemeLocals;

import components.FolderDialogBody;
import components.RestartCallPair;

import F0.t0_2;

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

import app.core.B6;
import app.core.P6;
import app.core.r5;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 记忆图谱页：记忆列表、文件夹过滤、搜索、记忆/关系的查看与编辑。
 */
public final class MemoryPage {
    /** 记忆管理页当前的目标 doll id，同时镜像到 pref。 */
    public static volatile String floatAgentDollId;
    public static final MemoryPage INSTANCE = new MemoryPage();
    /** 关系类型 → 中文显示名 */
    public static final Object RelationTypeTranslations = L3.A_2.c(new K3.g_2("FOLLOWS", "\u4e4b\u540e"),
            new K3.g_2("CORRECTS", "\u7ea0\u6b63"), new K3.g_2("UPDATES", "\u66f4\u65b0"),
            new K3.g_2("INVOLVES", "\u53c2\u4e0e"), new K3.g_2("HAPPENS_AT", "\u53d1\u751f\u4e8e"),
            new K3.g_2("PART_OF", "\u5c5e\u4e8e"), new K3.g_2("ALLIED_WITH", "\u540c\u4e00\u9635\u8425"),
            new K3.g_2("OPPOSES", "\u5bf9\u7acb"), new K3.g_2("RELATED", "\u76f8\u5173"));

    public static final int readInt(Q.Z_2 state) {
        return ((Number) state.getValue()).intValue();
    }

    /** 沿 ContextWrapper 链（最多 8 层）找到 Activity，并在其上显示记忆页。 */
    public static final t0_2 open2Activity(Context ctx, String dollId) {
        // Walks down the ContextWrapper chain for at most 8 levels. A null context, a context that
        // is neither an Activity nor a wrapper, or running out of depth yields null.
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
            activity = null;
            break;
        }
        // Without an Activity there is nowhere to attach the overlay, so null is returned and
        // nothing is shown.
        if (activity == null) {
            return null;
        }
        ui.Widgets.prepare(activity);
        PageContent content = new PageContent(activity, dollId, 0);
        return ui.Widgets.showOverlay(activity, new Y.e_2(460315301, true, content));
    }

    public static String formatTimestamp(long ms) {
        // Zero or negative timestamps are treated as unset and give "". Locale.US keeps the digits
        // ASCII, e.g. "2024-05-01 09:30".
        if (ms > 0L) {
            try {
                // A new formatter is created on each call because SimpleDateFormat is not
                // thread-safe and must not be shared.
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
        try {
            // The field is set before the pref write so in-process readers see the new id at once.
            // apply() writes the pref asynchronously.
            floatAgentDollId = dollId;
            data.Prefs.get(ctx).edit().putString("mem_page_doll_id", dollId).apply();
            BackgroundBus.dispatch(ctx, "feiyu_mem_page", new ui.ContextTask(22, ctx, dollId));
            return;
        } catch (Throwable ex) {
            B6.d("Norroren", "ignored", ex);
            return;
        }
    }

    /** 权重转百分比字符串 */
    public static String formatPercent(float weight) {
        // The weight is scaled by 100 and rounded, e.g. 0.456 gives "46%" and 1.0 gives "100%".
        return l.a_2.g(Math.round(weight * 100.0F), "%");
    }

    /** 读取图谱节点固定位置：节点 id → (x, y)；空 dollId 使用 "_" 作为键。 */
    public static Map loadNodePinsByDollId(Context context, String dollId) {
        SharedPreferences preferences = data.Prefs.get(context);
        // Pins are stored per doll under "mem_graph_pins_" plus dollId. A null or empty id maps to
        // "mem_graph_pins__".
        String key = "mem_graph_pins_".concat(dollId == null || dollId.length() == 0 ? "_" : dollId);
        String raw = "";
        String stored = preferences.getString(key, "");
        if (stored != null) {
            raw = stored;
        }
        int length = raw.length();
        L3.v_2 emptyMap = L3.v_2.d;
        if (length != 0) {
            try {
                JSONObject object = new JSONObject(raw);
                HashMap map = new HashMap<>();
                Iterator<String> keys = object.keys();
                while (keys.hasNext()) {
                    String nodeId = keys.next();
                    // Entries whose value is not a JSON object are skipped. A missing x or y
                    // defaults to 0.
                    JSONObject pin = object.optJSONObject(nodeId);
                    if (pin == null) {
                        continue;
                    }
                    Float x = (float) pin.optDouble("x", 0.0);
                    Float y = (float) pin.optDouble("y", 0.0);
                    map.put(nodeId, new K3.g_2(x, y));
                }
                return map;
            } catch (Throwable ex) {
                return emptyMap;
            }
        }
        return emptyMap;
    }

    /**
     * Drops everything up to and including the slash found by d4.i_2.w, then shortens anything
     * over 8 characters to 8 plus an ellipsis, e.g. "mem/abcdefghijk" gives "abcdefgh…".
     */
    public static String shortId(String id) {
        int slash = d4.i_2.w('/', id);
        if (slash >= 0) {
            slash++;
            id = id.substring(slash);
        }
        if (id.length() > 8) {
            String head = id.substring(0, 8);
            id = head.concat("\u2026");
        }
        return id;
    }

    public static ArrayList parseTags(String raw) {
        ArrayList out = new ArrayList<>();
        // Tags may be separated by spaces, ASCII commas, full-width commas or ideographic commas.
        // Each part is trimmed and empty parts are dropped, e.g. "a, b,,c" gives [a, b, c].
        for (String part : (List<String>) d4.i_2.D(raw, new char[]{' ', ',', '\uff0c', '\u3001'}, 6)) {
            String tag = d4.i_2.J(part).toString();
            if (tag.length() > 0) {
                out.add(tag);
            }
        }
        return out;
    }

    public final void InfoRow(String label, String value, Q.q_2 composer, int changed) {
        composer.f0(878531141);
        // Parameter-change bits follow the composer convention, with 32 meaning the value changed
        // and 16 meaning it did not. When nothing changed and skipping is allowed, the body is
        // skipped.
        int dirty = changed | (composer.f(value) ? 32 : 16);
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            e0.m_2 base = e0.m_2.a;
            e0.p_2 rowModifier = u.b_2.q(u.g0_2.a, 0.0F, 4, 0.0F, 0.0F, 13);
            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, e0.c_2.m, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, rowModifier);
            E0.h_2.a.getClass();
            E0.B_2 factory = E0.g_2.b;
            // Starts a layout node. The node is created through the factory on first insertion and
            // reused afterwards. The setters below apply policy, locals, key hash and modifier in
            // that order.
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            e0.p_2 labelModifier = u.g0_2.n(base, 60);
            long labelColor = palette.textMuted;
            long labelSize = r5.d(4294967296L, 12.0F);
            Q.B_2 fontLocal = ThemeLocals.LocalFont;
            N.j0_2.a(label, labelModifier, labelColor, labelSize, null, (T0.e_2) composer.j(fontLocal), 0L, null, 0L, 0,
                    false, 0, 0, null, composer, 24630, 0, 261992);
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.N_2 weight = new u.N_2(1.0F, true);
            long valueSize = r5.d(4294967296L, 12.0F);
            T0.e_2 font = (T0.e_2) composer.j(fontLocal);
            N.j0_2.a(value, weight, palette.text, valueSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    dirty >> 3 & 0xe | 0x6000, 0, 261992);
            composer.q(true);
        } else {
            composer.Y();
        }
        // The restart scope re-invokes this function with the same arguments when state it read
        // changes.
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ui.RestartCall(this, label, value, changed, 21);
        }
    }

    /**
     * Wraps the relation content in a dialog with only a close button. Deleting is handled by
     * onDelete inside the body.
     */
    public final void RelationDialog(data.MemoryRelation relation, W3.a_2 onDismiss, W3.a_2 onDelete, Q.q_2 composer,
            int changed) {
        composer.f0(-239418614);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.h(relation) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.h(onDismiss) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onDelete) ? 256 : 128;
        }
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            ui.Widgets.dialogs.Dialog("\u5173\u7cfb", onDismiss, null, null, "\u5173\u95ed", null,
                    Y.j_2.d(1306894053, new ui.RelationBody(relation, palette, onDelete, 8), composer), composer,
                    dirty & 0x70 | 0xd86006, 44);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ui.RestartCallWithHandlers(changed, 5, this, relation, onDismiss, onDelete);
        }
    }

    /**
     * A selected chip is filled with the accent colour and uses the bold font. An unselected chip
     * gets the chip background and a 1-unit outline.
     */
    public final void FilterChip(String label, boolean selected, W3.a_2 onClick, Q.q_2 composer, int changed) {
        composer.f0(-691764531);
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.f(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.g(selected) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            dirty |= composer.h(onClick) ? 256 : 128;
        }
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            e0.m_2 base = e0.m_2.a;
            float radius = 10;
            e0.p_2 clipped = i0.h_2.c(base, A.e_2.a(radius));
            l0.H_2 rectangle = l0.z_2.b;
            e0.p_2 background;
            if (selected) {
                background = o.A_2.e(base, palette.accent, rectangle);
            } else {
                e0.p_2 filled = o.A_2.e(base, palette.chip, rectangle);
                A.d shape = A.e_2.a(radius);
                background = o.A_2.g(filled, 1, palette.outline, shape);
            }
            e0.p_2 chipModifier = u.b_2.n(o3.y_2.a(clipped.d(background), onClick, composer, dirty >> 3 & 0x70), 12, 7);
            long textColor = selected ? palette.onAccent : palette.text;
            long textSize = r5.d(4294967296L, 12.0F);
            T0.e_2 font;
            if (selected) {
                // The two branches open different groups so the composer can tell which font
                // lookup was taken.
                composer.e0(934243126);
                font = (T0.e_2) composer.j(ThemeLocals.LocalBoldFont);
            } else {
                composer.e0(934243890);
                font = (T0.e_2) composer.j(ThemeLocals.LocalFont);
            }
            composer.q(false);
            // The label is capped at one line with overflow handling, so long folder names cannot
            // grow the chip.
            N.j0_2.a(label, chipModifier, textColor, textSize, selected ? T0.l_2.h : T0.l_2.f, font, 0L, null, 0L, 2,
                    false, 1, 0, null, composer, dirty & 0xe | 0x6000, 24960, 241448);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ui.RestartCallFlag(this, label, selected, onClick, changed, 9);
        }
    }

    public final void GraphLegend(e0.p_2 modifier, Q.q_2 composer, int changed) {
        composer.f0(620110808);
        int dirty = changed | (composer.f(modifier) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 3) != 2)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, modifier);
            E0.h_2.a.getClass();
            E0.B_2 factory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, columnPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            long outline = palette.outline;
            long lineSize = r5.c(10);
            Q.B_2 fontLocal = ThemeLocals.LocalFont;
            N.j0_2.a("\u8fde\u7ebf = \u5173\u7cfb", null, outline, lineSize, null, (T0.e_2) composer.j(fontLocal), 0L,
                    null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261994);
            long circleSize = r5.c(10);
            T0.e_2 font = (T0.e_2) composer.j(fontLocal);
            N.j0_2.a("\u5927\u5708 = \u5173\u8054\u591a", null, palette.outline, circleSize, null, font, 0L, null, 0L,
                    0, false, 0, 0, null, composer, 24582, 0, 261994);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ui.RestartCallSingle(this, modifier, changed, 21);
            return;
        }
    }

    public final void MemoryGraphScreen(Activity activity, String dollId, Q.q_2 composer, int changed) {
        composer.f0(-1664003228);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16)
                | (composer.h(this) ? 256 : 128);
        boolean always = true;
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            // Every remembered holder is created only when its slot is empty, so user selections
            // survive recomposition.
            Object tickSlot = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            // 数据版本号：每次修改后递增，触发下面各列表重新读取
            Q.Z_2 refreshTick = (Q.Z_2) (tickSlot == empty ? l.a_2.e(0, composer) : tickSlot);
            Object querySlot = composer.Q();
            if (querySlot == empty) {
                querySlot = Q.r.w("");
                composer.o0(querySlot);
            }
            Q.Z_2 searchQuery = (Q.Z_2) querySlot;
            Object folderSlot = composer.Q();
            if (folderSlot == empty) {
                // The folder filter starts on the "\0all" sentinel, showing every memory.
                folderSlot = Q.r.w("\0all");
                composer.o0(folderSlot);
            }
            Q.Z_2 selectedFolder = (Q.Z_2) folderSlot;
            Object editingSlot = composer.Q();
            if (editingSlot == empty) {
                editingSlot = Q.r.w(null);
                composer.o0(editingSlot);
            }
            Q.Z_2 editingEntry = (Q.Z_2) editingSlot;
            Object creatingSlot = composer.Q();
            if (creatingSlot == empty) {
                creatingSlot = Q.r.w(Boolean.FALSE);
                composer.o0(creatingSlot);
            }
            Q.Z_2 creatingNew = (Q.Z_2) creatingSlot;
            Object viewingSlot = composer.Q();
            if (viewingSlot == empty) {
                viewingSlot = Q.r.w(null);
                composer.o0(viewingSlot);
            }
            Q.Z_2 viewingEntry = (Q.Z_2) viewingSlot;
            Object deletingSlot = composer.Q();
            if (deletingSlot == empty) {
                deletingSlot = Q.r.w(null);
                composer.o0(deletingSlot);
            }
            Q.Z_2 deletingEntry = (Q.Z_2) deletingSlot;
            Object foldersDialogSlot = composer.Q();
            if (foldersDialogSlot == empty) {
                foldersDialogSlot = Q.r.w(Boolean.FALSE);
                composer.o0(foldersDialogSlot);
            }
            Q.Z_2 showFolders = (Q.Z_2) foldersDialogSlot;
            Object relationSlot = composer.Q();
            if (relationSlot == empty) {
                relationSlot = Q.r.w(null);
                composer.o0(relationSlot);
            }
            Q.Z_2 viewingRelation = (Q.Z_2) relationSlot;
            Object listSlot = composer.Q();
            if (listSlot == empty) {
                listSlot = Q.r.w(Boolean.FALSE);
                composer.o0(listSlot);
            }
            Q.Z_2 showList = (Q.Z_2) listSlot;
            // composer.d compares the tick with the value from the last composition. A changed
            // number means stored data may have changed.
            boolean tickChanged = composer.d(readInt(refreshTick));
            int dollBits = dirty & 0x70;
            // Memories reload when the local refresh tick changes or when dollId changed since the
            // last composition. dollBits equals 32 only when composer.f(dollId) reported a change,
            // so the same test is reused below for folders, tags, relations, pins and the doll
            // name.
            boolean reloadMemories = tickChanged | dollBits == 32;
            Object memoriesSlot = composer.Q();
            if (reloadMemories || memoriesSlot == empty) {
                JSONArray array = data.MemoryStore.loadMemories(activity, dollId);
                ArrayList loaded = new ArrayList<>();
                // 倒序读取：最新的记忆排在前面
                for (int index = array.length() - 1; -1 < index; index--) {
                    JSONObject object = array.optJSONObject(index);
                    if (object != null) {
                        loaded.add(data.Memories.fromJson(object));
                    }
                }
                composer.o0(loaded);
                memoriesSlot = loaded;
            }
            List memories = (List) memoriesSlot;
            // Each reload check calls composer.d again because each call is tied to its own
            // remembered slot. They cannot share one result.
            boolean reloadFolders = composer.d(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object foldersSlot = composer.Q();
            if (reloadFolders || foldersSlot == empty) {
                foldersSlot = data.MemoryStore.loadFolders(activity, dollId);
                composer.o0(foldersSlot);
            }
            List folders = (List) foldersSlot;
            boolean reloadTags = composer.d(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object tagsSlot = composer.Q();
            if (reloadTags || tagsSlot == empty) {
                AbstractCollection collection = new LinkedHashSet<>();
                for (data.MemoryEntry entry : (List<data.MemoryEntry>) memories) {
                    collection.addAll(entry.tags);
                }
                // LinkedHashSet drops duplicate tags but keeps first-seen order. Because memories
                // are newest first, tags from newer memories come first.
                tagsSlot = L3.m_2.N(collection);
                composer.o0(tagsSlot);
            }
            List allTags = (List) tagsSlot;
            int tick = ((Number) refreshTick.getValue()).intValue();
            String query = (String) searchQuery.getValue();
            String folderValue = (String) selectedFolder.getValue();
            // The filtered list is recomputed when the tick, doll, query or selected folder
            // changes, because each of these can change which memories are visible.
            boolean filterInputsChanged = composer.d(tick) | dollBits == 32 | composer.f(query);
            boolean refilter = composer.f(folderValue) | filterInputsChanged;
            Object filteredSlot = composer.Q();
            if (refilter || filteredSlot == empty) {
                ArrayList matches = new ArrayList<>();
                filteredSlot = matches;
                for (Object item : memories) {
                    data.MemoryEntry entry = (data.MemoryEntry) item;
                    String folderFilter = (String) selectedFolder.getValue();
                    int folderMatch;
                    folderDone: {
                        folderHit: {
                            unfiled: {
                                // "\0all" and "\0none" begin with a NUL character so these filter
                                // values stay apart from ordinary folder names. "\0all" accepts
                                // every entry.
                                if (!X3.j_2.a(folderFilter, "\0all")) {
                                    if (X3.j_2.a(folderFilter, "\0none")) {
                                        // "未归档"：文件夹为空，或不属于任何已知文件夹
                                        if (entry.folder.length() == 0 || folders != null && folders.isEmpty()) {
                                            break unfiled;
                                        }
                                        Iterator iterator = folders.iterator();
                                        String knownFolder;
                                        String folder;
                                        do {
                                            if (!iterator.hasNext()) {
                                                break unfiled;
                                            }
                                            knownFolder = (String) iterator.next();
                                            if (X3.j_2.a(entry.folder, knownFolder)) {
                                                break;
                                            }
                                            folder = entry.folder;
                                        } while (!d4.p_2.j(folder, knownFolder + "/"));
                                    } else if (X3.j_2.a(entry.folder, (String) selectedFolder.getValue())
                                            || d4.p_2.j(entry.folder, (String) selectedFolder.getValue() + "/")) {
                                        break folderHit;
                                    }
                                    folderMatch = 0;
                                    break folderDone;
                                }
                            }
                        }
                        folderMatch = 1;
                    }
                    // The search text is trimmed first. An empty needle matches every entry.
                    // Otherwise the title, content or any single tag must contain it.
                    String needle = d4.i_2.J((String) searchQuery.getValue()).toString();
                    int textMatch;
                    textDone: {
                        if (needle.length() != 0 && !d4.i_2.m(entry.title, needle, false)
                                && !d4.i_2.m(entry.content, needle, false)) {
                            ArrayList tags = entry.tags;
                            noTagHit: {
                                if (tags == null || !tags.isEmpty()) {
                                    Iterator iterator = tags.iterator();
                                    do {
                                        if (!iterator.hasNext()) {
                                            break noTagHit;
                                        }
                                    } while (!d4.i_2.m((String) iterator.next(), needle, false));
                                    textMatch = 1;
                                    break textDone;
                                }
                            }
                            textMatch = 0;
                        } else {
                            textMatch = 1;
                        }
                    }
                    // An entry is shown only when it passes both the folder filter and the text
                    // filter.
                    if (folderMatch != 0 && textMatch != 0) {
                        matches.add(item);
                    }
                }
                composer.o0(filteredSlot);
            }
            List filtered = (List) filteredSlot;
            int dollChanged = dollBits == 32 ? 1 : 0;
            Object nameSlot = composer.Q();
            // The doll name is looked up again only when dollId changes. A null result makes the
            // subtitle fall back to the generic wording.
            if (dollChanged != 0 || nameSlot == empty) {
                data.DollInfo doll = data.Memories.findDoll(activity, dollId);
                if (doll != null) {
                    nameSlot = doll.name;
                } else {
                    nameSlot = null;
                }
                composer.o0(nameSlot);
            }
            String dollName = (String) nameSlot;
            boolean reloadRelations = composer.d(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object relationsSlot = composer.Q();
            if (reloadRelations || relationsSlot == empty) {
                JSONArray array = data.MemoryStore.loadRelations(activity, dollId);
                ArrayList relationList = new ArrayList<>(array.length());
                relationsSlot = relationList;
                HashSet seen = new HashSet<>();
                int length = array.length();
                for (int index = 0; index < length; index++) {
                    JSONObject object = array.optJSONObject(index);
                    if (object != null) {
                        data.MemoryRelation relation = new data.MemoryRelation();
                        String source = object.optString("source", "");
                        relation.source = source;
                        String target = object.optString("target", "");
                        relation.target = target;
                        String type = object.optString("type", "RELATED");
                        relation.type = type;
                        // Missing fields default to an empty source or target, the type RELATED
                        // and a weight of 0.5.
                        relation.weight = (float) object.optDouble("weight", 0.5);
                        String description = object.optString("description", "");
                        relation.description = description;
                        // 同一 source/target/type 只保留第一条
                        if (seen.add(relation.source + "\0" + relation.target + "\0" + relation.type)) {
                            relationList.add(relation);
                        }
                    }
                }
                composer.o0(relationsSlot);
            }
            List relations = (List) relationsSlot;
            boolean reloadPins = composer.d(((Number) refreshTick.getValue()).intValue()) | dollBits == 32;
            Object pinsSlot = composer.Q();
            if (reloadPins || pinsSlot == empty) {
                pinsSlot = loadNodePinsByDollId(activity, dollId);
                composer.o0(pinsSlot);
            }
            Map pins = (Map) pinsSlot;
            int dollChanged2 = dollBits == 32 ? 1 : 0;
            Object layoutSlot = composer.Q();
            // Layout state is recreated only when the doll changes, not on every refresh tick.
            // Edits therefore keep the existing layout and let the effect below update it.
            if (dollChanged2 != 0 || layoutSlot == empty) {
                layoutSlot = Q.r.w(null);
                composer.o0(layoutSlot);
            }
            Q.Z_2 layoutState = (Q.Z_2) layoutSlot;
            // A new layout effect object is built whenever the filtered nodes, relations, pins or
            // layout holder is a different instance. Each reload above produces new lists, so
            // every tick rebuilds it.
            boolean relayout = composer.f(layoutState) | composer.h(filtered) | composer.h(relations) | composer.h(pins);
            Object effectSlot = composer.Q();
            if (relayout || effectSlot == empty) {
                effectSlot = new GraphLayoutEffect(filtered, relations, pins, layoutState, null);
                composer.o0(effectSlot);
            }
            // The effect is keyed on filtered, relations and pins, so it restarts whenever any of
            // those three lists is replaced.
            Q.r.h(filtered, relations, pins, (W3.e_2) effectSlot, composer);
            Object selectedNodeSlot = composer.Q();
            if (selectedNodeSlot == empty) {
                selectedNodeSlot = Q.r.w(null);
                composer.o0(selectedNodeSlot);
            }
            Q.Z_2 selectedNode = (Q.Z_2) selectedNodeSlot;
            Object highlightedNodeSlot = composer.Q();
            if (highlightedNodeSlot == empty) {
                highlightedNodeSlot = Q.r.w(null);
                composer.o0(highlightedNodeSlot);
            }
            Q.Z_2 highlightedNode = (Q.Z_2) highlightedNodeSlot;
            ui.Widgets screens = ui.Widgets.screens;
            // The subtitle counts every memory of the doll, not just the ones that survive the
            // current filter.
            String subtitle = dollName == null
                    ? B.l0_2.j(memories.size(), "\u5979\u8bb0\u4e0b\u7684\u4e8b \u00b7 ", " \u6761")
                    : dollName + " \u8bb0\u4e0b\u7684\u4e8b \u00b7 " + memories.size() + " \u6761";
            boolean activityChanged = composer.h(activity);
            Object backSlot = composer.Q();
            if (activityChanged || backSlot == empty) {
                backSlot = new screens.ActivityAction(activity, 19);
                composer.o0(backSlot);
            }
            W3.a_2 onBack = (W3.a_2) backSlot;
            Y.e_2 actions = Y.j_2.d(1620865068,
                    new ui.TopBarActions(palette, showFolders, creatingNew, editingEntry, 10), composer);
            // The body receives the state holders themselves, so edits it makes (search,
            // selection, opening dialogs) flow back into this composition.
            GraphPageBody body = new GraphPageBody(palette, dollId, searchQuery, highlightedNode, selectedNode,
                    showList, folders, selectedFolder, filtered, activity, layoutState, creatingNew, editingEntry,
                    deletingEntry, memories, refreshTick);
            screens.Screen("\u8bb0\u5fc6\u56fe\u8c31", subtitle, onBack, false, actions, 0,
                    Y.j_2.d(1369544919, body, composer), composer, 113273862, 96);
            data.MemoryEntry editing = (data.MemoryEntry) editingEntry.getValue();
            if (editing != null) {
                composer.e0(205824666);
                boolean isNew = (Boolean) creatingNew.getValue();
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    // Dismiss callbacks are remembered once without keys. They only touch state
                    // holders that live as long as this composition.
                    dismissSlot = new StateUpdate(editingEntry, 15);
                    composer.o0(dismissSlot);
                }
                W3.a_2 onDismiss = (W3.a_2) dismissSlot;
                Object deleteSlot = composer.Q();
                if (deleteSlot == empty) {
                    deleteSlot = new components.StateCallback(editingEntry, deletingEntry, 5);
                    composer.o0(deleteSlot);
                }
                W3.c_2 onDelete = (W3.c_2) deleteSlot;
                Object savedSlot = composer.Q();
                if (savedSlot == empty) {
                    // Saving bumps refreshTick through this action, which triggers the reloads
                    // above.
                    savedSlot = new app.cyvora.StateAction(editingEntry, refreshTick, 15);
                    composer.o0(savedSlot);
                }
                MemoryEditorDialog(activity, dollId, editing, isNew, folders, allTags, memories, onDismiss, onDelete,
                        (W3.a_2) savedSlot, composer, dirty & 0xe | 0x36c00000 | dollBits, dirty >> 6 & 0xe);
                composer.q(false);
            } else {
                composer.e0(186416062);
                composer.q(false);
            }
            data.MemoryEntry viewing = (data.MemoryEntry) viewingEntry.getValue();
            if (viewing != null) {
                composer.e0(206517361);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new StateUpdate(viewingEntry, 16);
                    composer.o0(dismissSlot);
                }
                // The detail dialog only displays the entry. Closing it just clears viewingEntry.
                MemoryDetailDialog(viewing, (W3.a_2) dismissSlot, composer, dirty & 0x380 | 0x30);
            } else {
                composer.e0(186416062);
            }
            composer.q(false);
            data.MemoryRelation relation = (data.MemoryRelation) viewingRelation.getValue();
            if (relation != null) {
                composer.e0(206683676);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new StateUpdate(viewingRelation, 17);
                    composer.o0(dismissSlot);
                }
                W3.a_2 onDismiss = (W3.a_2) dismissSlot;
                // The relation delete action captures activity, dollId and the relation. It is
                // rebuilt whenever any of them changes, so it never deletes from a stale doll.
                boolean rebuildDelete = composer.h(activity) | dollBits == 32 | composer.h(relation);
                Object deleteSlot = composer.Q();
                if (rebuildDelete || deleteSlot == empty) {
                    components.DeleteAction deleteAction = new components.DeleteAction(activity, dollId, relation,
                            viewingRelation, refreshTick, 7);
                    composer.o0(deleteAction);
                    deleteSlot = deleteAction;
                }
                RelationDialog(relation, onDismiss, (W3.a_2) deleteSlot, composer, dirty << 3 & 0x1c00 | 0x30);
            } else {
                composer.e0(186416062);
            }
            composer.q(false);
            data.MemoryEntry deleting = (data.MemoryEntry) deletingEntry.getValue();
            if (deleting != null) {
                composer.e0(207088939);
                ui.Widgets dialogs = ui.Widgets.dialogs;
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new StateUpdate(deletingEntry, 18);
                    composer.o0(dismissSlot);
                }
                W3.a_2 onDismiss = (W3.a_2) dismissSlot;
                // This is the same rebuild rule as the relation delete: a new activity, doll or
                // entry produces a fresh confirm action.
                boolean rebuildDelete = composer.h(activity) | (dollBits != 32 ? false : always)
                        | composer.h(deleting);
                Object confirmSlot = composer.Q();
                if (rebuildDelete || confirmSlot == empty) {
                    components.DeleteAction deleteAction = new components.DeleteAction(activity, dollId, deleting,
                            deletingEntry, refreshTick, 6);
                    composer.o0(deleteAction);
                    confirmSlot = deleteAction;
                }
                dialogs.Dialog("\u5220\u9664\u8bb0\u5fc6", onDismiss, "\u5220\u9664", (W3.a_2) confirmSlot,
                        "\u53d6\u6d88", null, Y.j_2.d(-1427778413, new ui.EntryPreview(deleting, 4), composer),
                        composer, 14180790, 32);
            } else {
                composer.e0(186416062);
            }
            composer.q(false);
            if ((Boolean) showFolders.getValue()) {
                composer.e0(208003439);
                Object dismissSlot = composer.Q();
                if (dismissSlot == empty) {
                    dismissSlot = new StateUpdate(showFolders, 13);
                    composer.o0(dismissSlot);
                }
                W3.a_2 onDismiss = (W3.a_2) dismissSlot;
                Object changedSlot = composer.Q();
                if (changedSlot == empty) {
                    // The folder dialog reports changes by bumping the page's refreshTick, so
                    // folders and filtered memories reload after a rename or create.
                    changedSlot = new StateUpdate(refreshTick, 14);
                    composer.o0(changedSlot);
                }
                FolderDialog(activity, dollId, onDismiss, (W3.a_2) changedSlot, composer,
                        dirty & 0xe | 0xd80 | dollBits | 0xe000 & dirty << 6);
            } else {
                composer.e0(186416062);
            }
            composer.q(false);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ui.RestartCall(this, activity, dollId, changed, 22);
        }
    }

    public final void MemoryDetailDialog(data.MemoryEntry entry, W3.a_2 onDismiss, Q.q_2 composer, int changed) {
        composer.f0(-1642789337);
        int dirty = changed | (composer.h(entry) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 0x13) != 18)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            ui.Widgets dialogs = ui.Widgets.dialogs;
            String title = entry.title;
            // An empty title is replaced by a placeholder so the dialog header is never blank.
            dialogs.Dialog(title.length() == 0 ? "\uff08\u65e0\u6807\u9898\uff09" : title, onDismiss, "\u5173\u95ed",
                    null, null, null, Y.j_2.d(991732290, new components.DialogBody(9, entry, palette), composer),
                    composer, 14156208, 56);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new ui.RestartCall(this, entry, onDismiss, changed, 20);
        }
    }

    public final void MemoryEditorDialog(Activity activity, String dollId, data.MemoryEntry entry, boolean isNew,
            List folders, List allTags, List memories, W3.a_2 onDismiss, W3.c_2 onDelete, W3.a_2 onSaved,
            Q.q_2 composer, int changed, int changed1) {
        composer.f0(-1574666025);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16)
                | (composer.h(entry) ? 256 : 128) | (composer.g(isNew) ? 2048 : 1024)
                | (composer.h(folders) ? 16384 : 8192) | (composer.h(allTags) ? 131072 : 65536)
                | (composer.h(memories) ? 1048576 : 524288);
        // The body runs unless every tracked parameter is unchanged. Setting bit 0 of changed1
        // forces it to run.
        if (composer.V(dirty & 1, (0x12492493 & dirty) != 306783378 || (changed1 & 1) != 0)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            // 各编辑状态以记忆 id 为 key，换一条记忆时重新初始化
            boolean idChanged1 = composer.f(entry.id);
            Object titleSlot = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (idChanged1 || titleSlot == empty) {
                titleSlot = Q.r.w(entry.title);
                composer.o0(titleSlot);
            }
            Q.Z_2 titleState = (Q.Z_2) titleSlot;
            boolean idChanged2 = composer.f(entry.id);
            Object contentSlot = composer.Q();
            if (idChanged2 || contentSlot == empty) {
                contentSlot = Q.r.w(entry.content);
                composer.o0(contentSlot);
            }
            Q.Z_2 contentState = (Q.Z_2) contentSlot;
            boolean idChanged3 = composer.f(entry.id);
            Object folderSlot = composer.Q();
            if (idChanged3 || folderSlot == empty) {
                folderSlot = Q.r.w(entry.folder);
                composer.o0(folderSlot);
            }
            Q.Z_2 folderState = (Q.Z_2) folderSlot;
            boolean idChanged4 = composer.f(entry.id);
            Object tagsSlot = composer.Q();
            if (idChanged4 || tagsSlot == empty) {
                // Tags are edited as one space-joined string. parseTags splits it back into a list
                // when saving.
                tagsSlot = Q.r.w(L3.m_2.A(entry.tags, " ", null, null, null, 62));
                composer.o0(tagsSlot);
            }
            Q.Z_2 tagsState = (Q.Z_2) tagsSlot;
            boolean idChanged5 = composer.f(entry.id);
            Object noteSlot = composer.Q();
            if (idChanged5 || noteSlot == empty) {
                noteSlot = Q.r.w(entry.note);
                composer.o0(noteSlot);
            }
            Q.Z_2 noteState = (Q.Z_2) noteSlot;
            boolean idChanged6 = composer.f(entry.id);
            Object linkedSlot = composer.Q();
            if (idChanged6 || linkedSlot == empty) {
                // 已有记忆：收集与其标题相连的所有关系另一端
                Object linked = L3.w_2.d;
                if (!isNew) {
                    String title = entry.title;
                    if (title.length() != 0) {
                        LinkedHashSet set = new LinkedHashSet<>();
                        linked = set;
                        JSONArray array = data.MemoryStore.loadRelations(activity, dollId);
                        int length = array.length();
                        for (int index = 0; index < length; index++) {
                            JSONObject object = array.optJSONObject(index);
                            if (object != null) {
                                String source = object.optString("source");
                                String target = object.optString("target");
                                // When the title is the source, the target is added and the target
                                // check is skipped. When the title is the target, the source is
                                // added. Empty ends are ignored.
                                if (X3.j_2.a(source, title)) {
                                    if (target.length() > 0) {
                                        set.add(target);
                                        continue;
                                    }
                                }
                                if (X3.j_2.a(target, title)) {
                                    if (source.length() > 0) {
                                        set.add(source);
                                    }
                                }
                            }
                        }
                    }
                }
                linkedSlot = Q.r.w(linked);
                composer.o0(linkedSlot);
            }
            Q.Z_2 linkedState = (Q.Z_2) linkedSlot;
            Object pickerSlot = composer.Q();
            if (pickerSlot == empty) {
                pickerSlot = Q.r.w(Boolean.FALSE);
                composer.o0(pickerSlot);
            }
            Q.Z_2 showLinkPicker = (Q.Z_2) pickerSlot;
            ui.Widgets dialogs = ui.Widgets.dialogs;
            String dialogTitle = isNew ? "\u65b0\u5efa\u8bb0\u5fc6" : "\u7f16\u8f91\u8bb0\u5fc6";
            // A new memory shows a cancel label with no action. An existing memory shows a delete
            // label wired to onDelete.
            String secondLabel = isNew ? "\u53d6\u6d88" : "\u5220\u9664";
            W3.a_2 onSecond;
            if (isNew) {
                composer.e0(-1240922426);
                composer.q(false);
                onSecond = null;
            } else {
                composer.e0(-1240911079);
                boolean entryChanged = composer.h(entry);
                Object deleteSlot = composer.Q();
                if (entryChanged || deleteSlot == empty) {
                    // The delete action is rebuilt whenever the entry instance changes, so it
                    // always deletes the memory being edited.
                    deleteSlot = new DeleteEntryAction(onDelete, entry, 0);
                    composer.o0(deleteSlot);
                }
                onSecond = (W3.a_2) deleteSlot;
                composer.q(false);
            }
            // The save action captures every field holder, isNew, dollId, activity and entry. It
            // is rebuilt when any of them changes so that saving writes the current values.
            boolean rebuildSave = (dirty & 0x1c00) == 2048 | (composer.f(contentState) | composer.f(titleState))
                    | composer.f(folderState) | (dirty & 0x70) == 32 | composer.f(tagsState) | composer.f(noteState)
                    | composer.h(activity) | composer.h(entry) | composer.f(linkedState);
            Object saveSlot = composer.Q();
            Object onSave;
            if (!rebuildSave && saveSlot != empty) {
                onSave = saveSlot;
            } else {
                onSave = new SaveMemoryAction(onDismiss, isNew, dollId, activity, entry, onSaved, contentState,
                        titleState, folderState, tagsState, noteState, linkedState);
                composer.o0(onSave);
            }
            dialogs.Dialog(dialogTitle, onDismiss, "\u4fdd\u5b58", (W3.a_2) onSave, secondLabel, onSecond,
                    Y.j_2.d(-1642736356, new MemoryEditorBody(titleState, contentState, folderState, folders,
                            tagsState, allTags, noteState, isNew, entry, palette, showLinkPicker, linkedState),
                            composer),
                    composer, 14156208, 0);
            // The link picker edits linkedState in place. The save action reads that state, so
            // choices persist only when the memory is saved.
            if ((Boolean) showLinkPicker.getValue()) {
                composer.e0(-1235087419);
                // 可关联的候选：有标题且不是当前记忆本身
                ArrayList candidates = new ArrayList<>();
                Iterator iterator = memories.iterator();
                while (iterator.hasNext()) {
                    Object item = iterator.next();
                    data.MemoryEntry other = (data.MemoryEntry) item;
                    // Link candidates need a title, since links are stored by title, and must not
                    // share the edited memory's title, which would make a link to itself.
                    if (other.title.length() > 0 && !X3.j_2.a(other.title, entry.title)) {
                        candidates.add(item);
                    }
                }
                Object closeSlot = composer.Q();
                if (closeSlot == empty) {
                    closeSlot = new StateUpdate(showLinkPicker, 5);
                    composer.o0(closeSlot);
                }
                dialogs.Dialog("\u5173\u8054\u5230\u2026", (W3.a_2) closeSlot, "\u5b8c\u6210", null, "\u53d6\u6d88",
                        null, Y.j_2.d(94878305, new components.DialogBody(10, candidates, linkedState), composer),
                        composer, 14180790, 40);
            } else {
                composer.e0(-1271141845);
            }
            composer.q(false);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new MemoryEditorRestart(this, activity, dollId, entry, isNew, folders, allTags, memories,
                    onDismiss, onDelete, onSaved, changed, changed1);
        }
    }

    public final void FolderDialog(Activity activity, String dollId, W3.a_2 onDismiss, W3.a_2 onChanged,
            Q.q_2 composer, int changed) {
        composer.f0(1570832737);
        int dirty = changed | (composer.h(activity) ? 4 : 2) | (composer.f(dollId) ? 32 : 16);
        boolean always = true;
        // FolderDialog keeps its own refresh tick, separate from the page tick. Changes made
        // inside it reload its folder list, and onChanged tells the page to reload too.
        if (composer.V(dirty & 1, (dirty & 0x493) != 1170)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            Object tickSlot = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            Q.Z_2 refreshTick = (Q.Z_2) (tickSlot == empty ? l.a_2.e(0, composer) : tickSlot);
            // Folders reload when this dialog's tick changes or dollId changed. Otherwise the
            // remembered list is reused.
            boolean reload = composer.d(((Number) refreshTick.getValue()).intValue())
                    | ((dirty & 0x70) != 32 ? false : always);
            Object foldersSlot = composer.Q();
            if (reload || foldersSlot == empty) {
                foldersSlot = data.MemoryStore.loadFolders(activity, dollId);
                composer.o0(foldersSlot);
            }
            List folders = (List) foldersSlot;
            Object newNameSlot = composer.Q();
            if (newNameSlot == empty) {
                newNameSlot = Q.r.w("");
                composer.o0(newNameSlot);
            }
            Q.Z_2 newFolderName = (Q.Z_2) newNameSlot;
            Object renamingSlot = composer.Q();
            if (renamingSlot == empty) {
                renamingSlot = Q.r.w(null);
                composer.o0(renamingSlot);
            }
            Q.Z_2 renamingFolder = (Q.Z_2) renamingSlot;
            Object renameTextSlot = composer.Q();
            if (renameTextSlot == empty) {
                renameTextSlot = Q.r.w("");
                composer.o0(renameTextSlot);
            }
            Q.Z_2 renameText = (Q.Z_2) renameTextSlot;
            ui.Widgets.dialogs.Dialog("\u6587\u4ef6\u5939", onDismiss, "\u5173\u95ed", null, null, null,
                    Y.j_2.d(-1980923546, new FolderDialogBody(folders, activity, dollId, onChanged, renamingFolder,
                            renameText, refreshTick, palette, newFolderName), composer),
                    composer, 14156214, 56);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new RestartCallPair(this, activity, dollId, onDismiss, onChanged, changed, 5);
        }
    }

    public final void SearchResultsPanel(List results, W3.c_2 onSelect, W3.a_2 onClose, Q.q_2 composer, int changed) {
        composer.f0(-158729077);
        int dirty = changed | (composer.h(results) ? 4 : 2);
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            e0.m_2 base = e0.m_2.a;
            // The panel is capped at 60% of the available height and drawn on the surface colour.
            e0.p_2 panelModifier = u.b_2.m(o.A_2.e(u.g0_2.b(u.g0_2.a, 0.6F), palette.surface, l0.z_2.b), 10);
            u.u_2 columnPolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, panelModifier);
            E0.h_2.a.getClass();
            E0.B_2 factory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            E0.f_2 setMeasurePolicy = E0.g_2.e;
            Q.r.D(composer, setMeasurePolicy, columnPolicy);
            E0.f_2 setLocals = E0.g_2.d;
            Q.r.D(composer, setLocals, locals);
            Integer boxedHash = hashCode;
            E0.f_2 setKeyHash = E0.g_2.f;
            Q.r.u(composer, boxedHash, setKeyHash);
            E0.e_2 applyDeferred = E0.g_2.g;
            Q.r.z(composer, applyDeferred);
            E0.f_2 setModifier = E0.g_2.c;
            Q.r.D(composer, setModifier, materialized);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int rowHashCode = Long.hashCode(composer.T);
            Q.o0_2 rowLocals = composer.l();
            e0.p_2 rowMaterialized = e0.a_2.c(composer, base);
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, setMeasurePolicy, rowPolicy);
            Q.r.D(composer, setLocals, rowLocals);
            l.a_2.r(rowHashCode, composer, setKeyHash, composer, applyDeferred);
            Q.r.D(composer, setModifier, rowMaterialized);
            String countText = B.l0_2.j(results.size(), "\u627e\u5230 ", " \u6761");
            if (!(1.0F > 0.0)) {
                v.a_2.a("invalid weight; must be greater than zero");
            }
            u.N_2 weight = new u.N_2(1.0F, true);
            long textSize = r5.d(4294967296L, 12.0F);
            T0.e_2 font = (T0.e_2) composer.j(ThemeLocals.LocalFont);
            N.j0_2.a(countText, weight, palette.textMuted, textSize, null, font, 0L, null, 0L, 0, false, 0, 0, null,
                    composer, 24576, 0, 261992);
            ui.Widgets screens = ui.Widgets.screens;
            Object closeSlot = composer.Q();
            Q.e_2 empty = Q.l_2.a;
            if (closeSlot == empty) {
                closeSlot = new ui.ClickAction(onClose, 11);
                composer.o0(closeSlot);
            }
            W3.a_2 onCloseClick = (W3.a_2) closeSlot;
            screens.IconButton(2131165326, 16.0F, palette.textMuted, null, null, null, onCloseClick, composer, 12582966,
                    56);
            composer.q(true);
            e0.p_2 listModifier = u.g0_2.c(1.0F);
            // The list item provider is rebuilt when the results list or the palette changes.
            // Otherwise the remembered provider is reused.
            boolean rebuildItems = composer.h(results) | composer.f(palette);
            Object itemsSlot = composer.Q();
            if (rebuildItems || itemsSlot == empty) {
                itemsSlot = new B.p_2(results, onSelect, palette);
                composer.o0(itemsSlot);
            }
            P6.a(6, 510, composer, (W3.c_2) itemsSlot, null, listModifier, null, null, null, null, null, false);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new components.RestartCallList(changed, 8, this, results, onSelect, onClose);
        }
    }

    /**
     * The parameter order differs from the other composables here. changed bits 0x180 track
     * onClick, and iconRes and label are not diff-checked.
     */
    public final void IconLabelChip(int iconRes, int changed, Q.q_2 composer, W3.a_2 onClick, String label) {
        composer.f0(1135332374);
        int dirty;
        if ((changed & 0x180) == 0) {
            dirty = (composer.h(onClick) ? 256 : 128) | changed;
        } else {
            dirty = changed;
        }
        if (composer.V(dirty & 1, (dirty & 0x93) != 146)) {
            ui.Palette palette = (ui.Palette) composer.j(ThemeLocals.LocalPalette);
            e0.m_2 base = e0.m_2.a;
            // The clip is applied before the click modifier, so the ripple stays inside the
            // rounded corners.
            e0.p_2 chipModifier = u.b_2.n(o3.y_2.a(i0.h_2.c(base, A.e_2.a(10)), onClick, composer, dirty >> 3 & 0x70),
                    6, 4);
            e0.g_2 centerVertically = e0.c_2.n;
            u.d0_2 rowPolicy = u.c0_2.a(u.h_2.a, centerVertically, composer, 48);
            int hashCode = Long.hashCode(composer.T);
            Q.o0_2 locals = composer.l();
            e0.p_2 materialized = e0.a_2.c(composer, chipModifier);
            E0.h_2.a.getClass();
            E0.B_2 factory = E0.g_2.b;
            composer.h0();
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            Q.r.D(composer, E0.g_2.e, rowPolicy);
            Q.r.D(composer, E0.g_2.d, locals);
            Q.r.u(composer, hashCode, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            ui.Widgets.screens.Icon(iconRes, 14.0F, palette.textMuted, null, composer, 24630, 8);
            u.b_2.c(composer, u.g0_2.n(base, 5));
            long textSize = r5.d(4294967296L, 12.0F);
            T0.e_2 font = (T0.e_2) composer.j(ThemeLocals.LocalFont);
            N.j0_2.a(label, null, palette.textMuted, textSize, null, font, 0L, null, 0L, 0, false, 0, 0, null, composer,
                    24582, 0, 261994);
            composer.q(true);
        } else {
            composer.Y();
        }
        Q.t0_2 scope = composer.u();
        if (scope != null) {
            scope.d = new IconLabelRestart(this, iconRes, label, onClick, changed, 0);
        }
    }
}
