package app.telrelix;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import com.norroren.app.PetService;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.anim.Cancelable;
import app.anim.PetAnimator;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.telrelix.PetFrameTask;

import kotlin.collections.ArrayDeque;

/**
 * One pet window: owns the BubbleView, its window layout params and all touch, fling, wander,
 * speech and chat state of that pet. Positions (posX, posY) are screen coordinates of the body's
 * centre line and its top edge; moveTo turns them into window coordinates.
 */
public final class BubbleController {
    /** Loading work for all pets (sprites, actions) runs here, off the main thread. */
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();

    public final PetService service;
    public final Context context;
    public final Doll doll;
    public final Doll profile;
    public final SharedPreferences prefs;
    public final Handler handler;
    public final WindowManager windowManager;
    public final Object helper;
    public final Object tickState;
    public final ControllerHolder listener;
    public final ExpressionHolder expressions;
    public final TapState tapState;
    public final ArrayDeque<TouchSample> samples;
    public final ArrayList pendingActions;
    public final DelayedRunnable hideSpeechRunnable;
    public final DelayedRunnable tapRunnable;
    public final DelayedRunnable longPressRunnable;
    public final DelayedRunnable tickRunnable;
    public final PetFrameTask wanderTask;
    public final FrameDragCallback dragFrameCallback;
    public final long longPressDelay;
    public final float touchSlop;

    public WindowManager.LayoutParams layoutParams;
    public BubbleView view;
    public ExpressionState expressionPanel;
    public ExpressionState popup;
    public ChatSession chatSession;
    public PetAnimator animator;
    public Cancelable moveAnimation;
    public Cancelable wanderAnimation;
    public Cancelable timer;
    public Object pendingMove;
    public Object flingCallback;
    public String defaultText;
    public Object idleState = "idle";

    public float baseScale = 1.0f;
    public float downRawX;
    public float downRawY;
    public float lastRawX;
    public long lastMoveTime;
    public long pressStartTime;
    public float startX;
    public float startY;
    public float posX;
    public float posY;
    public int flingSequence;
    public int peekLevel;
    public int insetBottom;
    public int bottomInset;
    public int yOffset;

    public boolean attached;
    public boolean dragging;
    public boolean dragFramePosted;
    public boolean flingInterrupted;
    public boolean expanded;
    public boolean expressionShown;
    public boolean peeking;
    public boolean peekRequested;
    public boolean pendingAttach;
    public boolean placed;
    public boolean awaitingLayout;
    public boolean shown;
    public boolean hidden;
    public boolean sleepRequested;
    public boolean speaking;
    public boolean speechAttached;
    public boolean speechPinned;
    public boolean speechVisible;
    public boolean wandering;
    public boolean autoWander;
    public boolean resizable = true;

    public BubbleController(PetService petService, Doll doll) {
        this.service = petService;
        this.context = petService;
        this.doll = doll;
        this.profile = doll;
        this.prefs = AppPrefs.prefs(petService);
        this.handler = new Handler(Looper.getMainLooper());
        this.windowManager = (WindowManager) petService.getSystemService("window");
        this.helper = petService;
        this.tickState = this;
        this.listener = new ControllerHolder(this);
        this.expressions = new ExpressionHolder(this);
        this.tapState = new TapState();
        this.samples = new ArrayDeque<>();
        this.pendingActions = new ArrayList();
        this.hideSpeechRunnable = new DelayedRunnable(this, 0);
        this.tickRunnable = new DelayedRunnable(this, 1);
        this.tapRunnable = new DelayedRunnable(this, 2);
        this.longPressRunnable = new DelayedRunnable(this, 3);
        this.wanderTask = new PetFrameTask(this, 15);
        this.dragFrameCallback = new FrameDragCallback(this);
        this.longPressDelay = ViewConfiguration.getLongPressTimeout();
        this.touchSlop = ViewConfiguration.get(petService).getScaledTouchSlop();
    }

    /** Per-doll preference key, e.g. "edge_side" becomes "edge_side_<dollId>". */
    public final String prefKey(String name) {
        return name + "_" + this.doll.id;
    }

    // ---- position and layout ----

    /** Moves the window so the body's centre is at x and its top (below any speech) at y. */
    public final void moveTo(int x, int y) {
        WindowManager.LayoutParams params = this.layoutParams;
        BubbleView bubbleView = this.view;
        // Before the params and view exist, nothing is stored, not even posX and posY.
        if (params == null || bubbleView == null) {
            return;
        }
        this.posX = x;
        this.posY = y;
        // For example, x 500 with offsetX 120 gives window x 380. y 800 with offsetY 40 and a 60
        // px speech inset gives window y 700.
        params.x = Math.round(x - bubbleView.offsetX());
        params.y = Math.round(y - bubbleView.offsetY() - topInset());
        updateLayout();
    }

