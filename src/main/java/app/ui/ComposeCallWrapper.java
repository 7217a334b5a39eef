/*
 * Stores the arguments of either an OutlinedTextInput call on a ComponentStyle or an optionCard
 * call on an ActionEditorDialog, and replays that call when invoked with a Composer. The two
 * constructors pack different types into the shared target, extra and handler fields, and invoke
 * casts them back according to variant, so each field may be read only through the branch that
 * matches the constructor that filled it.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.ui2.ActionEditorDialog;
import androidx.compose.ui.Modifier;
import kotlin.Unit;

/**
 * Holds the arguments of one composable call so it can be replayed later; variant selects which
 * call, 0 for OutlinedTextInput and 1 for optionCard.
 */
public final class ComposeCallWrapper implements Function2 {
    public final int variant;
    public final Object target;
    public final String text;
    /**
     * Variant 0 holds the Function1 text-change callback here; variant 1 holds the String passed
     * as optionCard's fifth argument.
     */
    public final Object extra;
    /**
     * Variant 0 holds the Modifier here; variant 1 holds the Function0 click callback.
     */
    public final Object handler;
    public final String label;
    public final String hint;
    public final int option;
    public final int changed;
    public final int defaults;

    public ComposeCallWrapper(ComponentStyle componentStyle, String text, Function1 onChange, Modifier modifier, String label, String hint, int option, int changed, int defaults) {
        this.variant = 0;
        this.target = componentStyle;
        this.text = text;
        this.extra = onChange;
        this.handler = modifier;
        this.label = label;
        this.hint = hint;
        this.option = option;
        this.changed = changed;
        this.defaults = defaults;
    }

    public ComposeCallWrapper(ActionEditorDialog dialog, String text, String label, String hint, int option, String extra, Function0 onClick, int changed, int defaults) {
        this.variant = 1;
        this.target = dialog;
        this.text = text;
        this.label = label;
        this.hint = hint;
        this.option = option;
        this.extra = extra;
        this.handler = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.variant) {
            case 0: {
                Composer $composer = (Composer) obj;
                ((Number) changedArg).intValue();
                // Both branches take the stored changed flags with bit 0 set and run them through
                // updateChangedFlags; the flags passed to invoke are only unboxed and play no
                // part.
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                int option = this.option;
                int defaults = this.defaults;
                ((ComponentStyle) this.target).OutlinedTextInput(this.text, (Function1) this.extra, (Modifier) this.handler, this.label, this.hint, option, $composer, updated, defaults);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 takes this branch, so an unknown variant is treated as
            // optionCard.
            default: {
                Composer $composer = (Composer) obj;
                ((Number) changedArg).intValue();
                int updated = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // This cast holds only because the variant-1 constructor stored onClick in
                // handler.
                Function0 onClick = (Function0) this.handler;
                int defaults = this.defaults;
                ((ActionEditorDialog) this.target).optionCard(this.text, this.label, this.hint, this.option, (String) this.extra, onClick, $composer, updated, defaults);
                return Unit.INSTANCE;
            }
        }
    }
}
