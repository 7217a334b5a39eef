package app.chat;

import android.content.Intent;

import app.memory.TextCallback;

import com.norroren.app.PickFileActivity;

import org.json.JSONObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Click handlers of the chat screen's bars, one per kind, each acting on the chat view:
 * 0 closes the banner, 1 sends (or stops a running reply), 2 goes back, 3 reloads the conversation,
 * 4 drops the quote, 5 reports the context usage, 6/11 pick the model or image tool, 10 steps the think level,
 * 7 regenerates the last reply, 8 copies it, 9 loads the whole history, 12 copies the selection.
 * 11 picks an image through PickFileActivity; the picker hands its result to kind 13 (a Function3), and the text an
 * image is described or read as reaches kind 14 (a Function1 or TextCallback).
 */
public final class ChatViewLambda implements Function0, Function1, Function3, TextCallback {
    public final ChatView chatView;
    public final int kind;

    public ChatViewLambda(ChatView chatView, int kind) {
        this.chatView = chatView;
        this.kind = kind;
    }

    /** Index of the newest assistant message, or -1. */
    private int lastReplyIndex() {
        for (int i = this.chatView.messages.length() - 1; i >= 0; i--) {
            JSONObject message = this.chatView.messages.optJSONObject(i);
            if (message != null && "assistant".equals(message.optString("role"))) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final Object invoke() {
        ChatView chat = this.chatView;
        switch (this.kind) {
            case 0:
                ChatState.bannerText.setValue(null);
                break;
            case 1:
                // Acts as stop when either the view is busy or ChatState reports a reply running.
                if (chat.busy || ((Boolean) ChatState.replying.getValue()).booleanValue()) {
                    chat.stop();
                } else {
                    chat.send();
                }
                break;
            case 2:
                chat.onBack.invoke();
                break;
            case 3:
                chat.reload();
                break;
            case 4:
                ChatState.quoteImagePath.setValue(null);
                chat.pickedPath = null;
                ChatState.quoteMessageId.setValue(null);
                ChatState.quoteText.setValue(null);
                break;
            case 5:
                float usage = ((Number) ChatState.contextUsage.getValue()).floatValue();
                // Clamps to 0..1 before turning it into a percentage: 0.456 shows 46% and 1.3
                // shows 100%.
                chat.showToast("上下文已用 " + Math.round(Math.min(Math.max(usage, 0.0F), 1.0F) * 100.0F) + "%");
                break;
            case 6:
                ChatState.selectedTool.setValue("model");
                break;
            case 7: {
                // Regenerates the newest reply; with no assistant message (-1) nothing happens.
                int index = lastReplyIndex();
                if (index >= 0) {
                    chat.toggleMenu(index);
                }
                break;
            }
            case 8: {
                // With no reply, -1 gives a null message and nothing is copied.
                JSONObject reply = chat.getMessage(lastReplyIndex());
                String content = reply == null ? "" : reply.optString("content", "");
                if (content.length() != 0) {
                    chat.copyText(content);
                    chat.showToast("已复制");
                }
                break;
            }
            case 9:
                ChatState.busy.setValue(Boolean.FALSE);
                chat.reloadMessages();
                break;
            case 10: {
                // The thinking button steps the think level 0..5 (AppPrefs' "think_level"), wrapping to 0.
                int level = (app.doll.AppPrefs.thinkingLevel(chat.getContext()) + 1) % 6;
                app.doll.AppPrefs.prefs(chat.getContext()).edit().putInt("think_level", level).apply();
                chat.showToast("思考档位：" + level);
                break;
            }
            case 11:
                ChatState.selectedTool.setValue("image");
                // The static fields are set before the activity starts so the picker finds the
                // callback; kind 13 receives the result in the three-argument invoke.
                PickFileActivity.request = null;
                PickFileActivity.options = new ChatViewLambda(chat, 13);
                chat.activity.startActivity(new Intent(chat.activity, PickFileActivity.class));
                break;
            // Kind 12 lands here, as does any kind without its own case.
            default: {
                StringBuilder text = new StringBuilder();
                // Copies and sorts the selection so the text follows conversation order, not click
                // order. The ids are used as message indexes.
                java.util.ArrayList<Integer> selection = new java.util.ArrayList<>(SelectionState.selectedIds);
                java.util.Collections.sort(selection);
                {
                    for (Object index : selection) {
                        JSONObject message = chat.getMessage(((Number) index).intValue());
                        if (message != null) {
                            // A blank line separates consecutive messages.
                            if (text.length() > 0) {
                                text.append("\n\n");
                            }
                            text.append(message.optString("content", ""));
                        }
                    }
                }
                if (text.length() != 0) {
                    chat.copyText(text.toString());
                    chat.showToast("已复制");
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }

    /** The picked file (kind 13): an image is attached above the input (the strip), a text file's text goes into it. */
    @Override
    public final Object invoke(Object error, Object imagePath, Object text) {
        // An image takes precedence over text, and text over an error.
        if (imagePath != null) {
            this.chatView.pickedPath = (String) imagePath;
            ChatState.quoteImagePath.setValue(imagePath);
        } else if (text != null) {
            ChatState.setInputText((String) text);
        } else if (error != null) {
            this.chatView.showToast((String) error);
        }
        return Unit.INSTANCE;
    }

    /** The attached image's text (kind 14): the local recognition's. */
    @Override
    public final Object invoke(Object text) {
        this.chatView.sendWithImageText((String) text);
        return Unit.INSTANCE;
    }

    /** The attached image's text (kind 14): the vision model's description, null when it failed. */
    @Override
    public void onExtractResult(String text) {
        this.chatView.sendWithImageText(text);
    }
}
