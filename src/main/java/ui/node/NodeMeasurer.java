/*
 * Declares a node whose measure step is a Kotlin suspend function taking layout coordinates and a
 * Function0.
 */
package ui.node;

import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.node.DelegatableNode;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;

public interface NodeMeasurer extends DelegatableNode {
    Object measure(LayoutCoordinates callback, Function0 alignStep, Continuation constraints);
}
