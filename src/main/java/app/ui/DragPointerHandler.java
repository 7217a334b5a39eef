package app.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

/**
 * Pointer input handler for horizontal drag and swipe over a given width. It wires start and end
 * callbacks, which differ only by mode 0 or 1, plus a per-delta handler sharing the same states.
 */
public final class DragPointerHandler implements PointerInputEventHandler {

   public final float width;
   public final float threshold;
   public final Q.Z_2 dragState;
   public final f4.t_2 scrollState;
   public final m.c_2 swipeState;


   public DragPointerHandler(float width, float threshold, Q.Z_2 dragState, f4.t_2 scrollState, m.c_2 swipeState) {
      this.width = width;
      this.dragState = dragState;
      this.scrollState = scrollState;
      this.swipeState = swipeState;
      this.threshold = threshold;
   }

   @Override
   public final Object invoke(y0.x_2 scope, O3.c_2 continuation) {
      float width = this.width;
      Q.Z_2 dragState = this.dragState;
      f4.t_2 scrollState = this.scrollState;
      m.c_2 swipeState = this.swipeState;
      NorrorenEdgeBaker onDragStart = new NorrorenEdgeBaker(width, dragState, scrollState, swipeState, 0);
      NorrorenEdgeBaker onDragEnd = new NorrorenEdgeBaker(width, dragState, scrollState, swipeState, 1);
      Object result = fling.K_2.h(scope, onDragStart, onDragEnd, new DragGestureHandler(width, this.threshold, dragState, scrollState, swipeState), continuation);
      // Passes suspension through unchanged, so the coroutine resumes correctly; otherwise it
      // completes with Unit.
      return result == P3.a_2.COROUTINE_SUSPENDED?result:K3.o_2.a;
   }
}
