/*
 * Bundles the click handlers of several Compose dialogs into one Function0. Each constructor
 * stores its arguments in six shared Object slots plus a mode, and invoke casts those slots back
 * according to mode. The handlers read and write Compose MutableState values and save their
 * changes through the store helpers (DollAnimations, ModelStore, PlacementPrefs, SettingsReader,
 * DollStore, AppPrefs). Several of them then bump a counter state or ReloadCounter and ask
 * OverlayHelper for a reload, so the UI redraws from the saved data. Modes 8 and 9 check a key,
 * swap the open dialog for a progress dialog and pass the work to a BackgroundTask on a new
 * thread.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.norroren.app.MainActivity;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

import app.backdrop.PermissionUtils;
import app.sheet.SheetUi;
import app.doll.Action;
import app.doll.AnchorLayout;
import app.doll.AppPrefs;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.DollAnimations;
import app.doll.NorrorenImporter;
import app.doll.SettingsReader;
import app.doll.MemoryNote;
import app.doll.PlacementPrefs;
import app.norroren.BackgroundTask;
import app.norroren.MessageFormatter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import app.quamera.InstalledModel;
import app.core.ModelStore;
import app.core.OverlayHelper;
import app.provider.ProviderDialogs;
import app.state.Counter;
import app.ui.ComponentStyle;
import app.backdrop.PermissionUtils;
import app.ui.ComposeLambdaSwitch;

/**
 * Click handlers for several Compose dialogs; {@code mode} selects which one runs.
 */
public final class ActionLambda implements Function0 {
    /**
     * Selects the branch of invoke; any value outside 0–9 makes invoke throw
     * IllegalArgumentException.
     */
    public final int mode;
    /**
     * The slots have no fixed meaning: each mode casts them to different types, so a constructor
     * and the mode it sets must agree, or invoke fails with a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object extra;
    public final Object fourth;
    public final Object fifth;

    /** mode=6 — clears the provider form. */
    public ActionLambda(MutableState status, MutableState url, MutableState selIndex,
                        MutableState expanded, MutableState modelLoading, MutableState statusHint) {
        mode = 6;
        this.first = status;
        this.second = url;
        this.third = selIndex;
        this.extra = expanded;
        this.fourth = modelLoading;
        this.fifth = statusHint;
    }

