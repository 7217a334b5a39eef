package app.core;

import functions.Function2;
import interaction.Key;
import interaction.LoadEffect;
import runtime.Composer;
import runtime.ComposerUpdater;
import runtime.Composers;
import runtime.EmptyMarker;
import runtime.MutableState;

public abstract class ComposeStateUtils {
    // Remembers a state starting at false and launches an effect, keyed on the source, that updates it.
    public static final MutableState rememberAsyncState(final Key resolvers, Composer composer) {
        Object remembered = composer.rememberedValue();
        EmptyMarker empty = Composers.EMPTY;
        if (remembered == empty) {
            remembered = ComposerUpdater.mutableStateOf(Boolean.FALSE);
            composer.updateRememberedValue(remembered);
        }
        final MutableState mutableState = (MutableState) remembered;
        Object effect = composer.rememberedValue();
        if (effect == empty) {
            effect = new LoadEffect(resolvers, mutableState, null);
            composer.updateRememberedValue(effect);
        }
        // Keyed on resolvers, so the effect restarts when the key changes.
        ComposerUpdater.runEffect(composer, (Function2) effect, resolvers);
        return mutableState;
    }
}
