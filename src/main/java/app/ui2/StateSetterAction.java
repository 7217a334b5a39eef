/*
 * No-argument action that applies one fixed update to a single MutableState, chosen by caseIndex.
 * The updates are setting null, false, true, an empty string or a fixed enum value, toggling a
 * boolean, or incrementing a number. Cases 11 and 12 instead return the stored layout coordinates.
 * Any other value handles back navigation between screens and returns whether it moved. All
 * remaining cases return Unit.
 */
package app.ui2;

import app.crashlog.Severity;
import app.cyvora.Screen;
import app.state.StateOps;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.KotlinNothingValueException;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.foundation.internal.InlineClassHelperKt;

public final class StateSetterAction implements Function0 {

	/**
	 * The state's held type must match the case: a Number for 2, a Boolean for 4 and 25 to 27,
	 * LayoutCoordinates for 11 and 12, a Screen for the default; a mismatch fails on the cast.
	 */
	public final int caseIndex;
	public final MutableState state;

	public StateSetterAction(MutableState mutableState, int caseIndex) {
		this.caseIndex = caseIndex;
		this.state = mutableState;
	}

	@Override // Function0
	public final Object invoke() {
		Unit unit = Unit.INSTANCE;
		switch (this.caseIndex) {
			case 0:
				this.state.setValue(false);
				return unit;
			case 1:
				this.state.setValue(ImportStage.PICK);
				return unit;
			case 2:
				MutableState mutableState = this.state;
				StateOps.increment((Number) mutableState.getValue(), 1, mutableState);
				return unit;
			case 3:
				this.state.setValue(true);
				return unit;
			case 4:
				MutableState mutableState2 = this.state;
				// The toggle reads then writes, so two calls in a row restore the original value.
				mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
				return unit;
			case 5:
				this.state.setValue(false);
				return unit;
			case 6:
				this.state.setValue(null);
				return unit;
			case 7:
				this.state.setValue(null);
				return unit;
			case 8:
				this.state.setValue(null);
				return unit;
			case 9:
				this.state.setValue(null);
				return unit;
			case 10:
				this.state.setValue(null);
				return unit;
			case 11:
				// Cases 11 and 12 require the coordinates to be set already; a null value goes to
				// the null-check helper, which throws, instead of being returned.
				LayoutCoordinates value = (LayoutCoordinates) this.state.getValue();
				if (value != null) {
					return value;
				}
				InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
				throw new KotlinNothingValueException();
			case 12:
				LayoutCoordinates value2 = (LayoutCoordinates) this.state.getValue();
				if (value2 != null) {
					return value2;
				}
				InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
				throw new KotlinNothingValueException();
			case 13:
				this.state.setValue(null);
				return unit;
			case 14:
				this.state.setValue(null);
				return unit;
			case 15:
				this.state.setValue(null);
				return unit;
			case 16:
				this.state.setValue(null);
				return unit;
			case 17:
				this.state.setValue(null);
				return unit;
			case 18:
				this.state.setValue(false);
				return unit;
			case 19:
				this.state.setValue(Screen.LOGS);
				return unit;
			case 20:
				this.state.setValue(null);
				return unit;
			case 21:
				this.state.setValue(Severity.ERROR);
				return unit;
			case 22:
				this.state.setValue(Severity.WARNING);
				return unit;
			case 23:
				this.state.setValue(Severity.CRASH);
				return unit;
			case 24:
				this.state.setValue("");
				return unit;
			case 25:
				MutableState mutableState3 = this.state;
				mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
				return unit;
			case 26:
				MutableState mutableState4 = this.state;
				mutableState4.setValue(Boolean.valueOf(!((Boolean) mutableState4.getValue()).booleanValue()));
				return unit;
			case 27:
				MutableState mutableState5 = this.state;
				mutableState5.setValue(Boolean.valueOf(!((Boolean) mutableState5.getValue()).booleanValue()));
				return unit;
			case 28:
				this.state.setValue(true);
				return unit;
			default:
				MutableState mutableState6 = this.state;
				// On HOME nothing changes and false is returned; from DETAIL it moves to LOGS,
				// from any other screen to HOME, returning true. Example: on LOGS it moves to HOME
				// and returns true.
				if (((Screen) mutableState6.getValue()) == Screen.HOME) {
					return false;
				}
				if (((Screen) mutableState6.getValue()) == Screen.DETAIL) {
					mutableState6.setValue(Screen.LOGS);
				} else {
					mutableState6.setValue(Screen.HOME);
				}
				return true;
		}
	}
}
