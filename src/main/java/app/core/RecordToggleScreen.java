package app.core;

import android.content.Context;

import F0.AndroidCompositionLocals_androidKt;
import Q.Composer;
import Q.ComposerCompanion;
import Q.ComposerUpdater;
import Q.CompositionScope;
import Q.ScopeUpdate;
import E0.ColorTokens;
import E0.ComposeKey;
import E0.ComposeNodeFactories;
import E0.ComposerInitializer;
import E0.ComposerSetter;
import e0.Alignment;
import e0.FillModifiers;
import e0.Modifier;
import e0.ModifierFactory;
import u.Arrangement;
import u.BoxMeasure;
import u.ColumnLayout;
import C0.MeasureResult;
import A.DimensionDp;
import app.ui.DhColors;
import app.ui.NorrorenTheme;
import app.ui.IdProvider;
import app.ui.ServiceTasks;
import o.BackgroundModifier;
import W3.Function0;
import app.ui4.BasicText;
import app.crashlog.RecordingFlag;
import l.Counter;

/**
 * Compose UI for a button that starts or stops recording, shown only while debug logging is on.
 */
public abstract class RecordToggleScreen {
    /**
     * The int argument carries the composer change bits; the same value is passed on for
     * recomposition.
     */
    public static final void RecordToggleContent(int i4, Composer composer) {
        composer.f0(-1633122897);
        // When the composer reports nothing to do, this skips to the bottom and only re-registers
        // the scope.
        if (composer.V(i4 & 1, i4 != 0)) {
            // With logging off, nothing is drawn, but a restart scope is still set so the screen
            // can appear once logging turns on.
            if (!DebugLog.isLoggingEnabled()) {
                ScopeUpdate u4 = composer.u();
                if (u4 != null) {
                    u4.d = new IdProvider(i4, 0);
                    return;
                }
                return;
            }
            Context context = (Context) composer.j(AndroidCompositionLocals_androidKt.b);
            FillModifiers weightedModifier = FillModifiers.a;
            Modifier outerModifier = ColumnLayout.q(Arrangement.c(1.0f), 0.0f, 0.0f, 16, 100, 3);
            MeasureResult rowMeasurePolicy = BoxMeasure.d(Alignment.l, false);
            int i12 = Long.hashCode(composer.T);
            CompositionScope modifiedLayoutScope = composer.l();
            Modifier rowModifier = ModifierFactory.c(composer, outerModifier);
            ColorTokens.a.getClass();
            ComposeKey factoryInstance = ComposeNodeFactories.b;
            // While inserting, a new layout node is created; otherwise the existing one is reused.
            // Nodes are opened in this order and closed in reverse by the q(true) calls.
            composer.h0();
            if (composer.S) {
                composer.k(factoryInstance);
            } else {
                composer.r0();
            }
            ComposerSetter composerKeySetter = ComposeNodeFactories.e;
            // These setters apply the measure policy, scope, hash key and modifier to the node;
            // the same set is repeated for the inner box.
            ComposerUpdater.D(composer, composerKeySetter, rowMeasurePolicy);
            ComposerSetter composerModifierSetter = ComposeNodeFactories.d;
            ComposerUpdater.D(composer, composerModifierSetter, modifiedLayoutScope);
            Integer num = i12;
            ComposerSetter composerColorsSetter = ComposeNodeFactories.f;
            ComposerUpdater.u(composer, num, composerColorsSetter);
            ComposerInitializer modifierFactoryCompanion = ComposeNodeFactories.g;
            ComposerUpdater.z(composer, modifierFactoryCompanion);
            ComposerSetter composerComposeTokenTypeSetter = ComposeNodeFactories.c;
            ComposerUpdater.D(composer, composerComposeTokenTypeSetter, rowModifier);
            Modifier recordButtonStandardModifier = Arrangement.j(weightedModifier, 56);

            long recordButtonColor = ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).accent;
            Modifier recordButtonColoredModifier = BackgroundModifier.e(recordButtonStandardModifier, recordButtonColor, DimensionDp.a);
            // The click handler is remembered and rebuilt only when the context changes or nothing
            // is cached yet.
            boolean repositionButtonHandler = composer.h(context);
            Object onClick = composer.Q();

            if (repositionButtonHandler || onClick == ComposerCompanion.a) {
                onClick = new ServiceTasks(context, 0);
                composer.o0(onClick);
            }
            Modifier finalButtonModifier = ClickableKt.clickableWithPressIndication(recordButtonColoredModifier, (Function0) onClick, composer, 0);

            MeasureResult recordTextCoords = BoxMeasure.d(Alignment.h, false);
            int recordTextRowModifier = Long.hashCode(composer.T);
            CompositionScope isRecordingObserved = composer.l();
            Modifier recordTextModifier = ModifierFactory.c(composer, finalButtonModifier);
            composer.h0();
            if (composer.S) {
                composer.k(factoryInstance);
            } else {
                composer.r0();
            }
            ComposerUpdater.D(composer, composerKeySetter, recordTextCoords);
            ComposerUpdater.D(composer, composerModifierSetter, isRecordingObserved);
            Counter.r(recordTextRowModifier, composer, composerColorsSetter, composer, modifierFactoryCompanion);
            ComposerUpdater.D(composer, composerComposeTokenTypeSetter, recordTextModifier);
            // The label is read from the shared recording flag each time this runs, so it follows
            // the current recording state.
            boolean isRecording = ((Boolean) RecordingFlag.state.getValue()).booleanValue();
            BasicText.a(isRecording ? "\u505c\u6b62" : "\u8bb0\u5f55",
                    null,
                    ((DhColors) composer.j(NorrorenTheme.dhColorsLocal)).onAccent,
                    ColorAlpha.c(12),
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
            // Closes the inner text box, then the outer row; keep these calls paired with the two
            // node openings.
            composer.q(true);
            composer.q(true);
        } else {
            composer.Y();
        }
        // Registers the restart lambda so the composable can be run again with the same argument.
        ScopeUpdate u7 = composer.u();
        if (u7 != null) {
            u7.d = new IdProvider(i4, 1);
        }
    }
}
