package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A card's three-argument content (scope, composer, flags) that hands the call on to a
 * two-argument content; kind 5 is the one the provider's model cards construct.
 */
public final class ScreenCall implements Function3 {
    public final int kind;
    public final ComposableLambda content;

    public ScreenCall(int kind, ComposableLambda content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object flagsArg) {
        Composer composer = (Composer) composerArg;
        int flags = (Integer) flagsArg;
        // When (flags & 17) == 16 and nothing is forced, the group is skipped.
        if (composer.shouldExecute((flags & 17) != 16, flags & 1)) {
            // Flags 0 tell the content nothing is known about its inputs, so it does its own
            // comparisons.
            content.invoke(composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
