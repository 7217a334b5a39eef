package app.ui2;

import android.os.Environment;
import androidx.compose.runtime.MutableState;

import app.core.ModelStore;
import app.core.OverlayHelper;
import app.doll.Action;
import app.doll.DollStore;
import app.quamera.ModelFiles;
import com.norroren.app.MainActivity;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Confirm buttons of the actions page's copy and export sheets; kind 1 duplicates the action (new
 * id, " 副本" name, copied frames) and bumps the refresh counter held in extra; kind 0 writes the
 * action's files (its frames, or its resource file) into a zip under the download folder on a
 * background thread and puts the outcome text into extra. Both close the sheet by clearing target.
 */
public final class ExportOrDuplicateRunnable implements Function0 {
    public final Action action;
    public final MutableState target;
    public final MainActivity activity;
    public final String dollId;
    public final MutableState extra;
    public final int kind;

    public ExportOrDuplicateRunnable(Action action, MutableState target, MainActivity activity, String dollId, MutableState extra, int kind) {
        this.action = action;
        this.target = target;
        this.activity = activity;
        this.dollId = dollId;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // The sheet closes before the null check, so a tap with no action still dismisses it.
        this.target.setValue(null);
        if (this.action == null) {
            return Unit.INSTANCE;
        }
        switch (this.kind) {
            case 1:
                // In kind 1, extra must hold a Number because its value is cast and incremented.
                // In kind 0 it receives a String, so one state should not serve both kinds.
                DollStore.duplicateAction(this.activity, this.dollId, this.action.id);
                // The overlay reload and the global counter are bumped as well as the page's own
                // counter.
                OverlayHelper.requestReload(this.activity);
                ReloadCounter.increment();
                this.extra.setValue(((Number) this.extra.getValue()).intValue() + 1);
                return Unit.INSTANCE;
            case 0: {
                // These are copied into locals so the background thread captures only these three
                // values.
                final Action source = this.action;
                final MainActivity host = this.activity;
                final MutableState result = this.extra;
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // File reading and zipping stay off the main thread. Only the finished
                        // text is posted back, and the state is written inside runOnUiThread.
                        final String text = exportAction(source);
                        host.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                result.setValue(text);
                            }
                        });
                    }
                }, "dh-action-export").start();
                return Unit.INSTANCE;
            }
            default:
                // Only kinds 0 and 1 are valid; any other value throws when the button is pressed.
                throw new IllegalStateException("ExportOrDuplicateRunnable: no body for kind " + this.kind);
        }
    }

    /** Zips the action's frames (numbered f0000...) or its resource file; returns the text to show. */
    public static String exportAction(Action action) {
        List<File> files = new ArrayList<>();
        // Frame paths that no longer point to a regular file are skipped without a message.
        for (String path : action.frames) {
            File file = new File(path);
            if (file.isFile()) {
                files.add(file);
            }
        }
        // The resource file is used only when no frame file exists, so an action with frames never
        // exports its resource.
        if (files.isEmpty() && action.assetPath.length() > 0 && new File(action.assetPath).isFile()) {
            files.add(new File(action.assetPath));
        }
        if (files.isEmpty()) {
            return "这个动作还没有可导出的文件。";
        }
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Norroren\u6a21\u578b");
        // An existing folder is reused; the export stops only when the folder is missing and
        // cannot be created.
        if (!dir.exists() && !dir.mkdirs()) {
            return "无法创建输出目录：" + dir.getAbsolutePath();
        }
        // The millisecond suffix keeps repeated exports of the same action from overwriting each
        // other: "<sanitized name>-<millis>.zip".
        File zip = new File(dir, ModelStore.sanitizeId(action.name) + "-" + System.currentTimeMillis() + ".zip");
        byte[] buffer = new byte[8192];
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(zip))) {
            int index = 0;
            for (File file : files) {
                String number = String.valueOf(index);
                // Pads to at least four digits: index 7 becomes "0007", while 12345 stays "12345".
                // Entry names therefore sort in frame order only up to 10000 files.
                while (number.length() < 4) {
                    number = "0".concat(number);
                }
                out.putNextEntry(new ZipEntry("f" + number + "." + ModelFiles.extension(file.getPath())));
                try (InputStream in = new FileInputStream(file)) {
                    int read;
                    // The loop ends when read returns -1 at end of stream; the buffer is never
                    // empty, so read does not return 0 here.
                    while ((read = in.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                }
                out.closeEntry();
                index++;
            }
        } catch (Throwable t) {
            // Any failure deletes the partly written zip, so only complete archives are left in
            // the folder.
            zip.delete();
            return "导出失败：" + t.getMessage();
        }
        return "已导出 " + files.size() + " 个文件到 " + zip.getAbsolutePath();
    }
}
