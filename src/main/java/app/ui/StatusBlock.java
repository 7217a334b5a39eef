/*
 * Restart lambda holding a target, an int id, a boolean flag, an action and an int count; invoke
 * replays the captured call with the composer it is given. Each constructor fixes its own kind, so
 * the caller picks the branch by picking the constructor.
 */
package app.ui;

import app.ui3.MainScreens;

/**
 * Kind 0 re-runs ComponentStyle.IconButton and kind 1 MainScreens.showTabItem. In kind 0, count is the
 * changed flags; in kind 1 it is a render argument.
 */
public final class StatusBlock implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object target;
    public final int id;
    public final boolean flag;
    public final kotlin.jvm.functions.Function0 action;
    public final int count;

    /**
     * Fixes kind at 0, so depth becomes the changed-flag base that invoke ORs with 1.
     */
    public StatusBlock(ComponentStyle component, int value, boolean isError, kotlin.jvm.functions.Function0 action, int depth) {
        this.kind = 0;
        this.target = component;
        this.id = value;
        this.flag = isError;
        this.action = action;
        this.count = depth;
    }

    @Override
    public final Object invoke(Object rawInput, Object invocationCount) {
        switch (this.kind) {
            case 0: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    // Example: depth 6 gives 6 | 1 = 7 before updateChangedFlags.
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.count | 1);
                    ((ComponentStyle)target).IconButton(this.id, this.flag, this.action, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
            default: {
                    androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer)rawInput;
                    ((Integer)invocationCount).intValue();
                    // 24577 is 24576 + 1, so bit 0 is set whatever count holds.
                    int $dirty = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(24577);
                    ((MainScreens)this.target).showTabItem(this.id, this.flag, this.count, this.action, $composer, $dirty);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }

    /**
     * Fixes kind at 1 whatever k is; buffer becomes count, the third argument to showTabItem.
     */
    public StatusBlock(MainScreens run, int delegate, boolean arg, int buffer, kotlin.jvm.functions.Function0 modifier, int k) {
        this.kind = 1;
        this.target = run;
        this.id = delegate;
        this.flag = arg;
        this.count = buffer;
        this.action = modifier;
    }
}
