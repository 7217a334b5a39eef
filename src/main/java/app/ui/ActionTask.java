/*
 * Runs one of many small UI actions behind a single Function0. The constructor stores an integer
 * kind and two untyped arguments, and invoke switches on the kind and casts both arguments to the
 * types that branch expects. A caller must pair each kind with matching argument objects, or
 * invoke fails with a ClassCastException. Most branches return Unit, but kind 22 returns the
 * loaded pins. Any throwable raised inside, checked ones included, escapes unwrapped through
 * sneakyThrow.
 */
package app.ui;


import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.ui2.ReloadCounter;
import app.ui2.StateSetter;
import app.ui2.TaskRunnable;
import app.ui2.WizardStep;

import app.ui3.ProfileScreen;
import app.ui3.SlotConfig;
import app.ui3.StateRefreshTask;

import app.tasks.ActivityHolder;
import app.provider.FeatureController;
import app.backdrop.AnimConstants;
import app.memory.ChatModel;
import app.crashlog.DiagnosticEvent;

import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.FileGroup;
import app.doll.ImportSession;
import app.doll.MemoryNote;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.core.ResultShims;
import app.core.ToastHelper;

import app.cyvora.GraphView;
import app.cyvora.MemoryPage;
import app.cyvora.ProgressMessage;

import update.Available;
import update.UpdateCandidate;




