package app.chat;

import Q.q0_2;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.CoroutineUtils;

import app.doll.DollStore;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import Q3.j_2;

import kotlin.jvm.functions.Function2;

// 加载 160px 缩略图并写回 state
public final class LoadThumbnailCoroutine extends j_2 implements Function2 {
    public Object state;
    public final Context context;
    public final String path;

    /**
     * Each run gets a fresh instance from l(), carrying the state receiver.
     */
    public LoadThumbnailCoroutine(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.path = str;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        q0_2 pickerLambda = (q0_2) obj;
        Object value = ((LoadThumbnailCoroutine) l((Continuation) obj2, pickerLambda)).n(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        LoadThumbnailCoroutine loadThumbnailCoroutine = new LoadThumbnailCoroutine(this.context, this.path, continuation);
        loadThumbnailCoroutine.state = obj;
        return loadThumbnailCoroutine;
    }

    /**
     * A decode failure writes null, so state is always set, even on error. invoke discards the
     * result and returns Unit.
     */
    @Override
    public final Object n(Object obj) {
        q0_2 pickerLambda = (q0_2) this.state;
        CoroutineUtils.throwOnFailure(obj);
        Bitmap bitmapDecodeSafe;
        try {
            // Decodes at 160 for the thumbnail.
            bitmapDecodeSafe = DollStore.loadScaledBitmap(160, this.context, this.path);
        } catch (Throwable th) {
            bitmapDecodeSafe = null;
        }
        pickerLambda.setValue(bitmapDecodeSafe);
        return Unit.INSTANCE;
    }
}