    /** Places the body at x, y before the window is shown; yOffset holds the window's y. */
    public final void setPosition(int x, int y) {
        this.posX = x;
        this.posY = y;
        WindowManager.LayoutParams params = this.layoutParams;
        BubbleView bubbleView = this.view;
        if (params == null || bubbleView == null) {
            this.yOffset = y;
            return;
        }
        params.x = Math.round(x - bubbleView.offsetX());
        this.yOffset = Math.round(y - bubbleView.offsetY() - topInset());
    }

    public final void updateLayout() {
        WindowManager.LayoutParams params = this.layoutParams;
        BubbleView bubbleView = this.view;
        if (!this.attached || params == null || bubbleView == null) {
            return;
        }
        try {
            // Failures are swallowed. The window manager throws if the view is no longer attached.
            this.windowManager.updateViewLayout(bubbleView, params);
        } catch (Throwable ignored) {
        }
    }

    /**
     * Resizes the window to what the view needs, keeping the body where it stands on screen.
     */
    public final void refreshLayout() {
        WindowManager.LayoutParams params = this.layoutParams;
        BubbleView bubbleView = this.view;
        if (params == null || bubbleView == null) {
            return;
        }
        int width = bubbleView.windowWidth();
        int height = bubbleView.windowHeight();
        // Bottom and centre are only used when the old size is positive. A WRAP_CONTENT or
        // MATCH_PARENT size is negative, so x and y are then kept. For example, x 100 and width
        // 200 give centre 200, so a new width of 260 moves x to 70. y 300 and height 400 give
        // bottom 700, so a new height of 460 moves y to 240.
        int bottom = params.y + params.height;
        int centerX = params.x + params.width / 2;
        if (params.width > 0) {
            params.x = centerX - width / 2;
        }
        if (params.height > 0) {
            params.y = bottom - height;
        }
        params.width = width;
        params.height = height;
        this.placed = true;
        this.awaitingLayout = false;
        updateLayout();
    }

    /** Extra height above the body taken by an attached speech bubble. */
    public final float topInset() {
        BubbleView bubbleView = this.view;
        // While peeking, the speech bubble adds no height above the body.
        if (!this.speechAttached || this.peeking || bubbleView == null) {
            return 0.0f;
        }
        return bubbleView.speechBottom();
    }

    /** Screen rectangle as left, top, right, bottom. */
    public final float[] screenBounds() {
        int width = this.context.getResources().getDisplayMetrics().widthPixels;
        int height = this.context.getResources().getDisplayMetrics().heightPixels;
        return new float[]{0.0f, 0.0f, width, height};
    }

    /**
     * Screen rectangle narrowed to the doll's saved range for the current orientation, when one is
     * stored as screen fractions.
     */
    public final float[] horizontalBounds() {
        float[] screen = screenBounds();
        String orientation = this.context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE ? "land" : "port";
        float[] range = null;
        try {
            range = SettingsReader.loadBounds(this.context, this.doll.id, orientation);
        } catch (Throwable ignored) {
        }
        // A missing, short or inverted range, or a failed load, falls back to the whole screen.
        if (range == null || range.length < 4 || !(range[2] > range[0]) || !(range[3] > range[1])) {
            return screen;
        }
        float width = screen[2] - screen[0];
        float height = screen[3] - screen[1];
        // For example, fractions {0.1, 0, 0.9, 1} on a 1080 px wide screen give left 108 and right
        // 972.
        return new float[]{screen[0] + range[0] * width, screen[1] + range[1] * height, screen[0] + range[2] * width, screen[1] + range[3] * height};
    }

    /** Body positions (as posX, posY) the wander step may use: min x, min y, max x, max y. */
    public final float[] bounds() {
        float[] range = horizontalBounds();
        BubbleView bubbleView = this.view;
        float half = bubbleView != null ? bubbleView.bodyWidth() / 2.0f + bubbleView.edgePadding() : 0.0f;
        float minX = range[0] + half;
        // The max keeps min ≤ max when the body is wider or taller than the range. In that case
        // the body is pinned to the minimum.
        float maxX = Math.max(minX, range[2] - half);
        float minY = range[1] + (bubbleView != null ? bubbleView.offsetY() : 0.0f) + topInset();
        float maxY = Math.max(minY, groundY(Math.round(this.posY)));
        return new float[]{minX, minY, maxX, maxY};
    }

