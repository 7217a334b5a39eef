package app.chat;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.FrameLayout;
import android.widget.Toast;

import app.backdrop.BackdropBlur;
import app.core.ImageDataUriEncoder;
import app.doll.AppPrefs;
import app.doll.ChatStorage;
import app.doll.DollStore;
import app.doll.EffectiveChatConfig;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.ChatModel;
import app.memory.LlmClient;
import app.memory.ModelCallback;
import app.memory.StreamController;
import app.model.ToolRegistry;
import app.ocr.OcrEngine;
import app.pet.ui.PetWindowController;
import app.telrelix.ToolCallTask;
import app.ui2.AsyncActionTask;
import app.ui5.ImportResult;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 聊天页（ChatActivity 的内容视图）：持有当前会话的消息，负责发送、流式接收、工具调用和保存，
 * 并把消息列表同步到 ChatState 供 Compose 界面显示。
 */
public final class ChatView extends FrameLayout implements ModelCallback {
    public final Activity activity;
    /** 关闭聊天页的动作（标题栏返回）。 */
    public final Function0 onBack;

    /** 当前会话的全部消息（role/content/image/reasoning_content/think_ms/kind）。 */
    public JSONArray messages = new JSONArray();
    /** 发给模型的历史；与 messages 同一份，摘要整理时会被替换。 */
    public JSONArray history = this.messages;
    public String conversationId = "";

    public boolean ready;
    public boolean busy;
    public boolean streaming;
    public boolean trimming;
    public boolean resizePending;
    public boolean selectionActive;
    public boolean keepSelection;
    /** 400 错误已自动重试过一次。 */
    public boolean retried;
    /** 流式失败且还没收到内容时，允许降级为非流式重发一次。 */
    public boolean fallbackToNonStream = true;

    public int activeIndex;
    public int selectedIndex = -1;
    public int pendingIndex = -1;
    public int pendingCount;
    public int summaryCount;

    public Object pendingSelection;
    public JSONArray pendingRequest;
    public String pendingAttachment;
    public String pickedPath;
    public String pickedUri;

    /** 流式回复正文与思考内容的缓冲，流结束后置空。 */
    public StringBuilder replyBuffer;
    public StringBuilder thoughtBuffer;
    public long requestStart;
    public StreamController controller;

    public ChatView(Activity activity, Function0 onBack) {
        super(activity);
        this.activity = activity;
        this.onBack = onBack;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Marks that the size changed before the queued tasks run; one task is posted now and one
        // 300 ms later.
        this.resizePending = true;
        post(new ChatViewTask(this, 0));
        postDelayed(new ChatViewTask(this, 1), 300L);
    }

    /** 尺寸确定后铺上聊天背景。 */
    public final void applySize(int width, int height) {
        // A zero or negative size means the view has not been laid out yet, so no background is
        // built.
        if (width <= 0 || height <= 0) {
            return;
        }
        setBackground(BackdropBlur.createBackground(getContext(), 0, false));
    }

    public final String getConversationId() {
        return this.conversationId;
    }

    public final String currentChatId() {
        return this.conversationId;
    }

    /** 当前会话所属的人偶 id（草稿按人偶和会话保存）。 */
    public final String petId() {
        return ConversationStore.getPersonaId(getContext(), this.conversationId);
    }

    public final JSONArray getHistory$app_release() {
        return this.history;
    }

    public final void setHistory$app_release(JSONArray history) {
        this.history = history;
        this.messages = history;
    }

    public final StreamController getController$app_release() {
        return this.controller;
    }

    // ---- 加载与刷新 ----

    /** 重新读取当前会话（切换会话、回到页面时）。 */
    public final void reload() {
        Context context = getContext();
        ConversationStore.ensureConversation(context, "chat");
        String id = ConversationStore.currentConversationId(context);
        // Reloads when the conversation changed or nothing is in flight. A reply still running for
        // the same conversation keeps its in-memory messages.
        if (!id.equals(this.conversationId) || !this.busy) {
            this.conversationId = id;
            reloadMessages();
        }
        this.ready = true;
    }

    public final void reloadMessages() {
        this.messages = ConversationStore.loadMessages(getContext(), this.conversationId);
        this.history = this.messages;
        refreshList();
    }

    /** 消息有改动：保存并刷新列表。 */
    public final void refreshMessages() {
        // Re-points history at messages before saving, so the next request is built from the array
        // just stored.
        this.history = this.messages;
        ChatStorage.saveMessages(getContext(), this.conversationId, this.messages);
        refreshList();
    }

