package app.ui;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** ComposeUiNode's node factory and setters as plain static fields, the form the emitting code reads them in. */
public final class NodeShims {
    /**
     * Each field is read once, when the class initialises, and keeps the function the companion
     * returned then.
     */
    public static final Function0<ComposeUiNode> Constructor = ComposeUiNode.Companion.getConstructor();
    public static final Function0<ComposeUiNode> VirtualConstructor = ComposeUiNode.Companion.getVirtualConstructor();
    public static final Function2<ComposeUiNode, Modifier, Unit> SetModifier = ComposeUiNode.Companion.getSetModifier();
    public static final Function2<ComposeUiNode, CompositionLocalMap, Unit> SetResolvedCompositionLocals =
            ComposeUiNode.Companion.getSetResolvedCompositionLocals();
    public static final Function2<ComposeUiNode, MeasurePolicy, Unit> SetMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
    public static final Function2<ComposeUiNode, Integer, Unit> SetCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
    /**
     * All seven are the companion's own functions, so nodes emitted through these fields get the
     * standard constructor and setters.
     */
    public static final Function1<ComposeUiNode, Unit> ApplyOnDeactivatedNodeAssertion =
            ComposeUiNode.Companion.getApplyOnDeactivatedNodeAssertion();

    private NodeShims() {
    }
}
