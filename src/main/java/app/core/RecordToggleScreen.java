/*
 * Composable that draws a circular button of size 56 in the theme's accent color, aligned to the
 * bottom end of a padded, full-size box, only while the debug-logging switch is on. Tapping it
 * runs a ServiceTasks action built from the local Context. Its label is one of two strings, picked
 * by RecordingFlag.state. The body follows the Compose restart-group pattern: it opens a restart
 * group and emits two nested layout nodes by hand. It then registers an IdProvider so the runtime
 * can call it again with the same changed flags.
 */
package app.core;

import app.ui2.CardOps;
import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.node.ComposeUiNode;
import java.util.Objects;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.BoxKt;
import app.ui.LayoutShims;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.IdProvider;
import app.ui.ServiceTasks;
import kotlin.jvm.functions.Function0;
import material.Texts;
import app.crashlog.RecordingFlag;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class RecordToggleScreen {
    public static final void RecordToggleContent(int changed, Composer composer) {
        composer.startRestartGroup(-1633122897);
        // When shouldExecute returns false, the body is skipped through skipToGroupEnd and the
        // output from the previous composition is kept.
        if (composer.shouldExecute(changed != 0, changed & 1)) {
            // With logging off, the restart group is still closed and a restart scope registered
            // before returning. Returning without endRestartGroup would leave the group opened by
            // startRestartGroup unbalanced.
            if (!DebugLog.isLoggingEnabled()) {
                ScopeUpdateScope u4 = composer.endRestartGroup();
                if (u4 != null) {
                    u4.updateScope(new IdProvider(changed, 0));
                    return;
                }
                return;
            }
            Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
            Modifier weightedModifier = Modifier.Companion;
            Modifier outerModifier = LayoutShims.padding(SizeKt.fillMaxSize(Modifier.Companion, 1.0f), 0.0f, 0.0f, 16, 100);
            // Outer box policy: the button is placed at the bottom-end corner of the padded,
            // full-size area.
            MeasurePolicy rowMeasurePolicy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getBottomEnd(), false);
            int compositeKeyHash = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap modifiedLayoutScope = composer.getCurrentCompositionLocalMap();
            Modifier rowModifier = ComposedModifierKt.materializeModifier(composer, outerModifier);
            ComposeUiNode.Companion.getClass();
            Function0 factoryInstance = ComposeUiNode.Companion.getConstructor();
            // Opens the outer layout node. On first composition a new node is made from the
            // ComposeUiNode constructor; otherwise the existing node is reused. The node is closed
            // by the second endNode call below.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factoryInstance);
            } else {
                composer.useNode();
            }
            Function2 composerKeySetter = ComposeUiNode.Companion.getSetMeasurePolicy();
            composer.apply(rowMeasurePolicy, composerKeySetter);
            Function2 composerModifierSetter = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
            composer.apply(modifiedLayoutScope, composerModifierSetter);
            Integer num = compositeKeyHash;
            Function2 composerColorsSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
            // The composite key hash is applied only on insertion or when it differs from the
            // remembered value, so an unchanged hash causes no node update.
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), num)) { composer.updateRememberedValue(num); composer.apply(num, composerColorsSetter); }
            Function2 modifierFactoryCompanion = (Function2<ComposeUiNode, Unit, Unit>) (node, unit) -> ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion().invoke(node);
            // This callback is applied only when the node is first inserted.
            if (composer.getInserting()) composer.apply(Unit.INSTANCE, modifierFactoryCompanion);
            Function2 composerComposeTokenTypeSetter = ComposeUiNode.Companion.getSetModifier();
            composer.apply(rowModifier, composerComposeTokenTypeSetter);
            Modifier recordButtonStandardModifier = LayoutShims.size(weightedModifier, 56);

            long recordButtonColor = ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).accent;
            Modifier recordButtonColoredModifier = CardOps.background(recordButtonStandardModifier, recordButtonColor, RoundedCornerShapeKt.getCircleShape());
            // The click handler is remembered across recompositions and rebuilt only when the
            // Context instance changes or nothing has been remembered yet. This keeps the same
            // function object for the clickable modifier.
            boolean repositionButtonHandler = composer.changedInstance(context);
            Object onClick = composer.rememberedValue();

            if (repositionButtonHandler || onClick == Composer.Companion.getEmpty()) {
                onClick = new ServiceTasks(context, 0);
                composer.updateRememberedValue(onClick);
            }
            Modifier finalButtonModifier = ClickableKt.clickableWithPressIndication(recordButtonColoredModifier, (Function0) onClick, composer, 0);

            // Inner box policy: the label is centered inside the circular button.
            MeasurePolicy recordTextCoords = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getCenter(), false);
            int recordTextRowModifier = Long.hashCode(composer.getCompositeKeyHashCode());
            CompositionLocalMap isRecordingObserved = composer.getCurrentCompositionLocalMap();
            Modifier recordTextModifier = ComposedModifierKt.materializeModifier(composer, finalButtonModifier);
            // Opens the inner button node with the same create-or-reuse steps as the outer node,
            // using the button's clickable modifier.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(factoryInstance);
            } else {
                composer.useNode();
            }
            composer.apply(recordTextCoords, composerKeySetter);
            composer.apply(isRecordingObserved, composerModifierSetter);
            if (composer.getInserting() || !Objects.equals(composer.rememberedValue(), recordTextRowModifier)) { composer.updateRememberedValue(recordTextRowModifier); composer.apply(recordTextRowModifier, composerColorsSetter); } if (composer.getInserting()) composer.apply(Unit.INSTANCE, modifierFactoryCompanion);
            composer.apply(recordTextModifier, composerComposeTokenTypeSetter);
            // The label is picked from the value of RecordingFlag.state read at composition time.
            boolean isRecording = ((Boolean) RecordingFlag.state.getValue()).booleanValue();
            // The label is drawn at 12 sp in the theme's onAccent color.
            Texts.text(isRecording ? "\u505c\u6b62" : "\u8bb0\u5f55",
                    null,
                    ((DhColors) composer.consume(NorrorenTheme.dhColorsLocal)).onAccent,
                    TextUnitKt.getSp(12),
                    null,
                    null,
                    0L,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    composer,
                    24576,
                    0,
                    262122
            );
            // The first endNode closes the inner button node and the second closes the outer box,
            // matching the two startReusableNode calls in reverse order.
            composer.endNode();
            composer.endNode();
        } else {
            composer.skipToGroupEnd();
        }
        // Registers a restart lambda holding the same changed value, so the runtime can recompose
        // just this function.
        ScopeUpdateScope u7 = composer.endRestartGroup();
        if (u7 != null) {
            u7.updateScope(new IdProvider(changed, 1));
        }
    }
}
