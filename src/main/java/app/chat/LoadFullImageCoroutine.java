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

// 按 720 采样加载大图并写回 state
public final class LoadFullImageCoroutine extends j_2 implements Function2 {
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
        q0_2 pickerLambda2 = (q0_2) pickerLambda;
        Object value = ((LoadFullImageCoroutine) l((Continuation) continuation, pickerLambda2)).n(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation l(Continuation continuation, Object obj) {
        // A fresh instance per run, carrying the state receiver set by l().
        LoadFullImageCoroutine loadFullImageCoroutine = new LoadFullImageCoroutine(context, path, continuation);
        loadFullImageCoroutine.state = obj;
        return loadFullImageCoroutine;
    }

    @Override
    public final Object n(Object obj) {
        // Mirrors the thumbnail loader at 720 instead of 160. A decode error writes null, so state
        // is always updated.
        q0_2 pickerLambda = (q0_2) state;
        CoroutineUtils.throwOnFailure(obj);
        Bitmap bitmapDecodeSafe;
        try {
            bitmapDecodeSafe = DollStore.decodeSampled(context, path, 720, true);
        } catch (Throwable th) {
            bitmapDecodeSafe = null;
        }
        pickerLambda.setValue(bitmapDecodeSafe);
        return Unit.INSTANCE;
    }
}
