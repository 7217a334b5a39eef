package app.pet.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.util.SparseIntArray;
import android.view.WindowInsetsAnimation;
import android.view.WindowManager;
import android.widget.LinearLayout;

import app.actions.ActionCallback;
import app.anim.PetAnimator;
import app.chat.ChatItem;
import app.chat.ChatState;
import app.chat.ChatView;
import app.core.DebugLog;
import app.dialog.DialogHost;
import app.doll.Doll;
import app.doll.SettingsReader;
import app.doll.DollStore;
import app.doll.AppPrefs;
import app.norroren.ChatCallbacks;
import app.norroren.Texts;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.telrelix.ChatSession;
import app.telrelix.PetSupplier;
import app.telrelix.ControllerHolder;
import app.telrelix.DelayedRunnable;
import app.telrelix.NorrorenRenderer;
import app.telrelix.NorrorenUtilsKt;
import app.telrelix.DraftSnapshot;
import app.telrelix.ExpressionState;
import app.telrelix.PetEvents;
import app.telrelix.PetCallback;
import app.telrelix.TouchDragListener;
import app.memory.ChunkKind;
import app.memory.StreamController;
import app.overlay.OverlayCallback;
import app.overlay.ViewportCallback;
import app.render.RenderCallback;
import app.expression.PlaybackState;
import app.tasks.ImportDialogContent;
import app.tasks.TaskRunnable;

import C0.q0_2;
import C0.r0_2;

import com.norroren.app.PetService;
import com.google.android.gms.common.api.Status;

import f4.Z_2;
import f4.g0_2;

import j.G_2;
import j.I_2;
import j.Q_2;

import java.io.EOFException;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.internal.Intrinsics;

import app.core.D7;

import p3.T4;

import y.N_2;

/**
 * One class serving several unrelated roles, chosen by kind; what first and second hold depends on
 * which constructor set them, and each method casts them to the types of its own role.
 */
public final class PetWindowController implements i4.d, r0_2 {
    public final int kind;
    public Object first;
    public Object second;

    public PetWindowController(WindowInsetsAnimation.Bounds bounds) {
        kind = 15;
        this.first = l1.d.c(bounds.getLowerBound());
        this.second = l1.d.c(bounds.getUpperBound());
    }

    public PetWindowController(y.x_2 itemFactory) {
        kind = 19;
        this.first = itemFactory;
        G_2 empty = Q_2.a;
        this.second = new G_2();
    }

    public PetWindowController(String value) {
        kind = 22;
        this.second = null;
        this.first = value;
    }

    public PetWindowController(DialogHost host, AlertDialog dialog) {
        kind = 1;
        this.second = host;
        this.first = dialog;
    }

    public PetWindowController(PetService petService) {
        kind = 18;
        this.first = petService;
        this.second = new ArrayList();
    }

    public PetWindowController(N2.a_2 source) {
        kind = 11;
        this.second = new Y.k_2(0);
        this.first = source;
        D7.a();
    }

    public PetWindowController(int kind) {
        this.kind = kind;
        if (kind == 3) {
            Z2.e_2 availability = Z2.e_2.d_2;
            this.first = new SparseIntArray();
            this.second = availability;
            return;
        }
        if (kind != 14) {
            if (kind != 20) {
                this.first = Collections.synchronizedMap(new WeakHashMap());
                this.second = Collections.synchronizedMap(new WeakHashMap());
                return;
            } else {
                m.q0_2 converter = m.d.j;
                Float zero = 0.0f;
                this.second = new m.l_2(converter, zero, (m.q_2) converter.a.h(zero), Long.MIN_VALUE, Long.MIN_VALUE, false);
                return;
            }
        }
        this.first = new z0.d(0);
        this.second = new z0.d(0);
    }

    public PetWindowController(Object owner) {
        this.kind = 2;
        this.second = owner;
        this.first = new ArrayList();
    }

    public PetWindowController(ImportDialogContent importDialogContent) {
        kind = 13;
        this.second = new Y.k_2(0);
        this.first = importDialogContent;
        T4.a();
    }

    /**
     * Leaves first and second null.
     */
    public PetWindowController(int kind, boolean unused) {
        this.kind = kind;
    }

    public static PetWindowController create() {
        return new PetWindowController(new N2.a_2());
    }

