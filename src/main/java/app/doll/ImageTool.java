/*
 * Serializes the image-tool state to JSON: the enabled flag plus a path that may be shortened.
 */
package app.doll;

import org.json.JSONObject;

/**
 * 图片工具状态。
 * 序列化时图片路径最多保留 1024 个 UTF-16 单元，不拆开代理对。
 */
public final class ImageTool {

    public static final Object LOCK = new Object();

    public boolean enabled;
    public String imagePath = "";

    public final JSONObject toJson() {
        JSONObject object = new JSONObject();
        try {
            object.put("enabled", enabled);
            String imagePath = this.imagePath;
            if (imagePath == null) {
                imagePath = "";
            }
            int length = imagePath.length();
            int limit = 1024;
            // Example: a 1500-unit path whose unit 1023 is a high surrogate keeps 1023 units,
            // otherwise 1024. The inner length test always holds here.
            if (length > 1024) {
                imagePath = imagePath.substring(0, 1024 < imagePath.length() && Character.isHighSurrogate(imagePath.charAt(1024 - 1)) ? 1024 - 1 : limit);
            }
            object.put("imagePath", imagePath);
        } catch (Throwable e) {
            // 写入失败时返回已写入的部分
        }
        return object;
    }
}
