package app.ui;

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
import app.core.ToastHelper;

import app.cyvora.GraphView;
import app.cyvora.MemoryPage;
import app.cyvora.ProgressMessage;

import update.Available;
import update.UpdateCandidate;

import B.E0_2;
import B.b1_2;
import B.g1_2;

import M.H0;
import M.J0_2;
import M.M0_2;

import app.core.Z4;
import app.core.o5;

import android.app.Activity;
import android.app.ActivityOptions;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.textclassifier.TextClassification;

import com.norroren.app.MainActivity;

import java.util.AbstractCollection;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Single callable that dispatches on $id$ to one of many small UI actions; arg$1 and arg$2 carry
 * that action's two inputs and their types depend entirely on the id.
 */
public final class ActionTask implements W3.a_2 {
    public final int $id$;
    public final Object arg$1;
    public final Object arg$2;

    public ActionTask(int n, Object arg$1, Object arg$2) {
        super();
        this.$id$ = n;
        this.arg$1 = arg$1;
        this.arg$2 = arg$2;
    }

    /**
     * Id 15 stores its inputs in swapped slots: the function goes in arg$1 and the density in
     * arg$2, matching how case 15 reads them.
     */
    public ActionTask(I.d density, W3.a_2 function) {
        this.$id$ = 15;
        this.arg$2 = density;
        this.arg$1 = function;
    }

    /**
     * Id 27 keeps the scope in arg$1 and the block in arg$2 for the coroutine launch in case 27.
     */
    public ActionTask(f4.t_2 scope, W3.c_2 block) {
        this.$id$ = 27;
        this.arg$1 = scope;
        this.arg$2 = (Q3.j_2) block;
    }

