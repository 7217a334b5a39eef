package app.norroren;

/**
 * Forwards a recomposition call to B.h_2.a with the captured state, modifier and token.
 */
public final class RenderLambda implements W3.e_2 {
    public final M.p_2 chatState;
    public final e0.p_2 modifier;
    public final long tokenId;

    public RenderLambda(M.p_2 chatState, e0.p_2 modifier, long tokenId, int unused) {
        this.chatState = chatState;
        this.modifier = modifier;
        this.tokenId = tokenId;
    }

    @Override
    public final Object f(Object composer, Object unused) {
        ((Integer) unused).intValue();
        // The incoming flags are ignored and fixed flags are passed on instead.
        int changed = Q.r.G(1);
        B.h_2.a(this.chatState, this.modifier, this.tokenId, (Q.q_2) composer, changed);
        return K3.o_2.a;
    }
}
