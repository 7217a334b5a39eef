/*
 * Acts as both a window-insets listener and a file-pick listener, and its four Object fields mean
 * different things in each role. As an insets listener it keeps a view's bottom padding clear of
 * the navigation bars, the display cutout and the keyboard, and it hides the system bars again
 * when the keyboard closes. As a pick listener, kind 0 and the default kind start a named
 * background import thread, while kind 1 replaces an action's asset file, checking Lottie files
 * before the swap.
 */
package app.ui2;

import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import kotlin.io.FilesKt;

import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.compose.runtime.MutableState;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import anim.engine.LottieEngine;
import anim.engine.LottieFile;

import app.backdrop.ChatUtils;
import app.core.OverlayHelper;
import app.crop.FilePickListener;
import app.doll.Action;
import app.doll.DollAnimations;
import app.norroren.BackgroundTask;

import com.norroren.app.MainActivity;

import java.io.File;
import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class FileImportCallback implements OnApplyWindowInsetsListener, FilePickListener {
    /**
     * Chooses the onSelectionChanged branch only; onApplyWindowInsets ignores it.
     */
    public final int kind;
    public final Object window;
    public final Object activity;
    public final Object targetDir;
    public final Object callback;

    public FileImportCallback(Object activity, Object targetDir, Object callback, Object window, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.targetDir = targetDir;
        this.callback = callback;
        this.window = window;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(view, "<unused var>");
        // The type masks 2, 128 and 8 are the WindowInsetsCompat types for navigation bars,
        // display cutout and IME.
        Insets navInsets = insets.getInsets(2);
        Intrinsics.checkNotNullExpressionValue(navInsets, "getInsets(...)");
        Insets cutoutInsets = insets.getInsets(128);
        Intrinsics.checkNotNullExpressionValue(cutoutInsets, "getInsets(...)");
        boolean imeVisible = insets.isVisible(8);
        Insets imeInsets = insets.getInsets(8);
        Intrinsics.checkNotNullExpressionValue(imeInsets, "getInsets(...)");
        // The bottom padding is the largest of the three insets, with the IME counted only while
        // it is visible. For example, navigation 48, cutout 0 and a visible keyboard of 700 give
        // 700, and once the keyboard is hidden the padding drops to 48.
        int max = Math.max(Math.max(navInsets.bottom, cutoutInsets.bottom), imeVisible ? imeInsets.bottom : 0);
        // In this role activity is a one-element int array that caches the last applied padding,
        // so setPadding runs only when the value changes.
        int[] lastPadding = (int[]) this.activity;
        if (max != lastPadding[0]) {
            lastPadding[0] = max;
            View view2 = (ViewGroup) this.targetDir;
            view2.setPadding(view2.getPaddingLeft(), view2.getPaddingTop(), view2.getPaddingRight(), max);
        }
        // callback is a one-element boolean array that remembers whether the IME was visible on an
        // earlier pass; only the change from visible to hidden hides the system bars again, and
        // they can then be shown briefly with a swipe.
        boolean[] imeShown = (boolean[]) this.callback;
        if (imeVisible) {
            imeShown[0] = true;
        } else if (imeShown[0]) {
            imeShown[0] = false;
            Window window = (Window) this.window;
            View decorView = window.getDecorView();
            View decorWrapper = decorView;
            WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, decorWrapper);
            controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
            controller.hide(WindowInsetsCompat.Type.systemBars());
        }
        return ChatUtils.applyInsets(insets);
    }

    @Override
    public void onSelectionChanged(List list, boolean z) {
        switch (this.kind) {
            case 0:
                MainActivity mainActivity = (MainActivity) this.activity;
                // An empty selection shows a read-failure dialog only when the flag is set;
                // otherwise the method returns without a dialog.
                if (!list.isEmpty()) {
                    new Thread(new BackgroundTask(list, mainActivity, (String) this.targetDir, (String) this.callback, (String) this.window, 1), "dh-lottie-import").start();
                    return;
                } else {
                    if (z) {
                        OverlayHelper.showInfoDialog(mainActivity, "读取失败", "没能读取选中的文件，请重试。");
                        return;
                    }
                    return;
                }
            case 1:
                if (list.isEmpty()) {
                    return;
                }
                // Only the first picked path is used.
                String path = (String) list.get(0);
                File file = new File(path);
                MutableState mutableState = (MutableState) this.callback;
                Action action = (Action) mutableState.getValue();
                // The engine falls back to lottie when the current action or its engine is null,
                // so the Lottie check also runs in that case.
                String engine = action != null ? action.engine : null;
                if (engine == null) {
                    engine = "lottie";
                }
                String actionId = (String) ((MutableState) this.window).getValue();
                MainActivity mainActivity2 = (MainActivity) this.activity;
                String dollId = (String) this.targetDir;
                File actionDir = DollAnimations.getActionDir(mainActivity2, dollId, actionId);
                File file2 = new File(actionDir, file.getName());
                // The temporary name .incoming_<millis>_<name> keeps the unchecked file away from
                // the final name; copyTo with overwrite set to false fails if that name already
                // exists.
                StringBuilder sb = new StringBuilder(".incoming_");
                sb.append(System.currentTimeMillis());
                sb.append("_");
                sb.append(file.getName());
                File file3 = new File(actionDir, sb.toString());
                try {
                    FilesKt.copyTo(file, file3, false, 8192);
                    if (engine.equals("lottie")) {
                        LottieEngine lottieEngine = new LottieEngine();
                        String absolutePath = file3.getAbsolutePath();
                        Intrinsics.checkNotNullExpressionValue(absolutePath, "getAbsolutePath(...)");
                        // A file the engine cannot prepare is deleted and rejected with the
                        // engine's error or a fixed message; the engine is released only after a
                        // successful prepare.
                        if (!lottieEngine.prepare(new LottieFile(absolutePath))) {
                            file3.delete();
                            String errorMessage = lottieEngine.error;
                            if (errorMessage == null) {
                                errorMessage = "Lottie 文件无效";
                            }
                            throw new IllegalArgumentException(errorMessage);
                        }
                        lottieEngine.release();
                    }
                    // If the rename fails, for example across file systems, the code falls back to
                    // an overwriting copy and then deletes the temp file.
                    if (!file3.renameTo(file2)) {
                        FilesKt.copyTo(file3, file2, true, 8192);
                        file3.delete();
                    }
                    file.delete();
                } catch (Throwable error) {
                    file3.delete();
                    file.delete();
                    String message = error.getMessage();
                    OverlayHelper.showInfoDialog(mainActivity2, "资源替换失败", message == null ? "原资源保持不变。" : message);
                    return;
                }
                // The action is read again using the id now held in the window state, then copied
                // with file2's absolute path, stored, pushed into the state and followed by a
                // MainTask on the UI thread. If no such action exists, the new file stays on disk
                // but nothing else is updated.
                Action findAction = DollAnimations.findAction(mainActivity2, dollId, (String) ((MutableState) this.window).getValue());
                if (findAction != null) {
                    String absolutePath2 = file2.getAbsolutePath();
                    Intrinsics.checkNotNullExpressionValue(absolutePath2, "getAbsolutePath(...)");
                    Action updated = Action.copy$default(findAction, null, null, null, null, null, 0, false, false, null, absolutePath2, 0.0f, null, 14335);
                    DollAnimations.updateAction(mainActivity2, dollId, updated);
                    mutableState.setValue(updated);
                    mainActivity2.runOnUiThread(new MainTask(mainActivity2, 0));
                    return;
                }
                return;
            default:
                MainActivity mainActivity3 = (MainActivity) this.activity;
                if (!list.isEmpty()) {
                    Function1 function1 = (Function1) this.window;
                    // Here the flag is also forwarded to AppendFramesTask, besides deciding
                    // whether the empty-list dialog is shown.
                    new Thread(new AppendFramesTask(mainActivity3, (String) this.targetDir, (String) this.callback, list, function1, z), "dh-anim-import").start();
                    return;
                } else {
                    if (z) {
                        OverlayHelper.showInfoDialog(mainActivity3, "导入失败", "没能读取选中的文件，请重试。");
                        return;
                    }
                    return;
                }
        }
    }
}
