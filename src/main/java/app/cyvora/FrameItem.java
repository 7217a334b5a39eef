package app.cyvora;

/**
 * 知识图谱中的一个节点：title 是记忆标题（键），subtitle 是显示的标签。
 * centerX/centerY 是节点位置；startX/startY 在布局迭代中累计受力；order 是连线数；
 * selectable 为 true 表示位置已固定，布局时不移动。
 */
public final class FrameItem {
    public final String title;
    public final String subtitle;
    public float centerX;
    public float centerY;
    public final boolean selectable;
    public float startX;
    public float startY;
    public int order;

    /**
     * order and the force sums are not set here and start at 0.
     */
    public FrameItem(String title, String subtitle, float centerX, float centerY, boolean selectable) {
        this.title = title;
        this.subtitle = subtitle;
        this.centerX = centerX;
        this.centerY = centerY;
        this.selectable = selectable;
    }
}
