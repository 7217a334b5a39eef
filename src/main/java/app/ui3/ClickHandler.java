package app.ui3;

/**
 * 列表项重组回调：以保存的参数重新调用 ListItems.listItem
 */
public final class ClickHandler implements W3.e_2 {
    /**
     * Every argument is stored so each recomposition repeats the same listItem call; the trailing
     * constructor int is ignored.
     */
    public final ListItems host;
    public final String key;
    public final int index;
    public final boolean expanded;
    public final boolean enabled;
    public final W3.a_2 onItemClick;

    public ClickHandler(ListItems host, String key, int index, boolean expanded, boolean enabled, W3.a_2 onItemClick, int unused) {
        this.host = host;
        this.key = key;
        this.index = index;
        this.expanded = expanded;
        this.enabled = enabled;
        this.onItemClick = onItemClick;
    }

    @Override
    public Object f(Object composer, Object changed) {
        Q.q_2 c = (Q.q_2) composer;
        // The incoming changed value is not used; a fixed value is derived through Q.r.G each
        // time.
        int changedValue = Q.r.G(196609);
        
        host.listItem(key, index, expanded, enabled, onItemClick, c, changedValue);
        return K3.o_2.a;
    }
}
