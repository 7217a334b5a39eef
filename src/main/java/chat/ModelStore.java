package chat;

import android.content.Context;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.memory.ChatModel;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * 某个供应商下的模型（好友模型配置页用）。
 */
public final class ModelStore {
    private ModelStore() {
    }

    /** 供应商下已启用的模型，按排序，JSON 形式。 */
    public static JSONArray getModels(Context context, String providerId) {
        JSONArray out = new JSONArray();
        ArrayList models = DollStore.modelsForProvider(context, providerId);
        for (int i = 0; i < models.size(); i++) {
            ChatModel model = (ChatModel) models.get(i);
            if (model.enabled) {
                out.put(model.toJson());
            }
        }
        return out;
    }

    /** 供应商的默认模型：当前选中的（pv_cur 为 "供应商|模型"）属于它就用它，否则取第一个已启用的模型。 */
    public static String getDefaultModel(Context context, String providerId) {
        String current = AppPrefs.prefs(context).getString("pv_cur", "");
        if (current != null) {
            int bar = current.indexOf('|');
            if (bar > 0 && current.substring(0, bar).equals(providerId) && bar + 1 < current.length()) {
                return current.substring(bar + 1);
            }
        }
        ArrayList models = DollStore.modelsForProvider(context, providerId);
        for (int i = 0; i < models.size(); i++) {
            ChatModel model = (ChatModel) models.get(i);
            if (model.enabled && model.id != null && model.id.length() > 0) {
                return model.id;
            }
        }
        return "";
    }
}
