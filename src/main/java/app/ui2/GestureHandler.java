package app.ui2;

import com.norroren.app.MainActivity;

import java.util.List;

import app.core.ListScreen;
import app.doll.DollAnimations;
import app.doll.SettingsReader;
import app.norroren.ListConfig;
import collections.EmptyList;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.geometry.Offset;
import internal.BooleanRef;
import internal.FloatRef;
import pointer.input.PhysicsBody;
import androidx.compose.ui.input.pointer.PointerInputChange;
import androidx.compose.ui.input.pointer.PointerInputScope;
import runtime.ComposeUtils;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import ui.ContentAlignment;
import androidx.compose.ui.Modifier;
import util.Counter;

/**
 * Mode 0 handles a drag callback and mode 1 renders ListScreen.content; in mode 1 the fields hold
 * the constructor arguments in a different order, as the casts there show.
 */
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

    public GestureHandler(List list,
                          Modifier modifier,
                          ContentAlignment alignment,
                          Function0 function0,
                          List list2,
                          List list3,
                          EmptyList emptyList,
                          Function1 function1,
                          Function1 function12,
                          Function2 function2,
                          ListConfig listConfig,
                          int flags) {
        this.mode = 1;
        this.dragX = list;
        this.dragY = modifier;
        this.lockedFlag = alignment;
        this.horizontalLocked = function0;
        this.verticalLocked = list2;
        this.sizeState = list3;
        this.activity = emptyList;
        this.label = function1;
        this.flipState = function12;
        this.offsetState = function2;
        this.animationState = listConfig;
    }

    public GestureHandler(FloatRef dragX,
                          FloatRef dragY,
                          BooleanRef horizontalLocked,
                          PointerInputScope pointerInputFilter,
                          BooleanRef verticalLocked,
                          FloatRef startInset,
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
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                PointerInputChange change = (PointerInputChange) obj;
                Offset dragAmount = (Offset) obj2;
                FloatRef dragX = (FloatRef) this.dragX;
                // Offset packs x into the high 32 bits and y into the low 32 bits as raw float
                // bits.
                dragX.element += Float.intBitsToFloat((int) (dragAmount.packedValue >> 32));
                FloatRef dragY = (FloatRef) this.dragY;
                long packed = dragAmount.packedValue;
                int yBits = (int) (packed & 0xFFFFFFFFL);
                dragY.element += Float.intBitsToFloat(yBits);
                BooleanRef horizontalLocked = (BooleanRef) this.horizontalLocked;
                PhysicsBody body = (PhysicsBody) this.sizeState;
                // The axis is chosen once, on the first event whose summed |dx|+|dy| reaches 6 ×
                // density, for example 18 px at density 3. Later events keep that choice.
                if (!horizontalLocked.element) {
                    float abs = Math.abs(dragX.element);
                    // wait until the drag is past a small touch slop before choosing an axis
                    if (abs + Math.abs(dragY.element) < body.getDensity() * 6.0f) {
                        return Unit.INSTANCE;
                    }
                    horizontalLocked.element = Math.abs(dragX.element) > Math.abs(dragY.element);
                }

                // Edge mode comes before the axis choice: once verticalLocked is set, every drag
                // moves the edge inset whatever the axis.
                if (((BooleanRef) this.verticalLocked).element) {
                    change.consume();
                    float width = (int) (body.size >> 32);
                    if (!(width <= 0.0f)) {
                        // The inset moves against the drag as a fraction of the width, for example
                        // start 0.2, drag 50 px on 500 px gives 0.1. A zero width is skipped to
                        // avoid dividing by zero.
                        float inset = ((FloatRef) this.lockedFlag).element - dragX.element / width;
                        DollAnimations.setEdgeInset((MainActivity) this.activity, (String) this.label, (String) ((MutableState) this.flipState).getValue(), inset);
                        MutableState offsetCounter = (MutableState) this.offsetState;
                        Counter.increment((Number) offsetCounter.getValue(), 1, offsetCounter);
                    }
                } else if (horizontalLocked.element) {
                    change.consume();
                    long size = body.size;
                    float width = (int) (size >> 32);
                    float height = (int) (size & 0xFFFFFFFFL);
                    if (!(width <= 0.0f) && !(height <= 0.0f)) {
                        float[] frameOffset = SettingsReader.loadFrameOffset((MainActivity) this.activity, (String) this.label);
                        // Unlike the inset, this uses only this event's delta, not the total,
                        // added to the stored offset, so each event saves its step as a fraction
                        // of the size.
                        float offsetX = Float.intBitsToFloat((int) (packed >> 32)) / width + frameOffset[0];
                        SettingsReader.saveFrameOffset((MainActivity) this.activity, (String) this.label, offsetX, Float.intBitsToFloat(yBits) / height + frameOffset[1]);
                        MutableState animationCounter = (MutableState) this.animationState;
                        Counter.increment((Number) animationCounter.getValue(), 1, animationCounter);
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer = (Composer) obj;
                // The fixed flags value is passed on unchanged to ListScreen.content.
                int changedFlags = ComposeUtils.updateChangedFlags(100663345);
                ListScreen.content((List) this.dragX,
                        (Modifier) this.dragY,
                        (ContentAlignment) this.lockedFlag,
                        (Function0) this.horizontalLocked,
                        (List) this.verticalLocked,
                        (List) this.sizeState,
                        (EmptyList) this.activity,
                        (Function1) this.label,
                        (Function1) this.flipState,
                        (Function2) this.offsetState,
                        (ListConfig) this.animationState,
                        composer,
                        changedFlags);
                return Unit.INSTANCE;
        }
    }
}
