/*
 * Callback that sets an EdgeSwipeLayout's blocking state to the inverse of the stored flag.
 */
package app.norroren.nav;

import app.ui.EdgeSwipeLayout;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ShieldBlockingAction implements Function1 {

   public final boolean blocking;


   public ShieldBlockingAction(boolean blocking) {
      this.blocking = blocking;
   }

   @Override
   public final Object invoke(Object value) {
      EdgeSwipeLayout shield = (EdgeSwipeLayout)value;
      // XOR with true negates: blocking true gives setBlocking(false).
      shield.setBlocking(blocking ^ true);
      return Unit.INSTANCE;
   }
}
