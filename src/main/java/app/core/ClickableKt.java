/*
 * Compose modifiers that make an element clickable and shrink it while it is pressed. Each one
 * remembers a MutableInteractionSource in the composition and turns it into a pressed flag through
 * ComposeStateUtils.rememberAsyncState. It animates a scale toward 0.96 while pressed and 1.0
 * otherwise. It then hands the scaled modifier and the same interaction source to Clickables, so
 * the press animation follows the interactions the click handling emits.
 */
package app.core;

import app.ui.AnimationSpecs;
import app.ui.ClickWrapper;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.foundation.interaction.InteractionSourceKt;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ScaleKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClickableKt {

    public static final Modifier clickableWithPressIndication(Modifier modifier, Function0 onClick, Composer composer, int i) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        // Bits 0x70 of i carry the caller's change state for onClick. For i = 0, (0 ^ 0x30) = 48 >
        // 32, so composer.changed is asked. For i = 0x20 the first test gives 16, but (i & 0x30)
        // == 32 marks it changed without asking. For i = 0x10 both tests fail and the value counts
        // as unchanged.
        boolean changed = (((i & 0x70) ^ 0x30) > 32 && composer.changed(onClick)) || (i & 0x30) == 32;
        Object obj = composer.rememberedValue();
        Object empty = Composer.Companion.getEmpty();
        // A new ClickWrapper is stored when onClick changed or the slot is still empty on first
        // composition. Otherwise the earlier wrapper is reused.
        if (changed || obj == empty) {
            obj = new ClickWrapper(onClick, 1);
            composer.updateRememberedValue(obj);
        }
        Function0 function0 = (Function0) obj;
        // Remembered slots are read in order, so the wrapper slot must come before the
        // interaction-source slot on every composition.
        Object remembered = composer.rememberedValue();
        if (remembered == empty) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(remembered);
        }

        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;

        MutableState pressedState = ComposeStateUtils.rememberAsyncState(interactionSource, composer);
        // The scale target is 0.96 while pressed and 1.0 otherwise. Pressing animates with
        // AnimationSpecs.quickFade and releasing with snappySpring. The visibility threshold is
        // 0.01 and the label is "press".
        return Clickables.clickable(ScaleKt.scale(modifier,
                ((Number) AnimateAsStateKt.animateFloatAsState(((Boolean) pressedState.getValue()).booleanValue() ? 0.96f : 1.0f,
                                ((Boolean) pressedState.getValue()).booleanValue() ?
                                        AnimationSpecs.quickFade : AnimationSpecs.snappySpring
                                , 0.01f, "press", null, composer, 3072, 20)
                        .getValue()).floatValue()), interactionSource, null, function0);
    }

    /**
     * Same press-scale behaviour as clickableWithPressIndication, but onClick and onLongClick go
     * straight to Clickables.combinedClickable without being remembered. Only the interaction
     * source takes a remembered slot.
     */
    public static final Modifier combinedClickableWithPress(Modifier modifier,
                                                          Function0 onClick,
                                                          Function0 onLongClick,
                                                          Composer composer) {
        Intrinsics.checkNotNullParameter(modifier, "<this>");
        Intrinsics.checkNotNullParameter(onClick, "onClick");
        Intrinsics.checkNotNullParameter(onLongClick, "onLongClick");
        Object remembered = composer.rememberedValue();
        if (remembered == Composer.Companion.getEmpty()) {
            remembered = InteractionSourceKt.MutableInteractionSource();
            composer.updateRememberedValue(remembered);
        }
        MutableInteractionSource interactionSource = (MutableInteractionSource) remembered;
        MutableState pressedState = ComposeStateUtils.rememberAsyncState(interactionSource, composer);
        return Clickables.combinedClickable(ScaleKt.scale(modifier,
                ((Number) AnimateAsStateKt.animateFloatAsState(((Boolean) pressedState.getValue()).booleanValue() ? 0.96f : 1.0f,
                                ((Boolean) pressedState.getValue()).booleanValue() ?
                                        AnimationSpecs.quickFade : AnimationSpecs.snappySpring
                                , 0.01f, "press", null, composer, 3072, 20)
                        .getValue()).floatValue()), interactionSource, onLongClick, onClick);
    }
}
