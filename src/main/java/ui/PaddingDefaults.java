/*
 * Builds the modifier that attaches a CallbackNode, returning the bare Modifier when the feature
 * is off and optionally adding a stylus hover icon over the same padded area.
 */
package ui;

import androidx.compose.foundation.text.TextPointerIcon_androidKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.input.pointer.PointerIconKt;
import androidx.compose.ui.node.DpTouchBoundsExpansion;

import kotlin.jvm.functions.Function0;

public abstract class PaddingDefaults {
    /**
     * Used both by the hover icon below and by CallbackNode's touch-bounds expansion, so the two
     * cover the same area.
     */
    public static final DpTouchBoundsExpansion DEFAULT_PADDING = PointerInputNodeBase.dpTouchBoundsExpansion(10, 40, 10, 40);

    public static final Modifier callbackModifier(boolean enabled, boolean padded, Function0 function0) {
        Modifier modifier;
        Modifier modifier2 = Modifier.Companion;
        // Either a false enabled argument or a false global Flags.enabled yields an empty modifier
        // with no callback element.
        if (!enabled || !Flags.enabled) {
            return modifier2;
        }
        if (padded) {
            modifier = PointerIconKt.stylusHoverIcon(Modifier.Companion, TextPointerIcon_androidKt.getHandwritingPointerIcon(), false, DEFAULT_PADDING);
        } else {
            modifier = Modifier.Companion;
        }
        return modifier.then(new CallbackElement(function0));
    }
}
