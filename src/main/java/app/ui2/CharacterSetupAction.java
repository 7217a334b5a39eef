/*
 * Handles four character-setup actions, chosen by the constructor. Stage 0 commits a picked import
 * session on a background thread, and stage 1 opens the file picker with a selection callback.
 * Stage 2 launches a list refresh in a coroutine scope. Stage 3 saves the edited bounds and flip
 * setting, closes the secondary overlay, asks PetService to refresh and then runs a StateSetter.
 * Several fields are typed Object and cast inside invoke(), so each must hold the kind of value
 * its stage casts it to.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.norroren.app.MainActivity;
import com.norroren.app.PetService;
import com.norroren.app.PickFileActivity;

import java.util.List;

import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.cyvora.ListRefresher;
import app.telrelix.OverlayManager;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.SettingsReader;
import app.doll.ImportSession;
import app.core.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class CharacterSetupAction implements Function0 {
    public final int stage;
    public final Object activity;
    public final MutableState applied;
    public final MutableState selectedSkin;
    public final MutableState errorMessage;
    public final Object characterName;
    public final Object filePath;
    public final MutableState statusText;
    public final MutableState flipEnabled;
    public final Object contextRef;

    /**
     * For stage 1, characterName is the name string and filePath a Doll; both are forwarded to
     * FileSelectionHandler together with the activity.
     */
    public CharacterSetupAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MainActivity mainActivity, String str, Doll doll) {
        this.stage = 1;
        this.activity = mainActivity;
        this.applied = mutableState;
        this.selectedSkin = mutableState2;
        this.errorMessage = mutableState3;
        this.characterName = str;
        this.filePath = doll;
        this.statusText = mutableState4;
        this.flipEnabled = mutableState5;
        this.contextRef = mutableState6;
    }

    /**
     * For stage 3, applied, selectedSkin, errorMessage and statusText hold the four numbers of the
     * bounds: left, top, right and bottom. contextRef is the Context, characterName and filePath
     * are the two strings for saveBounds, and activity is the StateSetter run last.
     */
    public CharacterSetupAction(Context context, String str, String str2, StateSetter stateSetter, MutableState mutableState, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.stage = 3;
        this.contextRef = context;
        this.characterName = str;
        this.filePath = str2;
        this.activity = stateSetter;
        this.applied = mutableState;
        this.selectedSkin = mutableState3;
        this.errorMessage = mutableState4;
        this.statusText = mutableState5;
        this.flipEnabled = mutableState6;
    }

    /**
     * For stage 0, contextRef, characterName and filePath all hold MutableStates that are passed
     * on to AsyncImportTask.
     */
    public CharacterSetupAction(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MainActivity mainActivity, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8) {
        this.stage = 0;
        this.applied = mutableState;
        this.selectedSkin = mutableState2;
        this.errorMessage = mutableState3;
        this.statusText = mutableState4;
        this.activity = mainActivity;
        this.flipEnabled = mutableState5;
        this.contextRef = mutableState6;
        this.characterName = mutableState7;
        this.filePath = mutableState8;
    }

    /**
     * For stage 2, characterName holds the CoroutineScope and filePath the List handed to
     * ListRefresher.
     */
    public CharacterSetupAction(CoroutineScope coroutineScopeHolder, List list, MutableState mutableState, Activity activity, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6) {
        this.stage = 2;
        this.characterName = coroutineScopeHolder;
        this.filePath = list;
        this.applied = mutableState;
        this.activity = activity;
        this.selectedSkin = mutableState2;
        this.errorMessage = mutableState3;
        this.statusText = mutableState4;
        this.flipEnabled = mutableState5;
        this.contextRef = mutableState6;
    }

    @Override
    public final Object invoke() {
        MutableState statusText = this.statusText;
        Unit unit = Unit.INSTANCE;
        Object activity = this.activity;
        Object characterName = this.characterName;
        Object contextRef = this.contextRef;
        Object filePath = this.filePath;
        switch (this.stage) {
            case 0:
                // applied doubles as a guard: once it is true, later calls in stage 0 do nothing.
                if (!((Boolean) this.applied.getValue()).booleanValue()) {
                    ImportSession session = (ImportSession) this.selectedSkin.getValue();
                    if (session == null) {
                        this.errorMessage.setValue("还没有选好素材，请重新选择。");
                    } else if (!session.locked) {
                        session.locked = true;
                        this.applied.setValue(Boolean.TRUE);
                        statusText.setValue("正在把角色安顿好…");
                        AsyncImportTask importTask = new AsyncImportTask((MainActivity) activity, session, this.applied, this.errorMessage, this.flipEnabled, (MutableState) contextRef, (MutableState) characterName, this.selectedSkin, (MutableState) filePath, 0);
                        new Thread(importTask, "dh-import-commit").start();
                    }
                }
                break;
            case 1:
                PickFileHolder pickFileHolder = PickFileActivity.holder;
                // The callback is registered before the picker activity starts, so it is already
                // in place for any result.
                PickFileLauncher.setCallback(new FileSelectionHandler(this.applied, this.selectedSkin, this.errorMessage, statusText, this.flipEnabled, (MutableState) contextRef, (MainActivity) activity, (String) characterName, (Doll) filePath));
                PickFileLauncher.startPickActivity((MainActivity) activity, true);
                break;
            case 2:
                // The refresh runs as a coroutine in the held scope rather than on a raw thread.
                CoroutineLauncher.launch((CoroutineScope) characterName, null, new ListRefresher((List) filePath, this.applied, (Activity) activity, this.selectedSkin, this.errorMessage, statusText, this.flipEnabled, (MutableState) contextRef, null), 3);
                break;
            default:
                // The four states are read as Number, so they may hold Float or any other numeric
                // type; each is converted to float before saving.
                float left = ((Number) this.applied.getValue()).floatValue();
                float top = ((Number) this.selectedSkin.getValue()).floatValue();
                float right = ((Number) this.errorMessage.getValue()).floatValue();
                float bottom = ((Number) this.statusText.getValue()).floatValue();
                SettingsReader.saveBounds((Context) contextRef, (String) characterName, (String) filePath, left, top, right, bottom);
                boolean flip = ((Boolean) this.flipEnabled.getValue()).booleanValue();
                // The flip flag is stored under a key built by scopedKey from characterName and
                // "flip".
                AppPrefs.prefs((Context) contextRef).edit().putBoolean(SettingsReader.scopedKey((String) characterName, "flip"), flip).apply();
                OverlayManager.dismissSecondary();
                // Any failure to build the intent or start the service is swallowed, so the
                // StateSetter below still runs.
                try {
                    Intent intent = new Intent((Context) contextRef, PetService.class);
                    intent.setAction("REFRESH");
                    ((Context) contextRef).startService(intent);
                } catch (Throwable th) {
                }

                ((StateSetter) activity).invoke();
                break;
        }
        return unit;
    }
}
