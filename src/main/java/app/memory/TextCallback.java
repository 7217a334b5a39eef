package app.memory;

/** 只要回复正文的请求结果；失败时为 null。 */
public interface TextCallback {
    /**
     * Runs on the main thread. A failure gives null, and empty content gives "".
     */
    void onExtractResult(String text);
}
