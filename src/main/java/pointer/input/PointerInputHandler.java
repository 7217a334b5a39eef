package pointer.input;

import app.norroren.TouchHandler;

import app.tasks.ActivityHolder;

import modifier.PointerInputModifier;

import node.PointerInputNode;

public final class PointerInputHandler implements PointerInputModifier {
   public final ActivityHolder state;
   public TouchHandler owner;
   public PointerInputNode onTouchEvent;
   public boolean needsDispatch;

   /**
    * The holder points back at this handler and starts in Unknown dispatch state.
    */
   public PointerInputHandler() {
      ActivityHolder holder = new ActivityHolder();
      holder.owner = this;
      holder.dispatchState = PointerDispatchState.Unknown;
      this.state = holder;
   }

   public final W3.c_2 getOnTouchEvent() {
      return this.onTouchEvent;
   }
}
