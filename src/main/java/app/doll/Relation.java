/*
 * Weighted, typed link between two ids. toJson writes the ids under the keys source and target and
 * the type under type. New links default to type RELATED and weight 0.5.
 */
package app.doll;

import org.json.JSONObject;

public final class Relation {
    public String sourceId = "";
    public String targetId = "";
    public String relationType = "RELATED";
    public float weight = 0.5f;
    public String description = "";

    public final JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put("source", this.sourceId);
            obj.put("target", this.targetId);
            obj.put("type", this.relationType);
            obj.put("weight", this.weight);
            obj.put("description", this.description);
        } catch (Throwable th) {
        }
        return obj;
    }
}
