package app.ui2;

import java.util.List;

/**
 * 把捕获的参数原样转给 ActionEditorDialog.renderOffsetList 的 composable 内容。
 */
public final class FrameListContent implements W3.e_2 {
    public final int flags;
    public final List items;
    public final float sizeA;
    public final float sizeB;
    public final W3.e_2 callback;
    public final List entries;
    public final List tags;
    public final ActionEditorDialog owner;

    /**
     * The final int parameter is not stored.
     */
    public FrameListContent(ActionEditorDialog owner, List items, int flags, float sizeA, float sizeB, List tags, List entries, W3.e_2 callback, int i) {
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
    public final Object f(Object obj, Object obj2) {
        Q.q_2 composer = (Q.q_2) obj;
        ((Integer) obj2).getClass();
        int $changed = Q.r.G(12582913);
        owner.renderOffsetList(items, flags, sizeA, sizeB, tags, entries, callback, composer, $changed);
        return K3.o_2.a;
    }
}
