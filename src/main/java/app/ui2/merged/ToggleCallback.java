// Cases of app.ui2.ToggleCallback that R8 merged from Compose's internals (case 2 and its constructor: an image draw callback that draws an ImageBitmap, mirrored around the centre when asked, through the layout node's private CanvasDrawScope and its draw context/transform, E0.L_2, n0.b_2, A1.v_2, g.i_2, l0.l_2); nothing in the app constructs this case. Moved out unchanged; not compiled.
package app.ui2.merged;

import kotlin.jvm.functions.Function0;
import androidx.compose.ui.graphics.AndroidImageBitmap;

abstract class ToggleCallback {
	int caseIndex;
	Function0 source;
	boolean enabled;
	l0.f_2 target;
	l0.l_2 state;
	/**
	 * This constructor always selects case 2, the draw callback.
	 */
	public ToggleCallback(Function0 source, boolean enabled, l0.f_2 target, l0.l_2 state) {
		this.caseIndex = 2;
		this.source = source;
		this.enabled = enabled;
		this.target = target;
		this.state = state;
	}

	Object case2(Object arg, Object source, Object target, Object state, boolean enabled, Object unit) {
		switch (2) {
			case 2:
			default:
				E0.L_2 scope = (E0.L_2) arg;
				// a() runs before the predicate is checked, so it happens even on passes that draw
				// nothing.
				scope.a();
				// Nothing is drawn unless the supplied predicate returns true.
				if ((Boolean) ((Function0) source).invoke()) {
					l0.f_2 brush = (l0.f_2) target;
					l0.l_2 path = (l0.l_2) state;
					n0.b_2 drawScope = scope.d;
					if (enabled) {
						// draw mirrored horizontally around the pivot, then restore the transform
						long pivot = drawScope.s();
						A1.v_2 drawContext = drawScope.e;
						long savedSize = drawContext.l();
						// g() saves the canvas state, and the finally block restores it and puts
						// the size back. A throw while drawing therefore leaves the transform as
						// it was.
						drawContext.f().g();
						// Scaling x by -1 and y by 1 about the pivot mirrors left to right only. A
						// point at pivot.x + 10 is drawn at pivot.x - 10.
						try {
							((g.i_2) drawContext.e).y(-1.0f, 1.0f, pivot);
							drawScope.e(brush, path);
						} finally {
							drawContext.f().a();
							drawContext.A(savedSize);
						}
					} else {
						drawScope.e(brush, path);
					}
				}
				return unit;
		}
	}
}
