/*
 * Callback for settings controls that either stores a Boolean switch in the app preferences or
 * handles the outcome of a diagnostics export, depending on variant. Variants 0, 1, 2, 4 and every
 * other value cast the argument to Boolean, write it under a fixed preference key with apply(),
 * then increment the integer held in refreshState. Variant 3 instead takes a Result and sets
 * refreshState to false. On success it starts a share activity for the exported file, and it shows
 * a toast if either the export or the share fails.
 */
package app.cyvora;

import app.core.ResultValues;
import app.core.ResultShims;

import kotlin.Result;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import app.core.ToastHelper;
import app.crashlog.DiagnosticsExporter;
import app.crashlog.ExportResult;
import app.doll.AppPrefs;

import java.util.concurrent.ExecutorService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsToggleHandler implements Function1 {
    // Selects which setting or action this handler applies.
    public final int variant;
    /**
     * Holds an Int counter for the preference variants but a Boolean for variant 3, so the state
     * passed in must match the variant.
     */
    public final MutableState refreshState;
    public final Activity activity;

    /**
     * Two-argument form always builds the export-result handler (variant 3), so it expects a
     * Result argument rather than a Boolean.
     */
    public SettingsToggleHandler(MutableState mutableState, Activity activity) {
        this.variant = 3;
        this.refreshState = mutableState;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        boolean booleanValue;
        MutableState mutableState;
        Object shareResult;
        switch (this.variant) {
            case 0:
                booleanValue = ((Boolean) obj).booleanValue();
                Activity activity = this.activity;
                String[] strArr = AppPrefs.KEYS;
                Intrinsics.checkNotNullParameter(activity, "context");
                // SharedPreferences.apply() updates the in-memory values at once and writes to
                // disk later, so the counter bump below may happen before the value is on disk.
                AppPrefs.prefs(activity).edit().putBoolean("learn_enabled", booleanValue).apply();
                MutableState mutableState2 = this.refreshState;
                // Example: a counter at 4 becomes 5 after the write.
                mutableState2.setValue(SettingsPages.unboxInt(mutableState2) + 1);
                break;
            case 1:
                booleanValue = ((Boolean) obj).booleanValue();
                Activity activity2 = this.activity;
                String[] strArr2 = AppPrefs.KEYS;
                Intrinsics.checkNotNullParameter(activity2, "context");
                AppPrefs.prefs(activity2).edit().putBoolean("show_thinking", booleanValue).apply();
                MutableState mutableState3 = this.refreshState;
                mutableState3.setValue(SettingsPages.unboxInt(mutableState3) + 1);
                break;
            case 2:
                booleanValue = ((Boolean) obj).booleanValue();
                Activity activity3 = this.activity;
                String[] strArr3 = AppPrefs.KEYS;
                Intrinsics.checkNotNullParameter(activity3, "context");
                AppPrefs.prefs(activity3).edit().putBoolean("stream_output", booleanValue).apply();
                MutableState mutableState4 = this.refreshState;
                mutableState4.setValue(SettingsPages.unboxInt(mutableState4) + 1);
                break;
            case 3:
                mutableState = this.refreshState;
                Result resultBox = (Result) obj;
                // Reset before the result is inspected, so it ends false whether the export
                // succeeded or failed.
                mutableState.setValue(Boolean.FALSE);
                Object exportValue = resultValue(resultBox);
                // A Result.Failure payload marks a failed export; only a successful ExportResult reaches
                // the share step.
                if (!(exportValue instanceof Result.Failure)) {
                    ExportResult exportResult = (ExportResult) exportValue;
                    Activity activity4 = this.activity;
                    Object unit = Unit.INSTANCE;
                    try {
                        DiagnosticsExporter executorService = DiagnosticsExporter.INSTANCE;
                        // Any throwable from building the intent or starting the activity is
                        // caught and turned into a failure value instead of escaping invoke.
                        activity4.startActivity(DiagnosticsExporter.INSTANCE.createShareIntent(activity4, exportResult.uri));
                        shareResult = unit;
                    } catch (Throwable th) {
                        shareResult = ResultKt.createFailure(th);
                    }
                    // Unit means the share activity was started; a failure only shows a toast with
                    // the exception message.
                    Throwable shareError = ResultShims.exceptionOrNull(shareResult);
                    if (shareError != null) {
                        ToastHelper.showToast(activity4, "无法打开分享：" + shareError.getMessage(), false);
                    }
                }
                Throwable exportError = ResultShims.exceptionOrNull(exportValue);
                if (exportError != null) {
                    // When the exception has no message, the toast falls back to its simple class
                    // name, for example NullPointerException.
                    String message = exportError.getMessage();
                    ToastHelper.showToast(this.activity, "导出失败：" + (message != null ? message : exportError.getClass().getSimpleName()), true);
                }
                break;
            case 4:
                booleanValue = ((Boolean) obj).booleanValue();
                Activity activity5 = this.activity;
                String[] strArr4 = AppPrefs.KEYS;
                Intrinsics.checkNotNullParameter(activity5, "context");
                AppPrefs.prefs(activity5).edit().putBoolean("mem2_auto", booleanValue).apply();
                MutableState mutableState5 = this.refreshState;
                // Variant 4 and the default read the counter through unboxIntState instead of
                // unboxInt, but otherwise follow the same write-then-increment steps.
                mutableState5.setValue(SettingsPages.unboxIntState(mutableState5) + 1);
                break;
            // Every variant not listed above, not only 5, lands here and writes the Boolean under
            // the mem2_search key.
            default:
                booleanValue = ((Boolean) obj).booleanValue();
                Activity activity6 = this.activity;
                String[] strArr5 = AppPrefs.KEYS;
                Intrinsics.checkNotNullParameter(activity6, "context");
                AppPrefs.prefs(activity6).edit().putBoolean("mem2_search", booleanValue).apply();
                MutableState mutableState6 = this.refreshState;
                mutableState6.setValue(SettingsPages.unboxIntState(mutableState6) + 1);
                break;
        }
        return Unit.INSTANCE;
    }

    /**
     * General form for the Boolean variants; passing 3 here also produces the Result handler.
     */
    public SettingsToggleHandler(Activity activity, MutableState mutableState, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.refreshState = mutableState;
    }

    /** The raw value a boxed Result holds: the success value, or a Result.Failure with the exception. */
    private static Object resultValue(Object boxed) {
        // A failure is rebuilt as a new Result.Failure around the same exception rather than
        // returning the box itself, so the caller's instanceof check sees an unwrapped value.
        Throwable failure = ResultValues.exceptionOrNullOf(boxed);
        return failure != null ? ResultKt.createFailure(failure) : ResultValues.getOrNull(boxed);
    }
}
