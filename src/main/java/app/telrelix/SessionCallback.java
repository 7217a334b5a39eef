package app.telrelix;

import app.doll.AppPrefs;
import app.memory.ModelCallback;
import app.memory.StreamController;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

/**
 * Callbacks of a pet chat session. Built with (session, stream) it is the ModelCallback of that
 * stream; built with (session, requestId, messages) it runs on the main thread once a tool round
 * has finished and, while the session still waits on that request, asks again with the assistant
 * message and the tool results appended.
 */
public final class SessionCallback implements ModelCallback, Runnable {
    public final Object owner;
    public final Object extra;
    public final int requestId;

    /**
     * Stream callback form: extra is the StreamController that onResult compares with
     * session.activeRequest.
     */
    public SessionCallback(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
        this.requestId = -1;
    }

    /**
     * requestId is the session's request when the tool round began; run compares it so a round
     * overtaken by a newer request is discarded.
     */
    public SessionCallback(ChatSession session, int requestId, JSONArray messages) {
        this.owner = session;
        this.extra = messages;
        this.requestId = requestId;
    }

    @Override
    public final void run() {
        ChatSession session = (ChatSession) this.owner;
        // The tool results are used only if no newer request started and the session is still in
        // phase 1, waiting on tools.
        if (session.requestId != this.requestId || session.phase != 1) {
            return;
        }
        session.extraMessages = (JSONArray) this.extra;
        session.startRequest();
    }

    @Override
    public void onResult(String replyText, JSONObject s) {
        ChatSession session = (ChatSession) this.owner;
        // Callbacks from a stream that has since been replaced are dropped, so a stale reply
        // cannot change the session.
        if (session.activeRequest != (StreamController) this.extra) {
            return;
        }
        // The timeout is cancelled before any branch, so it cannot fire after this stream has
        // ended.
        session.handler.removeCallbacks(session.timeoutTask);
        // Cleared before any branch, so every outcome leaves no active stream and a later callback
        // from this stream fails the check above.
        session.activeRequest = null;
        if ("__STOPPED__".equals(replyText)) {
            // The timeout flag is read and reset together, so a later stop is not mistaken for a
            // timeout.
            boolean timeout = session.cancelled;
            session.cancelled = false;
            session.phase = 0;
            session.view.setViewDimmed(false);
            if (timeout) {
                session.showError("\u7b49\u592a\u4e45\u4e86\u2026");
            } else {
                // A plain stop resets an attached bubble to idle; without an attached view the
                // bubble is dismissed instead.
                BubbleController bc = session.view.controller;
                BubbleView bv = bc.view;
                if (bc.attached && bv != null) {
                    bv.clearText();
                    bv.setBubbleHeight(0);
                    bc.speaking = false;
                    bc.showState(bc.idleState);
                } else {
                    bc.dismiss();
                }
            }
            return;
        }
        if (replyText != null) {
            // a "400" error is retried once when the API mode allows it
            if (!session.noThinking && StringsKt.indexOf(replyText, "400", 0, false) >= 0 && AppPrefs.thinkingLevel(session.context) >= 2) {
                // Setting retried before calling retry limits this path to a single retry per
                // session.
                session.noThinking = true;
                session.startRequest();
                return;
            }
            session.phase = 0;
            session.view.setViewDimmed(false);
            session.showError(replyText);
            return;
        }
        // A null result gives empty content and no tool calls, which ends in the empty-content
        // error below.
        String content = s != null ? s.optString("content", "") : "";
        JSONArray calls = s != null ? s.optJSONArray("tool_calls") : null;
        if (calls != null && calls.length() > 0) {
            // After three tool rounds no further tools run, and any text content is delivered as
            // the final reply.
            if (session.toolRounds >= 3) {
                Intrinsics.checkNotNull(content);
                if (content.length() == 0) {
                    session.showError("\u5de5\u5177\u8c03\u7528\u6b21\u6570\u5df2\u8fbe\u4e0a\u9650");
                } else {
                    session.onReply(content);
                }
                return;
            }
            if (s != null) {
                // Counted when a round starts, so the check above stops tools once three rounds
                // have been counted.
                session.toolRounds++;
                session.phase = 1;
                session.view.applyExpression("\u6211\u67e5\u4e00\u4e0b\u2026");
                session.handler.removeCallbacks(session.timeoutTask);
                // The timeout is restarted at 60 seconds for the tool round, replacing any earlier
                // pending one.
                session.handler.postDelayed(session.timeoutTask, 60000L);
                // Tool calls run on a separate thread; state 1 marks the session as waiting on
                // them.
                Thread tool = new Thread(
                        new ToolCallTask(s, calls, session, session, session.requestId, 0),
                        "assistant-mini-tools");
                tool.start();
                return;
            }
            session.phase = 0;
            session.view.setViewDimmed(false);
            session.showError("\u5de5\u5177\u8c03\u7528\u89e3\u6790\u5931\u8d25");
            return;
        }
        Intrinsics.checkNotNull(content);
        if (content.length() == 0) {
            session.phase = 0;
            session.view.setViewDimmed(false);
            session.showError("\u6a21\u578b\u8fd4\u56de\u4e86\u7a7a\u5185\u5bb9");
        } else {
            session.onReply(content);
        }
    }
}
