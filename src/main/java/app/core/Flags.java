/*
 * One global boolean switch, false until some code sets it.
 */
package app.core;

public abstract class Flags {
    public static boolean enabled;
}
