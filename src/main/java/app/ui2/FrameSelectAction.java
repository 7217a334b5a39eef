package app.ui2;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Tapping a frame thumbnail on the action page (kind 0): pauses playback and selects that frame. */
public final class FrameSelectAction implements Function0 {
    public final int index;
    public final MutableState playing;
    public final MutableState frameIndex;
    public final int kind;

    public FrameSelectAction(int index, MutableState playing, MutableState frameIndex, int kind) {
        this.index = index;
        this.playing = playing;
        this.frameIndex = frameIndex;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // Playback is stopped first, so the effect does not advance past the tapped frame. The
        // index is not range-checked here.
        this.playing.setValue(Boolean.FALSE);
        this.frameIndex.setValue(this.index);
        return Unit.INSTANCE;
    }
}
