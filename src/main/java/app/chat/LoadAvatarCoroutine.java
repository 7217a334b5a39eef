/*
 * Suspend body that returns a 64-pixel avatar Bitmap or null. With isUserAvatar it reads the
 * my_avatar preference path and decodes it through DollStore.loadScaledBitmap. Otherwise it
 * prefers the current conversation's stored avatar path, decoded at 64 by 64, and falls back to
 * the cover of the doll whose id is stored for that conversation. invoke builds a fresh instance
 * through create, which stores the scope in state, and runs invokeSuspend directly.
 */
package app.chat;

import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlinx.coroutines.CoroutineScope;

import android.content.Context;
import android.graphics.Bitmap;

import app.core.BitmapLoader;

import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;


import kotlin.Result;
import kotlin.Unit;

import kotlin.coroutines.Continuation;


import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

// 加载 64px 头像——自己的头像取 my_avatar；否则取当前会话设置的头像图片或角色封面
public final class LoadAvatarCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Receiver scope stored by create before invokeSuspend runs.
     */
    public Object state;
    public final Context context;
    public final boolean isUserAvatar;

    public LoadAvatarCoroutine(boolean z, Context context, Continuation continuation) {
        super(2, continuation);
        this.isUserAvatar = z;
        this.context = context;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object completion) {
        CoroutineScope scope = (CoroutineScope) obj;
        return ((LoadAvatarCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        LoadAvatarCoroutine loadAvatarCoroutine = new LoadAvatarCoroutine(this.isUserAvatar, this.context, continuation);
        loadAvatarCoroutine.state = obj;
        return loadAvatarCoroutine;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Throwable th;
        CoroutineScope scope = (CoroutineScope) this.state;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        Object createFailure = null;
        if (this.isUserAvatar) {
            Context context = this.context;
            // With no context the user branch returns null.
            if (context != null) {
                String string;
                try {
                    string = "";
                    try {
                        // A failing preference read is treated like an empty path.
                        String string2 = AppPrefs.prefs(context).getString("my_avatar", "");
                        if (string2 != null) {
                            string = string2;
                        }
                    } catch (Throwable unused) {
                    }
                    // No stored path means no avatar, so null is returned before any decoding.
                    if (string.length() == 0) {
                        return null;
                    }
                } catch (Throwable th2) {
                    th = th2;
                    createFailure = ResultKt.createFailure(th);
                    // 失败结果一律按 null 返回
                    return !(createFailure instanceof Result.Failure) ? createFailure : null;
                }
                try {
                    Bitmap bitmapDecodeSafe = DollStore.loadScaledBitmap(64, context, string);
                    Object bitmap = bitmapDecodeSafe;
                    // A recycled bitmap can't be drawn, so it counts as no avatar.
                    if (bitmapDecodeSafe == null || bitmapDecodeSafe.isRecycled()) {
                        return null;
                    }
                    return bitmap;
                } catch (Throwable th2) {
                    return null;
                }
            }
            return createFailure;
        }
        try {
            Context context2 = this.context;
            // Unlike the user branch, a null context here throws, and the catch below turns that
            // into null.
            Intrinsics.checkNotNullParameter(context2, "ctx");
            String id = ConversationStore.currentConversationId(context2);
            // Without a current conversation there is nothing to look up, so the result is null.
            if (id == null || id.length() == 0) {
                return createFailure;
            }
            String path = AppPrefs.avatarPath(context2, id);
            // An explicit avatar path wins over a doll cover.
            if (path.length() > 0) {
                return BitmapLoader.decodeSampledBitmap(64, 64, path);
            }
            String dollId = AppPrefs.avatarDollId(context2, id);
            // An empty doll id skips the lookup, and a doll id that finds no doll also yields
            // null.
            Doll doll = dollId.length() == 0 ? null : DollStore.findDoll(context2, dollId);
            if (doll != null) {
                return DollStore.loadDollCover(context2, doll, 64);
            }
            return createFailure;
        } catch (Throwable th3) {
            th = th3;
            createFailure = ResultKt.createFailure(th);
            return !(createFailure instanceof Result.Failure) ? createFailure : null;
        }
    }
}
