package app.ui;

import androidx.compose.foundation.ScrollState;

import kotlin.jvm.functions.Function0;

/**
 * Reads the current scroll position of a scroll state, for a snapshot flow.
 */
public final class ScrollValueReader implements Function0<Integer> {
    public final ScrollState scrollState;

    public final int kind;

    public ScrollValueReader(ScrollState scrollState, int kind) {
        this.scrollState = scrollState;
        this.kind = kind;
    }

    @Override
    public final Integer invoke() {
        // Reading the value inside a snapshot flow records the read, so the flow emits when
        // scrolling changes it.
        return scrollState.getValue();
    }
}
