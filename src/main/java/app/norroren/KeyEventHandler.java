/*
 * One Function1 class serves many callbacks, chosen by kind, and reinterprets state and extra for
 * each. Kinds 0 and 1 handle text-field key events: back deselects, and the D-pad moves focus or
 * shows the keyboard. Kinds 2, 3, 7, 8 and the default map a list index to an item and apply a
 * function. Kind 4 updates a flag from tooltip visibility, kind 5 removes a waiting continuation,
 * and kind 6 creates a MutableSnapshot with a fresh id.
 */
package app.norroren;

import android.view.InputDevice;
import android.view.KeyEvent;
import androidx.compose.foundation.BasicTooltipState;
import androidx.compose.foundation.text.HandleState;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.snapshots.MutableSnapshot;
import androidx.compose.runtime.snapshots.SnapshotIdSet;
import androidx.compose.runtime.snapshots.SnapshotKt;
import androidx.compose.ui.focus.FocusManager;
import androidx.compose.ui.platform.SoftwareKeyboardController;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class KeyEventHandler implements Function1 {
    public final Object state;
    public final Object extra;
    public final int kind;

    public KeyEventHandler(int kind, Object state, Object extra) {
        this.kind = kind;
        this.state = state;
        this.extra = extra;
    }

    /**
     * This constructor fixes kind 1, the D-pad handler, with a focus manager as extra.
     */
    public KeyEventHandler(FocusManager extra, LegacyTextFieldState state) {
        this.kind = 1;
        this.extra = extra;
        this.state = state;
    }

    @Override
    public final Object invoke(Object event) {
        boolean consumed = false;
        KeyEvent keyEvent;
        switch (kind) {
            case 0: {
                KeyEvent native_event = (KeyEvent) ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                // Back is handled only while the handle state is Selection.
                if (((LegacyTextFieldState) state).getHandleState() == HandleState.Selection) {
                    // Back clears the selection only on the back key's release and when selection mode is
                    // active; otherwise the event is not consumed.
                    if (native_event.getKeyCode() == KeyEvent.KEYCODE_BACK && native_event.getAction() == KeyEvent.ACTION_UP) {
                        KeyActions.deselect((TextFieldSelectionManager) extra);
                        consumed = true;
                    }
                }
                return consumed;
            }
            case 1: {
                keyEvent = (KeyEvent) ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                InputDevice device = keyEvent.getDevice();
                // D-pad key codes 19-22 move focus, 23 is the center key
                if (device != null && device.supportsSource(513) && (!device.isVirtual() || keyEvent.getSource() == 33554433) && keyEvent.getAction() == KeyEvent.ACTION_DOWN && keyEvent.getSource() != 257) {
                    FocusManager locator = (FocusManager) extra;
                    if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_UP) {
                        // Each arrow key maps to a fixed direction code, and the result is
                        // whatever moveFocus reports.
                        consumed = KeyActions.moveFocus(locator, 5);
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_DOWN) {
                        consumed = KeyActions.moveFocus(locator, 6);
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_LEFT) {
                        consumed = KeyActions.moveFocus(locator, 3);
                    } else if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        consumed = KeyActions.moveFocus(locator, 4);
                    } else if (keyEvent.getKeyCode() == 23) {
                        // The centre key shows the soft keyboard when a controller exists and
                        // counts as consumed even when it does not.
                        SoftwareKeyboardController toolbar = ((LegacyTextFieldState) this.state).getKeyboardController();
                        if (toolbar != null) {
                            toolbar.show();
                        }
                        consumed = true;
                    }
                }
                return consumed;
            }
            case 2: {
                // An index outside the list throws IndexOutOfBoundsException before the function
                // runs.
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((Function1) state).invoke(item);
            }
            case 3: {
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((Function1) state).invoke(item);
            }
            case 4: {
                keyEvent = (KeyEvent) ((androidx.compose.ui.input.key.KeyEvent) event).getNativeKeyEvent();
                // When the tooltip is hidden, the state is set to false. The result is always
                // false, so the key event is never consumed here.
                if (!((BasicTooltipState) state).isVisible()) {
                    Boolean b = Boolean.valueOf(false);
                    ((MutableState) extra).setValue(b);
                }
                return Boolean.FALSE;
            }
            case 5: {
                Throwable it = (Throwable) event;
                LatchView owner = new LatchView(state);
                Object lock = owner.lock;
                Continuation pending = (Continuation) extra;
                // The awaiter list is changed only under its lock. Removing a continuation that is
                // already gone leaves the list unchanged.
                synchronized (lock) {
                    ((ArrayList) owner.awaiters).remove(pending);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                SnapshotIdSet request = (SnapshotIdSet) event;
                long printerId;
                Object object = SnapshotKt.getLock();
                // The id is read and bumped under the global snapshot lock, so no two snapshots
                // share an id. A counter at 7 gives this snapshot id 7 and leaves 8.
                synchronized (object) {
                    printerId = SnapshotIdCounter.get();
                    SnapshotIdCounter.set(printerId + 1);
                }
                Function1 onSuccess = (Function1) state;
                Function1 onError = (Function1) extra;
                return new MutableSnapshot(printerId, request, onSuccess, onError);
            }
            case 7: {
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((Function1) state).invoke(item);
            }
            case 8: {
                Integer count = ((Number) event).intValue();
                int value = count.intValue();
                Object item = ((List) extra).get(value);
                // Kind 8 passes both the index and the item to a two-argument function.
                return ((Function2) state).invoke(count, item);
            }
            default: {
                int idx = ((Number) event).intValue();
                Object item = ((List) extra).get(idx);
                return ((Function1) state).invoke(item);
            }
        }
    }
}