    /** Lowest body top for a body now at y: the window's bottom rests on the screen's bottom. */
    public final float groundY(int y) {
        BubbleView bubbleView = this.view;
        float[] range = horizontalBounds();
        if (bubbleView == null) {
            return y;
        }
        // This subtracts insetBottom. setBottomInset writes bottomInset and computes its own
        // limit.
        return range[3] - this.insetBottom - bubbleView.windowHeight() + bubbleView.offsetY() + topInset();
    }

    public final int clampY(int y) {
        float[] range = horizontalBounds();
        BubbleView bubbleView = this.view;
        float minY = range[1] + (bubbleView != null ? bubbleView.offsetY() : 0.0f) + topInset();
        float maxY = groundY(y);
        // If the ground lies above the top limit, the top limit wins.
        if (maxY < minY) {
            return Math.round(minY);
        }
        return Math.round(Math.max(minY, Math.min(maxY, y)));
    }

    /** Saved absolute position {x, y}, or null when none was stored. */
    public final int[] savedPosition() {
        String id = this.doll.id;
        // Both keys must exist, so the 0.8 default is never used. x is stored in pixels and y as a
        // fraction of screen height, so 0.75 on a 2400 px screen gives 1800.
        if (!this.prefs.contains("rest_px_" + id) || !this.prefs.contains("rest_fy_" + id)) {
            return null;
        }
        int height = this.context.getResources().getDisplayMetrics().heightPixels;
        int x = this.prefs.getInt("rest_px_" + id, 0);
        float fy = this.prefs.getFloat("rest_fy_" + id, 0.8f);
        return new int[]{x, Math.round(fy * height)};
    }

    private void savePosition() {
        String id = this.doll.id;
        // Using at least 1 avoids division by zero while display metrics are still empty.
        int width = Math.max(1, this.context.getResources().getDisplayMetrics().widthPixels);
        int height = Math.max(1, this.context.getResources().getDisplayMetrics().heightPixels);
        this.prefs.edit()
                .putInt("rest_px_" + id, Math.round(this.posX))
                .putFloat("rest_fy_" + id, this.posY / height)
                .putFloat("rest_rx_" + id, this.posX / width)
                .putFloat("rest_ry_" + id, this.posY / height)
                .putLong("rest_t_" + id, System.currentTimeMillis())
                .apply();
    }

    /**
     * Moves the body against the left or right edge of its range and remembers the side; animated
     * moves use the same spring as wandering.
     */
    public final void snapToEdge(boolean left, boolean animate) {
        BubbleView bubbleView = this.view;
        WindowManager.LayoutParams params = this.layoutParams;
        float[] range = horizontalBounds();
        // Here half is the body width only, without the edgePadding that bounds adds.
        float half = bubbleView != null ? bubbleView.bodyWidth() / 2.0f : 0.0f;
        float targetX = left ? range[0] + half : range[2] - half;
        float targetY = clampY(Math.round(this.posY));
        this.prefs.edit().putInt(prefKey("edge_side"), left ? 0 : 1).apply();
        if (!animate || params == null || bubbleView == null) {
            this.posX = targetX;
            this.posY = targetY;
            moveTo(Math.round(targetX), Math.round(targetY));
            return;
        }
        // The running move is cancelled so that two animators do not write the position at once.
        Cancelable running = this.moveAnimation;
        if (running != null) {
            running.cancel();
        }
        float fromX = this.posX;
        float fromY = this.posY;
        // posX and posY hold the destination before the animation runs. A savePosition right after
        // this call stores where the body will end up.
        this.posX = targetX;
        this.posY = targetY;
        this.moveAnimation = PetAnimator.launch(170.0d, 26.0d, new PositionAnimator(this, fromX, targetX, fromY, targetY));
    }

    /**
     * Called when a drag or throw ends: keeps the body inside its range, snaps to an edge when it
     * was dropped within 24 dp of one, and stores the resting place.
     */
    public final void settle() {
        BubbleView bubbleView = this.view;
        if (bubbleView == null || this.layoutParams == null) {
            return;
        }
        float[] range = horizontalBounds();
        float half = bubbleView.bodyWidth() / 2.0f;
        float margin = bubbleView.dp(24.0f);
        this.posY = clampY(Math.round(this.posY));
        // The left edge is tested first, so in a range too narrow for both margins the body snaps
        // left.
        if (this.posX - half <= range[0] + margin) {
            snapToEdge(true, true);
        } else if (this.posX + half >= range[2] - margin) {
            snapToEdge(false, true);
        } else {
            // Leaving the edge clears the remembered side.
            this.prefs.edit().remove(prefKey("edge_side")).apply();
            moveTo(Math.round(this.posX), Math.round(this.posY));
        }
        savePosition();
    }

