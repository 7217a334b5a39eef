package app.ui;

import android.view.View;

import app.backdrop.BackdropBlur;
import app.backdrop.ViewBlurState;

import java.util.ArrayList;
import java.util.Map;

/**
 * 聊天背景设置改了之后，给所有登记过背景的视图重新铺一次背景。
 */
public final class ChatBackground {
    private ChatBackground() {
    }

    public static void refresh() {
        // The loop walks a copy of the entries. Any change to viewStates during the loop does not
        // disturb it.
        ArrayList<Map.Entry<View, ViewBlurState>> entries = new ArrayList<>(BackdropBlur.viewStates.entrySet());
        for (Map.Entry<View, ViewBlurState> entry : entries) {
            View view = entry.getKey();
            ViewBlurState state = entry.getValue();
            // Entries with a null view or null state are skipped.
            if (view != null && state != null) {
                BackdropBlur.applyBackground(view, state.colorSource, state.shell);
            }
        }
    }
}
