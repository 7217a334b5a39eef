package app.ui2;

import androidx.compose.runtime.MutableState;

import app.core.OverlayHelper;
import app.doll.DollAnimations;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * Confirm button of the "add action" sheet. The chosen type is read from pickStep: 0 creates an
 * empty action in the chosen group right away; 1 (pictures / frames) and 2 (Lottie) close the
 * sheet and open the import page with the typed name and group, where the files are picked.
 */
public final class AddActionConfirm implements Function0 {
    public final Function0 onDismiss;
    public final MainActivity activity;
    public final String dollId;
    public final Function0 onCreated;
    public final MutableState nameState;
    public final MutableState groupState;
    public final MutableState pickStep;

    public AddActionConfirm(Function0 onDismiss, MainActivity activity, String dollId, Function0 onCreated, MutableState nameState,
            MutableState groupState, MutableState pickStep) {
        this.onDismiss = onDismiss;
        this.activity = activity;
        this.dollId = dollId;
        this.onCreated = onCreated;
        this.nameState = nameState;
        this.groupState = groupState;
        this.pickStep = pickStep;
    }

    @Override
    public final Object invoke() {
        String name = StringsKt.trim((CharSequence) this.nameState.getValue()).toString();
        int groupIndex = ((Number) this.groupState.getValue()).intValue();
        String group = groupIndex >= 0 && groupIndex < DollAnimations.RANDOM_GROUPS.size()
                ? DollAnimations.RANDOM_GROUPS.get(groupIndex) : "手动动作";
        if (((Number) this.pickStep.getValue()).intValue() == 0) {
            DollAnimations.addAction(this.activity, this.dollId, name, "", CollectionsKt.emptyList(), 12, true, group);
            OverlayHelper.requestReload(this.activity);
            ReloadCounter.increment();
            this.onDismiss.invoke();
            this.onCreated.invoke();
            return Unit.INSTANCE;
        }
        this.onDismiss.invoke();
        ActionEditorDialog.openImport(this.activity, this.dollId, name, group);
        return Unit.INSTANCE;
    }
}
