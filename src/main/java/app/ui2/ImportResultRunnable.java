/*
 * Reports an import outcome on demand. Both cases bump the reload counter, then show an info
 * dialog with the result message. Case 0 uses a failure title and any other case index a success
 * title.
 */
package app.ui2;

import app.core.OverlayHelper;
import com.norroren.app.MainActivity;

public final class ImportResultRunnable implements Runnable {

	public final int caseIndex;
	public final MainActivity activity;
	public final app.quamera.ImportResult result;

	public ImportResultRunnable(MainActivity mainActivity, app.quamera.ImportResult importResult, int caseIndex) {
		this.caseIndex = caseIndex;
		this.activity = mainActivity;
		this.result = importResult;
	}

	@Override
	public final void run() {
		switch (this.caseIndex) {
			case 0:
				// The counter advances before the dialog in both branches, even after a failed
				// import.
				ReloadCounter.increment();
				app.quamera.ImportResult result = this.result;
				OverlayHelper.showInfoDialog(this.activity, "没导入成功", (String) result.message);
				return;
			default:
				ReloadCounter.increment();
				app.quamera.ImportResult result2 = this.result;
				OverlayHelper.showInfoDialog(this.activity, "已导入", (String) result2.message);
				return;
		}
	}
}
