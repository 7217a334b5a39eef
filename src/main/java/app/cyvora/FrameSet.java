package app.cyvora;

import java.util.ArrayList;

/**
 * 布局好的知识图谱：节点列表 items 和边列表 extras，以及节点位置的范围（没有节点时为 0）。
 */
public final class FrameSet {
    public final ArrayList<FrameItem> items;
    public final ArrayList<ItemDescriptor> extras;

    /**
     * The lists are kept, not copied. Edges hold indices into items, so reordering items breaks
     * them.
     */
    public FrameSet(ArrayList<FrameItem> items, ArrayList<ItemDescriptor> extras) {
        this.items = items;
        this.extras = extras;
    }

    /**
     * Each bound scans every node on each call. With no nodes all four return 0, giving an empty
     * graph a zero-size range at the origin.
     */
    public final float getMinCenterX() {
        if (items.isEmpty()) return 0f;
        float min = items.get(0).centerX;
        for (FrameItem item : items) min = Math.min(min, item.centerX);
        return min;
    }

    public final float getMaxCenterX() {
        if (items.isEmpty()) return 0f;
        float max = items.get(0).centerX;
        for (FrameItem item : items) max = Math.max(max, item.centerX);
        return max;
    }

    public final float getMinCenterY() {
        if (items.isEmpty()) return 0f;
        float min = items.get(0).centerY;
        for (FrameItem item : items) min = Math.min(min, item.centerY);
        return min;
    }

    public final float getMaxCenterY() {
        if (items.isEmpty()) return 0f;
        float max = items.get(0).centerY;
        for (FrameItem item : items) max = Math.max(max, item.centerY);
        return max;
    }
}
