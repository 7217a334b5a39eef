/*
 * Computes where a background layer should sit, using two observable states and one scale factor
 * for each axis; classId picks the variant. The offset variants take a Density receiver. They
 * multiply each state value by its factor, round it to a whole number and return a packed offset
 * built by DrawOps.intOffset. The graphics-layer variants translate the layer by how far each
 * value is from 0.5, scaled by the factor, and return Unit.
 */
package app.ui2;

import androidx.compose.ui.unit.Density;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.graphics.GraphicsLayerScope;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;

public final class BackgroundOffsetBlock implements Function1 {
    /**
     * Selects the branch in invoke: 0, 2 and any other unlisted value produce an offset, while 1
     * and 3 set the layer translation.
     */
    public final int classId;
    /**
     * xFactor and yFactor multiply the x and y state values before rounding or translation.
     */
    public final float xFactor;
    public final float yFactor;
    public final MutableState xState;
    public final MutableState yState;

    public BackgroundOffsetBlock(float xFactor, float yFactor, MutableState xState, MutableState yState, int i) {
        this.classId = i;
        this.xFactor = xFactor;
        this.yFactor = yFactor;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object invoke(Object p1) {
        int i = this.classId;
        float f = this.xFactor;
        MutableState mutableState = this.xState;
        MutableState mutableState2 = this.yState;
        // Offsets pack x into the high and y into the low 32 bits
        switch (i) {
            case 0:
                Density density = (Density) p1;
                Intrinsics.checkNotNullParameter(density, "$this$offset");
                // Example: an x state of 0.25 with xFactor 100 gives roundToInt(25.0) = 25, and a
                // y state of 0.5 with yFactor 40 gives 20, so the packed value is (25 << 32) | 20.
                int offsetX = MathKt.roundToInt(((Number) mutableState.getValue()).floatValue() * f);
                int offsetY = MathKt.roundToInt(((Number) mutableState2.getValue()).floatValue() * this.yFactor);
                long packedValue = ((long) offsetX) << 32;
                // The mask stops a negative y from sign-extending over x: y = -3 widens to
                // 0xFFFFFFFFFFFFFFFD, and masking leaves only 0xFFFFFFFD in the low half.
                return DrawOps.intOffset((offsetY & 4294967295L) | packedValue);
            case 1:
                GraphicsLayerScope graphicsLayer = (GraphicsLayerScope) p1;
                Intrinsics.checkNotNullParameter(graphicsLayer, "$this$graphicsLayer");
                // Subtracting 0.5 makes 0.5 the neutral point: a value of 0.75 with factor 200
                // moves the layer 50 right, 0.5 leaves it in place and 0.25 moves it 50 left.
                graphicsLayer.setTranslationX((((Number) mutableState.getValue()).floatValue() - 0.5f) * f);
                graphicsLayer.setTranslationY((((Number) mutableState2.getValue()).floatValue() - 0.5f) * this.yFactor);
                return Unit.INSTANCE;
            case 2:
                Density density2 = (Density) p1;
                Intrinsics.checkNotNullParameter(density2, "$this$offset");
                // Reads both values through the EditorScreens helpers instead of casting getValue;
                // the rounding and packing match case 0.
                int offsetX3 = MathKt.roundToInt(EditorScreens.currentFloat(mutableState) * f);
                int offsetY3 = MathKt.roundToInt(EditorScreens.currentFloatAlt(mutableState2) * this.yFactor);
                long packedValue3 = ((long) offsetX3) << 32;
                return DrawOps.intOffset((offsetY3 & 4294967295L) | packedValue3);
            case 3:
                GraphicsLayerScope graphicsLayer2 = (GraphicsLayerScope) p1;
                Intrinsics.checkNotNullParameter(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.setTranslationX((((Number) mutableState.getValue()).floatValue() - 0.5f) * f);
                graphicsLayer2.setTranslationY((((Number) mutableState2.getValue()).floatValue() - 0.5f) * this.yFactor);
                return Unit.INSTANCE;
            default:
                Density density3 = (Density) p1;
                Intrinsics.checkNotNullParameter(density3, "$this$offset");
                int offsetX5 = MathKt.roundToInt(((Number) mutableState.getValue()).floatValue() * f);
                int offsetY5 = MathKt.roundToInt(((Number) mutableState2.getValue()).floatValue() * this.yFactor);
                long packedValue5 = ((long) offsetX5) << 32;
                return DrawOps.intOffset((offsetY5 & 4294967295L) | packedValue5);
        }
    }
}
