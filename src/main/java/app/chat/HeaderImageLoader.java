package app.chat;

import android.content.Context;

import app.core.c0_2;
import app.core.z6;

import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollStore;

/**
 * Coroutine body that loads a 64-pixel header bitmap for a chat and yields null on failure.
 */
public final class HeaderImageLoader extends Q3.j_2 implements W3.e_2 {
    public Object scope;
    public final Context $this_loadChatHeaderBitmap;
    public final String $key;
    public final Doll $doll;

    public HeaderImageLoader(Context context, String key, Doll doll, O3.c_2 continuation) {
        this.$this_loadChatHeaderBitmap = context;
        this.$key = key;
        this.$doll = doll;
        super(2, continuation);
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        return ((HeaderImageLoader) l((O3.c_2) obj2, (f4.t_2) obj)).n(K3.o_2.a);
    }

    @Override
    public final O3.c_2 l(O3.c_2 continuation, Object obj) {
        HeaderImageLoader header_imageloader = new HeaderImageLoader(this.$this_loadChatHeaderBitmap, this.$key, this.$doll, continuation);
        header_imageloader.scope = obj;
        return header_imageloader;
    }

    @Override
    public final Object n(Object $result) {
        f4.t_2 heapHeaderImageLoader = (f4.t_2) this.scope;
        c0_2.b($result);
        Context $this$loadChatHeaderBitmap$iv = this.$this_loadChatHeaderBitmap;
        String $key = this.$key;
        Doll doll = this.$doll;
        Object obj;
        try {
            String paramsOrNull = AppPrefs.getHeaderImagePath($this$loadChatHeaderBitmap$iv, $key);
            // A stored header image path takes priority; with no path and no doll the result is
            // null.
            if (paramsOrNull.length() > 0) {
                obj = z6.a(64, 64, paramsOrNull);
            } else if (doll != null) {
                obj = DollStore.loadBitmap($this$loadChatHeaderBitmap$iv, doll, 64);
            } else {
                obj = null;
            }
        } catch (Throwable e) {
            // Errors are wrapped as a failure result and turned into null below instead of being
            // thrown.
            obj = c0_2.a(e);
        }
        return obj instanceof K3.i_2 ? null : obj;
    }
}
