package app.provider;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.memory.ApiRequests;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

/**
 * "保存" in the rename-provider dialog: an empty name or one another provider already has is refused through
 * renameError (which opens the "无法重命名" dialog); otherwise the provider is saved under the trimmed name and the
 * list's refresh counter is bumped.
 */
public final class RenameProviderAction implements Function0 {
    public final ApiConfig provider;
    public final Activity activity;
    public final MutableState newName;
    public final MutableState renameError;
    public final MutableState refreshCounter;

    public RenameProviderAction(ApiConfig provider, Activity activity, MutableState newName, MutableState renameError,
                                MutableState refreshCounter) {
        this.provider = provider;
        this.activity = activity;
        this.newName = newName;
        this.renameError = renameError;
        this.refreshCounter = refreshCounter;
    }

    @Override
    public final Object invoke() {
        // The name is trimmed once and used for both checks and the save. So "  a " is saved as
        // "a", and a blank name counts as empty.
        String name = StringsKt.trim((String) this.newName.getValue()).toString();
        // The duplicate check reads the stored providers afresh and passes this provider's own id
        // along with the name.
        if (name.length() == 0) {
            this.renameError.setValue("名称不能为空");
        } else if (ApiRequests.isNameTaken(SettingsReader.loadProviders(this.activity), name, this.provider.id)) {
            this.renameError.setValue("已有同名的供应商");
        } else {
            // The provider is saved before the counter moves, so the list refreshed by the new
            // count finds the new name already stored.
            this.provider.setName(name);
            SettingsReader.saveProvider(this.activity, this.provider);
            this.refreshCounter.setValue(((Number) this.refreshCounter.getValue()).intValue() + 1);
        }
        return Unit.INSTANCE;
    }
}
