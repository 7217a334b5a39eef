package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.ComponentStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

/**
 * Body of the action editor's text dialogs: one field editing text (kind 0 the action name, a
 * single line; kind 1 the description, several lines).
 */
public final class TextFieldContent implements Function3 {
    public final MutableState text;
    public final int kind;

    public TextFieldContent(MutableState text, int kind) {
        this.text = text;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // The setter is remembered and rebuilt only when the state object changes, so the field
        // keeps getting the same callback across recompositions.
        boolean textChanged = composer.changed(this.text);
        Object setter = composer.rememberedValue();
        // Empty means nothing has been remembered yet, on the first composition.
        if (textChanged || setter == Composer.Companion.getEmpty()) {
            final MutableState state = this.text;
            setter = new Function1() {
                @Override
                public Object invoke(Object value) {
                    state.setValue(value);
                    return Unit.INSTANCE;
                }
            };
            composer.updateRememberedValue(setter);
        }
        // The text is read on every composition so the field always shows the current state.
        String value = (String) this.text.getValue();
        // Kind 0 gives the single-line name field; every other kind gives the multi-line
        // description field.
        if (this.kind == 0) {
            ComponentStyle.OUTLINED.TextInput(value, (Function1) setter, null, "名称", null, false, false, 0, 0, null, composer, 0, 0);
        } else {
            ComponentStyle.OUTLINED.OutlinedTextInput(value, (Function1) setter, null, "描述", null, 96, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
