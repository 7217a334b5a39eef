package app.ui2;

import com.norroren.app.MainActivity;

/**
 * Each mode writes the new value into stateL and saves all settings. Where stateL sits in the
 * saveSettings argument list decides which setting it fills: first, second, fourth, or last for
 * the boolean mode.
 */
public final class ModelInputHandler implements W3.c_2 {
	public final int mode;
	public final Q.Z_2 stateL;
	public final MainActivity activity;
	public final String arg1;
	public final String arg2;
	public final Q.Z_2 stateI;
	public final Q.Z_2 stateJ;
	public final Q.Z_2 stateK;
	public final Q.Z_2 stateM;
	public final Q.Z_2 stateN;

	public ModelInputHandler(Q.Z_2 stateL, MainActivity activity, String arg1, String arg2, Q.Z_2 stateI, Q.Z_2 stateJ, Q.Z_2 stateK, Q.Z_2 stateM, Q.Z_2 stateN, int mode) {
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
	public final Object h(Object obj) {
		K3.o_2 unit = K3.o_2.a;
		switch (this.mode) {
			case 0:
				String value = (String) obj;
				X3.j_2.e(value, "it");
				this.stateL.setValue(value);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateL, this.stateI, this.stateJ, this.stateK, this.stateM, this.stateN);
				break;
			case 1:
				String value2 = (String) obj;
				X3.j_2.e(value2, "it");
				this.stateL.setValue(value2);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateI, this.stateL, this.stateJ, this.stateK, this.stateM, this.stateN);
				break;
			case 2:
				String input = (String) obj;
				X3.j_2.e(input, "it");
				// keep only digits and minus signs
				StringBuilder sb = new StringBuilder();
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
			default:
				((Boolean) obj).booleanValue();
				this.stateL.setValue(obj);
				ModelSettingsDialog.saveSettings(this.activity, this.arg1, this.arg2, this.stateI, this.stateJ, this.stateK, this.stateM, this.stateN, this.stateL);
				break;
		}
		return unit;
	}
}
