/*
 * Click handler that removes the entry at index apkList from the snapshot list and saves the rest
 * through ActionEditorDialog.saveTalkLines under host. It then raises the token state by one so
 * its readers recompose. An index outside the list makes remove throw before anything is saved.
 */
package app.ui2;

import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.SnapshotStateList;

public final class RemoveLayerAction implements Function0 {
	public final SnapshotStateList activity;
	public final int apkList;
	public final String host;
	public final MainActivity launcherSettings;
	public final MutableState token;

	public RemoveLayerAction(SnapshotStateList activity, int apkList, MainActivity launcherSettings, String host, MutableState token) {
		this.activity = activity;
		this.apkList = apkList;
		this.launcherSettings = launcherSettings;
		this.host = host;
		this.token = token;
	}

	@Override public final Object invoke() {
		int idx = apkList;
		activity.remove(idx);
		ActionEditorDialog.saveTalkLines(launcherSettings, host, activity);
		MutableState ts = token;
		ts.setValue(Integer.valueOf(((Number) ts.getValue()).intValue() + 1));
		return Unit.INSTANCE;
	}
}
