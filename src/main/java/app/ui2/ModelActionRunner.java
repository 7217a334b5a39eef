/*
 * Backs three different UI callbacks with one Function0 class. Each of its three constructors
 * stores a fixed branch number and puts different kinds of state into the same fields. invoke
 * switches on that number and casts the fields back to the types that constructor put in. Branch 0
 * writes through to storage and the overlay, then resets the editor states. Branch 1 hands work to
 * a background thread. Branch 2 validates a form, saves a ChatModel, and reports its outcome
 * through errorState (a Boolean success) and messageState (the message).
 */
package app.ui2;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import kotlin.text.StringsKt;
import kotlin.Unit;
import android.app.Activity;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.ImportSession;
import app.cyvora.ContentTypes;
import app.cyvora.Persona;
import app.memory.ChatModel;
import app.provider.FeatureController;

import com.norroren.app.MainActivity;

public final class ModelActionRunner implements Function0 {
    // 0：应用选中的动作；1：提交替换；2：校验并保存模型
    public final int branch;
    public final MutableState nameState;
    public final MutableState modelState;
    public final MutableState progressState;
    public final Activity activity;
    public final MutableState errorState;
    public final MutableState messageState;
    /**
     * Declared as Object because branch 2 stores a ChatModel here, or null for a new model, while
     * branches 0 and 1 store a MutableState.
     */
    public final Object flagState;
    /**
     * Holds a String in branches 0 and 2 (owner id and provider id) but a MutableState in branch
     * 1.
     */
    public final Object modelName;

    public ModelActionRunner(MutableState nameState, MutableState modelState,
            MutableState progressState, MainActivity mainActivity,
            MutableState errorState, MutableState messageState,
            MutableState flagState, MutableState modelName) {
        // The branch 1 constructor, used for committing an import session swap.
        this.branch = 1;
        this.nameState = nameState;
        this.modelState = modelState;
        this.progressState = progressState;
        this.activity = mainActivity;
        this.errorState = errorState;
        this.messageState = messageState;
        this.flagState = flagState;
        this.modelName = modelName;
    }

