/*
 * Composable content lambda with two layouts, picked by the mode its constructor sets. Mode 0
 * draws an outlined avatar button labelled 新建分组 ("New group"); its click runs an action built on
 * the group and selection states. Mode 1 draws a clickable card header, 生成参数 ("Generation
 * parameters"), whose arrow icon follows the Boolean in selectionState. While that Boolean is
 * true, mode 1 also draws a streaming-output switch bound to the Persona held in groupState. Both
 * layouts take only colors from settings, and they share the two states with the click actions
 * they create.
 */
package app.ui2;

import app.cyvora.Persona;

import androidx.compose.ui.Alignment;
import app.ui.AlignmentValues;
import app.ui.ArrangementValues;
import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.ui.node.ComposeUiNode;
import app.ui.ComposeValues;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.text.font.FontFamily;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import androidx.compose.foundation.layout.internal.InlineClassHelperKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.layout.LayoutWeightElement;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.MutableState;
import app.ui.NodeShims;
import androidx.compose.foundation.layout.RowKt;
import androidx.compose.foundation.layout.RowScope;
import app.ui.RuntimeShims;
import androidx.compose.runtime.State;
import material.Texts;
import kotlin.Unit;
import app.core.ClickableKt;
import androidx.compose.ui.unit.TextUnitKt;
import app.cyvora.SettingsPages;
import app.cyvora.StateAction;
import app.provider.ColorTextField;
import app.ui.ComponentStyle;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

/**
 * Function3 that receives the scope, the composer and the changed-flag word in the order Compose
 * passes them to a content lambda; every path returns Unit.
 */
public final class GroupPageComposable implements Function3 {
    /**
     * Either 0 or 1, set by whichever constructor ran; invoke sends any value other than 0 to the
     * card layout.
     */
    public final int mode;
    public final DhColors settings;
    public final MutableState groupState;
    /**
     * In mode 1 this holds the Boolean read as the expanded flag; both modes hand it to the click
     * action they cache.
     */
    public final MutableState selectionState;

