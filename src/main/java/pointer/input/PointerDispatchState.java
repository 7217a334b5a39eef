/*
 * Three states recording whether a pointer input handler is dispatching events.
 */
package pointer.input;

public enum PointerDispatchState {
   Unknown,
   Dispatching,
   NotDispatching;
}
