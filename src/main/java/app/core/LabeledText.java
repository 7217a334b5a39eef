/*
 * Compiled Compose composable that merges the caller's change flags with its own checks and skips
 * its body when text and labelContent are both unchanged. On each path it registers a
 * LabeledContent restart lambda. The tooltip path reads colors from NorrorenTheme.dhColorsLocal
 * and density from the composition, then remembers a position provider keyed on the pixel spacing.
 */
package app.core;

import androidx.compose.material3.TooltipKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.window.PopupPositionProvider;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.ScreenSwitchLambda;
import ui.content.LabeledContent;
import ui.content.StyledComponent;

public abstract class LabeledText {
    /**
     * Shows the label content alone when the text is blank, otherwise wraps it in a tooltip showing the text.
     */
    public static final void showLabel(String text, ComposableLambda labelContent, Composer composer, int flags) {
        Intrinsics.checkNotNullParameter(text, "text");
        composer.startRestartGroup(329661581);
        int updateParameterChanges = flags;
        // Mask 6 holds text's state and mask 48 holds labelContent's. When the caller left a field
        // unknown, 4 or 32 marks it changed and 2 or 16 marks it unchanged.
        if ((flags & 6) == 0) {
            updateParameterChanges |= composer.changed(text) ? 4 : 2;
        }
        if ((flags & 48) == 0) {
            updateParameterChanges |= composer.changedInstance(labelContent) ? 32 : 16;
        }
        // Mask 19 keeps the force bit and both unchanged bits. For example, flags 0 with nothing
        // changed gives 18, so the body is skipped.
        boolean shouldCompute = composer.shouldExecute((updateParameterChanges & 19) != 18, updateParameterChanges & 1);
        if (!shouldCompute) {
            composer.skipToGroupEnd();
        } else if (StringsKt.isBlank(text)) {
            composer.startReplaceGroup(-1641905267);
            // Shifting right by 3 and masking with 14 moves labelContent's bits into the lambda's
            // first slot; for example, 32 becomes 4.
            labelContent.invoke(composer, (updateParameterChanges >> 3) & 14);
            composer.endReplaceGroup();
            ScopeUpdateScope blankScope = composer.endRestartGroup();
            if (blankScope != null) {
                // This path ends the restart group and returns early, so endRestartGroup runs only
                // once. The lambda differs only in its last argument, 0 here and 1 below.
                blankScope.updateScope(new LabeledContent(text, labelContent, flags, 0));
                return;
            }
            return;
        } else {
            composer.startReplaceGroup(-1643742699);
            composer.endReplaceGroup();

            DhColors norrorenColors = (DhColors) composer.consume(NorrorenTheme.dhColorsLocal);
            float defaultSpacing = TooltipKt.getSpacingBetweenTooltipAndAnchor();
            float anchorSpacing = TooltipKt.getSpacingBetweenTooltipAndAnchor();
            // Converts the dp gap to pixels; for example, 4 dp at density 2.5 gives 10.
            int spacingPx = Math.round(((Density) composer.consume(CompositionLocalsKt.getLocalDensity())).getDensity() * anchorSpacing);
            boolean spacingChanged = composer.changed(spacingPx);
            Object positionProvider = composer.rememberedValue();
            // Rebuilt only on first composition, when the slot holds Empty, or when spacingPx has
            // changed.
            if (spacingChanged || positionProvider == Composer.Companion.getEmpty()) {
                positionProvider = Tooltips.plainTooltipPositionProvider(spacingPx);
                composer.updateRememberedValue(positionProvider);
            }
            TooltipKt.TooltipBox((PopupPositionProvider) positionProvider, (Function3) ComposableLambdaKt.rememberComposableLambda(1181124408, true, new StyledComponent(norrorenColors, text), composer, 0),
                    TooltipKt.rememberTooltipState(false, false, null, composer, 0, 7), null, null, false, true, false,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(2014143312, true, new ScreenSwitchLambda(4, labelContent), composer, 0), composer, 100663344, 216);
        }
        ScopeUpdateScope updateScope = composer.endRestartGroup();
        if (updateScope != null) {
            updateScope.updateScope(new LabeledContent(text, labelContent, flags, 1));
        }
    }
}
