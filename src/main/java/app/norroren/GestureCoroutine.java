package app.norroren;

/**
 * Coroutine body that launches the edit-pet and selection gesture handlers on the same pointer
 * input.
 */
public final class GestureCoroutine extends Q3.j_2
        implements W3.e_2 {
    public final B.H0 editPet;
    public final M.H0 selection;
    public final y0.x_2 pointerInput;
    public Object scope;

    public GestureCoroutine(y0.x_2 modifier, B.H0 editPet, M.H0 selection, O3.c_2 completion) {
        super(2, completion);
        this.pointerInput = modifier;
        this.editPet = editPet;
        this.selection = selection;
    }

    @Override
    public final Object f(Object holder, Object c) {
        O3.c_2 continuation = (O3.c_2) c;
        f4.t_2 p1 = (f4.t_2) holder;
        GestureCoroutine coroutine = (GestureCoroutine) l(continuation, p1);
        coroutine.n(K3.o_2.a);
        return K3.o_2.a;
    }

    @Override
    public final O3.c_2 l(O3.c_2 completion, Object holder) {
        B.H0 editPet = this.editPet;
        M.H0 selection = this.selection;

        GestureCoroutine p1;
        p1 = new GestureCoroutine(this.pointerInput, editPet, selection, completion);
        p1.scope = holder;
        return p1;
    }

    @Override
    public final Object n(Object result) {
        o3.c0_2.b(result);
        f4.t_2 launchScope = (f4.t_2) this.scope;
        // both gesture handlers run as sibling child coroutines
        f4.v_2.p(launchScope, null, new B.b0_2(pointerInput, this.editPet, null), 1);
        f4.v_2.p(launchScope, null, new B.c0_2(pointerInput, this.selection, null), 1);
        return K3.o_2.a;
    }
}
