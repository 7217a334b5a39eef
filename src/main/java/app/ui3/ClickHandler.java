/*
 * Stores the arguments of one ListItems.listItem call and replays that call each time Compose
 * invokes it with a Composer, returning Unit.
 */
package app.ui3;

/**
 * 列表项重组回调：以保存的参数重新调用 ListItems.listItem
 */
public final class ClickHandler implements kotlin.jvm.functions.Function2 {
    public final ListItems host;
    public final String key;
    public final int index;
    public final boolean expanded;
    public final boolean enabled;
    public final kotlin.jvm.functions.Function0 onItemClick;

    public ClickHandler(ListItems host, String key, int index, boolean expanded, boolean enabled, kotlin.jvm.functions.Function0 onItemClick, int unused) {
        this.host = host;
        this.key = key;
        this.index = index;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        // The first argument must be a Composer; any other type fails with ClassCastException.
        androidx.compose.runtime.Composer c = (androidx.compose.runtime.Composer) composer;
        // The incoming changed value is not used; a fixed value is derived through updateChangedFlags each
        // time.
        int changedValue = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(196609);
        
        // The stored key, index, flags and click callback pass through unchanged, so each replay
        // rebuilds the item as first composed; only the Composer and the change value come from
        // this call.
        host.listItem(key, index, expanded, enabled, onItemClick, c, changedValue);
        return kotlin.Unit.INSTANCE;
    }
}
