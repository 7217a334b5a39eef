package app.cyvora;

/**
 * 知识图谱中的一条边：width 和 height 是两端节点在节点列表里的下标，type 是关系类型。
 */
public final class ItemDescriptor {
    /**
     * Both indices must stay within the node list of the same FrameSet.
     */
    public final int width;
    public final int height;
    public final String type;

    public ItemDescriptor(int width, int height, String type) {
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