import android.app.Activity;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.norroren.app.MainActivity;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class ActionTask implements Function0 {
    /**
     * Selects the branch in invoke; the constructor does not check it, so an unknown value only
     * fails when invoke runs.
     */
    public final int $id$;
    /**
     * Untyped first argument whose real type depends on the kind, for example a callback, an
     * activity, a session or a state holder.
     */
    public final Object arg$1;
    public final Object arg$2;

    /**
     * Stores the values as given; nothing is copied or null-checked here.
     */
    public ActionTask(int n, Object arg$1, Object arg$2) {
        super();
        this.$id$ = n;
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
    }

    @Override
    public final Object invoke() {
        try {
            switch (this.$id$) {
                case 0:
                    final Function0 function = (Function0)this.arg$1;
                    // Kind 0 prefers the first callback and falls back to the second, so the
                    // second must be non-null whenever the first is null.
                    if (function != null) {
                        function.invoke();
                        return Unit.INSTANCE;
                    }
                    else {
                        ((Function0)this.arg$2).invoke();
                        return Unit.INSTANCE;
                    }
                case 1:
                    ((Function1)this.arg$1).invoke(((Persona)this.arg$2).name);
                    return Unit.INSTANCE;
                case 4: {
                    final MainActivity mainActivity = (MainActivity)this.arg$1;
                    final String dollId = ((Doll)this.arg$2).id;
                    // The load, edit and save of the doll list stay under the DollStore class
                    // lock, so two toggles cannot interleave and lose each other's save.
                    synchronized (DollStore.class) {
                        Intrinsics.checkNotNullParameter((Object)mainActivity, "ctx");
                        // A null id skips the list edit, but the reload counter and overlay
                        // refresh below still run.
                        if (dollId != null) {
                            List dolls = DollStore.loadDolls(mainActivity);
                            for (int count = dolls.size(), i = 0; i < count; ++i) {
                                if (Intrinsics.areEqual((Object) ((Doll) dolls.get(i)).id, (Object)dollId)) {
                                    final boolean wasActive = ((Doll) dolls.get(i)).enabled;
                                    // Replaces the matching entry with a copy whose enabled flag
                                    // is flipped.
                                    dolls.set(i, Doll.copy((Doll) dolls.get(i), null, null, null, null, !wasActive, false, null, 111));
                                    // With A enabled and B disabled, toggling B turns B on, turns
                                    // A off and stamps A's last-used time, so at most one doll
                                    // stays enabled after a switch-on.
                                    if (!wasActive) {
                                        // activating this doll deactivates every other active one
                                        for (int innerCount = dolls.size(), j = 0; j < innerCount; ++j) {
                                            if (j != i && ((Doll) dolls.get(j)).enabled) {
                                                dolls.set(j, Doll.copy((Doll) dolls.get(j), null, null, null, null, false, false, null, 111));
                                                AppPrefs.setLastUsed(mainActivity, ((Doll) dolls.get(j)).id, System.currentTimeMillis());
                                            }
                                        }
                                    }
                                    // Saves once, after the possible second pass, so the stored
                                    // list never shows two enabled dolls from this path.
                                    DollStore.saveDolls(mainActivity, dolls);
                                    // When the doll was just switched off, its own last-used time
                                    // is stamped instead.
                                    if (wasActive) {
                                        AppPrefs.setLastUsed(mainActivity, dollId, System.currentTimeMillis());
                                        // Leaves the loop after the first matching id, so later
                                        // entries with the same id stay unchanged.
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // Runs after the lock is released, so the reload signal and overlay refresh
                    // happen outside the synchronized block.
                    ReloadCounter.increment();
                    OverlayHelper.refreshState(mainActivity);
                    return Unit.INSTANCE;
                }
                case 5:
                    // The dialog is read from the shared ref at call time, so it may have been
                    // assigned after this task was built, or may be null.
                    final Dialog dialog = (Dialog)((Ref.ObjectRef)this.arg$1).element;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    final StateSetter stateSetter = (StateSetter)this.arg$2;
                    if (stateSetter != null) {
                        stateSetter.invoke();
                        return Unit.INSTANCE;
                    }
                    return Unit.INSTANCE;
                case 6:
                    ((Function1)this.arg$1).invoke(this.arg$2);
                    return Unit.INSTANCE;
                case 7:
                    ((Function1)this.arg$1).invoke(((FileGroup)this.arg$2).key);
                    return Unit.INSTANCE;
                case 8:
                    final ImportSession importSession = (ImportSession)this.arg$1;
                    ((MutableState)this.arg$2).setValue((importSession == null || importSession.layout == null || importSession.layout.items().isEmpty()) ? WizardStep.CHOOSE : WizardStep.REVIEW);
                    return Unit.INSTANCE;
                case 9: {
                    final ImportSession session = (ImportSession)this.arg$1;
                    // Toggles the group key in seenKeys: a present key is removed and an absent
                    // key is added.
                    if (session.seenKeys.contains(((FileGroup)this.arg$2).key)) {
                        session.seenKeys.remove(((FileGroup)this.arg$2).key);
                        return Unit.INSTANCE;
                    }
                    session.seenKeys.add(((FileGroup)this.arg$2).key);
                    return Unit.INSTANCE;
                }
                case 10:
                    ((Function1)this.arg$1).invoke((Object)((String)this.arg$2));
                    return Unit.INSTANCE;
                case 11: {
                    final SlotConfig slotConfig = (SlotConfig)this.arg$1;
                    // The profile screen is reset before the callback runs, so the callback sees
                    // the cleared screen.
                    if (slotConfig.resetProfile) {
                        final ProfileScreen profileScreen = ProfileScreen.instance;
                        ProfileScreen.reset();
                    }
                    slotConfig.callback.invoke(this.arg$2);
                    return Unit.INSTANCE;
                }
                case 12: {
                    final Activity activity = (Activity)this.arg$1;
                    final WeakHashMap set = LayerBlocker.activityLayers;
                    CallbackSet primary;
                    // The WeakHashMap creates a CallbackSet per activity on first use and drops
                    // the entry once the activity is collected.
                    if ((primary = (CallbackSet) set.get(activity)) == null) {
                        primary = new CallbackSet();
                        set.put(activity, primary);
                    }
                    // Only the callback slot is overwritten; the other three slots of an existing
                    // set keep their values.
                    primary.callback = (EdgeSwipeLayout)this.arg$2;
                    // Blocking is recomputed right after the assignment so it reflects the new
                    // layout.
                    LayerBlocker.updateBlocking(activity);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ((MutableState)this.arg$2).setValue(this.arg$1);
                    return Unit.INSTANCE;
                }
                case 14:
                    final String modelId = ((ChatModel)this.arg$2).id;
                    final Function0 callback = FeatureController.listener;
                    final Activity editorActivity = (Activity)this.arg$1;
                    Intrinsics.checkNotNullParameter((Object)editorActivity, "act");
                    // The page key is the prefix plus the model id; a model id of m1 gives
                    // medit:m1.
                    FeatureController.openPage(editorActivity, "medit:" + modelId);
                    return Unit.INSTANCE;
                case 18: {
                    final Activity activity = (Activity)this.arg$1;
                    final UpdateCandidate candidate = ((Available)this.arg$2).candidate;
                    String url;
                    // An empty APK link falls back to the release page; if that is empty too,
                    // nothing is opened.
                    if ((url = candidate.apkUrl).length() == 0) {
                        url = candidate.releaseUrl;
                    }
                    if (url.length() != 0) {
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            // NEW_TASK lets the view intent start its activity in a separate task.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                        }
                        catch (Throwable t) {
                            // A failed launch is logged and swallowed, so the action still returns
                            // Unit.
                            DebugLog.warnWithError("Norroren", "ignored", t);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 19: {
                    final Activity activity = (Activity)this.arg$1;
                    final DiagnosticEvent diagnosticEvent = (DiagnosticEvent)this.arg$2;
                    final Unit unit = Unit.INSTANCE;
                    Object outcome;
                    // The copy and the toast are wrapped Result-style, so any throwable from
                    // either becomes a failure value instead of propagating.
                    try {
                        ((ClipboardManager)activity.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText((CharSequence) "Norroren \u9519\u8bef\u8be6\u60c5", (CharSequence)diagnosticEvent.describe()));
                        ToastHelper.showToast(activity, "\u9519\u8bef\u8be6\u60c5\u5df2\u590d\u5236", false);
                        outcome = unit;
                    }
                    catch (Throwable t) {
                        outcome = ResultKt.createFailure(t);
                    }
                    final Throwable failure = ResultShims.exceptionOrNull(outcome);
                    if (failure != null) {
                        String message = failure.getMessage();
                        if (message == null) {
                            // An exception with a null message is shown by its simple class name.
                            message = failure.getClass().getSimpleName();
                        }
                        ToastHelper.showToast(activity, "\u590d\u5236\u5931\u8d25\uff1a" + message, false);
                    }
                    return unit;
                }
                case 20: {
                    final Context appContext = (Context)this.arg$2;
                    final TaskRunnable taskRunnable = new TaskRunnable(3, new ServiceTasks(appContext, 3), (ActivityHolder)this.arg$1);
                    ((ActivityHolder)this.arg$1).showProgress(new ProgressMessage("\u6b63\u5728\u5220\u9664\u2026", AnimConstants.DEFAULT, true));
                    ((ActivityHolder)this.arg$1).setOperation("delete");
                    // The work runs on a new named thread, keeping it off the calling thread.
                    new Thread(taskRunnable, "lamda-act").start();
                    return Unit.INSTANCE;
                }
                case 21: {
                    ((MutableState)this.arg$2).setValue(((List)this.arg$1).get(0));
                    return Unit.INSTANCE;
                }
                case 22: {
                    // The only branch whose result is the loaded value rather than Unit.
                    return MemoryPage.loadNodePinsByDollId((Context)this.arg$1, (String)this.arg$2);
                }
                case 23: {
                    final MutableState selectedState = (MutableState)this.arg$2;
                    final MemoryNote memoryNote = (MemoryNote)this.arg$1;
                    Set updated;
                    // Toggles the note id in the selected set: {a, b} clicked on c becomes {a, b,
                    // c}, and clicked on a becomes {b}.
                    if (((Set) selectedState.getValue()).contains(memoryNote.id)) {
                        updated = SetsKt.minus((Set) selectedState.getValue(), memoryNote.id);
                    }
                    else {
                        final Set current = (Set) selectedState.getValue();
                        final String noteId = memoryNote.id;
                        Intrinsics.checkNotNullParameter((Object) current, "<this>");
                        // The capacity is sized for one more element, and the linked set keeps the
                        // existing order with the new id last.
                        final LinkedHashSet<Object> expanded = new LinkedHashSet<>(MapsKt.mapCapacity(current.size() + 1));
                        expanded.addAll((Collection<?>)current);
                        expanded.add(noteId);
                        updated = expanded;
                    }
                    // A new set is assigned rather than the current one being mutated, so the
                    // state receives a distinct value.
                    selectedState.setValue(updated);
                    return Unit.INSTANCE;
                }
                case 24: {
                    ((MutableState)this.arg$1).setValue(null);
                    ((GraphView)this.arg$2).setHighlight(null);
                    return Unit.INSTANCE;
                }
                case 25: {
                    // The dialog is read from the atomic reference at call time and may be null if
                    // none is open.
                    final Dialog openDialog = (Dialog)((AtomicReference)this.arg$1).get();
                    if (openDialog != null) {
                        openDialog.dismiss();
                    }
                    final Activity activity = (Activity)this.arg$2;
                    // The refresh is posted to the activity's UI thread, whatever thread this
                    // action runs on.
                    activity.runOnUiThread(new StateRefreshTask(activity, 1));
                    return Unit.INSTANCE;
                }
                default:
                    // Any kind without a branch fails here with the kind in the message.
                    throw new IllegalArgumentException("kind " + this.$id$);
            }
        }
        catch (Throwable thrown) {
            // invoke declares no checked exceptions, so this rethrows the original throwable
            // unchanged instead of wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable object is thrown; the
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
