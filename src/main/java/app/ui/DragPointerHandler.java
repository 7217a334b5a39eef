/*
 * Starts horizontal drag detection for a pointer-input scope. Each invoke builds two
 * NorrorenEdgeBaker callbacks and a DragGestureHandler. The two callbacks differ only in their
 * final mode argument, 0 and 1. All three share the same width, MutableState, CoroutineScope and
 * Animatable, and only the handler also receives threshold. They are handed to
 * DragOps.detectHorizontalDragGestures, whose result may be the coroutine suspension marker.
 */
package app.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.input.pointer.PointerInputScope;
import app.ui2.DragOps;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

public final class DragPointerHandler implements PointerInputEventHandler {

   public final float width;
   public final float threshold;
   public final MutableState dragState;
   public final CoroutineScope scrollState;
   public final Animatable swipeState;


   public DragPointerHandler(float width, float threshold, MutableState dragState, CoroutineScope scrollState, Animatable swipeState) {
      this.width = width;
      this.dragState = dragState;
      this.scrollState = scrollState;
      this.swipeState = swipeState;
      this.threshold = threshold;
   }

   @Override
   public final Object invoke(PointerInputScope scope, Continuation continuation) {
      float width = this.width;
      MutableState dragState = this.dragState;
      CoroutineScope scrollState = this.scrollState;
      Animatable swipeState = this.swipeState;
      NorrorenEdgeBaker onDragStart = new NorrorenEdgeBaker(width, dragState, scrollState, swipeState, 0);
      NorrorenEdgeBaker onDragEnd = new NorrorenEdgeBaker(width, dragState, scrollState, swipeState, 1);
      Object result = DragOps.detectHorizontalDragGestures(scope, onDragStart, onDragEnd, new DragGestureHandler(width, this.threshold, dragState, scrollState, swipeState), continuation);
      // A COROUTINE_SUSPENDED result is returned unchanged so the calling coroutine stays
      // suspended; any other completion value is replaced by Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED?result:Unit.INSTANCE;
   }
}
