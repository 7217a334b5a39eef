package app.ui2;

import androidx.compose.foundation.layout.BoxWithConstraintsScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import app.ui.DhColors;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Content of ActionEditorDialog.renderOffsetList's 240-high BoxWithConstraints: the frames chosen
 * for the current drag state, at the session's size and offset plus the drag in progress
 * (FrameWidgets.offsetPreview), over faint guide lines in the line colour.
 */
public final class OffsetListContent implements Function3 {
    public final List edgeFrames;
    public final List frames;
    public final DhColors colors;
    public final int sizePercent;
    public final MutableState dragging;
    public final MutableState edgeIndex;
    public final float offsetX;
    public final float offsetY;
    public final MutableState dragX;
    public final MutableState dragY;

    public OffsetListContent(List edgeFrames, List frames, DhColors colors, int sizePercent, MutableState dragging,
            MutableState edgeIndex, float offsetX, float offsetY, MutableState dragX, MutableState dragY) {
        this.edgeFrames = edgeFrames;
        this.frames = frames;
        this.colors = colors;
        this.sizePercent = sizePercent;
        this.dragging = dragging;
        this.edgeIndex = edgeIndex;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.dragX = dragX;
        this.dragY = dragY;
    }

    @Override
    public final Object invoke(Object scope, Object c, Object flags) {
        Composer composer = (Composer) c;
        int changed = ((Number) flags).intValue();
        int dirty = changed;
        // When the caller's flags don't say whether the scope changed, the composer is asked: 4
        // means changed, 2 means the same.
        if ((changed & 6) == 0) {
            dirty |= composer.changed(scope) ? 4 : 2;
        }
        // The preview is skipped only when the scope and every other argument are unchanged
        // (masked bits read 18) and skipping is allowed.
        if (composer.shouldExecute((dirty & 19) != 18, dirty & 1)) {
            // The guide lines use the theme's line colour, and the drag states are passed as
            // states so the preview follows the drag as it happens.
            FrameWidgets.offsetPreview((BoxWithConstraintsScope) scope, this.frames, this.sizePercent, this.offsetX, this.offsetY,
                    this.dragX, this.dragY, this.colors.line, composer, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
