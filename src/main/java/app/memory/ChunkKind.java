package app.memory;

/** 流式回复的片段种类：思考、正文、工具调用。 */
public enum ChunkKind {
    /**
     * THINK carries reasoning text, kept apart from TEXT, the reply body.
     */
    THINK,
    TEXT,
    TOOL
}
