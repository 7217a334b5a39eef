/*
 * Drives one chat exchange for the floating pet. requestReply builds the message list from stored
 * history, extra messages and the persona, arms a 60-second timeout and streams the request
 * through LlmClient with a SessionCallback tied to a fresh StreamController. onReply cleans the
 * text, appends it to history, posts memory extraction and lays the reply out in the speech
 * bubble. showError resets the session. The BackgroundTask jobs and ToolCallTask read and write
 * these public fields directly, and all of them go through the main-looper handler.
 */
package app.telrelix;

import app.telrelix.SessionCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;

import app.doll.AppPrefs;
import app.doll.ChatStorage;
import app.doll.SettingsReader;
import app.chat.ConversationStore;
import app.memory.ApiRequests;
import app.memory.LlmClient;
import app.memory.StreamController;
import app.model.ToolRegistry;
import kotlin.text.StringsKt;

public final class ChatSession {
    public final Context context;
    public final ExpressionHolder view;
    /**
     * Bound to the main looper, so the timeout and memory-extraction tasks posted here run on the
     * UI thread.
     */
    public final Handler handler;

    public int lineCount;
    public String lastReply;
    public boolean cancelled;
    public boolean noThinking;
    /**
     * Appended after the stored history on every request, for as long as it is non-null.
     */
    public JSONArray extraMessages;
    /**
     * Tool definitions are offered only while this is below 3.
     */
    public int toolRounds;
    public int timeouts;
    public StreamController activeRequest;

    public String resolvedName;
    public JSONArray history;
    public int phase;
    /**
     * Incremented once per send. ToolCallTask carries a copy of it back to SessionCallback.
     */
    public int requestId;
    public final BackgroundTask timeoutTask;

    public ChatSession(Context context, ExpressionHolder view) {
        this.context = context;
        this.view = view;
        this.handler = new Handler(Looper.getMainLooper());
        this.timeoutTask = new BackgroundTask(this, 0);
    }

    /**
     * Works out the conversation key once and caches it. It uses the pet profile's conversation
     * when the profile id can be read and is non-empty, and the default key otherwise. It returns
     * "" rather than null.
     */
    public final String resolveSetting() {
        String profileKey;
        if (this.resolvedName == null || this.resolvedName.length() == 0) {
            try {
                profileKey = this.view.controller.profile.id;
            } catch (Throwable e) {
                profileKey = "";
            }
            if (profileKey.length() > 0) {
                this.resolvedName = ConversationStore.conversationIdFor(this.context, profileKey);
            } else {
                this.resolvedName = ConversationStore.defaultKey(this.context);
            }
        }
        return this.resolvedName != null ? this.resolvedName : "";
    }

    public final void requestReply() {
        if (this.history == null) {
            this.history = new JSONArray();
        }
        JSONArray messages = ChatStorage.buildHistory(this.context, null, this.history);
        JSONArray extra = this.extraMessages;
        if (extra != null) {
            JsonLists.appendAll(messages, extra);
        }
        messages = ChatStorage.withPersona(this.context, ConversationStore.getPersonaId(this.context, resolveSetting()), messages);
        JSONObject options = new JSONObject();
        try {
            options.put("temperature", 1.2d);
            options.put("max_tokens", 500);
            int thinkingLevel = AppPrefs.thinkingLevel(this.context);
            // Reasoning options are added only at thinking level 2 or above, and never when
            // noThinking is set.
            if (!this.noThinking && thinkingLevel >= 2) {
                ApiRequests.applyReasoning(options, thinkingLevel);
            }
        } catch (Throwable ignored) {
        }
        String systemPrompt = AppPrefs.systemPrompt(this.context);
        // From the third tool round on, no tools are offered. An empty definitions array is also
        // sent as null.
        JSONArray defs = this.toolRounds < 3 ? ToolRegistry.defs(AppPrefs.prefs(this.context).getBoolean("web_search", false), AppPrefs.isOnline(this.context)) : null;
        if (defs == null || defs.length() <= 0) {
            defs = null;
        }
        this.cancelled = false;
        // Removing before posting restarts the 60-second timer, so at most one timeout is pending
        // for this session.
        this.handler.removeCallbacks(this.timeoutTask);
        this.handler.postDelayed(this.timeoutTask, 60000L);
        this.requestId++;
        // Keeping the stream in activeRequest lets the timeout task cancel this request. The
        // callback gets the same instance.
        StreamController stream = new StreamController();
        this.activeRequest = stream;
        LlmClient.send(SettingsReader.findEnabledProvider(this.context), AppPrefs.apiKey(this.context),
                AppPrefs.model(this.context), systemPrompt, messages, defs, options, stream,
                new SessionCallback(this, stream));
    }

