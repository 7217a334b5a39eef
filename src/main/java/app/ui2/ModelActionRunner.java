package app.ui2;

import android.app.Activity;

import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.doll.ImportSession;
import app.cyvora.ContentTypes;
import app.cyvora.ModelDraft;
import app.memory.ChatModel;
import app.provider.FeatureController;

import com.norroren.app.MainActivity;

/**
 * One callback class serving three screens; the constructor used fixes branch, and each branch
 * reads the same fields as different state types, so a field's meaning depends on branch.
 */
public final class ModelActionRunner implements W3.a_2 {
    // 0：应用选中的动作；1：提交替换；2：校验并保存模型
    public final int branch;
    public final Q.Z_2 nameState;
    public final Q.Z_2 modelState;
    public final Q.Z_2 progressState;
    public final Activity activity;
    public final Q.Z_2 errorState;
    public final Q.Z_2 messageState;
    public final Object flagState;
    public final Object modelName;

    public ModelActionRunner(Q.Z_2 nameState, Q.Z_2 modelState,
            Q.Z_2 progressState, MainActivity mainActivity,
            Q.Z_2 errorState, Q.Z_2 messageState,
            Q.Z_2 flagState, Q.Z_2 modelName) {
        // Branch 1 starts a swap commit for the import session held in nameState.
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
    public final Object a() {
        // Branch 0 applies the selected action, branch 1 commits a swap, any other value validates
        // and saves a model.
        switch (this.branch) {
            case 0: {
                Q.a1_2 state = this.nameState;
                String value = (String) state.getValue();
                MainActivity mainActivity = (MainActivity) this.activity;
                String ownerId = (String) this.modelName;
                DollAnimations.selectAction(mainActivity, ownerId, value);
                OverlayHelper.refresh(mainActivity);
                ActionPreview.reset();
                // The action is looked up again after selectAction and the overlay refresh, so
                // modelState receives the action as stored after the selection took effect.
                Action action = DollAnimations.findAction(mainActivity, ownerId, (String) state.getValue());
                this.modelState.setValue(action);
                // After a new action is chosen, progress, error count and both boolean flags are
                // reset so the preview starts from a clean state.
                this.progressState.setValue(L3.u_2.d);
                this.errorState.setValue(0);
                Boolean no = Boolean.FALSE;
                this.messageState.setValue(no);
                ((Q.Z_2) this.flagState).setValue(no);
                return K3.o_2.a;
            }
            case 1: {
                Q.Z_2 sessionState = this.nameState;
                ImportSession session = (ImportSession) sessionState.getValue();
                // The committing flag is set on the UI thread before the worker starts, so a
                // second tap on the same session starts no second thread; a null session does
                // nothing.
                if (session != null && !session.committing) {
                    session.committing = true;
                    this.modelState.setValue(Boolean.TRUE);
                    this.progressState.setValue("正在替换…");
                    SwapCommitTask task = new SwapCommitTask((MainActivity) this.activity, session, this.modelState,
                            this.errorState, this.messageState, (Q.Z_2) this.flagState, sessionState,
                            (Q.Z_2) this.modelName, 0);
                    // The commit runs on its own thread; SwapCommitTask gets the state holders to
                    // report back through.
                    new Thread(task, "dh-swap-commit").start();
                }
                return K3.o_2.a;
            }
            default: {
                String name = (String) this.nameState.getValue();
                ModelDraft draft = (ModelDraft) this.modelState.getValue();
                boolean enabled = (Boolean) this.progressState.getValue();
                // Only the trimmed name is checked and saved, so a name of only spaces counts as
                // empty.
                String trimmedName = d4.i_2.J(name).toString();
                String error2;
                if (trimmedName.length() == 0) {
                    error2 = "请填写模型名称";
                } else {
                    String providerId = (String) this.modelName;
                    Activity activity = this.activity;
                    // An empty provider id and an id no provider matches give the same message,
                    // since either way the model has no owner.
                    if (providerId.length() == 0) {
                        error2 = "这个模型没有归属的供应商，请从供应商的模型列表进入";
                    } else if (SettingsReader.findProviderById(activity, providerId) == null) {
                        error2 = "这个模型没有归属的供应商，请从供应商的模型列表进入";
                    } else {
                        ChatModel chatModel = (ChatModel) this.flagState;
                        // A new model has no id, so the empty string is passed and the duplicate
                        // check compares against every model of the provider.
                        String existingId = chatModel != null ? chatModel.id : null;
                        if (existingId == null) {
                            existingId = "";
                        }
                        if (DollStore.hasOtherModel(activity, providerId, trimmedName, existingId)) {
                            error2 = "本供应商下已有同名模型，换一个名字";
                        } else {
                            String modelId = chatModel != null ? chatModel.id : null;
                            if (modelId == null) {
                                modelId = "";
                            }
                            // Flags are normalized before being copied, so the entity gets the
                            // draft's cleaned-up values.
                            ContentTypes.normalizeFlags(draft);
                            ChatModel entity = new ChatModel();
                            entity.id = modelId;
                            entity.providerId = providerId;
                            entity.name = trimmedName;
                            String type = draft.type;
                            // A draft with no type is saved as CHAT.
                            if (type == null) {
                                type = "CHAT";
                            }
                            entity.type = type;
                            entity.inputTypes = ContentTypes.joinTypes(draft.inputTypes);
                            entity.outputTypes = ContentTypes.joinTypes(draft.outputTypes);
                            entity.baseCapability = draft.baseCapability;
                            entity.chatCapability = draft.chatCapability;
                            entity.chatExtension = draft.chatExtension;
                            entity.extraCapability = draft.extraCapability;
                            entity.enabled = enabled;
                            // Embedding models are forced to text in and text out with every
                            // capability off, whatever the draft held.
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
                            // This runs after the type rules, so an IMAGE model with a chat
                            // capability is saved as CHAT while keeping the IMAGE output added
                            // above.
                            if (entity.chatCapability || entity.chatExtension) {
                                entity.type = "CHAT";
                            }
                            DollStore.saveModel(activity, entity);
                            FeatureController.refresh(activity);
                            error2 = null;
                        }
                    }
                }
                // errorState gets true on success; messageState holds the error text, or null once
                // saved.
                this.errorState.setValue(Boolean.valueOf(error2 == null));
                this.messageState.setValue(error2);
                return K3.o_2.a;
            }
        }
    }

    /**
     * Branch 2: validate and save a model belonging to providerId; chatModel is null when creating
     * a new one.
     */
    public ModelActionRunner(Activity activity, ChatModel chatModel, String providerId,
            Q.Z_2 nameState, Q.Z_2 modelState, Q.Z_2 progressState,
            Q.Z_2 errorState, Q.Z_2 messageState) {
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
     * Branch 0: apply the action selected in nameState for the doll ownerId.
     */
    public ModelActionRunner(MainActivity mainActivity, String ownerId,
            Q.Z_2 nameState, Q.Z_2 modelState, Q.Z_2 progressState,
            Q.Z_2 errorState, Q.Z_2 messageState, Q.Z_2 flagState) {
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
