package app.telrelix;

import android.content.Context;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.json.JSONArray;

import app.chat.ConversationStore;
import app.doll.ChatStorage;
import app.expression.PlaybackState;
import app.telrelix.ClipResolver;
import app.telrelix.ActionPlayer;

/**
 * State shared by the pet's small floating parts. As a reaction player (BubbleView.expressionState)
 * it tracks the clip being played; as the chat input panel (BubbleController.expressionPanel) it
 * holds the panel window, its input and the owning controller; as the menu popup
 * (BubbleController.popup) it holds the popup content and its window manager.
 */
public final class ExpressionState {
    // Reaction player: state, clip, category and the objects that resolve and play clips.
    public Object content;
    /**
     * Fields are plain Objects and are cast where they are used, so a value of the wrong type
     * throws there. In the panel role, current holds the send button.
     */
    public Object current;
    public Object currentCategory;
    public Object lastCategory;
    public Object playbackState;
    public Object player;
    public Object source;
    public Object finishCallback;
    public Object host;
    public Object handler;
    public boolean active;

    // Input panel: window, views and the ExpressionHolder of the controller it belongs to.
    public Object context;
    public Object windowManager;
    public Object panel;
    public Object input;
    public Object view;
    public Object anchor;
    public Object message;
    public Object dismissTask;
    public boolean shown;

    /**
     * A clip may play when it names something and the category is not the one already playing
     * that same clip.
     */
    public final boolean canPlay(String clip, String category) {
        if (clip == null || clip.length() == 0) {
            return false;
        }
        // category must be non-null whenever the same clip is active, or equals throws.
        return !(this.active && clip.equals(this.current) && category.equals(this.currentCategory));
    }

    /**
     * Plays an action clip for a category through the player, resolving the category's clip when
     * no clip id is given.
     */
    public final void play(String clip, String category) {
        // lastCategory is recorded even when the play is refused below.
        this.lastCategory = category;
        String resolved = clip;
        // A clip is resolved from the category only when none is given and a source is set. A null
        // result ends the call.
        if ((resolved == null || resolved.length() == 0) && this.source != null) {
            resolved = ((ClipResolver) this.source).resolveSemanticText(category);
        }
        if (resolved == null || !canPlay(resolved, category)) {
            return;
        }
        // State is marked as playing even when there is no player to start the clip.
        this.currentCategory = category;
        this.current = resolved;
        this.playbackState = PlaybackState.PLAYING;
        this.active = true;
        ActionPlayer importDialogContent = (ActionPlayer) this.player;
        if (importDialogContent != null) {
            importDialogContent.playAction(resolved, category);
        }
    }

    /**
     * Ends playback; the clip and category are forgotten so the next play starts fresh.
     */
    public final void stop() {
        this.active = false;
        this.current = null;
        this.currentCategory = null;
        this.playbackState = null;
        // This drops every pending callback and message on this handler, not only the ones posted
        // for playback.
        if (this.handler instanceof Handler) {
            ((Handler) this.handler).removeCallbacksAndMessages(null);
        }
    }

    /**
     * Called by the renderer when the clip has run to its end: playback goes idle and the finish
     * callback hears which category ended.
     */
    public final void finish() {
        // The category is read before it is cleared, so a Function1 callback gets the category
        // that ended. It is null if nothing was playing.
        Object category = this.currentCategory;
        this.active = false;
        this.playbackState = PlaybackState.IDLE;
        this.current = null;
        this.currentCategory = null;
        Object callback = this.finishCallback;
        if (callback instanceof kotlin.jvm.functions.Function1) {
            ((kotlin.jvm.functions.Function1) callback).invoke(category);
        } else if (callback instanceof kotlin.jvm.functions.Function0) {
            ((kotlin.jvm.functions.Function0) callback).invoke();
        } else if (callback instanceof Runnable) {
            ((Runnable) callback).run();
        }
    }

