/*
 * Gives composable code a Boolean state kept in the composer's slots across recompositions. The
 * state is paired with a LoadEffect for an interaction source, and that effect is rebuilt and
 * relaunched whenever the source changes.
 */
package app.core;

import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

public abstract class ComposeStateUtils {
    // Remembers a state starting at false and launches an effect, keyed on the source, that updates it.
    public static final MutableState rememberAsyncState(final InteractionSource resolvers, Composer composer) {
        Object remembered = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // Empty marks a slot that was never written, so the state is created only on the first
        // composition and the same object is returned afterwards.
        if (remembered == empty) {
            remembered = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
            composer.updateRememberedValue(remembered);
        }
        final MutableState mutableState = (MutableState) remembered;
        boolean resolversChanged = composer.changed(resolvers);
        // This second read takes the next slot, so the state reads and writes must stay before the
        // effect reads and writes.
        Object effect = composer.rememberedValue();
        if (resolversChanged || effect == empty) {
            effect = new LoadEffect(resolvers, mutableState, null);
            composer.updateRememberedValue(effect);
        }
        EffectsKt.LaunchedEffect(resolvers, (Function2) effect, composer, 0);
        return mutableState;
    }
}
