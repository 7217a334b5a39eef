// The Q.J0_2 role of app.norroren.ChatCallbacks, which R8 merged from Compose foundation's internals (the lazy-layout prefetch request's e(): frame time budget check on private LazyLayoutPrefetchState members); nothing in the app uses ChatCallbacks in this role. Moved out unchanged; not compiled.
package app.norroren.merged;

/**
 * Only q is read to report the result, so a caller that sees true keeps seeing true while q stays
 * set.
 */
abstract class ChatCallbacks implements Q.J0_2 {
    Object owner;
    Object extra;

    @Override
    public boolean e() {
        y.a0_2 frame = (y.a0_2) this.owner;
        if (!frame.q) {
            frame.j();
            long groupWaitUntil = frame.o;
            y.c_2 wait = (y.c_2) this.extra;
            // wait.a is overwritten with the combined value before the budget check, so the next
            // call starts from the updated wait.
            long waited = wait.a = y.c_2.a(groupWaitUntil, wait.a);
            // The result is cached in q, so once it is true later calls skip the wait computation.
            frame.q = !frame.i(frame.n, waited + wait.b);
        }
        return frame.q;
    }
}
