package app.ocr;

import android.content.Context;

import kotlin.jvm.functions.Function1;

/**
 * 一次识图请求：图片路径、缓存 key、第几次尝试和结果回调（回调收到识别出的文字，失败时为空串）。
 */
public final class OcrRequest {
    public final Context context;
    public final String key;
    public final String image;
    public final int attempt;
    public final Function1 callback;

    /**
     * Stored as given with no checks; callback must not be null, as OcrResult invokes it directly.
     */
    public OcrRequest(Context context, String key, String image, int attempt, Function1 callback) {
        this.context = context;
        this.key = key;
        this.image = image;
        this.attempt = attempt;
        this.callback = callback;
    }
}
