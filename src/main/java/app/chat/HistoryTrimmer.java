/*
 * Collector that, once the chat grows past a limit, removes the pending run of summarised messages
 * from the view's history and stores that run separately. Each emitted pair carries a history
 * count and a flush flag, and the count minus the captured index is checked against ChatState.idx.
 * When the limit is passed, the run after the leading summary entries is checked against
 * view.summaryCount and cut out. It is saved under the current conversation id, and the rewritten
 * history is persisted and redrawn. view.trimming and summaryCount gate entry, and a ChatViewTask
 * is posted after each attempt.
 */
package app.chat;

import android.content.Context;

import org.json.JSONArray;
import org.json.JSONObject;

import app.doll.AppPrefs;
import app.doll.ChatStorage;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.flow.FlowCollector;

public final class HistoryTrimmer implements FlowCollector {
    public final ChatView view;
    public final int $index;

    public HistoryTrimmer(ChatView view, int index) {
        this.view = view;
        this.$index = index;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        Pair pair = (Pair) value;
        int history = ((Number) pair.getFirst()).intValue();
        boolean flush = (Boolean) pair.getSecond();
        // Distance of the history count from the index captured at construction, e.g. count 12
        // with index 4 gives 8.
        int index = history - this.$index;
        boolean trimmed = true;
        // Runs only when no trim is in progress, no stop was requested and summarised messages are
        // waiting.
        if (!this.view.trimming && !ChatState.isStopRequested() && this.view.summaryCount > 0) {
            int limit = ((Number) ChatState.idx.getValue()).intValue();
            // A non-negative limit triggers once the distance exceeds it, e.g. limit 6 with
            // distance 8. A flush triggers for any positive distance. A negative limit disables
            // the first test.
            boolean overLimit = (limit >= 0 && index > limit) || (flush && index > 0);
            if (overLimit) {
                int count = this.view.summaryCount;
                // Set before any work so later emissions skip this block; this method never clears
                // it.
                this.view.trimming = true;
                Context context = this.view.getContext();
                // Skip the summaries already at the head of the history
                int history2 = this.view.getHistory$app_release().length();
                int end = 0;
                while (end < history2) {
                    JSONObject prev = this.view.getHistory$app_release().optJSONObject(end);
                    if (prev == null || !"summary".equals(prev.optString("kind"))) {
                        break;
                    }
                    end++;
                }
                // start marks the first entry after the leading summaries; end then advances over
                // the entries that ChatStorage.prettyPrint accepts.
                int start = end;
                int history3 = this.view.getHistory$app_release().length();
                boolean invalid = false;
                while (end < history3 && ChatStorage.prettyPrint(this.view.getHistory$app_release().optJSONObject(end))) {
                    end++;
                }
                // The accepted run must be exactly summaryCount long. For example, history
                // [summary, a, b, c] with count 2 needs prettyPrint to accept a and b and reject
                // c, giving start 1 and end 3.
                if (!invalid && end != count + start) {
                    invalid = true;
                }
                JSONArray jSONArray = new JSONArray();
                if (!invalid) {
                    for (int summaryIdx = start; summaryIdx < end; summaryIdx++) {
                        JSONObject restored = this.view.getHistory$app_release().optJSONObject(summaryIdx);
                        String optString = restored != null ? restored.optString("kind") : null;
                        // A missing entry or a nested summary inside the run rejects the whole
                        // trim.
                        if (restored == null || "summary".equals(optString)) {
                            invalid = true;
                            break;
                        }
                        jSONArray.put(restored);
                    }
                    if (jSONArray.length() != count) {
                        invalid = true;
                    }
                }
                // Trims only when at least one entry remains after the run, so the history is
                // never cut down to just its summaries.
                if (!invalid && end < this.view.getHistory$app_release().length()) {
                    for (int summaryIdx = start; summaryIdx < end; summaryIdx++) {
                        JSONObject jSONObject2 = this.view.getHistory$app_release().optJSONObject(summaryIdx);
                        if (jSONObject2 != null) {
                            // The same objects sit in jSONArray, so the saved copies lose their
                            // _prev field too.
                            jSONObject2.remove("_prev");
                        }
                    }
                    // Rebuilds the history as everything before start plus everything from end on;
                    // in the example above that gives [summary, c].
                    JSONArray jSONArray2 = new JSONArray();
                    for (int index2 = 0; index2 < start; index2++) {
                        jSONArray2.put(this.view.getHistory$app_release().opt(index2));
                    }
                    int history4 = this.view.getHistory$app_release().length();
                    for (int index3 = end; index3 < history4; index3++) {
                        jSONArray2.put(this.view.getHistory$app_release().opt(index3));
                    }
                    this.view.setHistory$app_release(jSONArray2);
                    Intrinsics.checkNotNull(context);
                    String v = ConversationStore.currentConversationId(context);
                    // The removed run is stored as a JSON string keyed by the conversation id, and
                    // the full history file is then rewritten.
                    AppPrefs.putString(context, v, jSONArray.toString());
                    ChatStorage.writeFile(context, v, ChatStorage.buildHistoryJson(context, v, this.view.getHistory$app_release()));
                } else {
                    trimmed = false;
                }
                // Cleared whether or not the trim happened, so a rejected run is not retried until
                // summaryCount is set again.
                this.view.summaryCount = 0;
                if (trimmed) {
                    this.view.summaryCount = 0;
                    ChatStorage.saveHistory(this.view);
                    this.view.reload();
                    this.view.refresh();
                    // After a successful trim, a pending index becomes the active one and
                    // selectedIndex is bumped by one.
                    int pendingIndex = this.view.pendingIndex;
                    if (pendingIndex >= 0) {
                        ChatState.activeIndex.setValue(Integer.valueOf(pendingIndex));
                        ChatState.selectedIndex.setValue(Integer.valueOf(((Number) ChatState.selectedIndex.getValue()).intValue() + 1));
                    }
                }
                this.view.post(new ChatViewTask(this.view, 1));
            }
        }
        return Unit.INSTANCE;
    }
}
