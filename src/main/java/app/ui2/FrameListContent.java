/*
 * Holds the arguments for one of two ActionEditorDialog composables and calls it when Compose
 * invokes the lambda with a composer. The nine-argument constructor captures what renderOffsetList
 * needs. The seven-argument constructor delegates to it with nulls and zeros, then fills the
 * header fields and raises groupHeader. At invoke time, that flag picks the header path; otherwise
 * the offset list is drawn from the list fields.
 */
package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import java.util.List;

import app.doll.Doll;
import com.norroren.app.MainActivity;

/**
 * 把捕获的参数原样转给 ActionEditorDialog.renderOffsetList 的 composable 内容。
 */
public final class FrameListContent implements Function2 {
    public final int flags;
    public final List items;
    public final float sizeA;
    public final float sizeB;
    public final Function2 callback;
    public final List entries;
    public final List tags;
    public final ActionEditorDialog owner;

    /**
     * The trailing int is accepted but not stored. The header constructor passes 0 for it.
     */
    public FrameListContent(ActionEditorDialog owner, List items, int flags, float sizeA, float sizeB, List tags, List entries, Function2 callback, int i) {
        this.owner = owner;
        this.items = items;
        this.flags = flags;
        this.sizeA = sizeA;
        this.sizeB = sizeB;
        this.tags = tags;
        this.entries = entries;
        this.callback = callback;
    }

    // Restart of ActionEditorDialog.renderGroupHeader: set only by the constructor below.
    public boolean groupHeader;
    public MainActivity activity;
    public Doll doll;
    public boolean isFavorite;
    public Function0 onToggleFavorite;
    /**
     * Change flags from the original header call. They are replayed on restart together with
     * headerDefault.
     */
    public int headerChanged;
    public int headerDefault;

    public FrameListContent(ActionEditorDialog owner, MainActivity activity, Doll doll, boolean isFavorite, Function0 onToggleFavorite, int changed, int defaults) {
        this(owner, null, 0, 0.0F, 0.0F, null, null, null, 0);
        this.groupHeader = true;
        this.activity = activity;
        this.doll = doll;
        this.isFavorite = isFavorite;
        this.onToggleFavorite = onToggleFavorite;
        this.headerChanged = changed;
        this.headerDefault = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The second argument is only unboxed. Neither path reads its value.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        if (groupHeader) {
            // Sets the lowest bit of the captured change flags before they pass through
            // updateChangedFlags, then forwards the captured default mask unchanged.
            owner.renderGroupHeader(activity, doll, isFavorite, onToggleFavorite, composer, RecomposeScopeImplKt.updateChangedFlags(headerChanged | 1), headerDefault);
            return Unit.INSTANCE;
        }
        // The list path always uses one fixed flag value rather than anything captured, so every
        // restart passes identical change information.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
        owner.renderOffsetList(items, flags, sizeA, sizeB, tags, entries, callback, composer, $changed);
        return Unit.INSTANCE;
    }
}
