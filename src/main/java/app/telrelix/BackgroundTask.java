/*
 * Runs one of two jobs for a ChatSession, chosen by taskType. Type 0 is the reply timeout that
 * ChatSession.requestReply arms on its main-thread handler 60 seconds after each send; it either
 * cancels the live StreamController or, if none exists and phase is 1, resets the session and
 * shows an error. Any other type is the memory extraction that onReply posts after saving a reply.
 * It takes the last few user and assistant turns from the session history and passes them to
 * MemoryExtractor, at most once per configured interval for each conversation key.
 */
package app.telrelix;

import android.content.Context;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import app.core.DebugLog;

import org.json.JSONArray;
import org.json.JSONObject;

import app.doll.AppPrefs;
import app.chat.ConversationStore;
import app.memory.MemoryExtractor;
import app.memory.StreamController;
import app.model.ToolRegistry;

public final class BackgroundTask implements Runnable {
    public final int taskType;
    public final ChatSession session;

    public BackgroundTask(ChatSession chatSession, int taskType) {
        this.taskType = taskType;
        this.session = chatSession;
    }

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                // Reply timeout: abort the running stream, or report that the request never got going.
                ChatSession controller = this.session;
                StreamController streamController = controller.activeRequest;
                if (streamController == null) {
                    // The error is shown only while phase is 1, so a timeout that fires after a
                    // reply has already moved the session on changes nothing.
                    if (controller.phase == 1) {
                        controller.timeouts++;
                        controller.phase = 0;
                        controller.view.setViewDimmed(false);
                        controller.showError("等太久了…");
                    }
                } else {
                    // Both the session flag and the stream flag are set before the connection is
                    // dropped, so code that checks either one after the disconnect sees the
                    // cancellation.
                    controller.cancelled = true;
                    streamController.cancelled = true;
                    try {
                        HttpURLConnection connection = streamController.connection;
                        if (connection != null) {
                            connection.disconnect();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                return;
            default:
                // Extracts memories from the latest user/assistant turns, at most once per configured interval.
                ChatSession chatSession = this.session;
                try {
                    Context context = chatSession.context;
                    // When offline the job returns before touching the timestamp, so the next
                    // reply after going online can extract at once.
                    if (!AppPrefs.isOnline(context)) {
                        return;
                    }
                    String convKey = ConversationStore.resolveKey(context, chatSession.resolveSetting());
                    ThreadLocal<String> pendingKey = ToolRegistry.pendingKey;
                    // An empty conversation key is stored in the thread-local as null, not as an
                    // empty string.
                    String keyOrNull = convKey.length() != 0 ? convKey : null;
                    pendingKey.set(keyOrNull);
                    long currentTimeMillis = System.currentTimeMillis();
                    long lastExtractTime = AppPrefs.lastExtractTime(context, convKey);
                    int[] intervals = AppPrefs.MEM_INTERVALS;
                    // Stored indexes are clamped into 0..5, with a default of 3: -2 becomes 0, 4
                    // stays 4, and 9 becomes 5.
                    int index = AppPrefs.prefs(context).getInt("mem2_interval_idx", 3);
                    int clampedIndex = 5;
                    if (index < 0) {
                        clampedIndex = 0;
                    } else if (index < 6) {
                        clampedIndex = index;
                    }
                    int intervalMinutes = intervals[clampedIndex];
                    // A zero or negative interval counts as one minute, so extraction can never
                    // run on every reply.
                    long minutes = intervalMinutes <= 0 ? 1L : intervalMinutes;
                    // Extraction runs when no time was recorded, when the clock is behind the
                    // stored time, or when the gap has reached the interval. With a 30-minute
                    // interval the gap must reach 1,800,000 ms; minutes is a long, so the product
                    // cannot overflow int.
                    if (lastExtractTime <= 0 || currentTimeMillis < lastExtractTime || currentTimeMillis - lastExtractTime >= 60000 * minutes) {
                        // The time is saved before extracting, so a failed extraction still uses
                        // up the interval.
                        AppPrefs.setLastExtractTime(context, convKey, currentTimeMillis);
                        JSONArray history = chatSession.history;
                        if (history != null) {
                            ArrayList turns = new ArrayList();
                            // Only the last six entries are scanned. With 10 entries, positions 4
                            // to 9 are read; summaries and other roles are dropped, so fewer than
                            // six turns may remain.
                            int position = history.length() > 6 ? history.length() - 6 : 0;
                            int end = history.length();
                            while (position < end) {
                                JSONObject entry = history.optJSONObject(position);
                                if (entry != null) {
                                    String kind = entry.optString("kind");
                                    if (!"summary".equals(kind)) {
                                        String role = entry.optString("role");
                                        if ("user".equals(role) || "assistant".equals(role)) {
                                            String content = entry.optString("content", "");
                                            turns.add(new kotlin.Pair(role, content));
                                        }
                                    }
                                }
                                position++;
                            }
                            if (!turns.isEmpty()) {
                                // 记忆库按人偶存（记忆页读人偶 id），不按会话
                                MemoryExtractor.extract(context, chatSession.view.controller.profile.id, turns);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Every failure is logged and swallowed, so a bad extraction never reaches the
                    // handler that ran it.
                    DebugLog.warnWithError("NorrorenMem", "[mini] 自动抽取失败", e);
                }
                return;
        }
    }
}
