/*
 * One-argument callback whose untyped fields are read differently per caseIndex. Case 0 saves a
 * preference for an action type and triggers reloads when enabled, or only shows a dialog
 * otherwise. Case 1 stores the checked value in state, updates the matching stored model's enabled
 * flag and refreshes the UI on the hosting activity. Any other case builds a SheetState from the
 * fields and the sheet value passed in.
 */
package app.ui2;

import androidx.compose.material3.SheetState;
import androidx.compose.material3.SheetValue;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.graphics.AndroidImageBitmap;
import android.app.Activity;

import app.backdrop.AnimConstants;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.DollStore;
import app.memory.ChatModel;
import app.ui3.StateRefreshTask;
import com.norroren.app.MainActivity;

import java.util.ArrayList;

import org.json.JSONArray;

import kotlin.jvm.functions.Function1;

public final class ToggleCallback implements Function1 {

	public final int caseIndex;
	public final boolean enabled;
	/**
	 * Field roles by case: source is the activity (0), a context (1) or an action (other); target
	 * is the action type, the model or an action; state is a counter, a boolean state or a
	 * callback.
	 */
	public final Object source;
	public final Object target;
	public final Object state;

	public ToggleCallback(boolean enabled, Object source, Object target, Object state, int caseIndex) {
		this.caseIndex = caseIndex;
		this.enabled = enabled;
		this.source = source;
		this.target = target;
		this.state = state;
	}

	@Override // Function1
	public final Object invoke(Object arg) {
		Unit unit = Unit.INSTANCE;
		Object source = this.source;
		Object state = this.state;
		boolean enabled = this.enabled;
		Object target = this.target;
		switch (this.caseIndex) {
			case 0:
				boolean checked = ((Boolean) arg).booleanValue();
				MainActivity activity = (MainActivity) source;
				// With enabled false the switch value is not saved, no reload is requested and no
				// counter moves.
				if (!enabled) {
					OverlayHelper.showInfoDialog(activity, "\u8fd8\u6ca1\u6709\u968f\u673a\u52a8\u4f5c", "\u300c\u52a8\u4f5c\u300d\u9875\u7684\u300c\u968f\u673a\u52a8\u4f5c\u300d\u7ec4\u662f\u7a7a\u7684\u3002\u5148\u65b0\u5efa\u4e00\u4e2a\u5e76\u52a0\u4e0a\u5e27\uff0c\u8fd9\u4e2a\u5f00\u5173\u624d\u80fd\u6253\u5f00\u3002");
				} else {
					String actionType = (String) target;
					AppPrefs.prefs(activity).edit().putBoolean(AppPrefs.key(actionType), checked).apply();
					OverlayHelper.requestReload(activity);
					MutableState mutableState = (MutableState) state;
					// The counter state and the reload counter are bumped after the write, so
					// anything keyed on them rereads the new preference.
					mutableState.setValue(Integer.valueOf(((Number) mutableState.getValue()).intValue() + 1));
					ReloadCounter.increment();
				}
				return unit;
			case 1:
				Boolean bool = (Boolean) arg;
				boolean booleanValue = bool.booleanValue();
				((MutableState) state).setValue(bool);
				Activity context = (Activity) source;
				if (enabled) {
					ChatModel model = (ChatModel) target;
					String modelId = model != null ? model.id : null;
					// A null model or id becomes "", so then only a stored model whose id is ""
					// can match.
					if (modelId == null) {
						modelId = "";
					}
					ArrayList models = DollStore.loadModels(context);
					int size = models.size();
					// Only the first model with a matching id is changed; later ones with the same
					// id keep their flag.
					for (int i = 0; i < size; i++) {
						if (Intrinsics.areEqual(((ChatModel) models.get(i)).id, modelId)) {
							((ChatModel) models.get(i)).enabled = booleanValue;
							break;
						}
					}
					// The whole list, changed or not, is rewritten as one JSON array under
					// pv_models; commit writes synchronously, unlike the apply calls used
					// elsewhere.
					JSONArray array = new JSONArray();
					int size2 = models.size();
					for (int modelIndex = 0; modelIndex < size2; modelIndex++) {
						array.put(((ChatModel) models.get(modelIndex)).toJson());
					}
					AppPrefs.prefs(context).edit().putString("pv_models", array.toString()).commit();
				}
				// The context is replaced by its hosting activity; if none is found the refresh is
				// skipped.
				if (context != null && (context = AnimConstants.findActivity(context)) != null) {
					context.runOnUiThread(new StateRefreshTask(context, 0));
				}
				return unit;
			default:
				SheetValue host = (SheetValue) arg;
				Function0 targetAction = (Function0) target;
				Function1 callback = (Function1) state;
				boolean flag = this.enabled;
				Function0 sourceAction = (Function0) source;
				// The sheet value comes from the argument and the other values from the fields;
				// the last constructor argument is always false.
				return new SheetState(flag, sourceAction, targetAction, host, callback, false);
		}
	}
}
