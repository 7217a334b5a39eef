/*
 * A shape whose outline is always the stored path, whatever size, layout direction or density is
 * given.
 */
package app.norroren;

import androidx.compose.ui.graphics.Outline;
import androidx.compose.ui.graphics.Path;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.LayoutDirection;

public final class LayoutFactory extends JavaShape {
    public final Path source;

    public LayoutFactory(Path source) {
        this.source = source;
    }

    @Override
    public final Outline a(long size, LayoutDirection direction, Density density) {
        // A Generic outline wraps the path itself, so later changes to the path appear in the
        // outline.
        return new Outline.Generic(this.source);
    }
}