    /** 把消息转成 ChatItem 列表交给界面；流式中的占位（index &lt; 0）保留在末尾。 */
    public final void refreshList() {
        ArrayList items = new ArrayList();
        String dollId = petId();
        int length = this.messages.length();
        for (int i = 0; i < length; i++) {
            JSONObject message = this.messages.optJSONObject(i);
            if (message == null) {
                continue;
            }
            String role = message.optString("role", "");
            boolean summary = "summary".equals(message.optString("kind"));
            // System messages stay hidden except summaries; tool results are never listed.
            if (("system".equals(role) && !summary) || "tool".equals(role)) {
                continue;
            }
            String content = ChatStorage.applyRules(getContext(), dollId, message.optString("content", ""), true, role);
            String image = message.optString("image", "");
            // Assistant turns that only carry tool_calls and no text are skipped.
            if ("assistant".equals(role) && content.length() == 0 && message.has("tool_calls")) {
                continue;
            }
            String think = message.optString("reasoning_content", "");
            // Passes i, the position in messages, so an item maps back to getMessage(i) even when
            // skipped entries leave gaps.
            items.add(new ChatItem(role, content, image.length() == 0 ? null : image, i, message.has("_prev"),
                    summary, think.length() == 0 ? null : think,
                    message.optLong("think_ms", 0L), message.optInt("cover", 0)));
        }
        // Reads the current list before replacing it, so a streaming placeholder (index < 0)
        // survives a refresh mid-reply.
        for (Object item : ChatState.getMessages()) {
            if (((ChatItem) item).index < 0) {
                items.add(item);
            }
        }
        ChatState.setMessages(items);
        ChatState.activeIndex.setValue(this.activeIndex);
    }

    public final void refresh() {
        ChatState.selectedIndex.setValue(this.selectedIndex);
        ChatState.pendingAttachment.setValue(this.pickedPath != null ? this.pickedPath : this.pickedUri);
        ChatState.bumpRefreshTick();
    }

    public final void refreshHeader() {
        ChatState.bumpRefreshTick();
    }

    public final void updateToolbar() {
        ChatState.changeCount.setValue(((Number) ChatState.changeCount.getValue()).intValue() + 1);
    }

    /** 回到页面时把列表和附件状态重新同步到界面。 */
    public final void resumeAnimations() {
        refreshList();
        refresh();
    }

    // ---- 单条消息 ----

    public final JSONObject getMessage(int index) {
        // Out of range gives null; callers pass -1 when nothing was found.
        if (index < 0 || index >= this.messages.length()) {
            return null;
        }
        return this.messages.optJSONObject(index);
    }