    public final void setBottomInset(int inset) {
        this.bottomInset = Math.max(0, inset);
        if (!this.attached || this.view == null) {
            return;
        }
        // The body rises above the keyboard and goes back down to its place once it closes.
        float[] range = horizontalBounds();
        float limit = range[3] - this.bottomInset - this.view.windowHeight() + this.view.offsetY() + topInset();
        // moveTo overwrites posY. Restoring it keeps the resting height, so a later, smaller inset
        // brings the body back down.
        int y = Math.round(Math.min(this.posY, limit));
        float restY = this.posY;
        moveTo(Math.round(this.posX), y);
        this.posY = restY;
    }

    // ---- fling and drag ----

    public final void cancelFling() {
        this.flingSequence++;
        Object callback = this.flingCallback;
        // Only a FrameCallback is removed from the Choreographer. Any other object stored here is
        // just dropped.
        if (callback instanceof Choreographer.FrameCallback) {
            Choreographer.getInstance().removeFrameCallback((Choreographer.FrameCallback) callback);
        }
        this.flingCallback = null;
    }

    public final void prepareFling() {
        hideMenus();
        this.handler.removeCallbacks(this.longPressRunnable);
        this.handler.removeCallbacks(this.tapRunnable);
    }

    public final void endDrag() {
        this.handler.removeCallbacks(this.longPressRunnable);
        if (this.dragFramePosted) {
            Choreographer.getInstance().removeFrameCallback(this.dragFrameCallback);
            // The flag is cleared so the drag callback can be posted again.
            this.dragFramePosted = false;
        }
    }

    public final void resetTapState() {
        TapState state = this.tapState;
        state.tapType = 0;
        state.held = false;
        state.consumed = false;
        state.pending = false;
        this.handler.removeCallbacks(this.tapRunnable);
        this.handler.removeCallbacks(this.longPressRunnable);
    }

    /** Gets the pet out of the way before an action is edited or played from outside. */
    public final void prepareAction() {
        stopWander();
        cancelFling();
        Cancelable running = this.moveAnimation;
        if (running != null) {
            running.cancel();
        }
        hideMenus();
    }

    // ---- wandering ----

    public final void startWander() {
        this.wandering = true;
        this.autoWander = true;
        scheduleWander();
    }

    public final void startWandering() {
        startWander();
    }

    public final void stopWander() {
        this.wandering = false;
        this.autoWander = false;
        // Both are needed: a step may still be waiting on the handler or already animating.
        this.handler.removeCallbacks(this.wanderTask);
        Cancelable running = this.wanderAnimation;
        if (running != null) {
            running.cancel();
        }
        this.wanderAnimation = null;
    }

    public final void stopWandering() {
        stopWander();
    }

    /** Next wander step in 4 to 10 s. */
    public final void scheduleWander() {
        // Removing first keeps at most one step pending.
        this.handler.removeCallbacks(this.wanderTask);
        if (this.autoWander && this.attached) {
            // The delay is 4000 ms plus 0 to 6000 ms, and steps only run while autoWander is set
            // and the window is attached.
            this.handler.postDelayed(this.wanderTask, 4000L + (long) (Math.random() * 6000.0d));
        }
    }

    // ---- life cycle ----

    public final void onAttached() {
        this.placed = true;
        this.hidden = false;
        // The tick is removed before posting so it is never queued twice.
        this.handler.removeCallbacks(this.tickRunnable);
        this.handler.post(this.tickRunnable);
    }

    /** Runs on every frame of the view: keeps the window as large as the view needs. */
    public final void onScreenTick() {
        BubbleView bubbleView = this.view;
        WindowManager.LayoutParams params = this.layoutParams;
        // Resizing is skipped mid-drag so the window does not jump under the finger.
        if (bubbleView == null || params == null || !this.attached || this.dragging) {
            return;
        }
        if (params.width != bubbleView.windowWidth() || params.height != bubbleView.windowHeight()) {
            refreshLayout();
        }
    }

