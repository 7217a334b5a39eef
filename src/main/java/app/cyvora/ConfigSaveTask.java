package app.cyvora;

import W3.Function0;
import W3.Function1;

import app.doll.MemoryNote;

/**
 * Deferred action that passes the held note to the callback when run. Every kind, including 0,
 * takes the same path.
 */
public final class ConfigSaveTask implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final MemoryNote note;

    public ConfigSaveTask(Function1 paramFunction1, MemoryNote paramObsidianConfig, int paramInt) {
        this.kind = paramInt;
        this.callback = paramFunction1;
        this.note = paramObsidianConfig;
    }

    @Override
    public final Object a() {
        // Every variant hands the note to the callback.
        switch (this.kind) {
            default: {
                this.callback.h(this.note);
                return K3.Unit.a;
            }
            // Kind 0 falls out of the switch to the identical call below.
            case 0:
        }
        this.callback.h(this.note);
        return K3.Unit.a;
    }
}
