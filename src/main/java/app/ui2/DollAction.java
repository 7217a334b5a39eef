/*
 * Runs one of several UI handlers, chosen by the integer actionId fixed at construction, each time
 * it is invoked as a no-argument Kotlin function. Every handler works with the same MainActivity
 * and the single MutableState passed in. What that state holds differs by handler: a Boolean flag,
 * a doll id, an import session, a counter, a hex string or a file path. The handlers export or
 * create dolls, switch the active doll, start file pickers, reset chat background and font color
 * preferences, and delete stored files. After changing persisted data, several of them bump
 * ReloadCounter, ask OverlayHelper for a reload or pop the navigation stack, so other screens see
 * the change.
 */
package app.ui2;

import android.content.Context;
import android.content.Intent;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.callbacks.ActivityCallback;
import app.cyvora.ClickAction;
import app.cyvora.ProfileSettingsCallback;
import app.backdrop.BackdropBlur;
import app.norroren.nav.NavHostManager;
import app.ui3.SettingsState;
import app.core.OverlayHelper;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.ImportSession;
import app.pick.PickFileResult;
import app.style.FontApplier;
import app.tasks.UiTask;
import app.ui.ChatBackground;
import app.ui.Navigation;
import app.ui.StateSetterLambda;
import app.util.StateMath;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;

import org.json.JSONArray;
import org.json.JSONObject;

public final class DollAction implements Function0 {
    public final int actionId;
    public final MainActivity activity;
    /**
     * Branches read this state, overwrite it or hand it to setters, so the type of value it must
     * hold depends on actionId, for example a String id for 2 and a Number for 9.
     */
    public final MutableState stateHolder;

