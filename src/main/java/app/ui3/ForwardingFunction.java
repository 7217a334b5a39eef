/*
 * Captures the arguments of a composable call and replays them when invoked as a Compose content
 * function with a Composer and an Integer. The constructor used fixes kind. kind decides how
 * target and argument are cast back and which method receives them. Each branch returns Unit.
 */
package app.ui3;

import app.memory.PetManager;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * This adapts a composable call to Function2. kind 0 re-invokes MainScreens.showCountBadge and kind 1
 * re-invokes PetManager.render, with the captured arguments.
 */
public final class ForwardingFunction implements Function2 {
    public final int kind;
    /**
     * Holds a MainScreens for kind 0 or a PetManager for kind 1. argument likewise holds a
     * Modifier or a Function1, so the two must always be set together by one constructor.
     */
    public final Object target;
    public final int index;
    public final Object argument;
    public final int flags;

    public ForwardingFunction(MainScreens content, int index, Modifier modifier, int flags) {
        this.kind = 0;
        this.target = content;
        this.index = index;
        this.argument = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The stored flags, with their lowest bit set, pass through updateChangedFlags
                // before the captured index and modifier are handed back to showCountBadge.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                ((MainScreens) this.target).showCountBadge(this.index, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1), composer, (Modifier) this.argument);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Here the changed value comes from a fixed constant, while flags is passed to
                // render as a plain argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                ((PetManager) this.target).render(this.index, this.flags, (Function1) this.argument, composer2, changed);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets kind 1, so invoke casts target to PetManager and argument to Function1 and takes the
     * default branch.
     */
    public ForwardingFunction(PetManager petManager, int index, int flags, Function1 function1, int changed) {
        this.kind = 1;
        this.target = petManager;
        this.index = index;
        this.flags = flags;
        this.argument = function1;
    }
}
