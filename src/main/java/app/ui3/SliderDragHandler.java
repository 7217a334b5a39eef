/*
 * Applies one horizontal drag step to the shared drawer progress. The step is divided by the
 * sensitivity given at construction, added to ProfileScreen.dragProgress and clamped to 0..1. Any
 * running animation is cancelled first, so the drag takes over.
 */
package app.ui3;

import kotlinx.coroutines.Job;

import kotlin.ranges.RangesKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

public final class SliderDragHandler implements Function2 {
    public final float sensitivity;

    public SliderDragHandler(float sensitivity) {
        this.sensitivity = sensitivity;
    }

    @Override
    public final Object invoke(Object change, Object delta) {
        // For example, progress 0.9 with delta 200 and sensitivity 800 gives 1.15, which is stored
        // as 1.0; a negative delta moves progress toward 0.
        final float deltaValue = (Float) delta;
        final MutableState dragProgress = ProfileScreen.dragProgress;
        final float current = ((Number) dragProgress.getValue()).floatValue();
        final float next = deltaValue / sensitivity + current;
        final Job pendingJob = ProfileScreen.pendingJob;
        if (pendingJob != null) {
            pendingJob.cancel(null);
        }
        dragProgress.setValue(RangesKt.coerceIn(next, 0.0f, 1.0f));
        return Unit.INSTANCE;
    }
}
