package app.norroren;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.TextStyle;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Composable helpers called from the restart lambdas.
 */
public final class RenderHelpers {
    private RenderHelpers() {
    }

    /**
     * BasicText of an annotated string with no colour producer and no auto size; changed and changed1 are
     * the two changed-flag words of the full BasicText call.
     */
    public static void basicText(AnnotatedString text, Modifier modifier, TextStyle style, Function1 onTextLayout, int overflow, boolean softWrap, int maxLines, int minLines, Map inlineContent, Composer composer, int changed, int changed1) {
        // The two nulls fill the colour producer and auto size slots. The flag words pass through
        // unchanged, so they must match the full call's parameter order.
        BasicTexts.basicText(text, modifier, style, onTextLayout, overflow, softWrap, maxLines, minLines, inlineContent, null, null, composer, changed, changed1);
    }
}
