/*
 * Holds the chat screen's observable state as static Compose MutableState fields that any
 * composable or view can read and write. Every field uses structural equality, so writing a value
 * equal to the current one does not notify readers. For that reason the counters refreshTick and
 * changeCount are bumped to force a change. The helper methods wrap the common reads and writes.
 * Fields with inline initializers are set before the static block runs, and no field depends on
 * another.
 */
package app.chat;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.collections.EmptyList;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面共享的可观察状态。
 */
public abstract class ChatState {
    /**
     * Holds the chat items; getMessages casts its elements to ChatItem. It starts as Kotlin's
     * immutable empty list, so callers replace the whole list instead of adding to it.
     */
    public static final MutableState messages;
    public static final MutableState busy;
    public static final MutableState activeIndex;
    public static final MutableState loaded;
    public static final MutableState editing;
    public static final MutableState progress;
    public static final MutableState pendingAttachment;
    public static final MutableState selectedTool;
    public static final MutableState errorMessage;
    public static final MutableState draftText;
    public static final MutableState pendingRequest;
    public static final MutableState pendingFile;
    public static final MutableState inputText;
    public static final MutableState selectedPersona;
    /**
     * Bumped by resetSelection, so observers see a change even when selectedIndex already held -1
     * and writing -1 again would not notify them.
     */
    public static final MutableState changeCount;
    /**
     * The value -1 means nothing is selected, which is also the starting value.
     */
    public static final MutableState selectedIndex;
    public static final MutableState stopRequested;
    /**
     * Only ever incremented; readers react to each new number rather than to any meaning of the
     * value itself.
     */
    public static final MutableState refreshTick;
    /** 历史超过这个条数时整理摘要；负数表示不按条数整理。 */
    public static final MutableState idx;
    /** The message being quoted above the input: its image path, id and text (all null when nothing is quoted). */
    public static final MutableState quoteImagePath = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState quoteMessageId = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    public static final MutableState quoteText = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** Share of the model's context window the conversation fills (0..1, drawn as a ring). */
    public static final MutableState contextUsage = SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
    /** Banner shown above the input; null hides it. */
    public static final MutableState bannerText = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** True while the input bar is hidden (selection mode). */
    public static final MutableState inputHidden = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** True while a reply is being generated (the send button becomes a stop button). */
    public static final MutableState replying = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** Number of messages in the open conversation. */
    public static final MutableState messageCount = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
    /** True while a streamed reply is arriving. */
    public static final MutableState streaming = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
    /** Id of a message the list should scroll to once; null when none is pending. */
    public static final MutableState pendingScrollId = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
    /** Status line under the title; null shows none. */
    public static final MutableState statusText = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

    /**
     * Reads the current count and writes it back plus one: for example, 0 becomes 1 and 1 becomes
     * 2. Java int arithmetic wraps past Integer.MAX_VALUE.
     */
    public static void bumpRefreshTick() {
        refreshTick.setValue(((Number) refreshTick.getValue()).intValue() + 1);
    }

    /** 会话列表有改动：让界面重新读取。 */
    public static void reset() {
        // Only bumps the tick; no other state field is cleared here.
        bumpRefreshTick();
    }

    public static boolean isStopRequested() {
        // Unboxes the stored Boolean, so the state must never be set to null.
        return (Boolean) stopRequested.getValue();
    }

    public static List getMessages() {
        // Returns the held list itself, not a copy; until the first setMessages call this is the
        // immutable empty list.
        return (List) messages.getValue();
    }

    public static void resetSelection() {
        // Clears the selection, then bumps changeCount so the reset is observed even when -1 was
        // already stored.
        selectedIndex.setValue(-1);
        changeCount.setValue(((Number) changeCount.getValue()).intValue() + 1);
    }

    public static void setInputText(String str) {
        // Rejects null with an exception, which keeps inputText a non-null String, matching its ""
        // start value.
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        inputText.setValue(str);
    }

    public static void setMessages(ArrayList arrayList) {
        // Stores the list as given; a later in-place change to that ArrayList does not notify
        // readers, because the reference is the same.
        messages.setValue(arrayList);
    }

    /** Same as setMessages(ArrayList), for a list built by CollectionsKt.plus. */
    public static void setMessages(List list) {
        messages.setValue(list);
    }

    static {
        // Starting values: the lists are empty, the flags are false, the indexes are -1 and the
        // optional values are null.
        messages = SnapshotStateKt.mutableStateOf(EmptyList.INSTANCE, SnapshotStateKt.structuralEqualityPolicy());
        busy = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        activeIndex = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
        loaded = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        editing = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        progress = SnapshotStateKt.mutableStateOf(Float.valueOf(0.0f), SnapshotStateKt.structuralEqualityPolicy());
        pendingAttachment = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        selectedTool = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        errorMessage = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        draftText = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        pendingRequest = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        pendingFile = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        inputText = SnapshotStateKt.mutableStateOf("", SnapshotStateKt.structuralEqualityPolicy());
        selectedPersona = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
        changeCount = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        selectedIndex = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
        stopRequested = SnapshotStateKt.mutableStateOf(false, SnapshotStateKt.structuralEqualityPolicy());
        refreshTick = SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy());
        // Starts at -1, which by the field's note means history is not summarized by message
        // count.
        idx = SnapshotStateKt.mutableStateOf(-1, SnapshotStateKt.structuralEqualityPolicy());
    }
}
