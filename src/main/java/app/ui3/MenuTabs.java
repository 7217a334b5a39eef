/*
 * Holds the selected main tab as Compose snapshot state, so composables reading it recompose when
 * it changes, and stores changes in preferences under main_tab. setSelectedTab maps values outside
 * 0 to 2 to 0. It skips both the state write and the preference write when the tab is unchanged.
 */
package app.ui3;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.MutableState;

import android.content.Context;

import app.doll.AppPrefs;

public abstract class MenuTabs {
    public static final int[] TAB_INDICES;
    public static boolean initialized;
    public static final MutableState selectedTabState;

    static {
        int initialTab = 0;
        TAB_INDICES = new int[]{0, 1, 2};
        selectedTabState = SnapshotStateKt.mutableStateOf(Integer.valueOf(initialTab), SnapshotStateKt.structuralEqualityPolicy());
    }

    public static int getSelectedTab() {
        return ((Number) selectedTabState.getValue()).intValue();
    }

    public static void setSelectedTab(Context context, int tab) {
        if (tab < 0 || tab > 2) {
            tab = 0;
        }
        if (tab == getSelectedTab()) {
            return;
        }
        selectedTabState.setValue(Integer.valueOf(tab));
        // apply writes the preference asynchronously, after the state has already changed.
        AppPrefs.prefs(context).edit().putInt("main_tab", tab).apply();
    }
}
