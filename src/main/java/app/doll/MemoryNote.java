/*
 * Mutable note record that can be turned into a JSONObject. A new note starts with defaults: an id
 * made from the current milliseconds plus a random suffix, credibility and importance of 0.5,
 * plain-text content type, an empty tag list, and creation and update times taken at construction.
 * toJson writes every field under its own name, with tags as a JSON array.
 */
package app.doll;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class MemoryNote {
    /**
     * The id reads m<millis>-<n>, where n truncates Math.random()*100000 into 0..99999; for
     * example, a random value of 0.42 gives the suffix 42000.
     */
    public String id = "m" + System.currentTimeMillis() + "-" + ((int) (Math.random() * 100000));
    public String title = "";
    public String content = "";
    public String source = "auto";
    public float credibility = 0.5f;
    public float importance = 0.5f;
    public String contentType = "text/plain";
    public String folderPath = "";
    public ArrayList tags = new ArrayList();
    public String originDoll = "";
    public long createdAt = System.currentTimeMillis();
    public long updatedAt = System.currentTimeMillis();

    public final void setContent(String p) {
        this.content = p;
    }

    public final void setFolderPath(String p) {
        this.folderPath = p;
    }

    public final void setTitle(String p) {
        this.title = p;
    }

    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", this.id);
            obj.put("title", this.title);
            obj.put("content", this.content);
            obj.put("source", this.source);
            obj.put("credibility", this.credibility);
            obj.put("importance", this.importance);
            obj.put("contentType", this.contentType);
            obj.put("folderPath", this.folderPath);
            JSONArray tagsJson = new JSONArray();
            Iterator it = this.tags.iterator();
            while (it.hasNext()) {
                Object tagObj = it.next();
                // Each tag is cast to String, so a tag of another type throws ClassCastException,
                // which the catch below absorbs.
                tagsJson.put((String) tagObj);
            }
            obj.put("tags", tagsJson);
            obj.put("originDoll", this.originDoll);
            obj.put("createdAt", this.createdAt);
            obj.put("updatedAt", this.updatedAt);
        } catch (Throwable th) {
        }
        return obj;
    }
}
