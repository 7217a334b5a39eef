package app.doll;

import android.content.Context;
import java.util.List;

/**
 * Action creation for the new-action dialog: the play-time types it offers and the store call.
 */
public final class ActionStore {
    /**
     * This is the same list object as DollAnimations.RANDOM_GROUPS, so a change shows in both.
     */
    public static final List<String> types = DollAnimations.RANDOM_GROUPS;

    private ActionStore() {
    }

    public static final Action create(Context ctx, String dollId, String name, String desc, List<String> frames, int fps, boolean loop, String type) {
        return DollAnimations.addAction(ctx, dollId, name, desc, frames, fps, loop, type);
    }
}
