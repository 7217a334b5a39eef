/*
 * Both actions read trimmed text from nameInput. Parameter order alone decides the mode: Activity
 * first gives mode 1, ApiConfig first gives mode 0. The states are used differently by mode: in
 * mode 0, nameError receives messages and resultState is a counter; in mode 1, nameError holds the
 * fetched list of model names and resultState receives the provider's refreshed name list.
 */
package app.provider;

import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.ChatModel;
import app.state.Counter;
import androidx.compose.runtime.MutableState;
import android.app.Activity;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Provider screen actions: renames the provider (mode 0) or adds the listed models that match the filter text (mode 1).
 */
public final class SelectAllCallback implements Function0 {
    public final int mode; public final Activity activity; public final ApiConfig provider; public final MutableState nameInput, nameError, resultState;

    public SelectAllCallback(Activity activity, ApiConfig provider, MutableState nameInput, MutableState nameError, MutableState resultState) {
        this.mode = 1; this.activity = activity; this.provider = provider; this.nameInput = nameInput; this.nameError = nameError; this.resultState = resultState;
    }
    public SelectAllCallback(ApiConfig provider, Activity activity, MutableState nameInput, MutableState nameError, MutableState resultState) {
        this.mode = 0; this.provider = provider; this.activity = activity; this.nameInput = nameInput; this.nameError = nameError; this.resultState = resultState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
        case 0: {
            // The entered name is trimmed before use, and an empty result is
            // rejected with a message rather than saved.
            String tt = StringsKt.trim((String)nameInput.getValue()).toString();
            MutableState st = nameError;
            if (tt.length() == 0) {
                st.setValue("名称不能为空");
            } else {
                ApiConfig provider = this.provider;
                // An unchanged name does nothing here: nothing is saved, the counter does not move
                // and nameError is left as it was.
                if (!tt.equals(provider.name)) {
                  Activity activity = this.activity;
                // The duplicate check gets the provider's own id along with the loaded list and
                // the new name.
                if (ApiRequests.isNameTaken(SettingsReader.loadProviders(activity), tt, provider.id)) {
                        st.setValue("已有同名供应商，换一个名字");
                    } else {
                        // The provider object is renamed in place before saving, so every holder
                        // of this same ApiConfig sees the new name.
                        provider.name = tt;
                        SettingsReader.saveProvider(activity, provider);
                        // bump to refresh
                        MutableState rv = resultState;
                        Counter.increment((Number)rv.getValue(), 1, rv);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        default: {
            // The filter is trimmed and lowercased with Locale.ROOT to match the lowercased names
            // below.
            String k = StringsKt.trim((String)nameInput.getValue()).toString().toLowerCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(k, "toLowerCase(...)");
            ApiConfig provider = this.provider;
            String id = provider.id;
            Activity activity = this.activity;
            ArrayList existing = DollStore.modelNames(activity, id);
            ArrayList additions = new ArrayList();
            // A null name list is treated as empty, so nothing is added, though the refreshed list
            // is still stored at the end.
            Iterable names = (List) nameError.getValue();
            for (Object item : names == null ? EmptyList.INSTANCE : names) {
                String n = (String) item;
                // An empty filter matches every name; otherwise a name is kept when its lowercased
                // form contains the filter.
                if (k.length() <= 0 || StringsKt.contains(n.toLowerCase(Locale.ROOT), k, false)) {
                    // existing is loaded once before the loop and not updated inside it, so a name
                    // that appears twice in the fetched list yields two new models.
                    if (!existing.contains(n)) {
                        ChatModel m = new ChatModel();
                        // Each new model gets a fresh random id plus fixed defaults: CHAT type,
                        // TEXT input and output, enabled and visible.
                        String r = SettingsReader.newRandomId();
                        Intrinsics.checkNotNullParameter(r, "<set-?>");
                        m.id = r;
                        Intrinsics.checkNotNullParameter(id, "<set-?>");
                        m.providerId = id;
                        Intrinsics.checkNotNullParameter(n, "<set-?>");
                        m.name = n;
                        m.type = "CHAT"; m.inputType = "TEXT"; m.outputType = "TEXT"; m.enabled = true; m.visible = true;
                        additions.add(m);
                    }
                }
            }
            if (!additions.isEmpty()) {
                if (!additions.isEmpty()) {
                  // The whole saved list is loaded once, all additions are merged into it, and it
                  // is written back in a single commit.
                  ArrayList all = DollStore.loadModels(activity);
                    for (ChatModel x : (Iterable<ChatModel>)additions) {
                        // replace a saved model with the same id, otherwise append it at the end
                        int found = -1;
                        for (int idx = 0; idx < all.size(); idx++) {
                            if (Intrinsics.areEqual(((ChatModel)all.get(idx)).id, x.id)) { found = idx; break; }
                        }
                        // Since each new id is random, the replace branch runs only if the id
                        // matches a saved one. An appended model's order is its index; with 3
                        // saved models, two additions get orders 3 and 4.
                        if (found >= 0) { all.set(found, x); }
                        else { x.order = all.size(); all.add(x); }
                    }
                    org.json.JSONArray ja = new org.json.JSONArray();
                    for (ChatModel x : (Iterable<ChatModel>)all) ja.put(x.toJson());
                    AppPrefs.prefs(activity).edit().putString("pv_models", ja.toString()).commit();
                }
            }
            // The refreshed names are read back from storage after the write, so resultState shows
            // what was actually saved.
            ArrayList refreshed = DollStore.modelNames(activity, provider.id);
            resultState.setValue(refreshed);
            return Unit.INSTANCE;
        }
        }
    }
}
