/*
 * Turns a route spec string into the View for that page inside the given activity. Specs are
 * tested in a fixed order against exact names and prefixes, and the first match returns; for a
 * prefix route, the text after the prefix is the id handed on. Many routes put a numbered case of
 * SettingsComposeHandler or DialogRouter into a ComposableLambdaImpl and build it with
 * ComponentStyle.createComposeView, most of them after ComponentStyle.installLifecycleOwner. The
 * remaining routes delegate to page classes. The memory page route also reads and may set the
 * shared static MemoryPage.floatAgentDollId.
 */
package app.core;

import android.view.View;

import auth.TokenPage;
import app.chat.ChatScreens;
import app.chat.ConversationStore;
import com.norroren.app.MainActivity;
import config.ConfigPage;
import app.ui2.PetSettingsScreen;
import app.ui2.DialogRouter;
import app.ui2.ActionEditorDialog;
import app.ui2.ImportScreens;
import app.ui2.ImportDialogs;
import app.ui2.SettingsComposeHandler;
import app.ui2.EditorScreens;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import app.doll.AppPrefs;
import app.cyvora.MemoryPage;
import app.cyvora.SettingsPages;
import app.core.TextShims;
import app.ui.ComponentStyle;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public abstract class PageRouter {
    // Builds the page for a route spec; returns null for an empty or unknown spec.
    public static final View createScreen(MainActivity activity, String spec) {
        // Holds the first conversation id found for a bare "chat:model-config:" friend; it stays null
        // for every other route.
        String firstConversationId = null;
        // A null or empty spec skips every test below and falls through to the final null return.
        if (spec != null && spec.length() != 0) {
            // Exact-name routes match only the whole string, so a spec such as "doll:list:x"
            // matches no route and ends with null.
            if ("doll:list".equals(spec)) {
                ComponentStyle.installLifecycleOwner(activity);
                // Each compose route pairs its own case number for the handler with its own
                // ComposableLambdaImpl key, and true marks the lambda as tracked.
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 1);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-933080575, true, content));
            }
            // Prefix routes take everything after the prefix, unchanged, as the id. For example
            // "doll:edit:abc" gives "abc", and a bare "doll:edit:" passes on an empty id.
            if (TextShims.startsWith(spec, "doll:edit:")) {
                String dollId = spec.substring("doll:edit:".length());
                return PetSettingsScreen.showPetSettings(activity, dollId);
            }
            if (TextShims.startsWith(spec, "doll:action:")) {
                String dollId = spec.substring("doll:action:".length());
                return ActionEditorDialog.createStatusPanel(activity, dollId);
            }
            if (TextShims.startsWith(spec, "doll:import:")) {
                String dollId = spec.substring("doll:import:".length());
                ComponentStyle.installLifecycleOwner(activity);
                // DialogRouter takes the id as well as a case number, so one handler type serves
                // the doll routes import, swap, model, away and return with cases 5, 14, 12, 1 and
                // 10.
                DialogRouter content = new DialogRouter(activity, dollId, 5);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(1045690814, true, content));
            }
            // Only the exact text matches here, so "doll:add" followed by anything reaches no
            // route and yields null.
            if (spec.equals("doll:add")) {
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 3);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-894843789, true, content));
            }
            if (TextShims.startsWith(spec, "doll:swap:")) {
                String dollId = spec.substring("doll:swap:".length());
                ComponentStyle.installLifecycleOwner(activity);
                DialogRouter content = new DialogRouter(activity, dollId, 14);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1051031734, true, content));
            }
            if (TextShims.startsWith(spec, "doll:model:")) {
                String dollId = spec.substring("doll:model:".length());
                ImportDialogs modelPage = ImportDialogs.INSTANCE;
                ComponentStyle.installLifecycleOwner(activity);
                DialogRouter content = new DialogRouter(activity, dollId, 12);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(405625338, true, content));
            }
            if (TextShims.startsWith(spec, "chat:friend:")) {
                // Friend routes split no further, so "chat:friend:a:b" passes "a:b" as the friend
                // id.
                String friendId = spec.substring("chat:friend:".length());
                return ChatScreens.showPersonaSheet(activity, friendId);
            }
            if (TextShims.startsWith(spec, "chat:model-config:")) {
                String rest = spec.substring("chat:model-config:".length());
                // The limit of 2 keeps any further colons inside the conversation part, so
                // "chat:model-config:d:a:b" gives friend "d" and conversation "a:b".
                List segments = TextShims.split(rest, new char[]{':'}, 2);
                String friendId = (String) segments.get(0);
                Object conversation;
                // A second segment means the spec named the conversation itself, and the stored
                // conversation list is then never read.
                if (1 < segments.size()) {
                    conversation = segments.get(1);
                } else {
                    // Without an explicit conversation, use the friend's first conversation or its pet conversation.
                    JSONArray conversations = ConversationStore.loadConversationIds(activity, (String) segments.get(0));
                    // The first entry is used only if it is an object with a non-empty "id";
                    // otherwise the pet conversation is asked for.
                    if (conversations.length() != 0) {
                        JSONObject first = conversations.optJSONObject(0);
                        if (first != null) {
                            // optString returns an empty string for a missing key, so a missing id
                            // and an empty id both fail the length check and leave
                            // firstConversationId null.
                            String id = first.optString("id");
                            if (id.length() != 0) {
                                firstConversationId = id;
                            }
                        }
                    }
                    // Both lookups use segments.get(0), the same text as friendId.
                    // conversationIdFor is called only when no usable first id was found.
                    conversation = firstConversationId == null ? ConversationStore.conversationIdFor(activity, (String) segments.get(0)) : firstConversationId;
                }
                // Every model-config spec ends here, whether its conversation came from the spec,
                // from the stored list or from conversationIdFor.
                return ChatScreens.showConversation(activity, friendId, (String) conversation);
            }
            if (TextShims.startsWith(spec, "chat:appearance:")) {
                String friendId = spec.substring("chat:appearance:".length());
                return ChatScreens.showPersonaPanel(activity, friendId);
            }
            if (TextShims.startsWith(spec, "chat:conversations:")) {
                String friendId = spec.substring("chat:conversations:".length());
                return ChatScreens.showHistoryPanel(activity, friendId);
            }
            boolean isAnimation = TextShims.startsWith(spec, "doll:anim:");
            String animation = "";
            if (isAnimation) {
                String rest = spec.substring("doll:anim:".length());
                // A negative result means there is no '|', so the whole rest is the doll id and
                // animation stays empty. Otherwise the split happens at the first '|':
                // "doll:anim:d|wave|2" gives doll "d" and animation "wave|2", while "doll:anim:d"
                // gives doll "d" and an empty animation.
                int separator = TextShims.indexOf(rest, '|', 0, 6);
                String dollId;
                if (separator < 0) {
                    dollId = rest;
                } else {
                    dollId = rest.substring(0, separator);
                }
                if (separator >= 0) {
                    animation = rest.substring(separator + 1);
                }
                return ActionEditorDialog.createActionPanel(activity, dollId, animation);
            }
            if (TextShims.startsWith(spec, "doll:gesture:")) {
                String dollId = spec.substring("doll:gesture:".length());
                return ActionEditorDialog.createStatePanel(activity, dollId);
            }
            if (TextShims.startsWith(spec, "doll:away:")) {
                String dollId = spec.substring("doll:away:".length());
                ComponentStyle.installLifecycleOwner(activity);
                DialogRouter content = new DialogRouter(activity, dollId, 1);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(514054466, true, content));
            }
            if (TextShims.startsWith(spec, "doll:home:")) {
                String dollId = spec.substring("doll:home:".length());
                return ImportScreens.openScreen(activity, dollId);
            }
            if (TextShims.startsWith(spec, "doll:range:")) {
                String dollId = spec.substring("doll:range:".length());
                return EditorScreens.showComposeScreen(activity, dollId);
            }
            if (TextShims.startsWith(spec, "doll:return:")) {
                String dollId = spec.substring("doll:return:".length());
                ComponentStyle.installLifecycleOwner(activity);
                DialogRouter content = new DialogRouter(activity, dollId, 10);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(17472958, true, content));
            }
            if (TextShims.startsWith(spec, "doll:talk:")) {
                String dollId = spec.substring("doll:talk:".length());
                return ActionEditorDialog.createTipPanel(activity, dollId);
            }
            if (TextShims.startsWith(spec, "doll:persona:")) {
                String dollId = spec.substring("doll:persona:".length());
                return ActionEditorDialog.createHintPanel(activity, dollId);
            }
            // From here on, routes match by whole name only and carry no id in the spec.
            if ("feiyu_token_page".equals(spec)) {
                return TokenPage.show(activity);
            }
            if ("feiyu_about_page".equals(spec)) {
                return SettingsPages.showAboutPage(activity);
            }
            if ("feiyu_mem_page".equals(spec)) {
                MemoryPage memoryPage = MemoryPage.INSTANCE;
                // A non-empty id already held in the static field is used as is, and preferences
                // are not read.
                String currentId = MemoryPage.floatAgentDollId;
                // A missing or empty current id falls back to the saved preference, then to
                // "default", and the choice is cached in MemoryPage.floatAgentDollId for later opens.
                if (currentId == null || currentId.length() == 0) {
                    // A null from getString is handled like the empty default, so both end up as
                    // "default".
                    String string = AppPrefs.prefs(activity).getString("mem_page_doll_id", "");
                    if (string == null) {
                        string = "";
                    }
                    if (string.length() == 0) {
                        currentId = "default";
                    } else {
                        currentId = string;
                    }
                    MemoryPage.floatAgentDollId = currentId;
                }
                // open2Activity always receives a non-empty id: the held one, the saved one, or
                // "default".
                return MemoryPage.open2Activity(activity, currentId);
            }
            if ("feiyu_mem_settings_page".equals(spec)) {
                return SettingsPages.showMemorySettingsPage(activity);
            }
            if ("feiyu_chat_settings_page".equals(spec)) {
                return SettingsPages.showChatSettingsPage(activity);
            }
            if ("feiyu_vision_model_page".equals(spec)) {
                return SettingsPages.showVisionModelPage(activity);
            }
            if ("feiyu_dev_options_page".equals(spec)) {
                return SettingsPages.showDevOptionsPage(activity);
            }
            if ("feiyu_settings_page".equals(spec)) {
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 9);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1704785654, true, content));
            }
            if ("feiyu_cfg_page".equals(spec)) {
                return ConfigPage.show(activity);
            }
            if ("settings:wander".equals(spec)) {
                // This route and "settings:sleep" build their compose view without calling
                // installLifecycleOwner first.
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 19);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-655547418, true, content));
            }
            if ("settings:sleep".equals(spec)) {
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 18);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(-1646063684, true, content));
            }
            if ("settings:myprofile".equals(spec)) {
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 17);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(1535988572, true, content));
            }
            if ("settings:appearance".equals(spec)) {
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 10);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(1693195390, true, content));
            }
            if ("doll:groups".equals(spec)) {
                ComponentStyle.installLifecycleOwner(activity);
                SettingsComposeHandler content = new SettingsComposeHandler(activity, 0);
                return ComponentStyle.createComposeView(activity, new ComposableLambdaImpl(414198180, true, content));
            }
        }
        // Reached for a null or empty spec and for any spec that matched no route, so callers get
        // null, not an exception.
        return null;
    }
}
