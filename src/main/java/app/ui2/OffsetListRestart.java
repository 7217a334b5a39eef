package app.ui2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Restart block of ActionEditorDialog.renderOffsetList: recomposes it with the same arguments. */
public final class OffsetListRestart implements Function2 {
    public final ActionEditorDialog owner;
    public final List previewList;
    public final int defaultOffsetX;
    public final float defaultWidth;
    public final float defaultHeight;
    public final List selectedActions;
    public final List expandedActions;
    public final Function2 onOffsetChange;
    public final int changed;

    public OffsetListRestart(ActionEditorDialog owner, List previewList, int defaultOffsetX, float defaultWidth,
            float defaultHeight, List selectedActions, List expandedActions, Function2 onOffsetChange, int changed) {
        this.owner = owner;
        this.previewList = previewList;
        this.defaultOffsetX = defaultOffsetX;
        this.defaultWidth = defaultWidth;
        this.defaultHeight = defaultHeight;
        this.selectedActions = selectedActions;
        this.expandedActions = expandedActions;
        this.onOffsetChange = onOffsetChange;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The method is recomposed with the arguments saved from the original call. Setting the
        // low bit of changed forces it to run instead of skipping.
        owner.renderOffsetList(previewList, defaultOffsetX, defaultWidth, defaultHeight, selectedActions, expandedActions,
                onOffsetChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
