/*
 * Performs one of two background jobs for an action, chosen by mode, and hands the outcome to a
 * Compose state through a task run on the UI thread. Mode 0 duplicates the action through
 * DollStore and posts a TaskRunnable built from the copy. Any other mode packs the action into a
 * zip under an export folder. The zip holds a JSON manifest first, then each frame file under a
 * numbered name, then the optional asset file. The outcome is wrapped in an ExportResult and
 * posted through StateResultTask. It is either a zip path with a status message or an empty path
 * with an error text.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import android.app.Activity;

import app.core.StreamUtil;
import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.DollStore;
import app.doll.PlacementPrefs;
import app.tasks.ExportResult;
import app.tasks.TaskRunnable;

import com.norroren.app.MainActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;


import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ActionExportTask implements Runnable {
    /**
     * Selects the job in run(): 0 duplicates the action, and any other value exports it.
     */
    public final int mode;

    public final MainActivity activity;

    public final String actionId;

    /**
     * Compose state handed, together with the outcome, to the task posted on the UI thread.
     */
    public final MutableState onResult;

    /**
     * Only its id is read. In both modes it is passed as the second id argument, after actionId.
     */
    public final Action action;

    public ActionExportTask(MainActivity activity, String actionId, Action action, MutableState onResult, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.actionId = actionId;
        this.action = action;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                String dollId = this.action.id;
                final Activity activity = this.activity;
                // The copy is made on the calling thread. Only the TaskRunnable built from it with
                // mode 1 is run on the UI thread.
                Action origin = DollStore.duplicateAction(activity, this.actionId, dollId);
                MutableState onResult = this.onResult;
                activity.runOnUiThread(new TaskRunnable(origin, activity, onResult, 1));
                return;
            default:
                final MainActivity activity2 = this.activity;
                File ext = activity2.getExternalFilesDir(null);
                // getExternalFilesDir returns null when shared storage is unavailable, so the
                // app-private files dir is the fallback root.
                File root = ext == null ? activity2.getFilesDir() : ext;
                File exportDir = new File(root, "export");
                String dollId2 = this.action.id;
                final String dollId3 = this.actionId;
                ExportResult result;
                String errorMessage;
                // An empty or null actionId, or an action with a null id, ends early with an empty
                // path and an error message, and no file is created.
                if (dollId3 == null || dollId3.length() == 0 || dollId2 == null) {
                    errorMessage = "没有指定动作。";
                    result = new ExportResult("", errorMessage);
                }
                else {
                    // The action is looked up again by id. A null result takes the not-found
                    // branch at the bottom, which reports that the action no longer exists.
                    Action action = DollAnimations.findAction(activity2, dollId3, dollId2);
                    if (action != null) {
                        String assetPath = action.assetPath;
                        String actionId = action.id;
                        List frames = action.frames;
                        // exists() is checked first because mkdirs() returns false for a directory
                        // that is already there.
                        if (exportDir.exists() || exportDir.mkdirs()) {
                            String name = action.name;
                            // Replaces each of the characters \ / : * ? " < > | with an
                            // underscore, so a name like a/b:c becomes a_b_c. A blank result falls
                            // back to action, giving action.zip.
                            String safeName = Pattern.compile("[\\\\/:*?\"<>|]").matcher(name).replaceAll("_");
                            File zipFile = new File(exportDir, (StringsKt.isBlank(safeName) ? "action" : safeName).concat(".zip"));
                            try {
                                // FileOutputStream truncates an earlier zip of the same name, so
                                // re-exporting replaces it. The streams are closed through the
                                // ZipOutputStream's try block.
                                FileOutputStream out = new FileOutputStream(zipFile);
                                BufferedOutputStream bout = new BufferedOutputStream(out, 8192);
                                try (ZipOutputStream zip = new ZipOutputStream(bout)) {
                                    JSONObject manifest = new JSONObject();
                                    manifest.put("format", "norroren-action");
                                    manifest.put("version", 1);
                                    manifest.put("name", name);
                                    manifest.put("desc", action.desc);
                                    manifest.put("fps", action.fps);
                                    manifest.put("loop", action.loop);
                                    manifest.put("engine", action.engine);
                                    // Layout and trigger prefs are turned into JSON text and
                                    // parsed again so they nest as objects rather than strings.
                                    // Text that is not a JSON object throws and lands in the
                                    // failure branch.
                                    String layoutJson = PlacementPrefs.loadLayout(activity2, dollId3, actionId).toJson();
                                    manifest.put("display", new JSONObject(layoutJson));
                                    String triggerJson = PlacementPrefs.loadTriggers(activity2, dollId3, actionId).toJson();
                                    manifest.put("binding", new JSONObject(triggerJson));
                                    // frame entries are named by their zero-padded index, keeping a short source extension
                                    List manifestFrames = new ArrayList();
                                    int total = frames.size();
                                    int i = 0;
                                    while (i < total) {
                                        String digits = String.valueOf(i);
                                        // Left-pads the index to four digits: 7 becomes 0007 and
                                        // 42 becomes 0042. Indices from 10000 upward are used as
                                        // they are.
                                        if (digits.length() < 4) {
                                            if (digits.length() == 3) {
                                                digits = "0" + digits;
                                            }
                                            else if (digits.length() == 2) {
                                                digits = "00" + digits;
                                            }
                                            else if (digits.length() == 1) {
                                                digits = "000" + digits;
                                            }
                                            else {
                                                digits = "0000";
                                            }
                                        }
                                        String next = (String)frames.get(i);
                                        String name2 = new File(next).getName();
                                        // The extension is taken from the source file name's last
                                        // dot and lowercased. A missing or trailing dot gives
                                        // .png. For example, frame 3 from /sd/a/Walk.JPG is named
                                        // frames/0003.jpg.
                                        int dot = StringsKt.lastIndexOf(name2, '.', name2.length() - 1, false);
                                        String extension;
                                        if (dot >= 0 && dot != name2.length() - 1) {
                                            extension = name2.substring(dot).toLowerCase(Locale.ROOT);
                                            int length = extension.length();
                                            // Only extensions of 2 to 6 characters, counting the
                                            // dot, are kept, such as .gif or .jpeg. A longer one
                                            // like .verylong (9 characters) becomes .png.
                                            if (2 > length || length >= 7) {
                                                extension = ".png";
                                            }
                                        }
                                        else {
                                            extension = ".png";
                                        }
                                        // manifestFrames stays index-aligned with frames, and the
                                        // copy loop below reuses these names by the same index.
                                        manifestFrames.add("frames/" + digits + extension);
                                        i++;
                                    }
                                    manifest.put("frames", new JSONArray(manifestFrames));
                                    // The manifest is written first, as UTF-8 JSON indented by two
                                    // spaces.
                                    zip.putNextEntry(new ZipEntry("norroren-action.json"));
                                    String json = manifest.toString(2);
                                    byte[] manifestBytes = json.getBytes(Charsets.UTF_8);
                                    zip.write(manifestBytes);
                                    zip.closeEntry();
                                    // A frame whose source file is gone is skipped but stays
                                    // listed in the manifest. missing counts such frames for the
                                    // result message.
                                    int missing = 0;
                                    int index = 0;
                                    int total2 = frames.size();
                                    while (index < total2) {
                                        File frame = new File((String)frames.get(index));
                                        if (!frame.isFile()) {
                                            missing++;
                                        }
                                        else {
                                            zip.putNextEntry(new ZipEntry((String)manifestFrames.get(index)));
                                            try (FileInputStream ins = new FileInputStream(frame)) {
                                                StreamUtil.copy(ins, zip);
                                            }
                                            zip.closeEntry();
                                        }
                                        ++index;
                                    }
                                    // A null assetPath would throw here inside the try and end as
                                    // an export failure. An asset path that is not an existing
                                    // file is skipped without a message. The asset keeps its own
                                    // file name under asset/.
                                    if (assetPath.length() > 0) {
                                        File asset = new File(assetPath);
                                        if (asset.isFile()) {
                                            zip.putNextEntry(new ZipEntry("asset/" + asset.getName()));
                                            try (FileInputStream ins = new FileInputStream(asset)) {
                                                StreamUtil.copy(ins, zip);
                                            }
                                            zip.closeEntry();
                                        }
                                    }
                                    // The zip path is returned in both cases. When frames are
                                    // missing, the message gives their count instead of the path.
                                    if (missing > 0) {
                                        String loss = "已导出，但有 " + missing + " 帧的源文件找不到了，包里会缺这些帧。";
                                        result = new ExportResult(zipFile.getAbsolutePath(), loss);
                                    }
                                    else {
                                        result = new ExportResult(zipFile.getAbsolutePath(), "已导出到 " + zipFile.getAbsolutePath());
                                    }
                                }
                            }
                            catch (Throwable throwable) {
                                try {
                                    // Any failure, whether I/O or JSON, removes the partial zip.
                                    // The error text falls back to the exception's simple class
                                    // name when the exception has no message.
                                    zipFile.delete();
                                }
                                catch (Throwable ignored) {
                                }
                                String message = throwable.getMessage();
                                errorMessage = "导出失败：" + (message == null ? throwable.getClass().getSimpleName() : message);
                                result = new ExportResult("", errorMessage);
                            }
                        }
                        else {
                            errorMessage = "建不了导出目录：" + exportDir.getAbsolutePath();
                            result = new ExportResult("", errorMessage);
                        }
                    }
                    else {
                        errorMessage = "这个动作已经不存在了。";
                        result = new ExportResult("", errorMessage);
                    }
                }
                MutableState onResult2 = this.onResult;
                // Every outcome reached above, success or error, is delivered through
                // StateResultTask mode 0 on the UI thread.
                activity2.runOnUiThread(new StateResultTask(0, result, onResult2));
                return;
        }
    }
}
