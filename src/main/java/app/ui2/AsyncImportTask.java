/*
 * Runs one of four jobs chosen by kind, and each job reads the nine Object fields with its own
 * meaning. Kind 0 imports a doll and posts the FillResult to the UI thread. Kind 1 unpacks
 * animation sources into a new import session, assigns the files to slots and posts the session to
 * the UI thread. Kind 2 applies a FillResult to Compose state. Any other kind sends a chat request
 * over HTTP and posts the parsed reply or an error to the main handler.
 */
package app.ui2;

import kotlin.collections.CollectionsKt;

import androidx.compose.runtime.MutableState;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.DollType;
import app.doll.SettingsReader;
import app.doll.Expanded;
import app.doll.FileGroup;
import app.doll.FillResult;
import app.doll.ImportError;
import app.doll.ImportItem;
import app.doll.ImportSession;
import app.doll.PlacementReport;
import app.doll.SlotAssigner;
import app.doll.SlotRole;
import app.norroren.BackgroundTask;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.memory.LlmClient;
import app.memory.ModelCallback;
import app.memory.StreamController;
import app.tasks.TaskRunnable;

import com.norroren.app.MainActivity;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AsyncImportTask implements Runnable {
    /**
     * Selects the branch in run: 0, 1 and 2 are the import steps, and every other value is the
     * HTTP request.
     */
    public final int kind;
    public final Object key;
    public final Object context;
    public final Object nameState;
    public final Object roleState;
    public final Object statusState;
    public final Object progressState;
    public final Object resultState;
    public final Object items;
    public final Object selected;

    /**
     * Builds the kind 2 step: the session goes in key, the FillResult in selected and the activity
     * in context, and the six states fill the remaining fields in argument order.
     */
    public AsyncImportTask(ImportSession importSession, FillResult fillResult, MainActivity mainActivity, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.kind = 2;
        this.key = importSession;
        this.selected = fillResult;
        this.context = mainActivity;
        this.nameState = mutableState;
        this.roleState = mutableState2;
        this.statusState = mutableState3;
        this.progressState = mutableState4;
        this.resultState = mutableState5;
        this.items = mutableState6;
    }

    /**
     * Builds the kind 1 unpack job; items holds the source list and selected holds the existing
     * Doll, which may be null.
     */
    public AsyncImportTask(MainActivity mainActivity, String str, List list, Doll doll, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5) {
        this.kind = 1;
        this.context = mainActivity;
        this.key = str;
        this.items = list;
        this.selected = doll;
        this.nameState = mutableState;
        this.roleState = mutableState2;
        this.statusState = mutableState3;
        this.progressState = mutableState4;
        this.resultState = mutableState5;
    }

    /**
     * Stores the arguments in field order for any kind, so the caller must supply the types that
     * run casts to for that kind; kind 0 and the request kind have no other constructor.
     */
    public AsyncImportTask(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, int i) {
        this.kind = i;
        this.context = obj;
        this.key = obj2;
        this.nameState = obj3;
        this.roleState = obj4;
        this.statusState = obj5;
        this.progressState = obj6;
        this.resultState = obj7;
        this.items = obj8;
        this.selected = obj9;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                MainActivity mainActivity = (MainActivity) this.context;
                ImportSession importSession = (ImportSession) this.key;
                FillResult fillResult;
                try {
                    // Any failure, including errors that are not exceptions, is replaced with a
                    // not-ok FillResult that carries a fixed message and an empty list, so the
                    // posted step always receives a result.
                    fillResult = SettingsReader.importDoll(mainActivity, importSession);
                } catch (Throwable th) {
                    EmptyList emptyList = EmptyList.INSTANCE;
                    fillResult = new FillResult(false, "导入没有完成，原有角色没有变化。请重试。", null, emptyList, false);
                }
                mainActivity.runOnUiThread(new AsyncActionTask(importSession, fillResult, mainActivity, (MutableState) this.nameState, (MutableState) this.roleState, (MutableState) this.statusState, (MutableState) this.progressState, (MutableState) this.resultState, (MutableState) this.items, (MutableState) this.selected));
                return;
            }
            case 1: {
                MainActivity mainActivity2 = (MainActivity) this.context;
                String label = (String) this.key;
                // The session is created before unpacking so that its root directory can hold the
                // expand folder; the failure path below deletes that directory.
                ImportSession importSessionCreateImportSession = DollStore.createImportSession(mainActivity2, DollType.ANIMATION, label);
                importSessionCreateImportSession.tag = this.items;
                Doll doll2 = (Doll) this.selected;
                String name2 = doll2 != null ? doll2.name : null;
                // Falls back to a fixed default label when there is no Doll or it has no name.
                if (name2 == null) {
                    name2 = "角色";
                }
                importSessionCreateImportSession.status = name2;
                File rootDir2 = importSessionCreateImportSession.rootDir;
                Expanded expanded2 = SettingsReader.unpackImportSources(mainActivity2, (List) this.items, new File(rootDir2, "expand"));
                Object items = expanded2.items;
                ImportError error = expanded2.error;
                MutableState mutableState3 = (MutableState) this.nameState;
                // Either an unpack error or an empty result aborts the job: the session directory
                // is removed, and a TaskRunnable (kind 4) shows the message through nameState and
                // roleState. The specific error text is used only when error is set.
                if (error != null || ((Collection) items).isEmpty()) {
                    String message = error != null ? SettingsReader.importErrorMessage(error) : "这个文件里没有找到能用的角色图。";
                    DollStore.deleteRecursively(rootDir2);
                    mainActivity2.runOnUiThread(new TaskRunnable(message, mutableState3, (MutableState) this.roleState, 4));
                    return;
                }
                List rules = SlotAssigner.slotOrder;
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
                for (Object importItem2 : (Iterable) items) {
                    arrayList3.add(((ImportItem) importItem2).relPath);
                }
                PlacementReport placementReportBuildLayout2 = SlotAssigner.buildLayout(arrayList3);
                // the slots come from the paths inside the import, the frames are read from the files on disk
                placementReportBuildLayout2 = SlotAssigner.onDisk(placementReportBuildLayout2, (Iterable) items);
                SlotRole slotRole2 = SlotRole.IDLE;
                // When no file landed in the idle slot but some are loose, every unpacked item,
                // not only the loose ones, becomes one idle group. The report is then rebuilt with
                // both list arguments empty and the same warnings. For example, 5 items with 2 in
                // another slot and 3 loose give an idle group of all 5 absolute paths, and the
                // other slot keeps its 2.
                if (!placementReportBuildLayout2.hasIdleFiles() && !placementReportBuildLayout2.loose.isEmpty()) {
                    ArrayList arrayList4 = new ArrayList(CollectionsKt.collectionSizeOrDefault((Iterable) items, 10));
                    Iterator it2 = ((Iterable) items).iterator();
                    while (it2.hasNext()) {
                        arrayList4.add(((ImportItem) it2.next()).absPath);
                    }
                    List listF2 = CollectionsKt.listOf(new FileGroup("loose", slotRole2, arrayList4, "待机"));
                    Map bySlot = placementReportBuildLayout2.bySlot;
                    Map map;
                    // The immutable singleton map is used only when no other slot has entries;
                    // otherwise a LinkedHashMap copy keeps the existing slot order and replaces or
                    // appends the IDLE entry.
                    if (bySlot.isEmpty()) {
                        map = Collections.singletonMap(slotRole2, listF2);
                        Intrinsics.checkNotNullExpressionValue(map, "singletonMap(...)");
                    } else {
                        AbstractMap linkedHashMapD2 = new LinkedHashMap(bySlot);
                        linkedHashMapD2.put(slotRole2, listF2);
                        map = linkedHashMapD2;
                    }
                    EmptyList emptyList = EmptyList.INSTANCE;
                    placementReportBuildLayout2 = new PlacementReport(map, emptyList, emptyList, placementReportBuildLayout2.warnings);
                }
                importSessionCreateImportSession.layout = placementReportBuildLayout2;
                // Posts the session, now carrying its layout, to BackgroundTask (kind 2) on the UI
                // thread together with four of the states.
                mainActivity2.runOnUiThread(new BackgroundTask(importSessionCreateImportSession, mutableState3, (MutableState) this.statusState, (MutableState) this.progressState, (MutableState) this.resultState, 2));
                return;
            }
            // The two busy flags and the session lock are cleared first, so they reset whether or
            // not the import succeeded.
            case 2: {
                ((MutableState) this.nameState).setValue(Boolean.FALSE);
                ((ImportSession) this.key).locked = false;
                ((MutableState) this.roleState).setValue(Boolean.FALSE);
                FillResult fillResult = (FillResult) this.selected;
                // On failure only the message is shown; the filled value, the reload and the stage
                // are left untouched.
                if (!fillResult.ok) {
                    ((MutableState) this.statusState).setValue(fillResult.message);
                    return;
                }
                ((MutableState) this.progressState).setValue(fillResult.filled);
                // After a success the overlay is asked to reload and the shared reload counter is
                // increased, and only then does the stage move to DONE.
                OverlayHelper.requestReload((MainActivity) this.context);
                ReloadCounter.increment();
                ((MutableState) this.resultState).setValue(null);
                ((MutableState) this.items).setValue(ImportStage.DONE);
                return;
            }
            default: {
                StreamController streamController = (StreamController) this.context;
                String apiKey = (String) this.key;
                String model = (String) this.nameState;
                JSONArray messages = (JSONArray) this.roleState;
                JSONArray requestArray = (JSONArray) this.statusState;
                JSONObject options = (JSONObject) this.progressState;
                ApiConfig apiConfig = (ApiConfig) this.resultState;
                String provider = (String) this.items;
                ModelCallback modelCallback = (ModelCallback) this.selected;
                // Stays as the reported error when the request was stopped by the user.
                String errorMessage = "__STOPPED__";
                // Starts as null so the catch block can tell whether a connection was opened
                // before the failure.
                HttpURLConnection connection = null;
                JSONObject responseJson;
                request: {
                    try {
                        // A controller that is already stopped ends the request before any network
                        // work; with no controller this check is skipped.
                        if (streamController != null && streamController.stopped) {
                            throw new InterruptedException("__STOPPED__");
                        }
                        if (apiKey == null || apiKey.length() == 0) {
                            throw new IllegalStateException("还没填 API key");
                        }
                        JSONObject requestBody = LlmClient.buildRequest(model, messages, requestArray, options);
                        // When a config is present and does not keep reasoning, the
                        // reasoning_content and reasoning keys are removed in place from every
                        // message object. A failure during this step is logged and the request
                        // still goes ahead.
                        if (apiConfig != null && !apiConfig.keepReasoning && messages.length() != 0) {
                            try {
                                int length = messages.length();
                                for (int index = 0; index < length; index++) {
                                    JSONObject message = messages.optJSONObject(index);
                                    if (message != null) {
                                        message.remove("reasoning_content");
                                        message.remove("reasoning");
                                    }
                                }
                            } catch (Throwable th3) {
                                DebugLog.warnWithError("Norroren", "stripReasoning failed", th3);
                            }
                        }
                        // Without a config the provider's default endpoint is used; an empty URL
                        // from either source aborts with a message.
                        String url = apiConfig == null ? ApiRequests.defaultEndpoint(provider) : ApiRequests.chatUrl(apiConfig, model);
                        if (url.length() == 0) {
                            throw new IllegalStateException("还没填接口地址");
                        }
                        connection = ApiRequests.openConnection(url, apiConfig, apiKey, "POST", true);
                        // The open connection is published on the controller while the call runs,
                        // and both exit paths clear it again.
                        if (streamController != null) {
                            streamController.connection = connection;
                        }
                        ApiRequests.writeBody(connection, requestBody.toString());
                        int responseCode = connection.getResponseCode();
                        String responseBody = ApiRequests.readBody(connection, responseCode);
                        DebugLog.info("NorrorenMemo", "[http] code=" + responseCode + " bodyLen=" + (responseBody == null ? -1 : responseBody.length()));
                        // Only 2xx replies are parsed, and a null parse still produces an error
                        // message, so success means a non-null JSON with a null error. Any other
                        // status code gets a message built from the code, the body, the URL and
                        // the request array.
                        if (responseCode >= 200 && responseCode < 300) {
                            responseJson = LlmClient.parseResponse(responseBody);
                            errorMessage = responseJson == null ? "模型返回结构不对" : null;
                        } else {
                            errorMessage = LlmClient.httpErrorMessage(responseCode, responseBody, url, requestArray);
                            responseJson = null;
                        }
                    } catch (Throwable th5) {
                        try {
                            // Once the controller reports stopped, the error stays the stop marker
                            // whatever the exception was; otherwise it is mapped from the provider
                            // and the throwable. The finally block disconnects and clears the
                            // controller even if that mapping throws.
                            if (streamController == null || !streamController.stopped) {
                                errorMessage = ApiRequests.errorMessage(provider, th5);
                            }
                        } finally {
                            if (connection != null) {
                                connection.disconnect();
                            }
                            if (streamController != null) {
                                streamController.connection = null;
                            }
                        }
                        responseJson = null;
                        // Leaves the labelled block so that the normal-path disconnect below does
                        // not run a second time.
                        break request;
                    }
                    connection.disconnect();
                    if (streamController != null) {
                        streamController.connection = null;
                    }
                }
                // The callback gets the JSON and the error on the main handler; every path except
                // a successful parse delivers a null JSON.
                LlmClient.mainHandler.post(new TaskRunnable(modelCallback, responseJson, errorMessage, 14));
                return;
            }
        }
    }
}
