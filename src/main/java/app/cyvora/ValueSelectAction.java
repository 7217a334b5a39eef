/*
 * Holds an option number and a one-argument callback; each invoke calls the callback once with a
 * value chosen by option, then returns Unit.
 */
package app.cyvora;

/**
 * Click action that passes a fixed choice to the callback: options 0..3 pass themselves, and any
 * other value passes Screen.LOGS.
 */
public final class ValueSelectAction implements kotlin.jvm.functions.Function0 {
    public final int option;
    public final kotlin.jvm.functions.Function1 callback;

    public ValueSelectAction(int i, kotlin.jvm.functions.Function1 function1) {
        this.option = i;
        this.callback = function1;
    }

    @Override
    public final Object invoke() {
        int i = option;
        kotlin.jvm.functions.Function1 function1 = callback;
        // Cases 0 to 3 pass a boxed Integer, while the default passes the Screen.LOGS object, so
        // the callback receives objects of two different kinds.
        switch (i) {
            case 0:
                function1.invoke(0);
                break;
            case 1:
                function1.invoke(1);
                break;
            case 2:
                function1.invoke(2);
                break;
            case 3:
                function1.invoke(3);
                break;
            default:
                function1.invoke(Screen.LOGS);
                break;
        }
        return kotlin.Unit.INSTANCE;
    }
}
