/*
 * Supplies the bodies of three-argument composable lambdas that receive a receiver or route, the
 * Composer, and change flags. Kind 1 shows a delete warning for an API config, kind 0 hands a
 * route to NavHostManager, and any other kind shows a title with an optional spacer below it. The
 * target, state and count fields are read as different types per kind, so the constructor used and
 * the kind must agree.
 */
package app.norroren.nav;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.unit.TextUnitKt;
import material.Texts;
import app.ui.LayoutShims;


import android.app.Activity;

import app.memory.ApiConfig;
import app.ui.DhColors;
import app.ui.NorrorenTheme;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

// Composable content lambdas; kind selects the body.
public final class DialogContent implements Function3 {
    public final int kind;
    public final Object target;
    /**
     * DhColors for kind 1 and the default kind, and a HashMap passed to NavHostContent for kind 0.
     */
    public final Object state;
    /**
     * Number of models for kind 1, forwarded to NavHostContent for kind 0, and a spacer gate for
     * the default kind.
     */
    public final int count;

    public DialogContent(Object target, Object state, int count, int kind) {
        this.kind = kind;
        this.target = target;
        this.state = state;
        this.count = count;
    }

    /**
     * Fixes kind 1, storing the config as target and the colors as state for the delete warning.
     */
    public DialogContent(ApiConfig cfg, int convCount, DhColors colors) {
        this.kind = 1;
        this.target = cfg;
        this.count = convCount;
        this.state = colors;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.kind) {
            case 1: {
                ColumnScope CardScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                int iIntValue = (Integer) obj3;
                Intrinsics.checkNotNullParameter(CardScope, "$this$Alert");
                // The first argument is false only when the flags masked by 17 equal 16. For
                // example, flags 16 give false and may let the composer skip, while 17 gives 17
                // and the text is emitted.
                if (composer.shouldExecute((iIntValue & 17) != 16, iIntValue & 1)) {
                    // The message names the config and the model count. With count 3 it says its 3
                    // models are deleted along with it and cannot be restored.
                    Texts.text("「" + ((ApiConfig) this.target).name + "」将被删除，它名下的 " + this.count + " 个模型会一并删除，删除后无法恢复。", null, ((DhColors) this.state).subtitle, TextUnitKt.pack(4294967296L, 12.0f), null, (FontFamily) composer.consume(NorrorenTheme.typographyLocal), 0L, null, TextUnitKt.pack(4294967296L, 17.0f), 0, false, 0, 0, null, composer, 24576, 48, 259946);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                app.navigation.NavRoute k = (app.navigation.NavRoute) obj;
                Composer composer2 = (Composer) obj2;
                int iIntValue2 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(k, "k");
                // The caller's flags move up three bits and are masked with 0x70. For example, 6
                // becomes 48.
                NavHostManager.INSTANCE.NavHostContent((Activity) this.target, k, (HashMap) this.state, this.count, composer2, iIntValue2 << 3 & 0x70);
                return Unit.INSTANCE;
            }
            default: {
                ColumnScope CardScope2 = (ColumnScope) obj;
                Composer composer3 = (Composer) obj2;
                int iIntValue3 = (Integer) obj3;
                Intrinsics.checkNotNullParameter(CardScope2, "$this$Alert");
                if (composer3.shouldExecute((iIntValue3 & 17) != 16, iIntValue3 & 1)) {
                    DhColors dhColors = (DhColors) this.state;
                    long j = dhColors.title;
                    long jD = TextUnitKt.pack(4294967296L, 15.0f);
                    ProvidableCompositionLocal compositionKey = NorrorenTheme.typographyLocal;
                    FontFamily color = (FontFamily) composer3.consume(compositionKey);
                    long jD2 = TextUnitKt.pack(4294967296L, 21.0f);
                    Texts.text((String) this.target, null, j, jD, null, color, 0L, null, jD2, 0, false, 0, 0, null, composer3, 24576, 48, 259946);
                    int itemCount = this.count;
                    // Each branch opens a replace group with its own key, so Compose tells the
                    // with-spacer and without-spacer shapes apart. The shared endReplaceGroup
                    // closes whichever group was opened.
                    if (itemCount > 0) {
                        composer3.startReplaceGroup(-1048944971);
                        LayoutShims.spacer(composer3, LayoutShims.height(Modifier.Companion, 10));
                        BasicTextHolder.unused();
                    } else {
                        composer3.startReplaceGroup(-1081615592);
                    }
                    composer3.endReplaceGroup();
                } else {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
