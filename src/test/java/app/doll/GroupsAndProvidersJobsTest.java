package app.doll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.security.keystore.KeyGenParameterSpec;
import android.view.Choreographer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.compose.runtime.SnapshotStateKt;

import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.stubs.ProviderServer;
import app.ui2.DollAction;
import app.ui3.MenuAction;

import com.norroren.app.MainActivity;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Doll groups and the provider list, run from MainActivity's pages through their own click handlers. */
@RunWith(RobolectricTestRunner.class)
public class GroupsAndProvidersJobsTest {
    private ProviderServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    /**
     * The host has no Android Keystore, where KeyMasker keeps the key that encrypts API keys: an in-memory one under its
     * name stands in. Frames as ComposeUi.resetFrames says.
     */
    @Before
    public void hostKeystoreAndFrames() throws Exception {
        // Security providers are process-wide. This check keeps the in-memory store from being
        // registered again on later tests.
        if (Security.getProvider("AndroidKeyStore") == null) {
            Security.addProvider(new MemoryKeyStore());
        }
        ComposeUi.resetFrames();
    }

    /** The activity is destroyed as the system does (its page stack goes with it), and the provider stopped. */
    @After
    public void finish() {
        // Null when the test failed before start() ran.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (server != null) {
            server.close();
        }
    }

    /** Starts MainActivity as the launcher does (with the providers page opened, as its OPEN_PROVIDERS extra asks). */
    private View start(boolean providers) throws InterruptedException {
        controller = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)
                .putExtra("com.norroren.app.extra.OPEN_PROVIDERS", providers)
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class)).setup();
        main = controller.get();
        View view = main.getWindow().getDecorView();
        // Waits on the tab or page title that the extra asked for.
        ComposeUi.awaitText(view, providers ? "供应商" : "人偶");
        return view;
    }

    /** Taps the node reading label (or starting with it) once it is shown. */
    private static void tap(View view, String label) throws InterruptedException {
        ComposeUi.awaitText(view, label);
        ComposeUi.clickStarting(view, label);
    }

    /** The doll tab's 分组 button (its click handler): the doll:groups page. */
    private View openGroups() throws InterruptedException {
        View view = start(false);
        // The state starts at 0.
        new DollAction(main, SnapshotStateKt.mutableStateOf(0, SnapshotStateKt.structuralEqualityPolicy()), 8).invoke();
        ComposeUi.awaitText(view, "分组只影响「人偶」页的展示顺序");
        return view;
    }

    /** The texts of the message dialog shown last (OverlayHelper.showInfoDialog), which is then closed as 知道了 does. */
    private static String infoDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        String shown = text(dialog.getWindow().getDecorView());
        // Dismissed, so later taps reach the page and the next call reads a new dialog.
        dialog.dismiss();
        return shown;
    }

    private static String text(View view) {
        // Collects the text of TextViews depth-first, one per line. Other view groups add only
        // their children's text.
        StringBuilder all = new StringBuilder(view instanceof TextView ? ((TextView) view).getText() + "\n" : "");
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            all.append(text(((ViewGroup) view).getChildAt(i)));
        }
        return all.toString();
    }

    /** The providers page's 添加供应商, its name, key and base URL typed in. */
    private View newProvider(String name, String apiKey, String baseUrl) throws InterruptedException {
        View view = start(true);
        tap(view, "添加供应商");
        ComposeUi.awaitText(view, "API Base Url");
        ComposeUi.typeAfter(view, "名称", name);
        ComposeUi.typeAfter(view, "API Key", apiKey);
        ComposeUi.typeAfter(view, "API Base Url", baseUrl);
        return view;
    }

    /** Stores a provider as the provider pages do (pv_list). */
    private static void saved(String id, String name) {
        ApiConfig provider = new ApiConfig();
        provider.setId(id);
        provider.setName(name);
        provider.setBaseUrl("http://127.0.0.1:9/v1");
        // Each saved provider gets a key derived from its id, e.g. "sk-p1".
        provider.setApiKey("sk-" + id);
        SettingsReader.saveProvider(RuntimeEnvironment.getApplication(), provider);
    }

    private List<ApiConfig> providers() {
        return SettingsReader.loadProviders(main);
    }

    /** Job: 新建分组 creates a group, 重命名 renames it, a doll tapped under 全部人偶 is moved into it, 删除分组 deletes it. */
    @Test
    public void groupIsCreatedRenamedAndGetsADoll() throws Exception {
        View view = openGroups();
        ComposeUi.clickStarting(view, "新建分组");
        ComposeUi.awaitText(view, "分组名");
        ComposeUi.type(view, "常用");
        tap(view, "创建");
        tap(view, "重命名");
        ComposeUi.awaitText(view, "原分组：常用");
        ComposeUi.type(view, "工作");
        tap(view, "保存");
        // The row reads the doll's name followed by its group, 未分组 while it has none.
        tap(view, "默认配置未分组");
        ComposeUi.awaitText(view, "移到分组");
        ComposeUi.click(view, "工作");
        assertTrue(infoDialog().contains("「默认配置」现在在「工作」。"));
        assertEquals(Collections.singletonList("工作"), DollStore.loadGroups(main));
        assertEquals("工作", DollStore.findDoll(main, "default").group);
        // The group's header shows its name and its count of dolls.
        ComposeUi.awaitText(view, "工作  ·  1 只");
        tap(view, "删除分组");
        ComposeUi.click(view, "删除");
        assertEquals(Collections.emptyList(), DollStore.loadGroups(main));
        // Deleting the group returns its doll to no group ("").
        assertEquals("", DollStore.findDoll(main, "default").group);
    }

    /** A group name in use is refused both for a new group and for a rename, with the code's messages. */
    @Test
    public void takenGroupNamesAreRefused() throws Exception {
        DollStore.saveGroups(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList("常用", "工作")));
        View view = openGroups();
        ComposeUi.clickStarting(view, "新建分组");
        ComposeUi.awaitText(view, "分组名");
        // Surrounding spaces do not get a taken name past the check: " 工作 " is refused as 工作.
        ComposeUi.type(view, " 工作 ");
        tap(view, "创建");
        assertTrue(infoDialog().contains("不能创建"));
        tap(view, "重命名");
        // The first group, 常用, is renamed to the taken 工作 and must be refused.
        ComposeUi.awaitText(view, "原分组：常用");
        ComposeUi.type(view, "工作");
        tap(view, "保存");
        assertTrue(infoDialog().contains("不能改名"));
        // Both refusals leave the groups as they were, in the same order.
        assertEquals(Arrays.asList("常用", "工作"), DollStore.loadGroups(main));
    }

    /**
     * Job: a provider added from a preset (选择常用端点), with its key, base URL and API path, saved (and its connection
     * tested); the row's menu renames it, then deletes it.
     */
    @Test
    public void providerIsAddedRenamedAndDeleted() throws Exception {
        server = new ProviderServer("sk-stub", "stub-chat");
        View view = start(true);
        tap(view, "添加供应商");
        tap(view, "选择服务");
        tap(view, "DeepSeek");
        ComposeUi.awaitText(view, "DeepSeek›");
        ComposeUi.typeAfter(view, "名称", "海边");
        ComposeUi.typeAfter(view, "API Key", "sk-stub");
        ComposeUi.typeAfter(view, "API Base Url", server.baseUrl());
        // The typed API path is stored as the provider's chat path.
        ComposeUi.typeAfter(view, "API 路径", "/responses");
        tap(view, "保存");
        ApiConfig saved = providers().get(0);
        assertEquals(server.baseUrl(), saved.baseUrl);
        assertEquals("/responses", saved.chatPath);
        // The key is kept encrypted with a key from the in-memory store. Reading it back gives the
        // typed text.
        assertEquals("sk-stub", SettingsReader.readApiKey(main, saved));
        ComposeUi.awaitText(view, "连接成功");
        tap(view, "返回列表");
        ComposeUi.awaitText(view, "海边");
        // A long press opens the row's menu.
        ComposeUi.longClick(view, "海边");
        tap(view, "重命名");
        ComposeUi.awaitText(view, "重命名供应商");
        ComposeUi.type(view, "海边中转");
        tap(view, "保存");
        assertEquals("海边中转", providers().get(0).name);
        // The row's menu stays open after a rename and is closed here.
        tap(view, "取消");
        ComposeUi.awaitText(view, "海边中转");
        ComposeUi.longClick(view, "海边中转");
        tap(view, "删除");
        ComposeUi.awaitText(view, "删除供应商");
        ComposeUi.click(view, "删除");
        assertEquals(0, providers().size());
    }

    /**
     * Job: 测试连接 asks the provider's /models with the typed key and base URL, and shows 连接成功; once saved, its 模型
     * page's 添加模型 opens the model editor, whose 从供应商拉取模型 stores the provider's models; back on the 模型 page
     * they are listed, and one opened has its 视觉 capability turned on and saved.
     */
    @Test
    public void connectionTestSucceedsAndModelsArePulled() throws Exception {
        server = new ProviderServer("sk-stub", "stub-chat", "stub-mini");
        View view = newProvider("本机", "sk-stub", server.baseUrl());
        tap(view, "测试连接");
        ComposeUi.awaitText(view, "连接成功");
        tap(view, "保存");
        tap(view, "模型");
        tap(view, "添加模型");
        tap(view, "从供应商拉取模型");
        // Both models the provider lists are new, so both are added.
        ComposeUi.awaitText(view, "拉取到 2 个模型，新增 2 个。");
        assertEquals(Arrays.asList("stub-chat", "stub-mini"), DollStore.modelNames(main, providers().get(0).id));
        tap(view, "取消");
        ComposeUi.awaitText(view, "共 2 个模型");
        tap(view, "stub-mini");
        ComposeUi.awaitText(view, "编辑模型");
        assertTrue(ComposeUi.fieldValues(view).contains("stub-mini"));
        tap(view, "视觉");
        tap(view, "保存");
        assertEquals(Arrays.asList("stub-chat", "stub-mini"), DollStore.modelNames(main, providers().get(0).id));
        // stub-mini is the second model, and 视觉 was turned on for it.
        assertTrue(((ChatModel) DollStore.loadModels(main).get(1)).supportsVision);
    }

    /** The provider's 模型 page: 添加模型, a name typed (and 视觉 ticked) and 保存, which goes back to the list. */
    private void addModel(View view, String provider, String name, boolean vision) throws InterruptedException {
        tap(view, provider);
        tap(view, "模型");
        tap(view, "添加模型");
        ComposeUi.awaitText(view, "模型名称");
        ComposeUi.typeAfter(view, "模型名称", name);
        if (vision) {
            tap(view, "视觉");
        }
        tap(view, "保存");
        // The provider list's count line shows 保存 went back to the list.
        ComposeUi.awaitText(view, "共 1 个供应商");
    }

    /**
     * Job: two models added by hand to a provider both stay, each under its own id; the one that can see images, picked
     * on 识图模型 (settings' row), is the vision model by its id.
     */
    @Test
    public void modelsAddedByHandStayAndOneIsPickedForVision() throws Exception {
        saved("p1", "甲");
        View view = start(true);
        addModel(view, "甲", "hand-one", false);
        addModel(view, "甲", "hand-two", true);
        assertEquals(Arrays.asList("hand-one", "hand-two"), DollStore.modelNames(main, "p1"));
        ChatModel seeing = (ChatModel) DollStore.loadModels(main).get(1);
        // Each hand-added model has its own non-empty id.
        assertTrue(seeing.id.length() > 0 && !seeing.id.equals(((ChatModel) DollStore.loadModels(main).get(0)).id));
        new MenuAction(main, 10).invoke();
        ComposeUi.awaitText(view, "可选模型");
        tap(view, "hand-two");
        // The vision model is stored by id, not by name.
        assertEquals(seeing.id, AppPrefs.visionModel(main));
    }

    /** 测试连接's failures: no key typed, a key the provider refuses (its HTTP status and body), nothing listening. */
    @Test
    public void connectionTestFailuresAreShown() throws Exception {
        server = new ProviderServer("sk-stub", "stub-chat");
        View view = newProvider("本机", "", server.baseUrl());
        tap(view, "测试连接");
        ComposeUi.awaitText(view, "请填写 API Key");
        ComposeUi.typeAfter(view, "API Key", "sk-wrong");
        tap(view, "测试连接");
        // The failure shows the HTTP status and the start of the provider's error body.
        ComposeUi.awaitText(view, "连接失败：HTTP 401\n{\"error\":{\"message\":\"Incorrect API key provided.\"");
        int port;
        // Port 0 picks a free loopback port. The socket is closed when the try ends, so nothing
        // listens there when the test connects.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        ComposeUi.typeAfter(view, "API Base Url", "http://127.0.0.1:" + port + "/v1");
        tap(view, "测试连接");
        ComposeUi.awaitText(view, "连接失败：");
        assertTrue(ComposeUi.texts(view), ComposeUi.texts(view).contains("Connection refused"));
    }

    /** 保存 refuses a provider whose key is cleared, and one renamed to another's name; the stored ones stay as they were. */
    @Test
    public void providerSaveRefusesMissingKeyAndTakenName() throws Exception {
        saved("p1", "甲");
        saved("p2", "乙");
        View view = start(true);
        tap(view, "乙");
        ComposeUi.awaitText(view, "编辑供应商");
        // Typing an empty string clears the key.
        ComposeUi.typeAfter(view, "API Key", "");
        tap(view, "保存");
        ComposeUi.awaitText(view, "请填写 API Key");
        ComposeUi.typeAfter(view, "API Key", "sk-p2");
        ComposeUi.typeAfter(view, "名称", "甲");
        tap(view, "保存");
        ComposeUi.awaitText(view, "已有同名供应商，换一个名字");
        // The refused save left the stored name as it was.
        assertEquals("乙", SettingsReader.findProviderById(main, "p2").name);
        assertEquals(2, providers().size());
    }

    /** A provider renamed from the row's menu to another's name is refused with 无法重命名. */
    @Test
    public void providerRenameToATakenNameIsRefused() throws Exception {
        saved("p1", "甲");
        saved("p2", "乙");
        View view = start(true);
        ComposeUi.awaitText(view, "乙");
        ComposeUi.longClick(view, "乙");
        tap(view, "重命名");
        ComposeUi.awaitText(view, "重命名供应商");
        ComposeUi.type(view, "甲");
        tap(view, "保存");
        ComposeUi.awaitText(view, "已有同名的供应商");
        assertEquals("乙", SettingsReader.findProviderById(main, "p2").name);
    }

    /** An in-memory "AndroidKeyStore": AES keys generated under a KeyGenParameterSpec's alias, read back as entries. */
    public static final class MemoryKeyStore extends java.security.Provider {
        /**
         * Static, so the generator and the store share keys. Keys live for the whole JVM, across
         * tests.
         */
        static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

        public MemoryKeyStore() {
            // The name must be "AndroidKeyStore" for lookups of that provider and keystore type to
            // find this one.
            super("AndroidKeyStore", "1.0", "in-memory Android Keystore for the host");
            // Registers the store under the keystore type and the generator for AES keys.
            put("KeyStore.AndroidKeyStore", Store.class.getName());
            put("KeyGenerator.AES", Generator.class.getName());
        }

        public static final class Generator extends KeyGeneratorSpi {
            private String alias = "";

            @Override
            protected void engineInit(SecureRandom random) {
            }

            @Override
            protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) {
                // Only a KeyGenParameterSpec is accepted here. Any other spec throws
                // ClassCastException.
                alias = ((KeyGenParameterSpec) params).getKeystoreAlias();
            }

            @Override
            protected void engineInit(int keySize, SecureRandom random) {
            }

            @Override
            protected SecretKey engineGenerateKey() {
                // 32 random bytes make a 256-bit AES key.
                byte[] bytes = new byte[32];
                new SecureRandom().nextBytes(bytes);
                SecretKey key = new SecretKeySpec(bytes, "AES");
                // Stored under the alias from init. Without a spec, that alias is "".
                KEYS.put(alias, key);
                return key;
            }
        }

        public static final class Store extends KeyStoreSpi {
            @Override
            public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
                // An unknown alias gives null.
                return KEYS.containsKey(alias) ? new KeyStore.SecretKeyEntry(KEYS.get(alias)) : null;
            }

            @Override
            public Key engineGetKey(String alias, char[] password) {
                return KEYS.get(alias);
            }

            @Override
            public Certificate[] engineGetCertificateChain(String alias) {
                // Only secret keys are kept, so no certificate or date is ever returned.
                return null;
            }

            @Override
            public Certificate engineGetCertificate(String alias) {
                return null;
            }

            @Override
            public Date engineGetCreationDate(String alias) {
                return null;
            }

            @Override
            public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
                // Only secret keys can be set. Any other key type throws ClassCastException.
                KEYS.put(alias, (SecretKey) key);
            }

            @Override
            public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            }

            @Override
            public void engineSetCertificateEntry(String alias, Certificate cert) {
            }

            @Override
            public void engineDeleteEntry(String alias) {
                KEYS.remove(alias);
            }

            @Override
            public Enumeration<String> engineAliases() {
                return Collections.enumeration(KEYS.keySet());
            }

            @Override
            public boolean engineContainsAlias(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public int engineSize() {
                return KEYS.size();
            }

            @Override
            public boolean engineIsKeyEntry(String alias) {
                return KEYS.containsKey(alias);
            }

            @Override
            public boolean engineIsCertificateEntry(String alias) {
                return false;
            }

            @Override
            public String engineGetCertificateAlias(Certificate cert) {
                return null;
            }

            @Override
            public void engineStore(java.io.OutputStream stream, char[] password) {
            }

            @Override
            public void engineLoad(java.io.InputStream stream, char[] password) {
            }
        }
    }
}
