/*
 * Runs one small job on MainActivity chosen by id: 0 requests an overlay reload, 1 and 2 both
 * import pending files, and any other id refreshes the feature controller. Exceptions from the
 * import and refresh jobs are caught and discarded, while the reload in case 0 has no such guard.
 */
package app.ui2;

import kotlin.ResultKt;
import app.provider.FeatureController;
import com.norroren.app.MainActivity;
import app.core.OverlayHelper;

/**
 * 投递给 {@link MainActivity} 的小任务，按 id 决定要做的事；出错时吞掉异常。
 */
public final class MainTask implements Runnable {

	public final int id;
	public final MainActivity activity;

	public MainTask(MainActivity activity, int id) {
		this.id = id;
		this.activity = activity;
	}

	@Override
	public final void run() {
		MainActivity mainActivity = activity;
		switch (id) {
			case 0:
				OverlayHelper.requestReload(mainActivity);
				break;
			case 1: {
				int defaultIndex = MainActivity.DEFAULT_INDEX;
				try {
					mainActivity.importPendingFiles();
				} catch (Throwable e) {
					ResultKt.createFailure(e);
				}
				break;
			}
			case 2: {
				int defaultIndex = MainActivity.DEFAULT_INDEX;
				try {
					mainActivity.importPendingFiles();
				} catch (Throwable e) {
					ResultKt.createFailure(e);
				}
				break;
			}
			default: {
				int defaultIndex = MainActivity.DEFAULT_INDEX;
				try {
					FeatureController.refresh(mainActivity);
				} catch (Throwable e) {
					ResultKt.createFailure(e);
				}
			}
		}
	}
}
