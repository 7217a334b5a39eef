package ui;

import androidx.compose.foundation.text.handwriting.StylusHandwriting_androidKt;

/**
 * Whether stylus handwriting is supported on this platform.
 */
public final class Flags {
    /**
     * Read once, when the class initialises; the value never changes afterwards.
     */
    public static final boolean enabled = StylusHandwriting_androidKt.isStylusHandwritingSupported();

    private Flags() {
    }
}
