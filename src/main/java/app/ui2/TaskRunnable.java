/*
 * Runs one of many small jobs chosen by an integer kind, with target and payload cast to whatever
 * that kind expects, so one Runnable class serves threads, handlers and runOnUiThread alike.
 * Several jobs come in pairs: a background step does the slow work, then posts a new TaskRunnable
 * of the next kind to the UI thread with its result, as with kinds 3 and 4, 13 and 14, and 15 and
 * 16. Other kinds do their work in place, covering frame imports, action baking, OCR caching,
 * process waits and floating bubble refreshes. Each kind must be paired with the right target and
 * payload types, because a mismatch fails only at the cast.
 */
package app.ui2;

import app.core.ResultValues;

import app.core.TextShims;

import androidx.compose.runtime.MutableState;
import kotlin.text.StringsKt;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.LongSparseArray;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.norroren.app.BackgroundCropActivity;
import com.norroren.app.CoverCropActivity;
import com.norroren.app.MainActivity;
import com.norroren.app.PetLinkActivity;
import com.norroren.app.PickFileActivity;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Semaphore;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.tasks.ActivityHolder;
import app.tasks.ExportResult;
import app.norroren.ActionHandler2;
import app.norroren.MessageFormatter;
import app.cyvora.GraphView;
import app.cyvora.ProfileSettingsCallback;
import app.cyvora.ProgressMessage;
import app.cyvora.SettingsPages;
import app.backdrop.AnimConstants;
import app.doll.Action;
import app.doll.ActionSpec;
import app.doll.AppPrefs;
import app.doll.Doll;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.NorrorenImporter;
import app.doll.FrameImportShims;
import app.doll.Spec;
import app.ui5.ImportResult;
import app.telrelix.BubbleController;
import app.telrelix.BubbleView;
import app.telrelix.NorrorenRenderer;
import app.telrelix.NorrorenUtilsKt;
import update.GroupFilter;
import update.UpdateChecker;
import app.ui3.MainActionHandler;
import app.provider.ConnectionResultTask;
import app.crop.CoverPanel;
import app.crop.CropView;
import app.crop.PickFileHolder;
import app.crashlog.CrashLogger;
import app.crashlog.DiagnosticEvent;
import app.core.DebugLog;
import app.core.OverlayHelper;
import app.ocr.OcrEngine;
import app.ocr.OcrRequest;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run; any kind without its own case falls through to the bubble refresh
     * at the end.
     */
    public final int kind;
    public final Object payload;
    /**
     * The meaning of target and payload depends on kind. The constructor takes target before
     * payload, and kinds 14 and 16 carry the bitmap as target and the activity as payload.
     */
    public final Object target;

    public TaskRunnable(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ExportResult exportResult = (ExportResult) this.target;
                MutableState mutableState = (MutableState) this.payload;
                String str = exportResult.text;
                mutableState.setValue(str);
                return;
            case 1:
                MainActivity mainActivity = (MainActivity) this.target;
                Throwable th = (Throwable) this.payload;
                String message = th.getMessage();
                // A throwable without a message falls back to a fixed text, so the dialog always
                // has a body.
                if (message == null) {
                    message = "\u6587\u4ef6\u65e0\u6548\uff0c\u8bf7\u91cd\u65b0\u9009\u62e9\u3002";
                }
                OverlayHelper.showInfoDialog(mainActivity, "Lottie \u5bfc\u5165\u5931\u8d25", message);
                return;
            case 2:
                MainActivity mainActivity2 = (MainActivity) this.target;
                List arrayList = (List) this.payload;
                // The doll is created before importing because the frames are copied into that
                // doll's "import" action folder.
                Doll createDoll = DollStore.createDoll(mainActivity2, "\u672c\u5730\u5bfc\u5165");
                String dollId = createDoll.id;
                File actionDir = DollAnimations.getActionDir(mainActivity2, dollId, "import");
                ImportResult importFiles = FrameImportShims.importFiles(mainActivity2, arrayList, actionDir);
                Object frames = importFiles.owner;
                // When no frame was imported, the new doll is deleted so that no empty doll
                // remains. The UI task's last argument tells it which path was taken: 0 here and 1
                // below.
                if (((List) frames).isEmpty()) {
                    DollStore.deleteDoll(mainActivity2, dollId);
                    mainActivity2.runOnUiThread(new ImportFinishedTask(mainActivity2, importFiles, 0));
                    return;
                } else {
                    // The first imported frame also serves as the doll's sprite, and the action is
                    // registered with the full frame list.
                    DollStore.setDollSprite(mainActivity2, dollId, (String) ((List) frames).get(0));
                    DollAnimations.addAction(mainActivity2, createDoll.id, "\u5bfc\u5165\u7684\u52a8\u4f5c", (String) importFiles.payload, (List) frames, importFiles.index, true, "手动动作");
                    mainActivity2.runOnUiThread(new ImportFinishedTask(mainActivity2, importFiles, 1));
                    return;
                }
            case 3:
                Function0 function0 = (Function0) this.target;
                ActivityHolder activityHolder = (ActivityHolder) this.payload;
                String resultText;
                try {
                    // An exception from the job becomes result text instead of escaping. The
                    // simple class name is used when there is no message, so the UI step always
                    // gets something to show.
                    resultText = (String) function0.invoke();
                } catch (Throwable th2) {
                    String message2 = th2.getMessage();
                    resultText = MessageFormatter.concat("\uff08\u6267\u884c\u5931\u8d25\uff1a", message2 == null ? th2.getClass().getSimpleName() : message2, "\uff09");
                }
                // The result is handed to kind 4 on the main looper rather than handled on the
                // calling thread.
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(4, activityHolder, resultText));
                return;
            case 4:
                ActivityHolder activityHolder2 = (ActivityHolder) this.target;
                String messageText = (String) this.payload;
                // Text containing "失败" or "未确认" gets the error style; otherwise text starting with
                // "（" gets the notice style; otherwise it gets the OK style. The contains checks
                // run first, so marked text is styled as an error even when it starts with "（".
                ProgressMessage progressMessage = new ProgressMessage(messageText, (!StringsKt.contains(messageText, "失败", false) && !StringsKt.contains(messageText, "未确认", false)) ? (TextShims.startsWith(messageText, "（") ? AnimConstants.NOTICE_STYLE : AnimConstants.OK_STYLE) : AnimConstants.ERROR_STYLE, false);
                // Only one settings launch runs at a time. While one is running, this call only
                // sets pendingRelaunch, and its message is not forwarded.
                if (SettingsPages.launchRunning) {
                    SettingsPages.pendingRelaunch = true;
                    return;
                }
                SettingsPages.launchRunning = true;
                SettingsPages.pendingRelaunch = false;
                // Otherwise the flags are claimed on this thread before a named worker thread is
                // started with the message.
                new Thread(new app.tasks.TaskRunnable((Activity) activityHolder2.activity, activityHolder2, progressMessage, 9), "lamda-st").start();
                return;
            case 5:
                GraphView graphView = (GraphView) this.target;
                // The saved transform is applied only once the view has a positive width and
                // height; otherwise the call does nothing.
                if (graphView.getWidth() > 0 && graphView.getHeight() > 0) {
                    // The payload array holds the scale, offset x and offset y, in that order.
                    float[] fArr = (float[]) this.payload;
                    float f = fArr[0];
                    float savedOffsetX = fArr[1];
                    float savedOffsetY = fArr[2];
                    // A scale at or below 0.01 is ignored; for example, {0.005, 40, 10} leaves the
                    // view unchanged.
                    if (!(f <= 0.01f)) {
                        graphView.scale = f;
                        graphView.offsetX = savedOffsetX;
                        graphView.offsetY = savedOffsetY;
                        graphView.invalidate();
                        // When a listener is set, it is notified after the redraw request, once
                        // the restored values are in place.
                        Function0 function02 = graphView.viewChangedListener;
                        if (function02 != null) {
                            function02.invoke();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ((ProfileSettingsCallback) this.target).invoke((String) this.payload);
                return;
            case 7:
                ScrollView scrollView = (ScrollView) this.target;
                Integer num = (Integer) this.payload;
                scrollView.scrollTo(0, num.intValue());
                return;
            case 8:
                int i = AnimConstants.DEFAULT_DURATION;
                FrameLayout frameLayout = (FrameLayout) this.target;
                // If either view is missing, the job ends without animating.
                if (frameLayout == null) {
                    return;
                }
                LinearLayout linearLayout = (LinearLayout) this.payload;
                if (linearLayout != null) {
                    int height = linearLayout.getHeight();
                    float slideDistance;
                    // A panel that has not been measured yet (height 0) slides in from half the
                    // screen height instead, for example 1200 px on a 2400 px display.
                    if (height <= 0) {
                        slideDistance = linearLayout.getResources().getDisplayMetrics().heightPixels * 0.5f;
                    } else {
                        slideDistance = linearLayout.getHeight();
                    }
                    // The start values are set before the animations begin so the first frame
                    // already shows the hidden state. The backdrop then fades in over 260 ms while
                    // the panel slides up over 200 ms.
                    frameLayout.setAlpha(0.0f);
                    linearLayout.setTranslationY(slideDistance);
                    frameLayout.animate().alpha(1.0f).setDuration(260L).setInterpolator(AnimConstants.FADE_INTERPOLATOR).start();
                    linearLayout.animate().translationY(0.0f).setDuration(200L).setInterpolator(AnimConstants.SLIDE_INTERPOLATOR).start();
                    return;
                }
                return;
            case 9:
                ExecutorService executorService = UpdateChecker.EXECUTOR;
                Context context = (Context) this.target;
                // Starts an update check with false as its flag. The result is delivered to a
                // handler built from the context and the main action handler.
                UpdateChecker.check(context, false, new ActionHandler2(8, (Object) context, (MainActionHandler) this.payload));
                return;
            case 13:
                Uri uri = (Uri) this.payload;
                int i2 = BackgroundCropActivity.DEFAULT_INDEX;
                BackgroundCropActivity backgroundCropActivity = (BackgroundCropActivity) this.target;
                Bitmap bitmap2 = null;
                try {
                    // Decoding takes two passes: a bounds-only pass reads the size, then the real
                    // decode runs with a sample size.
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inJustDecodeBounds = true;
                    InputStream inputStream = backgroundCropActivity.getContentResolver().openInputStream(uri);
                    if (inputStream != null) {
                        try {
                            BitmapFactory.decodeStream(inputStream, null, options);
                        } catch (Throwable th3) {
                            // This catch rethrows so that closeFinally closes the stream, keeping
                            // any close error attached, before the outer catch logs the failure.
                            try {
                                throw th3;
                            } catch (Throwable th4) {
                                CloseableKt.closeFinally(inputStream, th3);
                                throw th4;
                            }
                        }
                        inputStream.close();
                        // A bounds-only decode yields no bitmap, so only the reported size is checked
                        if (options.outWidth > 0 && options.outHeight > 0) {
                            int max = Math.max(options.outWidth, options.outHeight);
                            int sampleSize = 1;
                            // Doubles the sample size until the longest side fits within 2048 px.
                            // Example: for a 5000 px side, 5000 > 2048 and 2500 > 2048, then 1250
                            // fits, so sampleSize ends at 4.
                            while (max / sampleSize > 2048) {
                                sampleSize *= 2;
                            }
                            BitmapFactory.Options options2 = new BitmapFactory.Options();
                            options2.inSampleSize = sampleSize;
                            // A fresh stream is opened because the bounds pass has already
                            // consumed the first one.
                            InputStream inputStream2 = backgroundCropActivity.getContentResolver().openInputStream(uri);
                            if (inputStream2 != null) {
                                Bitmap decoded;
                                try {
                                    decoded = BitmapFactory.decodeStream(inputStream2, null, options2);
                                } catch (Throwable th5) {
                                    try {
                                        throw th5;
                                    } catch (Throwable th6) {
                                        CloseableKt.closeFinally(inputStream2, th5);
                                        throw th6;
                                    }
                                }
                                inputStream2.close();
                                bitmap2 = decoded;
                            }
                        }
                    }
                } catch (Throwable th9) {
                    // Any failure leaves the bitmap null, as do a null stream, zero bounds or a
                    // null decoder result. The result is still posted either way.
                    DebugLog.warnWithError("NorrorenCrop", "解码失败", th9);
                }
                // The bitmap goes in the target slot and the activity in the payload slot, the
                // order that kind 14 reads.
                backgroundCropActivity.runOnUiThread(new TaskRunnable(14, (Object) bitmap2, (Object) backgroundCropActivity));
                return;
            case 14:
                BackgroundCropActivity backgroundCropActivity2 = (BackgroundCropActivity) this.payload;
                Bitmap bitmap3 = (Bitmap) this.target;
                // An image that could not be decoded closes the crop screen instead of opening an
                // empty editor.
                if (bitmap3 == null) {
                    int i4 = BackgroundCropActivity.DEFAULT_INDEX;
                    DebugLog.warn("NorrorenCrop", "这张图解不开");
                    backgroundCropActivity2.finish();
                    return;
                }
                CropView cropView = backgroundCropActivity2.cropView;
                if (cropView != null) {
                    Bitmap bitmap4 = cropView.bitmap;
                    // The old bitmap is recycled before being replaced so its pixel memory is
                    // freed at once. If there is no crop view, the new bitmap is not attached.
                    if (bitmap4 != null && !bitmap4.isRecycled()) {
                        bitmap4.recycle();
                    }
                    cropView.bitmap = bitmap3;
                    // Zoom resets to 1 and the crop rectangle is laid out again for the new image.
                    cropView.zoom = 1.0f;
                    cropView.layoutCropRect(false);
                    cropView.invalidate();
                    return;
                }
                return;
            case 15:
                Uri uri2 = (Uri) this.payload;
                int i5 = CoverCropActivity.DEFAULT_INDEX;
                // Uses the same two-pass decode as kind 13, for the cover crop screen, and posts
                // its result as kind 16.
                CoverCropActivity coverCropActivity = (CoverCropActivity) this.target;
                Bitmap bitmap5 = null;
                try {
                    BitmapFactory.Options options3 = new BitmapFactory.Options();
                    options3.inJustDecodeBounds = true;
                    InputStream inputStream3 = coverCropActivity.getContentResolver().openInputStream(uri2);
                    if (inputStream3 != null) {
                        try {
                            BitmapFactory.decodeStream(inputStream3, null, options3);
                        } catch (Throwable th14) {
                            try {
                                throw th14;
                            } catch (Throwable th15) {
                                CloseableKt.closeFinally(inputStream3, th14);
                                throw th15;
                            }
                        }
                        inputStream3.close();
                        // A bounds-only decode yields no bitmap, so only the reported size is checked
                        if (options3.outWidth > 0 && options3.outHeight > 0) {
                            int max2 = Math.max(options3.outWidth, options3.outHeight);
                            int sampleSize = 1;
                            while (max2 / sampleSize > 2048) {
                                sampleSize *= 2;
                            }
                            BitmapFactory.Options options4 = new BitmapFactory.Options();
                            options4.inSampleSize = sampleSize;
                            InputStream inputStream4 = coverCropActivity.getContentResolver().openInputStream(uri2);
                            if (inputStream4 != null) {
                                Bitmap decoded2;
                                try {
                                    decoded2 = BitmapFactory.decodeStream(inputStream4, null, options4);
                                } catch (Throwable th12) {
                                    try {
                                        throw th12;
                                    } catch (Throwable th13) {
                                        CloseableKt.closeFinally(inputStream4, th12);
                                        throw th13;
                                    }
                                }
                                inputStream4.close();
                                bitmap5 = decoded2;
                            }
                        }
                    }
                } catch (Throwable th16) {
                    DebugLog.warnWithError("NorrorenCoverCrop", "解码失败", th16);
                }
                coverCropActivity.runOnUiThread(new TaskRunnable(16, (Object) bitmap5, (Object) coverCropActivity));
                return;
            case 16:
                CoverCropActivity coverCropActivity2 = (CoverCropActivity) this.payload;
                Bitmap bitmap6 = (Bitmap) this.target;
                if (bitmap6 == null) {
                    int i7 = CoverCropActivity.DEFAULT_INDEX;
                    DebugLog.warn("NorrorenCoverCrop", "这张图解不开");
                    // Unlike kind 14, this also shows the user a dialog before the screen
                    // finishes.
                    OverlayHelper.showInfoDialog(coverCropActivity2, "打开失败", "这张图解不开");
                    coverCropActivity2.finish();
                    return;
                }
                CoverPanel coverPanel = coverCropActivity2.cropView;
                if (coverPanel != null) {
                    Bitmap bitmap7 = coverPanel.bitmap;
                    if (bitmap7 != null && !bitmap7.isRecycled()) {
                        bitmap7.recycle();
                    }
                    coverPanel.bitmap = bitmap6;
                    coverPanel.zoom = 1.0f;
                    // Besides zoom, the pan offsets reset to 0 so the new image starts unshifted.
                    coverPanel.offsetX = 0.0f;
                    coverPanel.offsetY = 0.0f;
                    coverPanel.layoutImage(false);
                    coverPanel.invalidate();
                    return;
                }
                return;
            case 17:
                Context context2 = (Context) this.target;
                String bakeDollId = (String) this.payload;
                // The bake lock is released in finally, whether baking completes or throws.
                Semaphore semaphore = PetLinkActivity.BAKE_LOCK;
                int failCount = 0;
                int frameCount = 0;
                int okCount = 0;
                try {
                    // The stored pet scale percentage is clamped to 50..150 and turned into a
                    // factor: 100 gives 1.0, 200 gives 1.5 and 30 gives 0.5. A missing key
                    // defaults to 100.
                    float petScale = Math.max(50, Math.min(150, AppPrefs.prefs(context2).getInt("pet_scale", 100))) / 100.0f;
                    for (ActionSpec actionSpec : DollAnimations.PRESET_ACTIONS) {
                        List<String> loadOrBakeFrames = NorrorenUtilsKt.loadOrBakeFrames(context2, bakeDollId, actionSpec.name, petScale);
                        // Fewer than two frames counts as a failed bake for that action.
                        if (loadOrBakeFrames.size() >= 2) {
                            okCount++;
                            frameCount += loadOrBakeFrames.size();
                            Action findAction = DollAnimations.findAction(context2, bakeDollId, actionSpec.name);
                            // The stored action is rewritten only when its frame count differs
                            // from the baked list, using a copy that carries the new frames. A
                            // missing action is left alone.
                            if (findAction != null && findAction.frames.size() != loadOrBakeFrames.size()) {
                                DollAnimations.updateAction(context2, bakeDollId, Action.copy$default(findAction, null, null, null, null, loadOrBakeFrames, 0, false, false, null, null, 0.0f, null, 16367));
                            }
                        } else {
                            failCount++;
                        }
                    }
                } catch (Throwable th17) {
                    DebugLog.warnWithError("NorrorenBake", "bakeAsync failed", th17);
                } finally {
                    semaphore.release();
                }
                // The summary is logged after a failure too, with whatever counts had been
                // reached.
                DebugLog.info("NorrorenBake", "BAKE_DONE doll=" + bakeDollId + " ok=" + okCount + " fail=" + failCount + " frames=" + frameCount);
                return;
            case 18:
                PickFileActivity pickFileActivity = (PickFileActivity) this.target;
                ArrayList arrayList2 = (ArrayList) this.payload;
                PickFileHolder pickFileHolder = PickFileActivity.Companion;
                // Each URI is imported in turn. A null or empty result marks a failure, but the
                // loop continues so the remaining URIs still import.
                pickFileActivity.showLoading();
                Iterator it = arrayList2.iterator();
                boolean z = false;
                ArrayList arrayList3 = new ArrayList(arrayList2.size());
                while (it.hasNext()) {
                    Uri uri3 = (Uri) it.next();
                    String b = pickFileActivity.importUri(false, uri3);
                    if (b != null && b.length() != 0) {
                        arrayList3.add(b);
                    } else {
                        z = true;
                    }
                }
                // The successful paths and the any-failure flag are delivered to the UI thread
                // together.
                pickFileActivity.runOnUiThread(new ConnectionResultTask(pickFileActivity, arrayList3, z));
                return;
            case 19:
                Function1 function1 = (Function1) this.target;
                // The payload is wrapped by ResultValues.box before the callback receives it.
                Object resultBox = ResultValues.box(this.payload);
                function1.invoke(resultBox);
                return;
            case 21:
                OcrRequest ocrRequest = (OcrRequest) this.target;
                String recognizedText = (String) this.payload;
                OcrEngine ocrEngine = OcrEngine.INSTANCE;
                try {
                    // Cache writes are best effort: pruneCache runs first, the text is stored
                    // under "t_" plus the request key, and any error is swallowed so the next
                    // attempt still runs.
                    SharedPreferences sharedPreferences = ocrRequest.context.getApplicationContext().getSharedPreferences("feiyu_ocr", Context.MODE_PRIVATE);
                    OcrEngine.pruneCache(sharedPreferences);
                    sharedPreferences.edit().putString("t_" + ocrRequest.key, recognizedText).apply();
                } catch (Throwable unused) {
                }
                // The same image is then tried again with the attempt number raised by one.
                OcrEngine.runAttempt(ocrRequest.context, ocrRequest.image, ocrRequest.attempt + 1, ocrRequest.callback);
                return;
            case 22:
                Process process = (Process) this.target;
                boolean[] zArr = (boolean[]) this.payload;
                try {
                    // The one-element array acts as an out-parameter. Its first slot becomes true
                    // only if waitFor returns normally; an interruption or other error leaves it
                    // as it was.
                    process.waitFor();
                    zArr[0] = true;
                    return;
                } catch (Throwable unused2) {
                    return;
                }
            default:
                BubbleController bubbleController = (BubbleController) this.target;
                // The bubble refreshes only while its view exists and the payload id matches the
                // bubble's doll, so an update for another doll is ignored.
                if (bubbleController.view != null && Intrinsics.areEqual(bubbleController.doll.id, (String) this.payload)) {
                    BubbleView bubbleView = bubbleController.view;
                    if (bubbleView != null) {
                        NorrorenRenderer norrorenRenderer = bubbleView.renderer;
                        if (norrorenRenderer != null) {
                            // The anchor bounds are recomputed from the anchor source through
                            // applyTransform before updateAnchor uses them.
                            norrorenRenderer.anchorBounds = norrorenRenderer.applyTransform((Spec) norrorenRenderer.anchorSource.invoke());
                            norrorenRenderer.updateAnchor();
                            norrorenRenderer.primarySource.invoke();
                        }
                        bubbleView.invalidate();
                        WindowManager.LayoutParams layoutParams = bubbleController.layoutParams;
                        if (layoutParams != null && bubbleController.resizable) {
                            // The window height is kept at or above the base height: extra =
                            // max(0, height - base), and the new height = base + extra. Example:
                            // with a base of 200, a height of 300 stays 300, while a height of 150
                            // becomes 200.
                            int max4 = Math.max(0, layoutParams.height - bubbleView.baseHeight());
                            int c = bubbleView.baseHeight() + max4;
                            // updateLayout is called only when the height actually changes.
                            if (layoutParams.height != c) {
                                layoutParams.height = c;
                                bubbleController.updateLayout();
                            }
                        }
                    }
                }
                return;
        }
    }
}