    public PetWindowController(int kind, Object first, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /**
     * Each name is written once as a quoted, escaped string; the names array is cloned so later
     * changes by the caller do not affect the result.
     */
    public static PetWindowController of(String... names) {
        try {
            s4.b_2[] encoded = new s4.b_2[names.length];
            s4.a_2 buffer = new s4.a_2();
            for (int i = 0; i < names.length; i++) {
                String name = names[i];
                s4.b_2 empty = s4.b_2.g;
                buffer.h(34);
                int length = name.length();
                String[] replacements = k2.a_2.h;
                int last = 0;
                int index = 0;
                // Writes the name as a quoted JSON string, escaping what the replacement table lists
                while (index < length) {
                    char ch = name.charAt(index);
                    // Only characters below 128 are looked up in the table; a null entry means the
                    // character is written as is.
                    if (ch < 128) {
                        String replacement = replacements[ch];
                        if (replacement != null) {
                            // The run of plain characters since the last escape is flushed before
                            // each replacement.
                            if (last < index) {
                                buffer.j(last, index, name);
                            }
                            buffer.j(0, replacement.length(), replacement);
                            last = index + 1;
                        }
                    } else if (ch == 8232) {
                        if (last < index) {
                            buffer.j(last, index, name);
                        }
                        buffer.j(0, 6, "\\u2028");
                        last = index + 1;
                    } else if (ch == 8233) {
                        if (last < index) {
                            buffer.j(last, index, name);
                        }
                        buffer.j(0, 6, "\\u2029");
                        last = index + 1;
                    }
                    index++;
                }
                // Flushes the plain tail after the last escape, or the whole name when nothing was
                // escaped.
                if (last < length) {
                    buffer.j(last, length, name);
                }
                buffer.h(34);
                buffer.b();
                try {
                    encoded[i] = new s4.b_2(buffer.c(buffer.e));
                } catch (EOFException e) {
                    throw new AssertionError(e);
                }
            }
            return new PetWindowController(9, (String[]) names.clone(), s4.e_2.b(encoded));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean a(Object slotId, Object reusableSlotId) {
        // Two slot ids count as interchangeable when the item factory maps them to equal content
        // types; areEqual also treats two nulls as equal.
        return Intrinsics.areEqual(((y.x_2) this.first).b(slotId), ((y.x_2) this.first).b(reusableSlotId));
    }

    @Override
    public void b(q0_2 slotIds) {
        G_2 counts = (G_2) this.second;
        // Counts are cleared on every call, so the limit of seven applies per pass and not across
        // passes.
        counts.a();
        I_2 set = (I_2) slotIds.e;
        Object[] keys = set.b;
        long[] links = set.c;
        int next;
        // Keeps at most 7 reusable slots per content type
        for (int index = set.e; index != Integer.MAX_VALUE; index = next) {
            // The next index is read before any removal, so removing the current slot id does not
            // break the walk.
            next = (int) (links[index] >> 31 & 0x7fffffffL);
            Object slotId = keys[index];
            Object contentType = ((y.x_2) this.first).b(slotId);
            int found = counts.d(contentType);
            int count;
            if (found >= 0) {
                count = counts.c[found];
            } else {
                count = 0;
            }
            // The first seven slot ids of a content type are kept and counted; the eighth and
            // every later one is removed from slotIds.
            if (count == 7) {
                slotIds.remove(slotId);
            } else {
                count++;
                counts.g(count, contentType);
            }
        }
    }

    /**
     * True as soon as any controller in the list has been added to the window manager.
     */
    public boolean isAnyAttached() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            if (((BubbleController) next).attached) {
                return true;
            }
        }
        return false;
    }

    @Override
    public Object f(i4.e_2 collector, Continuation continuation) {
        Ref.BooleanRef ref = new Ref.BooleanRef();
        M1.n_2 inner = new M1.n_2(ref, collector, (i4.A_2) this.second, 3);
        Object result = ((j4.m_2) this.first).f(inner, continuation);
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return Unit.INSTANCE;
    }

    /**
     * Only the tick callback is removed; other posted work and the windows stay in place.
     */
    public void stopTicks() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            BubbleController bubbleController = (BubbleController) next;
            // getClass throws on a null tickState before any callback is touched.
            bubbleController.tickState.getClass();
            bubbleController.handler.removeCallbacks(bubbleController.tickRunnable);
        }
    }

    public void onChunk(ChunkKind kind, String text) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        int ordinal = kind.ordinal();
        ChatView chatView = (ChatView) this.first;
        if (ordinal == 0) {
            StringBuilder thoughts = chatView.thoughtBuffer;
            // The buffers may be null, in which case the text is dropped but the view is still
            // rendered.
            if (thoughts != null) {
                thoughts.append(text);
            }
            ChatView.render(chatView, true);
            return;
        }
        // Ordinal 0 is thought text, 1 is reply text and 2 ends the reply; any other ordinal
        // throws.
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new K0.e_2();
            }
            ChatView.finishReply(chatView);
            return;
        }
        StringBuilder reply = chatView.replyBuffer;
        if (reply != null) {
            reply.append(text);
        }
        Ref.IntRef replyIndex = (Ref.IntRef) this.second;
        // The first reply chunk adds an empty assistant message and remembers its index
        if (replyIndex.d < 0) {
            ChatView.prepareReply();
            replyIndex.d = ChatState.getMessages().size();
            ChatState.setMessages(L3.m_2.E(ChatState.getMessages(), new ChatItem("assistant", "", null, -1, false, null, 0L, 448)));
        }
        ChatView.render(chatView, false);
    }

    public void onResult(p1.f_2 result) {
        int status = result.b;
        N2.g_2 executor = (N2.g_2) this.second;
        g.i_2 callback = (g.i_2) this.first;
        // Status 0 hands the result value to the callback; any other status is passed on as the
        // code instead. Both run on the executor, never on the caller's thread.
        if (status == 0) {
            executor.execute(new S2.e_2(6, callback, result.a));
            return;
        }
        executor.execute(new A1.p_2(callback, status));
    }

    public void onDelta(float delta, b1.c_2 density, f4.t_2 scope) {
        // A delta at or below the threshold, converted to pixels by density, starts nothing.
        if (delta <= density.L(N_2.a)) {
            return;
        }
        c0.f_2 snapshot = c0.s_2.e();
        Function1 readObserver = snapshot != null ? snapshot.e() : null;
        // The current value is read outside snapshot observation; the finally block restores the
        // previous snapshot even when this throws.
        c0.f_2 nonObservable = c0.s_2.h(snapshot);
        try {
            float current = ((Number) ((m.l_2) this.second).e.getValue()).floatValue();
            Z_2 job = (g0_2) this.first;
            // The running job is cancelled before a new one is launched, so only one animation
            // drives this state at a time.
            if (job != null) {
                job.a(null);
            }
            m.l_2 state = (m.l_2) this.second;
            // A running animation is retargeted from its current value minus delta; an idle one
            // restarts from -delta.
            if (state.i) {
                this.second = m.d.i(state, current - delta);
            } else {
                this.second = new m.l_2(m.d.j, Float.valueOf(-delta), null, 60);
            }
            this.first = f4.v_2.p(scope, null, new y.M_2(this, null), 3);
        } finally {
            c0.s_2.k(snapshot, nonObservable, readObserver);
        }
    }

    public void notifyFailure(boolean force, Status status) {
        HashMap pendingResults;
        // Each map is copied under its own lock so the loops below iterate a stable copy and do
        // not hold the lock while calling out.
        synchronized ((Map) this.first) {
            pendingResults = new HashMap((Map) this.first);
        }
        HashMap taskSources;
        synchronized ((Map) this.second) {
            taskSources = new HashMap((Map) this.second);
        }
        for (Map.Entry entry : (Set<Map.Entry>) pendingResults.entrySet()) {
            // An entry is handled when force is set or its own flag is true.
            if (force || (Boolean) entry.getValue()) {
                entry.getKey().getClass();
                throw new ClassCastException();
            }
        }
        for (Map.Entry entry : (Set<Map.Entry>) taskSources.entrySet()) {
            // Task sources whose flag is false are skipped unless force is set; the rest fail with
            // the given status.
            if (!force && !(Boolean) entry.getValue()) {
                continue;
            }
            ((t3.i_2) entry.getKey()).c(new a3.d(status));
        }
    }

    public void refreshAll() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            ((BubbleController) next).refresh();
        }
    }

    /**
     * Tears down every controller, including ones whose attach failed, then empties the list and
     * clears both window references on the service.
     */
    public void detachAll() {
        Iterator it = ((ArrayList) this.second).iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            BubbleController bubbleController = (BubbleController) next;
            ControllerHolder controllerHolder = bubbleController.listener;
            if (controllerHolder != null) {
                // Unregistered first so no event reaches a controller that is being taken apart.
                PetEvents.listeners.remove(controllerHolder);
            }
            bubbleController.stopWandering();
            bubbleController.tickState.getClass();
            bubbleController.handler.removeCallbacks(bubbleController.tickRunnable);
            // Also drops every other pending callback and message on this handler, not only the
            // tick.
            bubbleController.handler.removeCallbacksAndMessages(null);
            PetAnimator animator = bubbleController.animator;
            if (animator != null) {
                animator.cancel();
            }
            bubbleController.clearBubble();
            bubbleController.dismissMenu();
            bubbleController.stopWandering();
            bubbleController.pendingActions.clear();
            ExpressionState popup = bubbleController.popup;
            if (popup != null) {
                popup.active = false;
                ((Handler) popup.handler).removeCallbacksAndMessages(null);
                if (((LinearLayout) popup.content) != null) {
                    popup.hide();
                    // Removal errors are swallowed so one failing window does not stop the
                    // teardown of the others.
                    try {
                        ((WindowManager) popup.host).removeView((LinearLayout) popup.content);
                    } catch (Throwable ignored) {
                    }
                }
                popup.content = null;
                popup.message = null;
                popup.anchor = null;
            }
            ChatSession chatSession = bubbleController.chatSession;
            if (chatSession != null) {
                StreamController streamController = chatSession.activeRequest;
                if (streamController != null) {
                    // The cancelled flag is set before disconnecting, so a stream that fails from
                    // the disconnect sees it was cancelled.
                    streamController.cancelled = true;
                    try {
                        HttpURLConnection httpURLConnection = streamController.connection;
                        if (httpURLConnection != null) {
                            httpURLConnection.disconnect();
                        }
                    } catch (Throwable ignored) {
                    }
                }
                Handler handler = chatSession.handler;
                handler.removeCallbacks(chatSession.timeoutTask);
                chatSession.activeRequest = null;
                chatSession.toolRounds = 0;
                chatSession.lastReply = null;
                chatSession.lineCount = 0;
                chatSession.extraMessages = null;
                chatSession.timeouts = 0;
                // Pending text and stream state are reset and the generation advanced before all
                // handler work is dropped.
                chatSession.cancelled = true;
                handler.removeCallbacksAndMessages(null);
                chatSession.activeRequest = null;
                chatSession.toolRounds = 0;
            }
            BubbleView bubbleView = bubbleController.view;
            if (bubbleView != null) {
                bubbleView.setScreenTick$app_release(null);
                bubbleView.stopAnimation();
                // Only views that were actually added are removed from the window manager.
                if (bubbleController.attached) {
                    try {
                        bubbleController.windowManager.removeView(bubbleView);
                    } catch (Throwable ignored) {
                    }
                }
                NorrorenRenderer norrorenRenderer = bubbleView.renderer;
                if (norrorenRenderer != null) {
                    norrorenRenderer.release();
                }
                ExpressionState expressionState = bubbleView.expressionState;
                if (expressionState != null) {
                    expressionState.stop();
                }
                bubbleView.renderer = null;
                bubbleView.expressionState = null;
                bubbleView.rendererDollId = null;
                bubbleController.view = null;
            }
            bubbleController.attached = false;
        }
        ((ArrayList) this.second).clear();
        ((PetService) this.first).primaryWindow = null;
        ((PetService) this.first).secondaryWindow = null;
    }

    /**
     * Does nothing while any window is attached; otherwise clears leftovers from a failed attach
     * before building new ones.
     */
    public void attachAll() {
        if (isAnyAttached()) {
            return;
        }
        detachAll();
        PetService petService = (PetService) this.first;
        Doll selected = DollStore.getActiveDoll(petService);
        int isFirst = 1;
        // Yields zero or one doll: with none selected nothing is attached and primaryWindow stays
        // null.
        for (Iterator iterator = (selected == null ? CollectionsKt.emptyList() : CollectionsKt.listOf(selected)).iterator(); iterator.hasNext();) {
            Doll doll = (Doll) iterator.next();
            BubbleController bubbleController = new BubbleController(petService, doll);
            // The first controller built becomes the primary window even before its view is added.
            if (isFirst != 0) {
                petService.primaryWindow = bubbleController;
                isFirst = 0;
            }
            ((ArrayList) this.second).add(bubbleController);
            ControllerHolder controllerHolder = bubbleController.listener;
            WindowManager windowManager = bubbleController.windowManager;
            BubbleView bubbleView = new BubbleView(petService);
            bubbleController.view = bubbleView;
            String dollId = doll.id;
            bubbleView.applySize(DollStore.loadSizeSpec(petService, dollId));
            float scale = SettingsReader.loadPetScale(petService, doll.id) / 100.0f;
            // The size percent is clamped to 30..400 and then multiplied by the scale preference.
            // Size 150 and scale 80 give 1.5 × 0.8 = 1.2; size 500 is treated as 400.
            bubbleView.setScaleFactor(bubbleController.baseScale = Math.max(30, Math.min(400, DollStore.loadSizeSpec(petService, doll.id).size)) / 100.0f * scale);
            Bitmap sprite = DollStore.loadDollSprite(petService, doll);
            // An empty sprite string marks the view as having no sprite, whatever loadSprite
            // returned.
            bubbleView.noSprite = doll.sprite.length() == 0;
            bubbleView.setSprite(sprite);
            bubbleView.setFlipped(SettingsReader.loadFlip(petService, dollId));
            bubbleView.setSnapActiveCheck$app_release(new PetSupplier(bubbleController, 4));
            // The renderer is rebuilt only when there is none or it belongs to another doll; the
            // old renderer and expression state are released first.
            if (bubbleView.renderer == null || !Intrinsics.areEqual(bubbleView.rendererDollId, dollId)) {
                NorrorenRenderer norrorenRenderer = bubbleView.renderer;
                if (norrorenRenderer != null) {
                    norrorenRenderer.release();
                }
                ExpressionState expressionState = bubbleView.expressionState;
                if (expressionState != null) {
                    expressionState.stop();
                }
                bubbleView.rendererDollId = dollId;
                NorrorenRenderer norrorenRenderer2 = new NorrorenRenderer(new DraftSnapshot(bubbleView, 0), new DraftSnapshot(bubbleView, 2), new DraftSnapshot(bubbleView, 3), new PetCallback(bubbleView, 2), new DraftSnapshot(bubbleView, 4), new PetCallback(bubbleView, 3), new DraftSnapshot(bubbleView, 1), new PetCallback(bubbleView, 0), new PetCallback(bubbleView, 1));
                bubbleView.renderer = norrorenRenderer2;
                ExpressionState expressionState2 = new ExpressionState();
                expressionState2.content = PlaybackState.IDLE;
                ChatCallbacks chatCallbacks = new ChatCallbacks(bubbleView, dollId);
                ImportDialogContent importDialogContent = new ImportDialogContent(bubbleView, dollId, norrorenRenderer2, 28);
                expressionState2.source = chatCallbacks;
                expressionState2.player = importDialogContent;
                norrorenRenderer2.lifecycleObserver = expressionState2::finish;
                expressionState2.host = new RenderCallback(bubbleView, 5);
                expressionState2.handler = new ActionCallback(7, bubbleView, dollId);
                expressionState2.finishCallback = new OverlayCallback(12, bubbleView, dollId);
                bubbleView.expressionState = expressionState2;
            }
            bubbleView.setActionViewportChanged$app_release(new ViewportCallback(bubbleController, 9));
            Context applicationContext = petService.getApplicationContext();
            TaskRunnable taskRunnable = new TaskRunnable(applicationContext, dollId, bubbleController, 21);
            // Work for this doll runs on the shared background executor, so its results can arrive
            // after attach returns.
            BubbleController.backgroundExecutor.execute(taskRunnable);
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(bubbleView.windowWidth(), bubbleView.windowHeight(), Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 776, -3);
            bubbleController.layoutParams = layoutParams;
            layoutParams.gravity = 8388659;
            int widthPixels = petService.getResources().getDisplayMetrics().widthPixels;
            int heightPixels = petService.getResources().getDisplayMetrics().heightPixels;
            // Eight density-independent pixels; at density 2.75 this rounds to 22 px.
            int margin = Math.round(petService.getResources().getDisplayMetrics().density * 8.0f);
            int halfWidth = bubbleView.spriteWidth() / 2;
            int[] position = bubbleController.savedPosition();
            long sinceMoved = AppPrefs.millisSinceDetach(petService, dollId);
            int timeoutSeconds = SettingsReader.loadReturnSeconds(petService, dollId);
            // A saved relative position replaces the absolute one once the timeout has passed
            boolean useRelative = SettingsReader.loadHomePosition(petService, dollId) != null
                    && (timeoutSeconds <= 0 || (sinceMoved >= 0L && sinceMoved >= timeoutSeconds * 1000L));
            if (useRelative) {
                position = null;
            }
            float[] relative = position == null ? SettingsReader.loadHomePosition(petService, dollId) : null;
            // Without any saved position the sprite sits against the right edge: on a 1080 px wide
            // screen with a 22 px margin and a half width of 100, x is 958.
            int posX = position != null ? position[0] : relative != null ? Math.round(relative[0] * widthPixels) : (widthPixels - margin) - halfWidth;
            // The default y is 80% of the screen height, so 2400 px gives 1920.
            int posY = position != null ? position[1] : relative != null ? Math.round(relative[1] * heightPixels) : Math.round(heightPixels * 0.8f);
            // A relative position ignores any saved edge, so the doll is not snapped back to a
            // side.
            int edge = useRelative ? -1 : bubbleController.prefs.getInt(bubbleController.prefKey("edge_side"), -1);
            if (edge >= 0) {
                bubbleController.snapToEdge(edge == 0, false);
            } else {
                float[] bounds = bubbleController.horizontalBounds();
                // When the allowed span is no wider than the sprite, x is pinned to the right
                // bound; otherwise it is clamped so the whole sprite stays inside.
                if (bounds[2] - bounds[0] <= halfWidth * 2) {
                    posX = Math.round(bounds[2] - halfWidth);
                } else {
                    posX = Math.max(Math.round(bounds[0] + halfWidth), Math.min(Math.round(bounds[2] - halfWidth), posX));
                }
            }
            // y is clamped separately, after x has been settled.
            bubbleController.moveTo(posX, bubbleController.clampY(posY));
            bubbleController.updateLayout();
            bubbleController.handler.post(new DelayedRunnable(bubbleController, 5));
            bubbleView.setOnTouchListener(new TouchDragListener(bubbleView, bubbleController));
            try {
                windowManager.addView(bubbleView, layoutParams);
                // attached is set only after addView returns, so detachAll never removes a view
                // that was not added.
                bubbleController.attached = true;
                bubbleView.setScreenTick$app_release(new DelayedRunnable(bubbleController, 6));
                bubbleView.startAnimation();
                BubbleView bubbleView2 = bubbleController.view;
                // Falls back to the idle action when no appear action can be played.
                if (bubbleView2 != null && !bubbleView2.playAction("appear")) {
                    bubbleView2.playAction("idle");
                }
                if (controllerHolder != null) {
                    CopyOnWriteArrayList listeners = PetEvents.listeners;
                    // Checked before adding so a reattached controller is not registered twice.
                    if (!listeners.contains(controllerHolder)) {
                        listeners.add(controllerHolder);
                    }
                }
                bubbleController.onAttached();
                if (AppPrefs.prefs(petService).getBoolean("wander_enabled", false)) {
                    bubbleController.startWandering();
                }
            } catch (Throwable th) {
                bubbleController.attached = false;
                try {
                    windowManager.removeViewImmediate(bubbleView);
                } catch (Throwable ignored) {
                }
                try {
                    if (controllerHolder != null) {
                        PetEvents.listeners.remove(controllerHolder);
                    }
                } catch (Throwable ignored) {
                }
                try {
                    bubbleView.setScreenTick$app_release(null);
                    bubbleView.stopAnimation();
                } catch (Throwable ignored) {
                }
                try {
                    bubbleController.stopWandering();
                } catch (Throwable ignored) {
                }
                DebugLog.warn("Norroren", "pet window attach failed: ".concat(th.getClass().getSimpleName()));
                // If the primary window could not be shown, the service stops itself.
                if (petService.primaryWindow == bubbleController) {
                    NorrorenUtilsKt.stopServiceSelf(petService);
                }
            }
        }
    }

    /**
     * Appends one "name=value" entry; value goes through String.valueOf, so null is written as
     * "null".
     */
    public void add(Object value, String name) {
        ((ArrayList) this.first).add(Texts.concat(name, "=", String.valueOf(value)));
    }

    /**
     * Output depends on kind; kinds without their own format fall back to the default Object text.
     */
    @Override
    public String toString() {
        int kind = this.kind;
        if (kind != 2) {
            if (kind == 10) {
                return "AnimationResult(endReason=" + ((m.i_2) this.second) + ", endState=" + ((m.l_2) this.first) + ')';
            }
            if (kind != 15) {
                return super.toString();
            }
            return "Bounds{lower=" + ((l1.d) this.first) + " upper=" + ((l1.d) this.second) + '}';
        }
        // Kind 2 prints the owner's simple class name followed by the entries in the order they
        // were added.
        StringBuilder sb = new StringBuilder(100);
        sb.append(this.second.getClass().getSimpleName());
        sb.append('{');
        ArrayList arrayList = (ArrayList) this.first;
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            sb.append((String) arrayList.get(i));
            if (i < size - 1) {
                sb.append(", ");
            }
        }
        sb.append('}');
        return sb.toString();
    }
}
