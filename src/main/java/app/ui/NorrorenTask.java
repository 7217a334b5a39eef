/*
 * Runs one of sixteen branches chosen by kind when invoked with no arguments. Every branch returns
 * Unit except kind 2, which returns the view built by ComponentStyle.createComposeView. The
 * branches read four untyped fields and cast them per kind. Several constructors fill the same
 * fields in different orders, so the constructor used and the kind must agree on which field holds
 * the Activity, the states and the item. Several branches edit persona, doll, provider or model
 * data through SettingsReader, DollStore and AppPrefs, then update MutableState values or call a
 * callback.
 */
package app.ui;

import androidx.compose.runtime.MutableState;
import kotlin.collections.CollectionsKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import app.ui2.Counter;
import androidx.compose.animation.core.Animatable;
import app.chat.Row;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.core.SwipeToDeleteKt;
import app.crop.PickFileHolder;
import app.crop.PickFileLauncher;
import app.doll.Action;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.Injection;
import app.doll.Persona;
import app.doll.ReplaceRule;
import app.doll.SpriteSpec;
import app.doll.WorldInfoEntry;
import app.memory.ApiConfig;
import app.memory.ChatModel;
import app.tasks.ImportDialogContent;
import app.ui2.ActionEditorDialog;
import app.ui2.ActionLambda2;
import app.ui2.BackgroundTask;
import app.ui2.DialogDismissAction;
import app.ui2.ReloadCounter;
import app.ui2.StateToggleAction;
import app.ui2.StateUpdateAction;
import app.ui2.TextFieldUpdate;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;
import android.app.Activity;
import java.util.ArrayList;
import org.json.JSONArray;

/**
 * Deferred action for the norroren screens; kind chooses the branch, and the constructor used
 * decides which of host, target, subject and payload hold which value.
 */
public final class NorrorenTask implements Function0 {
    // Selects which task invoke() runs.
    public final /* synthetic */ int kind;
    /**
     * Usually the Activity. Kinds 0, 5 and 6 keep a Function0 callback here, and the default kind
     * keeps a Row.
     */
    public final Object host;
    /**
     * Holds a String key, CoroutineScope, Doll, ApiConfig, DialogDismissAction or MutableState
     * depending on kind; kind 6 keeps the MainActivity here.
     */
    public final Object target;
    /**
     * Mostly a MutableState that the branch writes back to. Kinds 2, 3, 7 and 11 hold a String key
     * here, and kind 5 holds the MainActivity.
     */
    public final Object subject;
    /**
     * The item acted on, such as an Action, Injection, WorldInfoEntry, ReplaceRule or String, or a
     * state that the branch clears or steps.
     */
    public final Object payload;

    /**
     * Same parameter types as the next constructor; the two differ only in whether the third
     * argument lands in subject or payload.
     */
    public /* synthetic */ NorrorenTask(Activity activity, Object target, MutableState subject, MutableState payload, int kind) {
        this.kind = kind;
        this.host = activity;
        this.target = target;
        this.subject = subject;
        this.payload = payload;
    }

    public /* synthetic */ NorrorenTask(Activity activity, Object target, Object payload, MutableState subject, int kind) {
        this.kind = kind;
        this.host = activity;
        this.target = target;
        this.payload = payload;
        this.subject = subject;
    }

    /**
     * Always kind 6, laid out the way case 6 reads it: MainActivity in target, name in payload,
     * callback in host and the sprite state in subject.
     */
    public /* synthetic */ NorrorenTask(MainActivity mainActivity, String name, Function0 onDone, MutableState subject) {
        this.kind = 6;
        this.target = mainActivity;
        this.payload = name;
        this.host = onDone;
        this.subject = subject;
    }

    /**
     * Puts the Function0 in host, which is where kinds 0 and 5 read their callback.
     */
    public /* synthetic */ NorrorenTask(Object subject, Object target, Object payload, Function0 host, int kind) {
        this.kind = kind;
        this.subject = subject;
        this.target = target;
        this.payload = payload;
        this.host = host;
    }

    public /* synthetic */ NorrorenTask(Object host, Object subject, Object target, Object payload, int kind) {
        this.kind = kind;
        this.host = host;
        this.subject = subject;
        this.target = target;
        this.payload = payload;
    }