    /** Reloads the sprite, size, scale and flip of this doll and redraws. */
    public final void refresh() {
        BubbleView bubbleView = this.view;
        if (bubbleView == null) {
            return;
        }
        String id = this.doll.id;
        bubbleView.applySize(DollStore.loadSizeSpec(this.context, id));
        float scale = SettingsReader.loadPetScale(this.context, id) / 100.0f;
        // The size is clamped to 30–400 percent, then multiplied by the pet scale. For example,
        // size 150 and scale 80 give 1.5 × 0.8 = 1.2.
        this.baseScale = Math.max(30, Math.min(400, DollStore.loadSizeSpec(this.context, id).size)) / 100.0f * scale;
        bubbleView.setScaleFactor(this.baseScale);
        bubbleView.setSprite(DollStore.loadDollSprite(this.context, this.doll));
        bubbleView.setFlipped(SettingsReader.loadFlip(this.context, id));
        refreshLayout();
        bubbleView.invalidate();
    }

    /** Events sent to every pet (PetEvents.broadcast) play as reactions. */
    public final void onPetEvent(String key, long uptime) {
        BubbleView bubbleView = this.view;
        if (bubbleView == null || !this.attached) {
            return;
        }
        bubbleView.react(key);
    }

    // ---- gestures ----

    /** Runs the actions bound to a tap gesture ("single", "double", "triple", "long"). */
    public final void dispatchGesture(String gesture) {
        BubbleView bubbleView = this.view;
        if (bubbleView == null) {
            return;
        }
        for (String action : SettingsReader.loadGestureActions(this.context, this.doll.id, gesture)) {
            switch (action) {
                case "talk":
                    if (this.chatSession == null || this.chatSession.phase == 0) {
                        List<String> lines = SettingsReader.loadTalkLines(this.context, this.doll.id);
                        if (!lines.isEmpty()) {
                            // The index is in the range 0 to size − 1.
                            showText(lines.get((int) (Math.random() * lines.size())));
                        }
                    }
                    break;
                case "continue":
                    continueReply();
                    break;
                case "chat":
                    openChat();
                    break;
                case "away":
                    goAway();
                    break;
                case "menu":
                    bubbleView.react("menu");
                    break;
                default:
                    // For example, "act:wave" plays "wave". Unknown names are ignored.
                    if (action.startsWith("act:")) {
                        bubbleView.playAction(action.substring(4));
                    }
                    break;
            }
        }
    }

    /** Shows the next part of a long reply; the last part ends the chat turn. */
    private void continueReply() {
        ChatSession session = this.chatSession;
        BubbleView bubbleView = this.view;
        if (session == null || bubbleView == null || session.phase != 2) {
            return;
        }
        // The counter is raised before the lookup, so the first continue asks for segment 1. A
        // null segment ends the turn in phase 3.
        session.lineCount++;
        String part = bubbleView.speechBubble.segmentText(session.lineCount);
        if (part == null) {
            session.phase = 3;
            hide();
            return;
        }
        showText(part);
    }

    /** Opens the chat input under the pet. */
    public final void openChat() {
        BubbleView bubbleView = this.view;
        WindowManager.LayoutParams params = this.layoutParams;
        if (bubbleView == null || params == null) {
            return;
        }
        ExpressionState panel = this.expressionPanel;
        if (panel == null) {
            panel = new ExpressionState();
            this.expressionPanel = panel;
        }
        // The panel and session are created once and reused by later calls.
        if (this.chatSession == null) {
            this.chatSession = new ChatSession(this.context, this.expressions);
        }
        this.shown = true;
        // The input is placed directly under the window's bottom edge.
        panel.show(this.context, this.windowManager, this.expressions, params.x, params.y + bubbleView.windowHeight());
    }

    /** Hides the pet for the doll's away time, then shows it again. */
    public final void goAway() {
        BubbleView bubbleView = this.view;
        if (bubbleView == null) {
            return;
        }
        int seconds = SettingsReader.loadAwaySeconds(this.context, this.doll.id);
        this.hidden = true;
        stopWander();
        bubbleView.setVisibility(android.view.View.INVISIBLE);
        // stopWander does not remove this runnable. It reads the view that exists when it runs,
        // not the one seen now.
        this.handler.postDelayed(() -> {
            this.hidden = false;
            BubbleView shownView = this.view;
            if (shownView != null) {
                shownView.setVisibility(android.view.View.VISIBLE);
                shownView.playAction("appear");
            }
        }, Math.max(1, seconds) * 1000L);
    }

    // ---- speech ----

