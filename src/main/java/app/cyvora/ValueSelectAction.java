package app.cyvora;

/**
 * Click action that passes a fixed choice to the callback: options 0..3 pass themselves, and any
 * other value passes DimensionFormatter.LOGS.
 */
public final class ValueSelectAction implements W3.a_2 {
    public final int option;
    public final W3.c_2 callback;

    public ValueSelectAction(int i, W3.c_2 function1) {
        this.option = i;
        this.callback = function1;
    }

    @Override
    public final Object a() {
        int i = option;
        W3.c_2 function1 = callback;
        switch (i) {
            case 0:
                function1.h(0);
                break;
            case 1:
                function1.h(1);
                break;
            case 2:
                function1.h(2);
                break;
            case 3:
                function1.h(3);
                break;
            default:
                function1.h(DimensionFormatter.LOGS);
                break;
        }
        return K3.o_2.a;
    }
}
