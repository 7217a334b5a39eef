package app.telrelix;

import app.chat.ChatView;

import org.json.JSONArray;

/**
 * Runs on the chat view's thread once a tool round is done: the conversation, now holding the
 * assistant's tool calls and their results, is sent again as the given round, tools still offered (the round
 * count ends them).
 */
public final class ToolRoundTask implements Runnable {
    public final ChatView view;
    public final JSONArray conversation;
    public final int round;

    /**
     * round is handed to sendRequest unchanged; this task never increments it.
     */
    public ToolRoundTask(ChatView view, JSONArray conversation, int round) {
        this.view = view;
        this.conversation = conversation;
        this.round = round;
    }

    @Override
    public final void run() {
        // Runs when posted, so the request is issued on the view's thread rather than the tool
        // thread.
        this.view.sendRequest(this.conversation, this.round, true);
    }
}
