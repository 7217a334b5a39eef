/*
 * Wraps one MutableState in a no-argument function whose kind picks a fixed action: write a
 * constant, flip a Boolean, read the value, call a stored function, or build lazy list or grid
 * content from a stored item function. Several kinds share behavior, and any kind outside 0 to 23
 * writes false. Each write returns the Kotlin unit value; reads return what the state or the
 * stored function gives.
 */
package app.sheet;

import androidx.compose.foundation.lazy.LazyListIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class StateAction implements Function0 {
    // Selects which update or read this instance performs on the state
    public final int kind;
    /**
     * The state's value type must suit the kind: Boolean for flips, Function1 for kinds 4 and 6,
     * Function0 for kind 7; otherwise the cast throws.
     */
    public final MutableState state;

    public StateAction(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0 and 10 both write the integer 2; kinds 8 and 9 write 0 and 1.
                this.state.setValue(2);
                return Unit.INSTANCE;
            case 1:
                // Returns the current value as is; reading it inside a composition subscribes that
                // composition to changes.
                return this.state.getValue();
            case 2:
                {
                    // Kinds 2, 16, 21 and 22 write true; kinds 3, 17 and 23 and the default write
                    // false.
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return Unit.INSTANCE;
                }
            case 3:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 4:
                // The stored Function1 is read at call time, so each call builds content from the
                // latest function.
                return new LazyListIntervalContent((Function1) this.state.getValue());
            case 5:
                {
                    MutableState mutableState = this.state;
                    // The flip reads and then writes; a null value fails on unboxing. Kinds 5, 11
                    // and 15 behave the same.
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return Unit.INSTANCE;
                }
            case 6:
                return new LazyGridIntervalContent((Function1) this.state.getValue());
            case 7:
                // Invokes whatever function the state holds now and returns its result.
                return ((Function0) this.state.getValue()).invoke();
            case 8:
                this.state.setValue(0);
                return Unit.INSTANCE;
            case 9:
                this.state.setValue(1);
                return Unit.INSTANCE;
            case 10:
                this.state.setValue(2);
                return Unit.INSTANCE;
            case 11:
                {
                    MutableState mutableState = this.state;
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return Unit.INSTANCE;
                }
            case 12:
                // Kinds 12 and 20 clear the state to an empty string; kinds 13, 14, 18 and 19
                // write null.
                this.state.setValue("");
                return Unit.INSTANCE;
            case 13:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 14:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 15:
                {
                    MutableState mutableState = this.state;
                    mutableState.setValue(!(Boolean) mutableState.getValue());
                    return Unit.INSTANCE;
                }
            case 16:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return Unit.INSTANCE;
                }
            case 17:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 18:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 19:
                this.state.setValue(null);
                return Unit.INSTANCE;
            case 20:
                this.state.setValue("");
                return Unit.INSTANCE;
            case 21:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return Unit.INSTANCE;
                }
            case 22:
                {
                    Boolean bool = Boolean.TRUE;
                    this.state.setValue(bool);
                    return Unit.INSTANCE;
                }
            case 23:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
