package app.memory;

import org.json.JSONObject;

/** 一次模型请求的结果：失败时 error 非空（用户停止时为 "__STOPPED__"），成功时 result 为助手消息。 */
public interface ModelCallback {
    /**
     * Called on the main thread. Exactly one of error and result is non-null.
     */
    void onResult(String error, JSONObject result);
}
