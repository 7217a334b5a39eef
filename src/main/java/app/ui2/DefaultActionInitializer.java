package app.ui2;

import app.doll.Action;

import java.util.List;

/**
 * Coroutine that picks a default action once the list of actions is known.
 */
public final class DefaultActionInitializer extends Q3.j_2 implements W3.e_2 {
    public final List actions;
    public final Q.Z_2 selectedNameState;

    public DefaultActionInitializer(List list, Q.Z_2 state,
            O3.c_2 continuation) {
        super(2, continuation);
        this.actions = list;
        this.selectedNameState = state;
    }

    @Override
    public final Object f(Object obj, Object obj2) {
        f4.t_2 scope = (f4.t_2) obj;
        // Each call builds a fresh instance bound to its continuation and runs it right away.
        DefaultActionInitializer initializer = (DefaultActionInitializer) l((O3.c_2) obj2, scope);
        K3.o_2 unit = K3.o_2.a;
        initializer.n(unit);
        return unit;
    }

    @Override
    public final O3.c_2 l(O3.c_2 continuation, Object obj) {
        return new DefaultActionInitializer(this.actions, this.selectedNameState, continuation);
    }

    @Override
    public final Object n(Object obj) {
        o3.c0_2.b(obj);
        Q.Z_2 state = this.selectedNameState;
        // Runs only while nothing is selected, so an existing choice is kept; an empty list leaves
        // the selection null.
        if (((String) state.getValue()) == null) {
            List list = this.actions;
            if (!list.isEmpty()) {
                // 默认选第一个动作，有「手动动作」分组时优先选它
                String actionId = ((Action) list.get(0)).actionId;
                for (Action action : (List<Action>) list) {
                    // The first action in the manual-action group wins; without one, the first
                    // action in the list stays chosen.
                    if (X3.j_2.a(action.group, "手动动作")) {
                        actionId = action.actionId;
                        break;
                    }
                }
                state.setValue(actionId);
            }
        }
        return K3.o_2.a;
    }
}
