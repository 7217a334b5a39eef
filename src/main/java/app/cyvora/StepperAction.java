/*
 * Click handler for plus and minus steppers on settings values: the mode fixed at construction
 * chooses which stored value is written and in which direction, starting from the current value
 * captured at construction. Every mode then adds one to the integer in the shared MutableState, so
 * anything reading that state sees a new value after each click.
 */
package app.cyvora;

import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

import android.app.Activity;
import android.content.SharedPreferences;
import app.doll.AppPrefs;

public final class StepperAction implements Function0 {
    public final Activity activity;
    public final int mode;
    public final MutableState state;
    public final int value;

    public StepperAction(Activity activity, int value, MutableState mutableState, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.value = value;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Mode 0 and the default raise or lower the step value by one through
        // AppPrefs.setStepValue, and modes 7 and 8 do the same through setAltStepValue, with no
        // range enforced here. Modes 1 to 6 write the keyword, tag and edge weights directly, odd
        // modes lowering and even ones raising.
        switch (this.mode) {
            case 0: {
                AppPrefs.setStepValue(this.activity, this.value + 1);
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            case 1: {
                int weight = this.value - 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                // Weights are clamped to 0..10 before writing, so stepping past either end stores
                // the end value again; e.g. value 0 gives -1, stored as 0.
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                // apply updates the in-memory preferences at once and writes to disk in the
                // background, so a read right after the counter bump already sees the new weight.
                edit.putInt("mem2_w_keyword", weight).apply();
                MutableState mutableState = this.state;
                // The counter is bumped even when clamping left the stored weight unchanged.
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            case 2: {
                // E.g. value 10 becomes 11 and is clamped back to 10, so the stored weight stays
                // the same.
                int weight = this.value + 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_keyword", weight).apply();
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // Same clamped write as modes 1 and 2, for the tag weight key.
                int weight = this.value - 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_tag", weight).apply();
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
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
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            case 5: {
                // Same again for the edge weight key.
                int weight = this.value - 1;
                SharedPreferences.Editor edit = AppPrefs.prefs(this.activity).edit();
                if (weight < 0) {
                    weight = 0;
                } else if (weight > 10) {
                    weight = 10;
                }
                edit.putInt("mem2_w_edge", weight).apply();
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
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
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            case 7: {
                AppPrefs.setAltStepValue(this.activity, this.value - 1);
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            case 8: {
                AppPrefs.setAltStepValue(this.activity, this.value + 1);
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
            // Any mode outside 0 to 8 lowers the step value, mirroring mode 0.
            default: {
                AppPrefs.setStepValue(this.activity, this.value - 1);
                MutableState mutableState = this.state;
                mutableState.setValue(Integer.valueOf(SettingsPages.unboxIntState(mutableState) + 1));
                return Unit.INSTANCE;
            }
        }
    }
}
