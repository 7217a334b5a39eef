/*
 * Click handler for one action slot, with the branch fixed by kind. Kind 0 clears the slot's
 * frames; any other kind deletes the action, undoes its gesture bindings and reports the result
 * with info dialogs. Every path that changes stored data requests an overlay reload and increments
 * ReloadCounter. The two MutableState fields swap roles between branches, so the caller must pass
 * states whose values fit the branch used.
 */
package app.ui2;

import androidx.compose.runtime.MutableState;
import app.core.OverlayHelper;
import app.doll.DollAnimations;
import app.doll.DollStore;
import com.norroren.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SlotActionRunner implements Function0<Unit> {
    public final int kind;
    public final MainActivity activity;
    public final String slotKey;
    public final String slotName;
    public final MutableState pendingState;
    public final MutableState countState;

    public SlotActionRunner(MainActivity activity, String slotKey, String slotName,
                            MutableState pendingState, MutableState countState, int kind) {
        this.kind = kind;
        this.activity = activity; this.slotKey = slotKey; this.slotName = slotName;
        this.pendingState = pendingState; this.countState = countState;
    }

    @Override
    public Unit invoke() {
        switch (kind) {
            case 0: {
                MainActivity a = activity;
                String key = slotKey, name = slotName;
                DollAnimations.clearActionFrames(a, key, name);
                OverlayHelper.requestReload(a);
                ReloadCounter.increment();
                MutableState pending = pendingState;
                // In this branch pendingState must hold a Number, which Counter.step advances by
                // 1, and countState is cleared to null.
                Counter.step((Number) pending.getValue(), 1, pending);
                countState.setValue(null);
                return Unit.INSTANCE;
            }
            default: {
                MainActivity a = activity;
                String key = slotKey, name = slotName;
                boolean removed = DollAnimations.removeAction(a, key, name);
                MutableState pending = pendingState;
                // removeAction returned false, so nothing is reloaded and only pendingState is
                // cleared.
                if (!removed) {
                    // the last remaining action cannot be deleted
                    OverlayHelper.showInfoDialog(a, "\u81f3\u5c11\u4fdd\u7559\u4e00\u4e2a\u52a8\u4f5c",
                            "\u8fd9\u662f\u6700\u540e\u4e00\u4e2a\u52a8\u4f5c\u4e86\u3002\u5148\u7ed9\u5979\u4e00\u5f20\u5f62\u8c61\u56fe\uff0c\u518d\u5220\u9664\u3002");
                    pending.setValue(null);
                } else {
                    // Gesture bindings to the deleted action are removed, and the returned count
                    // decides whether a second dialog appears.
                    int unbound = DollStore.unbindGestures(a, key, name);
                    OverlayHelper.requestReload(a);
                    ReloadCounter.increment();
                    MutableState count = countState;
                    // countState must hold a Number here; it is incremented by 1, so 4 becomes 5.
                    count.setValue(((Number) count.getValue()).intValue() + 1);
                    pending.setValue(null);
                    // A count of zero shows no dialog; with 2 unbound gestures, the dialog text
                    // embeds the number 2.
                    if (unbound > 0) {
                        OverlayHelper.showInfoDialog(a, "\u5df2\u5220\u9664\u5e76\u89e3\u7ed1",
                                "\u8fd9\u4e2a\u52a8\u4f5c\u5360\u4e86 " + unbound
                                + " \u4e2a\u624b\u52bf\u4f4d\uff0c\u5df2\u4e00\u5e76\u53d6\u6d88\u7ed1\u5b9a\uff08\u4e0d\u4f1a\u7559\u4e0b\u70b9\u4e86\u6ca1\u53cd\u5e94\u7684\u624b\u52bf\uff09\u3002");
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
