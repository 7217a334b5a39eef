/*
 * Handles a chat model's answer to a ChatView request. It resends the request, shows an error,
 * runs returned tool calls or displays the reply. The ChatView constructor stores the tool flag,
 * message array and round, and onResult reads them back to resend the same messages. The other
 * constructor fills the same fields with a list, position, note and flag.
 */
package app.ui5;


import android.content.Context;
import android.view.GestureDetector;

import app.chat.ChatView;
import app.doll.AppPrefs;
import app.memory.ModelCallback;
import app.memory.PetManager;
import app.core.TextShims;
import app.core.TextShims;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImportResult implements ModelCallback {
    // Selects which of the merged behaviours this instance has.
    public final int kind;
    /**
     * Holds a ChatView or a List depending on the constructor, and onResult casts it to ChatView.
     */
    public Object owner;
    public Object payload;
    /**
     * Records whether tools were enabled for the request, and the retry after a 400 error sends it
     * unchanged.
     */
    public boolean flag;
    /**
     * Counts tool-call rounds; onResult follows tool calls only while it is below 3.
     */
    public int index;

    public ImportResult(boolean toolsEnabled, ChatView chatView, JSONArray messages, int round) {
        this.kind = 5;
        this.flag = toolsEnabled;
        this.owner = chatView;
        this.payload = messages;
        this.index = round;
    }

    public ImportResult(List list, int position, String note, boolean enabled) {
        this.kind = 4;
        this.owner = list;
        this.index = position;
        this.payload = note;
        this.flag = enabled;
    }

    @Override
    public void onResult(String str, JSONObject jSONObject) {
        // The stop marker ends handling quietly, with no error and no reply shown.
        if ("__STOPPED__".equals(str)) {
            return;
        }
        int round = this.index;
        ChatView chatView = (ChatView) this.owner;
        JSONArray jSONArray = (JSONArray) this.payload;
        if (str != null) {
            // When tools are rejected and were on, the same messages and round are resent with
            // tools off. When they were already off, this falls through to the generic error path.
            if (TextShims.contains(str, "TOOLS_UNSUPPORTED")) {
                boolean toolsEnabled = this.flag;
                if (toolsEnabled) {
                    chatView.sendRequest(jSONArray, round, false);
                    return;
                }
            }
            // retried is set before resending, so a thinking level of 2 or more gets at most one
            // retry on an error containing "400".
            if (!chatView.retried) {
                Context context = chatView.getContext();
                if (AppPrefs.thinkingLevel(context) >= 2 && TextShims.indexOf(str, "400", 0, false, 6) >= 0) {
                    chatView.retried = true;
                    chatView.sendRequest(jSONArray, round, this.flag);
                    return;
                }
            }
            chatView.showError(str);
            return;
        }
        if (jSONObject != null) {
            JSONArray optJSONArray = jSONObject.optJSONArray("tool_calls");
            // Tool calls run only in rounds 0, 1 and 2; at round 3 any tool_calls are ignored and
            // the content is shown as the final reply.
            if (optJSONArray != null && optJSONArray.length() > 0 && round < 3) {
                chatView.runToolCalls(jSONArray, optJSONArray, jSONObject, round);
                return;
            }
            PetManager.recordReply(chatView.getContext(), jSONObject);
        }
        // When both arguments are null, the reply and reasoning are empty strings; the elapsed
        // time is measured from chatView.requestStart.
        String optString = jSONObject != null ? jSONObject.optString("content", "") : null;
        if (optString == null) {
            optString = "";
        }
        String optString2 = jSONObject != null ? jSONObject.optString("reasoning_content", "") : null;
        chatView.showReply(optString, System.currentTimeMillis() - chatView.requestStart, optString2 != null ? optString2 : "");
    }

    /**
     * Returns the default Object string for every kind.
     */
    public String toString() {
        switch (this.kind) {
            default:
                return super.toString();
        }
    }
}
