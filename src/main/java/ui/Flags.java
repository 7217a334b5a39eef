package ui;

import androidx.compose.foundation.text.handwriting.StylusHandwriting_skikoKt;

/**
 * Whether stylus handwriting is supported on this platform.
 */
public final class Flags {
    public static final boolean enabled = StylusHandwriting_skikoKt.isStylusHandwritingSupported();

    private Flags() {
    }
}
