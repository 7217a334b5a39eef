/*
 * Handles each drag event of a pointer gesture, adding the movement to shared float refs. Once the
 * motion passes a slop of 6 dp, it either moves an edge inset or shifts a stored frame offset for
 * the labelled character. The refs and flags come from the caller, so the totals and the chosen
 * axis last across calls; they are only ever added to or set here. After each saved change the
 * matching counter state is stepped by 1.
 */
package app.ui2;

import app.sheet.SheetDraw;

import kotlin.collections.EmptyList;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.internal.Ref;
import com.norroren.app.MainActivity;

import java.util.List;

import app.doll.DollAnimations;
import app.doll.SettingsReader;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class GestureHandler implements Function2 {
    public final int mode;
    public final Object dragX;
    public final Object dragY;
    public final Object horizontalLocked;
    public final Object sizeState;
    public final Object verticalLocked;
    public final Object lockedFlag;
    public final Object activity;
    public final Object label;
    public final Object flipState;
    public final Object offsetState;
    public final Object animationState;

    /**
     * lockedFlag carries the starting inset, and sizeState is the PointerInputScope, used both for
     * density and for the pointer area size.
     */
    public GestureHandler(Ref.FloatRef dragX,
                          Ref.FloatRef dragY,
                          Ref.BooleanRef horizontalLocked,
                          PointerInputScope pointerInputFilter,
                          Ref.BooleanRef verticalLocked,
                          Ref.FloatRef startInset,
                          MainActivity mainActivity,
                          String str,
                          MutableState mutableState,
                          MutableState mutableState2,
                          MutableState mutableState3) {
        this.mode = 0;
        this.dragX = dragX;
        this.dragY = dragY;
        this.horizontalLocked = horizontalLocked;
        this.sizeState = pointerInputFilter;
        this.verticalLocked = verticalLocked;
        this.lockedFlag = startInset;
        this.activity = mainActivity;
        this.label = str;
        this.flipState = mutableState;
        this.offsetState = mutableState2;
        this.animationState = mutableState3;
    }

    @Override
    public final Object invoke(Object obj, Object dragArg) {
        switch (this.mode) {
            case 0:
                PointerInputChange change = (PointerInputChange) obj;
                Offset dragAmount = (Offset) dragArg;
                Ref.FloatRef dragX = (Ref.FloatRef) this.dragX;
                // Offset packs x into the high 32 bits and y into the low 32 bits as float bits,
                // so each half is unpacked with Float.intBitsToFloat before it is added to its
                // running total.
                dragX.element += Float.intBitsToFloat((int) (SheetDraw.offsetValue(dragAmount) >> 32));
                Ref.FloatRef dragY = (Ref.FloatRef) this.dragY;
                long packed = SheetDraw.offsetValue(dragAmount);
                int yBits = (int) (packed & 0xFFFFFFFFL);
                dragY.element += Float.intBitsToFloat(yBits);
                Ref.BooleanRef horizontalLocked = (Ref.BooleanRef) this.horizontalLocked;
                PointerInputScope body = (PointerInputScope) this.sizeState;
                if (!horizontalLocked.element) {
                    float abs = Math.abs(dragX.element);
                    // wait until the drag is past a small touch slop before choosing an axis
                    if (abs + Math.abs(dragY.element) < body.getDensity() * 6.0f) {
                        return Unit.INSTANCE;
                    }
                    // A vertical choice leaves horizontalLocked false, so the axis is only chosen on
                    // the event that first reaches the slop; later events keep it.
                    float prevX = dragX.element - Float.intBitsToFloat((int) (packed >> 32));
                    float prevY = dragY.element - Float.intBitsToFloat(yBits);
                    // prevX and prevY are the totals before this event; if they were under the
                    // slop, this event is the first to cross it.
                    if (Math.abs(prevX) + Math.abs(prevY) < body.getDensity() * 6.0f) {
                        horizontalLocked.element = Math.abs(dragX.element) > Math.abs(dragY.element);
                    }
                }

                // When this flag is set it takes priority over the chosen axis, and the
                // frame-offset branch is not reached.
                if (((Ref.BooleanRef) this.verticalLocked).element) {
                    change.consume();
                    // Width is the high 32 bits of the packed area size; a zero or negative width
                    // skips the update and so avoids dividing by it.
                    float width = (int) (DrawOps.pointerAreaSize(body) >> 32);
                    if (!(width <= 0.0f)) {
                        // The inset uses the total drag, not this event's delta, so it is measured
                        // from the starting value: start 0.1, dragX 50 and width 500 give 0.1 -
                        // 0.1 = 0.0.
                        float inset = ((Ref.FloatRef) this.lockedFlag).element - dragX.element / width;
                        DollAnimations.setEdgeInset((MainActivity) this.activity, (String) this.label, (String) ((MutableState) this.flipState).getValue(), inset);
                        MutableState offsetCounter = (MutableState) this.offsetState;
                        Counter.step((Number) offsetCounter.getValue(), 1, offsetCounter);
                    }
                } else if (horizontalLocked.element) {
                    change.consume();
                    long size = DrawOps.pointerAreaSize(body);
                    float width = (int) (size >> 32);
                    float height = (int) (size & 0xFFFFFFFFL);
                    if (!(width <= 0.0f) && !(height <= 0.0f)) {
                        float[] frameOffset = SettingsReader.loadFrameOffset((MainActivity) this.activity, (String) this.label);
                        // This adds only the current event's delta, as a fraction of the area, to
                        // the stored offset, since earlier moves are already saved: a 20 px move
                        // on a 400 px wide area adds 0.05 to x.
                        float offsetX = Float.intBitsToFloat((int) (packed >> 32)) / width + frameOffset[0];
                        SettingsReader.saveFrameOffset((MainActivity) this.activity, (String) this.label, offsetX, Float.intBitsToFloat(yBits) / height + frameOffset[1]);
                        MutableState animationCounter = (MutableState) this.animationState;
                        Counter.step((Number) animationCounter.getValue(), 1, animationCounter);
                    }
                }
                return Unit.INSTANCE;
            // Only mode 0 is handled; any other value throws.
            default: throw new IllegalArgumentException("mode " + this.mode);
        }
    }
}
