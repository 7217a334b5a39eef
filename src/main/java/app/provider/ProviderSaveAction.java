/*
 * Validates the provider form held in Compose state, builds an ApiConfig from it, encrypts and
 * stores the API key, then updates navigation and starts a background connection test. invoke
 * reads every state once into locals. It runs the checks in a fixed order (name, base URL, API
 * key, duplicate name, encryption) inside a labeled block that yields exactly one SaveResult. Only
 * a result with a non-null id triggers the route rewrite, the change listener and the test thread.
 * The connecting state and the status message are written on every run, so failures and successes
 * report through the same status text.
 */
package app.provider;

import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.State;
import kotlin.Unit;

import android.app.Activity;

import java.util.ArrayList;

import app.crashlog.KeyMasker;
import app.doll.SettingsReader;
import app.core.StringConcat;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.tasks.TaskRunnable;

/**
 * Keeps the form states by reference and reads their values only when invoked, so the action sees
 * whatever the form holds at click time rather than at construction.
 */
public final class ProviderSaveAction implements Function0 {
    public final Activity activity;
    public final ApiConfig provider;
    /**
     * Its value is used as the provider id; an empty value means a new provider.
     */
    public final MutableState providerName;
    /**
     * Its value, trimmed, becomes the provider name that the empty-name and duplicate-name checks
     * look at.
     */
    public final MutableState description;
    public final MutableState apiKey;
    public final MutableState baseUrl;
    /**
     * Its trimmed value is stored as the config's chatPath.
     */
    public final MutableState models;
    public final MutableState chatEnabled;
    public final MutableState imageEnabled;
    public final MutableState audioEnabled;
    public final MutableState videoEnabled;
    /**
     * Set to true only after a successful save.
     */
    public final MutableState savedFlag;
    /**
     * Set to true on every invocation, and handed to the background test through StateSlots.
     */
    public final MutableState connecting;
    /**
     * Receives the message of whichever SaveResult the run produced.
     */
    public final MutableState statusMessage;

    public ProviderSaveAction(Activity activity, ApiConfig provider, MutableState providerName, MutableState description, MutableState apiKey,
            MutableState baseUrl, MutableState models, MutableState chatEnabled, MutableState imageEnabled, MutableState audioEnabled, MutableState videoEnabled,
            MutableState savedFlag, MutableState connecting, MutableState statusMessage) {
        this.activity = activity;
        this.provider = provider;
        this.providerName = providerName;
        this.description = description;
        this.apiKey = apiKey;
        this.baseUrl = baseUrl;
        this.models = models;
        this.chatEnabled = chatEnabled;
        this.imageEnabled = imageEnabled;
        this.audioEnabled = audioEnabled;
        this.videoEnabled = videoEnabled;
        this.savedFlag = savedFlag;
        this.connecting = connecting;
        this.statusMessage = statusMessage;
    }

