/*
 * One object serves as a toggle listener, a file-pick listener, a memory-extraction result handler
 * and a picked-path setter. The meaning of owner and extra depends on which of these it is used
 * as. For the toggle they are a Context and an optional Activity, and for file picks a
 * MainActivity and a Function1. For extraction they are a Context and a doll id string, and for
 * setPickedPath a Ref.ObjectRef and a CountDownLatch. Calling a method with the wrong pair stored
 * fails with a ClassCastException.
 */
package app.norroren;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.StringsKt;


import android.app.Activity;
import android.content.Context;

import com.norroren.app.MainActivity;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

import app.core.DebugLog;
import app.core.OverlayHelper;
import app.backdrop.BooleanCallback;
import app.backdrop.ChatUtils;
import app.crop.FilePickListener;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.telrelix.ChatSession;
import app.telrelix.ToolCallTask;
import app.doll.AppPrefs;
import app.doll.DollAnimations;
import app.doll.Action;
import app.doll.SettingsReader;
import app.memory.MemoryExtractor;
import app.memory.ModelCallback;
import app.memory.StreamController;
import app.memory.TextCallback;
import app.ui3.SettingsState;
import app.telrelix.NorrorenUtilsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ChatCallbacks implements FilePickListener, BooleanCallback, TextCallback {
    public final Object owner;
    public final Object extra;

    public ChatCallbacks(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onStateChanged(boolean on) {
        Context ctx = (Context) this.owner;
        // Turning on persists the flag through ChatUtils, updates SettingsState, then starts the
        // pet only when an Activity was supplied. Turning off only clears the two flags.
        if (on) {
            Intrinsics.checkNotNull(ctx);
            ChatUtils.setEnabled(ctx, true);
            SettingsState.setEnabled(true);
            Activity act = (Activity) this.extra;
            if (act != null) {
                NorrorenUtilsKt.startPet(act);
                return;
            }
            return;
        }
        Intrinsics.checkNotNull(ctx);
        ChatUtils.setEnabled(ctx, false);
        SettingsState.setEnabled(false);
    }

    @Override
    public void onSelectionChanged(List files, boolean replace) {
        // An empty list shows the info dialog only when replace is true and otherwise does
        // nothing. A non-empty list goes to the stored callback as a whole.
        if (files.isEmpty()) {
            if (replace) {
                OverlayHelper.showInfoDialog((MainActivity) owner,
                        "\u8bfb\u53d6\u5931\u8d25",
                        "\u6ca1\u80fd\u8bfb\u53d6\u9009\u4e2d\u7684\u6587\u4ef6\uff0c\u8bf7\u91cd\u8bd5\u3002");
            }
        } else {
            ((Function1) extra).invoke(files);
        }
    }

    @Override
    public void onExtractResult(String r) {
        Context ctx = (Context) this.owner;
        String dollId = (String) this.extra;
        // The shared extracting flag is cleared in the finally block, so it resets after an empty
        // result, a success or any failure.
        AtomicBoolean flag = MemoryExtractor.EXTRACTING;
        try {
            // A null or whitespace-only model reply is logged and skipped without touching memory.
            if (r == null || StringsKt.trim(r).toString().length() == 0) {
                DebugLog.info("NorrorenMemExtract",
                        "[extract] \u6a21\u578b\u8fd4\u56de\u7a7a");
                return;
            }
            // apply2 returns the number of actions applied, which is logged with the doll id.
            int actions = MemoryExtractor.apply2(ctx, dollId, r);
            DebugLog.info("NorrorenMemExtract",
                    "[extract] \u5b8c\u6210 doll=" + dollId
                            + " \u5e94\u7528\u52a8\u4f5c\u6570=" + actions);
        } catch (Throwable t) {
            // Catching Throwable means a failure while storing is logged rather than thrown back
            // to the caller.
            DebugLog.warnWithError("NorrorenMemExtract",
                    "[extract] \u843d\u5e93\u5931\u8d25", t);
        } finally {
            flag.set(false);
        }
    }

    /**
     * The path is stored before countDown, so a thread returning from await on the latch sees the
     * new element value.
     */
    public void setPickedPath(String d) {
        Intrinsics.checkNotNullParameter(d, "d");
        ((Ref.ObjectRef) this.owner).element = d;
        ((CountDownLatch) this.extra).countDown();
    }
}
