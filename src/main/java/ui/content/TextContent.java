/*
 * Two-argument Compose function that shows a string: kind 0 draws it with Texts.text using default
 * styling, and kind 1 hands it to ConversationStore.render.
 */
package ui.content;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import material.Texts;

import app.chat.ConversationStore;

public final class TextContent implements Function2 {
    public final int kind;
    public final String text;

    public TextContent(String string) {
        this.kind = 0;
        this.text = string;
    }

    /**
     * This constructor always selects kind 1, the ConversationStore branch, whatever n is.
     */
    public TextContent(String string, int n) {
        this.kind = 1;
        this.text = string;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer)object;
                int n = (Integer)object2;
                // The text is drawn unless the low two bits of n equal 2, e.g. n = 2 may skip
                // while n = 3 runs.
                if (composer.shouldExecute((n & 3) != 2, n & 1)) {
                    Texts.text(this.text, null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                    return Unit.INSTANCE;
                }
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
        }
        object = (Composer)object;
        object2 = (Integer)object2;
        // A fixed changed value of 49 is passed through updateChangedFlags instead of the caller's
        // n.
        ConversationStore.render(this.text, (Composer)object, RecomposeScopeImplKt.updateChangedFlags(49));
        return Unit.INSTANCE;
    }
}
