package app.ui2;

/**
 * Offset and graphics-layer lambdas for a movable background; classId chooses the variant and the
 * receiver type.
 */
public final class BackgroundOffsetBlock implements W3.c_2 {
    public final int classId;
    public final float xFactor;
    public final float yFactor;
    public final Q.Z_2 xState;
    public final Q.Z_2 yState;

    public BackgroundOffsetBlock(float xFactor, float yFactor, Q.Z_2 xState, Q.Z_2 yState, int i) {
        this.classId = i;
        this.xFactor = xFactor;
        this.yFactor = yFactor;
        this.xState = xState;
        this.yState = yState;
    }

    @Override
    public final Object h(Object p1) {
        int i = this.classId;
        float f = this.xFactor;
        Q.Z_2 mutableState = this.xState;
        Q.Z_2 mutableState2 = this.yState;
        // Offsets pack x into the high and y into the low 32 bits
        switch (i) {
            case 0:
                b1.c_2 density = (b1.c_2) p1;
                X3.j_2.e(density, "$this$offset");
                // The state value is scaled by the factor and rounded to whole pixels.
                int offsetX = Z3.a_2.b(((Number) mutableState.getValue()).floatValue() * f);
                int offsetY = Z3.a_2.b(((Number) mutableState2.getValue()).floatValue() * this.yFactor);
                long packedValue = ((long) offsetX) << 32;
                return new b1.j_2((offsetY & 4294967295L) | packedValue);
            case 1:
                l0.I_2 graphicsLayer = (l0.I_2) p1;
                X3.j_2.e(graphicsLayer, "$this$graphicsLayer");
                // Centres the range so 0.5 means no translation; 0 and 1 move by half the factor
                // each way.
                graphicsLayer.u((((Number) mutableState.getValue()).floatValue() - 0.5f) * f);
                graphicsLayer.w((((Number) mutableState2.getValue()).floatValue() - 0.5f) * this.yFactor);
                return K3.o_2.a;
            case 2:
                b1.c_2 density2 = (b1.c_2) p1;
                X3.j_2.e(density2, "$this$offset");
                // Same packing as case 0, but reads through the EditorScreens accessors.
                int offsetX3 = Z3.a_2.b(EditorScreens.currentFloat(mutableState) * f);
                int offsetY3 = Z3.a_2.b(EditorScreens.currentFloatAlt(mutableState2) * this.yFactor);
                long packedValue3 = ((long) offsetX3) << 32;
                return new b1.j_2((offsetY3 & 4294967295L) | packedValue3);
            case 3:
                l0.I_2 graphicsLayer2 = (l0.I_2) p1;
                X3.j_2.e(graphicsLayer2, "$this$graphicsLayer");
                graphicsLayer2.u((((Number) mutableState.getValue()).floatValue() - 0.5f) * f);
                graphicsLayer2.w((((Number) mutableState2.getValue()).floatValue() - 0.5f) * this.yFactor);
                return K3.o_2.a;
            default:
                b1.c_2 density3 = (b1.c_2) p1;
                X3.j_2.e(density3, "$this$offset");
                int offsetX5 = Z3.a_2.b(((Number) mutableState.getValue()).floatValue() * f);
                int offsetY5 = Z3.a_2.b(((Number) mutableState2.getValue()).floatValue() * this.yFactor);
                long packedValue5 = ((long) offsetX5) << 32;
                return new b1.j_2((offsetY5 & 4294967295L) | packedValue5);
        }
    }
}