    public final void showError(String message) {
        this.phase = 0;
        this.view.setViewDimmed(false);
        BubbleController bubbleController = this.view.controller;
        String formatted = "（出错了：" + message + "）";
        bubbleController.showToast(formatted, 4200L);
    }

    public final void onReply(String reply) {
        // Noise matches are stripped. If nothing is left, the raw reply trimmed is used instead,
        // so a reply made only of noise is not lost.
        String textTrimmed = StringsKt.trim(ChatStorage.NOISE_PATTERN.matcher(reply).replaceAll("")).toString();
        if (textTrimmed.length() == 0) {
            textTrimmed = StringsKt.trim(reply).toString();
        }
        // Rules run twice: here with false on the text saved to history, and again with true on
        // the cleaned text that is shown. History and bubble can therefore differ.
        textTrimmed = ChatStorage.applyRules(this.context, ConversationStore.getPersonaId(this.context, resolveSetting()), textTrimmed, false, "assistant");
        String cleanedReply = ChatStorage.cleanReply(textTrimmed);
        if (this.history == null) {
            this.history = new JSONArray();
        }
        String conversationKey = resolveSetting();
        ChatStorage.appendMessage(this.context, "assistant", textTrimmed, conversationKey, this.history);
        // Extraction is posted only after the reply is appended, so it sees this reply among the
        // latest turns.
        this.handler.post(new BackgroundTask(this, 1));
        cleanedReply = ChatStorage.applyRules(this.context, ConversationStore.getPersonaId(this.context, resolveSetting()), cleanedReply, true, "assistant");
        this.lastReply = cleanedReply;
        this.lineCount = 0;
        this.phase = 2;
        this.view.setViewDimmed(false);
        BubbleController bubbleController = this.view.controller;
        BubbleView currentBubble = bubbleController.view;
        if (currentBubble != null) {
            // The bubble is capped at three lines, and the bottom inset is reapplied when the
            // bubble is visible so its position follows the new size.
            currentBubble.setBubbleMaxLines(3);
            if (bubbleController.shown && bubbleController.attached) {
                bubbleController.setBottomInset(bubbleController.insetBottom);
            }
        }
        int lines = 0;
        BubbleView bubbleView = bubbleController.view;
        if (bubbleView != null) {
            lines = bubbleView.setTextLines(cleanedReply);
            if (bubbleController.shown && bubbleController.attached) {
                bubbleController.setBottomInset(bubbleController.insetBottom);
            } else {
                // When the bubble is not on screen, its height is measured directly from the text
                // layout, relaying out only if there is no layout yet or the width changed.
                float bubbleWidth = bubbleView.getBubbleWidth();
                float heightFor = bubbleView.getHeightFor(1.0f);
                if (bubbleView.speechBubble.layout == null || bubbleWidth != bubbleView.speechBubble.width) {
                    bubbleView.speechBubble.relayout(bubbleWidth, heightFor);
                }
                bubbleController.setBubbleHeight(Math.round(bubbleView.speechBubble.measureHeight(heightFor)));
            }
        }
        // A reply that fits on one line needs no further paging.
        if (lines <= 1) {
            this.phase = 3;
        }
    }

    /**
     * Wraps requestReply. A synchronous failure cancels the armed timeout and clears activeRequest
     * before the error is shown, so no stale timeout fires later.
     */
    public final void startRequest() {
        try {
            requestReply();
        } catch (Throwable e) {
            this.handler.removeCallbacks(this.timeoutTask);
            this.activeRequest = null;
            showError(String.valueOf(e.getMessage()));
        }
    }
}
