/*
 * A Function1 that writes its argument, or a value derived from it, into one MutableState, with
 * kind choosing the conversion. Most kinds store the argument cast to a String, List, Integer or
 * Boolean. Kind 0 stores a width taken from a packed size, and kind 1 stores the text a
 * substitution value currently shows. Kind 4 forwards an Offset to the Function1 held in the
 * state, kind 16 resets the state to false, and kind 18 registers a handler instead of writing.
 * Each cast assumes the caller passes the type its kind expects, and a mismatch throws
 * ClassCastException.
 */
package app.ui;

import kotlin.Pair;
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.text.AnnotatedString;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.ui2.ClearDollAddRequest;
import app.ui2.StateToggleAction;

import java.util.List;

public final class StateSetterLambda implements Function1 {
    public final MutableState state;
    public final int kind;

    public StateSetterLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0:
                // The high 32 bits of a packed IntSize are the width. For example, a 320 by 48
                // size stores 320.
                state.setValue(Integer.valueOf((int) (((IntSize) arg).getPackedValue() >> 32)));
                return Unit.INSTANCE;
            case 1: {
                TextAnnotatedStringNode.TextSubstitutionValue selection = (TextAnnotatedStringNode.TextSubstitutionValue) arg;
                // Stores the substitution while it is being shown, and the original text
                // otherwise.
                AnnotatedString value = selection.isShowingSubstitution() ? selection.getSubstitution() : selection.getOriginal();
                state.setValue(value);
                return Unit.INSTANCE;
            }
            case 2: {
                List list = (List) arg;
                // Only this kind tolerates a null state. In that case the list is dropped.
                if (state != null) {
                    state.setValue(list);
                }
                return Unit.INSTANCE;
            }
            // Here the state holds a callback rather than a value. It is read at call time, so
            // whichever callback is current receives the offset.
            case 4:
                ((Function1) state.getValue()).invoke((Offset) arg);
                return Unit.INSTANCE;
            case 5:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 6:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 7:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 8:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 9:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 10:
                state.setValue((Integer) arg);
                return Unit.INSTANCE;
            case 11:
                // Input longer than 12 characters is ignored and the previous value kept. For
                // example, a 13-character edit leaves the field unchanged, while 12 characters are
                // accepted.
                if (((String) arg).length() <= 12) {
                    state.setValue((String) arg);
                }
                return Unit.INSTANCE;
            case 12:
                if (((String) arg).length() <= 12) {
                    state.setValue((String) arg);
                }
                return Unit.INSTANCE;
            case 13:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 14:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 15:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 16:
                // Ignores the argument and always writes false.
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue((List) arg);
                return Unit.INSTANCE;
            case 18:
                // Registers a handler under the "doll:add" key.
                Navigation.navScope = new Pair("doll:add", new StateToggleAction(state, 22));
                // After storing the pair in Navigation.navScope, this kind returns a new
                // ClearDollAddRequest instead of Unit. The handler is a StateToggleAction built
                // from this same state and 22.
                return new ClearDollAddRequest();
            case 19:
                state.setValue((List) arg);
                return Unit.INSTANCE;
            case 20:
                state.setValue((List) arg);
                return Unit.INSTANCE;
            case 21:
                state.setValue((List) arg);
                return Unit.INSTANCE;
            case 22:
                state.setValue((Boolean) arg);
                return Unit.INSTANCE;
            case 23:
                state.setValue((Boolean) arg);
                return Unit.INSTANCE;
            case 24:
                state.setValue((Boolean) arg);
                return Unit.INSTANCE;
            case 25:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 26:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 27:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            case 28:
                state.setValue((String) arg);
                return Unit.INSTANCE;
            default:
                // Any kind without its own case, including 3, stores the argument as a String.
                state.setValue((String) arg);
                return Unit.INSTANCE;
        }
    }
}
