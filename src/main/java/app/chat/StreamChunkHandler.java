/*
 * Handles the end of one streamed reply on a ChatView. The call passes the elapsed time, an error
 * string or a result object. The handler snapshots the text and reasoning buffered on the view and
 * removes the placeholder items once, then clears the buffers. An error goes through a chain of
 * recoveries: keep partial text on stop, fall back to non-streaming, drop tools, retry once, or
 * show the error. Success either hands tool calls back to the view or finishes with the reply.
 */
package app.chat;

import android.content.Context;

import app.core.DebugLog;
import app.doll.AppPrefs;
import app.memory.PetManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 一次回复结束时的处理：出错时重试、降级或提示，成功时写入回复内容。
 */
public final class StreamChunkHandler {
    public final ChatView view;
    /**
     * When element is 0 or more, placeholder items (index below 0) are still in the message list;
     * it is set to -1 after they are removed so removal happens once.
     */
    public final IntRef state;
    public final JSONArray history;
    public final int retryCount;
    public final boolean withTools;

    public StreamChunkHandler(ChatView chatView, IntRef placeholder, JSONArray messages, int retries, boolean withTools) {
        this.view = chatView;
        this.state = placeholder;
        this.history = messages;
        this.retryCount = retries;
        this.withTools = withTools;
    }

    public final void onChunk(long elapsed, final String error, final JSONObject result) {
        String content;
        String reasoning;
        // The buffers are read before they are set to null below; reversing the order would lose
        // the partial reply.
        StringBuilder contentBuffer = this.view.replyBuffer;
        if (contentBuffer == null || (content = contentBuffer.toString()) == null) {
            content = "";
        }
        StringBuilder reasoningBuffer = this.view.thoughtBuffer;
        if (reasoningBuffer == null || (reasoning = reasoningBuffer.toString()) == null) {
            reasoning = "";
        }
        final IntRef ref = this.state;
        if (ref.element >= 0) {
            Iterable items = ChatState.getMessages();
            ArrayList kept = new ArrayList();
            for (Object item : items) {
                // Items with a negative index are placeholders and are left out of the new list.
                if (((ChatItem) item).index < 0) {
                    continue;
                }
                kept.add(item);
            }
            ChatState.setMessages(kept);
            ref.element = -1;
        }
        this.view.replyBuffer = null;
        this.view.thoughtBuffer = null;
        if (error != null) {
            // On a user stop, any partial text is kept as the reply; with nothing received, only
            // the stream state is reset.
            if ("__STOPPED__".equals(error)) {
                if (content.length() > 0) {
                    this.view.finishStream(content, elapsed, reasoning);
                    return;
                } else {
                    ChatView.resetStreamState(this.view);
                    ChatView.clearStreamFlags();
                    return;
                }
            }
            // Falls back to a non-streaming request only when nothing at all arrived. The flag is
            // cleared first, so this path runs once until something sets it again.
            if (content.length() == 0 && reasoning.length() == 0 && this.view.fallbackToNonStream) {
                DebugLog.info("NorrorenMemo", "[stream] 降级非流式：".concat(error));
                this.view.fallbackToNonStream = false;
                ChatView.resetStreamState(this.view);
                ChatView.clearStreamFlags();
                this.view.sendRequest(this.history, this.retryCount, this.withTools);
                return;
            }
            // Resends without tools when the error says tools are unsupported; the withTools check
            // keeps this from repeating.
            if (StringsKt.contains(error, "TOOLS_UNSUPPORTED", false) && this.withTools) {
                this.view.sendRequest(this.history, this.retryCount, false);
                return;
            }
            if (!this.view.retried) {
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // With mode 2 or higher, an error containing "400" gets one resend, and the
                // retried flag blocks a second.
                if (AppPrefs.getMode(context) >= 2 && StringsKt.indexOf(error, "400", 0, false) >= 0) {
                    this.view.retried = true;
                    this.view.sendRequest(this.history, this.retryCount, this.withTools);
                    return;
                }
            }
            // Every other error is appended to the view as text.
            this.view.appendChunk(error);
            return;
        }
        if (result != null) {
            JSONArray toolCalls = result.optJSONArray("tool_calls");
            // Tool calls are followed only while retryCount is below 3; at 3 or more the reply
            // finishes with its plain content.
            if (toolCalls != null && toolCalls.length() > 0 && this.retryCount < 3) {
                PetManager.observe(this.view.getContext(), result);
                this.view.handleToolCalls(this.history, toolCalls, result, this.retryCount);
                return;
            }
            PetManager.observe(this.view.getContext(), result);
        }
        String reply;
        if (result == null || (reply = result.optString("content", "")) == null) {
            reply = "";
        }
        String replyReasoning = "";
        if (result != null) {
            String str = result.optString("reasoning_content", "");
            replyReasoning = str == null ? "" : str;
        }
        // A non-positive elapsed time is replaced by the time since requestStart: a request
        // started 1500 ms ago reports 1500.
        this.view.finishStream(reply, elapsed <= 0 ? System.currentTimeMillis() - this.view.requestStart : elapsed, replyReasoning);
    }

}