    /**
     * Opens the chat input panel under the given window manager; the panel closes by itself after
     * a minute without input.
     */
    public final void show(Context ctx, WindowManager manager, ExpressionHolder holder, int x, int y) {
        // A second show while the panel is shown does nothing, and the new position is ignored.
        if (this.shown) {
            return;
        }
        this.context = ctx;
        this.windowManager = manager;
        this.view = holder;
        // An existing Handler is reused; a new one is bound to the main looper, so the posted
        // tasks run on the main thread.
        if (!(this.handler instanceof Handler)) {
            this.handler = new Handler(ctx.getMainLooper());
        }
        float density = ctx.getResources().getDisplayMetrics().density;
        // Sizes are in dp. At density 2.0 the padding is 16 px, the button 80 px and the panel 560
        // px wide.
        int padding = Math.round(8.0f * density);
        LinearLayout layout = new LinearLayout(ctx);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        layout.setPadding(padding, padding, padding, padding);
        layout.setBackgroundColor(0xF0FFFFFF);
        EditText editText = new EditText(ctx);
        editText.setSingleLine(true);
        editText.setHint("\u8bf4\u70b9\u4ec0\u4e48\u2026");
        editText.setImeOptions(EditorInfo.IME_ACTION_SEND);
        editText.setOnEditorActionListener(new EditorActionListener(this));
        layout.addView(editText, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
        ImageView send = new ImageView(ctx);
        send.setImageResource(android.R.drawable.ic_menu_send);
        send.setOnClickListener(v -> submit());
        layout.addView(send, new LinearLayout.LayoutParams(Math.round(40.0f * density), Math.round(40.0f * density)));
        layout.setOnTouchListener(new TouchListener(this));
        layout.setOnApplyWindowInsetsListener(new InsetsListener(this));
        // The window type depends on the API level: 2038 from API 26 on, 2002 below it.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                Math.round(280.0f * density), WindowManager.LayoutParams.WRAP_CONTENT,
                android.os.Build.VERSION.SDK_INT >= 26 ? 2038 : 2002, 32, -3);
        params.gravity = Gravity.TOP | Gravity.START;
        params.x = x;
        params.y = y;
        params.softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE;
        // If adding the window fails, shown stays false, so a later show tries again. Context,
        // manager and holder are already stored by then.
        try {
            manager.addView(layout, params);
        } catch (Throwable e) {
            return;
        }
        this.panel = layout;
        this.input = editText;
        // The send button goes into current so that detachListeners can clear its click listener.
        this.current = send;
        this.anchor = params;
        this.shown = true;
        this.active = true;
        OverlayTask closeTask = new OverlayTask(this, 1);
        this.dismissTask = closeTask;
        Handler h = (Handler) this.handler;
        h.post(new OverlayTask(this, 0));
        // The close task fires 60,000 ms after show. It is also kept in dismissTask.
        h.postDelayed(closeTask, 60000L);
    }

    /**
     * Sends the typed text to the controller's chat session and closes the panel.
     */
    public final void submit() {
        EditText editText = (EditText) this.input;
        if (editText == null) {
            return;
        }
        String text = editText.getText().toString().trim();
        // Text that is blank after trimming is ignored and left in the field.
        if (text.length() == 0) {
            return;
        }
        editText.setText("");
        ExpressionHolder holder = (ExpressionHolder) this.view;
        BubbleController controller = holder.controller;
        ChatSession session = controller.chatSession;
        // The session is made on first use and kept on the controller. The history array is
        // created if missing so the message has somewhere to go.
        if (session == null) {
            session = new ChatSession(controller.context, holder);
            controller.chatSession = session;
        }
        if (session.history == null) {
            session.history = new JSONArray();
        }
        // The text stored and sent is the one after applyRules, not the raw input.
        text = ChatStorage.applyRules(controller.context, ConversationStore.getPersonaId(controller.context, session.resolveSetting()), text, false, "user");
        ChatStorage.appendMessage(controller.context, "user", text, session.resolveSetting(), session.history);
        // Phase 1 marks the chat as busy, and the wander step in PetFrameTask skips while the
        // phase is not 0.
        session.phase = 1;
        session.toolRounds = 0;
        session.extraMessages = null;
        holder.setViewDimmed(true);
        // The panel closes before the request starts.
        dismiss();
        session.startRequest();
    }

    /**
     * Closes the panel at once, with the keyboard.
     */
    public final void dismiss() {
        this.active = false;
        dismissKeyboard();
        // The close task runs right away on this thread rather than being posted.
        new OverlayTask(this, 1).run();
    }

    public final void dismissKeyboard() {
        EditText editText = (EditText) this.input;
        Context ctx = (Context) this.context;
        if (editText == null || ctx == null) {
            return;
        }
        try {
            // Failures while hiding the keyboard are ignored; focus is still cleared.
            Object systemService = ctx.getSystemService("input_method");
            if (systemService instanceof InputMethodManager) {
                ((InputMethodManager) systemService).hideSoftInputFromWindow(editText.getWindowToken(), 0);
            }
        } catch (Throwable ignored) {
        }
        editText.clearFocus();
    }

    /**
     * Drops the listeners the panel set, so a removed panel keeps no reference to this state.
     */
    public final void detachListeners() {
        EditText editText = (EditText) this.input;
        if (editText != null) {
            editText.setOnEditorActionListener(null);
        }
        LinearLayout layout = (LinearLayout) this.panel;
        if (layout != null) {
            layout.setOnTouchListener(null);
            layout.setOnApplyWindowInsetsListener(null);
        }
        // The type check is needed because in the reaction role current holds a clip id, not the
        // button.
        if (this.current instanceof ImageView) {
            ((ImageView) this.current).setOnClickListener(null);
        }
    }

    /**
     * Hides the shown content without removing its window.
     */
    public final void hide() {
        this.active = false;
        dismissKeyboard();
        // The panel is preferred over content. The view is only set to GONE and stays in its
        // window.
        Object shownContent = this.panel != null ? this.panel : this.content;
        if (shownContent instanceof View) {
            ((View) shownContent).setVisibility(View.GONE);
        }
    }
}
