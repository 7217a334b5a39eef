package app.ui2;

import android.content.Context;

import app.core.DebugLog;
import app.doll.SettingsReader;
import app.ui.Navigation;

import com.norroren.app.MainActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * "Reset" on the per-friend model settings page: removes the stored override for this friend and conversation
 * (the key SaveChatConfigAction writes in feiyu_pet), so the global settings apply again, then leaves the page.
 */
public final class ResetOverridesAction implements Function0 {
    public final MainActivity activity;
    public final String personaId;
    public final String conversationId;
    public final int kind;

    public ResetOverridesAction(MainActivity activity, String personaId, String conversationId, int kind) {
        this.activity = activity;
        this.personaId = personaId;
        this.conversationId = conversationId;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        Context context = this.activity;
        // Removing a key that is not stored changes nothing, so resetting twice is harmless.
        try {
            // apply() removes the key in memory at once and writes to disk later.
            context.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE).edit()
                    .remove(SettingsReader.chatConfigKey(this.personaId, this.conversationId)).apply();
        } catch (Throwable e) {
            // A failure is only logged; the page is still left.
            DebugLog.warnWithError("NorrorenChatCfg", "reset failed", e);
        }
        // This runs whether or not the removal succeeded.
        Navigation.popBack(context);
        return Unit.INSTANCE;
    }
}
