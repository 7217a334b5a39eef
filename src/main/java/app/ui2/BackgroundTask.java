/*
 * Runs one of eight jobs selected by id, with the four object fields given a different role by
 * each branch through casts. Ids 0, 1 and 6 and the default branch do blocking work: probing
 * picked files, importing covers, reading a picked document and building a diagnostics bundle.
 * Each then posts a follow-up task to the UI thread or to a Handler. Ids 2 to 5 act directly: id 2
 * finishes an import's state, id 3 shows the import confirm or failure dialog, id 4 forwards a
 * dispatch, and id 5 restores the saved page stack. The two general constructors take target and
 * source in opposite order, so callers must match the roles the chosen id expects.
 */
package app.ui2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import app.base.ResultTask;
import app.base.ViewTask;
import app.crashlog.DiagnosticEvent;
import app.crashlog.DiagnosticsExporter;
import app.sheet.PeakSheetContent;
import app.doll.DollStore;
import app.doll.NorrorenImporter;
import app.doll.ImportFailure;
import app.doll.PickedFile;
import app.pet.ui.PetWindowController;
import app.provider.FeatureController;
import app.backdrop.PermissionUtils;
import app.norroren.nav.ErrorReason;
import app.norroren.nav.HomeRoute;
import app.norroren.nav.NavHostManager;
import app.crop.PickFileHolder;
import kotlin.jvm.functions.Function3;
import app.navigation.NavRoute;
import app.tasks.TaskRunnable;
import app.ui.ChatState;
import app.ui.DispatchAction;
import app.ui.LayerBlocker;
import app.ui.ComponentStyle;
import com.norroren.app.MainActivity;
import com.norroren.app.PickFileActivity;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import kotlin.Pair;
import kotlin.ResultKt;
import app.core.NavErrorToaster;
import app.core.RouteCodec;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

/**
 * 按 {@code id} 分派的多用途 Runnable：文件扫描、导入、页面恢复、选取文件读取、诊断导出，
 * 以及回到界面线程后的收尾处理。
 */
public final class BackgroundTask implements Runnable {

    /**
     * Branch selector for run(); any value other than 0 to 6 takes the diagnostics export branch.
     */
    public final int id;
    /**
     * Role depends on id: MainActivity for 0, 1 and 5, a state set to true for 2, a dialog holder
     * for 3, a DispatchAction for 4, a Uri for 6 and a Context for the default branch.
     */
    public final Object target;
    public final Object source;
    public final Object first;
    public final Object second;

    /**
     * Stores the activity as target, matching the ids that cast target to MainActivity.
     */
    public BackgroundTask(MainActivity activity, Object source, Object first, Object second, int id) {
        this.id = id;
        this.target = activity;
        this.source = source;
        this.first = first;
        this.second = second;
    }