    public DollAction(MainActivity activity, MutableState stateHolder, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 14 have their own branch, and any other id falls to the default, which only
        // posts a UiTask. Every branch returns Unit.INSTANCE, so callers get nothing from the
        // result.
        switch (this.actionId) {
            case 0: {
                // Exports all dolls (JSON plus their files) into a fresh folder; failures are ignored.
                Context context = this.activity;
                MutableState state = this.stateHolder;
                // Locks DollStore.class, the same lock case 2 takes while rewriting the doll list,
                // so within this class an export never reads the list in the middle of an
                // active-doll switch.
                synchronized (DollStore.class) {
                    try {
                        long currentTimeMillis = System.currentTimeMillis();
                        File externalFilesDir = context.getExternalFilesDir(null);
                        // The millisecond timestamp makes each export folder distinct and is
                        // reused as exportedAt below; at time 12345 the files land in
                        // export/doll-12345 under the app's external files directory.
                        File dir = new File(externalFilesDir, "export/doll-" + currentTimeMillis);
                        // If the folder neither exists nor can be created, nothing is written, yet
                        // the state is still cleared at the end.
                        if (dir.exists() || dir.mkdirs()) {
                            JSONArray dolls = new JSONArray();
                            // Each doll's JSON is built before its files are copied, so the entry
                            // keeps whatever paths dollToJson produced. An empty cover or sprite
                            // path skips that copy, and all copies go flat into the one folder.
                            for (Doll doll : (List<Doll>) DollStore.loadDolls(context)) {
                                JSONObject json = DollStore.dollToJson(doll);
                                if (doll.cover.length() > 0) {
                                    String coverPath = doll.cover;
                                    DollStore.copyFile(new File(coverPath), dir);
                                }
                                if (doll.sprite.length() > 0) {
                                    String imagePath = doll.sprite;
                                    DollStore.copyFile(new File(imagePath), dir);
                                }
                                dolls.put(json);
                            }
                            JSONObject root = new JSONObject();
                            // The root object carries a format version of 1, the same timestamp as
                            // the folder name, and the array of doll entries.
                            root.put("version", 1);
                            root.put("exportedAt", currentTimeMillis);
                            root.put("dolls", dolls);
                            FileOutputStream stream = new FileOutputStream(new File(dir, "dolls.json"));
                            try {
                                // toString(2) pretty-prints with two-space indentation before the
                                // text is encoded as UTF-8.
                                stream.write(root.toString(2).getBytes(Charsets.UTF_8));
                                stream.flush();
                            } catch (Throwable error) {
                                // On a write error the stream is closed with that error attached
                                // and the error is rethrown, ending in the outer catch that drops
                                // it.
                                CloseableKt.closeFinally(stream, error);
                                throw error;
                            }
                            stream.close();
                            dir.getAbsolutePath();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                // Runs whether the export succeeded or not, since every Throwable above is
                // swallowed.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 1: {
                // Creates a doll with a fixed default name, then sets the Boolean state to false
                // and bumps ReloadCounter.
                DollStore.createDoll(this.activity, "\u65b0\u6a21\u677f");
                this.stateHolder.setValue(Boolean.FALSE);
                ReloadCounter.increment();
                return Unit.INSTANCE;
            }
            case 2: {
                // Marks the chosen doll as the only active one.
                MainActivity activity = this.activity;
                // The state holds the id of the chosen doll. When it is null the store is left
                // alone, but the reload and back navigation below still run.
                String value = (String) this.stateHolder.getValue();
                if (value != null) {
                    synchronized (DollStore.class) {
                        List list = DollStore.loadDolls(activity);
                        // A first pass checks that the id exists, so an unknown id leaves every
                        // doll as it is instead of disabling all of them.
                        boolean found = false;
                        Iterator iterator = list.iterator();
                        while (iterator.hasNext()) {
                            if (Intrinsics.areEqual(((Doll) iterator.next()).id, value)) {
                                found = true;
                                break;
                            }
                        }
                        if (found) {
                            int size = list.size();
                            boolean changed = false;
                            // Only dolls whose enabled flag differs from the wanted value are
                            // replaced with a copy. With A enabled, B disabled and B chosen, A is
                            // copied as disabled (and its last-active time recorded) and B as
                            // enabled, so changed is true and the list is saved once.
                            for (int i = 0; i < size; i++) {
                                boolean active = Intrinsics.areEqual(((Doll) list.get(i)).id, value);
                                if (((Doll) list.get(i)).enabled != active) {
                                    list.set(i,
                                            Doll.copy$default((Doll) list.get(i), null, null, null, null, active, false, null,
                                                    111));
                                    // Records the moment each doll is switched off, keyed by its
                                    // id.
                                    if (!active) {
                                        AppPrefs.setLastActive(activity, ((Doll) list.get(i)).id, System.currentTimeMillis());
                                    }
                                    changed = true;
                                }
                            }
                            // Skips the write when the chosen doll was already the only enabled
                            // one.
                            if (changed) {
                                DollStore.saveDolls(activity, list);
                            }
                        }
                    }
                }
                OverlayHelper.requestReload(activity);
                ReloadCounter.increment();
                Navigation.popBack(activity);
                return Unit.INSTANCE;
            }
            // Cases 3 to 6 differ only in the selector handed to StateSetterLambda. The callback
            // is registered with PickFileLauncher before the picker starts, so the picked result
            // is routed to that setter on this state.
            case 3: {
                MutableState state = this.stateHolder;
                StateSetterLambda setter = new StateSetterLambda(state, 20);
                PickFileHolder pending = PickFileActivity.pending;
                MainActivity activity = this.activity;
                PickFileLauncher.setCallback(new ActivityCallback(activity, setter));
                PickFileLauncher.startPickActivity(activity, true);
                return Unit.INSTANCE;
            }
            case 4: {
                MutableState state = this.stateHolder;
                StateSetterLambda setter = new StateSetterLambda(state, 19);
                PickFileHolder pending = PickFileActivity.pending;
                MainActivity activity = this.activity;
                PickFileLauncher.setCallback(new ActivityCallback(activity, setter));
                PickFileLauncher.startPickActivity(activity, true);
                return Unit.INSTANCE;
            }
            case 5: {
                MutableState state = this.stateHolder;
                StateSetterLambda setter = new StateSetterLambda(state, 17);
                PickFileHolder pending = PickFileActivity.pending;
                MainActivity activity = this.activity;
                PickFileLauncher.setCallback(new ActivityCallback(activity, setter));
                PickFileLauncher.startPickActivity(activity, true);
                return Unit.INSTANCE;
            }
            case 6: {
                MutableState state = this.stateHolder;
                StateSetterLambda setter = new StateSetterLambda(state, 21);
                PickFileHolder pending = PickFileActivity.pending;
                MainActivity activity = this.activity;
                PickFileLauncher.setCallback(new ActivityCallback(activity, setter));
                PickFileLauncher.startPickActivity(activity, true);
                return Unit.INSTANCE;
            }
            case 7: {
                MutableState state = this.stateHolder;
                // Discards an import session left in the state, if any, before clearing the state
                // and going back.
                ImportSession session = (ImportSession) state.getValue();
                if (session != null) {
                    session.discard();
                }
                state.setValue(null);
                Navigation.popBack(this.activity);
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState state = this.stateHolder;
                StateSetterAction updater = new StateSetterAction(state, 2);
                MainActivity activity = this.activity;
                // The nav host is installed and the result listener for the doll:groups route is
                // registered before that route is pushed. A result sent from the route therefore
                // reaches the ClickAction that wraps this state's StateSetterAction.
                NavHostManager.install(activity);
                Navigation.onResult("doll:groups", new ClickAction(updater, 4));
                Navigation.pushRoute(activity, "doll:groups", new ShizukuAction(activity, 6));
                return Unit.INSTANCE;
            }
            case 9: {
                // Resets the chat background settings to their defaults.
                String[] keys = AppPrefs.KEYS;
                MainActivity activity = this.activity;
                // apply() updates the in-memory preferences at once and writes them to storage
                // asynchronously, so the refreshes below already see the reset values.
                AppPrefs.prefs(activity).edit().putString("chat_bg", "").putBoolean("bg_enabled", false)
                        .putInt("chat_bg_alpha", 60).putInt("blur_radius", 0).putInt("scrim_strength", 100)
                        .putInt("bg_mode", 0).apply();
                MutableState state = this.stateHolder;
                // Passes the numeric state to StateMath.increment with a step of 1, after which
                // the blur cache is reset and redrawn and the chat background refreshed.
                StateMath.increment((Number) state.getValue(), 1, state);
                BackdropBlur cache = BackdropBlur.INSTANCE;
                cache.reset();
                cache.refreshAll();
                WeakHashMap views = FontApplier.views;
                ChatBackground.refresh();
                return Unit.INSTANCE;
            }
            case 10: {
                // Applies a six-digit hex font color as an opaque color.
                State state = this.stateHolder;
                // Only a value of exactly six characters is applied; anything shorter or longer
                // leaves the stored color unchanged.
                if (((String) state.getValue()).length() == 6) {
                    String value = (String) state.getValue();
                    CharsKt.checkRadix(16);
                    // The six hex digits fill the low 24 bits and the OR sets the alpha byte to
                    // 0xff, so "FF8800" becomes 0xFFFF8800, a fully opaque color that is never 0.
                    int color = (int) Long.parseLong(value, 16) | 0xff000000;
                    MainActivity activity = this.activity;
                    String[] keys = AppPrefs.KEYS;
                    int stored = color == 0 ? 0 : color;
                    // commit() writes synchronously, so the color is persisted before the fonts
                    // are reapplied and the overlay reloads.
                    AppPrefs.prefs(activity).edit().putInt("font_color", stored).commit();
                    MutableState defaults = SettingsState.fontColor;
                    Integer current = color != 0 ? color : 0;
                    SettingsState.fontColor.setValue(current);
                    FontApplier.apply(activity);
                    OverlayHelper.requestReload(activity);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                MainActivity activity = this.activity;
                // Stores 0 as the font color and pushes the same value into
                // SettingsState.fontColor. It then runs the same refresh steps as case 10 and sets
                // the Boolean state to false.
                AppPrefs.prefs(activity).edit().putInt("font_color", 0).commit();
                MutableState defaults = SettingsState.fontColor;
                Integer none = 0;
                SettingsState.fontColor.setValue(none);
                FontApplier.apply(activity);
                OverlayHelper.requestReload(activity);
                this.stateHolder.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 12: {
                MutableState state = this.stateHolder;
                String value = (String) state.getValue();
                MainActivity activity = this.activity;
                // Deletes the file only for a non-empty path and a non-null activity. Any failure
                // is ignored, so the state is still cleared and the screen popped.
                if (value != null && value.length() > 0 && activity != null && value.length() != 0) {
                    try {
                        DollStore.deleteSafeFile(activity, value);
                    } catch (Throwable ignored) {}
                }
                state.setValue(null);
                Navigation.popBack(activity);
                return Unit.INSTANCE;
            }
            case 13: {
                MutableState state = this.stateHolder;
                MainActivity activity = this.activity;
                ProfileSettingsCallback onPicked = new ProfileSettingsCallback(activity, state, 3);
                // The pick request and the target name my_avatar are placed in PickFileActivity's
                // static fields, and pending and options are cleared, all before the activity is
                // started.
                PickFileActivity.request = new PickFileResult(activity, onPicked);
                PickFileActivity.pending = null;
                PickFileActivity.options = null;
                PickFileActivity.targetName = "my_avatar";
                Intent intent = new Intent(activity, PickFileActivity.class);
                // NEW_TASK together with CLEAR_TOP brings an existing PickFileActivity in the task
                // to the front and closes the activities above it.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            }
            case 14: {
                MutableState state = this.stateHolder;
                String value = (String) state.getValue();
                if (value != null && value.length() > 0) {
                    MainActivity activity = this.activity;
                    if (activity != null && value.length() != 0) {
                        try {
                            DollStore.deleteSafeFile(activity, value);
                        } catch (Throwable ignored) {}
                    }
                }
                // Unlike case 12, the state is reset to an empty string rather than null, and no
                // navigation happens.
                state.setValue("");
                return Unit.INSTANCE;
            }
            default: {
                MutableState state = this.stateHolder;
                // Any other id posts a UiTask for this state; runOnUiThread runs it at once when
                // already on the UI thread and queues it otherwise.
                UiTask task = new UiTask(state, 17);
                this.activity.runOnUiThread(task);
                return Unit.INSTANCE;
            }
        }
    }
}
