/*
 * Saves a memory note from the edit form's state holders when invoked. If Counter.count gives zero
 * for both the content and the title, onEmpty runs and nothing is stored. A new note is built from
 * trimmed state values and appended. An existing note is updated by id, and then the stored link
 * list is rewritten in two passes: first endpoints are renamed from the old title to the new one,
 * then this note's links are replaced by RELATED links. onSaved runs after either save path. All
 * state values are read at invoke time.
 */
package app.cyvora;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.norroren.RefreshCallback;

import app.doll.AppPrefs;
import app.doll.SettingsReader;
import app.doll.MemoryNote;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import app.util.Counter;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RelationSyncTask implements Function0 {
    public final Function0 onEmpty;
    public final boolean isNew;
    public final Activity activity;
    public final MemoryNote editedNote;
    public final Function0 onSaved;
    /**
     * Key passed to every load, append, update and save call, and stored as originDoll on new
     * notes.
     */
    public final String doll;

    public final MutableState contentState;

    public final MutableState titleState;

    public final MutableState folderState;

    public final MutableState tagsState;

    public final MutableState importanceState;

    /**
     * Holds the set of titles to link to; it is read only when an existing note is saved.
     */
    public final MutableState relatedState;

    public RelationSyncTask(Function0 paramFunction01, boolean paramBoolean, String paramString, Activity paramActivity, MemoryNote paramObsidianConfig, Function0 paramFunction02, MutableState paramMutableState1, MutableState paramMutableState2, MutableState paramMutableState3, MutableState paramMutableState4, MutableState paramMutableState5, MutableState paramMutableState6) {
        this.onEmpty = paramFunction01;
        this.isNew = paramBoolean;
        this.doll = paramString;
        this.activity = paramActivity;
        this.editedNote = paramObsidianConfig;
        this.onSaved = paramFunction02;
        this.contentState = paramMutableState1;
        this.titleState = paramMutableState2;
        this.folderState = paramMutableState3;
        this.tagsState = paramMutableState4;
        this.importanceState = paramMutableState5;
        this.relatedState = paramMutableState6;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        MemoryNote obsidianNote = this.editedNote;
        MutableState mutableState1 = this.contentState;
        // Counter.count is applied to both strings, and the save is skipped only when both return
        // zero.
        if (Counter.count((String)mutableState1.getValue()) == 0 && Counter.count((String)this.titleState.getValue()) == 0) {
            this.onEmpty.invoke();
        } else {
            boolean bool = this.isNew;
            String doll = this.doll;
            if (bool) {
                MemoryNote note = new MemoryNote();
                note.setTitle(StringsKt.trim((String)this.titleState.getValue()).toString());
                note.setContent(StringsKt.trim((String)mutableState1.getValue()).toString());
                note.setFolderPath(StringsKt.trim((String)this.folderState.getValue()).toString());
                note.source = "manual";
                // Fails immediately if doll is null, before the field is assigned.
                Intrinsics.checkNotNullParameter(doll, "<set-?>");
                note.originDoll = doll;
                note.tags = MemoryPage.parseTags((String)this.tagsState.getValue());
                note.importance = ((Number)this.importanceState.getValue()).floatValue();
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SettingsReader.appendMemory(applicationContext, doll, note);
            } else {
                // Captured before the update so the rename check compares the new title against
                // the title the note had when editing began.
                String oldTitle = obsidianNote.title;
                Context applicationContext = this.activity.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                SettingsReader.updateMemory(applicationContext, doll, obsidianNote.id, new RefreshCallback(this.titleState, mutableState1, this.folderState, this.tagsState, this.importanceState, 2));
                // Trimming means a title changed only in surrounding whitespace, such as "Ideas "
                // to "Ideas", matches the old one and does not trigger a rename.
                String newTitle = StringsKt.trim((String)this.titleState.getValue()).toString();
                // Point existing links at the renamed title.
                if (!Intrinsics.areEqual(oldTitle, newTitle) && oldTitle.length() != 0 && newTitle.length() != 0 && !oldTitle.equals(newTitle)) {
                    // With old title "Old" and new title "New", the link {source:"Old",
                    // target:"X"} becomes {source:"New", target:"X"}. Entries that are not JSON
                    // objects are dropped from the saved array. Any exception abandons this pass,
                    // and the stored links stay as they were.
                    try {
                        JSONArray links = SettingsReader.loadMemoryLinks(activity, doll);
                        JSONArray updated = new JSONArray();
                        int i = links.length();
                        for (int j = 0; j < i; j++) {
                            JSONObject obj = links.optJSONObject(j);
                            if (obj != null) {
                                if (Intrinsics.areEqual(obj.optString("source"), oldTitle)) {
                                    obj.put("source", newTitle);
                                }
                                if (Intrinsics.areEqual(obj.optString("target"), oldTitle)) {
                                    obj.put("target", newTitle);
                                }
                                updated.put(obj);
                            }
                        }
                        AppPrefs.saveMemoryLinks(activity, doll, updated.toString());
                    } catch (Throwable th) {
                    }
                }
                Set relatedNotes = (Set)this.relatedState.getValue();
                String title = newTitle;
                // Replace this note's links with RELATED links to the selected notes.
                if (title.length() != 0) {
                    // This pass reloads the links that were just saved. Links renamed above now
                    // carry the new title, so they are removed here too, and only the links built
                    // from relatedState remain for this note.
                    try {
                        JSONArray links = SettingsReader.loadMemoryLinks(activity, doll);
                        JSONArray updated = new JSONArray();
                        int i = links.length();
                        for (int k = 0; k < i; k++) {
                            JSONObject obj = links.optJSONObject(k);
                            if (obj != null) {
                                String linkSource = obj.optString("source");
                                String linkTarget = obj.optString("target");
                                // Keeps only links that have this note's title at neither end.
                                if (!Intrinsics.areEqual(linkSource, title) && !Intrinsics.areEqual(linkTarget, title)) {
                                    updated.put(obj);
                                }
                            }
                        }
                        // A Set holds no duplicates, and empty titles and self-links are skipped.
                        // For title "A" and related {"B", "A", ""}, exactly one link is added: A
                        // to B, with type RELATED and weight 0.6.
                        for (String target : (Set<String>) relatedNotes) {
                            if (target.length() != 0 && !target.equals(title)) {
                                JSONObject obj = new JSONObject();
                                try {
                                    obj.put("source", title);
                                    obj.put("target", target);
                                    obj.put("type", "RELATED");
                                    obj.put("weight", 0.6F);
                                    obj.put("description", "");
                                } catch (Throwable th) {
                                }
                                updated.put(obj);
                            }
                        }
                        // The whole array is written back as one string and replaces the stored
                        // list.
                        AppPrefs.saveMemoryLinks(activity, doll, updated.toString());
                    } catch (Throwable th) {
                    }
                }
            }
            // Runs even when a link pass failed silently, since both passes swallow every
            // exception.
            this.onSaved.invoke();
        }
        return Unit.INSTANCE;
    }
}
