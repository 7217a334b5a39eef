package app.memory;

import app.chat.StreamChunkHandler;
import kotlin.jvm.internal.Ref;
import org.json.JSONObject;

/** 流式回复结束后在主线程把完整结果交给聊天页；同一次请求只交付一次。 */
public final class StreamResultTask implements Runnable {
    public final Ref.BooleanRef delivered;
    public final StreamChunkHandler handler;
    public final JSONObject result;
    public final long thinkLength;

    public StreamResultTask(Ref.BooleanRef delivered, StreamChunkHandler handler, JSONObject result, long thinkLength) {
        this.delivered = delivered;
        this.handler = handler;
        this.result = result;
        this.thinkLength = thinkLength;
    }

    @Override
    public final void run() {
        // The flag is set before handing over, so a second post for the same request is dropped.
        if (this.delivered.element) {
            return;
        }
        this.delivered.element = true;
        this.handler.onChunk(this.thinkLength, null, this.result);
    }
}
