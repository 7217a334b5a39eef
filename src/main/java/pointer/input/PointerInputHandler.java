/*
 * A Compose modifier element that owns an ActivityHolder pointing back at it. Its dispatch state
 * starts as Unknown. The owner, touch callback and needsDispatch flag are left unset for callers
 * to assign.
 */
package pointer.input;

import app.norroren.TouchHandler;

import app.tasks.ActivityHolder;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;

public final class PointerInputHandler implements Modifier.Element {
   public final ActivityHolder state;
   public TouchHandler owner;
   public Function1 onTouchEvent;
   public boolean needsDispatch;

   public PointerInputHandler() {
      ActivityHolder holder = new ActivityHolder();
      holder.owner = this;
      holder.dispatchState = PointerDispatchState.Unknown;
      this.state = holder;
   }

   public final Function1 getOnTouchEvent() {
      return this.onTouchEvent;
   }
}
