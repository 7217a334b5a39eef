package app.ocr;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import app.ui2.TaskRunnable;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.chinese.ChineseTextRecognizerOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import kotlin.jvm.functions.Function1;

/**
 * 本地识图（没有识图模型时把图片里的文字交给对话模型）。识别结果按图片缓存在 feiyu_ocr 的 t_&lt;key&gt; 里。
 */
public final class OcrEngine {
    public static final OcrEngine INSTANCE = new OcrEngine();

    /** 缓存最多保留的条数。 */
    public static final int MAX_CACHE = 64;
    /** 识别的尝试次数上限：识别出的文字写进缓存后，下一次尝试从缓存交出。 */
    public static final int MAX_ATTEMPTS = 2;
    /**
     * Bound to the main looper, so every callback runs on the main thread and never inside
     * runAttempt itself.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private OcrEngine() {
    }

    /** 图片的缓存 key：路径 + 大小 + 修改时间。 */
    public static String cacheKey(String image) {
        File file = new File(image);
        // A new size or modification time gives a new key, so an edited image is read again; a
        // missing file hashes with 0 for both.
        return Integer.toHexString((image + "|" + file.length() + "|" + file.lastModified()).hashCode());
    }

    /** 缓存超过上限时删掉多出来的条目（key 排序靠前的先删）。 */
    public static void pruneCache(SharedPreferences prefs) {
        Map all = prefs.getAll();
        ArrayList keys = new ArrayList();
        for (Object key : all.keySet()) {
            if (((String) key).startsWith("t_")) {
                keys.add(key);
            }
        }
        if (keys.size() < MAX_CACHE) {
            return;
        }
        Collections.sort(keys);
        SharedPreferences.Editor editor = prefs.edit();
        // Removes size − 63 entries, lowest in sorted key order first, so 63 stay: with 70 keys,
        // indexes 0 to 6 go.
        for (int i = 0; i <= keys.size() - MAX_CACHE; i++) {
            editor.remove((String) keys.get(i));
        }
        editor.apply();
    }

    /**
     * 识别一张图（image 为文件路径）：缓存里有识别结果就交给回调；否则交给 ML Kit 的中文文字识别器，识别出的文字经
     * TaskRunnable 21 写进缓存后再尝试一次。图读不了、识别失败或尝试用完时回调空文字。
     */
    public static void runAttempt(Context context, String image, int attempt, Function1 callback) {
        SharedPreferences prefs = context.getApplicationContext().getSharedPreferences("feiyu_ocr", Context.MODE_PRIVATE);
        String key = cacheKey(image);
        String cached = prefs.getString("t_" + key, null);
        // A cached text is handed over even after the attempts are used up; without one at attempt
        // 2 or later the callback gets "".
        if (cached != null || attempt >= MAX_ATTEMPTS) {
            mainHandler.post(new OcrResult(callback, cached == null ? "" : cached));
            return;
        }
        OcrListener listener = new OcrListener(new OcrRequest(context, key, image, attempt, callback));
        try {
            TextRecognition.getClient(new ChineseTextRecognizerOptions.Builder().build())
                    .process(InputImage.fromFilePath(context, Uri.fromFile(new File(image))))
                    .addOnSuccessListener(listener).addOnFailureListener(listener);
        } catch (Throwable e) {
            // Errors thrown while building the client or reading the file take the failure path
            // with a null exception.
            listener.onFailure(null);
        }
    }

    /** 识别器的结果：读出的文字交给 TaskRunnable 21（写缓存、再尝试）；失败时回调空文字。 */
    public static final class OcrListener implements OnSuccessListener, OnFailureListener {
        public final OcrRequest request;

        public OcrListener(OcrRequest request) {
            this.request = request;
        }

        @Override
        public void onSuccess(Object text) {
            new Thread(new TaskRunnable(21, this.request, ((Text) text).getText()), "ocr-cache").start();
        }

        @Override
        public void onFailure(Exception e) {
            // Every failure, including the null one from runAttempt, ends in an empty string.
            mainHandler.post(new OcrResult(this.request.callback, ""));
        }
    }

    /** 在主线程把识别文字交给回调。 */
    public static final class OcrResult implements Runnable {
        public final Function1 callback;
        public final String text;

        public OcrResult(Function1 callback, String text) {
            this.callback = callback;
            this.text = text;
        }

        @Override
        public void run() {
            this.callback.invoke(this.text);
        }
    }
}
