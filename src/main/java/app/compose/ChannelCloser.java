package app.compose;

import E.g_2;
import K3.Unit;
import h4.c_2;
import h4.j_2;

/**
 * Created for each run call; closing it sends a single Unit into its channel.
 */
public final class ChannelCloser implements g_2 {
   public final MeasureScope source;
   public final c_2 channel = j_2.a(0, 7, null);

   public ChannelCloser(MeasureScope source) {
      this.source = source;
   }

   @Override
   public final void close() {
      this.channel.l(Unit.INSTANCE);
   }
}
