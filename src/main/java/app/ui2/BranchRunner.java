/*
 * Runs one of two callbacks, chosen by kind. Kind 0 runs the stored block when index is 1 and the
 * fallback otherwise. Kind 1 selects tab index on the activity through MenuTabs and then passes
 * that index to the one-argument callback. Both paths return Unit.
 */
package app.ui2;

import android.app.Activity;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui3.MenuTabs;

public final class BranchRunner implements Function0 {
    public final int kind;
    public final int index;
    public final Object target;
    public final Function callback;

    /**
     * Kind 0: target holds the block and callback holds the fallback.
     */
    public BranchRunner(int index, Function0 block, Function0 fallback) {
        kind = 0;
        this.index = index;
        this.target = block;
        this.callback = fallback;
    }

    public BranchRunner(Activity activity, int index, Function1 function1) {
        kind = 1;
        this.target = activity;
        this.index = index;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Function callback2 = this.callback;
        int index = this.index;
        Object target = this.target;
        switch (this.kind) {
            case 0:
                // Only index 1 runs the block, and every other value, including 0 or negatives,
                // runs the fallback.
                if (index == 1) {
                    ((Function0) target).invoke();
                } else {
                    ((Function0) callback2).invoke();
                }
                return unit;
            default:
                int[] tabs = MenuTabs.TAB_INDICES;
                // The callback runs only after the tab selection call has returned.
                MenuTabs.setSelectedTab((Activity) target, index);
                Integer num = index;
                ((Function1) callback2).invoke(num);
                return unit;
        }
    }
}
