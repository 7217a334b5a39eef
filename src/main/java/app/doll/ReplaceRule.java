/*
 * Mutable find-and-replace rule whose toJson writes all eight fields under their own names for
 * Persona's rules array.
 */
package app.doll;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

/** 查找替换规则 */
public final class ReplaceRule {
    @NotNull public String id = "";
    @NotNull public String name = "";
    @NotNull public String find = "";
    @NotNull public String replace = "";
    /**
     * New rules start with enabled, visualOnly and scopeHer true and scopeMe false.
     */
    public boolean enabled = true;
    public boolean visualOnly = true;
    public boolean scopeHer = true;
    public boolean scopeMe = false;

    public ReplaceRule() {
    }

    @NotNull
    public final JSONObject toJson() {
        JSONObject o = new JSONObject();
        // A failing put ends the writing and returns the keys put so far.
        try {
            o.put("id", this.id);
            o.put("name", this.name);
            o.put("find", this.find);
            o.put("replace", this.replace);
            o.put("enabled", this.enabled);
            o.put("visualOnly", this.visualOnly);
            o.put("scopeHer", this.scopeHer);
            o.put("scopeMe", this.scopeMe);
        } catch (Throwable ignored) {
        }
        return o;
    }
}
