package com.norroren.app;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.OpenableColumns;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.Toast;

import app.crop.FilePickListener;
import app.crop.PickFileHolder;
import app.ui2.BackgroundTask;
import app.ui2.TaskRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Transparent picker: opens the system document picker, copies each picked file into the app's
 * cache on a worker thread, then hands the local paths to the callback set by PickFileLauncher.
 * With a request set instead, it picks one image, stores it under targetName and passes its path
 * to the request. With an attachment request (options), it picks one image and reads it on a worker
 * thread (app.ui2.BackgroundTask 6: copied under filesDir/picked), then hands the result over.
 */
public final class PickFileActivity extends Activity {
    public static final PickFileHolder holder = new PickFileHolder();
    public static final PickFileHolder Companion = holder;

    /** Receives the picked files; set by PickFileLauncher.setCallback. */
    public static FilePickListener callback;
    /** Paths picked while no callback was set, and whether some file failed. */
    public static List pendingResults;
    public static Boolean pendingResult;

    /** Single-image request: gets the stored image's path. */
    public static Function1 request;
    public static PickFileHolder pending;
    /** Attachment request (the chat's 图片): a Function3 that gets the picked file's error, stored image path or text. */
    public static Object options;
    /** File name (without extension) the requested image is stored under. */
    public static String targetName;
    /** Pref key the picked image is meant for. */
    public static String pendingPickTarget;
    /** Folder under filesDir that picked images are copied into. */
    public static final String imageDir = "picked";

    private static final int REQUEST_FILES = 91;
    private static final int REQUEST_IMAGE = 92;

    private boolean multiple;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the picker is already open and its result comes back to this instance, so
        // a second picker is not launched.
        if (savedInstanceState != null) {
            return;
        }
        Intent intent = getIntent();
        multiple = intent != null && intent.getBooleanExtra("dh_pick_multi", false);
        try {
            // A pending request or attachment uses the image picker, unless dh_pick_files forces
            // the general file picker.
            if ((request != null || options != null) && (intent == null || !intent.getBooleanExtra("dh_pick_files", false))) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
                pick.setType("image/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                startActivityForResult(pick, REQUEST_IMAGE);
            } else {
                Intent pick = new Intent(Intent.ACTION_OPEN_DOCUMENT);
                pick.setType("*/*");
                pick.addCategory(Intent.CATEGORY_OPENABLE);
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, multiple);
                startActivityForResult(pick, REQUEST_FILES);
            }
        } catch (Throwable e) {
            Toast.makeText(this, "无法打开文件选择器", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ArrayList<Uri> uris = new ArrayList<>();
        if (resultCode == RESULT_OK && data != null) {
            // Multiple picks arrive as ClipData. A single pick may arrive only as getData().
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    uris.add(clip.getItemAt(i).getUri());
                }
            } else if (data.getData() != null) {
                uris.add(data.getData());
            }
        }
        // On cancel or an empty pick, both requests are cleared so a later pick cannot reach a
        // stale callback. The static callback is left as it is.
        if (uris.isEmpty()) {
            request = null;
            options = null;
            finish();
            return;
        }
        // The attachment request is taken and cleared before the worker starts. This activity does
        // not finish here.
        if (requestCode == REQUEST_IMAGE && options != null) {
            Object onAttached = options;
            options = null;
            new Thread(new BackgroundTask(this, uris.get(0), null, onAttached, 6), "dh-pick-attach").start();
            return;
        }
        if (requestCode == REQUEST_IMAGE) {
            // Cleared before invoking, so the request fires at most once.
            Function1 onPicked = request;
            request = null;
            // This single image is copied on the calling thread, not on a worker.
            String path = importUri(true, uris.get(0));
            if (path == null) {
                Toast.makeText(this, "图片导入失败", Toast.LENGTH_SHORT).show();
            } else if (onPicked != null) {
                onPicked.invoke(path);
            }
            finish();
            return;
        }
        // Several files are copied off the UI thread.
        new Thread(new TaskRunnable(18, this, uris), "dh-pick-import").start();
    }

    /** Shows a spinner while the picked files are copied. Safe to call from any thread. */
    public final void showLoading() {
        // setContentView must run on the UI thread. A worker may call this method.
        runOnUiThread(() -> {
            FrameLayout root = new FrameLayout(this);
            ProgressBar progress = new ProgressBar(this);
            root.addView(progress, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
            setContentView(root);
        });
    }

    /**
     * Copies uri into the app's storage and returns the local path, or null when it cannot be read.
     * As the requested image it goes to filesDir/picked/&lt;targetName&gt;; otherwise into the cache
     * under its display name.
     */
    public final String importUri(boolean asRequestedImage, Uri uri) {
        try {
            String name = displayName(uri);
            File dir;
            if (asRequestedImage) {
                dir = new File(getFilesDir(), imageDir);
                // A null or empty targetName falls back to "image". With targetName "avatar" the
                // name becomes "avatar_<millis>.png". The extension is always .png, whatever the
                // source format.
                String base = targetName != null && targetName.length() != 0 ? targetName : "image";
                name = base + "_" + System.currentTimeMillis() + ".png";
            } else {
                // Each import gets its own timestamped cache folder, so equal display names from
                // separate imports do not overwrite each other.
                dir = new File(getCacheDir(), "picked_" + System.currentTimeMillis());
            }
            // Returns null if the folder is missing and cannot be created.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                return null;
            }
            File out = new File(dir, name);
            InputStream in = getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            try (InputStream input = in; OutputStream output = new FileOutputStream(out)) {
                byte[] buffer = new byte[65536];
                int n;
                // read returns -1 at end of stream, which ends the loop.
                while ((n = input.read(buffer)) > 0) {
                    output.write(buffer, 0, n);
                }
            }
            return out.getAbsolutePath();
        } catch (Throwable e) {
            // Any failure during opening or copying yields null.
            return null;
        }
    }

    /** Whether uri is an image, by its MIME type or else by its file name. */
    public final boolean isImage(Uri uri, String mime) {
        // A mime type passed in wins over the resolver's. The file name is checked only when
        // neither gives a type.
        String type = mime != null ? mime : getContentResolver().getType(uri);
        if (type != null) {
            return type.startsWith("image/");
        }
        String name = displayName(uri).toLowerCase();
        return name.endsWith(".png") || name.endsWith(".jpg") || name.endsWith(".jpeg")
                || name.endsWith(".webp") || name.endsWith(".gif") || name.endsWith(".bmp");
    }

    /** Delivers the copied paths (on the UI thread) and closes the picker. */
    public final void onFilesPicked(ArrayList paths, boolean someFailed) {
        if (someFailed) {
            Toast.makeText(this, "有文件没能读取", Toast.LENGTH_SHORT).show();
        }
        // With no listener set, the result is parked in pendingResults and pendingResult for later
        // pickup.
        FilePickListener listener = callback;
        if (listener != null) {
            listener.onSelectionChanged(paths, someFailed);
        } else {
            pendingResults = paths;
            pendingResult = Boolean.valueOf(someFailed);
        }
        finish();
    }

    /**
     * Falls back to the last path segment, then to "file".
     */
    private String displayName(Uri uri) {
        String name = null;
        try (Cursor cursor = getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                name = cursor.getString(0);
            }
        } catch (Throwable e) {
            name = null;
        }
        if (name == null || name.length() == 0) {
            String last = uri.getLastPathSegment();
            name = last != null ? last : "file";
        }
        // A '/' in the name would add a directory level under the target folder.
        return name.replace('/', '_');
    }
}
