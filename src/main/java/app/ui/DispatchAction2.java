/*
 * Runs one of several no-argument callbacks, chosen by kind, over up to three captured values
 * whose types differ from kind to kind. invoke reads first, second and third once, casts them to
 * what its branch needs and returns Unit from every branch. The branches flip or set Compose
 * states, write shared preferences, open dialogs, a file picker or an animation editor, start a
 * background diagnostics export, save a graph's zoom and pan, and build the long-press menu for a
 * chat message. A kind paired with captures of the wrong types fails with ClassCastException when
 * invoked, not when constructed.
 */
package app.ui;

import app.core.TextShims;

import app.ui2.Counter;


import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import androidx.compose.foundation.text.TextLinkScope;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.platform.UriHandler;
import androidx.compose.ui.text.LinkAnnotation;

import app.ui2.ImportCallback;
import app.ui2.ActionEditorDialog;


import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import app.chat.ChatItem;
import app.chat.ChatMessageAction;
import app.chat.ChatView;
import app.chat.ConversationStore;
import app.backdrop.AnimConstants;
import app.backdrop.ColorValueSupplier;
import app.crashlog.DiagnosticEvent;
import app.crashlog.DiagnosticsExporter;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.cyvora.GraphView;
import app.cyvora.SettingsToggleHandler;
import app.guard.OnceGuard;
import app.sheet.ImportDialogs;

import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;


import update.Available;

import org.json.JSONObject;


