package app.ui2;

/**
 * Wraps renderShape as a composable lambda, always passing flags 27655; the constructor's changed
 * argument is dropped.
 */
public final class ShapeRenderer implements W3.e_2 {
    public final ActionEditorDialog formatter;
    public final float size;
    public final long color;
    public final W3.c_2 onDraw;

    public ShapeRenderer(ActionEditorDialog formatter, float size, long color, W3.c_2 onDraw, int changed) {
        this.formatter = formatter;
        this.size = size;
        this.color = color;
        this.onDraw = onDraw;
    }

    @Override // W3.e_2
    public final Object f(Object p0, Object p1) {
        Q.q_2 $this$EditorCard = (Q.q_2) p0;
        int changed = Q.r.G(27655);
        this.formatter.renderShape(this.size, this.color, this.onDraw, $this$EditorCard, changed);
        return K3.o_2.a;
    }
}
