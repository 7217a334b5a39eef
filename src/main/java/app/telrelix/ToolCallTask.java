/*
 * Runs tool calls requested by the model, in one of two modes chosen by taskType. In type 0,
 * payload and receiver are the ChatSession. It builds a fresh list holding the assistant message
 * followed by one tool message per call, then posts a SessionCallback with the saved requestId to
 * the session's handler. In any other type, payload is the conversation JSONArray and receiver is
 * a ChatView. Results are appended to that array in place, and a ToolRoundTask is posted to the
 * view. Either way, a tool exception becomes a text result.
 */
package app.telrelix;

import android.content.Context;

import app.norroren.MessageFormatter;
import app.telrelix.ToolRoundTask;
import app.chat.ChatView;
import app.doll.AppPrefs;
import app.model.ToolRegistry;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ToolCallTask implements Runnable {
    public final int taskType;
    public final JSONObject message;
    public final JSONArray toolCalls;
    /**
     * A ChatSession in type 0 and a conversation JSONArray otherwise; receiver is a ChatSession or
     * a ChatView to match.
     */
    public final Object payload;
    public final Object receiver;
    public final int requestId;

    public ToolCallTask(JSONObject message, JSONArray toolCalls, Object payload, Object receiver, int requestId, int taskType) {
        this.taskType = taskType;
        this.message = message;
        this.toolCalls = toolCalls;
        this.payload = payload;
        this.receiver = receiver;
        this.requestId = requestId;
    }

    // Runs every requested tool call and hands the assistant message plus the tool results back.
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                JSONArray calls = this.toolCalls;
                JSONArray messages = new JSONArray();
                JSONObject assistantMessage = new JSONObject();
                try {
                    assistantMessage.put("role", "assistant");
                    JSONObject source = this.message;
                    // A null source message gives empty content.
                    assistantMessage.put("content", source == null ? "" : source.optString("content", ""));
                    // The calls are echoed on the assistant message so that each tool result that
                    // follows can point back to its call id.
                    assistantMessage.put("tool_calls", calls);
                } catch (Throwable ignored) {
                }
                messages.put(assistantMessage);
                ChatSession chatSession = (ChatSession) this.payload;
                Context context = chatSession.context;
                // The preferences are read once for the whole loop.
                boolean webSearch = AppPrefs.prefs(context).getBoolean("web_search", false);
                boolean isOnline = AppPrefs.isOnline(context);
                JSONArray results = new JSONArray();
                int length = calls.length();
                for (int i = 0; i < length; i++) {
                    JSONObject call = calls.optJSONObject(i);
                    // A missing call or function still gives a tool message, with an empty id, an
                    // empty name and "{}" arguments. An empty name is not run and yields a fixed
                    // text. For three calls with a null second one, three tool messages are still
                    // produced.
                    String callId = call == null ? "" : call.optString("id", "");
                    JSONObject function = call == null ? null : call.optJSONObject("function");
                    String name = function == null ? "" : function.optString("name", "");
                    String arguments = function == null ? "{}" : function.optString("arguments", "{}");
                    String result;
                    try {
                        result = name.length() == 0 ? "（工具调用缺少函数名）" : ToolRegistry.execute(name, arguments, webSearch, isOnline);
                    } catch (Throwable e) {
                        result = MessageFormatter.concat("（工具执行异常：", e.getClass().getSimpleName(), "）");
                    }
                    try {
                        JSONObject toolMessage = new JSONObject();
                        toolMessage.put("role", "tool");
                        toolMessage.put("tool_call_id", callId);
                        toolMessage.put("content", result);
                        results.put(toolMessage);
                    } catch (Throwable e) {
                        try {
                            JSONObject fallbackMessage = new JSONObject();
                            fallbackMessage.put("role", "tool");
                            fallbackMessage.put("tool_call_id", callId);
                            fallbackMessage.put("content", "（工具结果构造失败：" + e.getClass().getSimpleName() + "）");
                            results.put(fallbackMessage);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                JsonLists.appendAll(messages, results);
                ChatSession owner = (ChatSession) this.receiver;
                // Posted back to the session handler so the callback runs on the main thread with
                // the requestId captured when the task was made.
                owner.handler.post(new SessionCallback(owner, this.requestId, messages));
                return;
            default:
                JSONObject reply = this.message;
                JSONArray pendingCalls = this.toolCalls;
                JSONArray conversation = (JSONArray) this.payload;
                try {
                    JSONObject assistantEntry = new JSONObject();
                    assistantEntry.put("role", "assistant");
                    // Unlike type 0, the reply message is used without a null check.
                    assistantEntry.put("content", reply.optString("content", ""));
                    assistantEntry.put("tool_calls", pendingCalls);
                    conversation.put(assistantEntry);
                } catch (Throwable ignored) {
                }
                int callCount = pendingCalls.length();
                ChatView chatView = (ChatView) this.receiver;
                for (int i = 0; i < callCount; i++) {
                    JSONObject call = pendingCalls.optJSONObject(i);
                    // A null call is skipped and gets no tool message here, while an empty name is
                    // still passed to ToolRegistry.execute.
                    if (call != null) {
                        JSONObject function = call.optJSONObject("function");
                        String name = function == null ? null : function.optString("name", "");
                        if (name == null) {
                            name = "";
                        }
                        String arguments = function == null ? "{}" : function.optString("arguments", "{}");
                        if (arguments == null) {
                            arguments = "{}";
                        }
                        // The search setting and online state are read again for each call.
                        Context viewContext = chatView.getContext();
                        boolean searchEnabled = AppPrefs.prefs(viewContext).getBoolean("web_search", false);
                        Context onlineContext = chatView.getContext();
                        // As in the taskType 0 path, exceptions from the tool become text
                        // results.
                        String output;
                        try {
                            output = ToolRegistry.execute(name, arguments, searchEnabled, AppPrefs.isOnline(onlineContext));
                        } catch (Throwable e) {
                            output = MessageFormatter.concat("（工具执行异常：", e.getClass().getSimpleName(), "）");
                        }
                        try {
                            JSONObject toolEntry = new JSONObject();
                            toolEntry.put("role", "tool");
                            // A call with no id gives an empty tool_call_id.
                            toolEntry.put("tool_call_id", call.optString("id"));
                            toolEntry.put("content", output);
                            conversation.put(toolEntry);
                        } catch (Throwable ignored) {
                        }
                    }
                }
                // The conversation now holds the assistant entry and the tool results, and is
                // handed on to the next round on the view's thread.
                chatView.post(new ToolRoundTask(chatView, conversation, this.requestId));
                return;
        }
    }
}
