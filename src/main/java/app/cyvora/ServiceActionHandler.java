package app.cyvora;

import android.content.Context;

import app.tasks.ActivityHolder;
import app.util.DeviceUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Click on the device-control service's status row. Kind 0 drops the cached service state and
 * reads it again.
 */
public final class ServiceActionHandler implements Function0 {
    public final ActivityHolder holder;
    public final int kind;

    public ServiceActionHandler(ActivityHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
            // Every kind, known or not, refreshes. holder.context must be a Context or the cast
            // fails.
            default:
                DeviceUtils.refresh((Context) this.holder.context);
                return Unit.INSTANCE;
        }
    }
}