    public final void copyText(String text) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("chat", text));
        }
    }

    public final void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public final void showStatus(String text) {
        showToast(text);
    }

    public final void focusInput() {
        ChatState.editing.setValue(true);
    }

    /** 单条重新生成：去掉这条回复及其后的消息，按前面的历史重新请求。 */
    public final void toggleMenu(int index) {
        JSONObject message = getMessage(index);
        if (message == null || !"assistant".equals(message.optString("role"))) {
            return;
        }
        if (this.busy) {
            showToast("等这轮回复完了再操作");
            return;
        }
        // Keeps only entries before index. Regenerating index 5 of 8 keeps entries 0 to 4 and
        // drops the reply and everything after it.
        JSONArray kept = new JSONArray();
        for (int i = 0; i < index; i++) {
            kept.put(this.messages.opt(i));
        }
        this.messages = kept;
        this.activeIndex = 0;
        // Saves and re-points history at the trimmed array before the request is built from it.
        refreshMessages();
        updateToolbar();
        Context context = getContext();
        sendRequest(ChatStorage.loadHistory(context, this.conversationId, this.history), 0, true);
    }

    /** 插入总结：请模型把第 0..index 条总结成一段摘要，插在这条之后，被总结的消息打上 _prev 标记。 */
    public final void startEdit(int index) {
        if (getMessage(index) == null) {
            return;
        }
        if (this.busy) {
            showToast("等这轮回复完了再操作");
            return;
        }
        Context context = getContext();
        JSONArray request = new JSONArray();
        try {
            // The range is inclusive of index. Only user and assistant text goes into the request;
            // system and tool entries are left out.
            for (int i = 0; i <= index; i++) {
                JSONObject message = this.messages.optJSONObject(i);
                if (message == null) {
                    continue;
                }
                String role = message.optString("role", "");
                if ("user".equals(role) || "assistant".equals(role)) {
                    JSONObject entry = new JSONObject();
                    entry.put("role", role);
                    entry.put("content", message.optString("content", ""));
                    request.put(entry);
                }
            }
            JSONObject ask = new JSONObject();
            ask.put("role", "user");
            ask.put("content", "把上面的对话总结成一段简短的中文摘要，保留人物、事件、情绪和约定，不超过 200 字，只输出摘要本身。");
            request.put(ask);
        } catch (Throwable ignored) {
        }
        StreamController stream = new StreamController();
        this.controller = stream;
        this.busy = true;
        // onResult uses this to know where to insert the summary.
        this.pendingIndex = index;
        this.requestStart = System.currentTimeMillis();
        ChatState.errorMessage.setValue("正在总结…");
        // The system prompt argument is empty, so the summary request carries no persona prompt.
        LlmClient.send(SettingsReader.findEnabledProvider(context), AppPrefs.apiKey(context), AppPrefs.model(context), "",
                request, null, new JSONObject(), stream, this);
    }

    /** 总结请求的结果。 */
    @Override
    public void onResult(String error, JSONObject result) {
        // State is cleared before any early return, so a stop or a failure leaves the view idle.
        int index = this.pendingIndex;
        this.pendingIndex = -1;
        this.busy = false;
        this.controller = null;
        ChatState.errorMessage.setValue(null);
        // A user stop ends quietly, with no toast.
        if ("__STOPPED__".equals(error)) {
            return;
        }
        String summary = result == null ? "" : result.optString("content", "").trim();
        // The index is checked against the current length because messages can change while the
        // summary is pending.
        if (error != null || summary.length() == 0 || index < 0 || index >= this.messages.length()) {
            showToast(error != null ? "总结失败：" + error : "总结失败");
            return;
        }
        JSONArray updated = new JSONArray();
        try {
            for (int i = 0; i < this.messages.length(); i++) {
                JSONObject message = this.messages.optJSONObject(i);
                // Marks entries 0..index with _prev. Earlier summaries are skipped so they stay
                // unmarked.
                if (message != null && i <= index && !"summary".equals(message.optString("kind"))) {
                    message.put("_prev", true);
                }
                updated.put(this.messages.opt(i));
                if (i == index) {
                    JSONObject entry = new JSONObject();
                    entry.put("role", "system");
                    entry.put("kind", "summary");
                    entry.put("content", summary);
                    // Records how many messages were summarised: summarising up to index 9 stores
                    // 10.
                    entry.put("count", index + 1);
                    entry.put("time", System.currentTimeMillis());
                    updated.put(entry);
                }
            }
        } catch (Throwable ignored) {
        }
        this.messages = updated;
        this.summaryCount = index + 1;
        refreshMessages();
        showToast("已插入总结");
    }

    // ---- 发送 ----

    /** 发送输入框里的内容（和已选的图片）。 */
    public final void send() {
        String text = ((String) ChatState.inputText.getValue()).trim();
        String image = this.pickedPath != null ? this.pickedPath : this.pickedUri;
        // Nothing happens with empty text and no picked image.
        if (text.length() == 0 && image == null) {
            return;
        }
        // Returning here keeps the input text and the picked image for a later send.
        if (this.busy) {
            showToast("等这轮回复完了再操作");
            return;
        }
        JSONObject message = new JSONObject();
        try {
            message.put("role", "user");
            // Stored text goes through applyRules with false; refreshList applies it again with
            // true when displaying.
            message.put("content", ChatStorage.applyRules(getContext(), petId(), text, false, "user"));
            if (image != null) {
                message.put("image", image);
            }
            message.put("time", System.currentTimeMillis());
        } catch (Throwable ignored) {
        }
        // The user message is saved before the request, so it survives a failed reply.
        this.messages.put(message);
        this.pickedPath = null;
        this.pickedUri = null;
        ChatState.quoteImagePath.setValue(null);
        ChatState.setInputText("");
        refreshMessages();
        refresh();
        Context context = getContext();
        // The image path builds its own history through sendImage.
        if (image != null) {
            sendImage(image);
            return;
        }
        sendRequest(ChatStorage.loadHistory(context, this.conversationId, this.history), 0, true);
    }

    /**
     * 带图的消息交给模型（识图模型页说明的顺序）：① 聊天模型会看图 → 图作为消息的一部分（data URI）；② 当前好友的配置指定了识图模型
     * → 由它把图描述成文字；③ 都没有 → 本地识别图上的文字。②③ 的文字记在这条消息上后再发（sendWithImageText）。
     */
    public final void sendImage(String image) {
        Context context = getContext();
        EffectiveChatConfig chatConfig = SettingsReader.loadChatSettings(context, petId(), this.conversationId);
        ChatModel chatModel = DollStore.findModelByName(context, chatConfig.modelId);
        ChatModel visionModel = DollStore.findModelByName(context, chatConfig.visionModelId);
        ApiConfig visionProvider = visionModel == null ? null : SettingsReader.findProviderById(context, visionModel.providerId);
        boolean seesImages = chatModel != null && chatModel.supportsVision;
        // The image is encoded only when some model will look at it; otherwise local recognition
        // reads the file.
        String dataUri = seesImages || visionProvider != null ? ImageDataUriEncoder.toDataUri(context, image) : null;
        JSONArray request = ChatStorage.loadHistory(context, this.conversationId, this.history);
        // busy is set before any branch, so send is refused while the description is pending.
        this.busy = true;
        ChatState.errorMessage.setValue("正在识图…");
        try {
            if (seesImages && dataUri != null) {
                // Assumes the last history entry is the user message just saved. An empty history
                // throws here and falls into the catch.
                JSONObject last = request.getJSONObject(request.length() - 1);
                last.put("content", imageParts(last.optString("content", ""), dataUri));
                sendRequest(request, 0, true);
            } else if (visionProvider != null && dataUri != null) {
                JSONArray ask = new JSONArray().put(new JSONObject().put("role", "user")
                        .put("content", imageParts("描述这张图片的内容；图上有文字的话，把文字原样写出来。", dataUri)));
                LlmClient.send(visionProvider, visionProvider.apiKey, visionModel.name, visionProvider.baseUrl, ask, 0,
                        new ChatViewLambda(this, 14));
            } else {
                OcrEngine.runAttempt(context, DollStore.safeFile(context, image).getAbsolutePath(), 0, new ChatViewLambda(this, 14));
            }
        } catch (Throwable e) {
            // Any failure still sends the message, without image text.
            sendWithImageText(null);
        }
    }

    /** 一段文字加一张图（data URI），OpenAI 消息 content 的分段写法。 */
    public static JSONArray imageParts(String text, String dataUri) throws Exception {
        JSONArray parts = new JSONArray();
        // Empty text leaves out the text part, so an image-only message has a single image_url
        // part.
        if (text.length() > 0) {
            parts.put(new JSONObject().put("type", "text").put("text", text));
        }
        return parts.put(new JSONObject().put("type", "image_url").put("image_url", new JSONObject().put("url", dataUri)));
    }

    /** 识图模型的描述或本地识别的文字到了（失败时为 null 或空）：记在最后那条带图的消息上（image_text），再向聊天模型发送。 */
    public final void sendWithImageText(String text) {
        JSONObject message = getMessage(this.messages.length() - 1);
        // The text is stored only when it is non-blank and the last message carries an image.
        if (text != null && text.trim().length() > 0 && message != null && message.has("image")) {
            try {
                message.put("image_text", text.trim());
            } catch (Throwable ignored) {
            }
            ChatStorage.saveMessages(getContext(), this.conversationId, this.messages);
        }
        // Always sends, including when the text is null.
        sendRequest(ChatStorage.loadHistory(getContext(), this.conversationId, this.history), 0, true);
    }

    /** 停止当前回复。 */
    public final void stop() {
        // The flag is set even when no request is running.
        ChatState.stopRequested.setValue(true);
        StreamController stream = this.controller;
        if (stream == null) {
            return;
        }
        stream.stopRequested = true;
        stream.stopped = true;
        HttpURLConnection connection = stream.connection;
        if (connection != null) {
            try {
                // Closing the connection makes the stream thread stop reading.
                connection.disconnect();
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * 向当前供应商请求回复。round 是工具调用的轮次（超过 3 轮不再提供工具），withTools 为 false 时不带工具（服务端不支持工具时）；
     * 按设置流式返回，流式失败降级（fallbackToNonStream 已用掉）时一次性返回。
     */
    public final void sendRequest(JSONArray request, int round, boolean withTools) {
        Context context = getContext();
        ApiConfig provider = SettingsReader.findEnabledProvider(context);
        String apiKey = AppPrefs.apiKey(context);
        String model = AppPrefs.model(context);
        String baseUrl = AppPrefs.baseUrl(context);
        String systemPrompt = AppPrefs.systemPrompt(context);
        JSONObject options = new JSONObject();
        // 当前好友（人偶 + 会话）的模型与生成参数，没单独设置的项跟随全局
        EffectiveChatConfig chatConfig = SettingsReader.loadChatSettings(context, petId(), this.conversationId);
        // 好友开了独立模型（存了自己的供应商）时，请求发给它的供应商和模型
        ApiConfig own = SettingsReader.loadChatConfig(context, petId(), this.conversationId).providerId == null ? null
                : SettingsReader.findProviderById(context, chatConfig.providerId);
        ChatModel ownModel = own == null ? null : DollStore.findModelByName(context, chatConfig.modelId);
        if (own != null) {
            provider = own;
            apiKey = SettingsReader.readApiKey(context, own);
            baseUrl = own.baseUrl;
        }
        // The model override is independent of the provider and applies only when the model name
        // is found.
        if (ownModel != null) {
            model = ownModel.name;
        }
        try {
            int thinkingLevel = chatConfig.thinkLevel;
            // Levels 0 and 1 add no reasoning options.
            if (thinkingLevel >= 2) {
                ApiRequests.applyReasoning(options, thinkingLevel);
            }
            options.put("temperature", chatConfig.temperature);
            options.put("top_p", chatConfig.topP);
            // A limit of 0 or less is left out, so the server default applies.
            if (chatConfig.maxTokens > 0) {
                options.put("max_tokens", chatConfig.maxTokens);
            }
        } catch (Throwable ignored) {
        }
        // Tools are offered in rounds 0 to 2. From round 3 on, tools is null and the model has to
        // answer in text.
        JSONArray tools = withTools && round < 3 ? ToolRegistry.defs(AppPrefs.prefs(context).getBoolean("web_search", false), AppPrefs.isOnline(context)) : null;
        // An empty tool list is sent as no tools.
        if (tools != null && tools.length() == 0) {
            tools = null;
        }
        // Streams only while the fallback is unused. Once fallbackToNonStream is false, the next
        // request goes out in one piece.
        boolean useStream = chatConfig.streamOutput && this.fallbackToNonStream;
        StreamController stream = new StreamController();
        this.controller = stream;
        this.busy = true;
        this.streaming = useStream;
        this.pendingRequest = request;
        this.requestStart = System.currentTimeMillis();
        ChatState.stopRequested.setValue(false);
        ChatState.errorMessage.setValue("正在思考…");
        if (!useStream) {
            // The non-stream path passes the system prompt to LlmClient instead of adding it to
            // the messages.
            LlmClient.send(provider, apiKey, model, systemPrompt, ChatStorage.withPersona(context, petId(), request), tools, options, stream,
                    new ImportResult(tools != null, this, request, round));
            return;
        }
        JSONArray messagesWithPrompt = new JSONArray();
        JSONObject first = request.optJSONObject(0);
        // Adds the prompt only when it is non-empty and the history does not already start with a
        // system message.
        if (systemPrompt.length() > 0 && (first == null || !"system".equals(first.optString("role")))) {
            JSONObject system = new JSONObject();
            try {
                system.put("role", "system");
                system.put("content", systemPrompt);
            } catch (Throwable ignored) {
            }
            messagesWithPrompt.put(system);
        }
        for (int i = 0; i < request.length(); i++) {
            messagesWithPrompt.put(request.opt(i));
        }
        messagesWithPrompt = ChatStorage.withPersona(context, petId(), messagesWithPrompt);
        this.replyBuffer = new StringBuilder();
        this.thoughtBuffer = new StringBuilder();
        // IntRef lets the chunk and end handlers on the stream thread share and update these
        // values.
        Ref.IntRef placeholder = new Ref.IntRef();
        placeholder.element = 0;
        Ref.IntRef replyIndex = new Ref.IntRef();
        replyIndex.element = -1;
        PetWindowController chunks = new PetWindowController(4, this, replyIndex);
        StreamChunkHandler handler = new StreamChunkHandler(this, placeholder, request, round, tools != null);
        new Thread(new AsyncActionTask(stream, apiKey, provider, baseUrl, model, messagesWithPrompt, tools, options, chunks, handler, 3), "chat-stream").start();
    }

    /** 模型要调用工具：在后台执行，结果追加到历史后进入下一轮。 */
    public final void runToolCalls(JSONArray request, JSONArray toolCalls, JSONObject reply, int round) {
        ChatState.errorMessage.setValue("正在调用工具…");
        // The copy keeps the tool thread's appended results out of the caller's array.
        JSONArray conversation = new JSONArray();
        for (int i = 0; i < request.length(); i++) {
            conversation.put(request.opt(i));
        }
        new Thread(new ToolCallTask(reply, toolCalls, conversation, this, round + 1, 1), "chat-tools").start();
    }

    public final void handleToolCalls(JSONArray request, JSONArray toolCalls, JSONObject reply, int round) {
        runToolCalls(request, toolCalls, reply, round);
    }

    /** 回复完成：存为一条助手消息。 */
    public final void showReply(String content, long elapsedMs, String reasoning) {
        // Placeholders are removed before the real message is listed, so the reply never shows
        // twice.
        resetStreamState(this);
        clearStreamFlags();
        this.retried = false;
        // Re-arms one retry and one non-stream fallback for the next request.
        this.fallbackToNonStream = true;
        JSONObject message = new JSONObject();
        try {
            message.put("role", "assistant");
            message.put("content", ChatStorage.applyRules(getContext(), petId(), content, false, "assistant"));
            if (reasoning != null && reasoning.length() > 0) {
                message.put("reasoning_content", reasoning);
                // think_ms is stored only with reasoning; a negative duration becomes 0.
                message.put("think_ms", Math.max(0L, elapsedMs));
            }
            message.put("time", System.currentTimeMillis());
        } catch (Throwable ignored) {
        }
        this.messages.put(message);
        refreshMessages();
        ConversationStore.markRead(getContext(), this.conversationId);
    }

    public final void finishStream(String content, long elapsedMs, String reasoning) {
        showReply(content, elapsedMs, reasoning);
    }

    /** 请求失败：结束本轮并显示错误。 */
    public final void showError(String error) {
        resetStreamState(this);
        clearStreamFlags();
        this.retried = false;
        this.fallbackToNonStream = true;
        ChatState.errorMessage.setValue("出错了：" + error);
    }

    public final void appendChunk(String error) {
        showError(error);
    }

    // ---- 流式状态 ----

    /** 结束一轮请求：清掉缓冲、占位和等待提示。 */
    public static void resetStreamState(ChatView view) {
        view.busy = false;
        view.streaming = false;
        view.controller = null;
        view.pendingRequest = null;
        view.replyBuffer = null;
        view.thoughtBuffer = null;
        List items = ChatState.getMessages();
        ArrayList kept = new ArrayList();
        for (Object item : items) {
            // Only real messages (index >= 0) are kept; streaming placeholders are dropped.
            if (((ChatItem) item).index >= 0) {
                kept.add(item);
            }
        }
        ChatState.setMessages(kept);
        ChatState.errorMessage.setValue(null);
    }

    public static void clearStreamFlags() {
        ChatState.stopRequested.setValue(false);
        ChatState.progress.setValue(Float.valueOf(0.0f));
    }

    /** 收到流式片段后刷新：思考阶段更新等待提示，正文阶段更新末尾那条占位回复。 */
    public static void render(ChatView view, boolean thinking) {
        if (thinking) {
            StringBuilder thoughts = view.thoughtBuffer;
            // While thinking, the thoughts so far are shown in the status line under the waiting
            // text.
            ChatState.errorMessage.setValue(thoughts == null || thoughts.length() == 0 ? "正在思考…" : "正在思考…\n" + thoughts);
            return;
        }
        StringBuilder reply = view.replyBuffer;
        StringBuilder thoughts = view.thoughtBuffer;
        String text = reply == null ? "" : reply.toString();
        String think = thoughts == null || thoughts.length() == 0 ? null : thoughts.toString();
        List items = ChatState.getMessages();
        ArrayList updated = new ArrayList(items.size());
        for (Object item : items) {
            ChatItem chatItem = (ChatItem) item;
            // Every assistant placeholder is replaced with the buffered text and the elapsed ms
            // since requestStart. With no placeholder in the list, nothing changes.
            if (chatItem.index < 0 && "assistant".equals(chatItem.role)) {
                updated.add(new ChatItem("assistant", text, null, -1, false, false, think, System.currentTimeMillis() - view.requestStart, 0));
            } else {
                updated.add(chatItem);
            }
        }
        ChatState.setMessages(updated);
    }

    /** 流里出现工具调用：正文到此为止，等工具结果。 */
    public static void finishReply(ChatView view) {
        ChatState.errorMessage.setValue("正在调用工具…");
    }

    /** 第一段正文到达：等待提示收起。 */
    public static void prepareReply() {
        ChatState.errorMessage.setValue(null);
    }
}
