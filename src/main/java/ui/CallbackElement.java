/*
 * Describes a CallbackNode for Compose's modifier system: create builds a node around the
 * callback, and update writes a new callback into an existing node instead of rebuilding it. Two
 * elements are equal only when they hold the identical callback object, and hashCode comes from
 * that callback, so equal elements hash alike.
 */
package ui;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ModifierNodeElement;

import kotlin.jvm.functions.Function0;

final class CallbackElement extends ModifierNodeElement {
    public final Function0 callback;

    public CallbackElement(Function0 function0) {
        this.callback = function0;
    }

    public int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public void update(Modifier.Node node) {
        ((CallbackNode) node).callback = this.callback;
    }

    @Override
    public Modifier.Node create() {
        return new CallbackNode(this.callback);
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CallbackElement)) {
            return false;
        }
        return this.callback == ((CallbackElement) obj).callback;
    }
}