    @Override
    public final Object invoke() {
        Activity activity = this.activity;
        ApiConfig provider = this.provider;
        MutableState providerName = this.providerName;
        State description = this.description;
        State apiKey = this.apiKey;
        State baseUrl = this.baseUrl;
        State models = this.models;
        State chatEnabled = this.chatEnabled;
        State imageEnabled = this.imageEnabled;
        State audioEnabled = this.audioEnabled;
        State videoEnabled = this.videoEnabled;
        MutableState savedFlag = this.savedFlag;
        MutableState connecting = this.connecting;
        MutableState statusMessage = this.statusMessage;
        String idText = (String) providerName.getValue();
        String nameText = (String) description.getValue();
        String apiKeyText = (String) apiKey.getValue();
        String baseUrlText = (String) baseUrl.getValue();
        String modelsText = (String) models.getValue();
        boolean chatOn = (Boolean) chatEnabled.getValue();
        boolean imageOn = (Boolean) imageEnabled.getValue();
        boolean audioOn = (Boolean) audioEnabled.getValue();
        boolean videoOn = (Boolean) videoEnabled.getValue();
        // An existing provider means an edit, which is the only case where an already stored
        // encrypted key may be reused.
        boolean editing = provider != null;
        ApiConfig config = new ApiConfig();
        // The id is copied verbatim; an empty id is replaced by a random one just before saving,
        // so a new provider only gets an id when every check passes.
        config.setId(idText);
        config.setName(StringsKt.trim(nameText).toString());
        config.baseUrl = ApiRequests.normalizeBaseUrl(StringsKt.trim(baseUrlText).toString());
        config.chatPath = StringsKt.trim(modelsText).toString();
        config.chatEnabled = chatOn;
        config.imageEnabled = imageOn;
        config.audioEnabled = audioOn;
        config.videoEnabled = videoOn;
        String apiKeyInput = StringsKt.trim(apiKeyText).toString();
        String error;
        boolean addedScheme = false;
        // The checks run in order and the first failure wins; an empty error string means the name
        // and base URL both passed.
        if (config.name.length() == 0) {
            error = "\u8bf7\u586b\u5199\u540d\u79f0";
        } else {
            String url = ApiRequests.normalizeBaseUrl(config.baseUrl);
            // An empty URL gets its own message; a non-empty URL that contains no "://" anywhere
            // is rejected with a different message.
            if (url.length() != 0) {
                if (StringsKt.indexOf(url, "://", 0, false) < 0) {
                    error = "BaseUrl \u9700\u8981\u4ee5 http:// \u6216 https:// \u5f00\u5934";
                } else {
                    error = "";
                }
            } else {
                error = "\u8bf7\u586b\u5199 BaseUrl";
            }
        }
        SaveResult result;
        // The labeled block lets the encryption-failure branch assign its result and break out,
        // skipping id assignment and saveProvider.
        save: {
            if (error.length() > 0) {
                result = new SaveResult(null, error);
            } else {
                String trimmedUrl = StringsKt.trim(baseUrlText).toString();
                if (trimmedUrl.length() > 0 && !StringsKt.startsWith(trimmedUrl, "http://", false) && !StringsKt.startsWith(trimmedUrl, "https://", false)) {
                    addedScheme = true;
                }
                if (apiKeyInput.length() == 0) {
                    result = new SaveResult(null, "\u8bf7\u586b\u5199 API Key");
                } else if (ApiRequests.isNameTaken(SettingsReader.loadProviders(activity), config.name, config.id)) {
                    result = new SaveResult(null, "\u5df2\u6709\u540c\u540d\u4f9b\u5e94\u5546\uff0c\u6362\u4e00\u4e2a\u540d\u5b57");
                } else {
                    // For a new provider storedKey is "", and apiKeyInput is known to be non-empty
                    // at this point, so the reuse fallback below can only apply to edits.
                    String storedKey = editing
                            ? SettingsReader.readApiKey(activity, SettingsReader.findProviderById(activity, config.id))
                            : "";
                    // An empty string back from encrypt is treated as an encryption failure.
                    config.setApiKey(KeyMasker.encrypt(apiKeyInput));
                    if (config.apiKey.length() == 0) {
                        // Encryption failed: reuse the stored key when the entered key is unchanged
                        if (editing && apiKeyInput.equals(storedKey)) {
                            // Reuse copies the stored provider's already encrypted key. If that
                            // provider is missing or its key is empty, the failure result below is
                            // produced.
                            ApiConfig stored = SettingsReader.findProviderById(activity, config.id);
                            config.setApiKey(stored != null ? stored.apiKey : "");
                        }
                        if (config.apiKey.length() == 0) {
                            result = new SaveResult(null,
                                    "\u5bc6\u94a5\u52a0\u5bc6\u5931\u8d25\uff0c\u672a\u80fd\u4fdd\u5b58\uff0c\u8bf7\u91cd\u8bd5\u6216\u91cd\u542f\u5e94\u7528\u540e\u91cd\u586b");
                            break save;
                        }
                    }
                    // Ids are generated only on the success path, so a failed attempt never
                    // consumes one.
                    if (config.id.length() == 0) {
                        config.setId(SettingsReader.newRandomId());
                    }
                    // Reached only after every check has passed and with a non-empty id and
                    // encrypted key.
                    SettingsReader.saveProvider(activity, config);
                    String message = addedScheme
                            ? "\u5df2\u4fdd\u5b58\uff08\u5730\u5740\u5df2\u8865 https://\uff09\uff0c\u6b63\u5728\u6d4b\u8bd5\u8fde\u63a5\u2026"
                            : "\u5df2\u4fdd\u5b58\uff0c\u6b63\u5728\u6d4b\u8bd5\u8fde\u63a5\u2026";
                    result = new SaveResult(config.id, message);
                }
            }
        }
        // The result's name carries the saved id; null marks any failure.
        String resultId = result.name;
        if (resultId != null) {
            // Writing the id back means the next save from the same form passes this id instead of
            // an empty one.
            providerName.setValue(resultId);
            savedFlag.setValue(Boolean.TRUE);
            String routeId = result.name;
            // The route list is shared through FeatureController, and its last element is the
            // screen currently on top.
            ArrayList routes = FeatureController.routes;
            if (!routes.isEmpty()) {
                String top = (String) routes.get(routes.size() - 1);
                // Point an unsaved detail route at the newly saved provider
                if ("detail-new".equals(top) || StringsKt.startsWith(top, "detail:", false) && FeatureController.detailId(top).length() == 0) {
                    String suffix = FeatureController.detailSuffix(top);
                    // Example: with top "detail-new" and saved id "abc", the entry becomes
                    // "detail:abc:" followed by whatever detailSuffix returns for the old route.
                    routes.set(routes.size() - 1, StringConcat.concat("detail:", routeId, ":", suffix));
                }
            }
            // The change listener fires only on success, after the route edit, so it sees the
            // updated route list.
            Function0 listener = FeatureController.onChange;
            if (listener != null) {
                listener.invoke();
            }
        }
        // Runs even when validation failed, before the status text is set.
        ProviderDialogs.setBooleanState(connecting, true);
        statusMessage.setValue(result.message);
        String testId = result.name;
        if (testId != null) {
            // The provider is reloaded from storage so the test uses the persisted record and its
            // stored key rather than the in-memory config.
            ApiConfig saved = SettingsReader.findProviderById(activity, testId);
            if (saved != null) {
                StateSlots stateSlots = new StateSlots(connecting, statusMessage, 1);
                Function0 pendingListener = FeatureController.onChange;
                String savedKey = SettingsReader.readApiKey(activity, saved);
                // The test runs on a new plain thread. TaskRunnable receives the saved config, its
                // key and the connecting/status slots, so it can report back through those states.
                new Thread(new TaskRunnable(saved, savedKey, stateSlots, 7)).start();
            }
        }
        return Unit.INSTANCE;
    }
}
