/*
 * Producer body for a produceState that loads a 160-pixel thumbnail of path through
 * DollStore.loadScaledBitmap and publishes it, or null on failure, to the state. create copies
 * context and path into a new instance and stores the ProduceStateScope in state. invoke runs that
 * instance immediately and returns Unit whatever happens.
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

// 加载 160px 缩略图并写回 state
public final class LoadThumbnailCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object state;
    public final Context context;
    public final String path;

    public LoadThumbnailCoroutine(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.path = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        ProduceStateScope pickerLambda = (ProduceStateScope) obj;
        Object value = ((LoadThumbnailCoroutine) create(pickerLambda, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadThumbnailCoroutine loadThumbnailCoroutine = new LoadThumbnailCoroutine(this.context, this.path, continuation);
        loadThumbnailCoroutine.state = obj;
        return loadThumbnailCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ProduceStateScope pickerLambda = (ProduceStateScope) this.state;
        ResultKt.throwOnFailure(obj);
        Bitmap bitmapDecodeSafe;
        try {
            // Any exception becomes null, so a bad path leaves the state empty instead of failing
            // the coroutine.
            bitmapDecodeSafe = DollStore.loadScaledBitmap(160, this.context, this.path);
        } catch (Throwable th) {
            bitmapDecodeSafe = null;
        }
        // The value is set even when null, replacing any earlier thumbnail.
        pickerLambda.setValue(bitmapDecodeSafe);
        return Unit.INSTANCE;
    }
}
