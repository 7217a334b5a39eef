package paragraph;

/**
 * Shared per-thread scratch holder of the text layout helpers.
 */
public final class LayoutHelpers {
    /**
     * Each thread sees its own value, so whatever is held here needs no locking.
     */
    public static final ThreadLocal cache = new ThreadLocal();

    private LayoutHelpers() {
    }
}
