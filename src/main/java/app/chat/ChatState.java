package app.chat;

import runtime.ComposerUpdater;
import runtime.MutableStateImpl;

import collections.EmptyList;

import jvm.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * 聊天界面共享的可观察状态。
 */
public abstract class ChatState {
    /**
     * These are process-wide state holders shared by every chat screen; each one is initialised in
     * the static block below.
     */
    public static final MutableStateImpl messages;
    public static final MutableStateImpl busy;
    public static final MutableStateImpl activeIndex;
    public static final MutableStateImpl loaded;
    public static final MutableStateImpl editing;
    public static final MutableStateImpl progress;
    public static final MutableStateImpl pendingAttachment;
    public static final MutableStateImpl selectedTool;
    public static final MutableStateImpl errorMessage;
    public static final MutableStateImpl draftText;
    public static final MutableStateImpl pendingRequest;
    public static final MutableStateImpl pendingFile;
    public static final MutableStateImpl inputText;
    public static final MutableStateImpl selectedPersona;
    public static final MutableStateImpl changeCount;
    public static final MutableStateImpl selectedIndex;
    public static final MutableStateImpl stopRequested;
    public static final MutableStateImpl refreshTick;

    public static void bumpRefreshTick() {
        // This is incremented only to force observers to recompose; the value itself is not
        // meaningful.
        refreshTick.setValue(((Number) refreshTick.getValue()).intValue() + 1);
    }

    public static boolean isStopRequested() {
        return (Boolean) stopRequested.getValue();
    }

    public static List getMessages() {
        return (List) messages.getValue();
    }

    /**
     * -1 means nothing is selected. changeCount is bumped so that observers notice a reset even
     * when the index was already -1.
     */
    public static void resetSelection() {
        selectedIndex.setValue(-1);
        changeCount.setValue(((Number) changeCount.getValue()).intValue() + 1);
    }

    public static void setInputText(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        inputText.setValue(str);
    }

    /**
     * Replacing the list as a whole, rather than changing it in place, is what notifies observers.
     */
    public static void setMessages(ArrayList arrayList) {
        messages.setValue(arrayList);
    }

    static {
        messages = ComposerUpdater.mutableStateOf(EmptyList.INSTANCE);
        busy = ComposerUpdater.mutableStateOf(false);
        activeIndex = ComposerUpdater.mutableStateOf(-1);
        loaded = ComposerUpdater.mutableStateOf(false);
        editing = ComposerUpdater.mutableStateOf(false);
        progress = ComposerUpdater.mutableStateOf(Float.valueOf(0.0f));
        pendingAttachment = ComposerUpdater.mutableStateOf(null);
        selectedTool = ComposerUpdater.mutableStateOf(null);
        errorMessage = ComposerUpdater.mutableStateOf(null);
        draftText = ComposerUpdater.mutableStateOf(null);
        pendingRequest = ComposerUpdater.mutableStateOf(null);
        pendingFile = ComposerUpdater.mutableStateOf(null);
        inputText = ComposerUpdater.mutableStateOf("");
        selectedPersona = ComposerUpdater.mutableStateOf(null);
        changeCount = ComposerUpdater.mutableStateOf(0);
        selectedIndex = ComposerUpdater.mutableStateOf(-1);
        stopRequested = ComposerUpdater.mutableStateOf(false);
        refreshTick = ComposerUpdater.mutableStateOf(0);
    }
}
