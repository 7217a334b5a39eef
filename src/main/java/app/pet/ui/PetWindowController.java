/*
 * Holds a pair of values, `first` and `second`, whose roles depend on an integer `kind` chosen by
 * the constructor. Kind 15 stores the lower and upper insets of a window insets animation. Kind 2
 * collects "name=value" entries for an owner object. When used as a `ChunkListener`, it feeds
 * streamed chat text into a `ChatView` and appends the assistant message once. `toString` formats
 * kinds 2, 10 and 15 from the same two fields.
 */
package app.pet.ui;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.unit.Density;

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
import app.memory.ChunkListener;
import androidx.core.graphics.Insets;
import androidx.compose.animation.core.AnimationEndReason;
import androidx.compose.animation.core.AnimationState;
import kotlin.NoWhenBranchMatchedException;
import app.memory.StreamController;
import app.overlay.OverlayCallback;
import app.overlay.ViewportCallback;
import app.render.RenderCallback;
import app.expression.PlaybackState;
import app.tasks.ImportDialogContent;
import app.tasks.TaskRunnable;


import com.norroren.app.PetService;
import com.google.android.gms.common.api.Status;

import kotlinx.coroutines.Job;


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




public final class PetWindowController implements ChunkListener {
    /**
     * Picks how `first` and `second` are read; `toString` branches on 2, 10 and 15, and any other
     * kind falls back to the default `Object.toString`.
     */
    public final int kind;
    /**
     * Role depends on kind: the lower insets (15), the entry list (2), the end state (10), the
     * string (22), or the `ChatView` when streaming chunks.
     */
    public Object first;
    public Object second;

    /**
     * Converts both animation bounds to `androidx` `Insets`, lower into `first` and upper into
     * `second`, as `toString` expects for kind 15.
     */
    public PetWindowController(WindowInsetsAnimation.Bounds bounds) {
        kind = 15;
        this.first = Insets.toCompatInsets(bounds.getLowerBound());
        this.second = Insets.toCompatInsets(bounds.getUpperBound());
    }

    public PetWindowController(String value) {
        kind = 22;
        this.second = null;
        this.first = value;
    }

    /**
     * The owner's simple class name heads `toString`, and `add` fills the empty list in `first`.
     */
    public PetWindowController(Object owner) {
        this.kind = 2;
        this.second = owner;
        this.first = new ArrayList();
    }

    /**
     * Sets only the kind; `first` and `second` stay null until assigned through the public fields.
     */
    public PetWindowController(int kind, boolean unused) {
        this.kind = kind;
    }

    public PetWindowController(int kind, Object first, Object second) {
        this.kind = kind;
        this.second = second;
        this.first = first;
    }

    /** The first value of a result pair (kinds 16 and 17: the parsed list, the prompt messages). */
    public Object getFirst() {
        return this.first;
    }

    /** The second value of a result pair (kind 16: the ImportFailure, null on success). */
    public Object getSecond() {
        return this.second;
    }

    /**
     * Needs `first` to be a `ChatView` and, for reply chunks, `second` to be a `Ref.IntRef` that
     * starts negative. Ordinal 0 is thought text, 1 is reply text and 2 ends the reply; any other
     * ordinal throws.
     */
    public void onChunk(ChunkKind kind, String text) {
        Intrinsics.checkNotNullParameter(kind, "kind");
        int ordinal = kind.ordinal();
        ChatView chatView = (ChatView) this.first;
        if (ordinal == 0) {
            StringBuilder thoughts = chatView.thoughtBuffer;
            if (thoughts != null) {
                thoughts.append(text);
            }
            // Re-renders with `true` after thought text, while reply chunks render with `false`.
            ChatView.render(chatView, true);
            return;
        }
        if (ordinal != 1) {
            if (ordinal != 2) {
                throw new NoWhenBranchMatchedException();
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
        if (replyIndex.element < 0) {
            ChatView.prepareReply();
            // The index is taken before the append, so with 3 messages it becomes 3, which is the
            // slot the new empty assistant item then occupies; later chunks skip this because the
            // index is no longer negative.
            replyIndex.element = ChatState.getMessages().size();
            ChatState.setMessages(CollectionsKt.plus(ChatState.getMessages(), new ChatItem("assistant", "", null, -1, false, null, 0L, 448)));
        }
        ChatView.render(chatView, false);
    }

    /**
     * Only valid for kind 2, where `first` is the list; `String.valueOf` turns a null value into
     * "null".
     */
    public void add(Object value, String name) {
        ((ArrayList) this.first).add(Texts.concat(name, "=", String.valueOf(value)));
    }

    @Override
    public String toString() {
        int kind = this.kind;
        if (kind != 2) {
            if (kind == 10) {
                return "AnimationResult(endReason=" + ((AnimationEndReason) this.second) + ", endState=" + ((AnimationState) this.first) + ')';
            }
            if (kind != 15) {
                return super.toString();
            }
            return "Bounds{lower=" + ((Insets) this.first) + " upper=" + ((Insets) this.second) + '}';
        }
        // Joins the entries with ", " only between items, so owner `Foo` with entries a=1 and b=2
        // gives "Foo{a=1, b=2}", and an empty list gives "Foo{}".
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
