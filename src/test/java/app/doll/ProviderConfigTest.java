package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import app.memory.ApiConfig;
import app.norroren.BackgroundTask;
import app.stubs.ProviderServer;
import app.ui3.MenuAction;

import com.norroren.app.MainActivity;
import com.norroren.app.ShareImportActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.security.Security;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import android.widget.TextView;
import android.view.View;
import android.view.ViewGroup;

/** Provider-config files opened or shared into the app (ShareImportActivity -> MainActivity.importPendingFiles). */
@RunWith(RobolectricTestRunner.class)
public class ProviderConfigTest {
    /** This test's own credential: 52 Base32 characters, grouped as users type them. */
    private static final String CREDENTIAL = "ABCD-EFGH-IJKL-MNOP-QRST-UVWX-YZ23-4567-ABCD-EFGH-IJKL-MNOP-QRST";
    /**
     * Models mix a plain string and an object with an id; both must come out as model names.
     */
    private static final String PROVIDERS = "{\"providers\":[{\"name\":\"中转站\",\"baseUrl\":\"https://relay.example/v1\","
            + "\"apiKey\":\"sk-own\",\"models\":[\"m-one\",{\"id\":\"m-two\"}]}]}";

    /** An AEX file in the code's own format (magic, header length, JSON header, AES-256-GCM over the payload). */
    static byte[] aexFile(String credential, String payload) throws Exception {
        byte[] salt = new byte[16];
        byte[] nonce = new byte[12];
        new SecureRandom().nextBytes(salt);
        new SecureRandom().nextBytes(nonce);
        byte[] plain = payload.getBytes(StandardCharsets.UTF_8);
        // ciphertextLength is plain length + 16 because GCM appends a 128-bit (16-byte) tag, e.g.
        // 200 bytes of JSON give 216.
        byte[] header = new JSONObject().put("format", "aivora.exchange/1").put("protocolVersion", "1.0")
                .put("kdf", "PBKDF2-HMAC-SHA256").put("cipher", "AES-256-GCM").put("tagBits", 128)
                .put("payloadEncoding", "json").put("iterations", 100000)
                .put("salt", Base64.getEncoder().encodeToString(salt)).put("nonce", Base64.getEncoder().encodeToString(nonce))
                .put("ciphertextLength", plain.length + 16).toString().getBytes(StandardCharsets.UTF_8);
        ByteArrayOutputStream file = new ByteArrayOutputStream();
        // The leading bytes come from the importer itself, so the file always starts the way the
        // reader expects.
        file.write(NorrorenImporter.EMPTY_BYTES);
        // ByteBuffer is big-endian, so the header length goes in as four big-endian bytes.
        file.write(ByteBuffer.allocate(4).putInt(header.length).array());
        file.write(header);
        // The key comes from the normalized credential with the header's 100000 iterations; a
        // mismatch in either would make every import fail.
        byte[] key = NorrorenImporter.derivePbkdf2Key(DollStore.normalizeKey(credential), salt, 100000);
        Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, nonce));
        // The tag covers everything written so far, so a changed magic, length or header fails
        // decryption. This must come before the ciphertext is written.
        cipher.updateAAD(file.toByteArray());
        file.write(cipher.doFinal(plain));
        return file.toByteArray();
    }

    /**
     * A file manager's VIEW (or a share sheet's SEND) of the file, through the app's FileProvider: the activity the
     * manifest resolves for it runs, and MainActivity is started with the intent it starts.
     */
    private static MainActivity startWithShared(String action, byte[] file, String name) throws Exception {
        File shared = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        java.nio.file.Files.write(shared.toPath(), file);
        // The authority must match the FileProvider declared in the manifest, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(RuntimeEnvironment.getApplication(), "com.norroren.app.fileprovider", shared);
        Intent intent = new Intent(action).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // SEND carries the file in EXTRA_STREAM, VIEW in the intent's data.
        if (Intent.ACTION_SEND.equals(action)) {
            intent.setType("application/octet-stream").putExtra(Intent.EXTRA_STREAM, uri);
        } else {
            intent.setDataAndType(uri, "application/octet-stream");
        }
        // Resolving through the package manager lets the manifest's intent filters pick the
        // receiving activity.
        intent.setComponent(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0)
                .activityInfo.getComponentName());
        ShareImportActivity receiver = Robolectric.buildActivity(ShareImportActivity.class, intent).setup().get();
        // The receiver only hands on the file and finishes at once.
        assertTrue(receiver.isFinishing());
        Intent started = shadowOf(receiver).getNextStartedActivity();
        // The flags must be exactly these, no more.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, started.getFlags());
        return Robolectric.buildActivity(MainActivity.class, started).setup().get();
    }

    /**
     * KeyMasker's keystore stands in as GroupsAndProvidersJobsTest says; FileProvider's static cache of its roots, which
     * would keep an earlier test's data directory, is emptied; no earlier failures count.
     */
    @Before
    public void keystoreAndNoEarlierFailures() throws Exception {
        // Clearing this cache by reflection stops a root from an earlier test's data directory
        // being reused.
        java.lang.reflect.Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map) roots.get(null)).clear();
        // Security providers are process-wide, so the in-memory keystore is added only once.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new GroupsAndProvidersJobsTest.MemoryKeyStore());
        }
        // Resets the wrong-credential count and the lock time, so earlier tests' failures do not
        // count here.
        NorrorenImporter.counter = 0;
        NorrorenImporter.lastStamp = 0L;
    }

    /**
     * Job: a shared AEX file, opened with its credential, adds its provider with its base URL, models and key: the
     * provider's 测试连接 (settings' 提供商 row, the provider's row) reaches the loopback provider with that key.
     */
    @Test
    public void sharedAexFileImportsItsProviders() throws Exception {
        ProviderServer server = new ProviderServer("sk-own", "m-one");
        MainActivity main = startWithShared(Intent.ACTION_SEND,
                aexFile(CREDENTIAL, PROVIDERS.replace("https://relay.example/v1", server.baseUrl())), "relay.akcp");
        Dialog ask = ComposeUi.awaitDialogWith("relay.akcp");
        // The credential is typed in lower case without change; the import must still accept it.
        ComposeUi.type(ask.getWindow().getDecorView(), CREDENTIAL.toLowerCase());
        ComposeUi.click(ask.getWindow().getDecorView(), "导入");
        Dialog confirm = ComposeUi.awaitDialogWith("中转站");
        ComposeUi.click(confirm.getWindow().getDecorView(), "导入");
        ComposeUi.awaitDialogWith("完成");

        ApiConfig stored = null;
        // If several providers share the name, the last one wins.
        for (Object provider : SettingsReader.loadProviders(main)) {
            if ("中转站".equals(((ApiConfig) provider).name)) {
                stored = (ApiConfig) provider;
            }
        }
        assertEquals(server.baseUrl(), stored.baseUrl);
        assertEquals(java.util.Arrays.asList("m-one", "m-two"), DollStore.modelNames(main, stored.id));
        new MenuAction(main, 15).invoke();
        View view = main.getWindow().getDecorView();
        ComposeUi.awaitText(view, "中转站");
        ComposeUi.clickStarting(view, "中转站");
        ComposeUi.awaitText(view, "测试连接");
        ComposeUi.clickStarting(view, "测试连接");
        ComposeUi.awaitText(view, "连接成功");
        server.close();
    }

    /** A wrong credential is refused; five wrong in a row lock decryption for 30 s, even for the right one. */
    @Test
    public void wrongCredentialsAreRefusedAndFiveInARowLock() throws Exception {
        byte[] file = aexFile(CREDENTIAL, PROVIDERS);
        // The credential contains 'A', so this always changes it.
        String wrong = CREDENTIAL.replace('A', 'B');
        MainActivity main = startWithShared(Intent.ACTION_VIEW, file, "relay.akcp");
        Dialog ask = ComposeUi.awaitDialogWith("relay.akcp");
        ComposeUi.type(ask.getWindow().getDecorView(), wrong);
        ComposeUi.click(ask.getWindow().getDecorView(), "导入");
        // That was the first wrong attempt; the four below make five in a row.
        ComposeUi.awaitDialogWith("凭证错误，或文件已被修改。");
        ArrayList files = new ArrayList<>(Collections.singletonList(file));
        ArrayList names = new ArrayList<>(Collections.singletonList("relay.akcp"));
        for (int i = 0; i < 4; i++) {
            new BackgroundTask(files, names, wrong, main, new AtomicReference(), 3).run();
        }
        // lastStamp holds the end of the lock and must lie within (now + 29 s, now + 30 s].
        long lockedUntil = NorrorenImporter.lastStamp;
        assertTrue(lockedUntil > System.currentTimeMillis() + 29000 && lockedUntil <= System.currentTimeMillis() + 30000);
        // The right credential is still refused while the lock holds.
        new BackgroundTask(files, names, CREDENTIAL, main, new AtomicReference(), 3).run();
        ComposeUi.awaitDialogWith("尝试次数过多，请稍等半分钟再试。");
    }

    /**
     * Gathers all text in a view tree, depth first, one child per line, so a message split across
     * views can still be matched.
     */
    private static String text(View view) {
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(text(((ViewGroup) view).getChildAt(i))).append('\n');
            }
        }
        return all.toString();
    }

    /** A shared file over 16 MiB is refused with the code's message, before any credential is asked. */
    @Test
    public void sharedFileOver16MiBIsRefused() throws Exception {
        // One byte over 16 MiB is enough to be refused.
        startWithShared(Intent.ACTION_VIEW, new byte[16 * 1024 * 1024 + 1], "huge.akcp");
        ComposeUi.idle();
        String shown = text(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView());
        assertTrue(shown, shown.contains("选中的文件都超过 16 MiB：\n\nhuge.akcp"));
    }

    /** Job: the providers page's export button writes every provider with its models, and no API key. */
    @Test
    public void providerExportWritesProvidersWithoutKeys() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("com.norroren.app.extra.OPEN_PROVIDERS", true)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup().get();
        ApiConfig provider = new ApiConfig();
        provider.id = "p1";
        provider.name = "自建";
        provider.baseUrl = "https://own.example/v1";
        provider.apiKey = "sk-secret";
        SettingsReader.saveProvider(main, provider);
        app.memory.ChatModel model = new app.memory.ChatModel();
        model.id = "m1";
        model.name = "own-chat";
        model.providerId = "p1";
        DollStore.saveModel(main, model);

        new app.norroren.nav.RouteActions(main, 4).invoke();
        Dialog export = ComposeUi.awaitDialogWith("把全部供应商的地址、模型和开关写成一个 JSON 文件，API Key 不会导出。");
        ComposeUi.click(export.getWindow().getDecorView(), "导出");
        ComposeUi.awaitDialogWith("已导出 1 个供应商到");
        JSONObject written = new JSONObject(new String(java.nio.file.Files.readAllBytes(
                new java.io.File(main.getFilesDir(), "export/providers.json").toPath()), StandardCharsets.UTF_8));
        JSONObject first = written.getJSONArray("providers").getJSONObject(0);
        assertEquals("https://own.example/v1", first.getString("baseUrl"));
        assertEquals("own-chat", first.getJSONArray("models").getString(0));
        // The API key saved above must not appear in the export.
        assertTrue(!first.has("apiKey"));
    }
}
