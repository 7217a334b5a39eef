package app.chat;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import app.ui.DhColors;
import app.ui2.DrawOps;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** Draws the context-usage ring: a full track in the line colour, then the used share as an accent arc from the top, clockwise. */
public final class ProgressRingDraw implements Function1 {
    public final DhColors theme;
    public final float progress;
    public final int kind;

    public ProgressRingDraw(DhColors theme, float progress, int kind) {
        this.theme = theme;
        this.progress = progress;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope scope = (DrawScope) obj;
        // The 2.5 dp stroke is converted to pixels so the ring keeps its thickness on every screen
        // density.
        float stroke = DrawOps.dpToPx(scope, 2.5F);
        DrawOps.drawArc(scope, this.theme.line, 0.0F, 360.0F, stroke);
        // progress is a share of the full circle. For example, 0.25 sweeps 90 degrees, from 12
        // o'clock to 3 o'clock. It is not clamped here.
        DrawOps.drawArc(scope, this.theme.accent, -90.0F, 360.0F * this.progress, stroke);
        return Unit.INSTANCE;
    }
}
