/*
 * Runs one action on a ChatView for a fixed message index, with the action chosen by kind. Actions
 * read chat.messages, a JSONArray of message objects with role and content and optional ts, model
 * and image keys. The branch, delete, refill and rollback actions first refuse with a toast while
 * chat.busy is set. Those that shorten the list build a new array, assign it to chat.messages and
 * reset activeIndex to 0. They then persist with ChatStorage.saveChat and only after that refresh
 * the list and toolbar, so the screen shows what was saved.
 */
package app.chat;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import app.backdrop.AnimConstants;
import app.doll.AppPrefs;
import app.doll.ChatStorage;
import app.doll.SettingsReader;
import app.doll.MemoryNote;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

// 单条消息的操作——复制/分支/删除/编辑/详情/回填/回滚/菜单/记住回答风格/存进记忆库/引用
public final class ChatMessageAction implements Function0 {
    public final int kind;
    public final ChatView chat;
    public final int index;

    public ChatMessageAction(ChatView chatView, int i, int kind) {
        this.kind = kind;
        this.chat = chatView;
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Object obj = Unit.INSTANCE;
        final ChatView chat = this.chat;
        final int i = this.index;
        switch (this.kind) {
            // Copy: a missing message or empty content does nothing and shows no toast.
            case 0:
                JSONObject message = chat.getMessage(i);
                if (message != null) {
                    String content = message.optString("content", "");
                    Intrinsics.checkNotNull(content);
                    if (content.length() != 0) {
                        chat.copyText(content);
                        chat.showToast("已复制");
                    }
                }
                return obj;
            // Branch: the index must be inside the list, and a negative one does nothing. The
            // current conversation's messages are left untouched.
            case 1:
                if (i >= 0) {
                    if (i < chat.messages.length()) {
                        if (chat.busy) {
                            chat.showToast("等这轮回复完了再操作");
                        } else {
                            // Any exception in the branch steps is swallowed, so a failure shows
                            // no toast at all.
                            try {
                                JSONArray jSONArray = new JSONArray();
                                // The loop copies indices 0 through i inclusive, so branching at i
                                // = 2 gives the new conversation 3 messages.
                                if (i >= 0) {
                                    int branchIndex = 0;
                                    while (true) {
                                        jSONArray.put(chat.messages.opt(branchIndex));
                                        if (branchIndex == i) {
                                            break;
                                        }
                                        branchIndex++;
                                    }
                                }
                                Context context = chat.getContext();
                                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                                String source = ConversationStore.currentSource(context);
                                JSONObject message2 = chat.getMessage(i);
                                // The title falls back to "对话" when the message is missing.
                                // Otherwise it comes from the first 8 characters of the content.
                                String str = "对话";
                                if (message2 != null) {
                                    String optString = message2.optString("content", "");
                                    if (optString != null) {
                                        // take keeps at most 8 characters, so a 20-character
                                        // message titles the branch with its first 8 and a shorter
                                        // one with all of its text.
                                        str = StringsKt.take(optString, 8);
                                    }
                                }
                                String branchTitle = "分支 · " + str;
                                Context context2 = chat.getContext();
                                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
                                // The new conversation is created under the current source, with
                                // "p" passed when that source is "pet" and "c" otherwise.
                                String createConversation = ConversationStore.createConversation(context2, source, "pet".equals(source) ? "p" : "c", branchTitle);
                                Context context3 = chat.getContext();
                                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                                // Messages are saved under the new id before it becomes current,
                                // so the conversation already holds them when the switch happens.
                                ChatStorage.saveMessages(context3, createConversation, jSONArray);
                                Context context4 = chat.getContext();
                                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                                ConversationStore.setCurrentConversation(context4, createConversation);
                                chat.showToast("已分支到新会话");
                            } catch (Throwable th) {
                            }
                        }
                    }
                } else {
                    chat.getClass();
                }
                return obj;
            // Delete: rebuilds the array without index i, so deleting i = 2 from 5 messages keeps
            // 0, 1, 3 and 4. An index out of range does nothing.
            case 2:
                if (chat.busy) {
                    chat.showToast("等这轮回复完了再操作");
                } else if (i >= 0 && i < chat.messages.length()) {
                    try {
                        JSONArray jSONArray2 = new JSONArray();
                        int length = chat.messages.length();
                        for (int messageIndex = 0; messageIndex < length; messageIndex++) {
                            if (messageIndex != i) {
                                jSONArray2.put(chat.messages.opt(messageIndex));
                            }
                        }
                        chat.messages = jSONArray2;
                        chat.activeIndex = 0;
                        ChatStorage.saveChat(chat);
                        chat.refreshMessages();
                        chat.updateToolbar();
                        chat.showToast("已删除");
                    } catch (Throwable th2) {
                        chat.showToast("删除失败");
                    }
                }
                return obj;
            // Edit is handed entirely to ChatView.startEdit; no busy or range check happens here.
            case 3:
                chat.startEdit(i);
                return obj;
            // Details: nothing is shown when the message is missing or the context has no Activity
            // to host the dialog.
            case 4:
                JSONObject message3 = chat.getMessage(i);
                if (message3 != null) {
                    Context context5 = chat.getContext();
                    Intrinsics.checkNotNullExpressionValue(context5, "getContext(...)");
                    Activity activityFromContext = AnimConstants.findActivity(context5);
                    if (activityFromContext != null) {
                        // Any role other than "user", including a missing one, is labelled as her.
                        String sender = "user".equals(message3.optString("role", "")) ? "你" : "她";
                        String optString2 = message3.optString("content", "");
                        long optLong = message3.optLong("ts", 0L);
                        String optString3 = message3.optString("model", "");
                        final StringBuilder sb = new StringBuilder("来自：");
                        sb.append(sender);
                        sb.append("\n字数：");
                        sb.append(optString2.length());
                        sb.append(" 字\n");
                        // The time line appears only for a positive ts, formatted as month-day
                        // hour:minute in the US locale. If formatting throws, the line still
                        // appears with an empty value.
                        if (optLong > 0) {
                            sb.append("时间：");
                            String str = "";
                            try {
                                String format = new SimpleDateFormat("MM-dd HH:mm", Locale.US).format(new Date(optLong));
                                Intrinsics.checkNotNull(format);
                                str = format;
                            } catch (Throwable th3) {
                            }
                            sb.append(str);
                            sb.append('\n');
                        }
                        Intrinsics.checkNotNull(optString3);
                        if (optString3.length() > 0) {
                            sb.append("模型：");
                            sb.append(optString3);
                            sb.append('\n');
                        }
                        // Only the presence of the image key counts, whatever its value.
                        if (message3.has("image")) {
                            sb.append("带图：是\n");
                        }
                        String sb2 = sb.toString();
                        Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                        // Trimming drops the trailing newline left by the last line before the
                        // text goes into the dialog.
                        AnimConstants.showDialog(activityFromContext, "这条消息", AnimConstants.buildMessageView(activityFromContext, StringsKt.trim(sb2).toString()), "知道了", null, null);
                    }
                }
                return obj;
            // Refill: truncates the conversation to the messages before i, with i itself excluded,
            // then puts the content of i into the input box for resending. Refilling at i = 3
            // keeps 0, 1 and 2.
            case 5:
                JSONObject message4 = chat.getMessage(i);
                if (message4 != null) {
                    if (chat.busy) {
                        chat.showToast("等这轮回复完了再操作");
                    } else {
                        String optString4 = message4.optString("content", "");
                        try {
                            JSONArray jSONArray3 = new JSONArray();
                            for (int keptIndex = 0; keptIndex < i; keptIndex++) {
                                jSONArray3.put(chat.messages.opt(keptIndex));
                            }
                            chat.messages = jSONArray3;
                            chat.activeIndex = 0;
                            ChatStorage.saveChat(chat);
                            chat.refreshMessages();
                            chat.updateToolbar();
                        } catch (Throwable th4) {
                        }
                        MutableState mutableState2 = ChatState.messages;
                        // The input is filled even when truncating threw, since only the
                        // truncation sits inside the try.
                        Intrinsics.checkNotNull(optString4);
                        ChatState.setInputText(optString4);
                        chat.focusInput();
                        chat.showToast("已回填，改完点发送");
                    }
                }
                return obj;
            // Rollback: unlike refill it keeps index i, so the list ends with that message;
            // rolling back at i = 3 keeps 0 through 3. Failures are swallowed silently.
            case 6:
                if (chat.getMessage(i) != null && i >= 0 && i < chat.messages.length()) {
                    if (chat.busy) {
                        chat.showToast("等这轮回复完了再操作");
                    } else {
                        try {
                            JSONArray jSONArray4 = new JSONArray();
                            if (i >= 0) {
                                int rollbackIndex = 0;
                                while (true) {
                                    jSONArray4.put(chat.messages.opt(rollbackIndex));
                                    if (rollbackIndex == i) {
                                        break;
                                    }
                                    rollbackIndex++;
                                }
                            }
                            chat.messages = jSONArray4;
                            chat.activeIndex = 0;
                            ChatStorage.saveChat(chat);
                            chat.refreshMessages();
                            chat.updateToolbar();
                            chat.showToast("已回滚到这条");
                        } catch (Throwable th5) {
                        }
                    }
                }
                return obj;
            // Menu: toggles this message's menu through the view.
            case 7:
                chat.toggleMenu(i);
                return obj;
            // Remember style: only a non-empty assistant message qualifies, and it is paired with
            // the nearest earlier user message.
            case 8:
                JSONObject message5 = chat.getMessage(i);
                if (message5 != null && "assistant".equals(message5.optString("role"))) {
                    String optText = message5.optString("content", "");
                    if (optText.length() != 0) {
                        String s = "";
                        // Scans backwards from i - 1 and stops at the first user message. If none
                        // is found or its content is empty, no pair can be formed.
                        for (int userIndex = i - 1; userIndex >= 0; userIndex--) {
                            JSONObject optJSONObject = chat.messages.optJSONObject(userIndex);
                            if (optJSONObject != null && "user".equals(optJSONObject.optString("role"))) {
                                s = optJSONObject.optString("content", "");
                                break;
                            }
                        }
                        if (s.length() != 0) {
                            try {
                                Context context6 = chat.getContext();
                                Intrinsics.checkNotNullExpressionValue(context6, "getContext(...)");
                                JSONArray jSONArray5 = AppPrefs.loadExamples(context6);
                                int length2 = jSONArray5.length();
                                int exampleIndex = 0;
                                while (true) {
                                    // If an identical u/a pair is already stored, the loop ends
                                    // without writing, yet the success toast still shows.
                                    if (exampleIndex < length2) {
                                        JSONObject optJSONObject2 = jSONArray5.optJSONObject(exampleIndex);
                                        if (optJSONObject2 != null && Intrinsics.areEqual(optJSONObject2.optString("u"), s) && Intrinsics.areEqual(optJSONObject2.optString("a"), optText)) {
                                            break;
                                        }
                                        exampleIndex++;
                                    } else {
                                        JSONObject jSONObject = new JSONObject();
                                        jSONObject.put("u", s);
                                        jSONObject.put("a", optText);
                                        jSONArray5.put(jSONObject);
                                        // 只保留最近 12 条示例
                                        JSONArray jSONArray6 = new JSONArray();
                                        int length3 = jSONArray5.length();
                                        // Keeps only the last 12 entries: with 13 after appending,
                                        // copying starts at index 1, and with 12 or fewer it
                                        // starts at 0. Entries that aren't objects are dropped.
                                        int length4 = jSONArray5.length() > 12 ? jSONArray5.length() - 12 : 0;
                                        if (length4 < length3) {
                                            while (true) {
                                                JSONObject optJSONObject3 = jSONArray5.optJSONObject(length4);
                                                if (optJSONObject3 != null) {
                                                    jSONArray6.put(optJSONObject3);
                                                }
                                                if (length4 + 1 == length3) {
                                                    break;
                                                }
                                                length4++;
                                            }
                                        }
                                        Context context7 = chat.getContext();
                                        Intrinsics.checkNotNullExpressionValue(context7, "getContext(...)");
                                        SharedPreferences.Editor edit = AppPrefs.prefs(context7).edit();
                                        String jSONArray7 = jSONArray6.toString();
                                        Intrinsics.checkNotNullExpressionValue(jSONArray7, "toString(...)");
                                        // The trimmed list replaces the learn_examples preference,
                                        // and apply writes it asynchronously.
                                        edit.putString("learn_examples", jSONArray7).apply();
                                        break;
                                    }
                                }
                                chat.showToast("已记住这个回答风格");
                                return obj;
                            } catch (Throwable th6) {
                            }
                        }
                    }
                }
                // Reached on every failed precondition and on any exception while saving, all with
                // the same message.
                chat.showToast("存不了，请确认之前有你发的提问");
                return obj;
            // Save to memory: the note title is the first 18 characters of the content. A
            // 30-character message gets an 18-character title, while the full text goes into
            // content.
            case 9:
                JSONObject message6 = chat.getMessage(i);
                if (message6 != null) {
                    String optText2 = message6.optString("content", "");
                    if (optText2.length() == 0) {
                        chat.showToast("这条没有可保存的文字");
                    } else {
                        // The current chat id is both the target passed to appendMemory and the
                        // note's originDoll.
                        String currentChatId = chat.currentChatId();
                        MemoryNote memoryNote = new MemoryNote();
                        String title = optText2;
                        if (optText2.length() > 18) {
                            title = optText2.substring(0, 18);
                            Intrinsics.checkNotNullExpressionValue(title, "substring(...)");
                        }
                        memoryNote.title = title;
                        memoryNote.content = optText2;
                        memoryNote.source = "chat";
                        memoryNote.originDoll = currentChatId;
                        Context context8 = chat.getContext();
                        Intrinsics.checkNotNullExpressionValue(context8, "getContext(...)");
                        // The boolean from appendMemory alone decides which toast shows.
                        if (SettingsReader.appendMemory(context8, currentChatId, memoryNote)) {
                            chat.showToast("已存进记忆库");
                        } else {
                            chat.showToast("保存失败");
                        }
                    }
                }
                return obj;
            // Quote: content longer than 60 characters is cut to 60 plus an ellipsis, so a
            // 100-character message becomes 61 characters. The result is then prefixed with "> "
            // and followed by a newline ahead of whatever was already typed.
            default:
                JSONObject message7 = chat.getMessage(i);
                if (message7 != null) {
                    String optText3 = message7.optString("content", "");
                    if (optText3.length() == 0) {
                        chat.showToast("这条没有可引用的文字");
                    } else {
                        if (optText3.length() > 60) {
                            String substring = optText3.substring(0, 60);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            optText3 = substring.concat("…");
                        }
                        ChatState.setInputText("> " + optText3 + "\n" + (String) ChatState.inputText.getValue());
                        chat.focusInput();
                        chat.showToast("已引用，接着说");
                    }
                }
                return obj;
        }
    }
}
