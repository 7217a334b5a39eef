package app.tasks;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import app.chat.StreamChunkHandler;
import app.cyvora.ModelPickerHolder;
import app.cyvora.SettingsPages;
import app.doll.DollAnimations;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.ModelCallback;
import app.provider.StateSlots;
import app.telrelix.BubbleController;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * Runnable for small jobs handed to a thread or a handler; kind (the last constructor argument)
 * picks the job and first, second and third are its arguments. Network kinds (5, 7, 9) run on a
 * background thread and hand their result back on the UI thread.
 */
public final class TaskRunnable implements Runnable {
    /**
     * kind selects the job in run. A kind without a case does nothing.
     */
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * This constructor is for jobs that read only first. second and third stay null.
     */
    public TaskRunnable(Object first, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = null;
        this.third = null;
    }

    public TaskRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 1:
                // The copied action goes to the waiting state on the UI thread.
                ((MutableState) this.third).setValue(this.first);
                return;
            case 2:
                Toast.makeText((Activity) this.first, "Lottie \u52a8\u4f5c\u5df2\u5bfc\u5165", Toast.LENGTH_SHORT).show();
                return;
            case 3:
                // Probed files go to the list state and the busy flag is cleared.
                ((MutableState) this.second).setValue(this.first);
                ((MutableState) this.third).setValue(Boolean.FALSE);
                return;
            // Here second holds the busy flag and third the result, the reverse of kind 3's slot
            // order.
            case 4:
                ((MutableState) this.second).setValue(Boolean.FALSE);
                ((MutableState) this.third).setValue(this.first);
                return;
            case 5:
                fetchModels();
                return;
            case 6:
                // No check ran; the callback gets no result so the UI leaves its busy state.
                ((Function1) this.first).invoke(null);
                return;
            case 7:
                testConnection();
                return;
            case 9:
                relaunch();
                return;
            case 14:
                ((ModelCallback) this.first).onResult((String) this.third, (JSONObject) this.second);
                return;
            // The flag is cleared before the chunk is delivered, so onChunk already sees it as
            // false.
            case 15:
                ((Ref.BooleanRef) this.first).element = false;
                ((StreamChunkHandler) this.second).onChunk(0L, (String) this.third, null);
                return;
        }
    }

    /** GET of the provider's model list; the ids go to the picker, or the error text. */
    private void fetchModels() {
        ApiConfig config = (ApiConfig) this.first;
        ModelPickerHolder holder = (ModelPickerHolder) this.third;
        HttpURLConnection connection = null;
        try {
            connection = ApiRequests.openConnection(ApiRequests.modelsUrl(config), config, (String) this.second, "GET", true);
            int code = connection.getResponseCode();
            String body = ApiRequests.readBody(connection, code);
            // A status outside 2xx reports the code, followed by a separator and the body when the
            // body is not empty. The model list is null in this case.
            if (code < 200 || code >= 300) {
                holder.onResult(null, "HTTP " + code + (body.length() > 0 ? "\uff1a" + body : ""));
                return;
            }
            JSONObject json = new JSONObject(body);
            JSONArray data = json.optJSONArray("data");
            // optJSONArray returns null for a missing or non-array value, so "models" is tried
            // only when "data" yields no array.
            if (data == null) {
                data = json.optJSONArray("models");
            }
            List<String> models = new ArrayList<>();
            if (data != null) {
                for (int i = 0; i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    // Object entries use "id", falling back to "name". Plain string entries are
                    // used as they are. Empty ids are dropped.
                    String id = item != null ? item.optString("id", item.optString("name", "")) : data.optString(i, "");
                    if (id.length() > 0) {
                        models.add(id);
                    }
                }
            }
            holder.onResult(models, null);
        } catch (Throwable t) {
            holder.onResult(null, ApiRequests.errorMessage(config.baseUrl, t));
        } finally {
            // The disconnect runs on every path, including the early return for a failing status.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** Connection test against the model list; the result text goes to the status state. */
    private void testConnection() {
        ApiConfig config = (ApiConfig) this.first;
        StateSlots slots = (StateSlots) this.third;
        String status;
        HttpURLConnection connection = null;
        try {
            connection = ApiRequests.openConnection(ApiRequests.modelsUrl(config), config, (String) this.second, "GET", true);
            int code = connection.getResponseCode();
            // The response body is read only when the status fails.
            if (code >= 200 && code < 300) {
                status = "\u8fde\u63a5\u6210\u529f";
            } else {
                String body = ApiRequests.readErrorBody(connection, code);
                status = "\u8fde\u63a5\u5931\u8d25\uff1aHTTP " + code + (body.length() > 0 ? "\n" + body : "");
            }
        } catch (Throwable t) {
            status = "\u8fde\u63a5\u5931\u8d25\uff1a" + ApiRequests.errorMessage(config.baseUrl, t);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        final String message = status;
        // This method runs off the main thread, so the states are written inside a post to the
        // main looper.
        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
            slots.savingState.setValue(Boolean.FALSE);
            slots.statusState.setValue(message);
        });
    }

    /**
     * Re-reads the device-control service state (app.util.DeviceUtils, through the Shizuku shell), shows the result
     * message on the page, then frees the relaunch slot; a request that came in meanwhile runs once more.
     */
    private void relaunch() {
        Activity activity = (Activity) this.first;
        ActivityHolder holder = (ActivityHolder) this.second;
        Object message = this.third;
        app.util.DeviceUtils.refresh(activity);
        activity.runOnUiThread(() -> {
            // A null message leaves the page's last message on screen.
            if (message != null) {
                holder.showMessage(message);
            }
            // A relaunch requested in the meantime runs now. launchRunning stays true, so the slot
            // never appears free between the two runs.
            if (SettingsPages.pendingRelaunch) {
                SettingsPages.pendingRelaunch = false;
                new Thread(new TaskRunnable(activity, holder, null, 9), "lamda-st").start();
                return;
            }
            SettingsPages.launchRunning = false;
        });
    }
}
