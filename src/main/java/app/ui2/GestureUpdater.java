/*
 * Resets shared gesture state when a pointer goes down and decides whether the touch lands on the
 * snap handle. The caller passes in Ref cells that it also reads, so invoke writes its results
 * into them instead of returning them. Both axis cells become 0, the x flag becomes false, the
 * scale cell takes the fixed scale, and the y flag records the hit test.
 */
package app.ui2;

import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.geometry.Offset;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

public final class GestureUpdater implements Function1 {
    public final Ref.FloatRef xAnim;
    public final Ref.FloatRef yAnim;
    public final Ref.BooleanRef xFlag;
    public final Ref.FloatRef scaleAnim;
    public final float scale;
    public final Ref.BooleanRef yFlag;
    public final boolean snapping;
    public final PointerInputScope config;

    public GestureUpdater(Ref.FloatRef animatedFloat, Ref.FloatRef animatedFloat2, Ref.BooleanRef animatedBoolean, Ref.FloatRef animatedFloat3, float f, Ref.BooleanRef animatedBoolean2, boolean z, PointerInputScope pointerScope) {
        this.xAnim = animatedFloat;
        this.yAnim = animatedFloat2;
        this.xFlag = animatedBoolean;
        this.scaleAnim = animatedFloat3;
        this.scale = f;
        this.yFlag = animatedBoolean2;
        this.snapping = z;
        this.config = pointerScope;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean hasInRange;
        Offset ptr = (Offset) obj;
        Ref.FloatRef animatedFloat = this.xAnim;
        animatedFloat.element = 0.0f;
        Ref.FloatRef animatedFloat2 = this.yAnim;
        animatedFloat2.element = 0.0f;
        Ref.BooleanRef animatedBoolean = this.xFlag;
        animatedBoolean.element = false;
        Ref.FloatRef animatedFloat3 = this.scaleAnim;
        float f = this.scale;
        animatedFloat3.element = f;
        // The hit test runs only when snapping is on; otherwise the flag is cleared.
        if (this.snapping) {
            // Compose packs an Offset's x as float bits in the upper 32 bits of its packed value.
            float x = Float.intBitsToFloat((int) (ptr.getPackedValue() >> 32));
            PointerInputScope pointerScope = this.config;
            // Compares the touch x with (1 - scale) times the upper 32 bits of the packed area
            // size, allowing 24 dp converted to pixels. Example: scale 0.75, size 1080 and density
            // 2.75 give a target of 270 and a tolerance of 66, so a touch at x 300 counts as in
            // range.
            hasInRange = Math.abs(x - (1.0f - f) * ((int) (DrawOps.pointerAreaSize(pointerScope) >> 32))) < pointerScope.getDensity() * 24;
        } else {
            hasInRange = false;
        }
        this.yFlag.element = hasInRange;
        return Unit.INSTANCE;
    }
}
