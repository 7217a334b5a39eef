package app.ui3;

import androidx.compose.runtime.Composer;

import app.doll.Doll;
import app.ui.ComponentStyle;

import android.app.Activity;

import kotlin.jvm.functions.Function0;

/** Rows of the main lists: the doll list and plain keyed entries. */
public final class ListItems {
    public static final ListItems INSTANCE = new ListItems();

    private ListItems() {
    }

    /** One doll: its name, its group and whether it is shown; a click opens it. */
    public final void dollItem(Activity activity, Doll doll, Function0 onClick, Composer c, int changed) {
        // An empty group string counts as no group, so no blank group label is drawn.
        String group = doll.group == null || doll.group.length() == 0 ? null : doll.group;
        // The hidden marker shows only for a disabled doll, and the card stays clickable either
        // way.
        ComponentStyle.OUTLINED.Badge(doll.name, null, null, group, doll.enabled ? null : "已隐藏", true, onClick, c, 0, 34);
    }

    /** One keyed entry; an expanded entry is marked, a disabled one cannot be clicked. */
    public final void listItem(String key, int index, boolean expanded, boolean enabled, Function0 onClick, Composer c, int changed) {
        ComponentStyle.OUTLINED.Badge(key, null, null, null, expanded ? "▾" : "▸", enabled, onClick, c, 0, 14);
    }
}
