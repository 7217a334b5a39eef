package app.ui2;

import android.graphics.Rect;

import androidx.compose.ui.graphics.AndroidCanvas_androidKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import anim.engine.AnimationEngine;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Canvas draw of the action page preview (kind 2): the live renderer draws its current frame
 * into the canvas area.
 */
public final class PreviewCanvasDraw implements Function1 {
    public final AnimationEngine renderer;
    public final int kind;

    public PreviewCanvasDraw(AnimationEngine renderer, int kind) {
        this.renderer = renderer;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object drawScope) {
        // Without a renderer nothing is drawn and the canvas area stays empty.
        if (this.renderer != null) {
            android.graphics.Canvas canvas = AndroidCanvas_androidKt.getNativeCanvas(((DrawScope) drawScope).getDrawContext().getCanvas());
            // The clip bounds are the area this draw scope may paint, so the renderer scales its
            // frame to that rectangle.
            Rect bounds = canvas.getClipBounds();
            this.renderer.drawInto(canvas, bounds);
        }
        return Unit.INSTANCE;
    }
}
