package app.compose;

import K3.Unit;
import Q.q_2;
import Q.r;
import W3.Function2;

/**
 * Restart lambda that calls renderContent again with the same content; both kinds do the same
 * thing.
 */
public final class ComposeBlock implements Function2 {
   public final int kind;
   public final W3.a_2 content;
   public final ContentHost owner;

   public ComposeBlock(ContentHost owner, W3.a_2 content, int changed, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0: {
         q_2 first = (q_2)composer;
         int flags = r.G(7);
         this.owner.renderContent(this.content, first, flags);
         return Unit.INSTANCE;
      }
      default: {
         q_2 other = (q_2)composer;
         int flags = r.G(7);
         this.owner.renderContent(this.content, other, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