    @Override // Function0
    public final Object invoke() {
        // Loop index used only by kind 12's model serialisation; every other branch leaves it at
        // 0.
        int index = 0;
        Unit unit = Unit.INSTANCE;
        Object payload = this.payload;
        Object target = this.target;
        Object subject = this.subject;
        Object host = this.host;
        switch (this.kind) {
            case 0: {
                MutableState state = (MutableState) subject;
                // When the state holds false, the host callback runs. Otherwise the swipe is
                // settled back to 0 through the target scope and the payload Animatable.
                if (!((Boolean) state.getValue()).booleanValue()) {
                    ((Function0) host).invoke();
                    return unit;
                }
                SwipeToDeleteKt.settleSwipe((CoroutineScope) target, state, (Animatable) payload, 0.0f);
                return unit;
            }
            case 1: {
                MainActivity mainActivity = (MainActivity) host;
                Action action = (Action) payload;
                ActionEditorDialog.openAnimation(mainActivity, (String) target, action.id);
                MutableState mutableState = (MutableState) subject;
                // Bumps the subject counter by one after opening the animation editor, e.g. 3
                // becomes 4.
                mutableState.setValue(Integer.valueOf(ActionEditorDialog.readDelayState(mutableState) + 1));
                return unit;
            }
            case 2:
                // The only branch that returns something other than Unit: a Compose view hosting
                // ActionLambda2 built from the activity and three strings.
                return ComponentStyle.createComposeView((MainActivity) host, new ComposableLambdaImpl(-607107524, true, new ActionLambda2((MainActivity) host, (String) subject, (String) target, (String) payload)));
            case 3: {
                Persona persona = SettingsReader.loadPersonaSpec((MainActivity) host, (String) subject);
                // Removes the injections that TextFieldUpdate, built from the payload string,
                // accepts. It then saves the persona and runs the dismiss action. Kinds 7 and 11
                // do the same for lore and rules with variants 1 and 2.
                CollectionsKt.removeAll(persona.injections, new TextFieldUpdate((String) payload, 0));
                SettingsReader.savePersonaSpec((MainActivity) host, (String) subject, persona);
                ((DialogDismissAction) target).invoke();
                return unit;
            }
            case 4: {
                String trimmed = StringsKt.trim((String) ((MutableState) subject).getValue()).toString();
                // Whitespace is trimmed first, e.g. "  a b  " becomes "a b". A blank result skips
                // the save, but the payload state is still set to null below.
                if (trimmed.length() > 0) {
                    Doll renamed = Doll.copy((Doll) target, null, trimmed, null, null, false, false, null, 125);
                    // The doll is saved before the reload counter is bumped and the overlay reload
                    // is requested, so the reload sees the new name.
                    DollStore.updateDoll((MainActivity) host, renamed);
                    ReloadCounter.increment();
                    OverlayHelper.requestReload((MainActivity) host);
                }
                ((MutableState) payload).setValue(null);
                return unit;
            }
            case 5:
                // The work runs on a new named thread, so invoke returns at once. The host
                // callback is handed to BackgroundTask rather than called here.
                new Thread(new BackgroundTask((MainActivity) subject, (String) target, (String) payload, (Function0) host, 1), "dh-cover-frame").start();
                return unit;
            case 6: {
                // Reads the sprite spec from the state at call time, saves it under the payload
                // name, requests an overlay reload, then runs the done callback.
                SpriteSpec spriteSpec = (SpriteSpec) ((MutableState) subject).getValue();
                DollStore.saveSizeSpec((MainActivity) target, (String) payload, spriteSpec);
                OverlayHelper.requestReload((MainActivity) target);
                ((Function0) host).invoke();
                return unit;
            }
            case 7: {
                Persona persona = SettingsReader.loadPersonaSpec((MainActivity) host, (String) subject);
                CollectionsKt.removeAll(persona.lore, new TextFieldUpdate((String) payload, 1));
                SettingsReader.savePersonaSpec((MainActivity) host, (String) subject, persona);
                ((DialogDismissAction) target).invoke();
                return unit;
            }
            case 8:
                // Kinds 8, 9 and 10 open an editor dialog for the item's id and pass it a
                // StateToggleAction over the subject state, with a variant that differs per kind.
                ActionEditorDialog.showResidentInjectDialog((MainActivity) host, (String) target, ((Injection) payload).id, new StateToggleAction((MutableState) subject, 4));
                return unit;
            case 9:
                ActionEditorDialog.showWorldBookEntryDialog((MainActivity) host, (String) target, ((WorldInfoEntry) payload).id, new StateToggleAction((MutableState) subject, 9));
                return unit;
            case 10:
                ActionEditorDialog.showReplaceRuleDialog((MainActivity) host, (String) target, ((ReplaceRule) payload).id, new StateToggleAction((MutableState) subject, 7));
                return unit;
            case 11: {
                Persona persona = SettingsReader.loadPersonaSpec((MainActivity) host, (String) subject);
                CollectionsKt.removeAll(persona.rules, new TextFieldUpdate((String) payload, 2));
                SettingsReader.savePersonaSpec((MainActivity) host, (String) subject, persona);
                ((DialogDismissAction) target).invoke();
                return unit;
            }
            case 12: {
                // Deletes one provider and every model linked to it, writing both lists back to
                // preferences with commit, which writes synchronously.
                String providerId = ((ApiConfig) target).id;
                Activity activity = (Activity) host;
                Intrinsics.checkNotNullParameter(activity, "ctx");
                ArrayList<ApiConfig> providers = SettingsReader.loadProviders(activity);
                ArrayList remainingProviders = new ArrayList();
                int providerCount = providers.size();
                String removedName = "";
                // A single pass splits providers into those kept and the removed provider's name.
                // With several matches the last name wins; with none, removedName keeps its
                // initial value.
                for (int j = 0; j < providerCount; j++) {
                    if (Intrinsics.areEqual(providers.get(j).id, providerId)) {
                        removedName = providers.get(j).name;
                    } else {
                        remainingProviders.add(providers.get(j));
                    }
                }
                JSONArray providerArray = new JSONArray();
                int remainingCount = remainingProviders.size();
                for (int j = 0; j < remainingCount; j++) {
                    providerArray.put(((ApiConfig) remainingProviders.get(j)).toJson());
                }
                // The filtered list, serialised as one JSON array, replaces the stored value under
                // pv_list.
                AppPrefs.prefs(activity).edit().putString("pv_list", providerArray.toString()).commit();
                ArrayList<ChatModel> models = DollStore.loadModels(activity);
                ArrayList keptModels = new ArrayList();
                int modelCount = models.size();
                // Drops each model whose providerId equals the deleted id; e.g. with models on
                // providers A, B and A, deleting A keeps only the B model.
                for (int j = 0; j < modelCount; j++) {
                    if (!Intrinsics.areEqual(providerId, models.get(j).providerId)) {
                        keptModels.add(models.get(j));
                    }
                }
                JSONArray modelArray = new JSONArray();
                int keptCount = keptModels.size();
                while (index < keptCount) {
                    modelArray.put(((ChatModel) keptModels.get(index)).toJson());
                    index++;
                }
                AppPrefs.prefs(activity).edit().putString("pv_models", modelArray.toString()).commit();
                // If the current provider's primary id is the deleted one, the pv_cur entry is
                // overwritten too.
                if (SettingsReader.loadCurrentProvider(activity).primary.equals(providerId)) {
                    AppPrefs.prefs(activity).edit().putString("pv_cur", "").commit();
                }
                DebugLog.info("Norroren", "\u5df2\u5220\u9664\u4f9b\u5e94\u5546\u53ca\u5176\u6a21\u578b\uff1a" + removedName);
                ((MutableState) subject).setValue(null);
                MutableState reloadCount = (MutableState) payload;
                Counter.step((Number) reloadCount.getValue(), 1, reloadCount);
                return unit;
            }
            case 13: {
                Activity activity = (Activity) host;
                // Import needs a MainActivity. From any other Activity an info dialog is shown and
                // no picker opens.
                MainActivity mainActivity = activity instanceof MainActivity ? (MainActivity) activity : null;
                if (mainActivity == null) {
                    OverlayHelper.showInfoDialog(activity, "无法导入", "请在主界面里打开记忆库再导入。");
                    return unit;
                }
                ImportDialogContent importDialogContent = new ImportDialogContent(mainActivity, (String) target, new StateUpdateAction((MutableState) subject, (MutableState) payload, 14), 4);
                PickFileHolder pickFileHolder = PickFileActivity.holder;
                // The ImportDialogContent callback is registered with PickFileLauncher before the
                // pick activity is started.
                PickFileLauncher.setCallback(importDialogContent);
                PickFileLauncher.startPickActivity(mainActivity, false);
                return unit;
            }
            case 14: {
                ApiConfig provider = (ApiConfig) target;
                String providerId = provider.id;
                // Builds an enabled, visible CHAT model with TEXT input and output and a fresh
                // random id, named by the payload and tied to the target provider. It saves the
                // model, then refreshes the subject state with that provider's model names.
                ChatModel model = new ChatModel();
                String newRandomId = SettingsReader.newRandomId();
                Intrinsics.checkNotNullParameter(newRandomId, "<set-?>");
                model.id = newRandomId;
                Intrinsics.checkNotNullParameter(providerId, "<set-?>");
                model.providerId = providerId;
                String name = (String) payload;
                Intrinsics.checkNotNullParameter(name, "<set-?>");
                model.name = name;
                model.category = "CHAT";
                model.inputType = "TEXT";
                model.outputType = "TEXT";
                model.enabled = true;
                model.visible = true;
                DollStore.saveModel((Activity) host, model);
                ((MutableState) subject).setValue(DollStore.modelNames((Activity) host, provider.id));
                return unit;
            }
            default: {
                // Default, reached for kinds above 14 and negative kinds: copies the Row's id and
                // title into the subject and target states and sets the payload state to null.
                Row row = (Row) host;
                ((MutableState) subject).setValue(row.id);
                ((MutableState) target).setValue(row.title);
                ((MutableState) payload).setValue(null);
                return unit;
            }
        }
    }
}
