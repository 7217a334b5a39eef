/*
 * Runs one of several click actions chosen by kind, each using the stored activity and a
 * MutableState whose value type depends on the kind. Kinds 0 and 1 set the update channel in state
 * and persist its name. Kind 2 starts a diagnostics export with a busy flag. Kind 3 steps back
 * between screens. Any other kind clears the vision model and increments a counter.
 */
package app.cyvora;

import android.content.Context;
import kotlin.ResultKt;
import app.core.ToastHelper;
import app.crashlog.DiagnosticsExporter;
import app.doll.AppPrefs;
import app.norroren.ActionHandler2;
import app.provider.ColorTextField;
import app.ui.Navigation;
import android.app.Activity;
import android.content.SharedPreferences;
import app.core.ResultShims;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function0;
import app.util.Counter;
import androidx.compose.runtime.MutableState;
import update.UpdateChannel;

public final class SettingsActions implements Function0 {
    public final int kind;
    public final Activity $activity;
    public final MutableState $state;

    public SettingsActions(Activity activity, MutableState mutableState, int variant) {
        this.kind = variant;
        this.$activity = activity;
        this.$state = mutableState;
    }

    @Override // functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                UpdateChannel updateChannel = UpdateChannel.STABLE;
                // The state is set before the preference write, so the UI reflects the choice at
                // once. apply() then commits the name ("STABLE" or "BETA") asynchronously.
                this.$state.setValue(updateChannel);
                Activity activity = this.$activity;
                Intrinsics.checkNotNullParameter(activity, "context");
                SharedPreferences sharedPreferences = activity.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
                sharedPreferences.edit().putString("update_channel", "STABLE").apply();
                return Unit.INSTANCE;
            case 1:
                UpdateChannel updateChannel2 = UpdateChannel.BETA;
                this.$state.setValue(updateChannel2);
                Activity activity2 = this.$activity;
                Intrinsics.checkNotNullParameter(activity2, "context");
                SharedPreferences sharedPreferences2 = activity2.getSharedPreferences("feiyu_pet", Context.MODE_PRIVATE);
                Intrinsics.checkNotNullExpressionValue(sharedPreferences2, "getSharedPreferences(...)");
                sharedPreferences2.edit().putString("update_channel", "BETA").apply();
                return Unit.INSTANCE;
            case 2:
                Activity activity3 = this.$activity;
                Unit unit = Unit.INSTANCE;
                // The state is wrapped as a flag setter and turned on before the export starts.
                // The same setter is handed to the completion handler together with the activity.
                ColorTextField colorTextField = new ColorTextField(this.$state, 5);
                colorTextField.invoke(Boolean.TRUE);
                Object result;
                // Only a Throwable thrown by the call itself is caught and turned into a failure
                // result. That clears the flag and shows a toast. A message-less
                // NullPointerException, for instance, shows its simple class name after the
                // prefix.
                try {
                    DiagnosticsExporter.INSTANCE.exportInBackground(activity3, null, new ActionHandler2(5, colorTextField, activity3));
                    result = unit;
                } catch (Throwable th) {
                    result = ResultKt.createFailure(th);
                }
                Throwable thExceptionOrNull = ResultShims.exceptionOrNull(result);
                if (thExceptionOrNull != null) {
                    colorTextField.invoke(Boolean.FALSE);
                    String message = thExceptionOrNull.getMessage();
                    ToastHelper.showToast(activity3, "导出失败：".concat(message == null ? thExceptionOrNull.getClass().getSimpleName() : message), true);
                }
                return unit;
            case 3:
                MutableState mutableState = this.$state;
                // Ordinal 0 pops the developer options route if it is the current one. Ordinal 2
                // moves to LOGS. Any other ordinal, such as 1 or 3, moves to HOME.
                int iOrdinal = ((Screen) mutableState.getValue()).ordinal();
                if (iOrdinal != 0) {
                    mutableState.setValue(iOrdinal != 2 ? Screen.HOME : Screen.LOGS);
                } else {
                    Navigation.popIfCurrent(this.$activity, "feiyu_dev_options_page");
                }
                return Unit.INSTANCE;
            default:
                // An empty string is stored as the vision model. The number held in state is then
                // raised by 1, for example from 4 to 5.
                AppPrefs.setVisionModel(this.$activity, "");
                MutableState mutableState2 = this.$state;
                Counter.incrementState((Number) mutableState2.getValue(), 1, mutableState2);
                return Unit.INSTANCE;
        }
    }
}
