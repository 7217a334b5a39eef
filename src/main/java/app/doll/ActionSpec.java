package app.doll;

/** 内置动作的定义：程序生成的动画（kind 决定姿态曲线）。 */
public final class ActionSpec {
    public final String id;
    public final String name;
    public final String desc;
    /** 分组，如“随机动作”“常驻动作”。 */
    public final String group;
    public final int frameCount;
    public final int fps;
    /** 动画类型（生成姿态用）。 */
    public final String kind;
    public final boolean loop;
    /** 同 loop：常驻类内置动作。 */
    public final boolean builtin;

    public ActionSpec(String id, String name, String desc, String group, int frameCount, int fps, String kind, boolean loop) {
        this.id = id;
        this.name = name;
        this.desc = desc;
        this.group = group;
        this.frameCount = frameCount;
        this.fps = fps;
        this.kind = kind;
        this.loop = loop;
        // builtin always equals loop; both come from the same argument.
        this.builtin = loop;
    }

    @Override
    public String toString() {
        // desc, group and builtin are left out of this string.
        return "ActionSpec(id=" + id + ", name=" + name + ", frameCount=" + frameCount + ", fps=" + fps + ", kind=" + kind + ", loop=" + loop + ")";
    }
}
