package pointer.input;

import androidx.compose.ui.unit.Density;

/**
 * Adds no members of its own to Density.
 */
public interface PointerInputFilter extends Density {
}
