/*
 * Runnable posted for a ChatView. The kind chosen at construction selects which deferred step
 * runs. Kind 0 applies the view's current size once it is laid out, and kind 1 clears
 * resizePending. Kind 2 ends the selection, clearing the selected tool unless keepSelection is
 * set. Any other kind restarts an interrupted streaming reply from stored history. Each step works
 * directly on the view's fields.
 */
package app.chat;

import android.content.Context;

import app.doll.ChatStorage;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;

/**
 * 投递给 ChatView 的延迟任务，按 kind 分派。
 * @see ChatView
 */
public final class ChatViewTask implements Runnable {
    public final int kind;
    public final ChatView view;

    public ChatViewTask(ChatView chatView, int i) {
        this.kind = i;
        this.view = chatView;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChatView chatView = this.view;
                // Before layout the width and height are 0, so applySize is called only with real
                // dimensions; otherwise the task does nothing.
                if (chatView.getWidth() > 0 && chatView.getHeight() > 0) {
                    chatView.applySize(chatView.getWidth(), chatView.getHeight());
                    break;
                }
                break;
            case 1:
                this.view.resizePending = false;
                break;
            case 2:
                this.view.pendingSelection = null;
                this.view.selectionActive = false;
                if (!this.view.keepSelection) {
                    ChatState.selectedTool.setValue(null);
                    break;
                }
                break;
            // Every kind other than 0, 1 and 2 lands here.
            default:
                ChatView chatView2 = this.view;
                // Runs only while streaming and ready are both set; clearing streaming first means
                // a second run of the same task does nothing.
                if (chatView2.streaming && chatView2.ready) {
                    chatView2.streaming = false;
                    chatView2.pendingRequest = null;
                    chatView2.pendingAttachment = null;
                    chatView2.reloadMessages();
                    Context context = chatView2.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    JSONArray history = chatView2.history;
                    // Reloads the history from storage for the current conversation and sends it
                    // again, with the retry count reset to 0 and tools enabled.
                    chatView2.sendRequest(ChatStorage.loadHistory(context, chatView2.getConversationId(), history), 0, true);
                }
                break;
        }
    }
}
