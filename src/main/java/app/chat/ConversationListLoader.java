/*
 * Coroutine body that builds the rows of the conversation list for MainActivity. It loads every
 * conversation and groups them by persona id; a conversation with no persona gets a group keyed by
 * its own id. Each group is sorted and its first conversation stands for the group, and the group
 * is dropped when that conversation is marked hidden. For each kept group a Row is built with
 * title, preview, cover, summed unread count, draft flag and the newest update time across the
 * group. The rows are then sorted and returned. All storage reads and bitmap decoding happen
 * inline, with no suspension point.
 */
package app.chat;

import app.core.BitmapLoader;
import app.norroren.MessageFormatter;
import app.doll.AppPrefs;
import app.doll.ChatStorage;
import app.doll.Doll;
import app.doll.ConversationState;
import app.doll.DollStore;
import app.doll.SettingsReader;

import android.graphics.Bitmap;

import com.norroren.app.MainActivity;

import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;

import java.util.Collections;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 会话页列表加载。
 */
public final class ConversationListLoader extends SuspendLambda implements Function2<Object, Object, Object> {

    public final MainActivity activity;

    public ConversationListLoader(MainActivity mainActivity, Continuation continuation) {
        // Arity 2: the coroutine scope and the continuation.
        super(2, continuation);
        activity = mainActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope scope = (CoroutineScope) obj;
        // Each invoke builds a fresh instance through create, so one loader object can be launched
        // again without sharing coroutine state.
        return ((ConversationListLoader) create(scope, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ConversationListLoader(activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows any failure passed in as the resume value before doing work.
        ResultKt.throwOnFailure(obj);
        MainActivity mainActivity = this.activity;
        // The store is set up before loadConversations reads from it.
        ConversationStore.ensureInitialized(mainActivity);
        ConversationStore.ensureInitialized(mainActivity);
        JSONArray conversations = ConversationStore.loadConversations(mainActivity);
        // LinkedHashMap keeps the groups in the order their first conversation appears in storage.
        LinkedHashMap groups = new LinkedHashMap();
        int length = conversations.length();
        for (int i = 0; i < length; i++) {
            JSONObject conversation = conversations.optJSONObject(i);
            // Entries that are not JSON objects are skipped.
            if (conversation != null) {
                String id = conversation.optString("id");
                String personaId = ConversationStore.getPersonaId(mainActivity, id);
                // A conversation whose persona id is "p1" goes under "persona:p1"; one with no
                // persona gets a key built from "legacy:" and its own id.
                String groupKey = personaId.length() == 0 ? MessageFormatter.concat("legacy:", id) : "persona:".concat(personaId);
                Object group = groups.get(groupKey);
                if (group == null) {
                    group = new ArrayList();
                    groups.put(groupKey, group);
                }
                ((List) group).add(conversation);
            }
        }
        ArrayList rows = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) groups.entrySet()) {
            String key = (String) entry.getKey();
            List list = (List) entry.getValue();
            // Groups of one need no sort; otherwise ConversationComparator(1) decides which
            // conversation is first and so represents the group.
            if (list.size() > 1) {
                Collections.sort(list, new ConversationComparator(1));
            }
            // Never empty, because a group is created only when its first conversation is added.
            JSONObject first = (JSONObject) list.get(0);
            String firstId = first.optString("id");
            String[] keys = AppPrefs.KEYS;
            // The hidden flag is read from the preference "conv_hidden_" plus the first id. A
            // missing or empty id never counts as hidden, and a hidden first conversation drops
            // the whole group.
            if (firstId == null || firstId.length() == 0 || !AppPrefs.prefs(mainActivity).getBoolean("conv_hidden_".concat(firstId), false)) {
                String personaId2 = ConversationStore.getPersonaId(mainActivity, firstId);
                ConversationState friendState = DollStore.loadFriendState(mainActivity, personaId2);
                String conversationId = first.optString("id");
                Intrinsics.checkNotNull(conversationId);
                JSONArray messages = ConversationStore.loadMessages(mainActivity, conversationId);
                // Walks backward from the last message to find the newest displayable one.
                // lastMessage stays null when the array is empty (index -1) or nothing qualifies.
                int index = messages.length() - 1;
                JSONObject lastMessage = null;
                if (index >= 0) {
                    while (true) {
                        JSONObject message = messages.optJSONObject(index);
                        if (message != null && ConversationStore.isDisplayable(message)) {
                            lastMessage = message;
                            break;
                        }
                        if (index == 0) {
                            break;
                        }
                        index--;
                    }
                }
                int messageCount = ConversationStore.countMessages(messages);
                String name = "";
                // The read count comes from the preference "conv_read_" plus the id, and is 0 when
                // it was never stored or the id is empty.
                int readCount = conversationId.length() == 0 ? 0 : AppPrefs.prefs(mainActivity).getInt("conv_read_".concat(conversationId), 0);
                String title = first.optString("title", "新的对话");
                Intrinsics.checkNotNullExpressionValue(title, "optString(...)");
                String preview = "";
                if (lastMessage == null) {
                    preview = "还没有消息，点开说点什么吧";
                } else {
                    // Preview rules: text content first, then "[图片]" for a message that carries
                    // only an image, then "…" when neither is present. User messages get the "你："
                    // prefix.
                    boolean fromUser = "user".equals(lastMessage.optString("role", ""));
                    String text = ChatStorage.toPreview(lastMessage.optString("content", ""));
                    if (text.length() == 0) {
                        String image = lastMessage.optString("image", "");
                        Intrinsics.checkNotNullExpressionValue(image, "optString(...)");
                        image = image.length() > 0 ? "[图片]" : "";
                        text = image;
                    }
                    if (text.length() == 0) {
                        preview = fromUser ? "你：…" : "…";
                    } else {
                        // Long previews are cut: a 60-character text keeps its first 48 characters
                        // followed by "…".
                        if (text.length() > 48) {
                            String head = text.substring(0, 48);
                            Intrinsics.checkNotNullExpressionValue(head, "substring(...)");
                            text = head.concat("…");
                        }
                        preview = fromUser ? MessageFormatter.concat("你：", text) : text;
                    }
                }
                first.optLong("updated", 0L);
                Math.max(0, messageCount - readCount);
                String coverPath = AppPrefs.loadCoverPath(mainActivity, conversationId);
                // The cover is decoded from the saved path with a 192 by 192 sample size. It is
                // null when the path is empty or decoding returns null.
                Bitmap cover = (coverPath.length() <= 0 || coverPath.length() == 0 || (cover = BitmapLoader.decodeSampledBitmap(192, 192, coverPath)) == null) ? null : cover;
                // Falls back to the cover of the linked doll; any exception while looking it up
                // leaves the cover null.
                if (cover == null) {
                    String dollId = AppPrefs.loadDollId(mainActivity, conversationId);
                    if (dollId.length() != 0) {
                        try {
                            Doll doll = DollStore.findDoll(mainActivity, dollId);
                            cover = doll != null ? DollStore.loadDollCover(mainActivity, doll, 192) : null;
                        } catch (Throwable e) {
                            cover = null;
                        }
                    }
                }
                Bitmap bitmap = cover;
                boolean isPet = "pet".equals(ConversationStore.getKind(first));
                boolean isSelf = "self".equals(ConversationStore.getKind(first));
                // The display name comes from the persona's doll; any failure leaves it as "" and
                // the row falls back to the title.
                try {
                    String personaId3 = ConversationStore.getPersonaId(mainActivity, conversationId);
                    if (personaId3.length() != 0) {
                        Doll persona = DollStore.findDoll(mainActivity, personaId3);
                        if (persona != null) {
                            String dollName = persona.name;
                            name = dollName == null ? "" : dollName;
                        }
                    }
                } catch (Throwable ignored) {
                }
                String displayName = name;
                Intrinsics.checkNotNullParameter(preview, "preview");
                Iterator iterator = list.iterator();
                int unreadCount = 0;
                boolean hasDraft = false;
                // Sums the unread counts of every conversation in the group. A member's count can
                // go negative when its read count is larger; the total is clamped later. hasDraft
                // short-circuits, so drafts stop being loaded once one is found.
                while (iterator.hasNext()) {
                    JSONObject member = (JSONObject) iterator.next();
                    String memberId = member.optString("id");
                    Intrinsics.checkNotNull(memberId);
                    JSONArray memberMessages = ConversationStore.loadMessages(mainActivity, memberId);
                    int memberCount = ConversationStore.countMessages(memberMessages);
                    int memberRead = memberId.length() == 0 ? 0 : AppPrefs.prefs(mainActivity).getInt("conv_read_".concat(memberId), 0);
                    int memberUnread = memberCount - memberRead;
                    hasDraft = hasDraft || SettingsReader.loadChatDraft(mainActivity, personaId2, memberId).text.length() > 0;
                    unreadCount += memberUnread;
                }
                Intrinsics.checkNotNull(firstId);
                String rowTitle = displayName;
                // The stored title is used when there is no persona or the persona has no name.
                if (personaId2.length() == 0 || displayName.length() == 0) {
                    rowTitle = title;
                }
                // The preview shows the first conversation's draft. When the draft that set
                // hasDraft belongs to another member, that text may be empty, and "有待发送内容" is
                // shown instead.
                if (hasDraft) {
                    String draft = SettingsReader.loadChatDraft(mainActivity, personaId2, firstId).text;
                    String draftText = draft.length() == 0 ? "有待发送内容" : draft;
                    preview = "草稿：" + draftText;
                }
                // Finds the newest "updated" time across the group; the empty-list exception
                // cannot be reached, because every group has at least one member.
                Iterator updatedIterator = list.iterator();
                if (!updatedIterator.hasNext()) {
                    throw new NoSuchElementException();
                }
                long updated = ((JSONObject) updatedIterator.next()).optLong("updated", 0L);
                while (updatedIterator.hasNext()) {
                    long memberUpdated = ((JSONObject) updatedIterator.next()).optLong("updated", 0L);
                    if (updated < memberUpdated) {
                        updated = memberUpdated;
                    }
                }
                // Clamps the summed unread count: members with 3 and -5 unread give -2, which
                // becomes 0.
                if (unreadCount < 0) {
                    unreadCount = 0;
                }
                rows.add(new Row(firstId, rowTitle, preview, updated, unreadCount, bitmap, isPet, isSelf, displayName, personaId2, list.size(), friendState.pinned, friendState.archived, friendState.muted, hasDraft));
            }
        }
        // Pinned rows come first, then the rows by time, newest first.
        ConversationComparator comparator = new ConversationComparator(0);
        Collections.sort(rows, new RowComparator(0).thenComparing(comparator));
        return rows;
    }
}
