package app.ui3;

import android.app.Activity;

import app.crop.FilePickListener;
import app.sheet.ImportDialogs;
import app.ui.DispatchAction2;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import kotlin.io.FilesKt;

/**
 * The provider-data import pick: reads each picked file and hands bytes and names to the import
 * dialogs (DispatchAction2 kind 10); a file that can't be read goes on as null, which the dialogs
 * report.
 */
public final class FileImportCallback implements FilePickListener {
    public final Activity activity;

    public FileImportCallback(Activity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSelectionChanged(List files, boolean showError) {
        // An empty pick dispatches nothing. The message shows only when the picker flags an error.
        if (files.isEmpty()) {
            if (showError) {
                ImportDialogs.showMessage(this.activity, "无法导入", "没能读取选中的文件，请重试。");
            }
            return;
        }
        ArrayList bytes = new ArrayList();
        ArrayList names = new ArrayList();
        for (Object path : files) {
            File file = new File((String) path);
            byte[] data;
            try {
                data = FilesKt.readBytes(file);
            } catch (Throwable t) {
                // Any failure, not only I/O, leaves a null entry, so bytes and names stay
                // index-aligned, one entry per picked path.
                data = null;
            }
            bytes.add(data);
            names.add(file.getName());
        }
        new DispatchAction2(this.activity, bytes, names, 10).invoke();
    }
}
