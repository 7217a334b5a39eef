package app.cyvora;

import androidx.compose.runtime.MutableState;
import androidx.compose.foundation.internal.InlineClassHelperKt;
import androidx.compose.ui.layout.LayoutCoordinates;
import kotlin.ranges.RangesKt;

import kotlin.KotlinNothingValueException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int action;
    public final MutableState state;

    /** A second state for the two-state kinds; null for the one-state kinds. */
    public final MutableState second;

    public StateAction(MutableState mutableState, int i) {
        this.action = i;
        this.state = mutableState;
        this.second = null;
    }

    /** Kind 15 with a second state: the memory editor saved, so it closes (state null) and the refresh counter moves on. */
    public StateAction(MutableState mutableState, MutableState second, int i) {
        this.action = i;
        this.state = mutableState;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        float clamped = 1.0f;
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.state;
        if (this.second != null) {
            mutableState.setValue(null);
            this.second.setValue(Integer.valueOf(MemoryPage.readInt(this.second) + 1));
            return unit;
        }
        switch (this.action) {
            case 0:
                mutableState.setValue(Screen.CLEAR);
                return unit;
            case 1:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 2:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 3:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 4: {
                GraphView value = (GraphView) mutableState.getValue();
                if (value != null) {
                    value.fitToContent();
                }
                return unit;
            }
            case 5:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 6:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 7: {
                MemoryPage memoryPage = MemoryPage.INSTANCE;
                // Step down by 0.2, rounded to two decimals and kept within [0, 1].
                float stepped = Math.round((((Number) mutableState.getValue()).floatValue() - 0.2f) * 100.0f) / 100.0f;
                if (stepped < 0.0f) {
                    clamped = 0.0f;
                } else if (!(stepped > 1.0f)) {
                    clamped = stepped;
                }
                mutableState.setValue(clamped);
                return unit;
            }
            case 8: {
                MemoryPage memoryPage = MemoryPage.INSTANCE;
                // Step up by 0.2, rounded to two decimals and kept within [0, 1].
                float stepped = Math.round((((Number) mutableState.getValue()).floatValue() + 0.2f) * 100.0f) / 100.0f;
                if (stepped < 0.0f) {
                    clamped = 0.0f;
                } else if (!(stepped > 1.0f)) {
                    clamped = stepped;
                }
                mutableState.setValue(clamped);
                return unit;
            }
            case 9:
                mutableState.setValue(Boolean.TRUE);
                return unit;
            case 10: {
                MemoryPage memoryPage = MemoryPage.INSTANCE;
                GraphView value2 = (GraphView) mutableState.getValue();
                if (value2 != null) {
                    value2.setZoomAtCenter(RangesKt.coerceIn(value2.scale * 1.25f, 0.25f, 3.0f));
                }
                return unit;
            }
            case 11:
                mutableState.setValue(null);
                return unit;
            case 12: {
                MemoryPage memoryPage = MemoryPage.INSTANCE;
                GraphView value3 = (GraphView) mutableState.getValue();
                if (value3 != null) {
                    value3.setZoomAtCenter(RangesKt.coerceIn(value3.scale * 0.8f, 0.25f, 3.0f));
                }
                return unit;
            }
            case 13:
                mutableState.setValue(Boolean.FALSE);
                return unit;
            case 14:
                mutableState.setValue(Integer.valueOf(MemoryPage.readInt(mutableState) + 1));
                return unit;
            case 15:
                mutableState.setValue(null);
                return unit;
            case 16:
                mutableState.setValue(null);
                return unit;
            case 17:
                mutableState.setValue(null);
                return unit;
            case 18:
                mutableState.setValue(null);
                return unit;
            case 19:
                mutableState.setValue("\u0000all");
                return unit;
            case 20:
                mutableState.setValue("\u0000none");
                return unit;
            case 21:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 22: {
                LayoutCoordinates value = (LayoutCoordinates) mutableState.getValue();
                if (value == null) {
                    InlineClassHelperKt.throwIllegalStateExceptionForNullCheck("Required value was null.");
                    throw new KotlinNothingValueException();
                }
                return value;
            }
            case 23:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 24:
                mutableState.setValue(0);
                return unit;
            case 25:
                mutableState.setValue(1);
                return unit;
            case 26:
                mutableState.setValue(2);
                return unit;
            case 27:
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return unit;
            case 28:
                mutableState.setValue(0);
                return unit;
            default:
                mutableState.setValue(1);
                return unit;
        }
    }
}
