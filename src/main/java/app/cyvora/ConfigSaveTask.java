/*
 * A no-argument Kotlin function object that, when invoked, passes its stored note to its stored
 * one-argument callback and returns Unit.
 */
package app.cyvora;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.doll.MemoryNote;

public final class ConfigSaveTask implements Function0 {
    /**
     * Only picks the switch branch in invoke. Case 0 falls out of the switch and any other value
     * takes the default branch, so the value never changes the result.
     */
    public final int kind;
    public final Function1 callback;
    public final MemoryNote note;

    public ConfigSaveTask(Function1 paramFunction1, MemoryNote paramObsidianConfig, int paramInt) {
        this.kind = paramInt;
        this.callback = paramFunction1;
        this.note = paramObsidianConfig;
    }

    @Override
    public final Object invoke() {
        // Every variant hands the note to the callback.
        switch (this.kind) {
            default: {
                this.callback.invoke(this.note);
                return kotlin.Unit.INSTANCE;
            }
            case 0:
        }
        this.callback.invoke(this.note);
        return kotlin.Unit.INSTANCE;
    }
}
