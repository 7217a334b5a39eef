/*
 * Builds a versioned JSON snapshot of one draft, with the text, the nested image-tool object and
 * the update time.
 */
package app.doll;

import org.json.JSONObject;

/**
 * 单槽输入草稿，序列化为 schema=chat_draft、ver=1 的 JSON。
 */
public final class ChatDraft {

    public static final Object LOCK = new Object();

    public long updatedAt;
    public String text = "";
    public ImageTool imageTool = new ImageTool();

    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("schema", "chat_draft");
            object.put("ver", 1);
            String text = this.text;
            // A null text is written through the 20000 limit as "".
            object.put("text", TextLimits.truncate(20000, text == null ? "" : text));
            // If imageTool is null this throws and the catch returns the object without imageTool
            // or updatedAt.
            object.put("imageTool", imageTool.toJson());
            long updatedAt = this.updatedAt;
            // Negative or zero timestamps are written as 0.
            object.put("updatedAt", updatedAt <= 0L ? 0L : updatedAt);
        } catch (Throwable e) {
            // 写入失败时返回已写入的部分
        }
        return object;
    }
}
