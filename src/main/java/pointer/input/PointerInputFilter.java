package pointer.input;

import density.DensityOffset;

/**
 * Adds no members of its own to DensityOffset.
 */
public interface PointerInputFilter extends DensityOffset {
}
