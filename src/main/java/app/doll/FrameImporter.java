package app.doll;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Movie;
import app.ui5.ImportResult;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 把用户选的图片 / 动图拆成帧图：按顺序写成 dir/i0001.png、i0002.png…（最多 120 帧）。
 * 结果是 ImportResult(帧路径, 帧率, 说明, 是否成功)。
 */
public final class FrameImporter {
    public static final FrameImporter INSTANCE = new FrameImporter();
    public static final int MAX_FRAMES = 120;
    public static final int DEFAULT_FPS = 12;
    /** 单边最大像素，超出时等比缩小。 */
    public static final int MAX_SIDE = 1024;

    private FrameImporter() {
    }

    /**
     * Items may be File objects or anything whose string form is a path. Null becomes an empty
     * path.
     */
    private static String pathOf(Object item) {
        if (item instanceof File) {
            return ((File) item).getAbsolutePath();
        }
        return item == null ? "" : String.valueOf(item);
    }

    private static Bitmap limit(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int side = Math.max(w, h);
        if (side <= MAX_SIDE) {
            return bitmap;
        }
        // Example: 2048×1536 gives scale 0.5 and 1024×768. max(1, …) keeps a very thin side from
        // rounding to 0.
        float scale = MAX_SIDE / (float) side;
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(w * scale)), Math.max(1, Math.round(h * scale)), true);
        // Only the source is recycled, never the returned bitmap.
        if (scaled != bitmap) {
            bitmap.recycle();
        }
        return scaled;
    }

    private static String writeFrame(File dir, int index, Bitmap bitmap) throws Exception {
        // Names use a 1-based index padded to four digits, e.g. i0001.png, so name order matches
        // frame order.
        File out = new File(dir, String.format(Locale.ROOT, "i%04d.png", index));
        FileOutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        } finally {
            stream.close();
        }
        return out.getAbsolutePath();
    }

    private static boolean isGif(File file) {
        try {
            InputStream in = new FileInputStream(file);
            try {
                byte[] head = new byte[3];
                // A file that is unreadable or shorter than three bytes is not a GIF.
                return in.read(head) == 3 && head[0] == 'G' && head[1] == 'I' && head[2] == 'F';
            } finally {
                in.close();
            }
        } catch (Throwable ignored) {
            return false;
        }
    }

    /** GIF 按帧率采样成若干帧。 */
    private static int importGif(File file, File dir, List<String> frames, int fps) throws Exception {
        InputStream in = new FileInputStream(file);
        Movie movie;
        try {
            movie = Movie.decodeStream(in);
        } finally {
            in.close();
        }
        if (movie == null || movie.width() <= 0 || movie.height() <= 0) {
            return 0;
        }
        // A GIF with no reported duration still yields one frame at t = 0.
        int duration = movie.duration() > 0 ? movie.duration() : 1000 / fps;
        // At 12 fps the step is 83 ms, so a 1000 ms GIF gives 13 frames (t = 0, 83, …, 996).
        int step = 1000 / fps;
        int written = 0;
        // The cap is shared with frames written from earlier files.
        for (int t = 0; t < duration && frames.size() < MAX_FRAMES; t += step) {
            Bitmap frame = Bitmap.createBitmap(movie.width(), movie.height(), Bitmap.Config.ARGB_8888);
            movie.setTime(t);
            movie.draw(new Canvas(frame), 0f, 0f);
            frame = limit(frame);
            // The index is frames.size() + 1 so numbering continues across files.
            frames.add(writeFrame(dir, frames.size() + 1, frame));
            // By this point frame refers to the scaled bitmap; limit already recycled the unscaled
            // one.
            frame.recycle();
            written++;
        }
        return written;
    }

    /** 导入一组图片为帧（动图按帧拆开）；文件名顺序即帧顺序。 */
    public ImportResult importFiles(Context context, List<?> files, File dir) throws Exception {
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return new ImportResult(new ArrayList<String>(), DEFAULT_FPS, "没法创建导入目录。", false);
        }
        ArrayList<String> frames = new ArrayList<>();
        int skipped = 0;
        // 压缩包先按 SettingsReader 的规则解开（条目数、大小、路径、嵌套都有限制），里面的文件排在压缩包原来的位置上
        ArrayList<String> paths = new ArrayList<>();
        for (Object item : files) {
            paths.add(pathOf(item));
        }
        File unzipDir = new File(dir, ".unzip");
        Expanded expanded = SettingsReader.unpackImportSources(context, paths, unzipDir);
        if (expanded.error != null) {
            DollStore.deleteRecursively(unzipDir);
            return new ImportResult(frames, DEFAULT_FPS, SettingsReader.importErrorMessage(expanded.error), false);
        }
        for (Object item : (List<?>) expanded.items) {
            if (frames.size() >= MAX_FRAMES) {
                break;
            }
            File file = new File(((ImportItem) item).absPath);
            if (!file.isFile()) {
                skipped++;
                continue;
            }
            try {
                if (isGif(file)) {
                    // A GIF that yields no frames falls through and is decoded as a still image.
                    if (importGif(file, dir, frames, DEFAULT_FPS) > 0) {
                        continue;
                    }
                }
                Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
                if (bitmap == null) {
                    skipped++;
                    continue;
                }
                bitmap = limit(bitmap);
                frames.add(writeFrame(dir, frames.size() + 1, bitmap));
                bitmap.recycle();
            } catch (OutOfMemoryError oom) {
                skipped++;
            }
        }
        // The unpack directory is removed on both the error path and the normal path.
        DollStore.deleteRecursively(unzipDir);
        if (frames.isEmpty()) {
            return new ImportResult(frames, DEFAULT_FPS, "没有读出任何可用的帧。", false);
        }
        String message = "导入了 " + frames.size() + " 帧" + (skipped > 0 ? "，跳过 " + skipped + " 个读不出的文件" : "")
                + (frames.size() >= MAX_FRAMES ? "（最多 " + MAX_FRAMES + " 帧）" : "") + "。";
        return new ImportResult(frames, DEFAULT_FPS, message, true);
    }

    /**
     * Same as importFiles.
     */
    public ImportResult importFrames(Context context, List<?> files, File dir) throws Exception {
        return importFiles(context, files, dir);
    }
}
