package app.chat;

import static app.chat.ChatUi.await;
import static app.chat.ChatUi.idle;
import static app.chat.ChatUi.nodes;
import static app.chat.ChatUi.text;
import static app.chat.ChatUi.typeAndSend;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.view.View;

import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsConfiguration;

import app.doll.AppPrefs;
import app.doll.DollStore;
import app.memory.ChatModel;
import app.stubs.ProviderServer;

import com.norroren.app.ChatActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.FileOutputStream;

import kotlin.jvm.functions.Function0;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * Images in chat: 图片 picks a picture through PickFileActivity, the strip above the input shows it, and the
 * sent image reaches the loopback provider (stubs/app/stubs/ProviderServer) by one of three ways. Native graphics: the
 * picture the test draws has real pixels, which the app re-encodes, the window shows and tesseract reads.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatImageJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private ProviderServer server;

    @After
    public void stopServer() {
        // server stays null when a test fails before openChat creates it.
        if (server != null) {
            server.close();
        }
    }

    /** Chat model m1 (seeing images or not) and m2, which sees them, saved as the provider pages do; m1 picked. */
    private ChatActivity openChat(boolean chatSeesImages) throws Exception {
        // The key and model names match those passed to ChatUi.provider, so m1's requests name
        // stub-chat.
        server = new ProviderServer("sk-test", "stub-chat", "stub-vision");
        ChatUi.provider(context, server.baseUrl(), "sk-test", "stub-chat", chatSeesImages);
        ChatModel model = new ChatModel();
        model.id = "m2";
        model.name = "stub-vision";
        model.providerId = "p1";
        // m2 is saved under provider p1 as a vision model, so it can be picked as the vision
        // model.
        model.supportsVision = true;
        DollStore.saveModel(context, model);
        // setup runs create, start and resume, so the compose content exists before the test taps
        // it.
        return Robolectric.buildActivity(ChatActivity.class, new Intent(context, ChatActivity.class)).setup().get();
    }

    /** Pixels of the picture's yellow that the window shows (drawn as the screen would be). */
    private static int yellowShown(Activity activity) {
        // Settles pending work first, so the drawn window matches what is on screen.
        idle();
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        int count = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = 0; x < bitmap.getWidth(); x++) {
                int c = bitmap.getPixel(x, y);
                // Yellow here means red and green above 200 and blue below 80. Color.YELLOW (255,
                // 255, 0) passes, while black text and grey or white UI do not.
                count += Color.red(c) > 200 && Color.green(c) > 200 && Color.blue(c) < 80 ? 1 : 0;
            }
        }
        return count;
    }

    /** Taps 图片 and picks a 400×160 PNG, "HELLO" in black on yellow, in the picker it starts, until the strip shows it. */
    private void attachPicture(ChatActivity chat) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(400, 160, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.YELLOW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Size 72 at baseline 110 fits inside the 160px-high picture and is large enough for
        // tesseract to read "HELLO".
        paint.setTextSize(72);
        canvas.drawText("HELLO", 30, 110, paint);
        File png = new File(context.getCacheDir(), "hello.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ChatUi.tap(chat, "图片");
        // The picker is the activity 图片 started. Its own started-for-result intent gets RESULT_OK
        // with the file's uri.
        PickFileActivity pick = Robolectric.buildActivity(PickFileActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        shadowOf(pick).receiveResult(shadowOf(pick).peekNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(png)));
        // Waits for both conditions: the picker has finished and the strip draws yellow pixels.
        await(() -> pick.isFinishing() && yellowShown(chat) > 0);
    }

    private JSONArray stored() {
        return ConversationStore.loadMessages(context, ConversationStore.currentConversationId(context));
    }

    /** The content of the last message of the index-th request the provider got. */
    private Object lastContent(int index) throws Exception {
        // Requests are indexed in the order the provider received them.
        JSONArray messages = server.requests.get(index).getJSONArray("messages");
        return messages.getJSONObject(messages.length() - 1).get("content");
    }

    /** Job ①: a chat model that sees images gets the picture as an image part of the message; the message shows it. */
    @Test
    public void chatModelThatSeesImagesGetsThePicture() throws Exception {
        ChatActivity chat = openChat(true);
        attachPicture(chat);
        typeAndSend(chat, "图上是什么");
        // Two stored messages mean the sent message and the answer are both saved.
        await(() -> stored().length() == 2);
        // With an image, content is an array of parts: text first, image_url second.
        JSONArray parts = (JSONArray) lastContent(0);
        assertEquals("图上是什么", parts.getJSONObject(0).getString("text"));
        assertTrue(parts.getJSONObject(1).getJSONObject("image_url").getString("url").startsWith("data:image/jpeg;base64,"));
        // The picture goes out as JPEG at 400×160 even though a PNG was picked.
        assertEquals("图上是什么[图片 image/jpeg 400×160]", stored().getJSONObject(1).getString("content"));
        // The sent message keeps a path under picked/, not the cache file.
        assertTrue(stored().getJSONObject(0).getString("image").startsWith("picked/"));
        // Sending clears the attachment.
        assertNull(ChatState.quoteImagePath.getValue());
        // The sent message still shows the picture after the strip is cleared.
        await(() -> yellowShown(chat) > 0);
    }

    /** Job ②: with a vision model set, it describes the picture and its words reach the chat model's request. */
    @Test
    public void visionModelDescribesThePictureForTheChatModel() throws Exception {
        ChatActivity chat = openChat(false);
        AppPrefs.setVisionModel(context, "m2");
        attachPicture(chat);
        typeAndSend(chat, "图上是什么");
        await(() -> stored().length() == 2);
        // Request 0 goes to the vision model and request 1 to the chat model, so the order is
        // asserted.
        assertEquals("stub-vision", server.requests.get(0).getString("model"));
        assertTrue(((JSONArray) lastContent(0)).getJSONObject(1).has("image_url"));
        assertEquals("stub-chat", server.requests.get(1).getString("model"));
        String sent = (String) lastContent(1);
        // The chat model gets plain text, with the description after the [图片内容] marker.
        assertTrue(sent, sent.startsWith("图上是什么\n\n[图片内容]\n") && sent.endsWith("[图片 image/jpeg 400×160]"));
    }

    /** Job ③: with neither, the strip's close drops a picture; a picture sent then is read on the device (tesseract) and its word reaches the request. */
    @Test
    public void withNeitherThePicturesWordIsReadLocally() throws Exception {
        ChatActivity chat = openChat(false);
        attachPicture(chat);
        SemanticsConfiguration close = null;
        // The close action is taken as the last clickable node before the one labelled 模型, so this
        // relies on node order in the window.
        for (SemanticsConfiguration config : nodes(chat)) {
            if (text(config).equals("模型")) {
                break;
            }
            close = config.contains(SemanticsActions.INSTANCE.getOnClick()) ? config : close;
        }
        ((Function0) close.get(SemanticsActions.INSTANCE.getOnClick()).getAction()).invoke();
        // Closing clears the attachment and leaves no yellow on screen.
        assertNull(ChatState.quoteImagePath.getValue());
        assertEquals(0, yellowShown(chat));
        attachPicture(chat);
        typeAndSend(chat, "图上是什么");
        await(() -> stored().length() == 2);
        // The OCR text is joined after the [图片内容] marker in place of an image part.
        assertEquals("图上是什么\n\n[图片内容]\nHELLO", lastContent(0));
        // The OCR result is cached in the feiyu_ocr preferences. Only the first key is read, so
        // exactly one entry is expected.
        JSONObject cache = new JSONObject(context.getSharedPreferences("feiyu_ocr", 0).getAll());
        assertEquals("HELLO", cache.getString(cache.keys().next()));
    }
}
