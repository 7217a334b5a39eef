/*
 * A text context menu session that pairs a source scope with a rendezvous channel of capacity 0.
 * close sends Unit with offer, which only succeeds if a receiver is already waiting.
 */
package app.compose;

import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession;
import kotlin.Unit;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.channels.Channel;
import kotlinx.coroutines.channels.ChannelKt;

public final class ChannelCloser implements TextContextMenuSession {
   public final MeasureScope source;
   public final Channel channel = ChannelKt.Channel(0, BufferOverflow.SUSPEND, null);

   public ChannelCloser(MeasureScope source) {
      this.source = source;
   }

   @Override
   public final void close() {
      this.channel.offer(Unit.INSTANCE);
   }
}
