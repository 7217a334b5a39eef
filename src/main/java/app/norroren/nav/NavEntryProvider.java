package app.norroren.nav;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

// Lambdas run in NavDisplay's receiver scope; both kinds build the same result.
public final class NavEntryProvider implements Function1 {
    public final int kind;
    public final l.Q_2 key;
    public final l.S_2 state;

    public NavEntryProvider(l.Q_2 key, l.S_2 state, int kind) {
        this.kind = kind;
        this.key = key;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both kinds return a new entry built from the same key and state.
        switch (this.kind) {
            case 0: {
                l.r NavDisplay = (l.r) obj;
                Intrinsics.checkNotNullParameter(NavDisplay, "$this$NavDisplay");
                int flags = l.i_2.b;
                return new l.E_2(this.key, this.state);
            }
            default: {
                l.r NavDisplay2 = (l.r) obj;
                Intrinsics.checkNotNullParameter(NavDisplay2, "$this$NavDisplay");
                int flags2 = l.i_2.b;
                return new l.E_2(this.key, this.state);
            }
        }
    }
}
