/*
 * Mutable injection entry with text defaults, which Persona.toJson serialises through toJson into
 * its injections array.
 */
package app.doll;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/** 注入条目 */
public final class Injection {
    @NotNull public String id = "";
    @NotNull public String name = "";
    @NotNull public String content = "";
    @NotNull public String position = "after";
    @NotNull public String role = "system";
    public int priority;
    public boolean enabled = true;

    /**
     * Sets the same values as the field initialisers: empty strings, position after, role system,
     * priority 0, enabled.
     */
    public Injection() {
        this.id = "";
        this.name = "";
        this.content = "";
        this.position = "after";
        this.role = "system";
        this.priority = 0;
        this.enabled = true;
    }

    @NotNull
    public final JSONObject toJson() {
        JSONObject o = new JSONObject();

        // A failing put ends the writing, and the catch returns the keys written so far.
        try {
            o.put("id", this.id);
            o.put("name", this.name);
            o.put("content", this.content);
            o.put("position", this.position);
            o.put("priority", this.priority);
            o.put("role", this.role);
            o.put("enabled", this.enabled);
        } catch (Throwable ignored) {
        }

        return o;
    }
}