    /**
     * Takes source before target, the reverse of the first constructor's leading pair.
     */
    public BackgroundTask(Object source, Object target, Object first, Object second, int id) {
        this.id = id;
        this.source = source;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        switch (id) {
            case 0: {
                // One PickedFile is produced per input path, in input order, each with an ok flag
                // and a message that is empty on success.
                ArrayList<PickedFile> acc = new ArrayList<>();
                for (Object item : (List) source) {
                    String path = (String) item;
                    File f = new File(path);
                    // Paths that are not regular files, such as missing paths or directories, are
                    // reported with size 0, type unknown and ok false without being probed.
                    if (!f.isFile()) {
                        String name = f.getName();
                        String v = NorrorenImporter.typeLabel("unknown");
                        acc.add(new PickedFile(path, name, 0L, "unknown", v, false, "文件不存在或读不到。"));
                    } else {
                        String t = "unknown";
                        // If type detection throws, the type stays unknown and the file is
                        // rejected below.
                        try {
                            t = NorrorenImporter.detectType(f);
                        } catch (Throwable th) {
                        }
                        String error = "";
                        if (t.equals("image") || t.equals("spritesheet") || t.equals("anim")) {
                            try {
                                // Bounds-only decoding reads the image header without allocating
                                // pixels; a width or height of zero or less marks the data as
                                // undecodable.
                                BitmapFactory.Options opts = new BitmapFactory.Options();
                                opts.inJustDecodeBounds = true;
                                BitmapFactory.decodeFile(f.getAbsolutePath(), opts);
                                if (opts.outWidth <= 0 || opts.outHeight <= 0) error = "图片数据损坏，解不出尺寸。";
                            } catch (Throwable th) {
                                error = "图片数据损坏，解不出尺寸。";
                            }
                        }
                        // 类型识别不出时也不能算成功
                        if (t.equals("unknown") && error.length() == 0) error = "不是能识别的图片或动画文件。";
                        // The ok flag is derived from this message: an empty message means the
                        // file was accepted.
                        String detail = error;
                        String fileName = f.getName();
                        acc.add(new PickedFile(path, fileName, f.length(), t, NorrorenImporter.typeLabel(t), detail.length() == 0, detail));
                    }
                }
                // The finished list and both states are handed to TaskRunnable mode 3 on the UI
                // thread.
                TaskRunnable probeSource1 = new TaskRunnable(acc, (MutableState) first, (MutableState) second, 3);
                ((MainActivity) target).runOnUiThread(probeSource1);
                return;
            }
            case 1: {
                String fileName = (String) source;
                String dollName = (String) first;
                Activity activity2 = (MainActivity) target;
                // Cover import blocks here; if it throws, the exception leaves run() and onSuccess
                // is never posted.
                DollStore.importDollCovers(activity2, fileName, dollName);
                Function0 onSuccess = (Function0) second;
                activity2.runOnUiThread(new RunnableAction(onSuccess, 0));
                return;
            }
            case 2: {
                // Clears the flag held in first, stores the source string into second and sets
                // target to true, in that order.
                MutableState result1 = (MutableState) first;
                MutableState importing = (MutableState) second;
                MutableState progress1 = (MutableState) target;
                ActionEditorDialog.setFlag(result1, false);
                String output1 = (String) source;
                importing.setValue(output1);
                progress1.setValue(Boolean.TRUE);
                return;
            }
            case 3: {
                Activity activity = (Activity) source;
                if (!activity.isFinishing()) {
                    // Any dialog already held is dismissed before the result dialog is shown.
                    Dialog dialog = (Dialog) ((AtomicReference) target).get();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    PetWindowController pair = (PetWindowController) first;
                    ImportFailure failure = (ImportFailure) pair.getSecond();
                    // A null failure means the file was read; the pair's first value and the
                    // string in second go to the confirm dialog body.
                    if (failure == null) {
                        // The body receives the holder before the dialog exists; the holder is
                        // filled with showDialog's return value right after.
                        AtomicReference reference = new AtomicReference<>();
                        ChatState body = new ChatState(activity, pair.getFirst(), (String) second, reference, 14);
                        reference.set(ComponentStyle.showDialog(activity, "\u786e\u8ba4\u5bfc\u5165", null,
                                new ComposableLambdaImpl(-1138092749, true, body)));
                    } else {
                        String message;
                        // Each listed failure kind gets its own message; any other value falls to
                        // the default message.
                        switch (failure) {
                            case BAD_EXTENSION:
                                message = "\u8fd9\u4e0d\u662f Aivora \u5bfc\u51fa\u6587\u4ef6\uff0c\u53ea\u652f\u6301 .aivora \u540e\u7f00\u3002";
                                break;
                            case BAD_CONTAINER:
                                message = "\u6587\u4ef6\u7ed3\u6784\u4e0d\u5b8c\u6574\u6216\u5df2\u88ab\u622a\u65ad\uff0c\u65e0\u6cd5\u8bc6\u522b\u3002";
                                break;
                            case UNSUPPORTED_VERSION:
                                message = "\u6587\u4ef6\u4f7f\u7528\u4e86\u672c\u7248\u4e0d\u652f\u6301\u7684 AKCP \u6216\u52a0\u5bc6\u7248\u672c\u3002";
                                break;
                            case BAD_CREDENTIAL:
                                message = "\u51ed\u636e\u4e0d\u6b63\u786e\uff0c\u6216\u6587\u4ef6\u5df2\u88ab\u4fee\u6539\u3002";
                                break;
                            case BAD_PAYLOAD:
                                message = "\u89e3\u5bc6\u6210\u529f\uff0c\u4f46\u91cc\u9762\u7684\u5185\u5bb9\u4e0d\u662f\u5408\u6cd5\u7684 AKCP \u914d\u7f6e\u3002";
                                break;
                            default:
                                message = "\u8bfb\u53d6\u6587\u4ef6\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5\u3002";
                                break;
                        }
                        AtomicReference reference = new AtomicReference<>();
                        PeakSheetContent body = new PeakSheetContent(message, reference, 1);
                        reference.set(ComponentStyle.showDialog(activity, "\u5bfc\u5165\u5931\u8d25", null,
                                new ComposableLambdaImpl(303202641, true, body)));
                    }
                }
                return;
            }
            case 4: {
                String from = (String) first;
                String dir = (String) second;
                Activity activity3 = (Activity) source;
                // Both strings are forwarded only while the activity is still alive.
                if (!activity3.isFinishing()) {
                    ((DispatchAction) target).invoke(from, dir);
                }
                return;
            }
            case 5: {
                int defaultIndex = MainActivity.DEFAULT_INDEX;
                MainActivity activity5 = (MainActivity) target;
                // Navigation restore below is skipped when the activity is finishing or has no
                // content view.
                Bundle newest = (Bundle) source;
                if (!activity5.isFinishing()) {
                    ViewGroup viewGroup = (ViewGroup) activity5.findViewById(android.R.id.content);
                    if (viewGroup != null) {
                        NavHostManager navHost = NavHostManager.INSTANCE;
                        NavHostManager.clear(activity5);
                        ArrayList<String> list = newest.getStringArrayList(activity5.pageStackKey);
                        // With no saved page stack, every content child has its animation
                        // cancelled, and children not GONE (visibility 8) get alpha 1 and zero
                        // translation; ViewTask mode 7 then runs after the next layout.
                        if (list == null || list.isEmpty()) {
                            WeakHashMap registry = PermissionUtils.registry;
                            int startIdx = 0;
                            int childCount = viewGroup.getChildCount();
                            while (startIdx < childCount) {
                                View child = viewGroup.getChildAt(startIdx);
                                child.animate().cancel();
                                if (child.getVisibility() != 8) { child.setAlpha(1.0f); child.setTranslationX(0.0f); child.setTranslationY(0.0f); }
                                startIdx++;
                            }
                            PermissionUtils.afterLayout(viewGroup, new ViewTask(viewGroup, 7));
                        } else {
                            // When the saved stack holds the config page key, the shared provider
                            // route list is replaced by the saved one; it is cleared even if
                            // nothing was saved under that key.
                            if (list.contains("feiyu_cfg_page")) {
                                Collection acc2 = newest.getStringArrayList(activity5.providerRoutesKey);
                                ArrayList update = FeatureController.providerRoutes;
                                update.clear();
                                if (acc2 != null && !acc2.isEmpty()) { update.addAll(acc2); }
                            }
                            Activity onBackStack = NavHostManager.findActivity(activity5);
                            if (onBackStack != null) {
                                SnapshotStateList backStack = NavHostManager.backStackFor(onBackStack);
                                int unsupported = 0;
                                // The back stack is rebuilt with HomeRoute at the bottom and each
                                // parsable key pushed in order: saved keys a, x, b with x
                                // unparsable give Home, a, b, with unsupported 1 and
                                // firstUnsupported x.
                                backStack.clear();
                                backStack.add(HomeRoute.INSTANCE);
                                String firstUnsupported = null;
                                for (String key : list) {
                                    NavRoute parseRoute = RouteCodec.parseRoute(key);
                                    if (parseRoute == null) { unsupported++; if (firstUnsupported == null) firstUnsupported = key; }
                                    else { backStack.add(parseRoute); }
                                }
                                // A single error report gives the total dropped count and names
                                // only the first unparsed key.
                                if (unsupported > 0) {
                                    String reason = new StringBuilder().append("restore dropped ").append(unsupported).append(" layer(s)").toString();
                                    String shown = new StringBuilder().append("有 ").append(unsupported).append(" 个页面没能恢复，已回到最近可用的位置").toString();
                                    NavErrorToaster.showNavError(activity5, ErrorReason.UNKNOWN_KEY, firstUnsupported, reason, shown);
                                }
                                // Blocking state is refreshed only after the stack has been fully
                                // rebuilt.
                                LayerBlocker.updateBlocking(onBackStack);
                            }
                        }
                    }
                }
                // Runs even when the activity is finishing or nothing was restored: the dialog
                // host in first takes state from source and is attached with the Bundle in second.
                WeakHashMap registry2 = PermissionUtils.registry;
                View dialogHost = (View) first;
                PermissionUtils.restoreState(dialogHost, newest);
                PermissionUtils.attachHost(dialogHost, (Bundle) second);
                return;
            }
            case 6: {
                PickFileActivity activity6 = (PickFileActivity) source;
                Uri uri = (Uri) target;
                String mime = (String) first;
                PickFileHolder helper = PickFileActivity.holder;
                String imagePath;
                String error;
                String text;
                try {
                    // Images are copied into the picker's image folder; anything else is read as
                    // text, and a null text becomes an error message.
                    if (activity6.isImage(uri, mime)) {
                        imagePath = DollStore.copyPickedImage(activity6, uri, PickFileActivity.imageDir);
                        error = null;
                        text = null;
                    } else {
                        text = DollStore.readPickedText(activity6, uri);
                        if (text == null) {
                            error = "\u8fd9\u4e2a\u6587\u4ef6\u65e2\u4e0d\u662f\u56fe\u7247\uff0c\u4e5f\u8bfb\u4e0d\u51fa\u6587\u672c\u5185\u5bb9";
                            imagePath = null;
                        } else {
                            error = null;
                            imagePath = null;
                        }
                    }
                } catch (Throwable e1) {
                    String message = e1.getMessage();
                    // On an exception, its message becomes the error, or its simple class name if
                    // the message is null, and the other two results are cleared.
                    error = message == null ? e1.getClass().getSimpleName() : message;
                    text = null;
                    imagePath = null;
                }
                Function3 resultHandler = (Function3) second;
                // This branch sets at most one of error, image path and text; the handler receives
                // all three on the UI thread.
                activity6.runOnUiThread(new ResultTask(resultHandler, error, imagePath, text, activity6, 5));
                return;
            }
            default: {
                Context appCtx0 = (Context) target;
                DiagnosticEvent event = (DiagnosticEvent) first;
                DiagnosticsExporter diag = DiagnosticsExporter.INSTANCE;
                Object zip;
                try {
                    // The null check sits inside the try, so a null context becomes a failure
                    // value instead of escaping run().
                    Objects.requireNonNull(appCtx0);
                    zip = DiagnosticsExporter.INSTANCE.createDiagnosticsBundle(appCtx0, event);
                } catch (Throwable athr) {
                    // zip ends up as either the bundle or a Kotlin Result failure wrapper, and
                    // TaskRunnable mode 19 gets whichever it is.
                    zip = ResultKt.createFailure(athr);
                }
                Function1 cb = (Function1) second;
                app.ui2.TaskRunnable diagExec = new app.ui2.TaskRunnable(19, cb, zip);
                ((Handler) source).post(diagExec);
                return;
            }
        }
    }

    /**
     * Fixed to id 2: source is the string written into second, and target is the state set to
     * true.
     */
    public BackgroundTask(String source, MutableState first, MutableState second, MutableState target) {
        this.id = 2;
        this.source = source;
        this.first = first;
        this.second = second;
        this.target = target;
    }
}
