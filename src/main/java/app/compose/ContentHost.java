package app.compose;

import K3.Unit;
import P3.CoroutineSingletons;
import Q.i0_2;
import Q.q_2;
import Q.r;
import Q.t0_2;
import Q3.j_2;
import Y.e_2;
import app.remoteaction.ActionLambda;
import f4.v_2;
import o.A0;
import o.D0_2;
import o.F0_2;

/**
 * Hosts content that is composed only while a ChannelCloser is stored in stateHolder; run calls
 * share one mutex.
 */
public final class ContentHost implements ActionRunner {
   public final e_2 host;
   public final F0_2 mutex = new F0_2();
   public final i0_2 stateHolder = r.w(null);

   public ContentHost(e_2 host) {
      this.host = host;
   }

   @Override
   public final Object run(MeasureScope scope, j_2 continuation) {
      ChannelCloser closer = new ChannelCloser(scope);
      ActionLambda block = new ActionLambda(this, closer, null, 1);
      A0 priority = A0.Default;
      F0_2 mutex = this.mutex;
      Object result = v_2.d(new D0_2(priority, mutex, block, null), continuation);
      // Passes the suspend marker through untouched; any completed result is reported as Unit.
      return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.INSTANCE;
   }

   public final void renderContent(W3.a_2 content, q_2 composer, int changed) {
      composer.f0(723898654);
      int flags;
      if (composer.f(this)) {
         flags = changed | 32;
      } else {
         flags = changed | 16;
      }

      // Composition may be skipped only when the low flags say nothing changed.
      if (composer.V(flags & 1, (flags & 19) != 18)) {
         ChannelCloser value = (ChannelCloser)this.stateHolder.getValue();
         // With no active closer nothing is drawn, but a restart is still registered so this is
         // composed again later.
         if (value == null) {
            t0_2 restartScope = composer.u();
            if (restartScope != null) {
               restartScope.d = new ComposeBlock(this, content, changed, 0);
            }
            return;
         }

         Integer changedFlags = 384;
         this.host.i(value, value.source, content, composer, changedFlags);
      } else {
         composer.Y();
      }

      t0_2 scope = composer.u();
      if (scope != null) {
         scope.d = new ComposeBlock(this, content, changed, 1);
      }

   }
}
