package app.cyvora;

import android.app.Activity;
import android.content.SharedPreferences;
import app.doll.AppPrefs;

/**
 * Applies one stepper press for a preference chosen by mode, then bumps the shared state.
 */
public final class StepperAction implements W3.a_2 {
    public final Activity activity;
    public final int mode;
    public final Q.Z_2 state;
    public final int value;

    /**
     * value is fixed when the handler is created. Pressing twice before it is rebuilt writes the
     * same result twice.
     */
    public StepperAction(Activity activity, int value, Q.Z_2 mutableState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
        this.state = mutableState;
    }

    @Override
    public final Object a() {
        // Modes 1/2, 3/4 and 5/6 decrement and increment the keyword, tag and edge weights. Modes
        // 7/8 step the alternate value. Mode 0 and the default step the main value.
        switch (this.mode) {
            case 0: {
                // Unlike the weights below, the value is not clamped here before it is handed to
                // AppPrefs.
                AppPrefs.setStepValue(this.activity, this.value + 1);
                Q.Z_2 mutableState = this.state;
                // The state acts as a change counter, not as the stored value. Bumping it tells
                // its readers that something changed.
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 1: {
                // Weights are kept within 0..10. For example, 0-1 stores 0 and 10+1 stores 10.
                int weight = this.value - 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                // apply() returns before the write reaches disk, while the state is bumped
                // straight away.
                edit.putInt("mem2_w_keyword", weight).apply();
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 2: {
                int weight = this.value + 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_keyword", weight).apply();
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 3: {
                int weight = this.value - 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_tag", weight).apply();
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 4: {
                int weight = this.value + 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_tag", weight).apply();
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 5: {
                int weight = this.value - 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_edge", weight).apply();
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 6: {
                int weight = this.value + 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_edge", weight).apply();
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 7: {
                AppPrefs.setAltStepValue(this.activity, this.value - 1);
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            case 8: {
                AppPrefs.setAltStepValue(this.activity, this.value + 1);
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
            default: {
                AppPrefs.setStepValue(this.activity, this.value - 1);
                Q.Z_2 mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return K3.o_2.a;
            }
        }
    }
}
