package app.expression;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The semantic categories the expression player knows; ChatCallbacks.resolveSemanticText maps
 * each to the doll's stored animation key.
 */
public final class ExpressionRegistry {
    public static final Set<String> CATEGORIES = new HashSet<>(Arrays.asList("idle", "drag", "edge", "edge_in", "sleep"));

    private ExpressionRegistry() {
    }

    /**
     * The match is exact and case-sensitive, so "Idle" is not a category; null gives false.
     */
    public static boolean has(String category) {
        return category != null && CATEGORIES.contains(category);
    }
}