    @Override
    public final Object invoke() {
        switch (this.branch) {
            case 0: {
                State state = this.nameState;
                String value = (String) state.getValue();
                MainActivity mainActivity = (MainActivity) this.activity;
                String ownerId = (String) this.modelName;
                // Order matters: the selection is stored first and the overlay refreshed second.
                // After that, findAction re-reads the name state so modelState receives the Action
                // for the name just applied.
                DollAnimations.selectAction(mainActivity, ownerId, value);
                OverlayHelper.refreshState(mainActivity);
                ActionPreview.reset();
                Action action = DollAnimations.findAction(mainActivity, ownerId, (String) state.getValue());
                this.modelState.setValue(action);
                // Resets the editor after switching: progress becomes an empty list, errorState
                // the int 0, and both flags false.
                this.progressState.setValue(EmptyList.INSTANCE);
                this.errorState.setValue(0);
                Boolean no = Boolean.FALSE;
                this.messageState.setValue(no);
                ((MutableState) this.flagState).setValue(no);
                return Unit.INSTANCE;
            }
            case 1: {
                MutableState sessionState = this.nameState;
                ImportSession session = (ImportSession) sessionState.getValue();
                // Does nothing when there is no session or the session is already locked, so
                // repeated taps start at most one commit per session.
                if (session != null && !session.locked) {
                    // The session is locked before the thread starts, so a second call arriving
                    // before the worker runs already sees it locked.
                    session.locked = true;
                    this.modelState.setValue(Boolean.TRUE);
                    this.progressState.setValue("正在替换…");
                    // The worker receives the same states, including the session state, so it can
                    // report results and clear or update them when it finishes.
                    SwapCommitTask task = new SwapCommitTask((MainActivity) this.activity, session, this.modelState,
                            this.errorState, this.messageState, (MutableState) this.flagState, sessionState,
                            (MutableState) this.modelName, 0);
                    // The commit runs on a separate named thread, and invoke returns right away
                    // with the busy flag and progress text already set.
                    new Thread(task, "dh-swap-commit").start();
                }
                return Unit.INSTANCE;
            }
            default: {
                String name = (String) this.nameState.getValue();
                Persona draft = (Persona) this.modelState.getValue();
                boolean enabled = (Boolean) this.progressState.getValue();
                // Surrounding whitespace is dropped before the empty check and before saving. For
                // example, "  abc  " is saved as "abc", and a name made only of spaces fails with
                // the name-required message.
                String trimmedName = StringsKt.trim(name).toString();
                String error2;
                if (trimmedName.length() == 0) {
                    error2 = "请填写模型名称";
                } else {
                    String providerId = (String) this.modelName;
                    Activity activity = this.activity;
                    // An empty provider id and an id that SettingsReader cannot find give the same
                    // message, so a model is only saved under an existing provider.
                    if (providerId.length() == 0) {
                        error2 = "这个模型没有归属的供应商，请从供应商的模型列表进入";
                    } else if (SettingsReader.findProviderById(activity, providerId) == null) {
                        error2 = "这个模型没有归属的供应商，请从供应商的模型列表进入";
                    } else {
                        ChatModel chatModel = (ChatModel) this.flagState;
                        // When editing, the model's own id goes to the duplicate-name check. A new
                        // model sends an empty string instead.
                        String existingId = chatModel != null ? chatModel.id : null;
                        if (existingId == null) {
                            existingId = "";
                        }
                        if (DollStore.hasOtherModel(activity, providerId, trimmedName, existingId)) {
                            error2 = "本供应商下已有同名模型，换一个名字";
                        } else {
                            String modelId = chatModel != null ? chatModel.id : null;
                            if (modelId == null) {
                                // A new id is generated only when creating; editing keeps the
                                // existing id, so saving replaces that record.
                                modelId = SettingsReader.newRandomId();
                            }
                            // The draft's flags are normalized before they are copied into the
                            // entity below.
                            ContentTypes.normalizeFlags(draft);
                            ChatModel entity = new ChatModel();
                            entity.id = modelId;
                            entity.providerId = providerId;
                            entity.name = trimmedName;
                            String type = draft.type;
                            if (type == null) {
                                // A draft without a type is saved as a CHAT model.
                                type = "CHAT";
                            }
                            entity.type = type;
                            entity.inputTypes = ContentTypes.joinTypes(draft.inputTypes);
                            entity.outputTypes = ContentTypes.joinTypes(draft.outputTypes);
                            entity.baseCapability = draft.baseCapability;
                            entity.chatCapability = draft.toolCall;
                            entity.chatExtension = draft.reasoning;
                            entity.extraCapability = draft.extraCapability;
                            entity.enabled = enabled;
                            // Embedding models are forced to text in and text out, and all four
                            // capability flags are cleared, whatever the draft said.
                            if ("EMBEDDING".equals(entity.type)) {
                                entity.inputTypes = "TEXT";
                                entity.outputTypes = "TEXT";
                                entity.baseCapability = false;
                                entity.chatCapability = false;
                                entity.chatExtension = false;
                                entity.extraCapability = false;
                            } else if ("IMAGE".equals(entity.type) && !ContentTypes.containsType(entity.outputTypes, "IMAGE")) {
                                entity.outputTypes = entity.outputTypes + ",IMAGE";
                            }
                            // Tool calling or reasoning turns the type into CHAT. This runs after
                            // the embedding rule, which has already cleared both flags, so it
                            // never changes an embedding model. An IMAGE model with tool calls
                            // becomes CHAT but keeps the IMAGE output added above.
                            if (entity.chatCapability || entity.chatExtension) {
                                entity.type = "CHAT";
                            }
                            DollStore.saveModel(activity, entity);
                            // Runs after the save so the feature controller's refresh happens with
                            // the new model already stored.
                            FeatureController.refresh(activity);
                            error2 = null;
                        }
                    }
                }
                // errorState ends up true exactly when no message was produced, and messageState
                // holds the message or null.
                this.errorState.setValue(Boolean.valueOf(error2 == null));
                this.messageState.setValue(error2);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The branch 2 constructor. chatModel is null when a new model is being created and the
     * existing record when one is edited.
     */
    public ModelActionRunner(Activity activity, ChatModel chatModel, String providerId,
            MutableState nameState, MutableState modelState, MutableState progressState,
            MutableState errorState, MutableState messageState) {
        this.branch = 2;
        this.activity = activity;
        this.flagState = chatModel;
        this.modelName = providerId;
        this.nameState = nameState;
        this.modelState = modelState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.messageState = messageState;
    }

    /**
     * The branch 0 constructor. The owner id goes into modelName, and the flag state goes into
     * flagState.
     */
    public ModelActionRunner(MainActivity mainActivity, String ownerId,
            MutableState nameState, MutableState modelState, MutableState progressState,
            MutableState errorState, MutableState messageState, MutableState flagState) {
        this.branch = 0;
        this.activity = mainActivity;
        this.modelName = ownerId;
        this.nameState = nameState;
        this.modelState = modelState;
        this.progressState = progressState;
        this.errorState = errorState;
        this.messageState = messageState;
        this.flagState = flagState;
    }
}
