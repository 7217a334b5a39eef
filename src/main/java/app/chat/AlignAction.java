package app.chat;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import org.json.JSONArray;

/**
 * 好友会话页用到的会话查询，以及两个确认弹窗的（空）正文。
 */
public final class AlignAction {
    /** “清空全部会话”确认弹窗的正文：标题与按钮已说明一切，正文为空。 */
    public static final Function3 clearAllHandler = (scope, composer, changed) -> Unit.INSTANCE;
    /** “删除聊天”确认弹窗的正文：同样为空。 */
    public static final Function3 deleteChatHandler = (scope, composer, changed) -> Unit.INSTANCE;

    /**
     * Only static members; the class is never instantiated.
     */
    private AlignAction() {
    }

    /**
     * Returns the conversation ids kept for the given persona, straight from ConversationStore.
     */
    public static JSONArray loadConversations(Context context, String personaId) {
        return ConversationStore.loadConversationIds(context, personaId);
    }

    /** 当前会话 id。 */
    public static String currentScope(Context context) {
        return ConversationStore.currentConversationId(context);
    }

    /** 会话所属的人偶 id。 */
    public static String activePersonaId(Context context, String conversationId) {
        return ConversationStore.getPersonaId(context, conversationId);
    }

    /** 会话里计入未读的消息条数。 */
    public static int findIndex(Context context, String conversationId) {
        return ConversationStore.countMessages(ConversationStore.loadMessages(context, conversationId));
    }

    /** 标为已读时记下的已读数：就是当前的消息条数。 */
    public static int toUnreadCount(int messageCount) {
        // Negative counts are clamped, so -3 gives 0 and 7 stays 7.
        return Math.max(0, messageCount);
    }
}
