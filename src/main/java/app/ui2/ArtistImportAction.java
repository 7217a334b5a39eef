/*
 * Runs one of two button actions, chosen by the constructor used. Stage 0 checks that both image
 * lists are non-empty and hands an artist import to a background thread. Stage 1 builds an API
 * provider config from text fields, encrypts the key and starts a connection test on a background
 * thread. Both stages report only through the MutableState fields, which they read and write on
 * the calling thread before any thread starts. The same fields hold different kinds of value per
 * stage, so a field's name fits only its stage-0 meaning.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

import android.app.Activity;

import com.norroren.app.MainActivity;

import java.util.List;

import app.crashlog.KeyMasker;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.memory.ApiRequests;
import app.provider.ProviderDialogs;
import app.provider.StateSlots;
import app.tasks.TaskRunnable;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * Implements Function0 so a click handler can call invoke() with no arguments; every path returns
 * Unit.
 */
public final class ArtistImportAction implements Function0 {
    public final int stage;
    public final MutableState artists;
    public final MutableState errorMessage;
    public final MutableState edgeImages;
    public final MutableState busy;
    public final MutableState statusText;
    public final Activity activity;
    public final MutableState modelName;
    public final MutableState noteText;
    public final MutableState fullBodyEnabled;
    public final MutableState streamEnabled;
    public final MutableState imageEnabled;
    public final MutableState memoryEnabled;

    public ArtistImportAction(MutableState artists, MutableState errorMessage, MutableState edgeImages, MutableState busy, MutableState statusText, MainActivity activity, MutableState modelName, MutableState noteText, MutableState fullBodyEnabled, MutableState streamEnabled, MutableState imageEnabled, MutableState memoryEnabled) {
        // In stage 0 every state holds what its name says, and artists and edgeImages hold Lists.
        // activity must be a MainActivity, because stage 0 casts it to one.
        this.stage = 0;
        this.artists = artists;
        this.errorMessage = errorMessage;
        this.edgeImages = edgeImages;
        this.busy = busy;
        this.statusText = statusText;
        this.activity = activity;
        this.modelName = modelName;
        this.noteText = noteText;
        this.fullBodyEnabled = fullBodyEnabled;
        this.streamEnabled = streamEnabled;
        this.imageEnabled = imageEnabled;
        this.memoryEnabled = memoryEnabled;
    }

    public ArtistImportAction(Activity activity, MutableState artists, MutableState errorMessage, MutableState edgeImages, MutableState busy, MutableState statusText, MutableState modelName, MutableState noteText, MutableState fullBodyEnabled, MutableState streamEnabled, MutableState imageEnabled, MutableState memoryEnabled) {
        // In stage 1 artists holds the raw API key text and errorMessage a Boolean flag.
        // edgeImages holds the status text, busy the id, statusText the name, modelName the base
        // URL and noteText the note.
        this.stage = 1;
        this.activity = activity;
        this.artists = artists;
        this.errorMessage = errorMessage;
        this.edgeImages = edgeImages;
        this.busy = busy;
        this.statusText = statusText;
        this.modelName = modelName;
        this.noteText = noteText;
        this.fullBodyEnabled = fullBodyEnabled;
        this.streamEnabled = streamEnabled;
        this.imageEnabled = imageEnabled;
        this.memoryEnabled = memoryEnabled;
    }

    @Override
    public final Object invoke() {
        switch (this.stage) {
            case 0:
                // The two lists are checked in order, so when both are empty only the first
                // message shows; nothing starts until each list has at least one item.
                if (((List) this.artists.getValue()).isEmpty()) {
                    this.errorMessage.setValue("第一行「站着的她」是必需的，先选一组图片。");
                } else if (((List) this.edgeImages.getValue()).isEmpty()) {
                    this.errorMessage.setValue("「贴边的她」是必需的，先选一组贴边循环图片。");
                } else {
                    // The error is cleared, busy is raised and the status is set before the thread
                    // starts, so the UI leaves its idle look before any background work runs.
                    this.errorMessage.setValue(null);
                    ActionEditorDialog.setFlag(this.busy, true);
                    this.statusText.setValue("正在检查…");
                    RoleListBuilder builder = new RoleListBuilder((MainActivity) this.activity, this.artists, this.modelName, this.edgeImages, this.noteText, this.busy, this.errorMessage, this.fullBodyEnabled, this.streamEnabled, this.imageEnabled, this.memoryEnabled);
                    new Thread(builder, "dh-import-artist").start();
                }
                return Unit.INSTANCE;
            default:
                // The key is trimmed first, so a key made only of spaces counts as empty; then
                // only the flag and the prompt are set and no config is built.
                String trim = StringsKt.trim((String) this.artists.getValue()).toString();
                if (trim.length() == 0) {
                    ProviderDialogs.setBooleanState(this.errorMessage, false);
                    this.edgeImages.setValue("请填写 API Key");
                } else {
                    String id = (String) this.busy.getValue();
                    String name = (String) this.statusText.getValue();
                    String baseUrl = (String) this.modelName.getValue();
                    String note = (String) this.noteText.getValue();
                    boolean fullBody = ((Boolean) this.fullBodyEnabled.getValue()).booleanValue();
                    boolean stream = ((Boolean) this.streamEnabled.getValue()).booleanValue();
                    boolean image = ((Boolean) this.imageEnabled.getValue()).booleanValue();
                    boolean memory = ((Boolean) this.memoryEnabled.getValue()).booleanValue();
                    // Every text value except the id is trimmed, and the base URL also goes
                    // through ApiRequests.normalizeBaseUrl. The four toggles are unboxed above, so
                    // a null in any of them throws before this point.
                    ApiConfig config = new ApiConfig();
                    config.setId(id);
                    config.setName(StringsKt.trim(name).toString());
                    config.baseUrl = ApiRequests.normalizeBaseUrl(StringsKt.trim(baseUrl).toString());
                    config.note = StringsKt.trim(note).toString();
                    config.fullBodyEnabled = fullBody;
                    config.streamEnabled = stream;
                    config.imageEnabled = image;
                    config.memoryEnabled = memory;
                    // An empty key is taken as encryption failure, and the test is
                    // stopped rather than sent with no key.
                    config.setApiKey(KeyMasker.encrypt(trim));
                    if (config.apiKey.length() == 0) {
                        ProviderDialogs.setBooleanState(this.errorMessage, false);
                        this.edgeImages.setValue("密钥加密失败，无法测试，请重试或重启应用后重填");
                    } else {
                        // The flag goes true and the status shows the testing message before the
                        // thread starts; StateSlots is built from these same two states and handed
                        // to the task.
                        ProviderDialogs.setBooleanState(this.errorMessage, true);
                        this.edgeImages.setValue("正在测试连接…");
                        StateSlots slots = new StateSlots(this.errorMessage, this.edgeImages, 0);
                        Activity activity = this.activity;
                        // With a null activity no test thread starts, and the status stays at the
                        // testing message.
                        if (activity != null) {
                            // The task receives the config together with the key that
                            // SettingsReader.providerApiKey reads for it through the activity.
                            new Thread(new TaskRunnable(config, SettingsReader.providerApiKey(activity, config), slots, 7)).start();
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
