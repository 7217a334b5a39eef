/*
 * One process-wide, raw-typed map held in a static field and shared by every caller.
 */
package app.core;

import java.util.HashMap;

public abstract class CacheHolder {
    public static final HashMap cache = new HashMap<>();
}
