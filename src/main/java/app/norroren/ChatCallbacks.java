package app.norroren;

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
import app.doll.NorrorenStore;
import app.memory.MemoryExtractor;
import app.memory.ModelCallback;
import app.memory.StreamController;
import app.memory.TextCallback;
import app.ui3.UiStateFlags;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One class serves several listener roles; which role applies decides how owner and extra are
 * cast.
 */
public final class ChatCallbacks implements FilePickListener, BooleanCallback, TextCallback, ModelCallback, Q.J0_2 {
    public final Object owner;
    public final Object extra;

    public ChatCallbacks(Object owner, Object extra) {
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public void onStateChanged(boolean on) {
        Context ctx = (Context) this.owner;
        if (on) {
            X3.j_2.b(ctx);
            ChatUtils.setEnabled(ctx, true);
            UiStateFlags.setEnabled(true);
            Activity act = (Activity) this.extra;
            if (act != null) {
                OverlayHelper.show(act);
                return;
            }
            return;
        }
        X3.j_2.b(ctx);
        ChatUtils.setEnabled(ctx, false);
        UiStateFlags.setEnabled(false);
    }

    @Override
    public void onFilesPicked(List files, boolean replace) {
        if (files.isEmpty()) {
            if (replace) {
                OverlayHelper.showDialog((MainActivity) owner,
                        "\u8bfb\u53d6\u5931\u8d25",
                        "\u6ca1\u80fd\u8bfb\u53d6\u9009\u4e2d\u7684\u6587\u4ef6\uff0c\u8bf7\u91cd\u8bd5\u3002");
            }
        } else {
            ((W3.c_2) extra).h(files);
        }
    }

    @Override
    public void onExtractResult(String r) {
        Context ctx = (Context) this.owner;
        String dollId = (String) this.extra;
        // The extracting flag is cleared in finally, so an empty result or a thrown error still
        // allows the next extraction.
        AtomicBoolean flag = MemoryExtractor.extracting;
        try {
            if (r == null || d4.i_2.J(r).toString().length() == 0) {
                DebugLog.info("NorrorenMemExtract",
                        "[extract] \u6a21\u578b\u8fd4\u56de\u7a7a");
                return;
            }
            int actions = MemoryExtractor.apply2(ctx, dollId, r);
            DebugLog.info("NorrorenMemExtract",
                    "[extract] \u5b8c\u6210 doll=" + dollId
                            + " \u5e94\u7528\u52a8\u4f5c\u6570=" + actions);
        } catch (Throwable t) {
            DebugLog.warnWithError("NorrorenMemExtract",
                    "[extract] \u843d\u5e93\u5931\u8d25", t);
        } finally {
            flag.set(false);
        }
    }

    @Override
    public void onStreamEnd(String replyText, JSONObject s) {
        ChatSession session = (ChatSession) this.owner;
        // Callbacks from a stream that has since been replaced are dropped, so a stale reply
        // cannot change the session.
        if (session.activeStream != (StreamController) this.extra) {
            return;
        }
        // The timeout is cancelled before any branch, so it cannot fire after this stream has
        // ended.
        session.handler.removeCallbacks(session.timeoutTask);
        session.activeStream = null;
        if ("__STOPPED__".equals(replyText)) {
            // The timeout flag is read and reset together, so a later stop is not mistaken for a
            // timeout.
            boolean timeout = session.timedOut;
            session.timedOut = false;
            session.state = 0;
            session.bubbles.setBusy(false);
            if (timeout) {
                session.showError("\u7b49\u592a\u4e45\u4e86\u2026");
            } else {
                BubbleController bc = session.bubbles.controller;
                BubbleView bv = bc.bubbleView;
                if (bc.attached && bv != null) {
                    bv.clearText();
                    bv.setBubbleHeight(0);
                    bc.speaking = false;
                    bc.showState(bc.idleState);
                } else {
                    bc.dismiss();
                }
            }
            return;
        }
        if (replyText != null) {
            // a "400" error is retried once when the API mode allows it
            if (!session.retried && d4.i_2.t(replyText, "400", 0, false, 6) >= 0 && AppPrefs.getApiMode(session.context) >= 2) {
                // Setting retried before calling retry limits this path to a single retry per
                // session.
                session.retried = true;
                session.retry();
                return;
            }
            session.state = 0;
            session.bubbles.setBusy(false);
            session.showError(replyText);
            return;
        }
        String content = s != null ? s.optString("content", "") : "";
        JSONArray calls = s != null ? s.optJSONArray("tool_calls") : null;
        if (calls != null && calls.length() > 0) {
            // After three tool rounds no further tools run, and any text content is delivered as
            // the final reply.
            if (session.toolRounds >= 3) {
                X3.j_2.b(content);
                if (content.length() == 0) {
                    session.showError("\u5de5\u5177\u8c03\u7528\u6b21\u6570\u5df2\u8fbe\u4e0a\u9650");
                } else {
                    session.deliverReply(content);
                }
                return;
            }
            if (s != null) {
                session.toolRounds++;
                session.state = 1;
                session.bubbles.showStatus("\u6211\u67e5\u4e00\u4e0b\u2026");
                session.handler.removeCallbacks(session.timeoutTask);
                // The timeout is restarted at 60 seconds for the tool round, replacing any earlier
                // pending one.
                session.handler.postDelayed(session.timeoutTask, 60000L);
                // Tool calls run on a separate thread; state 1 marks the session as waiting on
                // them.
                Thread tool = new Thread(
                        new ToolCallTask(s, calls, session, session, session.requestId, 0),
                        "assistant-mini-tools");
                tool.start();
                return;
            }
            session.state = 0;
            session.bubbles.setBusy(false);
            session.showError("\u5de5\u5177\u8c03\u7528\u89e3\u6790\u5931\u8d25");
            return;
        }
        X3.j_2.b(content);
        if (content.length() == 0) {
            session.state = 0;
            session.bubbles.setBusy(false);
            session.showError("\u6a21\u578b\u8fd4\u56de\u4e86\u7a7a\u5185\u5bb9");
        } else {
            session.deliverReply(content);
        }
    }

    @Override
    public boolean e() {
        y.a0_2 frame = (y.a0_2) this.owner;
        if (!frame.q) {
            frame.j();
            long groupWaitUntil = frame.o;
            y.c_2 wait = (y.c_2) this.extra;
            long waited = wait.a = y.c_2.a(groupWaitUntil, wait.a);
            // The result is cached in q, so once it is true later calls skip the wait computation.
            frame.q = !frame.i(frame.n, waited + wait.b);
        }
        return frame.q;
    }

    public void setPickedPath(String d) {
        X3.j_2.e(d, "d");
        ((X3.t_2) this.owner).d = d;
        ((CountDownLatch) this.extra).countDown();
    }
}
