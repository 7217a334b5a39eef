/*
 * Handles one edited setting: each mode writes the new value into stateL and then saves everything
 * through ModelSettingsDialog.saveSettings, which takes six states in a fixed order. The mode
 * decides which of those six positions stateL fills, first, second, fourth or sixth, while the
 * other five states keep their relative order around it.
 */
package app.ui2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import com.norroren.app.MainActivity;

public final class ModelInputHandler implements Function1 {
	/**
	 * 0 and 1 store the text as given, 2 stores text cut down to digits and minus signs, and any
	 * other value stores a Boolean.
	 */
	public final int mode;
	public final MutableState stateL;
	public final MainActivity activity;
	public final String arg1;
	public final String arg2;
	public final MutableState stateI;
	public final MutableState stateJ;
	public final MutableState stateK;
	public final MutableState stateM;
	public final MutableState stateN;

	public ModelInputHandler(MutableState stateL, MainActivity activity, String arg1, String arg2, MutableState stateI, MutableState stateJ, MutableState stateK, MutableState stateM, MutableState stateN, int mode) {
		this.mode = mode;
		this.stateL = stateL;
		this.activity = activity;
		this.arg1 = arg1;
		this.arg2 = arg2;
		this.stateI = stateI;
		this.stateJ = stateJ;
		this.stateK = stateK;
		this.stateM = stateM;
		this.stateN = stateN;
	}

	@Override
	public final Object invoke(Object obj) {
		Unit unit = Unit.INSTANCE;
		switch (this.mode) {
			case 0:
				String value = (String) obj;
				Intrinsics.checkNotNullParameter(value, "it");
				this.stateL.setValue(value);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateL, this.stateI, this.stateJ, this.stateK, this.stateM, this.stateN);
				break;
			case 1:
				String value2 = (String) obj;
				Intrinsics.checkNotNullParameter(value2, "it");
				this.stateL.setValue(value2);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateI, this.stateL, this.stateJ, this.stateK, this.stateM, this.stateN);
				break;
			case 2:
				String input = (String) obj;
				Intrinsics.checkNotNullParameter(input, "it");
				// keep only digits and minus signs
				StringBuilder sb = new StringBuilder();
				// Example: "-12a3" becomes "-123", while "1-2" stays "1-2" because a minus is kept
				// anywhere. Input with no digits saves an empty string.
				int length = input.length();
				int i = 0;
				while (i < length) {
					char charAt = input.charAt(i);
					if (Character.isDigit(charAt) || charAt == '-') {
						sb.append(charAt);
					}
					i++;
				}
				String filtered = sb.toString();
				this.stateL.setValue(filtered);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateI, this.stateJ, this.stateK, this.stateL, this.stateM, this.stateN);
				break;
			// The cast throws if the value is not a Boolean; the boxed object itself is what gets
			// stored.
			default:
				((Boolean) obj).booleanValue();
				this.stateL.setValue(obj);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateI, this.stateJ, this.stateK, this.stateM, this.stateN, this.stateL);
				break;
		}
		return unit;
	}
}
