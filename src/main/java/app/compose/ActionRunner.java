/*
 * Contract for running a suspending action against a MeasureScope, with the coroutine continuation
 * passed explicitly.
 */
package app.compose;

import kotlin.coroutines.Continuation;

public interface ActionRunner {
   Object run(MeasureScope scope, Continuation continuation);
}
