package app.memory;

/** 流式回复的片段接收方（在主线程调用）。 */
public interface ChunkListener {
    /**
     * Called on the main thread, so it must return quickly.
     */
    void onChunk(ChunkKind kind, String text);
}
