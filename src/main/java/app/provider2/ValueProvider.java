/*
 * Single-method contract that returns a value on demand, typed as Object.
 */
package app.provider2;

public interface ValueProvider {
   Object provideValue();
}