public final /* synthetic */ class DispatchAction2 implements Function0 {
    /**
     * Selects the branch in invoke; any value without its own case, including 11 to 15, falls
     * through to the chat-message menu.
     */
    public final /* synthetic */ int kind;
    public final /* synthetic */ Object first;
    public final /* synthetic */ Object second;
    public final /* synthetic */ Object third;

    /**
     * The constructor stores the captures without checks, so nulls and wrong types only show up
     * when invoke runs the chosen branch.
     */
    public /* synthetic */ DispatchAction2(Object captured0, Object captured1, Object captured2, int kind) {
        this.kind = kind;
        this.first = captured0;
        this.second = captured1;
        this.third = captured2;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object first = this.first;
        Object third = this.third;
        Object second = this.second;
        switch (this.kind) {
            case 0:
                OnceGuard onceGuard = (OnceGuard) first;
                onceGuard.getClass();
                // done is set before the callbacks run, so a guard fires at most once, even if
                // second throws or calls back in through the same guard; third is optional and is
                // skipped when null.
                if (!onceGuard.done) {
                    onceGuard.done = true;
                    ((Function0) second).invoke();
                    Function0 function0 = (Function0) third;
                    if (function0 != null) {
                        function0.invoke();
                    }
                }
                return unit;
            case 1:
                MutableState openState = (MutableState) third;
                // Inverts the stored Boolean; a null value would fail on unboxing, so the state
                // must already hold true or false.
                boolean open = !((Boolean) openState.getValue()).booleanValue();
                openState.setValue(Boolean.valueOf(open));
                String[] keys = AppPrefs.KEYS;
                Context context = (Context) first;
                Intrinsics.checkNotNullParameter(context, "context");
                String cardId = (String) second;
                // The new value is saved per card, e.g. closing card "news" writes card_open_news
                // = false.
                AppPrefs.prefs(context).edit().putBoolean("card_open_".concat(cardId), open).apply();
                return unit;
            case 2:
                AnnotatedString.Range wrapper = (AnnotatedString.Range) second;
                UriHandler resultCallback = (UriHandler) third;
                LinkAnnotation event = (LinkAnnotation) wrapper.getItem();
                TextLinkScope completer = (TextLinkScope) first;
                completer.getClass();
                // Only URL annotations open anything; an IllegalArgumentException from openUri is
                // swallowed, so tapping a link the handler cannot open does nothing.
                if (event instanceof LinkAnnotation.Url) {
                    try {
                        resultCallback.openUri(((LinkAnnotation.Url) event).getUrl());
                    } catch (IllegalArgumentException ignored) {
                    }
                } else if (event instanceof LinkAnnotation.Clickable) {
                    ((LinkAnnotation.Clickable) event).getClass();
                }
                return unit;
            case 3:
                Action it = (Action) first;
                // A null action opens nothing; otherwise the editor gets the activity, the string
                // captured as third and the action's id.
                if (it != null) {
                    String actionId = it.id;
                    ActionEditorDialog.openAnimation((MainActivity) second, (String) third, actionId);
                }
                return unit;
            case 4:
                // Stores the doll's id in the second state, then clears the third state to null.
                String dollId = ((Doll) first).id;
                ((MutableState) second).setValue(dollId);
                ((MutableState) third).setValue(null);
                return unit;
            case 5:
                ImportCallback importCallback = (ImportCallback) first;
                MainActivity mainActivity = (MainActivity) second;
                ((MutableState) third).setValue(Boolean.FALSE);
                PickFileHolder pickFileHolder = PickFileActivity.holder;
                PickFileLauncher.setCallback(importCallback);
                PickFileLauncher.startPickActivity(mainActivity, false);
                return unit;
            case 6:
                String version = ((Available) second).candidate.versionName;
                Context updateContext = (Activity) first;
                Intrinsics.checkNotNullParameter(updateContext, "context");
                Intrinsics.checkNotNullParameter(version, "version");
                // Uses its own preferences file instead of AppPrefs.prefs; the version name is
                // stored under update_skip_version, replacing any earlier value, and the third
                // state is cleared after the write.
                SharedPreferences sharedPreferences = updateContext.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putString("update_skip_version", version).apply();
                ((MutableState) third).setValue(null);
                return unit;
            case 7:
                MutableState exportState = (MutableState) third;
                // The state is set to true before the export starts; a SettingsToggleHandler built
                // from the same state and activity is passed to the export with the event.
                exportState.setValue(Boolean.TRUE);
                Object executorService = DiagnosticsExporter.INSTANCE;
                DiagnosticsExporter.INSTANCE.exportInBackground((Activity) first, (DiagnosticEvent) second, new SettingsToggleHandler(exportState, (Activity) first));
                return unit;
            case 8:
                Activity activity = (Activity) first;
                GraphView graphView = (GraphView) third;
                float scale = graphView.scale;
                float offsetX = graphView.offsetX;
                float offsetY = graphView.offsetY;
                // Skips saving when scale is 0.01 or less; NaN passes this test, but
                // JSONObject.put rejects NaN and the catch below drops the save.
                if (!(scale <= 0.01f)) {
                    try {
                        JSONObject json = new JSONObject();
                        json.put("scale", scale);
                        json.put("tx", offsetX);
                        json.put("ty", offsetY);
                        String jsonText = json.toString();
                        SharedPreferences.Editor editor = AppPrefs.prefs(activity).edit();
                        String graphKey = (String) second;
                        // A null or empty key falls back to "_", giving the entry
                        // mem_graph_view__; key "a" gives mem_graph_view_a holding scale, tx and
                        // ty as JSON.
                        if (graphKey == null || graphKey.length() == 0) {
                            graphKey = "_";
                        }
                        editor.putString("mem_graph_view_".concat(graphKey), jsonText != null ? jsonText : "").apply();
                    } catch (Throwable ignored) {
                    }
                }
                return unit;
            case 9:
                // Cases 9 and 10 make the same call and differ only in whether first is cast to
                // MainActivity or to any Activity.
                ImportDialogs.INSTANCE.show((MainActivity) first, (ArrayList) second, (ArrayList) third);
                return unit;
            case 10:
                ImportDialogs.INSTANCE.show((Activity) first, (ArrayList) second, (ArrayList) third);
                return unit;
            case 16:
                SharedPreferences preferences = (SharedPreferences) first;
                State priceText = (MutableState) second;
                try {
                    // Parses the trimmed text, e.g. " 2.5 " gives 2.5; negatives are stored as 0,
                    // and text that fails to parse leaves tk_price unchanged.
                    float price = Float.parseFloat(StringsKt.trim((String) priceText.getValue()).toString());
                    preferences.edit().putFloat("tk_price", price < 0.0f ? 0.0f : price).apply();
                } catch (Throwable ignored) {
                }
                // This runs whether or not the price parsed: the current count, a step of 1 and
                // the state itself go to Counter.step.
                MutableState countState = (MutableState) third;
                Counter.step((Number) countState.getValue(), 1, countState);
                return unit;
            default:
                // The menu opens only when an Activity can be found from the context and the
                // item's index is non-negative; otherwise the branch does nothing.
                Activity findActivity = AnimConstants.findActivity((Context) first);
                ChatItem chatItem = (ChatItem) third;
                if (findActivity != null) {
                    int index = chatItem.index;
                    if (index >= 0) {
                        String role = chatItem.role;
                        boolean isAssistant = "assistant".equals(role);
                        boolean isUser = "user".equals(role);
                        // labels and actions are filled in step, so the label at position i
                        // belongs to the action at position i, and the order of the adds is the
                        // menu order.
                        ArrayList labels = new ArrayList();
                        ArrayList actions = new ArrayList();
                        String text = chatItem.text;
                        int count = TextShims.length(text);
                        ChatView chatView = (ChatView) second;
                        // The first three entries need text, so an empty message's menu starts at
                        // 信息.
                        if (count > 0) {
                            labels.add("复制");
                            actions.add(new ChatMessageAction(chatView, index, 0));
                            labels.add("多选");
                            actions.add(new ColorValueSupplier(index, 1));
                            labels.add("插入总结");
                            actions.add(new ChatMessageAction(chatView, index, 3));
                        }
                        labels.add("信息");
                        actions.add(new ChatMessageAction(chatView, index, 4));
                        // User messages get two extra entries and assistant messages get four; a
                        // role that is neither gets none, and the last two adds run for every
                        // message, so 删除 is always the final entry.
                        if (isUser) {
                            labels.add("编辑并重发");
                            actions.add(new ChatMessageAction(chatView, index, 5));
                            labels.add("回滚到此处");
                            actions.add(new ChatMessageAction(chatView, index, 6));
                        }
                        if (isAssistant) {
                            labels.add("单条重新生成");
                            actions.add(new ChatMessageAction(chatView, index, 7));
                            labels.add("赞 · 学这个风格");
                            actions.add(new ChatMessageAction(chatView, index, 8));
                            labels.add("修改记忆");
                            actions.add(new ChatMessageAction(chatView, index, 9));
                            labels.add("回复");
                            actions.add(new ChatMessageAction(chatView, index, 10));
                        }
                        labels.add("从这里分支");
                        actions.add(new ChatMessageAction(chatView, index, 1));
                        labels.add("删除");
                        actions.add(new ChatMessageAction(chatView, index, 2));
                        // The title is the trimmed text with newlines turned into spaces, cut to
                        // 14 characters plus an ellipsis, so a 20-character line keeps its first
                        // 14; an empty result falls back to 消息.
                        String title = TextShims.replace(StringsKt.trim(text).toString(), '\n', ' ');
                        if (title.length() > 14) {
                            String substring = title.substring(0, 14);
                            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                            title = substring.concat("…");
                        }
                        // The icons line up with the labels, and every slot stays 0 except the
                        // last.
                        int[] icons = new int[labels.size()];
                        // drawable resource for the last (delete) entry
                        icons[labels.size() - 1] = 2131165417;
                        ConversationStore.showMenu(findActivity, title.length() == 0 ? "消息" : title, labels, actions, icons);
                    }
                }
                return unit;
        }
    }
}
