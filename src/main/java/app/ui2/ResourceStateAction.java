package app.ui2;

/**
 * Adapts a card draw call into a two-argument composable; mode 0 draws an import card, any other
 * mode an editor card, so screens must match that type.
 */
public final class ResourceStateAction implements W3.e_2 {
    public final Object screens;
    public final int iconId;
    public final long color;
    public final W3.a_2 onClick;
    public final int mode;

    public ResourceStateAction(Object screens, int iconId, long color, W3.a_2 onClick, int changed, int mode) {
        this.mode = mode;
        this.screens = screens;
        this.iconId = iconId;
        this.color = color;
        this.onClick = onClick;
    }

    @Override // W3.e_2
    public final Object f(Object p0, Object p1) {
        switch (this.mode) {
            case 0:
                Q.q_2 $this$ImportCard = (Q.q_2) p0;
                // Fixed change flags 3079 are passed, so the changed argument is ignored.
                int changed = Q.r.G(3079);
                ((ImportScreens) this.screens).drawImportCard(this.iconId, this.color, this.onClick, $this$ImportCard, changed);
                return K3.o_2.a;
            default:
                Q.q_2 $this$EditorCard = (Q.q_2) p0;
                int changed2 = Q.r.G(3079);
                ((EditorScreens) this.screens).drawCard(this.iconId, this.color, this.onClick, $this$EditorCard, changed2);
                return K3.o_2.a;
        }
    }
}
