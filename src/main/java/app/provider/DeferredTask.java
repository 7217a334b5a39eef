package app.provider;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.memory.ChatModel;

import java.util.ArrayList;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONArray;

/**
 * "删除" in the delete-provider dialog: removes the provider (pv_list) together with its models (pv_models), closes
 * the dialog (deleteTarget) and bumps the provider list's refresh counter.
 */
public final class DeferredTask implements Function0 {
    public final Activity activity;
    public final ApiConfig provider;
    public final MutableState deleteTarget;
    public final MutableState refreshCounter;
    public final int kind;

    public DeferredTask(Activity activity, ApiConfig provider, MutableState deleteTarget, MutableState refreshCounter, int kind) {
        this.activity = activity;
        this.provider = provider;
        this.deleteTarget = deleteTarget;
        this.refreshCounter = refreshCounter;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        JSONArray providers = new JSONArray();
        // Providers are matched by id, so every entry with the deleted provider's id is dropped.
        // Objects.equals also matches two null ids.
        for (ApiConfig item : SettingsReader.loadProviders(this.activity)) {
            if (!Objects.equals(item.id, this.provider.id)) {
                providers.put(item.toJson());
            }
        }
        JSONArray models = new JSONArray();
        ArrayList all = DollStore.loadModels(this.activity);
        for (Object item : all) {
            ChatModel model = (ChatModel) item;
            if (!Objects.equals(model.providerId, this.provider.id)) {
                models.put(model.toJson());
            }
        }
        // Both lists are written in one synchronous commit, so they change together before the
        // dialog closes and the list refreshes.
        AppPrefs.prefs(this.activity).edit().putString("pv_list", providers.toString())
                .putString("pv_models", models.toString()).commit();
        this.deleteTarget.setValue(null);
        // refreshCounter must hold a Number. Raising it by one is what signals the list to reload.
        this.refreshCounter.setValue(((Number) this.refreshCounter.getValue()).intValue() + 1);
        return Unit.INSTANCE;
    }
}
