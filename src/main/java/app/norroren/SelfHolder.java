package app.norroren;

/**
 * Parent data wrapper that returns itself as the parent data.
 */
public final class SelfHolder implements C0.Z_2 {
    public final ChatCallbacks holder;

    public SelfHolder(ChatCallbacks holder) {
        this.holder = holder;
    }

    @Override
    public final Object e() {
        return this;
    }
}
