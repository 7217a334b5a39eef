/*
 * Mutable persona definition: nine free-text fields plus three lists of injections, lore entries
 * and replace rules. toJson writes the text fields under their own names, then for each list
 * builds a list of its elements' JSON objects and hands it to NorrorenImporter.toJsonArray under
 * the injections, lore or rules key.
 */
package app.doll;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import kotlin.collections.CollectionsKt;

/**
 * 人偶的作者级定义字段，以及注入条 / 世界书 / 替换规则三组 KB 内容。
 */
public final class Persona {
    @NotNull public String brief = "";
    @NotNull public String scenario = "";
    @NotNull public String style = "";
    @NotNull public String callsYou = "";
    @NotNull public String youCall = "";
    @NotNull public String greeting = "";
    @NotNull public String examples = "";
    @NotNull public String tags = "";
    @NotNull public String postscript = "";
    // KB 内容：注入条 / 世界书 / 替换规则
    @NotNull public final java.util.ArrayList injections = new java.util.ArrayList<>();
    /**
     * toJson casts these raw lists to Injection, WorldInfoEntry and ReplaceRule elements; being
     * final, they are filled in place rather than replaced.
     */
    @NotNull public final java.util.ArrayList lore = new java.util.ArrayList<>();
    @NotNull public final java.util.ArrayList rules = new java.util.ArrayList<>();

    @NotNull
    public final JSONObject toJson() {
        JSONObject o = new JSONObject();

        // Any exception, including a ClassCastException from an element of another type, ends the
        // writing, and the object is returned with only the keys put so far.
        try {
            o.put("brief", this.brief);
            o.put("scenario", this.scenario);
            o.put("style", this.style);
            o.put("callsYou", this.callsYou);
            o.put("youCall", this.youCall);
            o.put("greeting", this.greeting);
            o.put("examples", this.examples);
            o.put("tags", this.tags);
            o.put("postscript", this.postscript);
            // Presized to the source list's size, since an ArrayList always reports its size to
            // collectionSizeOrDefault.
            java.util.ArrayList injList = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.injections, 10));
            for (Injection x : (java.util.ArrayList<Injection>) this.injections) injList.add(x.toJson());
            o.put("injections", app.doll.NorrorenImporter.toJsonArray(injList));
            java.util.ArrayList loreList = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.lore, 10));
            for (WorldInfoEntry x : (java.util.ArrayList<WorldInfoEntry>) this.lore) loreList.add(x.toJson());
            o.put("lore", app.doll.NorrorenImporter.toJsonArray(loreList));
            java.util.ArrayList ruleList = new java.util.ArrayList<>(CollectionsKt.collectionSizeOrDefault(this.rules, 10));
            for (ReplaceRule x : (java.util.ArrayList<ReplaceRule>) this.rules) ruleList.add(x.toJson());
            o.put("rules", app.doll.NorrorenImporter.toJsonArray(ruleList));
        } catch (Throwable ignored) {
        }

        return o;
    }
}
