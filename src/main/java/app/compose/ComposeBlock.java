/*
 * A restart lambda handed to a Compose restart scope, so that recomposition can call
 * ContentHost.renderContent again with the same content. Both kind values take the same steps:
 * cast the composer, compute flags with updateChangedFlags(7), re-render, and return Unit.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposeBlock implements Function2 {
   public final int kind;
   public final Function0 content;
   public final ContentHost owner;

   public ComposeBlock(ContentHost owner, Function0 content, int changed, int kind) {
      this.kind = kind;
      this.owner = owner;
      this.content = content;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch(this.kind) {
      case 0: {
         Composer first = (Composer)composer;
         int flags = RecomposeScopeImplKt.updateChangedFlags(7);
         this.owner.renderContent(this.content, first, flags);
         return Unit.INSTANCE;
      }
      default: {
         Composer other = (Composer)composer;
         int flags = RecomposeScopeImplKt.updateChangedFlags(7);
         this.owner.renderContent(this.content, other, flags);
         return Unit.INSTANCE;
      }
      }
   }
}
