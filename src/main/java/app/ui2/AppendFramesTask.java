/*
 * Appends newly imported frames to the end of an existing action's frame folder. run() imports the
 * given files into a temporary sibling folder, then moves each produced frame to the next free
 * numbered name after the existing frames. It then removes the temporary folder and the input
 * files, and posts a SpriteImportTask to the UI thread with the list of placed paths.
 */
package app.ui2;

import app.doll.Action;
import app.doll.DollAnimations;
import app.doll.FrameImportShims;
import app.ui5.ImportResult;
import kotlin.collections.EmptyList;
import com.norroren.app.MainActivity;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class AppendFramesTask implements Runnable {

    public final MainActivity activity;
    public final String folder;
    public final String name;
    /**
     * Input paths for the frame importer; run() deletes each of them after placing frames, whether
     * or not the import produced anything.
     */
    public final List<String> files;
    public final Function1 callback;
    public final boolean keepOriginal;

    public AppendFramesTask(MainActivity activity, String folder, String name, List<String> files, Function1 callback, boolean keepOriginal) {
        this.activity = activity;
        this.folder = folder;
        this.name = name;
        this.files = files;
        this.callback = callback;
        this.keepOriginal = keepOriginal;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        String folder = this.folder;
        String name = this.name;
        File actionDir = DollAnimations.getActionDir(activity, folder, name);
        // Import into a sibling temp dir, then move only the NEW frames to the end.
        File tempDir = new File(actionDir.getParentFile(), name + "__append_" + System.currentTimeMillis());
        ImportResult parsed = FrameImportShims.importFrames(activity, this.files, tempDir);

        ArrayList<String> moved = new ArrayList<>();
        // With no matching action, or an action without a frame list, the existing count is zero,
        // so numbering starts at i0000.
        Action existing = DollAnimations.findAction(activity, folder, name);
        List existingFrames = existing != null ? existing.frames : null;
        if (existingFrames == null) {
            existingFrames = EmptyList.INSTANCE;
        }
        int idx = 0;
        for (Object item : (Iterable) parsed.owner) {
            String src = (String) item;
            int num = idx + 1;
            // Target number is the existing frame count plus this frame's position among the new
            // ones: with 3 existing frames the first new frame aims at i0003.png and the second at
            // i0004.png.
            int i = existingFrames.size() + idx;
            File dest = new File(actionDir, String.format("i%04d.png", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
            // If that name is taken the number keeps rising until a free name is found, so no
            // existing frame is overwritten.
            while (dest.exists()) {
                i++;
                dest = new File(actionDir, String.format("i%04d.png", Arrays.copyOf(new Object[]{Integer.valueOf(i)}, 1)));
            }
            File srcFile = new File(src);
            // The counter advances before the move is tried, so a frame that fails to move still
            // uses up its slot.
            idx = num;
            try {
                // Rename is tried first and copy with overwrite off is the fallback; any exception
                // skips the frame without adding it to the moved list.
                if (!srcFile.renameTo(dest)) {
                    FilesKt.copyTo(srcFile, dest, false, 8192);
                }
            } catch (Throwable e) {
                continue;
            }
            moved.add(dest.getAbsolutePath());
        }
        // Also removes sources that were copied rather than renamed.
        FilesKt.deleteRecursively(tempDir);
        for (String p : this.files) {
            try {
                new File(p).delete();
            } catch (Throwable th) {
            }
        }
        activity.runOnUiThread(new SpriteImportTask(activity, folder, name, moved, parsed, this.callback, this.keepOriginal));
    }
}
