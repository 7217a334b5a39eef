/*
 * Handles one of two click actions, chosen by kind. Kind 0 treats source as an Activity and target
 * as an Available result, and opens the candidate's APK link in a viewing app, or its release page
 * when the APK link is empty. Any other kind reads the trimmed text of an EditText source,
 * searches the target ChatView's message array for it, and selects and redraws the newest match.
 */
package update;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import app.core.DebugLog;

import kotlin.text.StringsKt;

import org.json.JSONObject;

import app.chat.ChatView;

public final class ClickHandler implements View.OnClickListener {
    public final KeyEvent.Callback source;
    public final Object target;
    /**
     * Selects the branch in onClick and fixes how source and target are cast; a mismatched object
     * throws ClassCastException.
     */
    public final int kind;

    public ClickHandler(KeyEvent.Callback source, Object target, int kind) {
        this.kind = kind;
        this.source = source;
        this.target = target;
    }

    public void onClick(View view) {
        switch (this.kind) {
            case 0:
                Activity context = (Activity) this.source;
                Available available = (Available) this.target;
                String str = available.candidate.apkUrl;
                String url = str.length() == 0 ? available.candidate.releaseUrl : str;
                // With neither link set, the click does nothing; a failure to start the activity,
                // such as no app handling the URL, is logged and swallowed.
                if (url.length() != 0) {
                    try {
                        Intent intent = new Intent("android.intent.action.VIEW");
                        intent.addFlags(268435456);
                        intent.setData(Uri.parse(url));
                        context.startActivity(intent);
                    } catch (Throwable th) {
                        DebugLog.warnWithError("Norroren", "ignored", th);
                    }
                }
                return;
            default:
                String obj = StringsKt.trim((CharSequence) ((EditText) this.source).getText().toString()).toString();
                // Blank or whitespace-only input is ignored.
                if (obj.length() != 0) {
                    ChatView chatView = (ChatView) this.target;
                    int i = chatView.messages.length() - 1;
                    // Search from the last message backwards.
                    while (true) {
                        if (-1 >= i) {
                            i = -1;
                            break;
                        }
                        JSONObject optJSONObject = chatView.messages.optJSONObject(i);
                        if (optJSONObject != null) {
                            String optString = optJSONObject.optString("content", "");
                            // Matching is a case-insensitive substring test; entries that aren't
                            // JSON objects are skipped, and entries without content fall back to
                            // an empty string, which never contains the non-empty query.
                            if (StringsKt.contains(optString, obj, true)) {
                                break;
                            }
                        }
                        i--;
                    }
                    // A match selects the message, redraws the view and reports its 1-based
                    // position; with three messages where only the first matches, i is 0 and the
                    // status shows 1.
                    if (i >= 0) {
                        chatView.selectedIndex = i;
                        chatView.refresh();
                        chatView.showStatus("" + (i + 1) + "");
                    } else {
                        chatView.showStatus("" + obj + "");
                    }
                }
                return;
        }
    }

}
