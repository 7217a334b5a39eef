package app.core;

/**
 * Mutable mode and ptt values that EncodedOptions snapshots; ptt may stay null.
 */
public final class EncodedOptionsBuilder {
    public EncodingMode mode;
    /**
     * Boxed Boolean: unboxing a null ptt throws NullPointerException.
     */
    public Boolean ptt;
}
