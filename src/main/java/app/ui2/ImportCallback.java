/*
 * Bridges two outside events to the main activity. An enabled state change attaches and refreshes
 * the overlay unless the activity is finishing. A finished file pick either starts a background
 * import of the chosen paths, or shows a failure dialog.
 */
package app.ui2;

import app.backdrop.BooleanCallback;
import app.backdrop.OverlayUtils;
import app.core.OverlayHelper;
import app.crop.FilePickListener;
import com.norroren.app.MainActivity;

import java.util.List;

public final class ImportCallback implements FilePickListener, BooleanCallback {
	public final MainActivity activity;

	public ImportCallback(MainActivity mainActivity) {
		this.activity = mainActivity;
	}

	@Override // app.backdrop.BooleanCallback
	public void onStateChanged(boolean enabled) {
		if (enabled) {
			MainActivity activity = this.activity;
			if (!activity.isFinishing()) {
				OverlayUtils.attach(activity);
				activity.refreshOverlay();
			}
		}
	}

	@Override // app.crop.FilePickListener
	public void onSelectionChanged(List itemPaths, boolean showError) {
		// An empty selection with showError false is a silent cancel, so no dialog is shown and no
		// thread starts.
		if (itemPaths.isEmpty()) {
			if (showError) {
				OverlayHelper.showInfoDialog(this.activity, "导入失败", "没能读取选中的文件，请重试。");
				return;
			}
			return;
		}
		// The import runs on its own named thread, so the caller is not blocked; the runnable gets
		// the same activity and path list.
		new Thread(new TaskRunnable(2, this.activity, itemPaths), "dh-doll-import").start();
	}
}
