package app.norroren;

/**
 * Mutable holder for a nullable index.
 */
public final class IndexHolder {
    /**
     * Null means no index has been set.
     */
    public Integer index;
}
