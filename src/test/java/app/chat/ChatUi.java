package app.chat;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.compose.runtime.snapshots.Snapshot;
import androidx.compose.ui.node.RootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;
import androidx.compose.ui.semantics.SemanticsNode;
import androidx.compose.ui.semantics.SemanticsOwnerKt;
import androidx.compose.ui.semantics.SemanticsProperties;
import androidx.compose.ui.text.AnnotatedString;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.memory.ChatModel;

import com.norroren.app.ChatActivity;
import com.norroren.app.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.robolectric.Robolectric;

/**
 * What the chat tests read of Compose's windows: semantics nodes and their texts, and the chat input's send; and the
 * provider they chat with.
 */
public final class ChatUi {
    private ChatUi() {
    }

    /**
     * Provider p1 at baseUrl with apiKey and its chat model m1 named model (seeing images or not), saved and picked the
     * way the provider pages do (pv_list, pv_models, pv_cur).
     */
    public static ApiConfig provider(Context context, String baseUrl, String apiKey, String model, boolean vision) {
        // The id p1 must match chatModel.providerId and the first half of the "p1|m1" selection
        // below, or the picked model points at no provider.
        ApiConfig provider = new ApiConfig();
        provider.setId("p1");
        provider.setName("Stub");
        provider.setBaseUrl(baseUrl);
        provider.setApiKey(apiKey);
        SettingsReader.saveProvider(context, provider);
        ChatModel chatModel = new ChatModel();
        chatModel.id = "m1";
        chatModel.name = model;
        chatModel.providerId = "p1";
        chatModel.supportsVision = vision;
        DollStore.saveModel(context, chatModel);
        // The selection key is the provider id and the model id joined by '|'.
        AppPrefs.selectModel(context, "p1|m1");
        return provider;
    }

    /** Runs the main looper's due work and frames; as Compose's test rule does, state written outside composition is announced first. */
    static void idle() {
        // Snapshot writes made outside composition reach recomposition only once apply
        // notifications are sent; without this the frame below runs on stale state.
        Snapshot.Companion.sendApplyNotifications();
        // Advances the main looper's clock by 250 ms, so posts and frame callbacks due in that
        // span run; real time does not pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    /** Idles the main looper until the condition holds (requests, decoding and recognition run on other threads and post back). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        // At most 300 rounds: up to 15 s of real sleep, which gives the other threads time to post
        // back, plus 250 ms of looper time per round.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            idle();
            Thread.sleep(50);
        }
        // One last round runs whatever was posted after the final check; the assertion then fails
        // the test instead of letting it wait forever.
        idle();
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Depth-first, in child order, so roots come out in the order the window draws them; nested
     * roots are found as well.
     */
    private static void roots(View view, List<RootForTest> out) {
        if (view instanceof RootForTest) {
            out.add((RootForTest) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            roots(((ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The semantics of every Compose root under view, laid out first. */
    static List<SemanticsConfiguration> nodes(View view) {
        List<RootForTest> roots = new ArrayList<>();
        roots(view, roots);
        List<SemanticsConfiguration> out = new ArrayList<>();
        for (RootForTest root : roots) {
            // Runs any pending measure and layout, so the semantics read below reflect the latest
            // recomposition.
            root.measureAndLayoutForTest();
            // Reads the merged tree, so a clickable's inner texts sit on the same node as its
            // click action, which tap and typeAndSend rely on.
            for (SemanticsNode node : SemanticsOwnerKt.getAllSemanticsNodes(root.getSemanticsOwner(), true, true)) {
                out.add(node.getConfig());
            }
        }
        return out;
    }

    static List<SemanticsConfiguration> nodes(Activity activity) {
        return nodes(activity.getWindow().getDecorView());
    }

    /** A node's text, else its content description. */
    static String text(SemanticsConfiguration config) {
        // A node with several text parts gives them joined with no separator.
        StringBuilder text = new StringBuilder();
        if (config.contains(SemanticsProperties.INSTANCE.getText())) {
            for (AnnotatedString part : config.get(SemanticsProperties.INSTANCE.getText())) {
                text.append(part.getText());
            }
        }
        // The content description is used only when there is no text, as for icon-only buttons.
        if (text.length() == 0 && config.contains(SemanticsProperties.INSTANCE.getContentDescription())) {
            text.append(String.join("", config.get(SemanticsProperties.INSTANCE.getContentDescription())));
        }
        return text.toString();
    }

    /** Every text the window shows, one node per line. */
    static String texts(Activity activity) {
        StringBuilder all = new StringBuilder();
        for (SemanticsConfiguration config : nodes(activity)) {
            all.append(text(config)).append('\n');
        }
        return all.toString();
    }

    /** Types into the chat screen's input field and taps the send button beside it. */
    static void typeAndSend(Activity chat, String text) {
        List<SemanticsConfiguration> nodes = nodes(chat);
        for (int i = 0; i < nodes.size(); i++) {
            // The first node that takes text is the chat input; the send button is taken to be the
            // first clickable node after it in tree order.
            if (nodes.get(i).contains(SemanticsActions.INSTANCE.getSetText())) {
                ((Function1) nodes.get(i).get(SemanticsActions.INSTANCE.getSetText()).getAction())
                        .invoke(new AnnotatedString(text, Collections.emptyList(), Collections.emptyList()));
                // The typed text is announced and recomposed before the click, so the send action
                // sees it.
                Snapshot.Companion.sendApplyNotifications();
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                for (int k = i + 1; k < nodes.size(); k++) {
                    if (nodes.get(k).contains(SemanticsActions.INSTANCE.getOnClick())) {
                        ((Function0) nodes.get(k).get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                        // Returns after the first send; a field with no clickable node after it is
                        // passed over for the next field.
                        return;
                    }
                }
            }
        }
        throw new AssertionError("no input field with a send button");
    }

    /** Taps the first node whose text (or content description) is label, else the first whose text starts with it. */
    static void tap(Activity activity, String label) {
        // Exact matches are tried over the whole window before prefixes, so a label that is the
        // start of another clickable's text still hits its own node.
        for (int pass = 0; pass < 2; pass++) {
            for (SemanticsConfiguration config : nodes(activity)) {
                String text = text(config);
                // A node with matching text but no click action is skipped.
                if ((pass == 0 ? text.equals(label) : text.startsWith(label)) && config.contains(SemanticsActions.INSTANCE.getOnClick())) {
                    ((Function0) config.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
                    return;
                }
            }
        }
        throw new AssertionError("nothing to tap reads " + label + " in:\n" + texts(activity));
    }

    /**
     * The friend page as a user reaches it: the chat list's row in main, its conversation in ChatActivity, the header's
     * name there (PersonaClickAction), and the page it opens in main (MainActivity.onNewIntent).
     */
    public static void friendPage(MainActivity main, String row) throws InterruptedException {
        await(() -> texts(main).contains(row));
        tap(main, row);
        // Robolectric only records the started intent; the chat activity is built here from that
        // intent.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        await(() -> texts(chat).contains(row));
        tap(chat, row);
        // The intent the chat started is handed to the existing main activity by hand, the way a
        // new intent reaches a running one.
        main.onNewIntent(shadowOf(chat).getNextStartedActivity());
        await(() -> texts(main).contains("好友资料"));
    }
}
