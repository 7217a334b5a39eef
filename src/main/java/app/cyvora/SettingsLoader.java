/*
 * Coroutine body that reads the provider API key for the given settings and starts a background
 * thread running a TaskRunnable. That runnable receives the config, the key and a
 * ModelPickerHolder wrapping the activity and the three state holders. invoke builds a fresh copy
 * through create and runs invokeSuspend on it with Unit. invokeSuspend never suspends, so the
 * coroutine completes as soon as the thread has been started.
 */
package app.cyvora;

import android.app.Activity;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import app.doll.SettingsReader;
import app.memory.ApiConfig;
import app.provider.FeatureController;
import app.tasks.TaskRunnable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SettingsLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Activity activity;
    public final ApiConfig settingsStore;
    public final MutableState loadingState;
    public final MutableState errorState;
    public final MutableState resultState;

    public SettingsLoader(Activity activity, ApiConfig apiConfig, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.settingsStore = apiConfig;
        this.loadingState = mutableState;
        this.errorState = mutableState2;
        this.resultState = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        // Each call gets its own instance bound to the new continuation; the captured activity,
        // config and states are shared between copies, but the continuation is not.
        SettingsLoader settingsLoader = (SettingsLoader) create((CoroutineScope) obj, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        settingsLoader.invokeSuspend(unit);
        return unit;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        MutableState mutableState = this.errorState;
        MutableState mutableState2 = this.resultState;
        return new SettingsLoader(this.activity, this.settingsStore, this.loadingState, mutableState, mutableState2, continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failed Result; when run through invoke it is always
        // Unit.
        ResultKt.throwOnFailure(obj);
        ApiConfig apiConfig = this.settingsStore;
        MutableState mutableState = this.loadingState;
        ModelPickerHolder modelPickerHolder = new ModelPickerHolder(this.activity, apiConfig, mutableState, this.errorState, this.resultState);
        Function0 function0 = FeatureController.ACTION;
        Activity activity = this.activity;
        // With a null activity, no key is read and no thread starts, and the holder built above is
        // simply dropped.
        if (activity != null) {
            String strProviderApiKey = SettingsReader.providerApiKey(activity, apiConfig);
            new Thread(new TaskRunnable(apiConfig, strProviderApiKey, modelPickerHolder, 5)).start();
        }
        return Unit.INSTANCE;
    }
}
