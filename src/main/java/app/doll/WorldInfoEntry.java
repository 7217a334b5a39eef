/*
 * Mutable lookup entry with a keyword list and matching options. toJson turns it into a
 * JSONObject, writing each field under its own name and the keywords as a JSON array. New entries
 * default to scan depth 4, position after, priority 0, enabled, and all three match flags off.
 */
package app.doll;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class WorldInfoEntry {
    public String id = "";
    public String name = "";
    public String content = "";
    /**
     * The list reference is final, so keywords are changed by editing the list itself; each
     * element must be a String for toJson.
     */
    public final ArrayList keywords = new ArrayList();
    public boolean constantActive;
    public boolean useRegex;
    public boolean caseSensitive;
    public int scanDepth = 4;
    public String position = "after";
    public int priority;
    public boolean enabled = true;

    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("id", this.id);
            obj.put("name", this.name);
            obj.put("content", this.content);
            JSONArray jsonKeywords = new JSONArray();
            Iterator it = this.keywords.iterator();
            while (it.hasNext()) {
                Object keywordObj = it.next();
                jsonKeywords.put((String) keywordObj);
            }
            obj.put("keywords", jsonKeywords);
            obj.put("constantActive", this.constantActive);
            obj.put("useRegex", this.useRegex);
            obj.put("caseSensitive", this.caseSensitive);
            obj.put("scanDepth", this.scanDepth);
            obj.put("position", this.position);
            obj.put("priority", this.priority);
            obj.put("enabled", this.enabled);
        } catch (Throwable th) {
        }
        return obj;
    }
}
