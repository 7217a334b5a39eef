package app.ui2;

import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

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
     * The final int parameter is not stored.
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

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(12582913);
        owner.renderOffsetList(items, flags, sizeA, sizeB, tags, entries, callback, composer, $changed);
        return Unit.INSTANCE;
    }
}
