package app.ui;

import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ProvidedValue;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.doll.SlotRole;
import app.sheet.ImportDialogs;
import app.tasks.ImportDialogContent;
import app.ui2.ActionEditorDialog;
import app.ui2.DialogDismissAction;
import app.ui2.NorrorenComposable;
import app.ui2.ResetAction;

import android.animation.ValueAnimator;
import androidx.navigationevent.NavigationEventDispatcher;
import androidx.navigationevent.compose.LocalNavigationEventDispatcherOwner;
import android.app.Activity;

import com.norroren.app.MainActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

// Composable callback that forwards to a target receiver; kind selects the call.
public final class ScreenBinder implements Function2 {
    public final int kind;        // selects the target call
    public final Object owner;
    public final Object context;
    public final Object payload;
    public final Object handler;
    public final Object extra;

    /**
     * Kind is fixed at 4 (SlotRolePicker), and the flags argument is not stored.
     */
    public ScreenBinder(ActionEditorDialog owner, List context, SlotRole payload, Function1 handler, Function1 extra, int flags) {
        this.kind = 4;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.handler = handler;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object a, Object b) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                // The dispatch cases that do not skip pass a constant flag value instead of a
                // value derived from b.
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(28033);
                Modifier modifier = (Modifier) extra;
                Function1 onSelect = (Function1) handler;
                ((ComponentStyle) owner).SegmentedRow((List) context, (String) payload, modifier, onSelect, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                DialogDismissAction dismiss = (DialogDismissAction) handler;
                ((ActionEditorDialog) owner).InjectionEditor((MainActivity) context, (String) payload, (String) extra, dismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                DialogDismissAction dismiss = (DialogDismissAction) handler;
                ((ActionEditorDialog) owner).renderForm((MainActivity) context, (String) payload, (String) extra, dismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                DialogDismissAction dismiss = (DialogDismissAction) handler;
                ((ActionEditorDialog) owner).EditRule((MainActivity) context, (String) payload, (String) extra, dismiss, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                Function1 onSelect = (Function1) handler;
                Function1 onChange = (Function1) extra;
                ((ActionEditorDialog) owner).renderSlots((List) context, (SlotRole) payload, onSelect, onChange, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) a;
                int pmask = (Integer) b;
                if (composer.shouldExecute((pmask & 3) != 2, pmask & 1)) {
                    int selectedIndex = ((Number) ((MutableState) owner).getValue()).intValue();
                    Activity self = (Activity) context;
                    boolean activityChanged = composer.changedInstance(self);
                    EdgeSwipeLayout swipeLayout = (EdgeSwipeLayout) payload;
                    boolean anyChanged = activityChanged | composer.changedInstance(swipeLayout);
                    // Reuses the remembered ActionTask unless the activity or the swipe layout
                    // changed, or nothing has been remembered yet.
                    Object task = composer.rememberedValue();
                    Object empty = RuntimeShims.Empty;
                    if (anyChanged || task == empty) {
                        task = new ActionTask(12, self, swipeLayout);
                        composer.updateRememberedValue(task);
                    }
                    EffectsKt.SideEffect((Function0) task, composer, 0);
                    SnapshotStateList appList = (SnapshotStateList) extra;
                    // The animated session tree is composed only when the list holds more than one
                    // entry; otherwise an empty group is emitted.
                    if (appList.size() > 1) {
                        composer.startReplaceGroup(-1279771729);
                        EnterTransition enter;
                        ExitTransition exit;
                        // When system animators are disabled, the no-op enter and exit transitions
                        // are used in place of the 200-unit animations.
                        if (ValueAnimator.areAnimatorsEnabled()) {
                            enter = AnimationShims.fadeIn(AnimationShims.tween(200, 6, null), 2);
                            exit = AnimationShims.fadeOut(AnimationShims.tween(200, 6, null), 2);
                        } else {
                            enter = AnimationShims.EnterNone;
                            exit = AnimationShims.ExitNone;
                        }
                        // The key is null, so the session is created once and then kept for as
                        // long as this group stays in the composition.
                        boolean nullChanged = composer.changed(null);
                        Object sessionValue = composer.rememberedValue();
                        if (nullChanged || sessionValue == empty) {
                            sessionValue = new NavigationEventDispatcher();
                            composer.updateRememberedValue(sessionValue);
                        }
                        NavigationEventDispatcher session = (NavigationEventDispatcher) sessionValue;
                        Boolean kTrue = Boolean.TRUE;
                        boolean sessionChanged = composer.changedInstance(session);
                        boolean effectKeysChanged = composer.changed(true) | sessionChanged;
                        Object effect = composer.rememberedValue();
                        if (effectKeysChanged || effect == empty) {
                            effect = new DispatcherEnableEffect(session, null);
                            composer.updateRememberedValue(effect);
                        }
                        // The effect is keyed on true and is recreated only when the session
                        // instance changes.
                        ComposeCalls.LaunchedEffect(composer, (Function2) effect, kTrue);
                        boolean disposeKeyChanged = composer.changedInstance(session);
                        Object disposer = composer.rememberedValue();
                        if (disposeKeyChanged || disposer == empty) {
                            disposer = new DispatcherDisposer(session, 21);
                            composer.updateRememberedValue(disposer);
                        }
                        // Registers a dispose callback tied to the session, so the session is
                        // released when it leaves the composition.
                        ComposeCalls.DisposableEffect(session, (Function1) disposer, composer);
                        boolean observerKeyChanged = composer.changed(session);
                        Object observerValue = composer.rememberedValue();
                        if (observerKeyChanged || observerValue == empty) {
                            observerValue = new DispatcherOwner(session);
                            composer.updateRememberedValue(observerValue);
                        }
                        DispatcherOwner observer = (DispatcherOwner) observerValue;
                        ProvidedValue provided = LocalNavigationEventDispatcherOwner.INSTANCE.provides(observer);
                        HashMap handlers = (HashMap) handler;
                        // Provides the observer to the content lambda; the key 1986809726 keeps
                        // its slot stable across recompositions.
                        ComposeCalls.CompositionLocalProvider(provided, ComposeCalls.rememberComposableLambda(1986809726, new NorrorenComposable(appList, self, enter, exit, selectedIndex, handlers), composer), composer, 56);
                    } else {
                        composer.startReplaceGroup(-1288277633);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) a;
                int pmask = (Integer) b;
                if (composer.shouldExecute((pmask & 3) != 2, pmask & 1)) {
                    ComponentStyle typed = ComponentStyle.INSTANCE;
                    long subtitle = ((DhColors) owner).subtitle;
                    Object rm = composer.rememberedValue();
                    // The ResetAction is remembered without keys, so later changes to the four
                    // state references are never picked up.
                    if (rm == RuntimeShims.Empty) {
                        MutableState extraState = (MutableState) extra;
                        MutableState handlerState = (MutableState) handler;
                        MutableState contextState = (MutableState) context;
                        MutableState payloadState = (MutableState) payload;
                        ResetAction reset = new ResetAction(contextState, payloadState, extraState, handlerState, 2);
                        composer.updateRememberedValue(reset);
                        rm = reset;
                    }
                    // The int, float and color arguments are fixed, the three nullable arguments
                    // are null, and 56 is passed as the default mask.
                    typed.Avatar(2131165326, 16.0F, subtitle, null, null, null, (Function0) rm, composer, 14155830, 56);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                ArrayList first = (ArrayList) payload;
                ArrayList second = (ArrayList) extra;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).show((Activity) context, first, second, result, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                ImportDialogContent dialogContent = (ImportDialogContent) extra;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).showWithName((Activity) context, dialogContent, (String) payload, result, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                Object items = extra;
                String text = (String) payload;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).showList((Activity) context, (List) items, text, result, composer, updatedChanged);
                return Unit.INSTANCE;
            }
            // Every kind above 10 takes this path and casts extra to a byte array.
            default: {
                Composer composer = (Composer) a;
                ((Integer) b).intValue();
                int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(24577);
                byte[] bytes = (byte[]) extra;
                String text = (String) payload;
                AtomicReference result = (AtomicReference) handler;
                ((ImportDialogs) owner).showBytes((Activity) context, bytes, text, result, composer, updatedChanged);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The flags argument is not stored, and the caller-supplied kind must match the field types
     * that the chosen case casts.
     */
    public ScreenBinder(Object owner, Activity context, Object extra, String payload, AtomicReference handler, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.extra = extra;
        this.payload = payload;
        this.handler = handler;
    }

    public ScreenBinder(Object owner, Object context, Serializable payload, Object extra, Object handler, int flags, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
    }

    public ScreenBinder(Object owner, Object context, Object payload, Object extra, Object handler, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.context = context;
        this.payload = payload;
        this.extra = extra;
        this.handler = handler;
    }
}
