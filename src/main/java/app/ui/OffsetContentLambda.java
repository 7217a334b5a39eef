package app.ui;

/**
 * Group body that lays out content in a column-style node. Its bottom padding is 24 plus
 * extraPadding.
 */
public final class OffsetContentLambda implements kotlin.jvm.functions.Function3 {
    public final int extraPadding;
    public final androidx.compose.runtime.internal.ComposableLambdaImpl content;

    public OffsetContentLambda(int extraPadding, androidx.compose.runtime.internal.ComposableLambdaImpl content) {
        this.extraPadding = extraPadding;
        this.content = content;
    }

    @Override
    public final Object e(Object scopeArg, Object composerArg, Object flagsArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        int flags = (Integer) flagsArg;
        // Bit 0 is the force flag. When (flags & 17) == 16 and nothing is forced, the composer may
        // skip and the body is not re-emitted.
        if (composer.V(flags & 1, (flags & 17) != 16)) {
            // Horizontal padding is 16 and bottom padding is 24 + extraPadding. For example, an
            // extraPadding of 8 gives 32 at the bottom.
            androidx.compose.ui.Modifier modifier = u.b_2.q(u.b_2.o(u.g0_2.a, 16, 0.0f, 2), 0.0f, 0.0f, 0.0f, ((float) 24) + extraPadding, 7);
            u.u_2 measurePolicy = u.t_2.a(u.h_2.c, e0.c_2.p, composer, 0);
            int compositeKeyHash = Long.hashCode(composer.T);
            Q.o0_2 localMap = composer.l();
            androidx.compose.ui.Modifier materialized = e0.a_2.c(composer, modifier);
            E0.B_2 factory = E0.g_2.b;
            composer.h0();
            // While inserting, the node is created from the factory. Otherwise the existing node
            // is reused, so the setters below update it in place.
            if (composer.S) {
                composer.k(factory);
            } else {
                composer.r0();
            }
            // These setters must run between node start and content emission, because content lays
            // out against the policy and locals set here.
            Q.r.D(composer, E0.g_2.e, measurePolicy);
            Q.r.D(composer, E0.g_2.d, localMap);
            Q.r.u(composer, compositeKeyHash, E0.g_2.f);
            Q.r.z(composer, E0.g_2.g);
            Q.r.D(composer, E0.g_2.c, materialized);
            content.e(u.v_2.a, composer, 6);
            // This closes the node opened by h0. It must pair with it on both the insert and reuse
            // paths.
            composer.q(true);
        } else {
            composer.Y();
        }
        return kotlin.Unit.INSTANCE;
    }
}
