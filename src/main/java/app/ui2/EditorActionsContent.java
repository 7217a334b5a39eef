package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.ComponentStyle;
import app.ui.DhColors;
import com.norroren.app.MainActivity;
import com.norroren.app.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Top-bar actions of the action editor page. Only the fixed slots (the interactive groups, the
 * ones DollAnimations.clearActionFrames accepts) get a "clear" button, which opens the clear
 * confirm dialog.
 */
public final class EditorActionsContent implements Function3 {
    public final boolean fixed;
    public final DhColors colors;
    public final MainActivity activity;
    public final String dollId;
    public final MutableState currentActionId;
    public final MutableState action;
    public final MutableState showClearDialog;

    public EditorActionsContent(boolean fixed, DhColors colors, MainActivity activity, String dollId, MutableState currentActionId, MutableState action,
            MutableState showClearDialog) {
        this.fixed = fixed;
        this.colors = colors;
        this.activity = activity;
        this.dollId = dollId;
        this.currentActionId = currentActionId;
        this.action = action;
        this.showClearDialog = showClearDialog;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        // The early return keeps the skipped group from drawing the button a second time.
        if (!composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // No button appears while the action is null or for slots that are not fixed.
        if (this.fixed && this.action.getValue() != null) {
            final MutableState show = this.showClearDialog;
            // The click only opens the confirm dialog. Frames are removed only when that dialog is
            // confirmed, in ClearFramesAction.
            ComponentStyle.OUTLINED.IconButton(R.drawable.ic_action_delete, 20.0F, this.colors.error, null, "清空", null, new Function0() {
                @Override
                public Object invoke() {
                    show.setValue(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
            }, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
