package app.sheet;

import android.app.Activity;

import androidx.compose.runtime.Composer;

import app.backdrop.AnimConstants;
import app.doll.DraftEntry;
import app.doll.NorrorenImporter;
import app.doll.VendorKind;
import app.tasks.ImportDialogContent;
import app.ui2.ActionTask;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.functions.Function0;

/**
 * 导入相关的提示对话框。
 */
public final class ImportDialogs {
    public static final ImportDialogs INSTANCE = new ImportDialogs();

    private ImportDialogs() {
    }

    /** Shows a message whose only button, "知道了", closes the dialog. */
    public static void showMessage(Activity activity, String title, String message) {
        showMessage(activity, title, message, null);
    }

    /**
     * Shows a message with one button. With an onConfirm the button reads "继续" and runs it;
     * without one it reads "知道了" and only closes the dialog.
     */
    public static void showMessage(Activity activity, String title, String message, Function0 onConfirm) {
        // A finishing activity gets no dialog: the call returns at once and onConfirm never runs.
        if (activity.isFinishing()) {
            return;
        }
        // With onConfirm, a second button "取消" is added and only closes the dialog. Without
        // onConfirm there is one button and no listener.
        AnimConstants.showDialog(activity, title, AnimConstants.buildMessageView(activity, message),
                onConfirm != null ? "继续" : "知道了", onConfirm != null ? "取消" : null,
                onConfirm != null ? (dialog, which) -> onConfirm.invoke() : null);
    }

    /** name itself when no provider has it yet, otherwise name followed by " 2", " 3"... (the first one free). */
    public static String uniqueProviderName(android.content.Context context, String name) {
        // Names are compared exactly, case and spaces included. For example, with "A" and "A 2"
        // taken, "A" gives "A 3".
        java.util.HashSet<String> taken = new java.util.HashSet<>();
        for (app.memory.ApiConfig provider : app.doll.SettingsReader.loadProviders(context)) {
            taken.add(provider.name);
        }
        if (!taken.contains(name)) {
            return name;
        }
        // Numbering starts at 2, so the first copy reads "name 2". The lowest free number wins:
        // with "A" and "A 3" taken, "A" gives "A 2".
        int n = 2;
        while (taken.contains(name + " " + n)) {
            n++;
        }
        return name + " " + n;
    }

    /**
     * Imports shared files: Aivora (AKCP) containers and AEX files go their separate ways
     * (app.ui2.ActionTask kind 9 checks each and opens its dialog).
     */
    public final void show(Activity activity, ArrayList files, ArrayList names) {
        // Each file keeps its name because both lists of a group grow together, in the order of
        // files.
        ArrayList akcpFiles = new ArrayList();
        ArrayList akcpNames = new ArrayList();
        ArrayList aexFiles = new ArrayList();
        ArrayList aexNames = new ArrayList();
        for (int i = 0; i < files.size(); i++) {
            byte[] data = (byte[]) files.get(i);
            // A names list shorter than files leaves the remaining names null.
            Object name = i < names.size() ? names.get(i) : null;
            // A null entry is not inspected and goes with the AEX files.
            if (data != null && NorrorenImporter.detectFormat(data) == VendorKind.AKCP) {
                akcpFiles.add(data);
                akcpNames.add(name);
            } else {
                aexFiles.add(data);
                aexNames.add(name);
            }
        }
        // Both groups go to one task, even when one of them is empty.
        new ActionTask(akcpFiles, activity, akcpNames, aexFiles, aexNames, 9).invoke();
    }

    /** The credential dialog for AEX files. */
    public final void show(Activity activity, ArrayList files, ArrayList names, AtomicReference dialog, Composer composer, int changed) {
        ImportDialogPanels.Batch(activity, files, names, dialog, composer, changed);
    }

    /** The confirmation of what decrypted files hold. */
    public final void showWithName(Activity activity, ImportDialogContent content, String title, AtomicReference dialog, Composer composer, int changed) {
        ImportDialogPanels.Item(activity, content, title, dialog, composer, changed);
    }

