package app.cyvora;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import androidx.compose.runtime.MutableState;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.MemoryNote;
import app.doll.SettingsReader;
import app.ui.DhColors;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Factory of the memory graph's GraphView (the AndroidView of the graph page): the view takes the
 * page colours and is kept in graphState for the toolbar's fit and zoom. A tap on a node opens that
 * memory in the editor and highlights it, a long press asks to delete it, a tap on the blank clears
 * the highlight, and a dragged node stays where it was dropped (its pin is stored per doll under
 * "mem_graph_pins_", as MemoryPage.loadNodePinsByDollId reads it).
 */
public final class LoreEntry implements Function1 {
    public final DhColors colors;
    public final MutableState graphState;
    public final Activity activity;
    public final String dollId;
    public final MutableState creatingNew;
    public final MutableState editingEntry;
    public final MutableState deletingEntry;
    public final MutableState highlighted;

    /**
     * entries is taken but not kept. Lookups go through find, which reads the stored list each
     * time.
     */
    public LoreEntry(DhColors colors, MutableState graphState, Activity activity, String dollId, List entries, MutableState creatingNew,
                     MutableState editingEntry, MutableState deletingEntry, MutableState highlighted) {
        this.colors = colors;
        this.graphState = graphState;
        this.activity = activity;
        this.dollId = dollId;
        this.creatingNew = creatingNew;
        this.editingEntry = editingEntry;
        this.deletingEntry = deletingEntry;
        this.highlighted = highlighted;
    }

    /** The ARGB int of a packed sRGB Compose colour (its upper 32 bits). */
    private static int argb(long color) {
        // A packed sRGB colour holds ARGB in its high 32 bits, so 0xFF336699_00000000 gives
        // 0xFF336699.
        return (int) (color >>> 32);
    }

    /**
     * The memory titled title among the doll's memories as they are stored now, newest first as the page lists them:
     * the view is built once, so the entries the page built it with miss memories added during the visit.
     */
    private MemoryNote find(String title) {
        JSONArray stored = SettingsReader.loadMemoryList(this.activity, this.dollId);
        // Scanning from the end means that among same-titled memories the last stored one wins.
        // Non-objects and entries that parse to null are skipped.
        for (int index = stored.length() - 1; index >= 0; index--) {
            JSONObject object = stored.optJSONObject(index);
            MemoryNote note = object == null ? null : DollStore.parseKnowledgeEntry(object);
            if (note != null && note.title.equals(title)) {
                return note;
            }
        }
        // Returns null when the title is no longer stored, for example after a delete. Callers
        // then open neither the editor nor the dialog.
        return null;
    }

    @Override
    public final Object invoke(Object obj) {
        final GraphView view = new GraphView((Context) obj);
        view.edgeColor = argb(this.colors.line);
        view.edgeLabelColor = argb(this.colors.subtitle);
        view.nodeColor = argb(this.colors.card);
        view.nodeRingColor = argb(this.colors.line);
        view.nodeLabelColor = argb(this.colors.title);
        view.highlightRingColor = argb(this.colors.accent);
        view.highlightColor = argb(this.colors.capsuleSelected);
        view.setOnNodeClick((Function1) title -> {
            // Both the page state and the view get the highlight. The view is told directly.
            this.highlighted.setValue(title);
            view.setHighlight((String) title);
            MemoryNote note = find((String) title);
            if (note != null) {
                // An existing memory is being opened, so the editor leaves create mode.
                this.creatingNew.setValue(Boolean.FALSE);
                this.editingEntry.setValue(note);
            }
            return Unit.INSTANCE;
        });
        view.setOnNodeLongClick((Function1) title -> {
            MemoryNote note = find((String) title);
            if (note != null) {
                this.deletingEntry.setValue(note);
            }
            return Unit.INSTANCE;
        });
        view.setOnBlankClick((Function0) () -> {
            this.highlighted.setValue(null);
            view.setHighlight(null);
            return Unit.INSTANCE;
        });
        // Saves the node's new position each time the view reports a move.
        view.setOnNodeMoved((Function3) (title, x, y) -> {
            savePin((String) title, ((Number) x).floatValue(), ((Number) y).floatValue());
            return Unit.INSTANCE;
        });
        // Kept in graphState so the toolbar's fit and zoom act on this same view.
        this.graphState.setValue(view);
        return view;
    }

    private void savePin(String nodeId, float x, float y) {
        SharedPreferences preferences = AppPrefs.prefs(this.activity);
        // A null or empty dollId maps to "_", so all such dolls share one pin key.
        String key = "mem_graph_pins_".concat(this.dollId == null || this.dollId.length() == 0 ? "_" : this.dollId);
        try {
            String raw = preferences.getString(key, "");
            // Pins form one JSON object keyed by node title, each holding x and y. Writing
            // replaces only this node's pin.
            JSONObject pins = raw == null || raw.length() == 0 ? new JSONObject() : new JSONObject(raw);
            pins.put(nodeId, new JSONObject().put("x", (double) x).put("y", (double) y));
            // Any failure, such as an unparseable stored value, skips the save, and the node is
            // not pinned.
            preferences.edit().putString(key, pins.toString()).apply();
        } catch (Throwable ignored) {
        }
    }
}
