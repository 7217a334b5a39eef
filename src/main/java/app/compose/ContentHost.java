/*
 * Runs a session action under a MutatorMutex and renders a composable host from a ChannelCloser
 * kept in snapshot state. run wraps the scope in a new ChannelCloser and passes it to an
 * ActionLambda that mutex.mutate executes at Default priority, so a newer mutation can cancel an
 * older one. renderContent reads the state and invokes the host when a session is present. In
 * either case it registers a ComposeBlock so that it can restart itself.
 */
package app.compose;

import androidx.compose.foundation.MutatePriority;
import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambda;
import app.remoteaction.ActionLambda;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;

public final class ContentHost implements ActionRunner {
   public final ComposableLambda host;
   public final MutatorMutex mutex = new MutatorMutex();
   public final MutableState stateHolder = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());

   public ContentHost(ComposableLambda host) {
      this.host = host;
   }

   @Override
   public final Object run(MeasureScope scope, Continuation continuation) {
      ChannelCloser closer = new ChannelCloser(scope);
      ActionLambda block = new ActionLambda(this, closer, null, 1);
      MutatePriority priority = MutatePriority.Default;
      MutatorMutex mutex = this.mutex;
      Object result = mutex.mutate(priority, block, continuation);
      // Passes the suspend marker through so the caller suspends; a completed result is reported
      // as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final void renderContent(Function0 content, Composer composer, int changed) {
      composer.startRestartGroup(723898654);
      int flags;
      // Bits 32 and 16 record whether this host changed. For example, with changed 0 and this
      // unchanged, flags is 16, and 16 & 19 = 16 ≠ 18, so the body runs.
      if (composer.changed(this)) {
         flags = changed | 32;
      } else {
         flags = changed | 16;
      }

      if (composer.shouldExecute((flags & 19) != 18, flags & 1)) {
         ChannelCloser value = (ChannelCloser)this.stateHolder.getValue();
         // With no session stored, the group ends early but still registers a restart scope,
         // because reading the state lets recomposition render the host once a session appears.
         if (value == null) {
            ScopeUpdateScope restartScope = composer.endRestartGroup();
            if (restartScope != null) {
               restartScope.updateScope(new ComposeBlock(this, content, changed, 0));
            }
            return;
         }

         Integer changedFlags = 384;
         // The host receives the session, its source scope, the content, the composer, and fixed
         // changed flags of 384.
         this.host.invoke(value, value.source, content, composer, changedFlags);
      } else {
         composer.skipToGroupEnd();
      }

      ScopeUpdateScope scope = composer.endRestartGroup();
      if (scope != null) {
         scope.updateScope(new ComposeBlock(this, content, changed, 1));
      }

   }
}
