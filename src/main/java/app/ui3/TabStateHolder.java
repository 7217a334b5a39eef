package app.ui3;

import Q.ComposerUpdater;
import Q.MutableState;

public abstract class TabStateHolder {
    /**
     * This is a separate tab state that starts at 0 and is not linked to MenuTabs.
     */
    public static final MutableState selectedTabState = ComposerUpdater.mutableStateOf(0);
}