    /** Shows text in the bubble for a time that grows with its length; null or "" hides it. */
    public final void showText(String text) {
        BubbleView bubbleView = this.view;
        if (bubbleView == null) {
            return;
        }
        if (text == null || text.length() == 0) {
            hide();
            return;
        }
        this.handler.removeCallbacks(this.hideSpeechRunnable);
        this.speechVisible = true;
        this.speechAttached = true;
        bubbleView.setTextLines(text);
        float width = bubbleView.speechMaxWidth();
        float scale = bubbleView.speechScale(1.0f);
        SpeechBubble speechBubble = bubbleView.speechBubble;
        // Text is relaid only when there is no layout yet or the width changed.
        if (speechBubble.layout == null || width != speechBubble.width) {
            speechBubble.relayout(width, scale);
        }
        setSpeechHeight(Math.round(speechBubble.measureHeight(scale) + bubbleView.dp(20.0f)));
        if (!this.speechPinned) {
            // 3 s plus 150 ms per character, capped at 10 s. For example, 20 characters show for 6
            // s, and 47 or more for 10 s.
            this.handler.postDelayed(this.hideSpeechRunnable, 3000L + Math.min(7000L, text.length() * 150L));
        }
    }

    public final void showToast(String text, long durationMillis) {
        showText(text);
        // This replaces any earlier hide timer, even while the speech is pinned.
        this.handler.removeCallbacks(this.hideSpeechRunnable);
        this.handler.postDelayed(this.hideSpeechRunnable, durationMillis);
    }

    /** Plays a state's action (the idle action after a chat turn). */
    public final void showState(Object state) {
        BubbleView bubbleView = this.view;
        if (bubbleView != null && state instanceof String) {
            bubbleView.playAction((String) state);
        }
    }

    public final void setSpeechHeight(int height) {
        setBubbleHeight(height);
    }

    /** Sets the room for the speech bubble; the body stays where it is on screen. */
    public final void setBubbleHeight(int height) {
        BubbleView bubbleView = this.view;
        if (bubbleView == null) {
            return;
        }
        WindowManager.LayoutParams params = this.layoutParams;
        // The old sizes must be read before the view changes them.
        int oldHeight = bubbleView.windowHeight();
        int oldWidth = bubbleView.windowWidth();
        bubbleView.setBubbleHeight(height);
        if (params != null) {
            // The window grows or shrinks upward and stays centred, so the body does not move.
            int centerX = params.x + oldWidth / 2;
            params.width = bubbleView.windowWidth();
            params.height = bubbleView.windowHeight();
            params.x = centerX - params.width / 2;
            // For example, a height change from 300 to 420 moves the window up by 120 px.
            params.y -= params.height - oldHeight;
            updateLayout();
        }
    }

    public final void hide() {
        this.handler.removeCallbacks(this.hideSpeechRunnable);
        this.speechVisible = false;
        // speechPinned is left as it is. Only clearBubble resets it.
        this.speechAttached = false;
        this.shown = false;
        this.expanded = false;
        BubbleView bubbleView = this.view;
        if (bubbleView != null) {
            bubbleView.clearText();
            setBubbleHeight(0);
        }
    }

    public final void hideBubble() {
        hide();
    }

    public final void clearBubble() {
        this.speechPinned = false;
        hide();
    }

    /** Ends the chat turn and hides its bubble. */
    public final void dismiss() {
        this.speaking = false;
        ChatSession session = this.chatSession;
        if (session != null) {
            session.phase = 0;
        }
        hide();
    }

    /** Closes the menu popup and the chat input. */
    public final void dismissMenu() {
        ExpressionState menu = this.popup;
        if (menu != null && menu.active) {
            // The menu is marked inactive before removal, and errors from removeView are ignored.
            menu.active = false;
            menu.hide();
            try {
                this.windowManager.removeView((android.view.View) menu.content);
            } catch (Throwable ignored) {
            }
            menu.content = null;
        }
        ExpressionState panel = this.expressionPanel;
        if (panel != null && panel.shown) {
            panel.dismiss();
        }
    }

    public final void hideMenus() {
        dismissMenu();
    }

    /** Shows the pet peeking from an edge; level 0 brings it back. */
    public final void showPeek(int level) {
        this.peekLevel = level;
        this.peeking = level > 0;
        BubbleView bubbleView = this.view;
        if (bubbleView != null) {
            bubbleView.setPeek(this.peeking);
        }
        // topInset returns 0 while peeking, so the window is resized on each change.
        refreshLayout();
    }
}
