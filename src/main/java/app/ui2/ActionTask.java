/*
 * Packs one deferred UI action into a Function0 whose invoke() branches on kind. Each constructor
 * stores its arguments in the five untyped slots target, key, extra, counter and state, and the
 * matching case casts them back, so a slot's meaning changes with kind and a constructor must be
 * paired with a kind whose casts fit its argument order. Most branches write app storage through
 * SettingsReader, AppPrefs or PlacementPrefs and then step, set or clear Compose MutableState
 * values so the UI recomposes. Others open dialogs, start a file picker, launch a coroutine on the
 * IO dispatcher or start a background thread, and every branch returns Unit.
 */
package app.ui2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;
import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.crashlog.KeyMasker;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.norroren.MessageFormatter;
import app.cyvora.TimedPermissionCheck;
import app.telrelix.OverlayManager;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.DraftEntry;
import app.doll.MemoryNote;
import app.doll.PlacementPrefs;
import app.doll.Relation;
import app.doll.TriggerConfig;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.provider.FeatureController;
import app.sheet.ImportDialogs;
import app.sheet.LoadUsageTask;
import app.ui.ComponentStyle;
import app.ui.ChatState;
import app.ui.DispatchAction;
import app.ui.RecompositionCounter;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public final class ActionTask implements Function0 {

    /** 决定 a() 执行哪一种动作。 */
    public final int kind;
    /**
     * Holds the context or activity for kinds 5, 6, 7, 10, 11, 12 and default, but a TriggerConfig
     * for kind 0, a nullable Doll for 1, a MutableState for 2, a Function0 for 3, a CoroutineScope
     * for 4, a nullable ApiConfig for 8 and a list of byte arrays for 9.
     */
    public final Object target;
    /**
     * Usually a string id, but a MutableState for kinds 2, 10, 11 and default, a Function0 for
     * kind 4 and the list of file names for kind 9.
     */
    public final Object key;
    /**
     * The MainActivity for kinds 0 to 3 and the activity for 4, 8 and 9; otherwise a per-kind
     * payload such as a folder path, MemoryNote, Relation, entry list, callback or MutableState.
     */
    public final Object extra;
    /**
     * A MutableState for most kinds, but the completion callback for kind 5 and the second file
     * list for kind 9.
     */
    public final Object counter;
    /**
     * A MutableState for every kind except 9, where it carries a list of files.
     */
    public final Object state;

    /**
     * Builds kind 5, which clears memory folder paths under folderPath for the id folderKey and
     * then calls onDone.
     */
    public ActionTask(Activity activity, String folderKey, String folderPath, Function0 onDone, MutableState mutableState) {
        this.kind = 5;
        this.target = activity;
        this.key = folderKey;
        this.extra = folderPath;
        this.counter = onDone;
        this.state = mutableState;
    }

    /**
     * Builds kind 10: the first state holds the conflict mode, the second receives the summary
     * text and the third is set to true when the import finishes.
     */
    public ActionTask(Activity activity, List entries, MutableState mutableState, MutableState mutableState2, MutableState mutableState3) {
        this.kind = 10;
        this.target = activity;
        this.extra = entries;
        this.state = mutableState;
        this.counter = mutableState2;
        this.key = mutableState3;
    }

    /**
     * Slot layout read by kind 11 and by the default branch, where the four states are filled in
     * state, counter, extra, key order.
     */
    public ActionTask(Context context, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, int kind) {
        this.kind = kind;
        this.target = context;
        this.state = mutableState;
        this.counter = mutableState2;
        this.extra = mutableState3;
        this.key = mutableState4;
    }

    /**
     * Slot layout read by kinds such as 6, 7 and 12: target is the context, key the string id and
     * extra the per-kind payload.
     */
    public ActionTask(Context context, String str, Object obj, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.target = context;
        this.key = str;
        this.extra = obj;
        this.state = mutableState;
        this.counter = mutableState2;
    }

    /**
     * Builds kind 2; the third state lands in target, not in extra.
     */
    public ActionTask(MainActivity activity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.kind = 2;
        this.extra = activity;
        this.state = mutableState;
        this.counter = mutableState2;
        this.target = mutableState3;
        this.key = mutableState4;
    }

    /**
     * Slot layout read by kinds 0, 1 and 3, which cast extra to MainActivity and key to a string
     * id.
     */
    public ActionTask(MainActivity activity, String str, Object obj, MutableState mutableState, MutableState mutableState2, int kind) {
        this.kind = kind;
        this.extra = activity;
        this.key = str;
        this.target = obj;
        this.state = mutableState;
        this.counter = mutableState2;
    }

    /**
     * Builds kind 4; the callback goes into key and the second state into counter.
     */
    public ActionTask(CoroutineScope scope, MutableState mutableState, Activity activity, Function0 function0, MutableState mutableState2) {
        this.kind = 4;
        this.target = scope;
        this.state = mutableState;
        this.extra = activity;
        this.key = function0;
        this.counter = mutableState2;
    }

    /**
     * Slot layout read by kinds 8 and 9; key is Serializable so it can carry a string or a list of
     * names.
     */
    public ActionTask(Object obj, Activity activity, Serializable serializable, Object obj2, Object obj3, int kind) {
        this.kind = kind;
        this.target = obj;
        this.extra = activity;
        this.key = serializable;
        this.state = obj2;
        this.counter = obj3;
    }

    @Override // Function0
    public final Object invoke() {
        // Starts at 0 on every call; it is the loop index in kinds 5 and 7 and the count of newly
        // added providers in kind 10.
        int i = 0;
        switch (this.kind) {
            case 0:
                TriggerConfig triggerConfig = (TriggerConfig) this.target;
                String str = triggerConfig.priority;
                // Cycles priority normal to high to top; any other value, including top or an
                // unknown string, becomes normal, so "high" is saved as "top" and "top" wraps back
                // to "normal".
                TriggerConfig triggerConfig2 = new TriggerConfig(triggerConfig.triggers, Intrinsics.areEqual(str, "normal") ? "high" : Intrinsics.areEqual(str, "high") ? "top" : "normal");
                // The anchor read from state is part of where the new trigger config is saved for
                // the id in key.
                String anchor = (String) ((MutableState) this.state).getValue();
                PlacementPrefs.saveTriggers((MainActivity) this.extra, (String) this.key, anchor, triggerConfig2);
                MutableState mutableState = (MutableState) this.counter;
                // Bumping the counter gives composables reading it a changed value, so they
                // re-read the saved triggers.
                mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
                OverlayHelper.requestReload((MainActivity) this.extra);
                return Unit.INSTANCE;
            case 1:
                MainActivity mainActivity = (MainActivity) this.extra;
                // An empty group string moves the doll with id key out of its group.
                DollStore.setDollGroup(mainActivity, (String) this.key, "");
                ((MutableState) this.state).setValue(null);
                MutableState mutableState2 = (MutableState) this.counter;
                mutableState2.setValue(Integer.valueOf(((Number) mutableState2.getValue()).intValue() + 1));
                ReloadCounter.increment();
                Doll doll = (Doll) this.target;
                // A missing doll or name gives an empty name inside the message rather than
                // failing.
                String dollName = doll != null ? doll.name : null;
                if (dollName == null) {
                    dollName = "";
                }
                String infoMessage = "\u300c" + dollName + "\u300d\u56de\u5230\u4e86\u672a\u5206\u7ec4\u3002";
                Intrinsics.checkNotNullParameter(infoMessage, "msg");
                // A failing dialog is ignored, so the storage and state updates above still stand.
                try {
                    OverlayHelper.showInfoDialog(mainActivity, "\u5df2\u79fb\u51fa\u5206\u7ec4", infoMessage);
                } catch (Throwable unused) {
                }
                return Unit.INSTANCE;
            case 2:
                PickFileHolder pickFileHolder = PickFileActivity.holder;
                MutableState mutableState3 = (MutableState) this.counter;
                MutableState mutableState4 = (MutableState) this.target;
                MutableState mutableState5 = (MutableState) this.key;
                MainActivity mainActivity2 = (MainActivity) this.extra;
                MutableState mutableState6 = (MutableState) this.state;
                // The import listener is registered before the picker starts, so it is in place
                // when the picker returns.
                PickFileLauncher.setCallback(new ModelImportListener(mainActivity2, mutableState6, mutableState3, mutableState4, mutableState5));
                PickFileLauncher.startPickActivity(mainActivity2, true);
                return Unit.INSTANCE;
            case 3:
                Context context = (MainActivity) this.extra;
                Intrinsics.checkNotNullParameter(context, "ctx");
                // Resets the bubble_color preference scoped to the id in key to 0, then steps the
                // state value by 1 and runs the callback in target.
                AppPrefs.prefs(context).edit().putInt(SettingsReader.scopedKey((String) this.key, "bubble_color"), 0).apply();
                MutableState mutableState7 = (MutableState) this.state;
                Counter.step((Number) mutableState7.getValue(), 1, mutableState7);
                ((Function0) this.target).invoke();
                ((MutableState) this.counter).setValue(Boolean.FALSE);
                RecompositionCounter.increment();
                return Unit.INSTANCE;
            case 4:
                MutableState mutableState8 = (MutableState) this.state;
                // The flag is set to true on the calling thread before the coroutine starts, and
                // the same state is handed to the check so it can be read and changed there.
                mutableState8.setValue(Boolean.TRUE);
                BuildersKt.launch((CoroutineScope) this.target, Dispatchers.getIO(), CoroutineStart.DEFAULT, new TimedPermissionCheck((Activity) this.extra, (Function0) this.key, mutableState8, (MutableState) this.counter, null));
                return Unit.INSTANCE;
            case 5:
                Context context2 = (Activity) this.target;
                String folderDollId = (String) this.key;
                String deletedFolder = (String) this.extra;
                try {
                    Context applicationContext = context2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    // Loads the memory list for the doll id, edits its objects in place and writes
                    // the same array back through trimMemoryList.
                    JSONArray loadMemoryList = SettingsReader.loadMemoryList(applicationContext, folderDollId);
                    int length = loadMemoryList.length();
                    while (i < length) {
                        JSONObject optJSONObject = loadMemoryList.optJSONObject(i);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("folderPath", "");
                            // Matches the deleted folder itself or any path below it: deleting
                            // "a/b" clears "a/b" and "a/b/c" but not "a/bc", because of the added
                            // slash.
                            if (Intrinsics.areEqual(optString, deletedFolder) || StringsKt.startsWith(optString, deletedFolder + "/", false)) {
                                optJSONObject.put("folderPath", "");
                            }
                        }
                        i++;
                    }
                    Context applicationContext2 = context2.getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
                    SettingsReader.trimMemoryList(applicationContext2, folderDollId, loadMemoryList);
                } catch (Throwable th) {
                    // A load or save failure is only logged; the state step and onDone below run
                    // either way.
                    DebugLog.warnWithError("Norroren", "deleteFolder \u5931\u8d25", th);
                }
                MutableState mutableState9 = (MutableState) this.state;
                Counter.step((Number) mutableState9.getValue(), 1, mutableState9);
                ((Function0) this.counter).invoke();
                return Unit.INSTANCE;
            case 6:
                Context context3 = (Activity) this.target;
                MemoryNote memoryNote = (MemoryNote) this.extra;
                MutableState mutableState10 = (MutableState) this.state;
                MutableState mutableState11 = (MutableState) this.counter;
                Context applicationContext3 = context3.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext3, "getApplicationContext(...)");
                String noteTitle = memoryNote.title;
                String noteDollId = (String) this.key;
                // Removes the memory's links by title first, then the memory by id, both under the
                // doll id in key.
                SettingsReader.deleteMemoryLink(applicationContext3, noteDollId, noteTitle);
                Context applicationContext4 = context3.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext4, "getApplicationContext(...)");
                SettingsReader.deleteMemory(applicationContext4, noteDollId, memoryNote.id);
                // Clears the selection state, then steps the counter so lists depending on it
                // refresh.
                mutableState10.setValue(null);
                Counter.step((Number) mutableState11.getValue(), 1, mutableState11);
                return Unit.INSTANCE;
            case 7:
                Activity activity = (Activity) this.target;
                String linkDollId = (String) this.key;
                Relation relation = (Relation) this.extra;
                try {
                    JSONArray loadMemoryLinks = SettingsReader.loadMemoryLinks(activity, linkDollId);
                    JSONArray jSONArray = new JSONArray();
                    int length2 = loadMemoryLinks.length();
                    while (i < length2) {
                        JSONObject optJSONObject2 = loadMemoryLinks.optJSONObject(i);
                        // Keeps every link unless source, target and type all equal the
                        // relation's; a link differing in any one field stays, and every copy
                        // matching all three is dropped.
                        if (optJSONObject2 != null && (!Intrinsics.areEqual(optJSONObject2.optString("source"), relation.sourceId) || !Intrinsics.areEqual(optJSONObject2.optString("target"), relation.targetId) || !Intrinsics.areEqual(optJSONObject2.optString("type"), relation.relationType))) {
                            jSONArray.put(optJSONObject2);
                        }
                        i++;
                    }
                    // Any exception while loading or writing is swallowed, and the state below is
                    // still cleared and stepped.
                    AppPrefs.F(activity, linkDollId, jSONArray.toString());
                } catch (Throwable unused2) {
                }
                ((MutableState) this.state).setValue(null);
                MutableState mutableState12 = (MutableState) this.counter;
                Counter.step((Number) mutableState12.getValue(), 1, mutableState12);
                return Unit.INSTANCE;
            case 8:
                // Without a provider, the busy flag goes false and an error message is placed in
                // counter; otherwise a page is opened whose name is "models:" followed by the id
                // in key.
                if (((ApiConfig) this.target) == null) {
                    ((MutableState) this.state).setValue(Boolean.FALSE);
                    ((MutableState) this.counter).setValue("\u4f9b\u5e94\u5546\u4e0d\u5b58\u5728\uff0c\u65e0\u6cd5\u62c9\u53d6");
                } else {
                    FeatureController.openPage((Activity) this.extra, "models:".concat((String) this.key));
                }
                return Unit.INSTANCE;
            case 9:
                ArrayList list = (ArrayList) this.target;
                // The byte arrays in target and the names in key are read by the same index, so
                // key must hold at least as many entries as target.
                if (!list.isEmpty()) {
                    int size = list.size();
                    for (int fileIndex = 0; fileIndex < size; fileIndex++) {
                        byte[] bArr = (byte[]) list.get(fileIndex);
                        String fileName = (String) ((ArrayList) this.key).get(fileIndex);
                        Activity activity2 = (Activity) this.extra;
                        // With no activity, each file is skipped without any message.
                        if (activity2 != null) {
                            if (bArr == null) {
                                ImportDialogs.showMessage(activity2, "\u65e0\u6cd5\u5bfc\u5165", "\u8bfb\u53d6\u5206\u4eab\u7684\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002");
                            } else if (bArr.length > 16777216) {
                                ImportDialogs.showMessage(activity2, "\u65e0\u6cd5\u5bfc\u5165", "\u6587\u4ef6\u8d85\u8fc7 16 MiB\uff0c\u4e0d\u53ef\u80fd\u662f\u4e00\u4e2a\u5408\u6cd5\u7684 AKCP \u5bb9\u5668\u3002");
                            } else {
                                // A null or empty name falls back to a default name that already
                                // carries the required suffix.
                                String importName = (fileName == null || fileName.length() == 0) ? "shared.aivora" : fileName;
                                // The suffix is 7 characters and compared case-sensitively, so the
                                // name must be longer than the suffix alone; one character plus
                                // the lowercase suffix passes, while an uppercase suffix or the
                                // bare suffix is rejected.
                                if (importName.length() <= 7 || !StringsKt.endsWith(importName, ".aivora", false)) {
                                    ImportDialogs.showMessage(activity2, "\u65e0\u6cd5\u5bfc\u5165", "\u8fd9\u4e0d\u662f Aivora \u5bfc\u51fa\u6587\u4ef6。\n\nAKCP \u5bb9\u5668\u53ea\u63a5\u53d7\u4ee5\u5c0f\u5199 .aivora \u7ed3\u5c3e\u7684\u6587\u4ef6\uff1b\u6539\u8fc7\u540e\u7f00\u7684\u6587\u4ef6\u6309\u534f\u8bae\u8981\u6c42\u4e00\u5f8b\u62d2\u7edd\u3002");
                                } else {
                                    // The dialog content receives this reference, which is filled
                                    // only after showComposeDialog returns the dialog.
                                    AtomicReference atomicReference = new AtomicReference();
                                    atomicReference.set(ComponentStyle.showComposeDialog(activity2, "\u5bfc\u5165 Aivora \u914d\u7f6e", null, new ComposableLambdaImpl(-881124691, true, new ChatState(activity2, bArr, importName, atomicReference, 15))));
                                }
                            }
                        }
                    }
                }
                // The files in state are offered together in one dialog whose title carries their
                // count, with the list in counter passed along.
                ArrayList list2 = (ArrayList) this.state;
                if (!list2.isEmpty()) {
                    AtomicReference atomicReference2 = new AtomicReference();
                    String title = MessageFormatter.format(list2.size(), "\u5bfc\u5165 AEX \u914d\u7f6e\uff08", " \u4e2a\u6587\u4ef6）");
                    atomicReference2.set(ComponentStyle.showComposeDialog((Activity) this.extra, title, null, new ComposableLambdaImpl(1270481674, true, new ChatState((Activity) this.extra, list2, (ArrayList) this.counter, atomicReference2, 12))));
                }
                return Unit.INSTANCE;
            case 10:
                // The conflict mode applies to a provider whose name equals an entry's label: 0
                // skips it, 1 overwrites it and any other value adds a renamed copy.
                int intValue = ((Number) ((MutableState) this.state).getValue()).intValue();
                Activity activity3 = (Activity) this.target;
                Context applicationContext5 = activity3.getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext5, "getApplicationContext(...)");
                List<DraftEntry> list3 = (List) this.extra;
                Iterator it = list3.iterator();
                int overwrittenCount = 0;
                int skippedCount = 0;
                int modelCount = 0;
                while (it.hasNext()) {
                    DraftEntry draftEntry = (DraftEntry) it.next();
                    String entryLabel = draftEntry.label;
                    // Providers are reloaded for each entry, so a provider saved earlier in this
                    // loop can match a later entry with the same label.
                    ArrayList loadProviders = SettingsReader.loadProviders(applicationContext5);
                    Iterator it2 = loadProviders.iterator();
                    ApiConfig apiConfig;
                    // Finds the first provider whose name equals the label, or leaves apiConfig
                    // null.
                    while (true) {
                        if (!it2.hasNext()) {
                            apiConfig = null;
                            break;
                        }
                        Object next = it2.next();
                        apiConfig = (ApiConfig) next;
                        if (Intrinsics.areEqual(apiConfig.name, entryLabel)) {
                            break;
                        }
                    }
                    if (apiConfig != null && intValue == 0) {
                        skippedCount++;
                    } else if (apiConfig != null && intValue == 1) {
                        // Overwrite keeps the provider's id and name and replaces its base URL,
                        // encrypted key and enabled flag, then adds its models to the model count.
                        apiConfig.baseUrl = ApiRequests.normalizeBaseUrl(draftEntry.source);
                        apiConfig.setApiKey(KeyMasker.encrypt(draftEntry.mimeType));
                        apiConfig.enabled = draftEntry.pinned;
                        SettingsReader.saveProvider(applicationContext5, apiConfig);
                        modelCount += ImportDialogs.importModels(applicationContext5, apiConfig.id, draftEntry);
                        overwrittenCount++;
                    } else {
                        // A new provider always gets a fresh random id, both when there is no name
                        // clash and when a copy is made.
                        ApiConfig apiConfig2 = new ApiConfig();
                        apiConfig2.setId(SettingsReader.newRandomId());
                        if (apiConfig != null) {
                            String baseLabel = draftEntry.label;
                            Iterable<ApiConfig> loadProviders2 = SettingsReader.loadProviders(applicationContext5);
                            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(loadProviders2, 10));
                            for (ApiConfig apiConfig3 : loadProviders2) {
                                arrayList.add(apiConfig3.name);
                            }
                            Set existingNames = CollectionsKt.toSet(arrayList);
                            // Builds a free copy name: the label plus a copy suffix, then numbered
                            // suffixes from 2 upward; if both the label and its plain copy name
                            // exist, the number 2 is tried next, then 3.
                            str = baseLabel.concat("\uff08\u526f\u672c\uff09");
                            int copyNumber = 2;
                            while (existingNames.contains(str)) {
                                str = baseLabel + "\uff08\u526f\u672c " + copyNumber + "\uff09";
                                copyNumber++;
                            }
                        } else {
                            // Without a name clash, the label is used unchanged.
                            str = draftEntry.label;
                        }
                        apiConfig2.setName(str);
                        apiConfig2.baseUrl = ApiRequests.normalizeBaseUrl(draftEntry.source);
                        apiConfig2.setApiKey(KeyMasker.encrypt(draftEntry.mimeType));
                        apiConfig2.enabled = draftEntry.pinned;
                        SettingsReader.saveProvider(applicationContext5, apiConfig2);
                        modelCount += ImportDialogs.importModels(applicationContext5, apiConfig2.id, draftEntry);
                        // Counts providers added in this branch, whether renamed or not.
                        i++;
                    }
                }
                // Each count line is added only when its count is above zero, and the closing note
                // is always appended.
                StringBuilder sb = new StringBuilder("\u5bfc\u5165\u5b8c\u6210\u3002");
                if (i > 0) {
                    sb.append("\n\u65b0\u589e\u4f9b\u5e94\u5546 ");
                    sb.append(i);
                    sb.append(" \u4e2a");
                }
                if (overwrittenCount > 0) {
                    sb.append("\n\u8986\u76d6\u4f9b\u5e94\u5546 ");
                    sb.append(overwrittenCount);
                    sb.append(" \u4e2a");
                }
                if (modelCount > 0) {
                    sb.append("\n\u65b0\u589e\u6a21\u578b ");
                    sb.append(modelCount);
                    sb.append(" \u4e2a");
                }
                if (skippedCount > 0) {
                    sb.append("\n\u8df3\u8fc7\u540c\u540d\u4f9b\u5e94\u5546 ");
                    sb.append(skippedCount);
                    sb.append(" \u4e2a");
                }
                sb.append("\n\n\u5bc6\u94a5\u5df2\u52a0\u5bc6\u4fdd\u5b58\uff0c\u53ef\u5728\u4f9b\u5e94\u5546\u8be6\u60c5\u91cc\u6838\u5bf9。");
                String sb2 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(sb2, "toString(...)");
                ((MutableState) this.counter).setValue(sb2);
                ((MutableState) this.key).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                MutableState mutableState13 = (MutableState) this.state;
                // While the flag is true a repeat call does nothing; the flag and the other two
                // states are handed to the DispatchAction given to the task.
                if (!((Boolean) mutableState13.getValue()).booleanValue()) {
                    mutableState13.setValue(Boolean.TRUE);
                    // The export runs on a new thread, with the boolean in counter read once at
                    // call time.
                    new Thread(new LoadUsageTask(((Activity) this.target).getApplicationContext(), ((Boolean) ((MutableState) this.counter).getValue()).booleanValue(), (Activity) this.target, new DispatchAction(mutableState13, (MutableState) this.extra, (MutableState) this.key, 25)), "dh-export").start();
                }
                return Unit.INSTANCE;
            case 12:
                float floatValue = ((Number) ((MutableState) this.state).getValue()).floatValue();
                float floatValue2 = ((Number) ((MutableState) this.counter).getValue()).floatValue();
                // Saves the home position from the two float states for the id in key before the
                // overlay is dismissed and the callback runs.
                SettingsReader.setHomePosition((Context) this.target, (String) this.key, floatValue, floatValue2);
                OverlayManager.dismissPrimary();
                ((Function0) this.extra).invoke();
                return Unit.INSTANCE;
            default:
                Context context4 = (Context) this.target;
                Intrinsics.checkNotNullParameter(context4, "ctx");
                DisplayMetrics displayMetrics = context4.getResources().getDisplayMetrics();
                // Clamping to at least 1 keeps the divisions below from dividing by zero.
                float max = Math.max(1, displayMetrics.widthPixels);
                float max2 = Math.max(1, displayMetrics.heightPixels);
                // A 24 dp margin expressed as a fraction of the screen: with density 2 and width
                // 1080, 48 / 1080 gives about 0.044, so the x range is about 0.044 to 0.956.
                float f = displayMetrics.density * 24.0f;
                float marginX = f / max;
                float marginY = f / max2;
                float[] fArr = {marginX, marginY, 1.0f - marginX, 1.0f - marginY};
                // Writes the left bound through OverlayManager.setStateValue and the top, right
                // and bottom bounds straight into the other states.
                OverlayManager.setStateValue((MutableState) this.state, fArr[0]);
                ((MutableState) this.counter).setValue(Float.valueOf(fArr[1]));
                ((MutableState) this.extra).setValue(Float.valueOf(fArr[2]));
                ((MutableState) this.key).setValue(Float.valueOf(fArr[3]));
                return Unit.INSTANCE;
        }
    }
}