    /**
     * Runs the handler chosen by mode and returns Unit; the slot fields are copied into locals
     * first so each branch can cast them as it needs.
     */
    @Override
    public final Object invoke() {
        // Mode 3 falls back to this label when the doll or its name is null, so the confirmation
        // text can still be built.
        String dollName = "";
        Unit unit = Unit.INSTANCE;
        Object third = this.third;
        Object second = this.second;
        Object fifth = this.fifth;
        Object fourth = this.fourth;
        Object first = this.first;
        // Mode 0 sets this to 1 only when a model named after the pack is dropped, so the model
        // list is rewritten and its folder deleted only when something matched.
        int changed = 0;
        Object extra = this.extra;
        switch (mode) {
            case 0: {
                // uninstall everything a model pack brought in
                Action action = (Action) fifth;
                State selectedId = (MutableState) first;
                MutableState currentAction = (MutableState) second;
                MutableState frames = (MutableState) third;
                String pack = action.sourceId;
                // An action with an empty sourceId belongs to no pack, so the whole uninstall is
                // skipped and nothing is reloaded.
                if (pack.length() != 0) {
                    MainActivity activity = (MainActivity) extra;
                    String customFolder = (String) fourth;
                    // The action list is fetched once; each action whose sourceId equals the pack
                    // is deleted by id, and then deleteActionsBySource removes actions by source
                    // as well.
                    for (Action other : (ArrayList<Action>) DollAnimations.listActions(activity, customFolder)) {
                        if (Intrinsics.areEqual(other.sourceId, pack)) {
                            DollAnimations.deleteAction(activity, customFolder, other.id);
                        }
                    }
                    DollAnimations.deleteActionsBySource(activity, customFolder, pack);
                    // Installed models are looked up only when a folder is given; with a null or
                    // empty folder only the actions are removed.
                    if (customFolder != null && customFolder.length() != 0) {
                        // Copies the loaded models and rebuilds a kept list without the entry
                        // named after the pack; for example, models [a, pack, b] leave [a, b] and
                        // set changed.
                        ArrayList list = new ArrayList<>(ModelStore.loadModels(activity, customFolder));
                        ArrayList kept = new ArrayList<>(list.size());
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            InstalledModel model = (InstalledModel) iterator.next();
                            if (Intrinsics.areEqual(model.name, pack)) {
                                changed = 1;
                                continue;
                            }
                            kept.add(model);
                        }
                        if (changed != 0) {
                            ModelStore.saveModelList(activity, customFolder, kept);
                            // The model files sit under modelDir in a subfolder named by
                            // sanitizeId(pack), so the same mapping has to be used here to find
                            // them.
                            ModelStore.deleteRecursively(new File(ModelStore.modelDir(activity, customFolder),
                                    ModelStore.sanitizeId(pack)));
                        }
                    }
                    OverlayHelper.showInfoDialog(activity, "已卸载",
                            "「" + pack + "」带来的动作与资源都已删除。");
                    OverlayHelper.requestReload(activity);
                    // Re-reads the selected action after the deletion; if it no longer exists or
                    // has no frames, the frame state becomes an empty list instead of null.
                    currentAction.setValue(DollAnimations.findAction(activity, customFolder,
                            (String) selectedId.getValue()));
                    Action value = (Action) currentAction.getValue();
                    List actionFrames;
                    if (value == null || (actionFrames = value.frames) == null) {
                        actionFrames = EmptyList.INSTANCE;
                    }
                    frames.setValue(actionFrames);
                    ReloadCounter.increment();
                }
                return unit;
            }
            case 1: {
                // save the anchor of a layout with its offsets reset
                String value = (String) ((MutableState) first).getValue();
                AnchorLayout layout;
                // Keeps the anchor and fit of the shown layout and writes 0 for both offsets,
                // which resets the manual position; the layout is saved under the name read from
                // the first state.
                AnchorLayout updated = new AnchorLayout((layout = (AnchorLayout) fifth).anchor, layout.fit, 0.0F, 0.0F);
                String customFolder = (String) fourth;
                MainActivity activity = (MainActivity) extra;
                PlacementPrefs.saveLayout(activity, customFolder, value, updated);
                MutableState counter = (MutableState) second;
                // Writing counter + 1 changes the state's value, so its readers recompose; the
                // third state is then set to false.
                counter.setValue(ActionEditorDialog.readIntState(counter) + 1);
                OverlayHelper.requestReload(activity);
                ((MutableState) third).setValue(Boolean.FALSE);
                return unit;
            }
            case 2: {
                // toggle an action for a gesture; a null action clears them all
                String gestureTag = (String) fifth;
                MainActivity activity = (MainActivity) extra;
                String customFolder = (String) fourth;
                // The set keeps insertion order. Example: with {wave, spin} stored, actionId spin
                // saves {wave}, jump saves {wave, spin, jump}, and a null id saves an empty set.
                LinkedHashSet current = SettingsReader.loadGestureActions(activity, customFolder, gestureTag);
                String actionId = (String) second;
                if (actionId == null) {
                    current.clear();
                } else if (current.contains(actionId)) {
                    current.remove(actionId);
                } else {
                    current.add(actionId);
                }
                SettingsReader.saveGestureActions(activity, customFolder, gestureTag, current);
                MutableState refreshRow = (MutableState) first;
                // Bumps the row counter by one through Counter and then runs the refresh callback,
                // so the row redraws from the saved set.
                Counter.increment((Number) refreshRow.getValue(), 1, refreshRow);
                ((Function0) third).invoke();
                return unit;
            }
            case 3: {
                // move a doll into another folder
                MainActivity activity = (MainActivity) extra;
                String customFolder = (String) fourth;
                String target = (String) fifth;
                // Stores target as the group for customFolder, then clears the first state and
                // bumps both the local counter and the global ReloadCounter.
                DollStore.setDollGroup(activity, customFolder, target);
                ((MutableState) first).setValue(null);
                MutableState counter = (MutableState) second;
                counter.setValue(((Number) counter.getValue()).intValue() + 1);
                ReloadCounter.increment();
                Doll doll = (Doll) third;
                if (doll != null) {
                    String label = doll.name;
                    if (label != null) {
                        dollName = label;
                    }
                }
                String msg = "「" + dollName + "」现在在「" + target + "」。";
                // The move is already saved, so a failure while showing the confirmation is
                // swallowed instead of reaching the caller.
                try {
                    OverlayHelper.showInfoDialog(activity, "已移动", msg);
                } catch (Throwable ignored) {}
                return unit;
            }
            case 4: {
                // store the picked bubble colour for this folder
                int chosenColor = ((Number) ((Pair) fifth).getSecond()).intValue();
                MainActivity ctx = (MainActivity) extra;
                Intrinsics.checkNotNullParameter(ctx, "ctx");
                AppPrefs.prefs(ctx)
                    .edit().putInt(SettingsReader.scopedKey((String) fourth,
                            "bubble_color"), chosenColor).apply();
                MutableState tick = (MutableState) first;
                // The preference is written before the tick counter is bumped, the callback runs
                // and the second state is set to false, so later readers see the new colour.
                Counter.increment((Number) tick.getValue(), 1, tick);
                ((Function0) third).invoke();
                ((MutableState) second).setValue(Boolean.FALSE);
                // loads the bubble registry before the refresh
                WeakHashMap bubbles = PermissionUtils.registry;
                PermissionUtils.refresh();
                return unit;
            }
            case 5: {
                // fill the form with a preset provider (name, url)
                String[] pair = (String[]) extra;
                // pair holds the name at index 0 and the URL at index 1; the first state receives
                // the URL and the second state the name.
                String url = pair[1];
                ((MutableState) first).setValue(url);
                String name = pair[0];
                ((MutableState) second).setValue(name);
                ((MutableState) third).setValue(Boolean.FALSE);
                ProviderDialogs.setFlag((MutableState) fourth, true);
                // The hint quotes the preset's name; the flag in the fourth slot is set to true
                // before the hint text is stored.
                String hint = MessageFormatter.concat(
                        "已填入「", pair[0], "」的地址，如与你手上的不同可直接改上面的输入框");
                ((MutableState) fifth).setValue(hint);
                return unit;
            }
            // Resets the form: the first state becomes an empty string, the second the default
            // path, the third null and extra false; the flag in fourth becomes true and fifth gets
            // a prompt text.
            case 6: {
                ((MutableState) first).setValue("");
                ((MutableState) second).setValue("/chat/completions");
                ((MutableState) third).setValue(null);
                ((MutableState) extra).setValue(Boolean.FALSE);
                ProviderDialogs.setFlag((MutableState) fourth, true);
                ((MutableState) fifth).setValue("地址已清空，请填你自己的 API Base Url（支持 http:// 与 https://）");
                return unit;
            }
            case 7: {
                // create a new memory folder with a placeholder note
                MutableState groupName = (MutableState) first;
                // Trims whitespace and then leading and trailing slashes: "  /work/ " becomes
                // "work", while an inner slash, as in "a/b", stays.
                String fixed = StringsKt.trim(StringsKt.trim((String) groupName.getValue()).toString(), '/');
                // Blank names and names already in the list (exact match) are ignored, and the
                // input is left as typed.
                if (fixed.length() > 0 && !((List) extra).contains(fixed)) {
                    // The folder is recorded by appending one placeholder note whose folderPath is
                    // the new name, marked manual and with originDoll set to this customFolder.
                    MemoryNote note = new MemoryNote();
                    note.setTitle("新建文件夹：".concat(fixed));
                    note.content = "这个文件夹用来归类。你可以把这条改成别的，也可以直接往里面加条目。";
                    note.folderPath = fixed;
                    note.source = "manual";
                    String customFolder = (String) fourth;
                    note.originDoll = customFolder;
                    note.tags = new ArrayList<>();
                    Context applicationContext = ((Activity) fifth).getApplicationContext();
                    SettingsReader.appendMemory(applicationContext, customFolder, note);
                    // The input is cleared only after the note is written, then the counter is
                    // bumped and the close callback runs.
                    groupName.setValue("");
                    MutableState bumpRefresh = (MutableState) second;
                    Counter.increment((Number) bumpRefresh.getValue(), 1, bumpRefresh);
                    ((Function0) third).invoke();
                }
                return unit;
            }
            case 8: {
                // key must be 52 Base32 characters
                State key = (MutableState) first;
                // The check runs on the normalized key: it must be exactly 52 characters, each A–Z
                // ('[' follows 'Z') or 2–7 ('8' is excluded). Example: a 52-character key holding
                // a '0' is rejected.
                String keyStr = DollStore.normalizeKey((String) key.getValue());
                boolean invalid = keyStr.length() != 52;
                if (!invalid) {
                    for (int i = 0; i < keyStr.length(); i++) {
                        char ch = keyStr.charAt(i);
                        if (!((ch >= 'A' && ch < '[') || (ch >= '2' && ch < '8'))) {
                            invalid = true;
                            break;
                        }
                    }
                }
                if (invalid) {
                    ((MutableState) second)
                            .setValue("凭据不能为空（Aivora 生成的通常形如 XXXX-XXXX-…）");
                } else {
                    // The dialog held in extra, if any, is dismissed before the progress dialog
                    // opens; the task then gets the state's text as typed, and the normalized form
                    // serves only the check.
                    Dialog d = (Dialog) ((AtomicReference) extra).get();
                    if (d != null) d.dismiss();
                    String qCid = (String) key.getValue();
                    // The progress dialog is put into an AtomicReference that is handed to the
                    // task, so the worker thread can reach it after this handler returns.
                    AtomicReference decProgress = new AtomicReference<>();
                    ArrayList files = (ArrayList) fifth;
                    ComposeLambdaSwitch listContent = new ComposeLambdaSwitch(files, 5);
                    ComposableLambdaImpl content = new ComposableLambdaImpl(-155766171, true, listContent);
                    Activity activity = (Activity) fourth;
                    decProgress.set(ComponentStyle.showDialog(activity, "正在校验", null, content));
                    BackgroundTask task = new BackgroundTask(files, (ArrayList) third, qCid, activity, decProgress, 3);
                    // The work runs on a new named thread so the UI thread is not blocked;
                    // BackgroundTask mode 3 gets the lists from the fifth and third slots.
                    new Thread(task, "dh-aex-decrypt-multi").start();
                }
                return unit;
            }
            case 9: {
                // key must be 52 Base32 characters
                State key = (MutableState) first;
                // Same 52-character check as mode 8; on failure only the error text in the second
                // state is set.
                String raw = DollStore.normalizeKey((String) key.getValue());
                boolean invalid = raw.length() != 52;
                if (!invalid) {
                    for (int i = 0; i < raw.length(); i++) {
                        char ch = raw.charAt(i);
                        if (!((ch >= 'A' && ch < '[') || (ch >= '2' && ch < '8'))) {
                            invalid = true;
                            break;
                        }
                    }
                }
                if (invalid) {
                    ((MutableState) second).setValue("凭据应为 52 位 Base32（字母 A–Z 与数字 2–7）");
                } else {
                    Dialog d = (Dialog) ((AtomicReference) extra).get();
                    if (d != null) d.dismiss();
                    String qCid = (String) key.getValue();
                    AtomicReference decProgress = new AtomicReference<>();
                    // Here the progress dialog shows the shared SheetUi content, and
                    // BackgroundTask mode 4 gets the bytes from third and the folder from fourth.
                    ComposableLambdaImpl content = SheetUi.sheetContentLambda;
                    Activity activity = (Activity) fifth;
                    decProgress.set(ComponentStyle.showDialog(activity, "正在解密", null, content));
                    BackgroundTask task = new BackgroundTask((byte[]) third, qCid, (String) fourth, activity, decProgress, 4);
                    new Thread(task, "dh-akcp-decrypt").start();
                }
                return unit;
            }
            // A mode with no branch fails at once instead of doing nothing.
            default: throw new IllegalArgumentException("mode " + mode);
        }
    }

    /**
     * General constructor: the activity goes to extra, the folder to fourth, the third argument to
     * fifth and the three states to first, second and third; the caller picks the mode.
     */
    public ActionLambda(MainActivity activity, String customFolder, Object selectedTab,
                        MutableState name, MutableState note, MutableState type, int mode) {
        this.mode = mode;
        this.extra = activity;
        this.fourth = customFolder;
        this.fifth = selectedTab;
        this.first = name;
        this.second = note;
        this.third = type;
    }

    /** mode=2 — toggles an action for a gesture. */
    public ActionLambda(MainActivity activity, String customFolder, String gestureTag,
                        String actionId, Function0 refresh, MutableState refreshRow) {
        this.mode = 2;
        this.extra = activity;
        this.fourth = customFolder;
        this.fifth = gestureTag;
        this.second = actionId;
        this.third = refresh;
        this.first = refreshRow;
    }

    /**
     * Same slot layout as the constructor above but with looser types; callers whose fourth
     * argument is not a MutableState resolve here, as ThemeAlertContent does when it passes a
     * kotlin Pair for mode 4.
     */
    public ActionLambda(Object host, Object arg, Serializable payload, Object callback,
                        MutableState refresh, MutableState refreshFrames, int mode) {
        this.mode = mode;
        this.extra = host;
        this.fourth = arg;
        this.fifth = payload;
        this.third = callback;
        this.first = refresh;
        this.second = refreshFrames;
    }

    /** mode=7 — creates a new memory folder. */
    public ActionLambda(List existingGroups, Activity ctx, String customFolder,
                        Function0 onClose, MutableState reload, MutableState bumpRefresh) {
        this.mode = 7;
        this.extra = existingGroups;
        this.fifth = ctx;
        this.fourth = customFolder;
        this.third = onClose;
        this.first = reload;
        this.second = bumpRefresh;
    }

    /** mode=9 — checks the key and starts the decryption. */
    public ActionLambda(AtomicReference progressDialog, Activity ctx,
                        byte[] keyVerifiedEnc, String customFolder, MutableState dccAesProgress,
                        MutableState keyError) {
        // The byte array goes to third, where mode 9 reads it for BackgroundTask.
        this.mode = 9;
        this.extra = progressDialog;
        this.fifth = ctx;
        this.third = keyVerifiedEnc;
        this.fourth = customFolder;
        this.first = dccAesProgress;
        this.second = keyError;
    }

    /** mode=5 — fills the form with a preset provider; {@code pair} is (name, url). */
    public ActionLambda(String[] pair, MutableState status, MutableState url,
                        MutableState dialog, MutableState expanded, MutableState showStatusHint) {
        this.mode = 5;
        this.extra = pair;
        this.first = status;
        this.second = url;
        this.third = dialog;
        this.fourth = expanded;
        this.fifth = showStatusHint;
    }
}
