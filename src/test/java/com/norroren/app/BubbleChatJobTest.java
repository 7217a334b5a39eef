package com.norroren.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Insets;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import app.chat.ChatUi;
import app.chat.ConversationStore;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.stubs.ProviderServer;
import app.telrelix.BubbleView;

/** The pet's bubble chat: a triple tap opens its input, the provider's reply shows in the pet's bubble. */
@RunWith(RobolectricTestRunner.class)
public class BubbleChatJobTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private ProviderServer server;

    @Before
    public void enableTheDefaultDoll() throws Exception {
        // Drops the static cache so loadDolls reads this test's storage, not a list left from an
        // earlier test.
        DollStore.cachedDolls = null;
        Doll doll = (Doll) DollStore.loadDolls(app).get(0);
        DollStore.updateDoll(app, Doll.copy(doll, null, null, null, null, true, false, null, 111));
        File picture = new File(app.getFilesDir(), "picked.png");
        // A real decodable image gives the pet view a size, and chatInput aims its taps by that
        // size.
        Bitmap bitmap = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(250, 160, 60));
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        DollStore.setDollSprite(app, "default", picture.getPath());
        ShadowSettings.setCanDrawOverlays(true);
        SettingsReader.seedDefaults(app);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.close();
        }
    }

    /** A provider and its chat model saved and picked the way the provider pages do. */
    private void provider(String baseUrl, String apiKey) throws Exception {
        ChatUi.provider(app, baseUrl, apiKey, "stub-chat", false);
    }

    private static void touch(View view, int action, float x, float y) {
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Up to 200 rounds of 50 ms looper time plus a 20 ms real sleep, so the network thread
        // gets real time to post its result back.
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    /** Starts the pet, taps it three times (the default binding of "triple" is chat), types the text and taps send. */
    public static BubbleView askThePet(String text) {
        PetService pet = Robolectric.buildService(PetService.class, new Intent("START")).create().startCommand(0, 1).get();
        LinearLayout panel = chatInput(pet);
        ((EditText) panel.getChildAt(0)).setText(text);
        ((ImageView) panel.getChildAt(1)).performClick();
        // Returns without waiting for a reply; callers await the bubble text.
        return pet.primaryWindow.view;
    }

    /** The started pet tapped three times: the chat input's panel window. */
    private static LinearLayout chatInput(PetService pet) {
        shadowOf(Looper.getMainLooper()).idle();
        BubbleView view = pet.primaryWindow.view;
        float cx = view.getWidth() / 2f, cy = view.getHeight() * 0.6f;
        // The looper clock doesn't move between these taps, so all three share one timestamp.
        for (int i = 0; i < 3; i++) {
            touch(view, MotionEvent.ACTION_DOWN, cx, cy);
            touch(view, MotionEvent.ACTION_UP, cx, cy);
        }
        // Advances looper time so work the taps posted with a delay, opening the panel included,
        // gets to run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        ShadowWindowManagerImpl windows = Shadow.extract(pet.getSystemService(Context.WINDOW_SERVICE));
        LinearLayout panel = null;
        // The last LinearLayout among the shown windows is taken as the panel; if there is none
        // the result is null.
        for (View shown : windows.getViews()) {
            if (shown instanceof LinearLayout) {
                panel = (LinearLayout) shown;
            }
        }
        return panel;
    }

    /** Job: the chat input's keyboard lifts the pet above it, and once the keyboard closes the pet goes back down to its place. */
    @Test
    public void petGoesBackDownWhenTheKeyboardCloses() {
        PetService pet = Robolectric.buildService(PetService.class, new Intent("START")).create().startCommand(0, 1).get();
        LinearLayout panel = chatInput(pet);
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) pet.primaryWindow.view.getLayoutParams();
        int restY = params.y;
        // A 400 px keyboard inset must move the pet up, which means a smaller y.
        panel.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 400)).build());
        assertTrue(params.y + " < " + restY, params.y < restY);
        panel.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.ime(), Insets.NONE).build());
        // With the inset gone the pet returns to exactly its resting y.
        assertEquals(restY, params.y);
    }

    /** Job: a triple tap opens the chat input; the sent line's reply shows in the bubble and both are stored. */
    @Test
    public void tripleTapChatShowsTheReplyInTheBubbleAndStoresIt() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test");
        BubbleView view = askThePet("陪我聊聊天");
        // The stored assistant line equals the user's line, so the stub answers with the text it
        // got; seeing it in the bubble means the reply arrived.
        await(() -> "陪我聊聊天".equals(view.speechBubble.text));
        // The model picked in provider() is sent in the request body.
        assertEquals("stub-chat", server.requests.get(0).getString("model"));
        JSONArray stored = ConversationStore.loadMessages(app, ConversationStore.conversationIdFor(app, "default"));
        assertEquals(2, stored.length());
        assertEquals("user", stored.getJSONObject(0).getString("role"));
        assertEquals("assistant", stored.getJSONObject(1).getString("role"));
        assertEquals("陪我聊聊天", stored.getJSONObject(1).getString("content"));
    }

    /** The client's own check: no API key, nothing is sent and its message shows in the bubble. */
    @Test
    public void missingApiKeyShowsTheErrorInTheBubble() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "");
        BubbleView view = askThePet("在吗");
        // The missing key is caught before any request goes out.
        await(() -> "（出错了：还没填 API key）".equals(view.speechBubble.text));
        assertEquals(0, server.requests.size());
    }

    /** The pet's own timeout: a provider that takes the request and never answers is cut off after 60 s. */
    @Test
    public void aProviderThatNeverAnswersTimesOutInTheBubble() throws Exception {
        try (ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            // Bounds accept() so a pet that never connects fails after 20 s instead of hanging the
            // test.
            silent.setSoTimeout(20000);
            provider("http://" + silent.getInetAddress().getHostAddress() + ":" + silent.getLocalPort() + "/v1", "sk-test");
            BubbleView view = askThePet("在吗");
            Socket request = silent.accept();
            // Reading the request lets the client finish sending, so it is waiting on a response
            // that never comes.
            request.getInputStream().read(new byte[8192]);
            // Real time for the client thread to start its wait before the looper clock jumps.
            Thread.sleep(200);
            // The 60 s timeout runs on looper time, so this jump is what sets it off.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60));
            await(() -> "（出错了：等太久了…）".equals(view.speechBubble.text));
            request.close();
        }
    }

    /** Job: asked for the time, the pet's model calls get_time; the pet runs it, sends the result back, and shows and stores the reply carrying it. */
    @Test
    public void askingThePetForTheTimeRunsGetTime() throws Exception {
        server = new ProviderServer("sk-test", "stub-chat");
        provider(server.baseUrl(), "sk-test");
        BubbleView view = askThePet("几点了？用 get_time 看看");
        await(() -> view.speechBubble.text != null && view.speechBubble.text.contains("星期"));
        // The second request, sent after the model's get_time call, ends with the tool's result.
        JSONArray sent = server.requests.get(1).getJSONArray("messages");
        assertEquals("tool", sent.getJSONObject(sent.length() - 1).getString("role"));
        String time = sent.getJSONObject(sent.length() - 1).getString("content");
        // The stub echoes the last message, so the bubble shows the tool's text unchanged.
        assertEquals(time, view.speechBubble.text);
        JSONArray stored = ConversationStore.loadMessages(app, ConversationStore.conversationIdFor(app, "default"));
        assertEquals(time, stored.getJSONObject(stored.length() - 1).getString("content"));
    }
}
