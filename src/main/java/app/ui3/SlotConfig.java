package app.ui3;

import kotlin.jvm.functions.Function1;

/**
 * One row of the profile drawer's settings list: leading gives the row's title and trailing its icon resource
 * for the activity, label is the optional subtitle, and callback runs on a click (after the drawer resets when
 * resetProfile is set).
 */
public final class SlotConfig {
    public final Function1 leading;
    public final Function1 trailing;
    public final String label;
    public final boolean resetProfile;
    public final Function1 callback;

    public SlotConfig(Function1 leading, Function1 trailing, String label, boolean resetProfile, Function1 callback) {
        this.leading = leading;
        this.trailing = trailing;
        this.label = label;
        this.resetProfile = resetProfile;
        this.callback = callback;
    }

    /** The defaulted form: bit 4 of defaults leaves the subtitle null, bit 8 leaves resetProfile false. */
    public SlotConfig(Function1 leading, Function1 trailing, String label, Function1 callback, int defaults) {
        // Only bit 4 is read, and resetProfile is false whatever defaults holds. Example: defaults
        // 12 gives a null label, and defaults 8 keeps label.
        this(leading, trailing, (defaults & 4) != 0 ? null : label, false, callback);
    }
}
