/*
 * Builds the content transform NavDisplay animates with, pairing a stored enter transition with a
 * stored exit transition. The receiver scope is checked for null but not otherwise read, so the
 * result depends only on the two stored transitions.
 */
package app.norroren.nav;

import androidx.compose.animation.AnimatedContentKt;
import androidx.compose.animation.AnimatedContentTransitionScope;
import androidx.compose.animation.EnterTransition;
import androidx.compose.animation.ExitTransition;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Lambdas run in NavDisplay's receiver scope; both kinds build the same result.
public final class NavEntryProvider implements Function1 {
    public final int kind;
    public final EnterTransition key;
    public final ExitTransition state;

    /**
     * Arguments are the enter transition, stored in key, then the exit transition, stored in
     * state, then kind.
     */
    public NavEntryProvider(EnterTransition key, ExitTransition state, int kind) {
        this.kind = kind;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0: {
                AnimatedContentTransitionScope NavDisplay = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(NavDisplay, "$this$NavDisplay");
                // togetherWith returns a ContentTransform that runs the enter transition on
                // incoming content and the exit transition on outgoing content at the same time.
                return AnimatedContentKt.togetherWith(this.key, this.state);
            }
            default: {
                AnimatedContentTransitionScope NavDisplay2 = (AnimatedContentTransitionScope) obj;
                Intrinsics.checkNotNullParameter(NavDisplay2, "$this$NavDisplay");
                return AnimatedContentKt.togetherWith(this.key, this.state);
            }
        }
    }
}
