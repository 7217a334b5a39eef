package app.remoteaction;

import app.compose.ChannelCloser;
import app.compose.ContentHost;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;

/**
 * Mutex block of ContentHost.run: stores the closer in the host's state so its content is
 * composed, waits until the closer is closed, then clears the state again.
 */
public final class ActionLambda extends SuspendLambda implements Function1<Object, Object> {
   public final ContentHost owner;
   public final ChannelCloser closer;
   public final int kind;
   public int label;

   public ActionLambda(ContentHost owner, ChannelCloser closer, Continuation continuation, int kind) {
      super(1, continuation);
      this.owner = owner;
      this.closer = closer;
      this.kind = kind;
   }

   @Override
   public final Continuation create(Continuation continuation) {
      // Each call gets a fresh instance with label at 0, so each invoke runs the block from the
      // start.
      return new ActionLambda(this.owner, this.closer, continuation, this.kind);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((ActionLambda) this.create((Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      Object suspended = IntrinsicsKt.getCOROUTINE_SUSPENDED();
      switch (this.label) {
      case 0:
         ResultKt.throwOnFailure(result);
         try {
            // The state is set before waiting so the host shows the closer's content for the whole
            // wait.
            this.owner.stateHolder.setValue(this.closer);
            // label is set before receive because a suspended receive resumes this method, and the
            // resume must land in case 1.
            this.label = 1;
            if (this.closer.channel.receive(this) == suspended) {
               return suspended;
            }
         } catch (Throwable t) {
            // Any failure, cancellation included, clears the state before rethrowing, so the
            // content never outlives the block.
            this.owner.stateHolder.setValue(null);
            throw t;
         }
         break;
      case 1:
         try {
            // A failed resume, such as a closed channel or a cancelled coroutine, is rethrown here
            // after the same clearing.
            ResultKt.throwOnFailure(result);
         } catch (Throwable t) {
            this.owner.stateHolder.setValue(null);
            throw t;
         }
         break;
      default:
         throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
      }
      // This line is reached both when receive returned at once and after a successful resume.
      this.owner.stateHolder.setValue(null);
      return Unit.INSTANCE;
   }
}