    @Override
    public final Object a() {
        try {
            switch (this.$id$) {
                // Runs arg$1 when present, otherwise falls back to arg$2; arg$2 must be non-null
                // whenever arg$1 is null.
                case 0:
                    final W3.a_2 function = (W3.a_2)this.arg$1;
                    if (function != null) {
                        function.a();
                        return K3.o_2.a;
                    }
                    else {
                        ((W3.a_2)this.arg$2).a();
                        return K3.o_2.a;
                    }
                case 1:
                    ((W3.c_2)this.arg$1).h(((Persona)this.arg$2).name);
                    return K3.o_2.a;
                case 2:
                    final U0.x_2 textSelection = (U0.x_2)this.arg$1;
                    final Q.Z_2 mutableState = (Q.Z_2)this.arg$2;
                    // Same selection range but different composition value: the new selection is
                    // stored so the composition change is not lost.
                    if (P0.M_2.b(textSelection.b, ((U0.x_2) mutableState.getValue()).b) && !X3.j_2.a((Object) textSelection.c, (Object) ((U0.x_2) mutableState.getValue()).c)) {
                        mutableState.setValue(textSelection);
                    }
                    else if (!P0.M_2.b(textSelection.b, ((U0.x_2) mutableState.getValue()).b)) {
                        mutableState.setValue(textSelection);
                    }
                    return K3.o_2.a;
                case 3:
                    final g1_2 linkScope = (g1_2)this.arg$1;
                    P0.g_2 content = null;
                    // Falls through to arg$2 when there is no link scope or annotation produced
                    // null, so the returned content is null only if arg$2 is.
                    resolved: {
                        if (linkScope != null) {
                            final c0.r annotators = linkScope.c;
                            final boolean empty = annotators.isEmpty();
                            final P0.g_2 initial = linkScope.b;
                            P0.g_2 annotated;
                            if (empty) {
                                annotated = initial;
                            }
                            else {
                                // run every registered annotator over the current text
                                final E0_2 annotatorScope = new E0_2(initial);
                                final int count = annotators.size();
                                for (int i = 0; i < count; ++i) {
                                    ((W3.c_2)annotators.get(i)).h(annotatorScope);
                                }
                                annotated = annotatorScope.b;
                            }
                            // The annotated text is written back so later reads of the scope see
                            // the annotators' result.
                            linkScope.b = annotated;
                            content = annotated;
                            if (content != null) {
                                break resolved;
                            }
                        }
                        content = (P0.g_2)this.arg$2;
                    }
                    return content;
                case 4: {
                    final MainActivity mainActivity = (MainActivity)this.arg$1;
                    final String dollId = ((Doll)this.arg$2).id;
                    // Holding the DollStore class lock keeps the load, toggle and save from
                    // interleaving with another toggle, which could otherwise leave two dolls
                    // active.
                    synchronized (DollStore.class) {
                        X3.j_2.e((Object)mainActivity, "ctx");
                        if (dollId != null) {
                            List dolls = DollStore.loadAll(mainActivity);
                            for (int count = dolls.size(), i = 0; i < count; ++i) {
                                if (X3.j_2.a((Object) ((Doll) dolls.get(i)).id, (Object)dollId)) {
                                    final boolean wasActive = ((Doll) dolls.get(i)).active;
                                    // Flips the active flag of the matching doll only; at most one
                                    // doll with this id is toggled because the loop breaks right
                                    // after saving.
                                    dolls.set(i, Doll.copy$default((Doll) dolls.get(i), null, null, null, null, !wasActive, false, null, 111));
                                    if (!wasActive) {
                                        // activating this doll deactivates every other active one
                                        for (int innerCount = dolls.size(), j = 0; j < innerCount; ++j) {
                                            if (j != i && ((Doll) dolls.get(j)).active) {
                                                dolls.set(j, Doll.copy$default((Doll) dolls.get(j), null, null, null, null, false, false, null, 111));
                                                // Each doll displaced by the activation gets its
                                                // last-used time stamped at the moment it was
                                                // deactivated.
                                                AppPrefs.setLastUsed(mainActivity, ((Doll) dolls.get(j)).id, System.currentTimeMillis());
                                            }
                                        }
                                    }
                                    DollStore.saveAll(mainActivity, dolls);
                                    // Turning a doll off records its own last-used time; turning
                                    // it on records only the dolls it displaced.
                                    if (wasActive) {
                                        AppPrefs.setLastUsed(mainActivity, dollId, System.currentTimeMillis());
                                        break;
                                    }
                                    break;
                                }
                            }
                        }
                    }
                    // The reload counter and overlay refresh run even when dollId is null or no
                    // doll matched, so callers always get a refresh.
                    ReloadCounter.increment();
                    OverlayHelper.refresh(mainActivity);
                    return K3.o_2.a;
                }
                case 5:
                    final Dialog dialog = (Dialog)((X3.t_2)this.arg$1).d;
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    final StateSetter stateSetter = (StateSetter)this.arg$2;
                    if (stateSetter != null) {
                        stateSetter.apply();
                        return K3.o_2.a;
                    }
                    return K3.o_2.a;
                case 6:
                    ((W3.c_2)this.arg$1).h(this.arg$2);
                    return K3.o_2.a;
                case 7:
                    ((W3.c_2)this.arg$1).h(((FileGroup)this.arg$2).key);
                    return K3.o_2.a;
                case 8:
                    final ImportSession importSession = (ImportSession)this.arg$1;
                    ((Q.Z_2)this.arg$2).setValue((importSession == null || importSession.result == null || importSession.result.items().isEmpty()) ? WizardStep.CHOOSE : WizardStep.REVIEW);
                    return K3.o_2.a;
                case 9: {
                    final ImportSession session = (ImportSession)this.arg$1;
                    // Toggles membership of the file group key, so repeated taps alternate between
                    // selected and unselected.
                    if (session.selected.contains(((FileGroup)this.arg$2).key)) {
                        session.selected.remove(((FileGroup)this.arg$2).key);
                        return K3.o_2.a;
                    }
                    session.selected.add(((FileGroup)this.arg$2).key);
                    return K3.o_2.a;
                }
                case 10:
                    ((W3.c_2)this.arg$1).h((Object)((String)this.arg$2));
                    return K3.o_2.a;
                case 11: {
                    final SlotConfig slotConfig = (SlotConfig)this.arg$1;
                    if (slotConfig.resetProfile) {
                        final ProfileScreen profileScreen = ProfileScreen.INSTANCE;
                        ProfileScreen.reset();
                    }
                    slotConfig.callback.h(this.arg$2);
                    return K3.o_2.a;
                }
                case 12: {
                    final Activity activity = (Activity)this.arg$1;
                    // Callback sets are keyed weakly by activity so a destroyed activity's entry
                    // can be collected without explicit removal.
                    final WeakHashMap set = LayerBlocker.callbackSets;
                    CallbackSet primary;
                    if ((primary = (CallbackSet) set.get(activity)) == null) {
                        primary = new CallbackSet();
                        set.put(activity, primary);
                    }
                    // Only the fourth slot is replaced; the other slots of an existing set keep
                    // their layouts.
                    primary.fourth = (EdgeSwipeLayout)this.arg$2;
                    LayerBlocker.update(activity);
                    return K3.o_2.a;
                }
                case 13: {
                    ((Q.Z_2)this.arg$2).setValue(this.arg$1);
                    return K3.o_2.a;
                }
                case 14:
                    final String modelId = ((ChatModel)this.arg$2).id;
                    final W3.a_2 callback = FeatureController.listener;
                    final Activity editorActivity = (Activity)this.arg$1;
                    X3.j_2.e((Object)editorActivity, "act");
                    FeatureController.openPage(editorActivity, "medit:" + modelId);
                    return K3.o_2.a;
                case 15:
                    // Evaluates the function, converts the result with the density and wraps it,
                    // so the value is recomputed on every call.
                    return new b1.j_2(o5.b(((I.d)this.arg$2).U((C0.t_2)((W3.a_2)this.arg$1).a())));
                case 16:
                    ((E.d)this.arg$1).d.h((E.g_2)this.arg$2);
                    return K3.o_2.a;
                case 17:
                    final Context context = (Context)this.arg$1;
                    final TextClassification textClassification = (TextClassification)this.arg$2;
                    final String text = textClassification.getText();
                    // The text's hash becomes the PendingIntent request code, so different texts
                    // get distinct PendingIntents; null text shares code 0.
                    int hashCode;
                    if (text != null) {
                        hashCode = text.hashCode();
                    }
                    else {
                        hashCode = 0;
                    }
                    // 201326592 is FLAG_IMMUTABLE | FLAG_UPDATE_CURRENT, which keeps the intent
                    // immutable while refreshing extras on reuse.
                    final PendingIntent pendingIntent = PendingIntent.getActivity(context, hashCode, textClassification.getIntent(), 201326592);
                    // From API 34 the send passes explicit ActivityOptions, and a cancelled intent
                    // is only logged; below that a CanceledException escapes to the caller.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            pendingIntent.send(F0.g0_2.b(ActivityOptions.makeBasic()).toBundle());
                        }
                        catch (PendingIntent.CanceledException ex) {
                            Log.e("TextClassification", "error sending pendingIntent: " + (Object) pendingIntent + " error: " + (Object) ex);
                        }
                    }
                    else {
                        pendingIntent.send();
                    }
                    return K3.o_2.a;
                case 18: {
                    final Activity activity = (Activity)this.arg$1;
                    final UpdateCandidate candidate = ((Available)this.arg$2).candidate;
                    String url;
                    // An empty primary URL falls back to the fallback URL; if both are empty
                    // nothing is opened.
                    if ((url = candidate.primaryUrl).length() == 0) {
                        url = candidate.fallbackUrl;
                    }
                    if (url.length() != 0) {
                        try {
                            final Intent intent = new Intent("android.intent.action.VIEW");
                            // 268435456 is FLAG_ACTIVITY_NEW_TASK, letting the view intent start a
                            // task of its own.
                            intent.addFlags(268435456);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                        }
                        catch (Throwable t) {
                            DebugLog.warnWithError("Norroren", "ignored", t);
                        }
                    }
                    return K3.o_2.a;
                }
                case 19: {
                    final Activity activity = (Activity)this.arg$1;
                    final DiagnosticEvent diagnosticEvent = (DiagnosticEvent)this.arg$2;
                    final K3.o_2 unit = K3.o_2.a;
                    Object outcome;
                    try {
                        ((ClipboardManager)activity.getSystemService(ClipboardManager.class)).setPrimaryClip(ClipData.newPlainText((CharSequence) "Norroren \u9519\u8bef\u8be6\u60c5", (CharSequence)diagnosticEvent.describe()));
                        ToastHelper.show(activity, "\u9519\u8bef\u8be6\u60c5\u5df2\u590d\u5236", false);
                        outcome = unit;
                    }
                    catch (Throwable t) {
                        // A clipboard or toast failure is captured as a result value instead of
                        // propagating, so the failure toast below can report it.
                        outcome = o3.c0_2.a(t);
                    }
                    final Throwable failure = K3.j_2.a(outcome);
                    if (failure != null) {
                        String message = failure.getMessage();
                        // Exceptions without a message fall back to the class name so the toast
                        // never shows null.
                        if (message == null) {
                            message = failure.getClass().getSimpleName();
                        }
                        ToastHelper.show(activity, "\u590d\u5236\u5931\u8d25\uff1a" + message, false);
                    }
                    return unit;
                }
                case 20: {
                    final Context appContext = (Context)this.arg$2;
                    // The progress UI and operation name are set before the worker thread starts
                    // so the task never runs without its indicator.
                    final TaskRunnable taskRunnable = new TaskRunnable(3, new ServiceTasks(appContext, 3), (ActivityHolder)this.arg$1);
                    ((ActivityHolder)this.arg$1).showProgress(new ProgressMessage("\u6b63\u5728\u5220\u9664\u2026", AnimConstants.DEFAULT, true));
                    ((ActivityHolder)this.arg$1).setOperation("delete");
                    new Thread(taskRunnable, "lamda-act").start();
                    return K3.o_2.a;
                }
                case 21: {
                    ((Q.Z_2)this.arg$2).setValue(((List)this.arg$1).get(0));
                    return K3.o_2.a;
                }
                case 22: {
                    return MemoryPage.load((Context)this.arg$1, (String)this.arg$2);
                }
                case 23: {
                    final Q.Z_2 selectedState = (Q.Z_2)this.arg$2;
                    final MemoryNote memoryNote = (MemoryNote)this.arg$1;
                    AbstractCollection updated;
                    // Toggles the note id by building a new set rather than mutating the current
                    // one, so the state holder sees a changed value.
                    if (((Set) selectedState.getValue()).contains(memoryNote.id)) {
                        updated = L3.D_2.a((Set) selectedState.getValue(), memoryNote.id);
                    }
                    else {
                        final Set current = (Set) selectedState.getValue();
                        final String noteId = memoryNote.id;
                        X3.j_2.e((Object) current, "<this>");
                        // Sized for one extra element; insertion order of the existing ids is
                        // preserved and the new id goes last.
                        final LinkedHashSet<Object> expanded = new LinkedHashSet<>(L3.A_2.b(current.size() + 1));
                        expanded.addAll((Collection<?>)current);
                        expanded.add(noteId);
                        updated = expanded;
                    }
                    selectedState.setValue(updated);
                    return K3.o_2.a;
                }
                case 24: {
                    ((Q.Z_2)this.arg$1).setValue(null);
                    ((GraphView)this.arg$2).setHighlight(null);
                    return K3.o_2.a;
                }
                case 25: {
                    final Dialog openDialog = (Dialog)((AtomicReference)this.arg$1).get();
                    if (openDialog != null) {
                        openDialog.dismiss();
                    }
                    final Activity activity = (Activity)this.arg$2;
                    // The refresh is posted to the UI thread because this action may be invoked
                    // from a background thread.
                    activity.runOnUiThread(new StateRefreshTask(activity, 1));
                    return K3.o_2.a;
                }
                case 26: {
                    final long packedValue = ((b1.l_2) ((Q.Z_2)this.arg$2).getValue()).a;
                    final M.m0_2 selectionContainer = (M.m0_2)this.arg$1;
                    final M.C_2 selection = selectionContainer.f();
                    if (selection != null) {
                        final B.h0_2 handle = selectionContainer.e();
                        int branch;
                        // No active handle yields the unspecified offset; handle kinds 1 and 2 map
                        // to the selection's start and end.
                        if (handle == null) {
                            branch = -1;
                        }
                        else {
                            branch = M.n0_2.$SwitchMap$B$h0_2[handle.ordinal()];
                        }
                        // 9205357640488583168L is the packed "unspecified" offset
                        if (branch == -1) {
                            return new k0.b_2(9205357640488583168L);
                        }
                        if (branch == 1) {
                            return new k0.b_2(M.o0_2.r(selectionContainer, packedValue, selection.a));
                        }
                        if (branch != 2) {
                            if (branch != 3) {
                                // Any branch other than 1 to 3 means an unmapped handle kind and
                                // is treated as impossible.
                                throw new K0.e_2();
                            }
                            throw new IllegalStateException("SelectionContainer does not support cursor");
                        }
                        else {
                            return new k0.b_2(M.o0_2.r(selectionContainer, packedValue, selection.b));
                        }
                    }
                    else {
                        return new k0.b_2(9205357640488583168L);
                    }
                }
                case 27: {
                    f4.v_2.p((f4.t_2)this.arg$1, null, new M0_2((W3.c_2)this.arg$2, null), 1);
                    return K3.o_2.a;
                }
                case 28: {
                    // Holds the magnifier size packed as width in the high 32 bits and height in
                    // the low 32 bits.
                    final long packedSize = ((b1.l_2) ((Q.Z_2)this.arg$2).getValue()).a;
                    final H0 selectionManager = (H0)this.arg$1;
                    final k0.b_2 dragPosition = selectionManager.i();
                    long position;
                    if (dragPosition == null) {
                        position = 9205357640488583168L;
                    }
                    else {
                        final P0.g_2 transformedText = selectionManager.m();
                        if (transformedText == null || transformedText.e.length() == 0) {
                            position = 9205357640488583168L;
                        }
                        else {
                            final B.h0_2 draggedHandle = (B.h0_2) selectionManager.r_2.getValue();
                            int branch;
                            if (draggedHandle == null) {
                                branch = -1;
                            }
                            else {
                                branch = J0_2.$SwitchMap$B$h0_2[draggedHandle.ordinal()];
                            }
                            if (branch == -1) {
                                position = 9205357640488583168L;
                            }
                            else {
                                long offsetBits;
                                // Kinds 1 and 2 take the selection start from the high 32 bits;
                                // kind 3, the cursor, takes the end from the low 32 bits.
                                if (branch != 1 && branch != 2) {
                                    if (branch != 3) {
                                        throw new K0.e_2();
                                    }
                                    offsetBits = selectionManager.n().b;
                                    final int rangeConstant = P0.M_2.c;
                                    offsetBits &= 0xFFFFFFFFL;
                                }
                                else {
                                    offsetBits = selectionManager.n().b;
                                    final int rangeConstant = P0.M_2.c;
                                    offsetBits >>= 32;
                                }
                                final int offset = (int) offsetBits;
                                final B.u0_2 fieldState = selectionManager.d;
                                if (fieldState == null) {
                                    position = 9205357640488583168L;
                                }
                                else {
                                    final b1_2 layoutResult = fieldState.d();
                                    if (layoutResult == null) {
                                        position = 9205357640488583168L;
                                    }
                                    else {
                                        final B.u0_2 currentState = selectionManager.d;
                                        if (currentState == null) {
                                            position = 9205357640488583168L;
                                        }
                                        else {
                                            final P0.g_2 untransformedText = currentState.a.a;
                                            if (untransformedText == null) {
                                                position = 9205357640488583168L;
                                            }
                                            else {
                                                // The transformed offset is mapped back to the
                                                // original text and clamped to its length before
                                                // locating the line.
                                                final int clampedOffset = Z4.c(selectionManager.b.j(offset), 0, untransformedText.e.length());
                                                final float dragX = Float.intBitsToFloat((int)(layoutResult.d(dragPosition.a) >> 32));
                                                final P0.K_2 layout = layoutResult.a;
                                                final P0.o_2 paragraphs = layout.b;
                                                final int line = paragraphs.d(clampedOffset);
                                                final float lineLeft = layout.e(line);
                                                final float lineRight = layout.f(line);
                                                final float min = Math.min(lineLeft, lineRight);
                                                final float clampedX = Z4.b(dragX, min, Math.max(lineLeft, lineRight));
                                                // hide the magnifier once the drag leaves the line by more than half its width
                                                if (b1.l_2.a(packedSize, 0L) || !(Math.abs(dragX - clampedX) > (int)(packedSize >> 32) / 2)) {
                                                    final float lineTop = paragraphs.f(line);
                                                    final float centerY = (paragraphs.b(line) - lineTop) / 2 + lineTop;
                                                    // Packs x into the high and y into the low 32 bits;
                                                    // y is the vertical middle of the line.
                                                    position = (long)Float.floatToRawIntBits(clampedX) << 32 | (Float.floatToRawIntBits(centerY) & 0xFFFFFFFFL);
                                                }
                                                else {
                                                    position = 9205357640488583168L;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    return new k0.b_2(position);
                }
                default: {
                    final N.c0_2 sheetHolder = (N.c0_2)this.arg$1;
                    // Only a sheet allowed to become partially expanded launches the change, but
                    // the back event is reported as handled either way.
                    if (((Boolean) sheetHolder.d.d.h(N.d0_2.PartiallyExpanded)).booleanValue()) {
                        f4.v_2.p((f4.t_2)this.arg$2, null, new N.J_2(sheetHolder, null), 3);
                        return Boolean.TRUE;
                    }
                    return Boolean.TRUE;
                }
            }
        }
        catch (Throwable thrown) {
            // Every failure is rethrown unchanged, including checked ones, since a() declares no
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
