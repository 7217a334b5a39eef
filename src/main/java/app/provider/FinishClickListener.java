/*
 * Click handler for header back buttons that calls ProviderNavigation.goBack on the held activity.
 */
package app.provider;

import android.app.Activity;
import android.view.View;

/** 标题栏返回按钮：关闭当前页 */
public final class FinishClickListener implements View.OnClickListener {

    public final Activity activity;
	public final int mode;

    public FinishClickListener(Activity activity, int mode) {
		this.mode = mode;
        this.activity = activity;
    }

    @Override public final void onClick(View v) {
		// Mode 0 and every other mode take the same path.
		switch (mode) {
			case 0: {
				ProviderNavigation.goBack(activity);
				break;
			}
			default: {
				ProviderNavigation.goBack(activity);
			}
		}
    }
}
