/*
 * Producer body for a produceState: decodes the image at path through
 * DollStore.decodeSampledBitmap with 720 and true, then publishes the Bitmap, or null on failure,
 * to the state. invoke creates a fresh instance whose state field holds the ProduceStateScope,
 * runs it at once and always returns Unit.
 */
package app.chat;

import androidx.compose.runtime.ProduceStateScope;

import android.content.Context;
import android.graphics.Bitmap;

import kotlin.ResultKt;

import app.doll.DollStore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

// 按 720 采样加载大图并写回 state
public final class LoadFullImageCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final Context context;
    public final String path;

    public LoadFullImageCoroutine(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.path = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object pickerLambda, Object continuation) {
        ProduceStateScope pickerLambda2 = (ProduceStateScope) pickerLambda;
        Object value = ((LoadFullImageCoroutine) create(pickerLambda2, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadFullImageCoroutine loadFullImageCoroutine = new LoadFullImageCoroutine(context, path, continuation);
        loadFullImageCoroutine.state = obj;
        return loadFullImageCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProduceStateScope pickerLambda = (ProduceStateScope) state;
        ResultKt.throwOnFailure(obj);
        Bitmap bitmapDecodeSafe;
        try {
            // Any exception while decoding becomes null, so the state is cleared rather than the
            // coroutine failing.
            bitmapDecodeSafe = DollStore.decodeSampledBitmap(context, path, 720, true);
        } catch (Throwable th) {
            bitmapDecodeSafe = null;
        }
        // Writing the value is what updates readers of the produced state, including when it is
        // null.
        pickerLambda.setValue(bitmapDecodeSafe);
        return Unit.INSTANCE;
    }
}
