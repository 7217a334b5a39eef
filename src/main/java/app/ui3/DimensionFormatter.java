package app.ui3;

import runtime.ComposerUpdater;
import runtime.MutableState2;

/**
 * Changing this counter makes ProfileHeader reload name, bio and avatar.
 */
public abstract class DimensionFormatter {
    public static final MutableState2 value = ComposerUpdater.mutableStateOf(0);
}
