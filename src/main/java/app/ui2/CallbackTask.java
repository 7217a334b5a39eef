package app.ui2;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.Doll;
import app.doll.DollStore;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.ChatModel;
import app.doll.SettingsReader;

import com.norroren.app.MainActivity;

import java.net.HttpURLConnection;
import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Click actions of the doll and provider pages; kind (the last constructor argument) picks the
 * action: 1 moves the doll to "未分组" (no group), 8 fetches the provider's model list and adds
 * each model not yet stored as a text-chat model.
 */
public final class CallbackTask implements Function0 {
    /**
     * The meaning of each field depends on kind. For kind 1, first, second and third are the
     * activity, doll id and doll; for kind 8 they are the provider, activity and provider id.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final MutableState fourth;
    public final MutableState fifth;
    public final int kind;

    /** kind 1: the doll with this id leaves its group; pickerState is cleared, reloadState bumped. */
    public CallbackTask(MainActivity activity, String dollId, Doll doll, MutableState pickerState, MutableState reloadState, int kind) {
        this.first = activity;
        this.second = dollId;
        this.third = doll;
        this.fourth = pickerState;
        this.fifth = reloadState;
        this.kind = kind;
    }

    /** kind 8: fetches with the provider's own key; successState gets true or false, messageState the result text. */
    public CallbackTask(ApiConfig provider, Activity activity, String providerId, MutableState successState, MutableState messageState, int kind) {
        this.first = provider;
        this.second = activity;
        this.third = providerId;
        this.fourth = successState;
        this.fifth = messageState;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                MainActivity activity = (MainActivity) this.first;
                // An empty group name is what places the doll under 未分组.
                DollStore.setDollGroup(activity, (String) this.second, "");
                this.fourth.setValue(null);
                // fifth must hold a Number; adding 1 makes its readers reload.
                this.fifth.setValue(((Number) this.fifth.getValue()).intValue() + 1);
                ReloadCounter.increment();
                Doll doll = (Doll) this.third;
                // A null doll or name shows an empty name in the dialog.
                String dollName = doll != null && doll.name != null ? doll.name : "";
                // A failure to show the dialog is swallowed, since the move has already been
                // saved.
                try {
                    OverlayHelper.showInfoDialog(activity, "已移动", "「" + dollName + "」现在在「未分组」。");
                } catch (Throwable ignored) {
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final ApiConfig provider = (ApiConfig) this.first;
                final Activity activity = (Activity) this.second;
                // third is the provider's id (the model editor's), not a key
                final String apiKey = SettingsReader.readApiKey(activity, provider);
                // The status text is set on the calling thread before the worker starts.
                this.fifth.setValue("正在拉取模型…");
                // The request runs on its own thread because Android forbids network I/O on the
                // main thread.
                new Thread(() -> fetchModels(provider, activity, apiKey), "dh-models").start();
                return Unit.INSTANCE;
            }
            default:
                // Kinds other than 1 and 8 throw only when the callback is invoked.
                throw new IllegalArgumentException("kind " + this.kind);
        }
    }

    /** GET of the provider's model list (off the UI thread); new names are saved, the result goes to the states. */
    private void fetchModels(ApiConfig provider, Activity activity, String apiKey) {
        boolean success = false;
        String message;
        HttpURLConnection connection = null;
        try {
            connection = ApiRequests.openConnection(ApiRequests.modelsUrl(provider), provider, apiKey, "GET", true);
            int code = connection.getResponseCode();
            String body = ApiRequests.readBody(connection, code);
            if (code < 200 || code >= 300) {
                // A non-2xx reply reports the code plus any body text; for example, 401 with an
                // empty body gives "HTTP 401".
                message = "HTTP " + code + (body.length() > 0 ? "：" + body : "");
            } else {
                JSONObject json = new JSONObject(body);
                // The list is read from "data", or else from "models". With neither, the loop runs
                // zero times and the result reports 0 models as a success.
                JSONArray data = json.optJSONArray("data");
                if (data == null) {
                    data = json.optJSONArray("models");
                }
                ArrayList existing = DollStore.modelNames(activity, provider.id);
                int total = 0;
                int added = 0;
                for (int i = 0; data != null && i < data.length(); i++) {
                    JSONObject item = data.optJSONObject(i);
                    // Object entries use "id", then "name"; plain string entries use the string
                    // itself. Empty names are skipped and not counted.
                    String name = item != null ? item.optString("id", item.optString("name", "")) : data.optString(i, "");
                    if (name.length() == 0) {
                        continue;
                    }
                    total++;
                    // total also counts names that are already stored, while added counts only new
                    // ones. For example, 5 returned with 3 known gives 拉取到 5 个模型，新增 2 个.
                    if (existing.contains(name)) {
                        continue;
                    }
                    ChatModel model = new ChatModel();
                    model.id = SettingsReader.newRandomId();
                    model.providerId = provider.id;
                    model.name = name;
                    DollStore.saveModel(activity, model);
                    // Adding the name here stops a duplicate later in the same reply from being
                    // saved twice.
                    existing.add(name);
                    added++;
                }
                success = true;
                message = "拉取到 " + total + " 个模型，新增 " + added + " 个。";
            }
        } catch (Throwable t) {
            // Any failure, malformed JSON included, leaves success false. Models saved before the
            // failure stay saved.
            message = ApiRequests.errorMessage(provider.baseUrl, t);
        } finally {
            // The connection is disconnected on every path, including failures.
            if (connection != null) {
                connection.disconnect();
            }
        }
        final boolean ok = success;
        final String text = message;
        // The states are written on the UI thread; ok and text are final copies taken for the
        // lambda.
        activity.runOnUiThread(() -> {
            this.fourth.setValue(Boolean.valueOf(ok));
            this.fifth.setValue(text);
        });
    }
}