    /**
     * Mode-0 constructor: the colors-first argument order is what selects the new-group button.
     */
    public GroupPageComposable(DhColors settings, MutableState groupState, MutableState selectionState) {
        this.mode = 0;
        this.settings = settings;
        this.groupState = groupState;
        this.selectionState = selectionState;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object changedArg) {
        switch (this.mode) {
            case 0: {
                // The receiver cast must match the mode: a RowScope here and a ColumnScope in the
                // card branch, otherwise the cast throws ClassCastException.
                RowScope pageScope = (RowScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(pageScope, "$this$Page");
                // (changed & 0x11) != 16 is false only when those two bits equal exactly 16. So
                // changed = 16 lets the composer skip the body through skipToGroupEnd, while
                // changed = 0 or 17 passes true.
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    ComponentStyle OUTLINED = ComponentStyle.OUTLINED;
                    long titleColor = this.settings.title;
                    // The click action is built once and cached by the composer. No changed()
                    // check guards it, so later recompositions keep the first instance and the two
                    // states it captured.
                    Object rememberedValue = composer.rememberedValue();
                    if (rememberedValue == ComposeValues.Empty) {
                        rememberedValue = new StateUpdateAction(this.groupState, this.selectionState, 3);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    OUTLINED.Avatar(2131165338, 20.0f, titleColor, null, "新建分组", null, (Function0) rememberedValue, composer, 14180406, 40);
                } else {
                    // Reached only when shouldExecute declines; the composer keeps this group's
                    // previous output.
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope cardScope = (ColumnScope) receiver;
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                Intrinsics.checkNotNullParameter(cardScope, "$this$Card");
                if (composer.shouldExecute((intValue & 0x11) != 16, intValue & 1)) {
                    // The full-width header toggles through a StateAction on selectionState; like
                    // the mode-0 action, it is built once and never rebuilt.
                    Modifier alignment = ComposeValues.FillWholeMaxWidth;
                    Object rememberedValue2 = composer.rememberedValue();
                    Object emptyValue = ComposeValues.Empty;
                    MutableState selectionState = this.selectionState;
                    if (rememberedValue2 == emptyValue) {
                        rememberedValue2 = new StateAction(selectionState, 21);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Modifier clickableWithPressIndication = ClickableKt.clickableWithPressIndication(alignment, (Function0) rememberedValue2, composer, 54);
                    Alignment.Vertical alignmentHolder = AlignmentValues.CenterVertically;
                    // Row children start at the left and are centred vertically.
                    MeasurePolicy rowMeasurePolicy = RowKt.rowMeasurePolicy(ArrangementValues.Start, alignmentHolder, composer, 48);
                    // The key hash, local map and materialized modifier are read before the node
                    // opens, so they describe this position in the composition.
                    int hash = Long.hashCode(composer.getCompositeKeyHashCode());
                    CompositionLocalMap currentCompositionLocalScope = composer.getCurrentCompositionLocalMap();
                    Modifier c = ComposedModifierKt.materializeModifier(composer, clickableWithPressIndication);
                    ComposeUiNode.Companion.getClass();
                    Function0 composeKey = NodeShims.Constructor;
                    // Opens the row node. It is created on first composition and reused
                    // afterwards; every field setter below must run before composer.endNode() closes
                    // it.
                    composer.startReusableNode();
                    // getInserting is true on the first composition of this slot, so the node is
                    // constructed then; on later passes the existing node is reused, and only the
                    // setters below update it.
                    if (composer.getInserting()) {
                        composer.createNode(composeKey);
                    } else {
                        composer.useNode();
                    }
                    RuntimeShims.set(composer, NodeShims.SetMeasurePolicy, rowMeasurePolicy);
                    RuntimeShims.set(composer, NodeShims.SetResolvedCompositionLocals, currentCompositionLocalScope);
                    RuntimeShims.set(composer, hash, NodeShims.SetCompositeKeyHash);
                    RuntimeShims.init(composer, NodeShims.ApplyOnDeactivatedNodeAssertion);
                    RuntimeShims.set(composer, NodeShims.SetModifier, c);
                    // The weight is the constant 1.0, so this check cannot throw. The weight
                    // element with fill set to true makes the title take all the width the icon
                    // leaves.
                    if (!(1.0f > 0.0)) {
                        InlineClassHelperKt.throwIllegalArgumentException("invalid weight; must be greater than zero");
                    }
                    LayoutWeightElement weightModifier = new LayoutWeightElement(1.0f, true);
                    DhColors dhColors = this.settings;
                    long subtitleColor = dhColors.subtitle;
                    // Packs 12 with the unit constant into a TextUnit for the title size.
                    long fontSize = TextUnitKt.pack(4294967296L, 12.0f);
                    // The font comes from the theme's typography composition local, so it follows
                    // whatever the surrounding theme provides.
                    FontFamily fontFamily = (FontFamily) composer.consume(NorrorenTheme.typographyLocal);
                    State expandedState = selectionState;
                    Texts.text("生成参数", weightModifier, subtitleColor, fontSize, null, fontFamily, 0L, null, 0L, 0, false, 0, 0, null, composer, 24582, 0, 261992);
                    // The icon resource swaps on the current Boolean in selectionState. Reading
                    // getValue here subscribes the composition to it, so a toggle redraws the
                    // icon.
                    ComponentStyle.OUTLINED.IconGlyph(((Boolean) expandedState.getValue()).booleanValue() ? 2131165320 : 2131165317, 18.0f, dhColors.subtitle, null, composer, 24624, 8);
                    // Closes the header row; the settings card below is a sibling of the row, not
                    // a child.
                    composer.endNode();
                    // The Boolean is read again after the row closes. The two branches use
                    // different group keys, so the composer can tell the shown card from the
                    // hidden one and drops the card's slots when it collapses.
                    if ((Boolean) expandedState.getValue()) {
                        composer.startReplaceGroup(286686919);
                        SettingsPages settingsPages = SettingsPages.INSTANCE;
                        MutableState groupState = this.groupState;
                        // The switch value is the expanded field of the Persona in groupState, so
                        // groupState must hold a Persona whenever the card is open.
                        boolean streamOutput = ((Persona) groupState.getValue()).expanded;
                        // Unlike the header action, this callback is rebuilt whenever the
                        // groupState instance changes, so the switch writes to the current state
                        // object.
                        boolean changed = composer.changed(groupState);
                        Object rememberedValue3 = composer.rememberedValue();
                        if (changed || rememberedValue3 == emptyValue) {
                            rememberedValue3 = new ColorTextField(groupState, 21);
                            composer.updateRememberedValue(rememberedValue3);
                        }
                        settingsPages.drawSettingCard("流式输出", "边生成边渲染，长回答不必等整段", streamOutput, false, (Function1) rememberedValue3, composer, 199734);
                    } else {
                        // An empty group, so each branch opens exactly one replace group before
                        // endReplaceGroup.
                        composer.startReplaceGroup(278012034);
                    }
                    composer.endReplaceGroup();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Mode-1 constructor: states come first and colors last.
     */
    public GroupPageComposable(MutableState groupState, MutableState selectionState, DhColors settings) {
        this.mode = 1;
        this.groupState = groupState;
        this.selectionState = selectionState;
        this.settings = settings;
    }
}
