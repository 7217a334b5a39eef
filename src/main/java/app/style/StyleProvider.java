package app.style;

import androidx.compose.ui.modifier.EmptyMap;
import androidx.compose.ui.modifier.ModifierLocalMap;
import androidx.compose.ui.node.DelegatableNode;

public interface StyleProvider extends DelegatableNode {
    /** Current style bundle; defaults to {@link EmptyMap#INSTANCE}. */
    default ModifierLocalMap getStyle() {
        return EmptyMap.INSTANCE;
    }
}
