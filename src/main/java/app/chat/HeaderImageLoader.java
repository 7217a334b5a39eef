/*
 * Produces a small chat header image as a coroutine body, preferring a stored avatar file over the
 * doll's cover. The avatar path is read from AppPrefs under the captured key. A non-empty path is
 * decoded by BitmapLoader at 64 by 64; otherwise the doll's cover is loaded at size 64, and with
 * no doll the result is null. Any throwable along the way also ends as null.
 */
package app.chat;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;

import app.core.BitmapLoader;

import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;

public final class HeaderImageLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final Context $this_loadChatHeaderBitmap;
    public final String $key;
    public final Doll $doll;

    public HeaderImageLoader(Context context, String key, Doll doll, Continuation continuation) {
        super(2, continuation);
        this.$this_loadChatHeaderBitmap = context;
        this.$key = key;
        this.$doll = doll;
    }

    @Override
    public final Object invoke(Object obj, Object completion) {
        return ((HeaderImageLoader) create(obj, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Each run gets its own instance carrying the captured context, key and doll plus the
        // scope passed in.
        HeaderImageLoader header_imageloader = new HeaderImageLoader(this.$this_loadChatHeaderBitmap, this.$key, this.$doll, continuation);
        header_imageloader.scope = obj;
        return header_imageloader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineScope heapHeaderImageLoader = (CoroutineScope) this.scope;
        // Rethrows a failure the coroutine was resumed with before preferences are touched.
        ResultKt.throwOnFailure($result);
        Context $this$loadChatHeaderBitmap$iv = this.$this_loadChatHeaderBitmap;
        String $key = this.$key;
        Doll doll = this.$doll;
        Object obj;
        try {
            String paramsOrNull = AppPrefs.avatarPath($this$loadChatHeaderBitmap$iv, $key);
            // An empty path means no avatar is stored; a null path would throw here and be caught
            // below, giving null.
            if (paramsOrNull.length() > 0) {
                obj = BitmapLoader.decodeSampledBitmap(64, 64, paramsOrNull);
            } else if (doll != null) {
                obj = DollStore.loadDollCover($this$loadChatHeaderBitmap$iv, doll, 64);
            } else {
                obj = null;
            }
        } catch (Throwable e) {
            obj = ResultKt.createFailure(e);
        }
        // Callers see null both for a missing image and for a failure.
        return obj instanceof Result.Failure ? null : obj;
    }
}
