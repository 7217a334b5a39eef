/*
 * One-argument callback that writes one setting for the given key, chosen by caseIndex. Cases 0 to
 * 2 save a boolean and bump an integer revision state. Case 3 stores a persona string in state and
 * preferences. Case 4, case 5 and any other value each store a changed copy of the
 * ConversationState held in state and save it through the store. The two constructors differ only
 * in parameter order.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import app.backdrop.BackdropBlur;
import app.core.OverlayHelper;
import app.doll.AppPrefs;
import app.doll.ConversationState;
import app.doll.DollStore;
import app.doll.SettingsReader;
import app.state.StateOps;
import app.ui.RecompositionCounter;
import com.norroren.app.MainActivity;

import kotlin.jvm.functions.Function1;

public final class SettingSetter implements Function1 {

	/**
	 * Selects the branch in invoke; values 0 to 5 are explicit and every other value goes to the
	 * vip branch.
	 */
	public final int caseIndex;
	public final MainActivity activity;
	public final String prefKey;
	/**
	 * Its held type depends on the case: a Number for 0 to 2, a String for 3, a ConversationState
	 * for the rest.
	 */
	public final MutableState valueState;

	public SettingSetter(MutableState mutableState, MainActivity mainActivity, String prefKey, int caseIndex) {
		this.caseIndex = caseIndex;
		this.valueState = mutableState;
		this.activity = mainActivity;
		this.prefKey = prefKey;
	}

	public SettingSetter(MainActivity mainActivity, String prefKey, MutableState mutableState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.activity = mainActivity;
		this.prefKey = prefKey;
		this.valueState = mutableState;
	}

	@Override // Function1
	public final Object invoke(Object arg) {
		Unit unit = Unit.INSTANCE;
		MutableState mutableState = this.valueState;
		String prefKey = this.prefKey;
		MainActivity mainActivity = this.activity;
		switch (this.caseIndex) {
			case 0:
				boolean flag = ((Boolean) arg).booleanValue();
				// A null or empty key maps to "_", so the stored name is "throw_enabled__"; a key
				// "a1" gives "throw_enabled_a1".
				AppPrefs.prefs(mainActivity).edit().putBoolean("throw_enabled_".concat((prefKey == null || prefKey.length() == 0) ? "_" : prefKey), flag).apply();
				OverlayHelper.requestReload(mainActivity);
				// The revision is bumped after the write and reload request, so anything
				// recomputing on it reads the new value.
				StateOps.increment((Number) mutableState.getValue(), 1, mutableState);
				return unit;
			case 1:
				boolean frosted = ((Boolean) arg).booleanValue();
				// Unlike case 0, the key is built by the scoped-key helper.
				AppPrefs.prefs(mainActivity).edit().putBoolean(SettingsReader.scopedKey(prefKey, "bubble_frost"), frosted).apply();
				StateOps.increment((Number) mutableState.getValue(), 1, mutableState);
				RecompositionCounter.increment();
				return unit;
			case 2:
				SettingsReader.setChatBgOn(mainActivity, prefKey, (Boolean) arg);
				StateOps.increment((Number) mutableState.getValue(), 1, mutableState);
				BackdropBlur.INSTANCE.refreshAll();
				return unit;
			case 3:
				String styleOverride = (String) arg;
				// Here the state holds the string itself and is set before the preference write.
				mutableState.setValue(styleOverride);
				AppPrefs.prefs(mainActivity).edit().putString(SettingsReader.scopedKey(prefKey, "persona"), styleOverride).apply();
				return unit;
			case 4:
				boolean friend = ((Boolean) arg).booleanValue();
				ConversationState friend2 = ConversationState.copy((ConversationState) mutableState.getValue(), friend, false, false, 14);
				// The copy is put in state before it is saved, so the UI shows the change even
				// while the save runs.
				mutableState.setValue(friend2);
				DollStore.saveFriendState(mainActivity, prefKey, friend2);
				return unit;
			case 5:
				boolean cooldown = ((Boolean) arg).booleanValue();
				ConversationState cooldown2 = ConversationState.copy((ConversationState) mutableState.getValue(), false, cooldown, false, 13);
				mutableState.setValue(cooldown2);
				DollStore.saveFriendState(mainActivity, prefKey, cooldown2);
				return unit;
			default:
				boolean vip = ((Boolean) arg).booleanValue();
				ConversationState copy = ConversationState.copy((ConversationState) mutableState.getValue(), false, false, vip, 11);
				mutableState.setValue(copy);
				DollStore.saveFriendState(mainActivity, prefKey, copy);
				return unit;
		}
	}
}
