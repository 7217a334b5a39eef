/*
 * Supplies two modifier lambdas driven by one Animatable. Kind 0 turns the animated value into a
 * horizontal IntOffset inside an offset block. Any other kind sets the vertical scale and
 * transform origin of a graphics layer. Both read the value on every invocation, so each result
 * follows the animation's current state.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.ui.unit.Density;
import app.ui2.DrawOps;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import androidx.compose.animation.core.Animatable;
import app.ui4.ScaleHelper;
import kotlin.Unit;

public final class ModifierFunction implements Function1 {
    // Selects which modifier block invoke() runs.
    public final /* synthetic */ int kind;
    public final Animatable factor;

    public /* synthetic */ ModifierFunction(Animatable factor, int kind) {
        this.kind = kind;
        this.factor = factor;
    }

    @Override // Function1
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // For example, a value of 12.6 rounds to 13 and is packed as 13L << 32, with y
                // left at 0.
                Density densityOffset = (Density) p1;
                Intrinsics.checkNotNullParameter(densityOffset, "$this$offset");
                // Rounded x goes into the upper 32 bits, y stays 0.
                return DrawOps.intOffset((((long) MathKt.roundToInt(((Number) this.factor.getValue()).floatValue())) << 32) | (0 & 0xffffffffL));
            }
            default: {
                GraphicsLayerScope graphicsLayerScope = (GraphicsLayerScope) p1;
                float floatValue = ((Number) this.factor.getValue()).floatValue();
                float computeWidth = ScaleHelper.computeWidth(graphicsLayerScope, floatValue);
                float computeHeight = ScaleHelper.computeHeight(graphicsLayerScope, floatValue);
                // Scale Y is the ScaleHelper width divided by its height, e.g. 200 over 100 gives
                // 2.0. A zero height falls back to 1.0 so no division by zero happens.
                graphicsLayerScope.setScaleY(computeHeight == 0.0f ? 1.0f : computeWidth / computeHeight);
                ScaleHelper.setOrigin(graphicsLayerScope, ScaleHelper.ORIGIN);
                return Unit.INSTANCE;
            }
        }
    }
}
