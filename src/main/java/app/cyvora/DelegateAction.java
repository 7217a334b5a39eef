/*
 * Each time it is invoked, passes the captured DiagnosticEvent to the captured Function1 and
 * returns Unit. Every action code, 0 or otherwise, makes this same call.
 */
package app.cyvora;

import app.crashlog.DiagnosticEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DelegateAction implements Function0 {
    public final int action;
    public final Function1 owner;
    public final DiagnosticEvent item;

    public DelegateAction(Function1 function1, DiagnosticEvent diagnosticEvent, int i) {
        this.action = i;
        this.owner = function1;
        this.item = diagnosticEvent;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                this.owner.invoke(this.item);
                break;
            default:
                this.owner.invoke(this.item);
                break;
        }
        return Unit.INSTANCE;
    }
}
