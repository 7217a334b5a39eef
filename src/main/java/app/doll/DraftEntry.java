/*
 * Mutable data holder for one draft entry, with public fields and no behavior.
 */
package app.doll;

import java.util.ArrayList;

import org.json.JSONObject;

public final class DraftEntry {

    public JSONObject rawJson;

    public JSONObject extraJson;

    public String text;
    public String mimeType;
    public String source;
    public String label;
    public ArrayList segments;
    public String path;
    public boolean pinned;
}
