package app.compose;

import Q3.j_2;

/**
 * Runs work against a MeasureScope as a suspending call.
 */
public interface ActionRunner {
   Object run(MeasureScope scope, j_2 continuation);
}
