package app.cyvora;

import android.app.Activity;
import androidx.compose.runtime.MutableState;
import app.doll.AppPrefs;
import app.doll.MemoryNote;
import app.doll.Relation;
import app.doll.SettingsReader;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Confirmed delete on the memory page: kind 6 deletes the memory (and its links), kind 7 deletes the
 * one relation shown. Then the dialog closes (shown = null) and the page reloads (refreshTick + 1).
 */
public final class DeleteAction implements Function0 {
    public final Activity activity;
    public final String dollId;
    public final Object target;
    public final MutableState shown;
    public final MutableState refreshTick;
    public final int kind;

    public DeleteAction(Activity activity, String dollId, Object target, MutableState shown, MutableState refreshTick, int kind) {
        this.activity = activity;
        this.dollId = dollId;
        this.target = target;
        this.shown = shown;
        this.refreshTick = refreshTick;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Kind 6 hands deletion to SettingsReader. Any other kind treats target as a Relation, so
        // a mismatched kind fails the cast.
        if (this.kind == 6) {
            SettingsReader.deleteMemory(this.activity, this.dollId, ((MemoryNote) this.target).id);
        } else {
            Relation relation = (Relation) this.target;
            JSONArray links = SettingsReader.loadMemoryLinks(this.activity, this.dollId);
            JSONArray kept = new JSONArray();
            for (int i = 0; i < links.length(); i++) {
                JSONObject link = links.optJSONObject(i);
                // Entries that are not objects are dropped from the rewritten list rather than
                // kept.
                if (link == null) {
                    continue;
                }
                // A link matches only on all three fields, and one stored without a type counts as
                // RELATED. Every matching link is removed, duplicates included.
                boolean same = relation.sourceId.equals(link.optString("source", ""))
                        && relation.targetId.equals(link.optString("target", ""))
                        && relation.relationType.equals(link.optString("type", "RELATED"));
                if (!same) {
                    kept.put(link);
                }
            }
            // Writes the kept links back for this doll, replacing the earlier list.
            AppPrefs.putKeyed(this.activity, this.dollId, kept.toString());
        }
        // The dialog closes and the page reloads only after the store has been written above.
        this.shown.setValue(null);
        this.refreshTick.setValue(Integer.valueOf(MemoryPage.readInt(this.refreshTick) + 1));
        return Unit.INSTANCE;
    }
}
