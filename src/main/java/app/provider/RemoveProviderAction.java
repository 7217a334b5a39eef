/*
 * Both actions mutate stored model data and then bump the counter in visibleState by one, so
 * observers refresh even when nothing changed. Mode 0 rewrites the whole saved model list without
 * the entry.
 */
package app.provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.memory.ChatModel;
import app.state.Counter;
import androidx.compose.runtime.MutableState;
import java.util.ArrayList;

/**
 * Mode 0 deletes the model from the saved list and clears the current selection if it pointed at it;
 * other modes hand the model id to AppPrefs. Both then bump the refresh counter.
 */
public final class RemoveProviderAction implements Function0 {
    public final int mode; public final Activity activity; public final ChatModel entry; public final MutableState visibleState;

    public RemoveProviderAction(Activity activity, ChatModel entry, MutableState visibleState, int mode) {
        this.mode = mode; this.activity = activity; this.entry = entry; this.visibleState = visibleState;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
        case 0: {
            String id = entry.id;
            Activity ctx = this.activity;
            Intrinsics.checkNotNullParameter(ctx, "ctx");
            ArrayList all = DollStore.loadModels(ctx);
            ArrayList filtered = new ArrayList();
            ChatModel found = null;
            int i = 0;
            // Every saved model whose id equals the entry id is left out of filtered, so
            // duplicates are all removed; found ends up as the last match.
            while (i < all.size()) {
                if (Intrinsics.areEqual(((ChatModel)all.get(i)).id, id)) found = (ChatModel)all.get(i); else filtered.add(all.get(i));
                i++;
            }
            // When no model matches, nothing is written and the current selection is left alone.
            if (found != null) {
                org.json.JSONArray ja = new org.json.JSONArray();
                for (ChatModel x : (Iterable<ChatModel>)filtered) ja.put(x.toJson());
                // The remaining models are written back as one JSON array under "pv_models";
                // commit writes synchronously.
                AppPrefs.prefs(ctx).edit().putString("pv_models", ja.toString()).commit();
                String cur = AppPrefs.prefs(ctx).getString("pv_cur", "");
                ChatModel m = found;
                String s1 = m.providerId != null ? m.providerId : "";
                String s2 = m.id != null ? m.id : "";
                // The current selection is stored as "providerId|id", with nulls read as empty;
                // for example "p1|m7" is cleared to "" only when the removed model has providerId
                // "p1" and id "m7".
                if (Intrinsics.areEqual(s1 + "|" + s2, cur)) AppPrefs.prefs(ctx).edit().putString("pv_cur", "").commit();
            }
            MutableState rv = visibleState;
            // The counter increments on every call, including when no model was found.
            Counter.increment((Number)rv.getValue(), 1, rv);
            return Unit.INSTANCE;
        }
        default: {
            String id = entry.id;
            Activity act = this.activity;
            // Selection is left to AppPrefs, keyed by the entry id alone.
            AppPrefs.selectModel(act, id);
            MutableState rv = visibleState;
            Counter.increment((Number)rv.getValue(), 1, rv);
            return Unit.INSTANCE;
        }
        }
    }
}