    /** The confirmation of the providers a parsed file holds. */
    public final void showList(Activity activity, List entries, String title, AtomicReference dialog, Composer composer, int changed) {
        ImportDialogPanels.Entries(activity, entries, title, dialog, composer, changed);
    }

    /** The credential dialog for one Aivora file. */
    public final void showBytes(Activity activity, byte[] bytes, String name, AtomicReference dialog, Composer composer, int changed) {
        ImportDialogPanels.Bytes(activity, bytes, name, dialog, composer, changed);
    }

    /** The body of the provider-data export dialog. */
    public final void Content(Activity activity, AtomicReference dialog, Composer composer, int changed) {
        ProviderExportPanel.Content(activity, dialog, composer, changed);
    }

    /** One provider entry of an import. */
    public final void showDraftSheet(DraftEntry entry, Composer composer, int changed) {
        ImportDialogPanels.Draft(entry, composer, changed);
    }

    /** Adds the imported provider entry's models to providerId, as the DraftEntry form does. */
    public static int importModels(android.content.Context context, String providerId, app.doll.ImportEntry entry) {
        DraftEntry draft = new DraftEntry();
        // The model list is copied, so the draft does not share it. A null models list gives null
        // segments and 0 added.
        draft.segments = entry.models == null ? null : new ArrayList(entry.models);
        return importModels(context, providerId, draft);
    }

    /**
     * Adds the draft provider's models (segments: model names, or model objects with "id" or
     * "name") to the provider providerId as chat models, skipping names it already has; returns
     * how many were added.
     */
    public static int importModels(android.content.Context context, String providerId, DraftEntry entry) {
        if (entry.segments == null) {
            return 0;
        }
        // The existing names are loaded once and extended as models are added, so a name repeated
        // within segments is added only once.
        ArrayList existing = app.doll.DollStore.modelNames(context, providerId);
        int added = 0;
        for (Object segment : entry.segments) {
            String name;
            if (segment instanceof org.json.JSONObject) {
                org.json.JSONObject model = (org.json.JSONObject) segment;
                // "name" wins over "id": {"id":"m1"} gives "m1" and {"id":"m1","name":"M"} gives
                // "M". An object with neither gives "" and is skipped.
                name = model.optString("name", model.optString("id", ""));
            } else {
                // Other segments are used through toString, so a plain string is used as is.
                name = segment == null ? "" : segment.toString();
            }
            if (name.length() == 0 || existing.contains(name)) {
                continue;
            }
            app.memory.ChatModel model = new app.memory.ChatModel();
            // Each model gets a new random id; only the name and providerId come from the import.
            model.id = app.doll.SettingsReader.newRandomId();
            model.providerId = providerId;
            model.name = name;
            app.doll.DollStore.saveModel(context, model);
            existing.add(name);
            added++;
        }
        return added;
    }

    /**
     * The providers to export (app.ui2.ActionTask kind 11, "dh-export"); withKeys keeps each one's API key, otherwise
     * loadUsage leaves it out.
     */
    public static ArrayList openSource(android.content.Context context, boolean withKeys) {
        // withKeys is not read here. All stored providers are returned, and loadUsage drops the
        // keys later.
        return app.doll.SettingsReader.loadProviders(context);
    }

    /**
     * The export text of the given providers: {"providers": [...]}, each provider with the names of its models under
     * "models"; its "apiKey" only when withKeys.
     */
    public static String loadUsage(android.content.Context context, ArrayList providers, boolean withKeys) throws org.json.JSONException {
        org.json.JSONArray list = new org.json.JSONArray();
        for (Object item : providers) {
            app.memory.ApiConfig provider = (app.memory.ApiConfig) item;
            org.json.JSONObject json = provider.toJson();
            if (!withKeys) {
                json.remove("apiKey");
            }
            // Only model names are exported, not full model records.
            json.put("models", new org.json.JSONArray(app.doll.DollStore.modelNames(context, provider.id)));
            list.put(json);
        }
        // The output is indented by 2 spaces. An empty provider list still yields the "providers"
        // key with an empty array.
        return new org.json.JSONObject().put("providers", list).toString(2);
    }
}
