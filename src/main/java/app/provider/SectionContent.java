/*
 * Composes one of three small pieces of a settings section, selected by kind. Kind 0 is a
 * clickable show/hide text label, kind 1 is a character counter and any other kind is an
 * avatar-style icon button. The same MutableState field is read as a Boolean or as a String
 * depending on kind, so the state a caller passes must hold the type its kind expects.
 */
package app.provider;

import androidx.compose.runtime.MutableState;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import material.Texts;

import app.core.ClickableKt;
import app.sheet.StateAction;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui2.StateSetterAction;

public final class SectionContent implements Function2 {
    public final int kind;
    public final DhColors theme;
    /**
     * Holds a Boolean for kind 0 and a String for kind 1; any other kind only hands it to
     * StateAction.
     */
    public final MutableState hiddenState;

    public SectionContent(DhColors theme, MutableState hiddenState, int kind) {
        this.kind = kind;
        this.theme = theme;
        this.hiddenState = hiddenState;
    }

    @Override
    public final Object invoke(Object obj, Object changedArg) {
        switch (this.kind) {
            case 0:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        MutableState hidden = this.hiddenState;
                        // The label switches on the current Boolean value, so it changes whenever
                        // the state flips.
                        String label = ((Boolean) hidden.getValue()).booleanValue() ? "\u9690\u85cf" : "\u663e\u793a";
                        Modifier.Companion modifier = Modifier.Companion;
                        // The toggle is created only while the slot is empty and is then reused
                        // for the life of this composition slot.
                        Object toggle = composer.rememberedValue();
                        if (toggle == Composer.Companion.getEmpty()) {
                            toggle = new StateSetterAction(hidden, 4);
                            composer.updateRememberedValue(toggle);
                        }
                        // The label is made clickable with a press indication, and its font family
                        // is read from the theme's typography composition local.
                        Texts.text(label, ClickableKt.clickableWithPressIndication(modifier, (Function0) toggle, composer, 54),
                                this.theme.accent, TextUnitKt.pack(4294967296L, 12.0F), null,
                                (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, 0L, 0, false, 0, 0, null,
                                composer, 24576, 0, 261992);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        // The counter shows the current text length over a fixed 60; for example
                        // "abc" displays "3/60".
                        Texts.text(((String) this.hiddenState.getValue()).length() + "/60", null, this.theme.hintFg,
                                TextUnitKt.pack(4294967296L, 12.0F), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L,
                                null, 0L, 0, false, 0, 0, null, composer, 24576, 0, 261994);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            // Every kind other than 0 and 1 lands here and draws an outlined icon whose click runs
            // a remembered StateAction on the same state.
            default:
                {
                    Composer composer = (Composer) obj;
                    int intValue = (Integer) changedArg;
                    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
                        ComponentStyle componentStyle = ComponentStyle.OUTLINED;
                        long tint = this.theme.subtitle;
                        Object toggle = composer.rememberedValue();
                        if (toggle == Composer.Companion.getEmpty()) {
                            toggle = new StateAction(this.hiddenState, 12);
                            composer.updateRememberedValue(toggle);
                        }
                        componentStyle.Avatar(2131165326, 16.0F, tint, null, null, null, (Function0) toggle, composer,

                                14155830, 56);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
