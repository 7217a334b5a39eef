// Cases of app.ui.StateSetterLambda that R8 merged from Compose foundation's internals (kind 3: a text DisposableEffect that returns foundation's internal B.X_2 result); nothing in the app constructs this kind. Moved out unchanged; not compiled.
package app.ui.merged;


abstract class StateSetterLambda {
    /**
     * Only kind 3 yields a value, a new B.X_2 built from state and 1; any other kind returns null.
     */
    Object kind3(int kind) {
        switch (kind) {
            case 3:
                return new B.X_2(state, 1);
        }
        return null;
    }
}
